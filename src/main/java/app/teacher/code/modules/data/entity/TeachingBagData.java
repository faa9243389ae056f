/*
 * Holds a teaching bag: a list of TeachingBagListEntity items plus descriptive text about grade,
 * unit, lesson, title, author and picture. Only the list has a setter. The other fields can be
 * filled only by code that writes fields directly, such as reflection-based deserialization;
 * otherwise they stay null.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.TeachingBagListEntity;

import java.io.Serializable;
import java.util.List;

public class TeachingBagData implements Serializable {

    private List<TeachingBagListEntity> list;
    private String gradeName;//年级
    private String chapterName;//课时
    private String unitName;//单元
    private String name;//课程
    private String title;
    private String author;//作者
    /**
     * Like the fields above it, this has a getter but no setter in this class.
     */
    private String picUrl;
    /**
     * The count is kept as text, so it must be parsed before arithmetic.
     */
    private String downloadCount;
    /**
     * The flag is a String, not a boolean, so callers compare its text.
     */
    private String isCollection;

    public List<TeachingBagListEntity> getList() {
        return list;
    }

    public void setList(List<TeachingBagListEntity> list) {
        this.list = list;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public String getIsCollection() {
        return isCollection;
    }

}
