package app.teacher.code.datasource.entity;

public class SubscribeBookResult extends ResultUtils {

    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    /**
     * Stub declares no fields, so any content inside data is dropped; only the ResultUtils part
     * carries information.
     */
    public static class Stub {

    }
}
