/*
 * Holds a recommendation's id and name, exposed through getters only.
 */
package app.teacher.code.datasource.entity;

public class BookRecommendData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
