/*
 * Wraps a list of IntroductionEntity as the data payload of a ResultUtils response; the list is
 * null, not empty, until set.
 */
package app.teacher.code.datasource.entity;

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
