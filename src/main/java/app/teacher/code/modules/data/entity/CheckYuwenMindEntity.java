/*
 * Serializable holder of an id, a name and a mindFinishCount, all three Strings. Each is null
 * until set, and mindFinishCount must be parsed before any arithmetic.
 */
package app.teacher.code.modules.data.entity;

import java.io.Serializable;

public class CheckYuwenMindEntity implements Serializable {
    private String id;
    private String name;
    private String mindFinishCount;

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
