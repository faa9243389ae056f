package app.teacher.code.datasource.entity;

/**
 * Where to open a resource on a PC: the url and the code to enter there.
 */
public class PcLoadEntityResults extends ResultUtils {
    private PcLoadEntity data;

    public PcLoadEntity getData() { return data; }

    public static class PcLoadEntity {
        private String url;
        private String code;

        public String getUrl() { return url; }
        public String getCode() { return code; }
    }
}
