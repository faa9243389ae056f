/*
 * Records the given label through EventLogger each time the watched view gains focus; losing focus
 * records nothing, and the label is fixed at construction.
 */
package app.teacher.code.modules.listener;

import android.view.View;

import com.common.code.utils.event.EventLogger;

/**
 * @Name FocusTrackListener
 */
public class FocusTrackListener implements android.view.View.OnFocusChangeListener {
    private String content;

    public FocusTrackListener(String content) {
        this.content = content;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            EventLogger.recordEvent(content);
        }
    }
}
