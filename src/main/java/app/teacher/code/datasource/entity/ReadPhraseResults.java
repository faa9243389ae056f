/*
 * Returns a list of ReadPhraseEntity items as data, next to the inherited code, msg and timestamp.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

/*--------------------------------------------------------
* 功能：词列表
------------------------------------------------------------*/

public class ReadPhraseResults extends ResultUtils {
    /**
     * Null until setData runs; not defaulted to an empty list.
     */
    private List<ReadPhraseEntity> data;

    public List<ReadPhraseEntity> getData() {
        return data;
    }

    public void setData(List<ReadPhraseEntity> data) {
        this.data = data;
    }
}
