package app.teacher.code.datasource.entity;

/**
 * A paragraph to read aloud in the winter task preview, ordered by its paragraph no.
 */
public class WinterReadPhraseEntity extends WinterPreviewExerciseEntity implements Comparable<WinterReadPhraseEntity> {
    private int no;
    private int showNo;

    public int getShowNo() { return showNo; }
    public void setShowNo(int showNo) { this.showNo = showNo; }

    @Override
    public int getItemType() { return READ; }

    @Override
    public int compareTo(WinterReadPhraseEntity o) { return no - o.no; }
}
