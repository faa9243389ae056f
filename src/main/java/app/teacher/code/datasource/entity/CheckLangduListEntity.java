/*
 * Describes one chapter row as six Serializable string fields with plain accessors.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class CheckLangduListEntity implements Serializable{
    /**
     * Every field is a String, including numeric-looking ones such as readTimes, totalScore and
     * peopleCount, so a caller that adds or sorts them must parse first; as text, "12" sorts
     * before "9".
     */
    private String id,chapterName,detailNos,readTimes,totalScore,peopleCount;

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
        // detailNos is returned exactly as stored; nothing here splits or checks it.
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
