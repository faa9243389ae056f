/*
 * Extends ResultUtils with a package-private CommentResultEntity data field, null until set.
 */
package app.teacher.code.modules.data.entity;

public class CommentResultResult extends ResultUtils {
    CommentResultEntity data;

    public CommentResultEntity getData() {
        return data;
    }

    public void setData(CommentResultEntity data) {
        this.data = data;
    }
}
