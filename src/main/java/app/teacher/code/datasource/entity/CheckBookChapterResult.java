/*
 * Extends ResultUtils with one field carrying the chapter list payload, which is null until
 * setData is called.
 */
package app.teacher.code.datasource.entity;

public class CheckBookChapterResult extends ResultUtils{
    private CheckBookChapterData data;

    public CheckBookChapterData getData() {
        return data;
    }

    public void setData(CheckBookChapterData data) {
        this.data = data;
    }
}
