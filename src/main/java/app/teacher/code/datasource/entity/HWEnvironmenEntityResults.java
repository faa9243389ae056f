/*
 * Adds one HWEnvironmenEntity payload to ResultUtils; getData returns null until setData stores a
 * reference.
 */
package app.teacher.code.datasource.entity;

public class HWEnvironmenEntityResults extends ResultUtils {
    private HWEnvironmenEntity data;

    public HWEnvironmenEntity getData() {
        return data;
    }

    public void setData(HWEnvironmenEntity data) {
        this.data = data;
    }
}
