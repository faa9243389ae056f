/*
 * Wraps a single LivingRoomInfoEntity in a ResultUtils subtype; getData returns null until setData
 * runs.
 */
package app.teacher.code.datasource.entity;

public class LivingRoomInfoResults extends ResultUtils {

    LivingRoomInfoEntity data;

    public LivingRoomInfoEntity getData() {
        return data;
    }

    public void setData(LivingRoomInfoEntity data) {
        this.data = data;
    }

}
