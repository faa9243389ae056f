// Stand-in for easypermissions PermissionRequest (not the real library).
package pub.devrel.easypermissions;

import android.app.Activity;

/** A permission request: host, request code, permissions and the rationale dialog's texts. */
public final class PermissionRequest {
    final Activity host;
    final int requestCode;
    final String[] perms;
    final String rationale, positiveText, negativeText;

    private PermissionRequest(Builder b) {
        host = b.host;
        requestCode = b.requestCode;
        perms = b.perms;
        rationale = b.rationale;
        positiveText = b.positiveText;
        negativeText = b.negativeText;
    }

    public static final class Builder {
        private final Activity host;
        private final int requestCode;
        private final String[] perms;
        /**
         * The rationale defaults to an empty string here; the library's builder defaults it to its
         * own rationale text.
         */
        String rationale = "";
        private String positiveText, negativeText;

        public Builder(Activity host, int requestCode, String... perms) {
            this.host = host;
            this.requestCode = requestCode;
            this.perms = perms;
            positiveText = host.getString(android.R.string.ok);
            negativeText = host.getString(android.R.string.cancel);
        }

        public Builder setRationale(int resId) {
            rationale = host.getString(resId);
            return this;
        }

        public Builder setPositiveButtonText(int resId) {
            positiveText = host.getString(resId);
            return this;
        }

        public Builder setNegativeButtonText(int resId) {
            negativeText = host.getString(resId);
            return this;
        }

        public PermissionRequest build() {
            return new PermissionRequest(this);
        }
    }
}
