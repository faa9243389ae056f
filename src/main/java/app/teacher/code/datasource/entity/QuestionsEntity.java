/*
 * A multiple-choice question held as plain strings: its text, four options and the right answer,
 * linked to a chapter through chapterId. Every field has a getter and a setter and nothing is
 * checked. Being Serializable, it can travel through Java serialization whole.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class QuestionsEntity implements Serializable {
    private long id;
    /**
     * chapterId is a long and reads 0 until it is set, the same as an unset id.
     */
    private long chapterId;
    private String content;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    /**
     * rightAnswer is a free string, and nothing here ties it to one of the four options.
     */
    private String rightAnswer;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getChapterId() { return chapterId; }
    public void setChapterId(long chapterId) { this.chapterId = chapterId; }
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
    public String getRightAnswer() { return rightAnswer; }
    public void setRightAnswer(String rightAnswer) { this.rightAnswer = rightAnswer; }
}
