/*
 * Carries a list of Question records under data. In each Question the readable fields have getters
 * and setters, while chapterId, questionType and the whole submit set have setters only, so
 * nothing shown reads them back. Nothing in the class copies a read field into its submit twin, so
 * each submit field stays null until its own setter runs.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class MakeQuestionListResults extends ResultUtils {
    private List<Question> data;

    public List<Question> getData() { return data; }

    /**
     * A question being written; questionId/optionA-D/difficulty/ability are the submit names of
     * id/option1-4/difficultyId/abilityId.
     */
    public static class Question implements Serializable {
        /**
         * The read id; getId returns this field, never questionId.
         */
        private String id;
        /**
         * An int, so it reads 0 when the reply omits it, unlike the String fields, which read
         * null.
         */
        private int no;
        private String chapterId;
        /**
         * Write-only like chapterId, with no getter to read it back.
         */
        private String questionType;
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
         * Setting questionId does not change id, so the two can disagree if only one of them is
         * updated.
         */
        private String questionId;
        private String optionA;
        private String optionB;
        private String optionC;
        private String optionD;
        /**
         * setDifficulty does not touch difficultyId, and setAbility does not touch abilityId; each
         * pair has to be kept in step by hand.
         */
        private String difficulty;
        private String ability;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public int getNo() { return no; }
        public void setNo(int no) { this.no = no; }
        public void setChapterId(String chapterId) { this.chapterId = chapterId; }
        public void setQuestionType(String questionType) { this.questionType = questionType; }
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
        public void setQuestionId(String questionId) { this.questionId = questionId; }
        public void setOptionA(String optionA) { this.optionA = optionA; }
        public void setOptionB(String optionB) { this.optionB = optionB; }
        public void setOptionC(String optionC) { this.optionC = optionC; }
        public void setOptionD(String optionD) { this.optionD = optionD; }
        public void setDifficulty(String difficulty) { this.difficulty = difficulty; }
        public void setAbility(String ability) { this.ability = ability; }
    }
}
