/*
 * Serializable holder for one row, with every field, including the numeric-sounding ones, kept as
 * a String.
 */
package app.teacher.code.modules.data.entity;

import java.io.Serializable;

public class CheckLangduListEntity implements Serializable {
    private String id;
    private String chapterName;
    private String detailNos;
    /**
     * readTimes, totalScore and peopleCount are stored as text. Any sum needs a parse such as
     * Integer.parseInt, which turns "12" into 12 but throws NumberFormatException for null or for
     * text like "abc".
     */
    private String readTimes;
    private String totalScore;
    private String peopleCount;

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

    public String getDetailNos() {
        return detailNos;
    }

    public void setDetailNos(String detailNos) {
        this.detailNos = detailNos;
    }

    public String getReadTimes() {
        return readTimes;
    }

    public void setReadTimes(String readTimes) {
        this.readTimes = readTimes;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(String peopleCount) {
        this.peopleCount = peopleCount;
    }
}
