/*
 * Serializable record of one task entry's details: names of the book, chapter and course, an id, a
 * type, score figures and counts. The accessors store and return values without any checking.
 * Scores, rates and the question count are kept as Strings, while readTimes and worldCount are
 * ints.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class TaskDetailEntity implements Serializable {

    private String avgScore;
    private String bookName;
    /**
     * bookNames is kept apart from bookName, and setting one does not fill the other. getBookNames
     * returns the stored list itself, or null if it was never set.
     */
    private List<String> bookNames;
    private String chapterName;
    private String courseName;
    private String detailNos;
    private String id;
    /**
     * questionCount, avgScore and scoreRate are Strings, so a caller must parse them before doing
     * arithmetic. For example, "12" gives 12 with Integer.parseInt, which throws
     * NumberFormatException on null or empty text.
     */
    private String questionCount;
    private String scoreRate;
    private String type;
    private String scoreMsg;
    /**
     * Both int fields default to 0, so an unset readTimes or worldCount looks the same as a real
     * zero.
     */
    private int readTimes;
    private int worldCount;

    public List<String> getBookNames() {
        return bookNames;
    }

    public void setBookNames(List<String> bookNames) {
        this.bookNames = bookNames;
    }

    public String getScoreRate() {
        return scoreRate;
    }

    public void setScoreRate(String scoreRate) {
        this.scoreRate = scoreRate;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public String getScoreMsg() {
        return scoreMsg;
    }

    public void setScoreMsg(String scoreMsg) {
        this.scoreMsg = scoreMsg;
    }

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
