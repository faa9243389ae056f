package app.teacher.code.datasource.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One chapter heading in the homework preview, with its questions as sub items.
 */
public class QuestionParentsEntity extends AbstractExpandableItem<QuestionsEntity> implements MultiItemEntity {
    private long id;
    private String name;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public void setName(String name) { this.name = name; }

    @Override
    public int getLevel() { return 0; }

    @Override
    public int getItemType() { return 0; }
}
