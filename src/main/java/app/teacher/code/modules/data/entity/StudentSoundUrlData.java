/*
 * Serializable payload holding only a list of StudentSoundUrlList entries; the list is null until
 * setList stores one, with no copy made.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.StudentSoundUrlList;

import java.io.Serializable;
import java.util.List;

public class StudentSoundUrlData implements Serializable{

    private List<StudentSoundUrlList> list;

    public List<StudentSoundUrlList> getList() {
        return list;
    }

    public void setList(List<StudentSoundUrlList> list) {
        this.list = list;
    }
}
