// Stand-in for multi_image_selector MultiImageSelectorActivity (not the real library).
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.os.Bundle;

/**
 * The image picker screen. Picking from the device's gallery is not rebuilt: it closes at once
 * with RESULT_CANCELED and no EXTRA_RESULT, as when the user backs out without choosing.
 */
public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_MULTI = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
