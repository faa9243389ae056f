/*
 * Extends ResultUtils with a single HWEnvironmenEntity data field, which stays null until setData
 * is called.
 */
package app.teacher.code.modules.data.entity;

public class HWEnvironmenEntityResults extends ResultUtils
{
    private HWEnvironmenEntity data;

    public HWEnvironmenEntity getData()
    {
        return data;
    }

    public void setData(HWEnvironmenEntity data)
    {
        this.data = data;
    }
}
