/*
 * Carries one UploadParamsData in data next to the fields inherited from ResultUtils; data is null
 * until set.
 */
package app.teacher.code.datasource.entity;

public class UploadParamsResult extends ResultUtils {

    private UploadParamsData data;


    public UploadParamsData getData() {
        return data;
    }

    public void setData(UploadParamsData data) {
        this.data = data;
    }
}
