/*
 * Holds an id and a message as read-only strings, with nothing validated.
 */
package app.teacher.code.datasource.entity;

public class RedenvelopeEntity {
    private String id;
    private String msg;

    public String getId() { return id; }
    public String getMsg() { return msg; }
}
