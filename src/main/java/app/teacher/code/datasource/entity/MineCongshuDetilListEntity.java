/*
 * A flat record of String fields with plain getters and setters. It implements Serializable so
 * that instances can be written as Java serialized objects.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

/**
 * 我的 已购买从书的详情列表实体
 */
public class MineCongshuDetilListEntity implements Serializable {
    /**
     * No serialVersionUID is declared, so Java computes one from the class's shape. Adding,
     * removing or retyping fields changes that value, and objects serialized before the change
     * then fail to deserialize.
     */
    private String id;

    private String classCode;
    private String payForUserName;
    private String bookName;
    private String gradeId;
    private String createdTime;

    private String showMobile;

    public String getShowMobile() {
        return showMobile;
    }

    public void setShowMobile(String showMobile) {
        this.showMobile = showMobile;
    }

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
