/*
 * Describes a grade with an id, a name and a max chapter count, plus two separate selection
 * fields.
 */
package app.teacher.code.datasource.entity;

public class GradeListBean {
    private int id;
    private String name;
    private int maxChapterCount;
    /**
     * isChecked is a string with getIsChecked and setIsChecked, while isChecked() reads the
     * boolean checked. Setting one leaves the other unchanged.
     */
    private String isChecked;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMaxChapterCount() {
        return maxChapterCount;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
