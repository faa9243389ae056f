/*
 * Server answer carrying one Attachment as its data.
 */
package app.teacher.code.datasource.entity;

public class AttachmentResult extends ResultUtils {
    private Attachment data;

    public Attachment getData() {
        return data;
    }
}
