package rennelix.listener;

import rennelix.entity.Emotion;

/**
 * Picks from the expression panel: an expression, or the delete key.
 */
public interface EmotionInputListener {
    void onEmotionSelected(Emotion emotion);

    void onDeleteEmotion();
}
