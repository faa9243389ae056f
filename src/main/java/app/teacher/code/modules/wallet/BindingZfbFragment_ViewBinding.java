/*
 * Fills the fragment's confirm, two input and root fields by id, and sends confirm taps to the
 * fragment's onClick through a debouncing listener. Unbind clears every field and detaches that
 * listener. Each lookup is required and throws on a missing view or a wrong type.
 */
package app.teacher.code.modules.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class BindingZfbFragment_ViewBinding implements Unbinder
{
    private BindingZfbFragment target;

    private View confireTvView;

    public BindingZfbFragment_ViewBinding(final BindingZfbFragment target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.confireTv, "field 'confireTv' and method 'onClick'");
        target.confireTv = Utils.castView(view, R.id.confireTv, "field 'confireTv'", TextView.class);
        // Held separately so unbind can still reach the view after target.confireTv is nulled.
        confireTvView = view;
        // Debouncing drops a tap that follows one just handled, so a fast double tap calls onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.accountEt = Utils.findRequiredViewAsType(source, R.id.accountEt, "field 'accountEt'", EditText.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
        // root is bound as a plain View with no type check.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    }

    @Override
    public void unbind()
    {
        BindingZfbFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target cleared, a second unbind throws instead of nulling twice.
        this.target = null;

        target.confireTv = null;
        target.accountEt = null;
        target.nameEt = null;
        target.root = null;

        // Removing the listener releases the anonymous class that holds the fragment.
        confireTvView.setOnClickListener(null);
        confireTvView = null;
    }
}
