/*
 * Carries a Stub in data whose list holds WinterTaskCountEntity items, next to the fields
 * inherited from ResultUtils.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class WinterTaskCountResults extends ResultUtils{

    public Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    /**
     * Both this list and the outer data are public fields as well as having accessors, so callers
     * may read them either way.
     */
    public static class Stub{

        public List<WinterTaskCountEntity> list;

        public List<WinterTaskCountEntity> getList() {
            return list;
        }

        public void setList(List<WinterTaskCountEntity> list) {
            this.list = list;
        }
    }

}
