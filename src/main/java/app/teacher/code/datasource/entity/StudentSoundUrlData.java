package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Payload of StudentSoundUrlListResult; list stays null until set, so check it before iterating.
 */
public class StudentSoundUrlData implements Serializable {
    private List<StudentSoundUrlList> list;

    public List<StudentSoundUrlList> getList() {
        return list;
    }

    public void setList(List<StudentSoundUrlList> list) {
        this.list = list;
    }
}
