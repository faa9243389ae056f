/*
 * Extends ResultUtils with a TeachingBagData payload, which is imported from the
 * modules.data.entity package rather than from this one.
 */
package app.teacher.code.datasource.entity;

import app.teacher.code.modules.data.entity.TeachingBagData;

public class TeachingBagResult extends ResultUtils {

    private TeachingBagData data;

    public TeachingBagData getData() {
        return data;
    }

    public void setData(TeachingBagData data) {
        this.data = data;
    }
}
