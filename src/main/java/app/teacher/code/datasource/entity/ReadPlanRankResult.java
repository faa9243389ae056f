/*
 * A per-student progress list for a plan, reached as getData().getList(). Each entry is
 * Serializable and read-only. chapterNo and state are ints that read 0 when absent, and for state
 * 0 is the same as the behind code.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class ReadPlanRankResult extends ResultUtils {
    private ReadPlanRankData data;

    public ReadPlanRankData getData() { return data; }

    public static class ReadPlanRankData {
        private List<ReadPlanRankEntity> list;

        public List<ReadPlanRankEntity> getList() { return list; }
    }

    /** A student's plan progress; state 0 behind, 1 not done, 2 done. */
    public static class ReadPlanRankEntity implements Serializable {
        private String studentName;
        private int chapterNo;
        /**
         * gold is a string, not a number.
         */
        private String gold;
        private int state;

        public String getStudentName() { return studentName; }
        public int getChapterNo() { return chapterNo; }
        public String getGold() { return gold; }
        public int getState() { return state; }
    }
}
