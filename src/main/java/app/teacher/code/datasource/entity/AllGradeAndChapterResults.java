/*
 * Carries a list of AllGradeAndChapterEntity items in data; the field is package-private, so code
 * in the same package can reach it without the getter.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class AllGradeAndChapterResults extends ResultUtils {
    List<AllGradeAndChapterEntity> data;

    public List<AllGradeAndChapterEntity> getData() {
        return data;
    }

    public void setData(List<AllGradeAndChapterEntity> data) {
        this.data = data;
    }
}
