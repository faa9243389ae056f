/*
 * Wraps a Stub that holds an ArrayList of FinalExamDayEntity, so callers reach the days through
 * getData().getList().
 */
package app.teacher.code.datasource.entity;

import java.util.ArrayList;

public class FinalExamDaysResult extends ResultUtils {

    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    public static class Stub{
        /**
         * This list is null until setList runs, unlike EvaluateResult and EnumEntityResult, whose
         * lists start empty.
         */
        private ArrayList<FinalExamDayEntity> list;

        public ArrayList<FinalExamDayEntity> getList() {
            return list;
        }

        public void setList(ArrayList<FinalExamDayEntity> list) {
            this.list = list;
        }
    }
}
