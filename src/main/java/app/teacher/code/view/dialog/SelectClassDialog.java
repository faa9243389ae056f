/*
 * Shows a popup with a non-looping wheel of class names and confirm and cancel buttons. The
 * constructor copies each class's name into a parallel list, inflates and wires the views, and
 * configures the popup. Building the popup dims the host activity to half opacity, and the dismiss
 * listener restores full opacity. Confirming sends the chosen class entity in a local broadcast
 * with action "CLASS_NAME" and extra key "ClassListEntity".
 */
package app.teacher.code.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.datasource.entity.ClassListEntity;

import com.weigan.loopview.LoopView;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class SelectClassDialog extends PopupWindow implements View.OnClickListener {

    private View contentView;
    private LoopView loopView;
    private TextView confirmView, cancelView;
    Activity activity;
    List<ClassListEntity> classes;
    /**
     * The wheel shows these names in the same order as classes, so a wheel index is also an index
     * into classes.
     */
    List<String> classNames = new ArrayList<>();
    /**
     * Starts at 0, so confirming without scrolling the wheel picks the first class.
     */
    private int selectedIndex;

    public SelectClassDialog(Activity activity, List<ClassListEntity> classes) {
        super(activity);
        this.activity = activity;
        this.classes = classes;
        // The name list must be filled before initViews, because initViews hands it to the wheel.
        for (ClassListEntity clsLst : classes) {
            classNames.add(clsLst.getName());
        }
        initViews(activity);
        setupPopup();
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public static void setWindowAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // Exactly 1 clears the dim-behind flag, and any other value sets it. For example, 0.5f
        // dims the window and 1f restores it.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    private void setupPopup() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a transparent background and outside touch enabled, so a tap outside the
        // popup dismisses it and runs the dismiss listener.
        setFocusable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
    }

    private void initViews(Activity activity) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_selectclass, null);
        loopView = contentView.findViewById(R.id.loopview);
        confirmView = contentView.findViewById(R.id.tv_confirm);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        loopView.setItems(classNames);
        // The wheel stops at the first and last names instead of wrapping around.
        loopView.setNotLoop();
        loopView.setListener(new com.weigan.loopview.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedIndex = index;
            }
        });
        // Restores full opacity on every dismiss path, whether from cancel, confirm or an outside
        // tap.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (SelectClassDialog.this.activity != null) {
                    setWindowAlpha(SelectClassDialog.this.activity, 1f);
                }
            }
        });
        // Dimming happens here at construction, not when the popup is shown.
        setWindowAlpha(activity, 0.5f);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel: {
                dismiss();
                break;
            }
            case R.id.tv_confirm: {
                dismiss();
                Intent intent = new Intent();
                intent.putExtra("ClassListEntity", classes.get(selectedIndex));
                intent.setAction("CLASS_NAME");
                // The broadcast stays inside this app's process; only receivers registered with
                // LocalBroadcastManager for action "CLASS_NAME" get the entity.
                LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(intent);
                break;
            }
        }
    }
}
