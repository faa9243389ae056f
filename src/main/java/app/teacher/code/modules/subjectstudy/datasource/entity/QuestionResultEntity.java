/*
 * Holds one String amount, preAward, with no parsing or validation; it stays null until
 * setPreAward is called.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

public class QuestionResultEntity {
    private String preAward;

    public String getPreAward() {
        return preAward;
    }

    public void setPreAward(String preAward) {
        this.preAward = preAward;
    }
}
