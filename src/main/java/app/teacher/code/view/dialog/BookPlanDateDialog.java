package app.teacher.code.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import app.teacher.code.modules.arrangehw.ArrangeFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Picks the start day of a reading plan, from startTime to endTime (30 days on when endTime is
 * empty); the value given back is "yyyy-MM-dd".
 */
public class BookPlanDateDialog extends AlertDialog {

    public BookPlanDateDialog(Context context, String startTime, String endTime, final ArrangeFragment.OnValueSelectedListener listener) {
        super(context);
        Date s = DateTimeDialog.parse(startTime);
        Date start = s == null ? new Date() : s;
        Date e = DateTimeDialog.parse(endTime);
        Date end = e == null || e.before(start) ? DateTimeDialog.addDays(start, 30) : e;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        final List<String> days = new ArrayList<>();
        for (Calendar day = DateTimeDialog.dayOf(start); !day.getTime().after(end); day.add(Calendar.DAY_OF_MONTH, 1)) {
            days.add(format.format(day.getTime()));
        }
        LinearLayout layout = new LinearLayout(context);
        final NumberPicker picker = DateTimeDialog.picker(context, layout, 0, days.size() - 1, 1);
        picker.setDisplayedValues(days.toArray(new String[0]));
        setView(layout);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onValueSelected(days.get(picker.getValue()));
            }
        });
    }
}
