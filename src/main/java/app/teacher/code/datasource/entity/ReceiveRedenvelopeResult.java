/*
 * Wraps the outcome of receiving a red envelope (a message, an amount and two counters) in an
 * inner class bound to its enclosing result.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class ReceiveRedenvelopeResult extends ResultUtils {

    private ReceiveRedenvelopeData data;

    public ReceiveRedenvelopeData getData() {
        return data;
    }

    public void setData(ReceiveRedenvelopeData data) {
        this.data = data;
    }

    public class ReceiveRedenvelopeData implements Serializable {
        /**
         * Separate from the msg inherited by the outer result; the two can hold different text.
         */
        private String msg;
        /**
         * A money amount held as text, so arithmetic on it needs parsing first.
         */
        private String amount;
        private int redNoCount;
        private int reachNum;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getRedNoCount() {
            return redNoCount;
        }

        public void setRedNoCount(int redNoCount) {
            this.redNoCount = redNoCount;
        }

        public int getReachNum() {
            return reachNum;
        }

        public void setReachNum(int reachNum) {
            this.reachNum = reachNum;
        }
    }

}
