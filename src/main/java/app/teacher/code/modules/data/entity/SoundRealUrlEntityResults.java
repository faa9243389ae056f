/*
 * Response wrapper whose data is a single SoundRealUrlEntity, null until set, next to the
 * ResultUtils status fields.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.SoundRealUrlEntity;

public class SoundRealUrlEntityResults extends ResultUtils{

    private SoundRealUrlEntity  data;

    public SoundRealUrlEntity getData() {
        return data;
    }

    public void setData(SoundRealUrlEntity data) {
        this.data = data;
    }
}
