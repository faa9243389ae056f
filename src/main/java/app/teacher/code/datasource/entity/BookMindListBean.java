/*
 * Read-only item with id, name and a done-people count, the count held as a string.
 */
package app.teacher.code.datasource.entity;

public class BookMindListBean {
    private String id;
    private String name;
    private String donePeopleCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDonePeopleCount() {
        return donePeopleCount;
    }
}
