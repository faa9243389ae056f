/*
 * Shows the line-switch dialog on the given screen; show and showDialog do the same thing.
 */
package rennelix.helper;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import rennelix.dialog.SwitchLineDialogFragment;

/**
 * Opens the line choice of a player screen.
 */
public class NetworkChoiceHelper {
    private final Activity activity;

    public NetworkChoiceHelper(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // The activity must be a FragmentActivity, otherwise this cast throws ClassCastException.
        new SwitchLineDialogFragment().show(((FragmentActivity) activity).getSupportFragmentManager(), "switch_line");
    }

    public void showDialog() {
        show();
    }
}
