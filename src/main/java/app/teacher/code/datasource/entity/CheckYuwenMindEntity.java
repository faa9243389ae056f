/*
 * Holds an id, a name and a finish count, all as strings behind plain accessors.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class CheckYuwenMindEntity implements Serializable{
    /**
     * mindFinishCount is text, so a total across entries needs each value parsed; "3" plus "4" as
     * strings joins to "34".
     */
    private String id,name,mindFinishCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMindFinishCount() {
        return mindFinishCount;
    }

    public void setMindFinishCount(String mindFinishCount) {
        this.mindFinishCount = mindFinishCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
