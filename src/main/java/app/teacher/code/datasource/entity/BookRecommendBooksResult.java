/*
 * Carries a list of TotalBookEntity items as data, where BookRecommendResult carries
 * BookRecommendData instead.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class BookRecommendBooksResult extends ResultUtils {

    private List<TotalBookEntity> data;

    public List<TotalBookEntity> getData() {
        return data;
    }

    public void setData(List<TotalBookEntity> data) {
        this.data = data;
    }
}
