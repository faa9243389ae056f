/*
 * Holds a submitted question with the same content fields as the question drafts, and adds display
 * names for difficulty and ability, the audit state and reason, and an isEdit flag. Every field is
 * read-only, and no setter exists to change one in place.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

/**
 * A question the teacher submitted; auditState "1" passed, "2" rejected (reason).
 */
public class MyQuestionListEntity implements Serializable {
    private String id;
    private int no;
    private String chapterId;
    private String questionType;
    private String content;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String parse;
    private String rightAnswer;
    private String difficultyId;
    /**
     * The display name sits next to difficultyId, and the two are not checked against each other
     * here.
     */
    private String difficultyName;
    private String abilityId;
    private String abilityName;
    private String auditState;
    private String reason;
    /**
     * An int flag, unlike the String auditState, so it reads 0 when the reply omits it.
     */
    private int isEdit;

    public String getId() { return id; }
    public int getNo() { return no; }
    public String getChapterId() { return chapterId; }
    public String getQuestionType() { return questionType; }
    public String getContent() { return content; }
    public String getOption1() { return option1; }
    public String getOption2() { return option2; }
    public String getOption3() { return option3; }
    public String getOption4() { return option4; }
    public String getParse() { return parse; }
    public String getRightAnswer() { return rightAnswer; }
    public String getDifficultyId() { return difficultyId; }
    public String getDifficultyName() { return difficultyName; }
    public String getAbilityId() { return abilityId; }
    public String getAbilityName() { return abilityName; }
    public String getAuditState() { return auditState; }
    public String getReason() { return reason; }
    public int getIsEdit() { return isEdit; }
}
