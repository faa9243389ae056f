/*
 * An id and a message, both read-only strings with no checks.
 */
package app.teacher.code.datasource.entity;

public class RedenvelopeDetailEntity {
    private String id;
    private String msg;

    public String getId() { return id; }
    public String getMsg() { return msg; }
}
