/*
 * Book list and grade list together with a default grade id and a default book id, all four with
 * setters.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class AllGradeBookEntity {
    /**
     * The default ids are ints, so they read as 0 when never set.
     */
    private int defaultGradeId;
    private int defaultBookId;
    private List<BookEntity> bookList;
    private List<GradeListBean> gradeList;

    public int getDefaultGradeId() {
        return defaultGradeId;
    }

    public void setDefaultGradeId(int defaultGradeId) {
        this.defaultGradeId = defaultGradeId;
    }

    public int getDefaultBookId() {
        return defaultBookId;
    }

    public void setDefaultBookId(int defaultBookId) {
        this.defaultBookId = defaultBookId;
    }

    public List<BookEntity> getBookList() {
        return bookList;
    }

    public void setBookList(List<BookEntity> bookList) {
        this.bookList = bookList;
    }

    public List<GradeListBean> getGradeList() {
        return gradeList;
    }

    public void setGradeList(List<GradeListBean> gradeList) {
        this.gradeList = gradeList;
    }
}
