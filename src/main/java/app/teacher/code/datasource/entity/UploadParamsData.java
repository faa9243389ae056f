package app.teacher.code.datasource.entity;

/**
 * Signed form fields for uploading a recording to the file store.
 */
public class UploadParamsData {
    private String filename;
    private String operatorname;
    private String policy;
    private String signature;

    public String getFilename() { return filename; }
    public String getOperatorname() { return operatorname; }
    public String getPolicy() { return policy; }
    public String getSignature() { return signature; }
}
