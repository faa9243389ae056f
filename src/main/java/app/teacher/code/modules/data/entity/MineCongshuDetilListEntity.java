/*
 * Serializable holder of six String fields, each with a plain getter and setter and no checks or
 * conversion.
 */
package app.teacher.code.modules.data.entity;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization of an instance needs nothing beyond this
 * interface.
 */
public class MineCongshuDetilListEntity  implements Serializable {

    private String id;
    private String classCode;
    private String payForUserName;
    private String bookName;
    /**
     * gradeId is a String, not a number, so no parsing happens here and any text is accepted.
     */
    private String gradeId;
    /**
     * createdTime is stored as given; this class does no date parsing or formatting.
     */
    private String createdTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getPayForUserName() {
        return payForUserName;
    }

    public void setPayForUserName(String payForUserName) {
        this.payForUserName = payForUserName;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
