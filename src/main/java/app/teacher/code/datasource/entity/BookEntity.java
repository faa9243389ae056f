/*
 * Serializable book record with ids, three name fields, a picture URL, grade, period and version
 * names, and maxChapter; AllGradeBookEntity and ArrangeBookEntity hold lists of it.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class BookEntity implements Serializable {
    private int id;
    private String name;
    private String name2;
    private String subName;
    private String picUrl;
    private int gradeId;
    private String gradeName;
    private String periodName;
    private String versionName;
    private int maxChapter;
    /**
     * checked is the only field with a setter, so a list can mark the chosen book without changing
     * the loaded data; it is false until set.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName2() {
        return name2;
    }

    public String getSubName() {
        return subName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getMaxChapter() {
        return maxChapter;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
