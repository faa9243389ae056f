/*
 * Response wrapper whose data is a list of ReadPhraseEntity; it stays null until setData stores a
 * list.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.ReadPhraseEntity;

import java.util.List;

public class ReadPhraseResults extends ResultUtils{
    private List<ReadPhraseEntity> data;

    public List<ReadPhraseEntity> getData() {
        return data;
    }

    public void setData(List<ReadPhraseEntity> data) {
        this.data = data;
    }
}
