/*
 * Binds three views of WebDebugActivity to its fields through ButterKnife. The constructor looks
 * up each required id in the source view and casts it to the field's type, and unbind clears the
 * three fields. unbind works once; a second call throws IllegalStateException because the target
 * is already null.
 */
package app.teacher.code.modules.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class WebDebugActivity_ViewBinding implements Unbinder {
    private WebDebugActivity target;

    public WebDebugActivity_ViewBinding(WebDebugActivity target, View source) {
        this.target = target;

        target.edit_tv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'edit_tv'", EditText.class);
        target.done_button = Utils.findRequiredViewAsType(source, R.id.done_button, "field 'done_button'", TextView.class);
        target.gif_iv = Utils.findRequiredViewAsType(source, R.id.gif_iv, "field 'gif_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        WebDebugActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing the fields makes a repeated unbind fail at the check
        // above.
        this.target = null;

        target.edit_tv = null;
        target.done_button = null;
        target.gif_iv = null;
    }
}
