/*
 * Holds a school period's name and its list of grades, each with an id, a name and a choose flag.
 * name and choose have setters, so a caller can relabel a grade or mark it chosen after the reply
 * is read. choose starts false when the reply leaves it out.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class LessonGradeEntityResult extends ResultUtils {
    private GradeData data;

    public GradeData getData() {
        return data;
    }

    public static class GradeData {
        private String periodName;
        private List<Grade> gradeList;

        public String getPeriodName() {
            return periodName;
        }

        public List<Grade> getGradeList() {
            return gradeList;
        }
    }

    public static class Grade {
        private String id;
        private String name;
        private boolean choose;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
