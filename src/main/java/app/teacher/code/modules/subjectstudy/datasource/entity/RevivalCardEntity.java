/*
 * Data holder for a card-use result: an int flag and a returned message, exposed through getters
 * only.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

//复活卡操作结果
public class RevivalCardEntity {
    private int userCardFlag;//0 没有使用 1:使用了
    private String returnMsg;

    public int getUserCardFlag() {
        return userCardFlag;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
