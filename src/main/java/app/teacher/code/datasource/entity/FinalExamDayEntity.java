/*
 * Describes one day of a final exam plan: a day number, knowledge ids and names as Strings, and a
 * question count.
 */
package app.teacher.code.datasource.entity;

public class FinalExamDayEntity {

    private int day;
    /**
     * The ids and the names are each a single String, and nothing here checks that both list the
     * same number of items.
     */
    private String knowledgeIds;
    private String knowledgeNames;
    private int questionCount;

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public String getKnowledgeNames() {
        return knowledgeNames;
    }

    public void setKnowledgeNames(String knowledgeNames) {
        this.knowledgeNames = knowledgeNames;
    }

    public String getKnowledgeIds() {
        return knowledgeIds;
    }

    public void setKnowledgeIds(String knowledgeIds) {
        this.knowledgeIds = knowledgeIds;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
