/*
 * Confirmation dialog shown before removing a student from a class. It shows the student's avatar,
 * name and id at once, then requests that student's details for the class and fills in login type,
 * last activity, homework count and theme status. Confirming only calls the callback and closes;
 * the removal itself is left to the caller. The request is disposed when the dialog leaves the
 * window.
 */
package app.teacher.code.modules.myclass;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherRepository;
import app.teacher.code.datasource.entity.ClassStudentListEntity;
import app.teacher.code.datasource.entity.openThemeResults;
import app.teacher.code.modules.listener.ValueCallback;
import com.common.code.utils.DateUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.RxSchedulers;
import com.elrira.yuwen.teacher.R;

import java.util.Date;

public class DeleteStudentDialog extends Dialog {

    /**
     * When null, the dialog shows its layout defaults and makes no request.
     */
    private ClassStudentListEntity student;
    /**
     * Set in onSubscribe and disposed in onDetachedFromWindow.
     */
    private io.reactivex.disposables.Disposable disposable;
    /**
     * May be null; confirming then just closes the dialog.
     */
    private ValueCallback callback;
    /**
     * Sent with the student's user id to scope the detail request to this class.
     */
    private String classId;

    public DeleteStudentDialog(Context context, ClassStudentListEntity student, ValueCallback callback, String classId) {
        super(context, R.style.dialog);
        this.student = student;
        this.callback = callback;
        this.classId = classId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setContentView(R.layout.dialog_student_delete);
        WindowManager.LayoutParams params = window.getAttributes();

        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // The dialog is 80% of the screen width; on a 1080-pixel-wide screen that is 864 pixels.
        params.width = (int) (metrics.widthPixels * 0.8);

        ImageView circleIv = (ImageView) findViewById(R.id.circle_iv);
        TextView nameTv = (TextView) findViewById(R.id.name_tv);
        TextView numberTv = (TextView) findViewById(R.id.number_tv);
        final TextView accountTypeTv = (TextView) findViewById(R.id.account_type_tv);
        final TextView recentLoginTv = (TextView) findViewById(R.id.recent_login_tv);
        final TextView completeHwTimesTv = (TextView) findViewById(R.id.complete_hw_times_tv);
        final TextView chineseThemeTv = (TextView) findViewById(R.id.chinese_theme_tv);
        TextView deleteTv = (TextView) findViewById(R.id.delete_tv);
        TextView cancelTv = (TextView) findViewById(R.id.cancel_tv);
        final View themeLayout = findViewById(R.id.theme_ll);

        //确定删除
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The callback gets an empty string; the value carries nothing, it only
                    // signals confirmation.
                    callback.call("");
                }
                dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (student != null) {
            ImageLoader.loadCircle(getContext(), student.getAvatar(), 0, circleIv);
            nameTv.setText(student.getName());
            numberTv.setText(student.getYmlId());
            TeacherRepository.getInstance().getOpenThemeList(student.getUserId(), classId)
                    .compose(RxSchedulers.<openThemeResults>flowableIoMain())
                    .subscribe(new BaseObserver<openThemeResults>(null) {
                        @Override
                        public void onSuccess(openThemeResults results) {
                            // Source types "0", "1" and "3" map to phone, WeChat and QQ login; any
                            // other value leaves the label unchanged.
                            if ("0".equals(results.getData().getSourceType())) {
                                accountTypeTv.setText("手机登录");
                            } else if ("1".equals(results.getData().getSourceType())) {
                                accountTypeTv.setText("微信登录");
                            } else if ("3".equals(results.getData().getSourceType())) {
                                accountTypeTv.setText("QQ登录");
                            }
                            // An empty or null update time leaves the last-activity label
                            // unchanged.
                            if (!TextUtils.isEmpty(results.getData().getUpdatedTime())) {
                                // Days are counted from the update time to now: 0 shows today,
                                // below 365 shows the count, and from 365 up the count is divided
                                // by 365 with integer division, so 400 days shows 1 year and 800
                                // shows 2.
                                long daysBetween = DateUtils.daysBetween(DateUtils.parseDateTime(results.getData().getUpdatedTime()), new Date());
                                if (daysBetween == 0) {
                                    recentLoginTv.setText("今天");
                                } else if (daysBetween < 365) {
                                    recentLoginTv.setText(daysBetween + "天前");
                                } else if (daysBetween >= 365) {
                                    daysBetween = daysBetween / 365;
                                    recentLoginTv.setText(daysBetween + "年前");
                                }
                            }


                            // Only a flag of exactly "1" counts as opened; anything else, null
                            // included, shows not opened in the other color.
                            if ("1".equals(results.getData().getFlag()))/*是否开通*/ {
                                chineseThemeTv.setText("已开通");
                                chineseThemeTv.setTextColor(DeleteStudentDialog.this.getContext().getResources().getColor(R.color.C50B5FF));
                            } else {
                                chineseThemeTv.setText("未开通");
                                chineseThemeTv.setTextColor(DeleteStudentDialog.this.getContext().getResources().getColor(R.color.FF7C57));
                            }


                            // The theme section shows only when signSchool is "1".
                            if ("1".equals(results.getData().getSignSchool()))//是否报名
                            {
                                themeLayout.setVisibility(View.VISIBLE);
                            } else {
                                themeLayout.setVisibility(View.GONE);
                            }

                            // The task count is joined into the text as returned.
                            completeHwTimesTv.setText("本学年" + results.getData().getTaskNum() + "次");
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            super.onSubscribe(d);
                            // Kept so onDetachedFromWindow can stop the request and no callback
                            // touches the views after the dialog closes.
                            disposable = d;
                        }
                    });

        }


    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxSchedulers.dispose(disposable);
    }
}
