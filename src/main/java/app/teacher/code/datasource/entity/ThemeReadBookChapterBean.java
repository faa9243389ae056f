/*
 * A chapter entry with its book, its parent (pid, pname), its depth (level), and word and question
 * counts. Every field is read-only except checked, which code toggles on the device to record a
 * selection; checked starts false.
 */
package app.teacher.code.datasource.entity;

/**
 * A chapter of a theme reading book; flag "推荐" marks recommended ones, hasMind 1 when it has a mind map.
 */
public class ThemeReadBookChapterBean {
    private long chapterId;
    private long bookId;
    private String name;
    private long pid;
    private String pname;
    private int level;
    private int wordNum;
    private int questionNum;
    private int hasMind;
    /**
     * flag is plain text, so match it with equals on the exact string, not ==.
     */
    private String flag;
    private boolean checked;

    public long getChapterId() { return chapterId; }
    public long getBookId() { return bookId; }
    public String getName() { return name; }
    public long getPid() { return pid; }
    public String getPname() { return pname; }
    public int getLevel() { return level; }
    public int getWordNum() { return wordNum; }
    public int getQuestionNum() { return questionNum; }
    public int getHasMind() { return hasMind; }
    public String getFlag() { return flag; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
