/*
 * Holds one student's entry: an id, name and avatar strings, a voice recording link, and score and
 * attempt figures, each behind a plain accessor pair.
 */
package app.teacher.code.datasource.entity;

public class CheckLangduItemListEntity {
    /**
     * Both are ints and stay at 0 when never set.
     */
    private int totalScore,finishTimes;
    /**
     * maxScore and submitted are strings, unlike the int totalScore, so comparing maxScore with
     * totalScore needs a parse first.
     */
    private String userId,studentName,studentAvatar,voiceUrl,submitted,maxScore;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSubmitted() {
        return submitted;
    }

    public void setSubmitted(String submitted) {
        this.submitted = submitted;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public String getMaxScore() {
        // Returns the text as stored; no conversion to a number happens here.
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    public int getFinishTimes() {
        return finishTimes;
    }

    public void setFinishTimes(int finishTimes) {
        this.finishTimes = finishTimes;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentAvatar() {
        return studentAvatar;
    }

    public void setStudentAvatar(String studentAvatar) {
        this.studentAvatar = studentAvatar;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
