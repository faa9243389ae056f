/*
 * Describes one chapter node of a book for an expandable, multi-type list. It extends the
 * library's expandable item, so a chapter can hold child chapters of the same type, and it reports
 * its list row type from its level. The other fields are plain state read and written through
 * accessors, including the checked and done flags that a list can toggle.
 */
package app.teacher.code.datasource.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping fields changes the computed
 * one, and instances serialized earlier will no longer read back.
 */
public class ChapterEntity extends AbstractExpandableItem<ChapterEntity> implements MultiItemEntity, Serializable {
    private long id;
    private long bookId;
    private String name;
    private long parentId;
    private String parentName;
    private int level;
    private int wordCount;
    private String questionCount;
    private boolean hasMind;
    private boolean checked;
    private boolean done;
    private int chooseCount;
    private int arrangeCount;

    /**
     * Maps level to a zero-based row type: level 1 gives 0 and level 2 gives 1. A level left at
     * its default 0 gives -1, so every level in use needs a matching item type in the adapter.
     */
    @Override
    public int getItemType() {
        return level - 1;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public boolean isHasMind() {
        return hasMind;
    }

    public void setHasMind(boolean hasMind) {
        this.hasMind = hasMind;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public int getChooseCount() {
        return chooseCount;
    }

    public void setChooseCount(int chooseCount) {
        this.chooseCount = chooseCount;
    }

    public int getArrangeCount() {
        return arrangeCount;
    }

    public void setArrangeCount(int arrangeCount) {
        this.arrangeCount = arrangeCount;
    }
}
