/*
 * Carries a list of BookRecommendData items as data, stored and returned as given, null until set.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class BookRecommendResult extends ResultUtils {

    private List<BookRecommendData> data;

    public List<BookRecommendData> getData() {
        return data;
    }

    public void setData(List<BookRecommendData> data) {
        this.data = data;
    }
}
