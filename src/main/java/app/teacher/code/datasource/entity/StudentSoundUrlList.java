package app.teacher.code.datasource.entity;

import java.io.Serializable;

/**
 * The recording of one paragraph a student read aloud.
 */
public class StudentSoundUrlList implements Serializable {
    private String url;

    public String getUrl() { return url; }
}
