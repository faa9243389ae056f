package app.teacher.code.modules.data.entity;

/**
 * Carries a single ArrangeBookEntity payload, which is null when absent.
 */
public class ArrangeBookEntityResults extends ResultUtils {
    private ArrangeBookEntity data;



    public ArrangeBookEntity getData() {
        return data;
    }

    public void setData(ArrangeBookEntity data) {
        this.data = data;
    }


}
