/*
 * A reward option with id, name and description; choose is a selection flag, false until set, and
 * name can also be rewritten.
 */
package app.teacher.code.datasource.entity;

public class ArrangeRewardEntity {
    private String id;
    private String name;
    private String description;
    private boolean choose;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
