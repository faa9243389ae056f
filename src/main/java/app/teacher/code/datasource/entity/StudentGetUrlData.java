/*
 * Holds a single read-only URL string; nothing checks its form.
 */
package app.teacher.code.datasource.entity;

public class StudentGetUrlData {
    private String url;

    public String getUrl() { return url; }
}
