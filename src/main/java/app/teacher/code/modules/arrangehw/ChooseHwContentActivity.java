/*
 * Shows the list of homework types a teacher can assign and sends each choice on to its screen.
 * The presenter passes a HWEnvironmenEntity to showThemeTaskVisiable, which hides each card whose
 * status is "-1" and fills in the text and tips of the rest. A tap on a card goes to a presenter
 * method rather than opening a screen directly; screens open through the goto methods of the view
 * contract. Dismissed tips and the closed message banner are saved in SharedPrefs under fixed
 * keys. Later loads compare the saved value with what the server sends, so a tip or banner shows
 * again only when that value changes.
 */
package app.teacher.code.modules.arrangehw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.HWEnvironmenEntity;
import app.teacher.code.datasource.entity.TaskMessageResult;
import app.teacher.code.modules.arrangehw.yuwen.YuwenSelectedChapterListAcitivity;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.view.MarqueeTextView;
import app.teacher.code.view.dialog.CodeSuccessDialog;
import app.teacher.code.view.dialog.UpdateSchoolDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.event.EventLogger;
import com.common.code.utils.DensityUtils;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

/**
 * mPresenter comes from the base class and is built by createPresenter. It receives every card tap
 * and the reload requests from the retry and school-confirm paths.
 */
public class ChooseHwContentActivity extends BaseTeacherActivity<TaskNavigationContract.TaskNavigationPresenter> implements TaskNavigationContract.TaskNavigationView {


    @BindView(R.id.read_aloud_text_ll)
    View readAloudTextLl;
    @BindView(R.id.read_aloud_text_ll3)
    View read_aloud_text_ll3;
    @BindView(R.id.chinese_theme_study_series_ll)
    View chineseThemeStudySeriesLl;
    @BindView(R.id.reading_book_ll)
    View reading_book_ll;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.synchronous_exercise_cv)
    View synchronous_exercise_cv;
    @BindView(R.id.synchronized_exercise_des_tv)
    TextView synchronized_exercise_des_tv;
    @BindView(R.id.read_aloud_des_tv)
    TextView read_aloud_des_tv;
    @BindView(R.id.theme_des_tv)
    TextView theme_des_tv;
    @BindView(R.id.yuwen_new_tips)
    TextView yuwen_new_tips;
    @BindView(R.id.read_classic_des_tv)
    TextView read_classic_des_tv;
    @BindView(R.id.read_aloud_text_ll2)
    View read_aloud_text_ll2;
    @BindView(R.id.langdu_tip_tv)
    TextView langdu_tip_tv;
    @BindView(R.id.read_aloud_des_tv2)
    TextView read_aloud_des_tv2;
    @BindView(R.id.read_aloud_des_tv3)
    TextView read_aloud_des_tv3;
    @BindView(R.id.final_exam_ll)
    View final_exam_ll;
    @BindView(R.id.final_exam_des_tv)
    TextView final_exam_des_tv;
    @BindView(R.id.winter_vacation_ll)
    View winter_vacation_ll;
    @BindView(R.id.winter_vacation_des_tv)
    TextView winter_vacation_des_tv;
    @BindView(R.id.holiday_tips)
    TextView holiday_tips;
    @BindView(R.id.message_content)
    MarqueeTextView message_content;
    @BindView(R.id.iv_support_print)
    View iv_support_print;
    @BindView(R.id.message_tip_ll)
    View message_tip_ll;
    @BindView(R.id.message_close)
    View message_close;
    /**
     * Tip text and LongTime value of the third read-aloud card, saved by the last
     * showThemeTaskVisiable call so gotoReadAloudView3 can store the LongTime when that card is
     * opened.
     */
    private String read3TaskTip;
    private String read3TaskTipLongTime;




    //认证主题成功的广播
    public static final String AUTHENTICATION_THEME_SUCCESS_ACTION = "Authentication_Theme_Success";

    /**
     * Values for the "type" extra given to ReadTextActivity by gotoReadAloudView2 and
     * gotoReadAloudView3; the first read-aloud card starts the same activity with no extra.
     */
    public static final String READ_TASK2 = "readTask2";
    public static final String READ_TASK3 = "readTask3";
    /**
     * Id of the message in the top banner, set by initMessageTip and saved when the banner is
     * closed.
     */
    private String mMessageId;

    @Override
    protected TaskNavigationContract.TaskNavigationPresenter createPresenter() {
        return new ChooseHwContentPresenter2();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.choose_hw_content_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(getString(R.string.choose_hw_content));
        // The toolbar back arrow goes through onBackPressed, so it behaves exactly like the system
        // back key.
        ymlToolbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * All three read-aloud cards log the same event name and differ only in the presenter method
     * they call. The winter and final-exam cards log nothing.
     */
    @OnClick({R.id.read_aloud_text_ll, R.id.synchronous_exercise_cv, R.id.chinese_theme_study_series_ll, R.id.final_exam_ll, R.id.read_aloud_text_ll2, R.id.winter_vacation_ll, R.id.message_close,R.id.read_aloud_text_ll3,R.id.reading_book_ll})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.read_aloud_text_ll://朗读课文
                EventLogger.recordEvent("HomeworkTypePage_Read_Click_From_V1_5_0");

                mPresenter.clickReadAloud();
                break;
            case R.id.read_aloud_text_ll2://朗读课文2
                EventLogger.recordEvent("HomeworkTypePage_Read_Click_From_V1_5_0");
                mPresenter.clickReadAloud2();
                break;
            case R.id.read_aloud_text_ll3://朗读课文3
                EventLogger.recordEvent("HomeworkTypePage_Read_Click_From_V1_5_0");
                mPresenter.clickReadAloud3();
                break;
            case R.id.reading_book_ll://整本书阅读
                EventLogger.recordEvent("HomeworkTypePage_WholeBook_Click_From_V1_5_0");
                mPresenter.clickBook();
                break;
            case R.id.final_exam_ll://期末复习
                mPresenter.clickFinalExam();
                break;
            case R.id.winter_vacation_ll:
                mPresenter.clickWinterTask();
                break;
            case R.id.synchronous_exercise_cv://同步练习
                EventLogger.recordEvent("HomeworkTypePage_SynExercise_Click_From_V1_5_0");
                mPresenter.clickSynchronizedExercise();
                break;
            case R.id.chinese_theme_study_series_ll: //语文主题学习
                EventLogger.recordEvent("HomeworkTypePage_YuwenTheme_Click_From_V1_5_0");
                mPresenter.clickTheme();
                break;
            // Closing stores the current message id; initMessageTip hides a banner whose id equals
            // the stored one, so a closed message stays closed while a message with a new id shows
            // again.
            case R.id.message_close:
                SharedPrefs.put("ChooseHwContentActivity_Close_MessageId", mMessageId);
                message_tip_ll.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void showLoading() {
        toggleShowLoading("");
    }

    @Override
    public void dissLoading() {
        toggleRestore();
    }

    @Override
    public void toast(String s) {
        showToast(s);
    }

    /**
     * A status of exactly "-1" hides a card; any other value, null included, leaves the card at
     * its current visibility and sets its text. Cards are only ever hidden here, never made
     * visible again, so a later call with a different status does not bring back a card hidden
     * earlier.
     */
    @Override
    public void showThemeTaskVisiable(HWEnvironmenEntity item) {
        if ("-1".equals(item.getReadTaskStatus())) {
            readAloudTextLl.setVisibility(View.GONE);
        } else {
            read_aloud_des_tv.setText(item.getReadTaskDescription());
        }
        if ("-1".equals(item.getTheme2TaskStatus())) {
            chineseThemeStudySeriesLl.setVisibility(View.GONE);
        } else {
            // The "new" badge on the theme card shows only when Theme2TaskTipLongTime is non-empty
            // and the flag written by gotoThemeView is still false. Once the flag is true, the
            // badge keeps whatever visibility it already had.
            boolean isHas = SharedPrefs.get("ChooseHwContentActivity_yuwen_new_tips", false);
            if(TextUtils.isEmpty(item.getTheme2TaskTipLongTime())){
                yuwen_new_tips.setVisibility(View.GONE);
            }else{
                if(!isHas)yuwen_new_tips.setVisibility(View.VISIBLE);
            }
            theme_des_tv.setText(item.getTheme2TaskDescription());
            // The print icon shows only when the stored can-print value is exactly "1"; a missing
            // value is read as "" and hides it.
            if ("1".equals(SharedPrefs.get(SubjectStudyPrefKeys.getCanPrintStateKey(),""))){
                iv_support_print.setVisibility(View.VISIBLE);
            }else {
                iv_support_print.setVisibility(View.GONE);
            }
        }
        if ("-1".equals(item.getBookTaskStatus())) {
            reading_book_ll.setVisibility(View.GONE);
        } else {
            read_classic_des_tv.setText(item.getBookTaskDescription());
        }
        if ("-1".equals(item.getExerciseTaskStatus())) {
            synchronous_exercise_cv.setVisibility(View.GONE);
        } else {
            synchronized_exercise_des_tv.setText(item.getExerciseTaskDescription());
        }
        if ("-1".equals(item.getRead2TaskStatus())) {
            read_aloud_text_ll2.setVisibility(View.GONE);
        } else {
            read_aloud_des_tv2.setText(item.getRead2TaskDescription());
        }
        if ("-1".equals(item.getRead3TaskStatus())) {
            read_aloud_text_ll3.setVisibility(View.GONE);
        } else {
            read_aloud_des_tv3.setText(item.getRead3TaskDescription());
            read3TaskTipLongTime = item.getRead3TaskTipLongTime();
            read3TaskTip = item.getRead3TaskTip();
            // The tip shows when its text is non-empty and the stored LongTime differs from the
            // server's. Example: stored "A", server "B" with a tip, so the tip shows; opening the
            // card stores "B", and the next load finds them equal and hides it.
            String oldLongTime = SharedPrefs.get("ChooseHwContentActivity_LangDu3_LongTime","");
            if(TextUtils.isEmpty(read3TaskTip)||oldLongTime.equals(read3TaskTipLongTime)){
                langdu_tip_tv.setVisibility(View.GONE);
            }else{
                langdu_tip_tv.setVisibility(View.VISIBLE);
                langdu_tip_tv.setText(read3TaskTip);
            }

        }
        if ("-1".equals(item.getTermReviewStatus())) {
            final_exam_ll.setVisibility(View.GONE);
        } else {
            final_exam_des_tv.setText(item.getTermReviewDescription());
        }

        if ("-1".equals(item.getHolidayTaskStatus())) {
            winter_vacation_ll.setVisibility(View.GONE);
        } else {
            winter_vacation_des_tv.setText(item.getHolidayTaskDescription());
            // The holiday tip is set both ways on every call, unlike the theme badge.
            if (!TextUtils.isEmpty(item.getHolidayTaskTip())) {
                holiday_tips.setVisibility(View.VISIBLE);
                holiday_tips.setText(item.getHolidayTaskTip());
            } else {
                holiday_tips.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Shows the school-update dialog. Only on confirm does it show the success dialog, reload the
     * presenter data and send the local broadcast.
     */
    public void updataSchoolView(String newSchoolName) {
        new UpdateSchoolDialog(mContext, newSchoolName, "", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                new CodeSuccessDialog(mContext).show();
                mPresenter.loadData();
                // The broadcast goes through LocalBroadcastManager, so only receivers in this app
                // process that are registered for this action get it.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(AUTHENTICATION_THEME_SUCCESS_ACTION));
            }
        }, false).show();
    }

    @Override
    public void gotoThemeView() {
        // The badge flag is written only if the badge was on screen, so opening the theme list
        // before any tip appeared does not block a later one.
        if(yuwen_new_tips.getVisibility() == View.VISIBLE){
            SharedPrefs.put("ChooseHwContentActivity_yuwen_new_tips",true);
            yuwen_new_tips.setVisibility(View.GONE);
        }
        Bundle bundle = new Bundle();
        bundle.putString("forwardPath", "布置类型页");
        gotoActivity(YuwenSelectedChapterListAcitivity.class, bundle);
    }

    @Override
    public void gotoReadAloudView() {
        gotoActivity(ReadTextActivity.class);
    }

    @Override
    public void gotoReadAloudView2() {
        Bundle bundle = new Bundle();
        bundle.putString("type", READ_TASK2);
        gotoActivity(ReadTextActivity.class, bundle);
    }

    @Override
    public void gotoReadAloudView3() {
        langdu_tip_tv.setVisibility(View.GONE);
        // Saving the current LongTime makes the next showThemeTaskVisiable find equal values and
        // keep this tip hidden until the server sends a different one.
        SharedPrefs.put("ChooseHwContentActivity_LangDu3_LongTime",read3TaskTipLongTime);
        Bundle bundle = new Bundle();
        bundle.putString("type", READ_TASK3);
        gotoActivity(ReadTextActivity.class, bundle);
    }

    @Override
    public void gotoBookView() {
        Bundle bundle = new Bundle();
        bundle.putString("forwardPath", "布置整本书阅读");
        gotoActivity(TotalBookLIstActivity.class, bundle);
    }


    @Override
    public void gotoSynchronizedExercise() {
        gotoActivity(ChooseExerciseActivity.class);
    }

    @Override
    public void gotoFinalExamDaysList() {
        gotoActivity(FinalExamDaysListActivity.class);
    }

    @Override
    public void gotoWinterTask() {
        Bundle bundle = new Bundle();
        bundle.putInt("from_page", 1);
        gotoActivity(WinterTaskActivity.class, bundle);
    }

    /**
     * Null data hides the banner. Data with empty content updates mMessageId but leaves the
     * banner's visibility unchanged. Otherwise the banner shows unless its id matches the one
     * saved on close.
     */
    @Override
    public void initMessageTip(TaskMessageResult.TaskMessageData data) {
        if(data != null){
            mMessageId = data.getId();
            String content = data.getMessage();
            if(!TextUtils.isEmpty(content)){
                if(SharedPrefs.get("ChooseHwContentActivity_Close_MessageId","").equals(mMessageId)){
                    message_tip_ll.setVisibility(View.GONE);
                }else{
                    // Height is set here to 40dp converted to pixels for the screen density, with
                    // full width, before the text is set and the banner shown.
                    message_tip_ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(mContext,40.0F)));
                    message_content.setText(""+content);
                    message_tip_ll.setVisibility(View.VISIBLE);
                }
            }
        }else{
            message_tip_ll.setVisibility(View.GONE);
        }

    }


    /**
     * Single-method callback passed to UpdateSchoolDialog; the anonymous class in updataSchoolView
     * runs the confirm path.
     */
    public static interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * The error view's retry listener calls loadData again, so the presenter repeats the whole
     * load.
     */
    @Override
    public void showNetError() {
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadData();
            }
        });
    }

    /**
     * Back skips the default handling: it starts MainActivity and applies a right-slide transition
     * to that start.
     */
    @Override
    public void onBackPressed() {
        gotoActivity(MainActivity.class);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }



}
