package app.teacher.code.datasource.entity;

import java.util.Map;

/**
 * The extras of a push message: where to go when it is opened.
 */
public class PushEntity {
    private Params params;

    public Params getParams() { return params; }

    public static class Params {
        private String doneType;
        private String goUrl;
        private boolean needParam;
        private Map<String, Object> param;

        public String getDoneType() { return doneType; }
        public String getGoUrl() { return goUrl; }
        public boolean isNeedParam() { return needParam; }
        public Map<String, Object> getParam() { return param; }
    }
}
