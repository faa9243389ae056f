/*
 * Shows a single-choice list of play lines from resources, with the SDK's current line checked.
 * Tapping an entry closes the dialog; if the entry differs from the current line, it also switches
 * the SDK to that line and reloads playback.
 */
package rennelix.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.elrira.yuwen.teacher.R;
import com.talkfun.sdk.HtSdk;

/**
 * Picks the playback line; choosing one reloads the player on it.
 */
public class SwitchLineDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.play_switch_line)
                .setSingleChoiceItems(getResources().getStringArray(R.array.play_lines), HtSdk.getInstance().getPlayLine(), new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        // Tapping the line already in use only closes the dialog, so it does not
                        // cause a needless reload.
                        if (which != HtSdk.getInstance().getPlayLine()) {
                            HtSdk.getInstance().setPlayLine(which);
                            HtSdk.getInstance().reload();
                        }
                        dismiss();
                    }
                })
                .create();
    }
}
