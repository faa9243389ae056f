/*
 * Serializable holder of a list of CheckLangduItemListEntity rows plus an int hasHonor.
 */
package app.teacher.code.modules.data.entity;

import java.io.Serializable;
import java.util.List;

public class CheckLangduItemDataEntity implements Serializable {
    private List<CheckLangduItemListEntity> list;
    /**
     * hasHonor is an int rather than a boolean, so it reads 0 until set.
     */
    private int hasHonor;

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
