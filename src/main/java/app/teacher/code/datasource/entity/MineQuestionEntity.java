/*
 * A book's id, name, picture URL, amount and audit text, all read-only strings; amount is text, so
 * arithmetic needs parsing first.
 */
package app.teacher.code.datasource.entity;

public class MineQuestionEntity {
    private String bookId;
    private String name;
    private String picUrl;
    private String amount;
    private String auditText;

    public String getBookId() { return bookId; }
    public String getName() { return name; }
    public String getPicUrl() { return picUrl; }
    public String getAmount() { return amount; }
    public String getAuditText() { return auditText; }
}
