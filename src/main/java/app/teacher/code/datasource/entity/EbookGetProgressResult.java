/*
 * Wraps one EbookGetProgressBean as data; getData returns null until setData assigns one.
 */
package app.teacher.code.datasource.entity;

public class EbookGetProgressResult extends ResultUtils {

    private EbookGetProgressBean data;

    public EbookGetProgressBean getData() {
        return data;
    }

    public void setData(EbookGetProgressBean data) {
        this.data = data;
    }
}
