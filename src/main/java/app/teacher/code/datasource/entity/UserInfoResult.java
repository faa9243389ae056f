/*
 * Response wrapper whose data is the logged-in teacher's UserInfo record.
 */
package app.teacher.code.datasource.entity;

public class UserInfoResult extends ResultUtils {
    private UserInfo data;

    public UserInfo getData() { return data; }
}
