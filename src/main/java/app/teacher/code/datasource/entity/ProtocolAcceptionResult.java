/*
 * Response wrapper holding one ProtocolAcceptionEntity as payload, null until setData is called.
 */
package app.teacher.code.datasource.entity;

public class ProtocolAcceptionResult extends ResultUtils {

    private ProtocolAcceptionEntity data;

    public ProtocolAcceptionEntity getData() {
        return data;
    }

    public void setData(ProtocolAcceptionEntity data) {
        this.data = data;
    }

}
