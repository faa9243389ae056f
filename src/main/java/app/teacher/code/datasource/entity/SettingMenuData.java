/*
 * Holds two int status flags, one for the payment password and one for changing the password, in a
 * Serializable object.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class SettingMenuData implements Serializable {


    /**
     * setPasswordStatus (0:未设置支付密码 1:设置了支付密码)
     * changePasswordStatus （0:未设置修改密码 1:设置了修改密码）
     */


    private int setPasswordStatus;
    /**
     * Primitive ints read 0 when unset, which equals the not-set state, so a missing value and an
     * explicit 0 look alike; nothing here checks for values other than 0 or 1.
     */
    private int changePasswordStatus;

    public int getSetPasswordStatus() {
        return setPasswordStatus;
    }

    public void setSetPasswordStatus(int setPasswordStatus) {
        this.setPasswordStatus = setPasswordStatus;
    }

    public int getChangePasswordStatus() {
        return changePasswordStatus;
    }

    public void setChangePasswordStatus(int changePasswordStatus) {
        this.changePasswordStatus = changePasswordStatus;
    }
}
