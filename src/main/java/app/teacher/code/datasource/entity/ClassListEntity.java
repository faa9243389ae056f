/*
 * Describes a class with its id, name, number, grade, type, student count, apply state and join
 * permission, plus a checked flag for selection. Id, name, type and checked can be changed in
 * place; the other fields are read-only.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the computed one and breaks
 * reading instances serialized earlier.
 */
public class ClassListEntity implements Serializable {
    private String id;
    private String name;
    private String classNo;
    private String gradeId;
    private String type;
    private int studentCount;
    private String applyState;
    private String beApplyName;
    private String createdTime;
    /**
     * The getter is getIsAllowJoin, so bean-style tools see this property as isAllowJoin.
     */
    private boolean isAllowJoin;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassNo() {
        return classNo;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public String getApplyState() {
        return applyState;
    }

    public String getBeApplyName() {
        return beApplyName;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public boolean getIsAllowJoin() {
        return isAllowJoin;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
