/*
 * Serializable pair of int status values for password setup and password change, with plain
 * accessors.
 */
package app.teacher.code.modules.data.entity;

import java.io.Serializable;

public class SettingMenuData implements Serializable{
    /**
     * Both fields are primitive ints, so an absent value reads as 0; this class gives no meaning
     * to particular numbers.
     */
    private int setPasswordStatus;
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
