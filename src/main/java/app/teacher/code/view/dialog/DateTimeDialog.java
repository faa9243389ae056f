package app.teacher.code.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Picks a day between the start and end times, and an hour and minute; the result
 * ("yyyy-MM-dd HH:mm") is kept within start..end. lockTime fixes the hour and minute.
 */
public class DateTimeDialog extends AlertDialog {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private final Date start;
    private final Date end;
    private final List<Date> days = new ArrayList<>();
    private final NumberPicker dayPicker, hourPicker, minutePicker;

    public DateTimeDialog(Context context, String startTime, String endTime, final DateTimeCallback callback) {
        super(context);
        Date s = parse(startTime);
        start = s == null ? new Date() : s;
        Date e = parse(endTime);
        end = e == null || e.before(start) ? addDays(start, 30) : e;
        Calendar day = dayOf(start);
        SimpleDateFormat dayFormat = new SimpleDateFormat("MM月dd日 EEE", Locale.CHINA);
        List<String> labels = new ArrayList<>();
        while (!day.getTime().after(end)) {
            days.add(day.getTime());
            labels.add(dayFormat.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        dayPicker = picker(context, layout, 0, labels.size() - 1, 2);
        dayPicker.setDisplayedValues(labels.toArray(new String[0]));
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        hourPicker = picker(context, layout, 0, 23, 1);
        hourPicker.setValue(c.get(Calendar.HOUR_OF_DAY));
        minutePicker = picker(context, layout, 0, 59, 1);
        minutePicker.setValue(c.get(Calendar.MINUTE));
        setView(layout);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onSelected(new SimpleDateFormat(PATTERNS[1], Locale.CHINA).format(selected()));
            }
        });
    }

    public DateTimeDialog lockTime(int hour, int minute) {
        hourPicker.setValue(hour);
        minutePicker.setValue(minute);
        hourPicker.setEnabled(false);
        minutePicker.setEnabled(false);
        return this;
    }

    private Date selected() {
        Calendar c = Calendar.getInstance();
        c.setTime(days.get(dayPicker.getValue()));
        c.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        c.set(Calendar.MINUTE, minutePicker.getValue());
        Date d = c.getTime();
        return d.before(start) ? start : d.after(end) ? end : d;
    }

    static NumberPicker picker(Context context, LinearLayout parent, int min, int max, int weight) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(Math.max(min, max));
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight));
        return picker;
    }

    static Date parse(String time) {
        if (!TextUtils.isEmpty(time)) {
            for (String pattern : PATTERNS) {
                try {
                    return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
                } catch (ParseException ignored) {
                }
            }
        }
        return null;
    }

    static Calendar dayOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    static Date addDays(Date date, int n) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, n);
        return c.getTime();
    }

    public interface DateTimeCallback {
        void onSelected(String dateTime);
    }
}
