/*
 * Shows one book's detail page for a teacher and lets them add the book to a class reading plan,
 * subscribe to it, or toggle it into a holiday reading selection. The intent extras supply the
 * book and class ids, and the presenter created here loads data and answers through the
 * ReadPlanView callbacks. showViewDetails fills the book info and resource tiles, while
 * showReadPlan and showSubscribeStatus decide what the bottom button does. The plan form keeps its
 * state in label texts: chooseClassList stores the picked class ids and asks for defaults, the
 * pickers rewrite the start, days and end labels, and the confirm click parses those labels back
 * into the submit call. After a plan is created, the form is reset and a success dialog opens
 * whose action closes the page.
 */
package app.teacher.code.modules.arrangehw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ActivityDetailEntity;
import app.teacher.code.datasource.entity.BooksDetaisEntity;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.CreateReadPlanResult;
import app.teacher.code.datasource.entity.IfReadPlanResult;
import app.teacher.code.datasource.entity.PreCreateReadPlanResult;
import app.teacher.code.datasource.entity.SubscribeStatusResult;
import app.teacher.code.datasource.entity.TotalBookShareResults;
import app.teacher.code.modules.arrangehw.ReadPlanContract.ReadPlanPresenter;
import app.teacher.code.modules.arrangehw.ReadPlanContract.ReadPlanView;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.lessonresource.TeachingPlanActivity;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.view.CustomMaxHeightScrollView;
import app.teacher.code.view.ExpandableTextView;
import app.teacher.code.view.ObserableScrollView;
import app.teacher.code.view.RatingBar;
import app.teacher.code.view.YMLToolbar;
import app.teacher.code.view.dialog.BookPlanDateDialog;
import app.teacher.code.view.dialog.DurationDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.ScreenUtils;

import com.common.code.utils.event.EventLogger;
import com.common.code.utils.DateUtils;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.ListUtils;
import com.pelnoria.reader.activity.CoreReadActivity;
import com.elrira.yuwen.teacher.R;

import java.net.URLDecoder;
import java.util.Date;
import java.util.List;

/**
 * 图书详情
 */
public class BookDetailActivity2 extends BaseTeacherActivity<ReadPlanPresenter> implements ReadPlanView {

    /**
     * Intent extras kept for later lookups of itemId and of the initial winterCheck value; null
     * when the page was started without extras.
     */
    private Bundle mBundle;

    /**
     * Teaching designs from the detail response. Index 0 backs the guide-reading button and index
     * 1 the report-reading button, and both are used only when the list has at least two entries.
     */
    private List<BooksDetaisEntity.TeachingListBean> bookTeachingList;

    /**
     * This and the following book fields are copied in showViewDetails and forwarded to the ebook,
     * audio, mind map and guide pages; they stay null or zero until the details arrive.
     */
    private String picUrl;

    private String bookName;

    private String author;

    private String summary;

    private int scoreCount = 0;

    private String categoryNames;

    private String gradeNames;

    /**
     * Average book score; the rating bar shows half of it.
     */
    private float bookAvagScore;

    /**
     * Comma-joined ids of the classes picked in the class dialog, sent with submitReadPlan;
     * cleared to empty after a plan is created.
     */
    private String mClassId = "";

    /**
     * Start date from the pre-create response, used as the base date of the start-date picker; the
     * picker opens only after it is set.
     */
    private String mStartTime;

    /**
     * Class id from the intent extras, exposed through getClassId; kept apart from mClassId, which
     * holds the dialog's picks.
     */
    private String classId = "";

    private String bookId = "";

    /**
     * Where the page was opened from, URL-decoded in initViewsAndEvents and reported to analytics,
     * which falls back to "消息" when it is empty.
     */
    private String bookForwardPath = "";

    /**
     * Upper and lower bounds for the duration picker, taken from the pre-create response together
     * with mMinTime.
     */
    private int mMaxTime;

    private int mMinTime;
    /**
     * Suggested reading days from showReadPlan, compared with the created plan's duration in the
     * success analytics.
     */
    private int days;

    /**
     * True when the extras contain the key winterCheck, which switches the page into
     * holiday-selection mode.
     */
    boolean isFromWinter;

    /**
     * Current holiday-selection state, flipped by each tap on tv_check_winter.
     */
    boolean winterCheck;

    /**
     * Name of another book whose holiday selection is dropped when this one is selected; shown
     * once in a toast, then cleared.
     */
    String oldBookName;

    /**
     * Result Intent returned to the caller in holiday mode, created on the first toggle.
     */
    Intent result_data;

    @BindView(R.id.pic_iv)
    ImageView pic_iv;

    @BindView(R.id.book_name_tv)
    TextView bookNameTv;

    @BindView(R.id.author_name_tv)
    TextView authorNameTv;

    /**
     * Shows the picked class names, or the placeholder "选择班级", which the confirm click treats as
     * no class chosen.
     */
    @BindView(R.id.class_name_tv)
    TextView class_name_tv;

    @BindView(R.id.recommendStudentTv)
    TextView recommendStudentTv;

    @BindView(R.id.arrangeToTalBookTV)
    TextView arrangeToTalBookTV;

    @BindView(R.id.bookDesTv)
    TextView bookDesTv;

    @BindView(R.id.count_num_tv)
    TextView countNumTv;

    @BindView(R.id.go_through_tv)
    TextView goThroughTv;

    @BindView(R.id.mind_count_tv)
    TextView mindCountTv;

    @BindView(R.id.rl_arrange_container)
    RelativeLayout rl_arrange_container;

    @BindView(com.elrira.library.R.id.scrollView)
    ObserableScrollView scrollView;

    @BindView(R.id.toolbar)
    YMLToolbar ymlToolbar;

    @BindView(R.id.tv_peoples)
    TextView tv_peoples;

    @BindView(R.id.ll_no_resource)
    LinearLayout ll_no_resource;//暂无资源控件父布局

    @BindView(R.id.ll_have_resource)
    LinearLayout ll_have_resource;//有资源相关信息的控件父布局

    @BindView(R.id.tv_start_date)
    TextView tv_start_date;//暂无资源上架时间 控件
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.ll_tap_container)
    LinearLayout ll_tap_container;
    @BindView(R.id.tv_short_summary)
    TextView tv_short_summary;
    @BindView(R.id.ll_bookinfo_zishu)
    LinearLayout ll_bookinfo_zishu;    //字数相关control
    @BindView(R.id.tv_bookinfo_zishu)
    TextView tv_bookinfo_zishu;
    @BindView(R.id.ll_bookinfo_zhangjie)
    LinearLayout ll_bookinfo_zhangjie; //章节相关control
    @BindView(R.id.tv_bookinfo_zhangjie)
    TextView tv_bookinfo_zhangjie;
    @BindView(R.id.ll_bookinfo_nianji)
    LinearLayout ll_bookinfo_nianji; //年级相关control
    @BindView(R.id.tv_bookinfo_nianji)
    TextView tv_bookinfo_nianji;
    @BindView(R.id.ll_bookinfo_tianshu)
    LinearLayout ll_bookinfo_tianshu; //天数相关control
    @BindView(R.id.tv_bookinfo_tianshu)
    TextView tv_bookinfo_tianshu;

    @BindView(R.id.ll_readplan_advise)
    LinearLayout ll_readplan_advise;//阅读建议总布局

    @BindView(R.id.book_content_tv)
    ExpandableTextView bookContentTv;
    @BindView(R.id.ll_ebook)
    LinearLayout ll_ebook;
    @BindView(R.id.tv_ebook_sum)
    TextView tv_ebook_sum;  //相关资源的数量 控件
    @BindView(R.id.ll_sound)
    LinearLayout ll_sound; //有声书总布局
    @BindView(R.id.tv_sound_sum)
    TextView tv_sound_sum;
    @BindView(R.id.ll_quwei)
    LinearLayout ll_quwei; //趣味导读 总布局
    @BindView(R.id.tv_guide_sum)
    TextView tv_guide_sum;
    @BindView(R.id.ll_mind)
    LinearLayout ll_mind; //思维导图 总布局
    @BindView(R.id.tv_mind_sum)
    TextView tv_mind_sum;
    @BindView(R.id.ll_round)
    LinearLayout ll_round; //闯关卡 总布局
    @BindView(R.id.tv_round_sum)
    TextView tv_round_sum;

    @BindView(R.id.tv_check_winter)
    TextView tv_check_winter;

    @BindView(R.id.ll_student_resource)
    LinearLayout ll_student_resource; //学生资源总布局

    @BindView(R.id.nobook_tips)
    TextView nobook_tips;

    @BindView(R.id.ll_study_design)
    LinearLayout llStudyDesign;
    @BindView(R.id.tv_guide_read)
    TextView tv_guide_read; //导读
    @BindView(R.id.tv_report_read)
    TextView tv_report_read; //汇报

    @BindView(R.id.bottomLl)
    View bottomLl;

    //一键加入班级阅读计划相关布局
    @BindView(R.id.ll_arrange_class)
    LinearLayout ll_arrange_class;
    @BindView(R.id.ll_start_time)
    LinearLayout ll_start_time;
    /**
     * Duration label in the form "N天"; callers strip the last character to get the number, so the
     * suffix must stay one character long.
     */
    @BindView(R.id.time_tv)
    TextView time_tv;
    /**
     * Start label made of a date followed by " 09:00:00"; the submit call keeps only the part
     * before the first space.
     */
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    @BindView(R.id.confire_arrange_tv)
    TextView confire_arrange_tv;
    @BindView(R.id.iv_arrange_close)
    ImageView iv_arrange_close;
    @BindView(R.id.iv_spaceline1)
    ImageView iv_spaceline1;
    @BindView(R.id.iv_spaceline2)
    ImageView iv_spaceline2;
    @BindView(R.id.iv_spaceline3)
    ImageView iv_spaceline3;
    //一键加入班级阅读计划相关布局

    private String forbidSetQuestions;

    /**
     * Class picker, created on first use and then reused, so the presenter's selected ids and
     * names are read only when it is first built.
     */
    private ChooseArrangeClassDialog arrangeHwDialog;

    private static final String mBtnName = "一键加入班级阅读计划";



    /**
     * Analytics fields filled at the end of showViewDetails and passed to the chapter list page;
     * also exposed by getSensorBundle.
     */
    private Bundle sensorBundle = new Bundle();


    /**
     * The presenter loads details and plan data and receives the plan and subscription actions
     * started from this page.
     */
    @Override
    protected ReadPlanPresenter createPresenter() {
        return new ReadPlanDataPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.total_book_detail_fragment;
    }

    /**
     * Loading and network-error states are drawn over the scroll view.
     */
    @Override
    protected View getLoadingTargetView() {
        return scrollView;
    }

    @Override
    protected void initViewsAndEvents() {
        // Reads the extras, switches to holiday mode when asked, and wires the toolbar back
        // button.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            classId = mBundle.getString("classId");
            bookId = mBundle.getString("bookId");
            bookForwardPath = mBundle.getString("bookForwardPath");
            // Only the presence of the winterCheck key enables holiday mode; its boolean value is
            // the starting selection.
            if (mBundle.containsKey("winterCheck")) {
                isFromWinter = true;
                winterCheck = mBundle.getBoolean("winterCheck");
                oldBookName = mBundle.getString("oldBookName");
            }
            // The forward path may arrive URL-encoded; when decoding throws, the raw value is
            // kept.
            if (!TextUtils.isEmpty(bookForwardPath)) {
                try {
                    bookForwardPath = URLDecoder.decode(bookForwardPath, "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // In holiday mode the arrange and recommend buttons are hidden and only the selection
        // toggle is shown, with its look set from winterCheck.
        if(isFromWinter){
            arrangeToTalBookTV.setVisibility(View.GONE);
            recommendStudentTv.setVisibility(View.GONE);
            tv_check_winter.setVisibility(View.VISIBLE);
            checkWinter();
        }
        ymlToolbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack();
            }
        });
        scrollView.setScrollListener(new ObserableScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int x, int y) {

            }
        });
    }
    /**
     * Sets the toggle's text and background from winterCheck: a grey cancel style when selected, a
     * blue select style otherwise.
     */
    void checkWinter(){
        if(winterCheck) {
            tv_check_winter.setText("取消选入假期阅读");
            tv_check_winter.setBackgroundResource(R.drawable.shape_d8d8d8_22corner);
        }else {
            tv_check_winter.setText("选入假期阅读");
            tv_check_winter.setBackgroundResource(R.drawable.shape_blue35b9ff_22corner);
        }
    }

    /**
     * One handler for every bound click; the arrange-form cases read their values back from the
     * label texts written by the pickers and presenter callbacks.
     */
    @Override
    @OnClick({R.id.ll_mind, R.id.ll_quwei, R.id.ll_ebook, R.id.ll_sound, R.id.ll_round, R.id.ll_arrange_class, R.id.ll_arrange_days, R.id.ll_start_time
            , R.id.confire_arrange_tv, R.id.iv_arrange_close, R.id.recommendStudentTv
            , R.id.tv_report_read, R.id.tv_guide_read
            , R.id.tv_check_winter})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.confire_arrange_tv://确定
                // The placeholder label means no class has been chosen yet.
                if ("选择班级".equals(class_name_tv.getText().toString())) {
                    showToast("请选择班级");
                } else {
                    String daysText = time_tv.getText().toString();
                    String startTimeText = start_time_tv.getText().toString();
                    // An empty days label means the pre-create defaults have not arrived, so
                    // nothing is submitted.
                    if (TextUtils.isEmpty(daysText)) {
                        showToast("请选择班级");
                        break;
                    }

                    // Example: days "21天" becomes "21", and a start label of the form "yyyy-MM-dd
                    // 09:00:00" becomes "yyyy-MM-dd".
                    mPresenter.submitReadPlan(mClassId, getBookId(), daysText.substring(0, daysText.length() - 1), startTimeText.split(" ")[0]);
                }

                break;
            case R.id.iv_arrange_close:
                rl_arrange_container.setVisibility(View.GONE);
                break;
            case R.id.ll_arrange_class: //添加班级
                // Built once; the second callback ignores its value, and only the class-list
                // callback feeds chooseClassList.
                if (arrangeHwDialog == null) {
                    arrangeHwDialog = new ChooseArrangeClassDialog(mContext,
                            new ValueCallback<List<ClassInfoEntity>>() {

                                @Override
                                public void call(List<ClassInfoEntity> value) {
                                    chooseClassList(value);
                                }
                            },
                            new ValueCallback<String>() {

                                @Override
                                public void call(String value) {

                                }
                            }, 2, mPresenter.getSelectedClassIds(), mPresenter.getSelectedClassNames());
                }
                arrangeHwDialog.show();
                break;
            case R.id.ll_arrange_days://天数
                // The days label is filled only by notifyReadPlayTimeAndDays and by this picker,
                // so empty means no defaults yet; return leaves the handler without opening the
                // picker.
                if (TextUtils.isEmpty(time_tv.getText().toString())) {
                    showToast("请选择班级");
                    return;
                }

                String daysText = time_tv.getText().toString();
                if(!TextUtils.isEmpty(daysText)){
                    // The current day count, parsed without its "天" suffix, is the picker's
                    // initial value, bounded by mMinTime and mMaxTime.
                    new DurationDialog(mContext,mMinTime,mMaxTime,Integer.valueOf(daysText.substring(0,daysText.length()-1)), new ArrangeFragment.OnValueSelectedListener() {
                        @Override
                        public void onValueSelected(String value) {
                            // Picking a duration rewrites the days label and, when a start label
                            // exists, recomputes the end date as start plus that many days; if the
                            // date math throws, endTime stays empty and only the time suffix is
                            // shown.
                            time_tv.setText(value + "天");
                            String startTime = start_time_tv.getText().toString();
                            if(!TextUtils.isEmpty(startTime)){
                                String endTime = "";
                                try {
                                    Date date = DateUtils.addDays(startTime, Integer.parseInt(value));
                                    endTime = DateUtils.formatDate(date, "yyyy-MM-dd");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                end_time_tv.setText(endTime + " 09:00:00");
                            }
                        }
                    }).show();
                }
                break;
            case R.id.ll_start_time:

                // Same guard as the duration picker, using the start label that
                // notifyReadPlayTimeAndDays fills.
                if (TextUtils.isEmpty(start_time_tv.getText().toString())) {
                    showToast("请选择班级");
                    return;
                }
                // mStartTime is set in the same callback as the start label, so this holds once
                // defaults have loaded.
                if(mStartTime != null){
                    BookPlanDateDialog planDateDialog = new BookPlanDateDialog(mContext,mStartTime, "", new ArrangeFragment.OnValueSelectedListener() {
                        @Override
                        public void onValueSelected(String value) {
                            // The picked date gets a fixed 09:00:00 time, and the end date is
                            // recomputed from the new start and the current duration.
                            start_time_tv.setText(value + " 09:00:00");
                            String daysText = time_tv.getText().toString();
                            // Strips the "天" suffix; a label shorter than two characters reaches
                            // parseInt unchanged, and a parse failure leaves endTime empty.
                            if(daysText != null && daysText.length() >= 2){
                                daysText = daysText.substring(0, daysText.length() -1);
                            }
                            String endTime = "";
                            try {
                                Date date = DateUtils.addDays(start_time_tv.getText().toString(), Integer.parseInt(daysText));
                                endTime = DateUtils.formatDate(date, "yyyy-MM-dd");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            end_time_tv.setText(endTime + " 09:00:00");
                        }
                    });
                    planDateDialog.show();
                }
                break;
            // Each resource tile logs a click event and opens its page with the book fields stored
            // by showViewDetails; the score fields travel as strings.
            case R.id.ll_ebook://电子书
            {
                EventLogger.recordEvent("WholeBookDetailPage_EBook_Click_From_V1_5_0");
                intent = new Intent(mContext, CoreReadActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bookId", bookId);
                bundle.putString("bookName", bookName);
                bundle.putString("picUrl", picUrl);
                bundle.putString("author", author);
                bundle.putString("scoreCount", "" + scoreCount);
                bundle.putString("categoryNames", categoryNames);
                bundle.putString("gradeNames", gradeNames);
                bundle.putString("bookAvagScore", "" + bookAvagScore);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
            break;
            case R.id.ll_sound://有声书
            {
                EventLogger.recordEvent("WholeBookDetailPage_SoundBook_Click_From_V1_5_0");
                Bundle bundle = new Bundle();
                bundle.putString("bookId", bookId);
                bundle.putString("picUrl", picUrl);
                bundle.putString("bookName", bookName);
                bundle.putString("author", author);
                bundle.putString("scoreCount", "" + scoreCount);
                bundle.putString("categoryNames", categoryNames);
                bundle.putString("gradeNames", gradeNames);
                bundle.putString("bookAvagScore", "" + bookAvagScore);
                gotoActivity(AudioPlayerActivity.class, bundle);
            }
            break;
            case R.id.ll_mind://思维导图
            {
                EventLogger.recordEvent("WholeBookDetailPage_MindMap_Click_From_V1_5_0");
                Bundle bundle = new Bundle();
                bundle.putString("bookId", bookId);
                bundle.putString("bookName", bookName);
                gotoActivity(BookMapListActivity.class, bundle);
            }
            break;
            case R.id.ll_quwei: //趣味导读
            {
                EventLogger.recordEvent("WholeBookDetailPage_Guide_Click_From_V1_5_0");
                Bundle bundle = new Bundle();
                bundle.putString("bookId", bookId);
                bundle.putString("picUrl", picUrl);
                bundle.putString("bookName", bookName);
                bundle.putString("author", author);
                gotoActivity(IntroductionActivity.class, bundle);
            }
            break;
            case R.id.ll_round://闯关卡
            {

                // The challenge tile opens a web page built from the API base URL and passes no
                // book id.
                EventLogger.recordEvent("WholeBookDetailPage_Round_Click_From_V1_5_0");
                Bundle bundle = new Bundle();
                bundle.putString("url", TeacherUtils.apiUrl("t/guideAct/showRound"));
                gotoActivity(WebViewActivity.class, bundle);
            }
            break;
            case R.id.recommendStudentTv:
                // The label doubles as the button's mode: showReadPlan sets this exact text when a
                // plan can be created, and any other text is the subscribe mode set by
                // showSubscribeStatus.
                if ("一键加入班级阅读计划".equals(recommendStudentTv.getText().toString())) {
                    showArrangeClass();
                    AnalyticsTracker.trackCourseDetailCreatePlanClick();
                } else {
                    mPresenter.toggleSubscription(bookId);
                }
                break;
            case R.id.tv_check_winter://选入假期阅读
                // Each toggle updates the look, shows a toast and clears oldBookName, so the note
                // about a replaced book appears only on the first selection.
                if(winterCheck){
                    winterCheck = false;
                    checkWinter();
                    toast("已取消选入");
                    oldBookName = "";
                }else {
                    winterCheck = true;
                    checkWinter();
                    if(TextUtils.isEmpty(oldBookName)) {
                        toast("已选入");
                    }else {
                        toast("已选入\n同时已取消选入《" + oldBookName + "》");
                        oldBookName = "";
                    }
                }
                // mBundle is non-null here because isFromWinter is only set while reading it. The
                // result Intent is created and handed to setResult on the first toggle;
                // changeCheck then records whether the state differs from the value passed in,
                // e.g. starting true and toggling twice gives false.
                if(isFromWinter){
                    if(result_data == null) {
                        result_data = new Intent();
                        setResult(Activity.RESULT_OK, result_data);
                    }
                    result_data.putExtra("changeCheck",winterCheck != mBundle.getBoolean("winterCheck"));
                }
                break;
            case R.id.tv_guide_read:
                EventLogger.recordEvent("AllBook_GuideRead_Click");
                // Both teaching buttons require two entries so that indices 0 and 1 are valid; the
                // guide button uses entry 0.
                if(!ListUtils.isEmpty(bookTeachingList) && bookTeachingList.size() >= 2) {
                    BooksDetaisEntity.TeachingListBean bean = bookTeachingList.get(0);
                    Bundle bundle = new Bundle();
                    bundle.putString("bagId",""+bean.getTeachingDesignId());
                    bundle.putString("from","bookresource");
                    bundle.putString("bookName", ""+bookName);
                    bundle.putString("resourceType", "阅读导读课");
                    gotoActivity(TeachingPlanActivity.class, bundle);
                }
                break;
            case R.id.tv_report_read:
                EventLogger.recordEvent("AllBook_ReportRead_Click");
                // The report button uses entry 1 under the same two-entry guard.
                if(!ListUtils.isEmpty(bookTeachingList) && bookTeachingList.size() >= 2) {
                    BooksDetaisEntity.TeachingListBean bean = bookTeachingList.get(1);
                    Bundle bundle = new Bundle();
                    bundle.putString("bagId",""+bean.getTeachingDesignId());
                    bundle.putString("from","bookresource");
                    bundle.putString("bookName", ""+bookName);
                    bundle.putString("resourceType", "阅读汇报课");
                    gotoActivity(TeachingPlanActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Joins the picked classes' ids and names with commas, trims the trailing comma and asks the
     * presenter for plan defaults for those classes; e.g. ids 3 and 7 give "3,7". An empty pick
     * restores the placeholder and requests nothing.
     */
    @Override
    public void chooseClassList(List<ClassInfoEntity> values) {
        StringBuffer sb = new StringBuffer();
        StringBuffer namesb = new StringBuffer();
        for (ClassInfoEntity classInfoEntity : values) {
            sb.append(classInfoEntity.getId());
            sb.append(",");

            namesb.append(classInfoEntity.getName());
            namesb.append(",");
        }
        if (TextUtils.isEmpty(sb)) {
            showToast("请选择班级");
            class_name_tv.setText("选择班级");
        } else {
            String idStr = sb.toString();
            // After the loop a non-empty buffer always ends with one comma, which is cut here.
            if (idStr.contains(",") && idStr.length() >= 1) {
                idStr = idStr.substring(0, idStr.length() - 1);
            }
            String nameStr = namesb.toString();
            if (nameStr.contains(",") && nameStr.length() >= 1) {
                nameStr = nameStr.substring(0, nameStr.length() - 1);
            }
            class_name_tv.setText(nameStr);
            mClassId = idStr;
            mPresenter.createReadPlan(idStr, getBookId());
        }
    }

    @Override
    public void showLoading() {
        toggleShowLoading();
    }

    @Override
    public void dissLoading() {
        toggleRestore();
    }

    @Override
    public void toast(String msg) {
        super.toast(msg);
    }

    public String getClassId() {
        return classId;
    }

    @Override
    public String getBookId() {
        return bookId;
    }


    /**
     * Returns the itemId extra: empty when there are no extras, null when the extras lack the key.
     */
    @Override
    public String itemId() {
        String itemId = "";
        if (mBundle != null) {
            itemId = mBundle.getString("itemId");
        }
        return itemId;
    }

    /**
     * Fills the page from the detail response; apart from showing the bottom bar, nothing happens
     * when bookinfo is null. The bottom button stays unclickable until showReadPlan or
     * showSubscribeStatus enables it.
     */
    @Override
    public void showViewDetails(final BooksDetaisEntity result) {
        bottomLl.setVisibility(View.VISIBLE);
        recommendStudentTv.setClickable(false);
        ActivityDetailEntity resultData = result.getBookinfo();
        if (result.getBookinfo() != null) {
            forbidSetQuestions = resultData.getForbidSetQuestions();
            bookTeachingList = result.getTeachingList();
            // The teaching section appears only with at least two designs, matching the guards in
            // the click handler.
            if(!ListUtils.isEmpty(bookTeachingList) && bookTeachingList.size() >= 2){
                llStudyDesign.setVisibility(View.VISIBLE);
                tv_guide_read.setText(bookTeachingList.get(0).getTeachingDesignName());
                tv_report_read.setText(bookTeachingList.get(1).getTeachingDesignName());
            }
            ymlToolbar.setTitle(resultData.getBookName());
            // These fields are reused later by the click handlers and the recommend dialog.
            picUrl = resultData.getPicUrl();
            bookName = resultData.getBookName();
            author = resultData.getAuthor();
            summary = resultData.getSummary();
            scoreCount = resultData.getScoreCount();
            categoryNames = resultData.getCategoryNames();
            gradeNames = resultData.getGradeNames();
            bookAvagScore = resultData.getBookAvagScore();

            if (!TextUtils.isEmpty(summary)) {
                bookContentTv.setText(Html.fromHtml(summary));
            }

            ImageLoader.load(mContext, picUrl, pic_iv);
            bookNameTv.setText(bookName);
            authorNameTv.setText(String.format(getString(R.string.author), resultData.getAuthor()));
            if (!TextUtils.isEmpty(bookAvagScore + "")) {
                // The bar receives half of the average score, e.g. 8.4 becomes 4.2, while the text
                // shows the raw score.
                ratingbar.setRating(Float.valueOf(bookAvagScore) / 2);
                tv_score.setText(bookAvagScore + "");
                tv_peoples.setText("(" + scoreCount + "人评)");
            } else {
                ratingbar.setRating(0);
                tv_score.setText("0");
                tv_peoples.setText("(" + scoreCount + "人评)");
            }
            String recommends = result.getRecommends();
            if (!TextUtils.isEmpty(recommends)) {
                // Tags arrive as one comma-separated string; empty pieces are skipped, and the
                // container is cleared first so a repeated call does not duplicate tags.
                String[] strings = recommends.split(",");
                ll_tap_container.removeAllViews();
                for (String string : strings) {
                    if (!TextUtils.isEmpty(string)) {
                        TextView textView = (TextView) View.inflate(mContext, R.layout.item_bookinfo_tap, null);
                        textView.setText(string);
                        ll_tap_container.addView(textView);
                        // The tag is inflated without a parent, so its LinearLayout params exist
                        // only after addView; the right margin is set afterwards.
                        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                        linearLayoutParams.rightMargin = ScreenUtils.dip2px(mContext, 5.0F);
                        textView.setLayoutParams(linearLayoutParams);
                    }
                }
            }
            //显示短描述
            if (TextUtils.isEmpty(resultData.getShortSummary())) {
                tv_short_summary.setVisibility(View.GONE);
            } else {
                tv_short_summary.setVisibility(View.VISIBLE);
                tv_short_summary.setText(resultData.getShortSummary());
            }
            //字数相关布局
            if (resultData.getWordCount() <= 0) {
                ll_bookinfo_zishu.setVisibility(View.GONE);
            } else {
                ll_bookinfo_zishu.setVisibility(View.VISIBLE);
                // Word count rounds up to whole thousands: 12345 shows 13千字, 12000 shows 12千字.
                if (resultData.getWordCount() % 1000 != 0) {
                    tv_bookinfo_zishu.setText(((resultData.getWordCount() / 1000) + 1) + "千字");
                } else {
                    tv_bookinfo_zishu.setText((resultData.getWordCount() / 1000) + "千字");
                }
            }
            //章节相关布局
            if (resultData.getChapterCount() <= 0) {
                ll_bookinfo_zhangjie.setVisibility(View.GONE);
            } else {
                ll_bookinfo_zhangjie.setVisibility(View.VISIBLE);
                tv_bookinfo_zhangjie.setText(resultData.getChapterCount() + "章");
            }
            //年级相关布局
            if (TextUtils.isEmpty(resultData.getGradeNames())) {
                ll_bookinfo_nianji.setVisibility(View.GONE);
            } else {
                ll_bookinfo_nianji.setVisibility(View.VISIBLE);
                tv_bookinfo_nianji.setText(resultData.getGradeNames());
            }

            // The listener reads hasQuestion from the response captured here: 1 opens the chapter
            // list with sensorBundle, otherwise a dialog shows the cover and name. sensorBundle is
            // filled further down this method, so it holds its values by the time a tap happens.
            arrangeToTalBookTV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    EventLogger.recordEvent("Homework_Assign_AllBookDetail_Click");
                    if (1 == result.getHasQuestion()) {
                        gotoFragmentActivity(TotalBookChapterListFragment.class.getName(), sensorBundle);
                    } else {
                        OutQuestionDialog dlg = new OutQuestionDialog(mContext, picUrl, bookName, null);
                        dlg.show();
                    }
                }
            });

            // A start time later than today means resources are not on shelf yet: the date is
            // shown as month and day and the resource section is hidden.
            if (!TextUtils.isEmpty(resultData.getStartTime()) && DateUtils.isBefore(DateUtils.today(), resultData.getStartTime())) {
                ll_no_resource.setVisibility(View.VISIBLE);
                String today = resultData.getStartTime();
                long time = DateUtils.parseTime(today, "yyyy-MM-dd HH:mm:ss");
                tv_start_date.setText(DateUtils.formatMillis(time, "MM月dd日") + "上架配套资源");
                //资源布局隐藏
                ll_have_resource.setVisibility(View.GONE);

                nobook_tips.setVisibility(View.VISIBLE);
            } else {
                //没有任何学生资源时，隐藏资源布局
                if ((!resultData.isHasEbook()) && (!resultData.isHasGuide()) && (!resultData.isHasMind()) && (resultData.getSoundCount() <= 0) && (resultData.getRoundCount() <= 0)) {
                    ll_student_resource.setVisibility(View.GONE);
                    bookContentTv.setMaxLines(Integer.MAX_VALUE);
                    nobook_tips.setVisibility(View.VISIBLE);
                } else {
                    // Remembers whether the ebook tile is shown, so the no-book tip appears only
                    // when neither ebook nor audio is available.
                    boolean isEBookVisiable = false;
                    if (resultData.isHasEbook()) {
                        isEBookVisiable = true;
                        ll_ebook.setVisibility(View.VISIBLE);
                        String str_ebook_sum = String.valueOf(resultData.getEbookChapterCount());
                        tv_ebook_sum.setText(str_ebook_sum);
                    }

                    // The audio tile needs both the flag and a nonzero count.
                    if (resultData.isHasSound() && resultData.getSoundCount() != 0) {
                        ll_sound.setVisibility(View.VISIBLE);
                        String str_sound_sum = String.valueOf(resultData.getSoundCount());
                        tv_sound_sum.setText(str_sound_sum);
                    } else if (!isEBookVisiable) {
                        nobook_tips.setVisibility(View.VISIBLE);
                    }
                    // Mind map and guide tiles follow their flags and show their counts.
                    if (resultData.isHasMind()) {
                        ll_mind.setVisibility(View.VISIBLE);
                        String str_mind_sum = String.valueOf(resultData.getMindCount());
                        tv_mind_sum.setText(str_mind_sum);
                    }

                    if (resultData.isHasGuide()) {
                        ll_quwei.setVisibility(View.VISIBLE);
                        String str_guide_sum = String.valueOf(resultData.getGuideCount());
                        tv_guide_sum.setText(str_guide_sum);
                    }

                    // The round tile shows only for a positive count.
                    if (resultData.getRoundCount() > 0) {
                        ll_round.setVisibility(View.VISIBLE);
                        String str_round_sum = String.valueOf(resultData.getRoundCount());
                        tv_round_sum.setText(str_round_sum);
                    }
                }
            }
            // EventLogger fields are built inside try, so a failure here cannot undo the UI already
            // set above. The local bookName hides the field of the same name.
            try {
                String bookTypes = resultData.getCategoryNames();
                String bookName = resultData.getBookName();
                String reporter = resultData.getAuthor();
                String recommendGrade = resultData.getGradeNames();
                String reviewNumber = resultData.getScoreCount() + "";
                String bookRating = resultData.getBookAvagScore() + "";
                String from = "消息";
                if (!TextUtils.isEmpty(bookForwardPath)) {
                    from = bookForwardPath;
                }
                // Example: ebook and mind map only give "电子书;思维导图;"; the round part adds "闯关关卡"
                // with no trailing semicolon.
                String endorsementResources = (resultData.isHasEbook() ? "电子书;" : "") + (resultData.isHasGuide() ? "导读;" : "") +
                        (resultData.isHasMind() ? "思维导图;" : "") + (resultData.isHasSound() ? "有声书;" : "") + (resultData.getRoundCount() == 0 ? "" : "闯关关卡");
                // "1" when the response has any teaching designs, "0" otherwise.
                String isTeacherRecommend = ListUtils.isEmpty(result.getTeachingList()) ? "0" : "1";
                AnalyticsTracker.trackArrangeJob(bookId, bookTypes, bookName, resultData.getRecommendName(), from, reporter, recommendGrade, reviewNumber, bookRating, endorsementResources, isTeacherRecommend);
                sensorBundle.putString("bookId", bookId);
                sensorBundle.putString("bookTypes", bookTypes);
                sensorBundle.putString("bookName", bookName);
                sensorBundle.putString("reporter", reporter);
                sensorBundle.putString("recommendGrade", recommendGrade);
                sensorBundle.putString("reviewNumber", reviewNumber);
                sensorBundle.putString("bookRating", bookRating);
                sensorBundle.putString("bookForwardPath", from);
                sensorBundle.putString("studentEndorsementResources", endorsementResources);
                sensorBundle.putString("teacherEndorsementResources", isTeacherRecommend);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showDialogLoading() {
        showLoadingDialog();
    }

    @Override
    public void dissDialogLoading() {
        dismissLoadingDialog();
    }


    //图书推荐
    public void showRecommendSuccessDialog(final TotalBookShareResults resultData) {
        // Builds the share dialog after a recommendation: a book header with its score row hidden
        // and a summary scroll view capped at 80dp. The cover comes from the picUrl stored by
        // showViewDetails, while name, author, summary and share link come from resultData.
        EventLogger.recordEvent("Homework_Assign_AllBook_Recommend_Confirm_Click");
        View bookInfo = View.inflate(mContext, R.layout.book_info, null);
        ImageView imageView = bookInfo.findViewById(R.id.pic_iv);
        TextView bookNameTv = bookInfo.findViewById(R.id.book_name_tv);
        TextView authorNameTv = bookInfo.findViewById(R.id.author_name_tv);
        View scoreLl = bookInfo.findViewById(R.id.scoreLl);
        ImageLoader.loadDefault(this, picUrl, imageView);
        bookNameTv.setText(resultData.getData().getBookName());
        authorNameTv.setText(String.format(getString(R.string.author), resultData.getData().getAuthor()));
        scoreLl.setVisibility(View.GONE);

        View bookContent = View.inflate(mContext, R.layout.book_content, null);
        ((CustomMaxHeightScrollView) bookContent.findViewById(com.elrira.library.R.id.scrollView)).setMaxHeight(DensityUtils.dp2px(mContext, 80.0F));
        ((TextView) bookContent.findViewById(R.id.contentTv)).setText(resultData.getData().getSummary());

        ArrangeSubmitSuccessDialog arrangeSubmitSuccessDialog = new ArrangeSubmitSuccessDialog.ArrangeSubmitSuccessDialogBuilder(mContext)
                .withTitle1(getString(R.string.recommendTaskTitle))
                .withTitle2(getString(R.string.recommendBook))
                .withShareDesc(getString(R.string.bookDes))
                .withShareSubtitle(getString(R.string.bookShare))
                .withBigTitle("请各位家长监督学生阅读推荐书籍")
                .withShareTitle("推荐学生阅读《" + resultData.getData().getBookName() + "》，请家长监督")
                .withSharePath(resultData.getData().getShareUrl())
                .withContent1View(bookInfo)
                .withContent2View(bookContent)
                .build();
        arrangeSubmitSuccessDialog.show();
    }

    public Bundle getSensorBundle() {
        return sensorBundle;
    }

    /**
     * Shows the suggested days, hides the advice block when all four info rows are gone, and
     * enables one-click arranging when ifReadPlan is 1. The row check reads visibilities set in
     * showViewDetails, so it reflects them only after the details are shown; other ifReadPlan
     * values leave the button unchanged.
     */
    @Override
    public void showReadPlan(IfReadPlanResult.Stub stub) {
        if (stub.getDays() <= 0) {
            ll_bookinfo_tianshu.setVisibility(View.GONE);
        } else {
            ll_bookinfo_tianshu.setVisibility(View.VISIBLE);
            tv_bookinfo_tianshu.setText(stub.getDays() + "天");
            days = stub.getDays();
        }
        if (View.GONE == ll_bookinfo_tianshu.getVisibility() && View.GONE == ll_bookinfo_nianji.getVisibility() && View.GONE == ll_bookinfo_zhangjie.getVisibility() && View.GONE == ll_bookinfo_zishu.getVisibility()) {
            ll_readplan_advise.setVisibility(View.GONE);
        } else {
            ll_readplan_advise.setVisibility(View.VISIBLE);
        }
        if (stub.getIfReadPlan() == 1) {
            recommendStudentTv.setText("一键加入班级阅读计划");
            recommendStudentTv.setBackgroundResource(R.drawable.shape_blue50b5ff_corner26);
            recommendStudentTv.setClickable(true);
        }
    }

    @Override
    public void showSubscribeStatus(SubscribeStatusResult.Stub stub) {
        // Status 1 means subscribed: grey and unclickable. Any other value offers subscription,
        // and the tap then goes to toggleSubscription because the label differs from the arrange
        // text.
        if (stub.getStatus() == 1) {
            recommendStudentTv.setText("已订阅");
            recommendStudentTv.setBackgroundResource(R.drawable.shape_gray_d8d8d8_25corner);
            recommendStudentTv.setClickable(false);
        } else {
            recommendStudentTv.setText("暂无资源，点击订阅");
            recommendStudentTv.setBackgroundResource(R.drawable.shape_blue50b5ff_corner26);
            recommendStudentTv.setClickable(true);
        }
    }

    /**
     * Marks the button as subscribed after a subscribe action, with the same look as status 1.
     */
    @Override
    public void notifySubscribeStatus() {
        recommendStudentTv.setText("已订阅");
        recommendStudentTv.setBackgroundResource(R.drawable.shape_gray_d8d8d8_25corner);
        recommendStudentTv.setClickable(false);
    }

    /**
     * Fills the plan form with the presenter's defaults and stores the picker bounds and the base
     * start date. The end date starts as now, so a failing date parse still prints a date;
     * otherwise it is start plus duration, shown with a fixed 09:00:00 time.
     */
    @Override
    public void notifyReadPlayTimeAndDays(PreCreateReadPlanResult.Stub stub) {
        start_time_tv.setText(stub.getStartDate());
        time_tv.setText(stub.getPlanDuration() + "天");
        Date date = DateUtils.now();
        try {
            date = DateUtils.addDays(stub.getStartDate(), stub.getPlanDuration());
        } catch (Exception e) {
            e.printStackTrace();
        }
        end_time_tv.setText(DateUtils.formatDate(date, "yyyy-MM-dd 09:00:00"));

        if (TextUtils.isEmpty(stub.getSuggestion())) {
            bookDesTv.setVisibility(View.GONE);
        } else {
            bookDesTv.setVisibility(View.VISIBLE);
            bookDesTv.setText(stub.getSuggestion());
        }
        mMaxTime = stub.getMaxDuration();
        mMinTime = stub.getMinDuration();
        mStartTime = stub.getStartDate();

    }

    @Override
    public void showCreateReadPlan(CreateReadPlanResult.Stub stub) {
        // The form is cleared before the success dialog opens, so another plan needs a fresh class
        // pick.
        resetRLContainer();
        showCreatePlanSuccess(stub);
    }

    /**
     * Hides the form and empties every value the click guards check, so the duration and date
     * pickers refuse to open until new defaults arrive.
     */
    private void resetRLContainer() {
        rl_arrange_container.setVisibility(View.GONE);
        mClassId = "";
        class_name_tv.setText("选择班级");
        start_time_tv.setText("");
        time_tv.setText("");
        end_time_tv.setText("");
        bookDesTv.setText("");
        bookDesTv.setVisibility(View.GONE);
    }

    /**
     * Uses only the first created entry for analytics and the dialog, reporting the number of
     * entries and "1" when its duration equals the suggested days. An empty list shows nothing,
     * and the dialog action closes the page.
     */
    private void showCreatePlanSuccess(CreateReadPlanResult.Stub stub) {
        List<CreateReadPlanResult.CreateReadPlanEntity> createReadPlanEntityList = stub.getList();
        if (!ListUtils.isEmpty(createReadPlanEntityList)) {
            CreateReadPlanResult.CreateReadPlanEntity firstEntity = createReadPlanEntityList.get(0);
            AnalyticsTracker.trackCourseDetailCreateSuccess(String.valueOf(firstEntity.getBookId())
                    , categoryNames
                    , firstEntity.getBookName()
                    , bookForwardPath
                    , String.valueOf(createReadPlanEntityList.size())
                    , String.valueOf(firstEntity.getChapterCount())
                    , String.valueOf(firstEntity.getCheckPotCount())
                    , String.valueOf(days)
                    , String.valueOf(firstEntity.getPlanDuration())
                    , days == firstEntity.getPlanDuration() ? "1" : "0");
            new ArrangeCreateSuccessDialog.Builder(mContext)
                    .setCoverUrl(firstEntity.getBookPicUrl())
                    .setAuthor(firstEntity.getBookAuthor())
                    .setBookName(firstEntity.getBookName())
                    .setCount(String.valueOf(firstEntity.getBookWordCountStr()))
                    .setChapter(String.valueOf(firstEntity.getChapterCount()))
                    .setTime(String.valueOf(firstEntity.getPlanDuration()))
                    .setPlanTime(firstEntity.getStartTime())
                    .setListener(new ArrangeCreateSuccessDialog.OnActionListener() {
                        @Override
                        public void onAction() {
                            finish();
                        }
                    })
                    .setShareContent("新的阅读计划已创建，请家长监督")
                    .setShareImage("请提醒孩子完成各阶段阅读后在app中进行打卡")
                    .setShareUrl(stub.getShareUrl())
                    .build()
                    .show();
        }
    }

    /**
     * Opens the arrange form; its values arrive only after a class is picked.
     */
    private void showArrangeClass() {
        rl_arrange_container.setVisibility(View.VISIBLE);
    }


    /**
     * Hides the bottom bar and offers a retry that reloads the plan data through the presenter.
     */
    @Override
    public void showNetError() {
        bottomLl.setVisibility(View.GONE);
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.loadReadPlan();
            }
        });
    }

    /**
     * Page title reported to analytics for this screen.
     */
    @Override
    public String setDefinedSensorTitle() {
        return "图书详情";
    }
}
