/*
 * Server answer whose data holds a single amount as a double, so a value such as 12.5 keeps its
 * decimals.
 */
package app.teacher.code.datasource.entity;

public class AmountResults extends ResultUtils {
    private Amount data;

    public Amount getData() {
        return data;
    }

    public static class Amount {
        private double amount;

        public double getAmount() {
            return amount;
        }
    }
}
