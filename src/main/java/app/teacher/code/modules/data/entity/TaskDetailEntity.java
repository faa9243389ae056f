/*
 * Holds one task detail item, serializable so it can be passed whole. It has course, chapter and
 * book names, a type, a read count, a word count and a question count. The getters and setters
 * copy values with no checks or conversions.
 */
package app.teacher.code.modules.data.entity;

import java.io.Serializable;

public class TaskDetailEntity implements Serializable {

    private String courseName;
    /**
     * Being an int, this reads 0 when never set, so 0 cannot be told apart from missing.
     */
    private int readTimes;
    /**
     * The id is kept as a String here, unlike the numeric keys of the database entities.
     */
    private String id;

    private String chapterName;
    private String type;
    private String detailNos;
    private String bookName;

    /**
     * This is a String while the other counts are ints. It stays null when unset and has to be
     * parsed before any arithmetic.
     */
    private String questionCount;

    /**
     * Like readTimes, this defaults to 0 when the value is absent.
     */
    private int worldCount;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getReadTimes() {
        return readTimes;
    }

    public void setReadTimes(int readTimes) {
        this.readTimes = readTimes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDetailNos() {
        return detailNos;
    }

    public void setDetailNos(String detailNos) {
        this.detailNos = detailNos;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public int getWorldCount() {
        return worldCount;
    }

    public void setWorldCount(int worldCount) {
        this.worldCount = worldCount;
    }
}
