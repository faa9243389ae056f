/*
 * Shows a message in a short Android toast on the given context.
 */
package rennelix.utils;

import android.content.Context;
import android.widget.Toast;

public class PlayerToastUtils {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
