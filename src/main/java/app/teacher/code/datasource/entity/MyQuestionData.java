/*
 * Payload for a question list response: two amounts, an int count and the list of
 * MyQuestionListEntity entries, all stored exactly as set.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class MyQuestionData {
    /**
     * Amounts stay strings, so no rounding or number parsing happens in this class.
     */
    private String money;//	金额
    /**
     * An int, so it reads 0 when never set rather than null.
     */
    private int modifyNum;//	可修改题目数量
    private String questionMoney;//	答题金额
    private List<MyQuestionListEntity> questionList;//列表

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getModifyNum() {
        return modifyNum;
    }

    public void setModifyNum(int modifyNum) {
        this.modifyNum = modifyNum;
    }

    public String getQuestionMoney() {
        return questionMoney;
    }

    public void setQuestionMoney(String questionMoney) {
        this.questionMoney = questionMoney;
    }

    public List<MyQuestionListEntity> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<MyQuestionListEntity> questionList) {
        this.questionList = questionList;
    }
}
