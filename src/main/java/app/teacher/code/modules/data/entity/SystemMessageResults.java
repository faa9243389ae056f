/*
 * Extends ResultUtils and carries a list of SystemMessageEntity rows as its data payload.
 */
package app.teacher.code.modules.data.entity;

import java.util.List;

public class SystemMessageResults extends ResultUtils {
    private List<SystemMessageEntity> data;

    public List<SystemMessageEntity> getData() {
        return data;
    }

    public void setData(List<SystemMessageEntity> data) {
        this.data = data;
    }
}
