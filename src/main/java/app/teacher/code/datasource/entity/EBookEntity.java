/*
 * Maps the ebook table through ORMLite. Each row is one book entry with its book id, number, name,
 * level, word count and free flag.
 */
package app.teacher.code.datasource.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ebook")
public class EBookEntity {
    /**
     * id=true makes id the primary key. Its value must come with the row, because the database
     * does not generate it, and as a boxed Long it is null until set.
     */
    @DatabaseField(id = true)
    private Long id;
    @DatabaseField
    private String bookId;
    @DatabaseField
    private int no;
    @DatabaseField
    private String name;
    @DatabaseField
    private int level;
    @DatabaseField
    private long wordCount;
    @DatabaseField
    private boolean free;

    public Long getId() {
        return id;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getNo() {
        return no;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public long getWordCount() {
        return wordCount;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }
}
