/*
 * Describes one class with its identifiers, grade, join setting, student count and three boolean
 * flags, plus a reason text. Every value is exposed through getters and setters with no checks.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class ClassInfoEntity implements Serializable {
    private String classNo;
    private String gradeId;
    private String id;
    /**
     * This join setting is a String, while the three flags below are booleans.
     */
    private String isAllowJoin;
    private String name;
    private int studentCount;
    /**
     * The boolean accessors for this field and the next two use isX and setX names, dropping the
     * field's own "is" prefix, as in isAllowPublish and setAllowPublish.
     */
    private boolean isAllowPublish;// 是否允许发布作业 true
    private boolean isChoose;// 是否选择 true
    private boolean isWarnWhenChoose;// 选择的时候是否提型 false
    /**
     * Unlike the other fields, this one is public, so it can be read or set directly as well as
     * through its accessors. toString leaves it out.
     */
    public String reasonForNotAllowPublish;// 不允许布置作业的提型

    /**
     * Builds a debug string that quotes the String fields and prints the int and booleans bare,
     * for example studentCount=30. A null String field appears as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "ClassInfoEntity{" +
                "classNo='" + classNo + '\'' +
                ", gradeId='" + gradeId + '\'' +
                ", id='" + id + '\'' +
                ", isAllowJoin='" + isAllowJoin + '\'' +
                ", name='" + name + '\'' +
                ", studentCount=" + studentCount +
                ", isAllowPublish=" + isAllowPublish +
                ", isChoose=" + isChoose +
                ", isWarnWhenChoose=" + isWarnWhenChoose +
                '}';
    }

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsAllowJoin() {
        return isAllowJoin;
    }

    public void setIsAllowJoin(String isAllowJoin) {
        this.isAllowJoin = isAllowJoin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public boolean isAllowPublish() {
        return isAllowPublish;
    }

    public void setAllowPublish(boolean allowPublish) {
        isAllowPublish = allowPublish;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public boolean isWarnWhenChoose() {
        return isWarnWhenChoose;
    }

    public void setWarnWhenChoose(boolean warnWhenChoose) {
        isWarnWhenChoose = warnWhenChoose;
    }

    public String getReasonForNotAllowPublish() {
        return reasonForNotAllowPublish;
    }

    public void setReasonForNotAllowPublish(String reasonForNotAllowPublish) {
        this.reasonForNotAllowPublish = reasonForNotAllowPublish;
    }
}
