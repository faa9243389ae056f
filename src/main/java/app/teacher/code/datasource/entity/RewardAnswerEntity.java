/*
 * Two private string fields with no accessors; outside code can reach them only through
 * reflection.
 */
package app.teacher.code.datasource.entity;

public class RewardAnswerEntity {
    private String isShow;
    private String showMsg;
}
