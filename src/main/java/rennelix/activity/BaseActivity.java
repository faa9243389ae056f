package rennelix.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the player module's plain screens.
 */
public class BaseActivity extends AppCompatActivity {
}
