/*
 * Maps one row of the ORMLite table ebookprogress, pairing a book id with a float progress.
 */
package app.teacher.code.datasource.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName="ebookprogress")
public class EbookProgressInfo implements Serializable {

    /**
     * ORMLite assigns this id when a row is inserted. The field has no getter or setter, so code
     * outside the class cannot read it.
     */
    @DatabaseField(generatedId = true)
    private Long id;

    @DatabaseField()
    private String bookId;

    @DatabaseField()
    private float progress;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
