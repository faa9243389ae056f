/*
 * Wraps a list of CheckLangduListEntity rows; unlike its siblings, it does not implement
 * Serializable.
 */
package app.teacher.code.datasource.entity;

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
