/*
 * An id and name pair that is Serializable, so it can be written out whole with Java
 * serialization.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class KindEntity implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
