/*
 * Shows a transparent full-screen print guide over a dimmed activity; tapping the guide records it
 * as shown and closes it, and dismissing restores the activity window's alpha.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import app.teacher.code.base.BaseDialog;
import app.teacher.code.modules.subjectstudy.SubjectStudyPrefs;

import com.elrira.yuwen.teacher.R;

public class GuidePrintDialog extends BaseDialog {
    private Activity activity;

    public GuidePrintDialog(Activity activity) {
        super(activity, DialogMode.Full_SCREEN_MODE);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewstub_print_guide;
    }

    @Override
    protected void initViews() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        findViewById(R.id.rl_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this tap records the guide as seen; closing the dialog any other way leaves
                // it unmarked.
                SubjectStudyPrefs.markGuideShown();
                dismiss();
            }
        });
        setWindowAlpha(activity,0.7f);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (null != activity) setWindowAlpha(activity,1f);
            }
        });
    }

    /**
     * Only an alpha of exactly 1 clears FLAG_DIM_BEHIND; any other value, e.g. 0.7 from initViews,
     * adds it.
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if(alpha==1){
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Writing the attributes back is what applies the new alpha to the window.
        activity.getWindow().setAttributes(lp);
    }
}
