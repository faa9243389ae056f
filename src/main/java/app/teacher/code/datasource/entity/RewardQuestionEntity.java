/*
 * A question's title, start time and counts, plus three int flags. A flag reads 0 when absent,
 * which counts as no. The counts are strings, so they need parsing before arithmetic.
 */
package app.teacher.code.datasource.entity;

/**
 * A daily reward question; the flags are 1 for yes.
 */
public class RewardQuestionEntity {
    private String id;
    private String title;
    private String startTime;
    /**
     * The flags are ints, so a test such as getIsEnd() == 1 works directly, with no string
     * parsing.
     */
    private int isAnswered;
    private int isAward;
    private int isEnd;
    private String answerCount;
    private String questionParticipants;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getStartTime() { return startTime; }
    public int getIsAnswered() { return isAnswered; }
    public int getIsAward() { return isAward; }
    public int getIsEnd() { return isEnd; }
    public String getAnswerCount() { return answerCount; }
    public String getQuestionParticipants() { return questionParticipants; }
}
