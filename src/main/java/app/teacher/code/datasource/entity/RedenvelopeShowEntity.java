/*
 * Two message strings and a question count, all read-only; the count must be parsed before it is
 * used as a number.
 */
package app.teacher.code.datasource.entity;

public class RedenvelopeShowEntity {
    private String msg1;
    private String msg2;
    private String questionCount;

    public String getMsg1() { return msg1; }
    public String getMsg2() { return msg2; }
    public String getQuestionCount() { return questionCount; }
}
