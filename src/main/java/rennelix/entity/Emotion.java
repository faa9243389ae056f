package rennelix.entity;

/**
 * One expression: the code it stands for in text (for example "[微笑]") and its picture.
 */
public class Emotion {
    public String text;
    public int resId;

    public Emotion(String text, int resId) {
        this.text = text;
        this.resId = resId;
    }
}
