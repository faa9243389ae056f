/*
 * Carries a list of wallet entries under data, each with an amount and a created time kept as
 * text, an int payWay and a remark.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class PayIncomeDetailResults extends ResultUtils {
    private List<Stub> data;

    public List<Stub> getData() { return data; }

    /** One wallet entry; payWay 1 is income, anything else an expense. */
    public static class Stub {
        /**
         * Text, not a number, so it must be parsed before any sum.
         */
        private String amount;
        private int payWay;
        private String remark;
        private String createdTime;

        public String getAmount() { return amount; }
        public int getPayWay() { return payWay; }
        public String getRemark() { return remark; }
        public String getCreatedTime() { return createdTime; }
    }
}
