/*
 * Fills the activity's image and row fields by id and routes clicks on the row to the activity's
 * onClick, then removes both again on unbind. Both lookups are required and throw on a missing
 * view or a wrong type. The row view is also kept in this object, so its listener can still be
 * removed after the activity's field has been cleared.
 */
package app.teacher.code.modules.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class BindingAccountActivity_ViewBinding implements Unbinder
{
    private BindingAccountActivity target;

    private View bindRlView;

    public BindingAccountActivity_ViewBinding(final BindingAccountActivity target, View source)
    {
        this.target = target;

        View view;
        target.typeIv = Utils.findRequiredViewAsType(source, R.id.typeIv, "field 'typeIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bindRl, "field 'bindRl' and method 'onClick'");
        target.bindRl = Utils.castView(view, R.id.bindRl, "field 'bindRl'", RelativeLayout.class);
        // Held here because target.bindRl is nulled before the listener is detached in unbind.
        bindRlView = view;
        // A debouncing listener drops a tap that comes right after one just handled, so a quick
        // double tap yields one onClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        BindingAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running twice.
        this.target = null;

        target.typeIv = null;
        target.bindRl = null;

        // Detaching the listener stops the anonymous class, which holds the activity, from being
        // reached through the view.
        bindRlView.setOnClickListener(null);
        bindRlView = null;
    }
}
