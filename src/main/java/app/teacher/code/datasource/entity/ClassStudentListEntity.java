/*
 * Holds one student in a class: user id, ymlId, name, avatar and source type, all strings exposed
 * through getters only.
 */
package app.teacher.code.datasource.entity;

public class ClassStudentListEntity {
    private String userId;
    private String ymlId;
    private String name;
    private String avatar;
    private String sourceType;

    public String getUserId() {
        return userId;
    }

    public String getYmlId() {
        return ymlId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSourceType() {
        return sourceType;
    }
}
