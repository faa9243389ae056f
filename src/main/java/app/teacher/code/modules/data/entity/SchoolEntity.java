/*
 * Item for a list that mixes letter headings and school rows: itemType holds LETTER or DATA, and
 * getItemType returns it for the adapter. It also implements HeadLetterItem, exposing headLetter
 * and a chosen flag.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.modules.register.dialog.HeadLetterItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SchoolEntity implements MultiItemEntity, HeadLetterItem {

    public static final int LETTER = 0;    // 标题
    public static final int DATA = 1;      // 内容项

    private String id;
    private String name;
    /**
     * Stored as an int flag that this class does not interpret.
     */
    private int isCooperation;
    private String pinyinName;
    // 首字母
    private String headLetter;
    /**
     * Defaults to 0, which equals LETTER, so an item whose type was never set is treated as a
     * heading.
     */
    private int itemType;
    private boolean isChoose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsCooperation() {
        return isCooperation;
    }

    public void setIsCooperation(int isCooperation) {
        this.isCooperation = isCooperation;
    }

    public String getPinyinName() {
        return pinyinName;
    }

    public void setPinyinName(String pinyinName) {
        this.pinyinName = pinyinName;
    }

    public String getHeadLetter() {
        return headLetter;
    }

    public void setHeadLetter(String headLetter) {
        this.headLetter = headLetter;
    }

    public boolean getIsChoose() {
        return isChoose;
    }

    /**
     * setIsChoose overrides a HeadLetterItem method while getIsChoose is a plain getter; isChoose
     * starts false.
     */
    @Override
    public void setIsChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
