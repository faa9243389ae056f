/*
 * Holds a private chapter's ids, name, question count and choose flag, and converts itself to the
 * chapter type used by TotalBookChapterListEntityResults. bookId is write-only.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class PrivateChapterEntity implements Serializable {
    private long id;
    private long bookId;
    private String name;
    private int questionNum;
    private boolean choose;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public void setBookId(long bookId) { this.bookId = bookId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getQuestionNum() { return questionNum; }
    public void setQuestionNum(int questionNum) { this.questionNum = questionNum; }
    public boolean isChoose() { return choose; }
    public void setChoose(boolean choose) { this.choose = choose; }

    /**
     * Copies only id, name and question count, so bookId and choose are dropped. The long id
     * becomes text; for example, 15 becomes "15".
     */
    public TotalBookChapterListEntityResults.TotalBookChapterListEntity toTotalBookChapterListEntity() {
        TotalBookChapterListEntityResults.TotalBookChapterListEntity entity = new TotalBookChapterListEntityResults.TotalBookChapterListEntity();
        entity.setId(String.valueOf(id));
        entity.setName(name);
        entity.setQuestionCount(questionNum);
        return entity;
    }
}
