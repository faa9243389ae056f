package app.teacher.code.modules.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder. list stays null until it is set.
 */
public class TeachingBagData implements Serializable {

    private List<TeachingBagListEntity> list;

    public List<TeachingBagListEntity> getList() {
        return list;
    }

    public void setList(List<TeachingBagListEntity> list) {
        this.list = list;
    }

}
