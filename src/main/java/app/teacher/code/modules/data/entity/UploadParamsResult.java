/*
 * Extends ResultUtils and carries a single UploadParamsData object as the data payload of this
 * response.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.UploadParamsData;

public class UploadParamsResult extends ResultUtils {

    private UploadParamsData data;

    public UploadParamsData getData() {
        return data;
    }

    public void setData(UploadParamsData data) {
        this.data = data;
    }

}
