/*
 * A result whose payload is one string, with a setter so the payload can be replaced.
 */
package app.teacher.code.datasource.entity;

public class StringInfoResult extends ResultUtils {
    private String data;

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
