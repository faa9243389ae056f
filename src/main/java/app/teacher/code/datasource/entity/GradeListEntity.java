/*
 * Holds a default grade id, a default period id, an isShow int and two lists, gradeList and
 * periodList, that share one nested entry type.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class GradeListEntity {
    private int defaultGradeId;
    private long defaultPeriodId;
    private int isShow;
    /**
     * Inside this class, GradeListBean names the nested type below, not the package's top-level
     * GradeListBean, so the two are not interchangeable.
     */
    private List<GradeListBean> gradeList;
    private List<GradeListBean> periodList;

    public int getDefaultGradeId() {
        return defaultGradeId;
    }

    public long getDefaultPeriodId() {
        return defaultPeriodId;
    }

    public int getIsShow() {
        return isShow;
    }

    public List<GradeListBean> getGradeList() {
        return gradeList;
    }

    public List<GradeListBean> getPeriodList() {
        return periodList;
    }

    public static class GradeListBean {
        private int id;
        private String name;
        private long periodId;
        private String ext;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getPeriodId() {
            return periodId;
        }

        /**
         * periodId is the only field with a setter, so a caller can attach or change an entry's
         * period after load.
         */
        public void setPeriodId(long periodId) {
            this.periodId = periodId;
        }

        public String getExt() {
            return ext;
        }
    }
}
