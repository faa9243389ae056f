/*
 * Read-only book list and grade list with two ints, lastSelect and selectGrade; it shares
 * BookEntity and GradeListBean with AllGradeBookEntity.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class ArrangeBookEntity {
    private int lastSelect;
    private int selectGrade;
    private List<BookEntity> list;
    private List<GradeListBean> gradeList;

    public int getLastSelect() {
        return lastSelect;
    }

    public int getSelectGrade() {
        return selectGrade;
    }

    public List<BookEntity> getList() {
        return list;
    }

    public List<GradeListBean> getGradeList() {
        return gradeList;
    }
}
