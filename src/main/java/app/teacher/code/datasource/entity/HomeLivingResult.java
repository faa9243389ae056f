/*
 * Adds a list of LivingInfoEntity to ResultUtils; setData stores the list reference itself, and
 * getData returns null until then.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class HomeLivingResult extends ResultUtils {
    private List<LivingInfoEntity> data;

    public List<LivingInfoEntity> getData() {
        return data;
    }

    public void setData(List<LivingInfoEntity> data) {
        this.data = data;
    }
}
