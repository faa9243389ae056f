package app.teacher.code.datasource.entity;

import java.util.List;

/**
 * A page of student orders of a book-series activity; size is the number who paid.
 */
public class MineCongshuDetilDataEntity {
    private int size;
    private List<MineCongshuDetilListEntity> list;

    public int getSize() { return size; }
    public List<MineCongshuDetilListEntity> getList() { return list; }
}
