/*
 * Pairs a book identifier with a list of detail rows in one Serializable holder; both fields stay
 * null until set.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class CheckBookDetialData implements Serializable{
    private List<CheckBookDetialList> list;
    private String bookId;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public List<CheckBookDetialList> getList() {
        // Hands back the stored list reference, not a copy.
        return list;
    }

    public void setList(List<CheckBookDetialList> list) {
        this.list = list;
    }
}
