package app.teacher.code.datasource.entity;

/**
 * isUserUploadAgreement 1 when the teacher has uploaded the signed agreement.
 */
public class ProtocolAcceptionEntity {
    private int isUserUploadAgreement;

    public int getIsUserUploadAgreement() { return isUserUploadAgreement; }
}
