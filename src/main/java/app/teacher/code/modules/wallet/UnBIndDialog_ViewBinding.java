/*
 * Assigns the dialog's unBindTV field from a source view and nulls it on unbind, holding the
 * dialog until then.
 */
package app.teacher.code.modules.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class UnBIndDialog_ViewBinding implements Unbinder {
    private UnBIndDialog target;

    public UnBIndDialog_ViewBinding(UnBIndDialog target, View source) {
        this.target = target;

        target.unBindTV = Utils.findRequiredViewAsType(source, R.id.unBindTV, "field 'unBindTV'", TextView.class);
    }

    @Override
    public void unbind() {
        UnBIndDialog target = this.target;
        // Unbinding twice throws because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unBindTV = null;
    }
}
