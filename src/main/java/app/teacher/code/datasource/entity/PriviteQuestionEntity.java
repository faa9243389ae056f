/*
 * Holds one private-book question with its options, answer, explanation, difficulty and ability
 * ids and a seq number, and converts it to a QuestionsEntity. bookId and chapterId have setters
 * only. chapterId is read only inside toQuestionsEntity, and this class never reads bookId.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

/**
 * A question the teacher wrote for a private book; sent as a whole with Gson by savePrivateQuestion.
 */
public class PriviteQuestionEntity implements Serializable {
    private String id;
    private String bookId;
    private String chapterId;
    private String content;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String parse;
    private String rightAnswer;
    private String difficultyId;
    private String abilityId;
    /**
     * An int order number that is 0 until setSeq is called; toQuestionsEntity does not carry it
     * over.
     */
    private int seq;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public void setBookId(String bookId) { this.bookId = bookId; }
    public void setChapterId(String chapterId) { this.chapterId = chapterId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getOption1() { return option1; }
    public void setOption1(String option1) { this.option1 = option1; }
    public String getOption2() { return option2; }
    public void setOption2(String option2) { this.option2 = option2; }
    public String getOption3() { return option3; }
    public void setOption3(String option3) { this.option3 = option3; }
    public String getOption4() { return option4; }
    public void setOption4(String option4) { this.option4 = option4; }
    public String getParse() { return parse; }
    public void setParse(String parse) { this.parse = parse; }
    public String getRightAnswer() { return rightAnswer; }
    public void setRightAnswer(String rightAnswer) { this.rightAnswer = rightAnswer; }
    public String getDifficultyId() { return difficultyId; }
    public void setDifficultyId(String difficultyId) { this.difficultyId = difficultyId; }
    public String getAbilityId() { return abilityId; }
    public void setAbilityId(String abilityId) { this.abilityId = abilityId; }
    public int getSeq() { return seq; }
    public void setSeq(int seq) { this.seq = seq; }

    /**
     * Copies id, chapterId, content, the four options and rightAnswer. parse, difficultyId,
     * abilityId, bookId and seq are not copied.
     */
    public QuestionsEntity toQuestionsEntity() {
        QuestionsEntity entity = new QuestionsEntity();
        // A null or empty id becomes 0; otherwise the text is parsed as a long, so "123" gives
        // 123, and non-numeric text such as "a1" throws NumberFormatException.
        entity.setId(id == null || id.isEmpty() ? 0 : Long.parseLong(id));
        // Same rule as id: "" gives 0 and "45" gives 45.
        entity.setChapterId(chapterId == null || chapterId.isEmpty() ? 0 : Long.parseLong(chapterId));
        entity.setContent(content);
        entity.setOption1(option1);
        entity.setOption2(option2);
        entity.setOption3(option3);
        entity.setOption4(option4);
        entity.setRightAnswer(rightAnswer);
        return entity;
    }
}
