/*
 * A grade-choice response: getData() gives the show flag, a default grade id and the list of
 * grades, each an id and a name.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class ShowGradeSelectorEntityResults extends ResultUtils {
    private GradeSelector data;

    public GradeSelector getData() { return data; }

    /** Whether to ask the teacher for a grade ("1") and which grade to use otherwise. */
    public static class GradeSelector {
        private String isShow;
        /**
         * defaultGradeId is a string like Grade.id, so the default can be found in gradeList by
         * comparing ids with equals.
         */
        private String defaultGradeId;
        private List<Grade> gradeList;

        public String getIsShow() { return isShow; }
        public String getDefaultGradeId() { return defaultGradeId; }
        public List<Grade> getGradeList() { return gradeList; }
    }

    public static class Grade {
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
