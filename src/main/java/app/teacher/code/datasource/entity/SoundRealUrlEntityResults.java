/*
 * Extends ResultUtils with one SoundRealUrlEntity payload in data, which stays null until setData
 * is called.
 */
package app.teacher.code.datasource.entity;

public class SoundRealUrlEntityResults extends ResultUtils{

    private SoundRealUrlEntity data;

    public SoundRealUrlEntity getData() {
        return data;
    }

    public void setData(SoundRealUrlEntity data) {
        this.data = data;
    }
}
