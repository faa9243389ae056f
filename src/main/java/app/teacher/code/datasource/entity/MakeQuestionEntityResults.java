/*
 * Carries one MakeQuestionListResults.Question as data, reusing that nested type instead of
 * declaring its own.
 */
package app.teacher.code.datasource.entity;

public class MakeQuestionEntityResults extends ResultUtils{
    private MakeQuestionListResults.Question data;

    public MakeQuestionListResults.Question getData() {
        return data;
    }

    public void setData(MakeQuestionListResults.Question data) {
        this.data = data;
    }
}
