package app.teacher.code.datasource.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One chapter of chosen exercises (item type 0) with its questions as sub items.
 * initSize is the number of questions it started with; knowledgeIds those they were picked for.
 */
public class PreviewExerciseParentsEntity extends AbstractExpandableItem<PreviewExerciseEntity> implements MultiItemEntity {
    private String chapterId;
    private String chapterName;
    private String knowledgeIds;
    private int initSize;

    public String getChapterId() { return chapterId; }
    public void setChapterId(String chapterId) { this.chapterId = chapterId; }
    public String getChapterName() { return chapterName; }
    public void setChapterName(String chapterName) { this.chapterName = chapterName; }
    public String getKnowledgeIds() { return knowledgeIds; }
    public void setKnowledgeIds(String knowledgeIds) { this.knowledgeIds = knowledgeIds; }
    public int getInitSize() { return initSize; }
    public void setInitSize(int initSize) { this.initSize = initSize; }

    @Override
    public int getLevel() { return 0; }

    @Override
    public int getItemType() { return 0; }
}
