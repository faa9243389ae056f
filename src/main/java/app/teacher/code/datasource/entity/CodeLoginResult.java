/*
 * Extends ResultUtils with a data object whose only field, exists, is kept as a string.
 */
package app.teacher.code.datasource.entity;

public class CodeLoginResult extends ResultUtils {
    private CodeLoginData data;

    public CodeLoginData getData() {
        return data;
    }

    public static class CodeLoginData {
        private String exists;

        public String getExists() {
            return exists;
        }
    }
}
