/*
 * A paragraph's id, number and text, plus a choose flag. The flag is the only field with a setter,
 * so it is the only value code can change after the object is built.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

/**
 * One paragraph of a text to read aloud.
 */
public class ReadPhraseEntity implements Serializable {
    private String id;
    private int no;
    private String content;
    /**
     * choose starts false.
     */
    private boolean choose;

    public String getId() { return id; }
    public int getNo() { return no; }
    public String getContent() { return content; }
    public boolean isChoose() { return choose; }
    public void setChoose(boolean choose) { this.choose = choose; }
}
