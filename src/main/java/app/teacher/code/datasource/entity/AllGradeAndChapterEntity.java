/*
 * A grade of the course data with its units, each unit a plain id and name; both classes are
 * Serializable so they can be put in a Bundle.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class AllGradeAndChapterEntity implements Serializable {
    /**
     * id and periodId are long and read-only, while gradeId, name and unitList have setters and
     * can be changed after loading.
     */
    private long id;
    private long periodId;
    private int gradeId;
    private String name;
    private List<UnitListBean> unitList;

    public long getId() {
        return id;
    }

    public long getPeriodId() {
        return periodId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<UnitListBean> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<UnitListBean> unitList) {
        this.unitList = unitList;
    }

    public static class UnitListBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
