/*
 * Maps one row of the ORMLite table ebookprogress, which pairs a bookId string with a float
 * progress value.
 */
package app.teacher.code.modules.data.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "ebookprogress")
public class EbookProgressInfo implements Serializable {
	
	/**
	 * ORMLite generates this key when the row is created, and the class exposes no accessor for
	 * it.
	 */
	@DatabaseField(generatedId = true)
	private Long id;

	@DatabaseField
	private String bookId;
	
	/**
	 * This is a primitive float, so a row whose progress was never set holds 0 rather than null.
	 */
	@DatabaseField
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
