/*
 * Plain holder for one row: a userId, a student name and avatar, a voice URL, a submitted marker,
 * a total score, a max score and a finish count. There is no validation.
 */
package app.teacher.code.modules.data.entity;

public class CheckLangduItemListEntity {
    /**
     * userId is kept as a String, so compare ids with equals, not ==.
     */
    private String userId;
    /**
     * submitted is a String rather than a boolean, so callers test its text, and it is null until
     * set.
     */
    private String submitted;
    /**
     * totalScore is an int but maxScore is a String, so comparing them needs maxScore parsed
     * first. For example, "90" must become 90 before 85 can be tested against it.
     */
    private int totalScore;
    private String maxScore;
    /**
     * finishTimes starts at 0 when never set.
     */
    private int finishTimes;
    private String studentName;
    private String studentAvatar;
    private String voiceUrl;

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
