/*
 * Response wrapper for a book with its chapters, plus two record counts. It can rebuild itself as
 * a TotalBookChapterListEntityResults, so the same book data fits that result type's shape.
 */
package app.teacher.code.datasource.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 指定书籍的章节列表
 */
public class PrivateBookWithChapterResult extends ResultUtils {
    private PrivateBookEntity data;

    /**
     * Plain ints that read 0 until set; the conversion below does not copy them.
     */
    private int iTotalDisplayRecords;

    private int iTotalRecords;

    public PrivateBookEntity getData() {
        return data;
    }

    public void setData(PrivateBookEntity data) {
        this.data = data;
    }

    public int getiTotalDisplayRecords() {
        return iTotalDisplayRecords;
    }

    public void setiTotalDisplayRecords(int iTotalDisplayRecords) {
        this.iTotalDisplayRecords = iTotalDisplayRecords;
    }

    public int getiTotalRecords() {
        return iTotalRecords;
    }

    public void setiTotalRecords(int iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    /**
     * Requires data to be set: the payload is dereferenced at once, so a null payload throws
     * NullPointerException.
     */
    public TotalBookChapterListEntityResults toTotalBookChapterListEntityResults() {
        PrivateBookEntity data = getData();
        TotalBookChapterListEntityResults entityResults = new TotalBookChapterListEntityResults();
        TotalBookChapterListEntityResults.Stub stub = new TotalBookChapterListEntityResults.Stub();
        stub.setAuthor(data.getAuthor());
        stub.setBookName(data.getName());
        stub.setPicUrl(data.getPicUrl());
        // Word count is always the string "0" in the converted result, whatever the source book
        // holds.
        stub.setWordCount("0");
        List<PrivateChapterEntity> totalChapter = data.getTotalChapter();
        // With no chapter list, setList is never called and the converted list stays at its
        // default. Otherwise, each chapter is converted by its own toTotalBookChapterListEntity,
        // keeping the source order.
        if (totalChapter != null) {
            int size = totalChapter.size();
            List<TotalBookChapterListEntityResults.TotalBookChapterListEntity> list = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                list.add(totalChapter.get(i).toTotalBookChapterListEntity());
            }
            stub.setList(list);
        }
        entityResults.setData(stub);
        return entityResults;
    }
}
