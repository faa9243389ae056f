package app.teacher.code.view.headervideoview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.util.Map;

/**
 * VideoView that plays a URI with request headers (the signed headers of the app's API).
 */
public class HeaderVideoView extends VideoView {

    public HeaderVideoView(Context context) {
        super(context);
    }

    public HeaderVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoUri(Uri uri, Map<String, String> headers) {
        setVideoURI(uri, headers);
    }

    public void setVideoSource(Uri uri, Map<String, String> headers) {
        setVideoURI(uri, headers);
    }

    public void pauseVideo() {
        pause();
    }

    public void stopVideo() {
        stopPlayback();
    }

    public void release() {
        stopPlayback();
    }
}
