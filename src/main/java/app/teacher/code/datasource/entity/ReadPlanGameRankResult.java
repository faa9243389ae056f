/*
 * A ranking response in three layers, reached as getData().getList(); either step can be null when
 * the response leaves it out. Each entry holds a name, a done count and a second count.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class ReadPlanGameRankResult extends ResultUtils {
    private ReadPlanGameRankData data;

    public ReadPlanGameRankData getData() { return data; }

    public static class ReadPlanGameRankData {
        private List<ReadPlanGameRankEntity> list;

        public List<ReadPlanGameRankEntity> getList() { return list; }
    }

    public static class ReadPlanGameRankEntity implements Serializable {
        private String username;
        private int doneCount;
        /**
         * mindDoneCount is a String while doneCount is an int, so it needs parsing before any
         * arithmetic.
         */
        private String mindDoneCount;

        public String getUsername() { return username; }
        public int getDoneCount() { return doneCount; }
        public String getMindDoneCount() { return mindDoneCount; }
    }
}
