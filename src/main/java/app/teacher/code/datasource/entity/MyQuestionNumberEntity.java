/*
 * A name with an audit state string; both have setters, so instances can be built or changed
 * without a reply.
 */
package app.teacher.code.datasource.entity;

public class MyQuestionNumberEntity {
    private String name;
    private String auditState;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAuditState() { return auditState; }
    public void setAuditState(String auditState) { this.auditState = auditState; }
}
