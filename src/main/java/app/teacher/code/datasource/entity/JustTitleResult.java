/*
 * Carries one title string under data; callers reach it as getData().getTitle(), which throws if
 * data is null.
 */
package app.teacher.code.datasource.entity;

public class JustTitleResult extends ResultUtils {
    private JustTitleData data;

    public JustTitleData getData() {
        return data;
    }

    public static class JustTitleData {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
