/*
 * Response wrapper for one PlayBackCommentEntity. Its data field has package access, so code in
 * the same package can reach it without the getter.
 */
package app.teacher.code.datasource.entity;

public class PlayBackCommentResults extends ResultUtils {
    PlayBackCommentEntity data;

    public PlayBackCommentEntity getData() {
        return data;
    }

    public void setData(PlayBackCommentEntity data) {
        this.data = data;
    }
}
