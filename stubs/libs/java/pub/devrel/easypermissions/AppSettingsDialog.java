// Stand-in for easypermissions AppSettingsDialog (not the real library).
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Tells the user a permission was denied for good and offers to open the app's system settings. */
public class AppSettingsDialog {
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;
    private final Builder b;

    private AppSettingsDialog(Builder b) {
        this.b = b;
    }

    public void show() {
        // Unset title and rationale stay null here, so the dialog shows none; the library fills
        // them with its own default strings.
        new AlertDialog.Builder(b.host)
                .setTitle(b.title)
                .setMessage(b.rationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", b.host.getPackageName(), null));
                        b.host.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private final Activity host;
        private String title, rationale;

        public Builder(Activity host) {
            this.host = host;
        }

        public Builder setTitle(int resId) {
            title = host.getString(resId);
            return this;
        }

        public Builder setRationale(int resId) {
            rationale = host.getString(resId);
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
