/*
 * Question form filled through setters and then sent as JSON; there are exactly four option
 * fields, A to D, with the correct option held as a string.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

//提交的题目参数, 以 JSON 发送
public class QuestionParamEntity {
    /**
     * dimension and optionNum have setters but no getters, so they are written here and read by
     * nothing in this class.
     */
    private String dimension;
    private String title;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    /**
     * Stored as a string; nothing here checks that it names one of A to D.
     */
    private String correctOption;
    /**
     * A count kept beside the four fixed option fields; it is set separately and is not derived
     * from them.
     */
    private int optionNum;

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getCorrectOption() {
        return correctOption;
    }

    public void setCorrectOption(String correctOption) {
        this.correctOption = correctOption;
    }

    public void setOptionNum(int optionNum) {
        this.optionNum = optionNum;
    }
}
