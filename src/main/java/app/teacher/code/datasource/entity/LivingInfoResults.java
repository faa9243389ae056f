/*
 * Wraps a list of LivingInfoEntity in a ResultUtils subtype, exposed through getData and setData.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class LivingInfoResults extends ResultUtils {

    List<LivingInfoEntity> data;

    public List<LivingInfoEntity> getData() {
        return data;
    }

    public void setData(List<LivingInfoEntity> data) {
        this.data = data;
    }
}
