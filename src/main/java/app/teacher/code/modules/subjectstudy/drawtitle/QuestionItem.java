/*
 * Mutable model of one option. The checked flag and content can change after construction; hint
 * and letter are fixed.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

/**
 * One answer option being written: its letter, text, hint and whether it is the correct one.
 */
public class QuestionItem {

    /**
     * QuestionAdapter shows toString of these constants, which is the bare letter, such as "A".
     */
    public enum ItemType {
        A, B, C, D
    }

    private boolean checked;
    private String content;
    private String hint;
    private ItemType type;

    public QuestionItem(boolean checked, String content, String hint, ItemType type) {
        this.checked = checked;
        this.content = content;
        this.hint = hint;
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHint() {
        return hint;
    }

    public ItemType getType() {
        return type;
    }
}
