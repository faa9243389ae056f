package app.teacher.code.datasource.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A chapter (level 1, item type 0) or a text in it (level 2, item type 1, pId = its chapter's id).
 * readStatus/exerciseStatus "1" when the text has reading/exercises; done and lastDone are marks
 * set on the device.
 */
public class ReadAloudChapterEntitiy extends AbstractExpandableItem<ReadAloudChapterEntitiy> implements MultiItemEntity, Serializable {
    private long id;
    private long pId;
    private String name;
    private int level;
    private String readStatus;
    private String exerciseStatus;
    private boolean done;
    private boolean lastDone;

    public long getId() { return id; }
    public long getpId() { return pId; }
    public String getName() { return name; }
    public String getReadStatus() { return readStatus; }
    public String getExerciseStatus() { return exerciseStatus; }
    public boolean isDone() { return done; }
    public void setDone(boolean done) { this.done = done; }
    public void setLastDone(boolean lastDone) { this.lastDone = lastDone; }

    @Override
    public int getLevel() { return level; }

    @Override
    public int getItemType() { return level == 1 ? 0 : 1; }
}
