/*
 * Pairs a String hasBuy value with a list of EBookEntity items.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class EBookEntityDataEntity implements Serializable {
    /**
     * Because hasBuy is a String, callers compare its text rather than test a boolean.
     */
    private String hasBuy;
    private List<EBookEntity> list;

    public String getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(String hasBuy) {
        this.hasBuy = hasBuy;
    }

    public List<EBookEntity> getList() {
        return list;
    }

    public void setList(List<EBookEntity> list) {
        this.list = list;
    }
}
