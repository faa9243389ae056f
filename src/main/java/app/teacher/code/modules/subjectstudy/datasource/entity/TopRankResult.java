/*
 * ResultUtils response with a TopRankEntity payload; its data field is package-private, so code in
 * the same package can read or replace it directly.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import app.teacher.code.datasource.entity.ResultUtils;

public class TopRankResult extends ResultUtils {
    TopRankEntity data;

    public TopRankEntity getData() {
        return data;
    }

    public void setData(TopRankEntity data) {
        this.data = data;
    }
}
