/*
 * Pairs an int hasHonor value with a list of per-student item rows in one Serializable object.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class CheckLangduItemDataEntity implements Serializable {

    /**
     * Defaults to 0 and stores any int, with no restriction to 0 or 1.
     */
    private int hasHonor;
    private List<CheckLangduItemListEntity> list;

    public int getHasHonor() {
        return hasHonor;
    }

    public void setHasHonor(int hasHonor) {
        this.hasHonor = hasHonor;
    }

    public List<CheckLangduItemListEntity> getList() {
        return list;
    }

    public void setList(List<CheckLangduItemListEntity> list) {
        this.list = list;
    }
}
