/*
 * An id and name option with a choose flag that a caller toggles through setChoose. Every field
 * has a getter and a setter, so an instance can also be built locally.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

/**
 * One difficulty or ability option of a question.
 */
public class MakeAbilityEntity implements Serializable {
    private String id;
    private String name;
    private boolean choose;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isChoose() { return choose; }
    public void setChoose(boolean choose) { this.choose = choose; }
}
