/*
 * Extends ResultUtils with a data object whose one field, integral, is kept as a string.
 */
package app.teacher.code.datasource.entity;

public class GetJiFenResult extends ResultUtils {
    private GetJiFenData data;

    public GetJiFenData getData() {
        return data;
    }

    public static class GetJiFenData {
        private String integral;

        public String getIntegral() {
            return integral;
        }
    }
}
