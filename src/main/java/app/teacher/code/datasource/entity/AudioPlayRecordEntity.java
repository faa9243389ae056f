/*
 * ORMLite row of the "audioPlayRecord" table holding a playback record: book id, sound id, a type
 * string, a duration and a progress, all with setters.
 */
package app.teacher.code.datasource.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "audioPlayRecord")
public class AudioPlayRecordEntity {
    /**
     * Generated by the database on insert, so a new record's id stays 0 until it is created.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private long bookId;
    @DatabaseField
    private long soundId;
    @DatabaseField
    private String type;
    @DatabaseField
    private long duration;
    @DatabaseField
    private int progress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public long getSoundId() {
        return soundId;
    }

    public void setSoundId(long soundId) {
        this.soundId = soundId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * type is a plain String column; nothing here ties its values to this enum.
     */
    public enum AudioType {
        intriduction, sound
    }
}
