/*
 * Carries a list of region entries under data. Each entry serves both as a row for a multi-type
 * list adapter and as a HeadLetterItem. headLetter, isChoose, itemType and name have setters, so a
 * caller can build header rows, mark choices and rename entries after the reply is read.
 */
package app.teacher.code.datasource.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import app.teacher.code.modules.register.dialog.HeadLetterItem;

public class ProvinceCityCountResults extends ResultUtils {
    private List<ProvinceCityCountyEntity> data;

    public List<ProvinceCityCountyEntity> getData() { return data; }

    /**
     * A province, city or county (level "1"/"2"/"3"); itemType 0 marks a letter header row.
     */
    public static class ProvinceCityCountyEntity implements MultiItemEntity, HeadLetterItem {
        private String id;
        private String pid;
        private String name;
        private String level;
        private String pinyin;
        private String headLetter;
        private boolean isChoose;
        /**
         * As an int it defaults to 0, the header value, unless setItemType changes it.
         */
        private int itemType;

        public String getId() { return id; }
        public String getPid() { return pid; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getLevel() { return level; }
        public String getPinyin() { return pinyin; }
        @Override
        public String getHeadLetter() { return headLetter; }
        public void setHeadLetter(String headLetter) { this.headLetter = headLetter; }
        /**
         * Named getIsChoose rather than isIsChoose; it returns the field set by setIsChoose.
         */
        public boolean getIsChoose() { return isChoose; }
        @Override
        public void setIsChoose(boolean choose) { this.isChoose = choose; }
        @Override
        public int getItemType() { return itemType; }
        public void setItemType(int itemType) { this.itemType = itemType; }
    }
}
