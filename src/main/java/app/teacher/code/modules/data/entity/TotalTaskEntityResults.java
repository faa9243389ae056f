package app.teacher.code.modules.data.entity;

/**
 * Extends ResultUtils and carries a single TotalTaskEntity holding the book list as its data.
 */
public class TotalTaskEntityResults extends ResultUtils {

    private TotalTaskEntity data;

    public TotalTaskEntity getData() {
        return data;
    }

    public void setData(TotalTaskEntity data) {
        this.data = data;
    }
}
