package rennelix.fragment;

import android.support.v4.app.Fragment;

/**
 * Section list of a recorded course; picking a section moves playback to it.
 */
public class PlaybackSectionFragment extends Fragment {
    public interface OnSectionChangeListener {
        void seekTo(long progress);
    }
}
