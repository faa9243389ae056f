/*
 * Server answer carrying one PrivateChapterEntity as its data.
 */
package app.teacher.code.datasource.entity;

public class AddChapterResult extends ResultUtils {
    private PrivateChapterEntity data;

    public PrivateChapterEntity getData() {
        return data;
    }
}
