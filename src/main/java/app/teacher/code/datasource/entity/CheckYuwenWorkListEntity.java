/*
 * Describes one question with its content, its right answer, an option count and up to seven
 * option texts held in separate fields.
 */
package app.teacher.code.datasource.entity;

public class CheckYuwenWorkListEntity {
    private String questionId;
    private String content;
    private String rightAnswer;
    /**
     * Nothing here links optionCount to which option fields hold text, so a reader that takes
     * options by count should treat unset slots as null.
     */
    private int optionCount;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String option5;
    private String option6;
    private String option7;

    public String getQuestionId() {
        return questionId;
    }

    public String getContent() {
        return content;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getOption5() {
        return option5;
    }

    public String getOption6() {
        return option6;
    }

    public String getOption7() {
        return option7;
    }
}
