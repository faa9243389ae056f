/*
 * Maps the ORMLite table tbl_timestamp, one row per timestamp key, value and url, all Strings;
 * with no declared constructor, Java supplies the no-arg one ORMLite needs to build objects from
 * rows.
 */
package app.teacher.code.datasource.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tbl_timestamp")
public class KTimestamp {
    /**
     * ORMLite fills this id on insert because generatedId is true; it has no getter or setter.
     */
    @DatabaseField(columnName = "id",
            generatedId = true)
    int id;

    /**
     * key时间戳的key
     */
    @DatabaseField(columnName = "timestampKey")
    String timestampKey;
    /**
     * value时间戳的值
     */
    @DatabaseField(columnName = "timestampValue")
    String timestampValue;
    /*接口*/
    @DatabaseField(columnName = "url")
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTimestampKey() {
        return timestampKey;
    }

    public void setTimestampKey(String timestampKey) {
        this.timestampKey = timestampKey;
    }

    public String getTimestampValue() {
        return timestampValue;
    }

    public void setTimestampValue(String timestampValue) {
        this.timestampValue = timestampValue;
    }
}
