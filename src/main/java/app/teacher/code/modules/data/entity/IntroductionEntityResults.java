/*
 * Extends ResultUtils with a List of IntroductionEntity items. The list is not created up front,
 * so getData returns null until setData runs.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.IntroductionEntity;

import java.util.List;

public class IntroductionEntityResults extends ResultUtils {
    private List<IntroductionEntity> data;

    public List<IntroductionEntity> getData() {
        return data;
    }

    public void setData(List<IntroductionEntity> data) {
        this.data = data;
    }
}
