/*
 * Keeps book summaries as rows of the local ORMLite table "totalBook": id, book id, author, name,
 * grades, score, publish time, comment count and picture URL. Every field is persisted, and the
 * getters and setters copy values with no checks. TotalTaskEntity carries a list of these objects.
 */
package app.teacher.code.modules.data.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "totalBook")
public class TotalBookEntity implements Serializable {

    /**
     * Uses id = true, not generatedId, so the database does not assign this key. It must be set
     * before saving, and a new object holds 0 until then.
     */
    @DatabaseField(id = true)
    private long id;

    /**
     * A separate value from the row key id; nothing in this class keeps the two equal.
     */
    @DatabaseField
    private long bookId;
    @DatabaseField
    private String author;  //作者
    @DatabaseField
    private String bookName;     //图书名称
    /**
     * The grades are one String, not a list, and are stored as given.
     */
    @DatabaseField
    private String gradeNames;     //所属年级
    /**
     * The score is stored as text, so sorting or comparing it numerically needs parsing first.
     */
    @DatabaseField
    private String bookAvagScore;     //图书评分
    @DatabaseField
    private String publishTime;     //发布时间
    /**
     * The comment count is also text, not a number.
     */
    @DatabaseField
    private String commentCount;     //评论数量

    @DatabaseField
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getGradeNames() {
        return gradeNames;
    }

    public void setGradeNames(String gradeNames) {
        this.gradeNames = gradeNames;
    }

    public String getBookAvagScore() {
        return bookAvagScore;
    }

    public void setBookAvagScore(String bookAvagScore) {
        this.bookAvagScore = bookAvagScore;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }
}
