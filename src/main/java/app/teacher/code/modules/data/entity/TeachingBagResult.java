/*
 * Extends ResultUtils and carries a single TeachingBagData object as its response data payload.
 */
package app.teacher.code.modules.data.entity;

public class TeachingBagResult extends ResultUtils {
    private TeachingBagData data;

    public TeachingBagData getData() {
        return data;
    }

    public void setData(TeachingBagData data) {
        this.data = data;
    }
}
