/*
 * Describes a book with its ids, author, name, grades, scores, counts and cover URL, and also
 * serves as an ORMLite table row. Only the annotated fields are written to and read from the local
 * table. The others live only in memory for as long as the object does, so a row reloaded from the
 * database has them null. Values that look numeric, such as scores and counts, are kept as
 * Strings.
 */
package app.teacher.code.datasource.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Maps the class to the table named totalBook; ORMLite takes column names from the annotated field
 * names by default, so renaming one of those fields changes its column.
 */
@DatabaseTable(tableName = "totalBook")
public class TotalBookEntity implements Serializable {

    /**
     * An ordinary column, so several rows may share one bookId; only id identifies a row.
     */
    @DatabaseField
    private long bookId;
    /**
     * id = true makes this field the primary key, so a createOrUpdate with an id already present
     * replaces that row instead of adding another.
     */
    @DatabaseField(id = true)
    private long id;
    @DatabaseField
    private String author;
    @DatabaseField
    private String bookName;
    @DatabaseField
    private String gradeNames;

    /**
     * The stored score, distinct from avagScore further down, which is not stored.
     */
    @DatabaseField
    private String bookAvagScore;
    @DatabaseField
    private String publishTime;
    @DatabaseField
    private String commentCount;
    @DatabaseField
    private String recommendName;
    @DatabaseField
    private String picUrl;
    private String avagScore;
    private String publishingCompany;
    private String taskTime;
    private String shortSummary;
    private String readedCount;
    private String categoryNames;

    public String getCategoryNames() {
        return categoryNames;
    }

    public void setCategoryNames(String categoryNames) {
        this.categoryNames = categoryNames;
    }

    public String getShortSummary() {
        return shortSummary;
    }

    public void setShortSummary(String shortSummary) {
        this.shortSummary = shortSummary;
    }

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

    public String getRecommendName() {
        return recommendName;
    }

    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }

    public String getAvagScore() {
        return avagScore;
    }

    public void setAvagScore(String avagScore) {
        this.avagScore = avagScore;
    }

    public String getPublishingCompany() {
        return publishingCompany;
    }

    public void setPublishingCompany(String publishingCompany) {
        this.publishingCompany = publishingCompany;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(String taskTime) {
        this.taskTime = taskTime;
    }

    public String getReadedCount() {
        return readedCount;
    }

    public void setReadedCount(String readedCount) {
        this.readedCount = readedCount;
    }
}
