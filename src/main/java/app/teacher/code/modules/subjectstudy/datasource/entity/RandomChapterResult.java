/*
 * ResultUtils response whose data payload is a RandomChapterEntity; getData returns null until
 * setData has stored one.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import app.teacher.code.datasource.entity.ResultUtils;

public class RandomChapterResult extends ResultUtils {
    private RandomChapterEntity data;

    public RandomChapterEntity getData() {
        return data;
    }

    public void setData(RandomChapterEntity data) {
        this.data = data;
    }
}
