package app.teacher.code.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import app.teacher.code.modules.arrangehw.ArrangeFragment;

/**
 * Picks a number of days from min to max, opening at current; the value given back is the number.
 */
public class DurationDialog extends AlertDialog {

    public DurationDialog(Context context, int min, int max, int current, final ArrangeFragment.OnValueSelectedListener listener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        final NumberPicker picker = DateTimeDialog.picker(context, layout, min, max, 1);
        picker.setValue(current);
        setView(layout);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onValueSelected(String.valueOf(picker.getValue()));
            }
        });
    }
}
