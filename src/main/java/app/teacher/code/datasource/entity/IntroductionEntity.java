/*
 * Maps the introduction table through ORMLite. Each row holds a book id, a number string, name,
 * author, URL and a chooseFlag.
 */
package app.teacher.code.datasource.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "introduction")
public class IntroductionEntity {
    /**
     * id=true makes id the primary key, supplied with the row rather than generated by the
     * database.
     */
    @DatabaseField(id = true)
    private Long id;
    @DatabaseField
    private long bookId;
    @DatabaseField
    private String no;
    @DatabaseField
    private String name;
    @DatabaseField
    private String author;
    @DatabaseField
    private String url;
    /**
     * chooseFlag is a stored column with a setter, so a selection change persists only once the
     * row is written back.
     */
    @DatabaseField
    private boolean chooseFlag;

    public Long getId() {
        return id;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getNo() {
        return no;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isChooseFlag() {
        return chooseFlag;
    }

    public void setChooseFlag(boolean chooseFlag) {
        this.chooseFlag = chooseFlag;
    }
}
