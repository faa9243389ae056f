/*
 * Grade list for the question draw: a message plus one entry per grade with a finished flag and a
 * local selection state.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import java.util.List;

//好题抽签年级列表
public class DrawQuestionGradeListEntity {
    private String mess;
    private List<GradesBean> grades;

    public String getMess() {
        return mess;
    }

    public List<GradesBean> getGrades() {
        return grades;
    }

    public static class GradesBean {
        private int grade;
        /**
         * An int, so compared against the number 1, not a string.
         */
        private int isFinish;//1 已完成
        /**
         * Client-side selection changed through setChecked, unlike grade and isFinish, which have
         * no setters.
         */
        private boolean checked;

        public int getGrade() {
            return grade;
        }

        public int getIsFinish() {
            return isFinish;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
