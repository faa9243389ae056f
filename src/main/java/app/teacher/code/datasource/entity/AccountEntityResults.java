/*
 * Server answer whose data is a list of pay accounts; each Account holds its account type and
 * nickname as strings and is Serializable.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class AccountEntityResults extends ResultUtils {
    private List<Account> data;

    public List<Account> getData() {
        return data;
    }

    public static class Account implements Serializable {
        private String payAccountType;
        private String nickName;

        public String getPayAccountType() {
            return payAccountType;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
