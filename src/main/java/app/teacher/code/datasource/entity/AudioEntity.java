/*
 * ORMLite row of the "audio" table: one audio track with its book id, number, name, play and share
 * URLs, sounder and a free flag.
 */
package app.teacher.code.datasource.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "audio")
public class AudioEntity {
    /**
     * The string id is the primary key taken from the data, not generated, so two entities with
     * the same id map to one row.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String bookId;
    @DatabaseField
    private int no;
    @DatabaseField
    private String name;
    @DatabaseField
    private String url;
    @DatabaseField
    private String shareUrl;
    @DatabaseField
    private String sounder;
    @DatabaseField
    private boolean free;

    public String getId() {
        return id;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSounder() {
        return sounder;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }
}
