/*
 * Pairs the ResultUtils base with one ApplyRejectData payload, null until set.
 */
package app.teacher.code.datasource.entity;

public class ApplyRejectResult extends ResultUtils {

    private ApplyRejectData data;

    public ApplyRejectData getData() {
        return data;
    }

    public void setData(ApplyRejectData data) {
        this.data = data;
    }
}
