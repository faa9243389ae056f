/*
 * Fills the activity's two input fields and confirm button by id and sends confirm taps to its
 * onClick through a debouncing listener. Unbind clears the fields and detaches that listener.
 * Every lookup is required and throws on a missing view or a wrong type.
 */
package app.teacher.code.modules.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class RealNameActivity_ViewBinding implements Unbinder
{
    private RealNameActivity target;

    private View btConfirmView;

    public RealNameActivity_ViewBinding(final RealNameActivity target, View source)
    {
        this.target = target;

        View view;
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_id = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);
        // The button is looked up once and then both cast into the field and given the click
        // listener.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
        target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
        // Held separately so unbind can detach the listener after target.bt_confirm is nulled.
        btConfirmView = view;
        // Debouncing drops a tap that follows one just handled, so a double tap submits once.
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
        RealNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw.
        this.target = null;

        target.et_name = null;
        target.et_id = null;
        target.bt_confirm = null;

        // Detaching releases the anonymous listener that holds the activity.
        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
    }
}
