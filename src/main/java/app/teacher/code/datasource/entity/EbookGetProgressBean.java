/*
 * Carries a single float progress value, exposed through a getter only.
 */
package app.teacher.code.datasource.entity;

public class EbookGetProgressBean {
    private float progress;

    public float getProgress() {
        return progress;
    }
}
