package rennelix.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Display state shared by the player screens: whether the player is full screen (landscape), which
 * also makes the chat bar's width adjustable, whether a download was started and whether the last
 * popup was dismissed.
 */
public class PopupStateHolder {
    private static PopupStateHolder instance;
    private final Context context;
    private boolean fullScreen;
    private boolean startDownload;
    private boolean popupDismissed = true;

    private PopupStateHolder(Context context) {
        this.context = context.getApplicationContext();
        updateState();
    }

    public static synchronized PopupStateHolder getInstance(Context context) {
        if (instance == null) instance = new PopupStateHolder(context);
        return instance;
    }

    public void updateState() {
        fullScreen = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isFullScreen() {
        updateState();
        return fullScreen;
    }

    public boolean isWidthAdjustable() {
        return isFullScreen();
    }

    public boolean isStartDownload() {
        return startDownload;
    }

    public void setPopupDismissed(boolean popupDismissed) {
        this.popupDismissed = popupDismissed;
    }
}
