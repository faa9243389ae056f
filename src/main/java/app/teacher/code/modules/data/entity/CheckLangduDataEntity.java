/*
 * Holds a single list of CheckLangduListEntity. The setter keeps the caller's reference, so later
 * changes to that list show here.
 */
package app.teacher.code.modules.data.entity;

import java.util.List;

public class CheckLangduDataEntity {
    private List<CheckLangduListEntity> list;

    public List<CheckLangduListEntity> getList() {
        return list;
    }

    public void setList(List<CheckLangduListEntity> list) {
        this.list = list;
    }
}
