/*
 * Holds a commentId String and an isPraise int. isPraise is a number, not a boolean, and reads 0
 * until set.
 */
package app.teacher.code.modules.data.entity;

public class CommentResultEntity {
    private String commentId;
    private int isPraise;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
}
