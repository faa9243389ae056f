/*
 * Drives a home screen for theme study: it binds many views, asks the presenter to load or refresh
 * page data, and spreads each MainPageEntity it receives in bindData across the banner, reward
 * quiz, top course card, resource list, course grid, catch-top block and function menu. The data
 * that bindData stores in fields (banners, quiz, top course, book URL, unfinished-course flag,
 * timestamp) is read later by the click handlers, so a click before the first bind sees the field
 * defaults. Clicks either open activities or call the presenter, whose results come back through
 * updateState, switchToClassFragment and gotoThemeWork. A local broadcast receiver is registered
 * in initViewsAndEvents and unregistered in onDestroy, and it triggers a reload whenever an
 * order-state broadcast arrives.
 */
package app.teacher.code.modules.subjectstudy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.AllGradeAndChapterEntity;
import app.teacher.code.datasource.entity.BannerListBean;
import app.teacher.code.datasource.entity.LivingInfoEntity;
import app.teacher.code.datasource.entity.MainPageEntity;
import app.teacher.code.datasource.entity.MenuListEntity;
import app.teacher.code.datasource.entity.ThemeClassListEntity;
import app.teacher.code.modules.arrangehw.ChineseThemeFragment;
import app.teacher.code.modules.checkwork.CheckListNewActivity;
import app.teacher.code.modules.lessonresource.ChooseHwContentPresenter;
import app.teacher.code.modules.lessonresource.MainPageContract;
import app.teacher.code.modules.lessonresource.TeachingPlanActivity;
import app.teacher.code.modules.mine.MineCongshuActivity;
import app.teacher.code.modules.subjectstudy.catchtop.CatchTopActivity;
import app.teacher.code.modules.subjectstudy.config.CommonUtils;
import app.teacher.code.modules.subjectstudy.convenientbanner.ConvenientBanner;
import app.teacher.code.modules.subjectstudy.convenientbanner.LocalImageHolderView;
import app.teacher.code.modules.subjectstudy.convenientbanner.holder.Holder;
import app.teacher.code.modules.subjectstudy.convenientbanner.holder.HolderCreator;
import app.teacher.code.modules.subjectstudy.convenientbanner.indicator.ItemClickListener;
import app.teacher.code.modules.subjectstudy.dailyreward.AllRewardActivity;
import app.teacher.code.modules.subjectstudy.dailyreward.DaylyRewardActivity;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.datasource.entity.NowAnswerBean;
import app.teacher.code.modules.subjectstudy.dialog.ActivityImageDialog;
import app.teacher.code.modules.subjectstudy.dialog.ChosseThemeGradeAndUnit;
import app.teacher.code.modules.subjectstudy.onlinecource.OnlineResourceActivity;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.modules.subjectstudy.view.MyGridView;
import app.teacher.code.modules.subjectstudy.view.ScrollTopScrollView;
import app.teacher.code.view.MyRecycleView;
import app.teacher.code.view.ptr.PtrRiceFrameLayout;
import app.teacher.code.view.roundImage.RoundedImageView;

import butterknife.BindView;
import butterknife.OnClick;

import rennelix.activity.LoginJumpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DateUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.ListUtils;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.library.utils.StatusBarUtils;
import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ThemeStudyFragment3 extends BaseTeacherFragment<MainPageContract.MainPageContractPresenter> implements MainPageContract.MainPageContractView, ItemClickListener {
    /**
     * Set to true only when a pull-to-refresh begins and never set back to false in this class;
     * isFefresh exposes it.
     */
    private boolean isRefresh = false;
    /**
     * Tracking labels indexed by entry point: 0 class picker, 1 top course, 2 release, 3 check, 4
     * integration, 5 online course, 6 book subscribe, 7 reward, 8 catch-top, 9 banner, 10 resource
     * list item, 11 course grid item, so the array needs all twelve slots.
     */
    private static final String[] moduleNames = {
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };

    /**
     * Pull-to-refresh container; bindData and showNetError both call refreshComplete on it so the
     * pull animation stops whether the load succeeds or fails.
     */
    @BindView(R.id.ptrRiceFrameLayout)
    PtrRiceFrameLayout ptrRiceFrameLayout;

    @BindView(R.id.iv_release)
    ImageView ivRelease;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.iv_6)
    ImageView iv6;
    @BindView(R.id.moreTv)
    TextView moreTv;
    @BindView(R.id.moreTv1)
    TextView moreTv1;
    @BindView(R.id.moreTv3)
    TextView moreTv3;
    @BindView(R.id.moreTv4)
    TextView moreTv4;
    @BindView(R.id.moreTv_reward)
    TextView moreTvReward;


    @BindView(R.id.class_ll)
    RelativeLayout classLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.theme_tv)
    TextView themeTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.from_to_time_tv)
    TextView fromToTimeTv;     //时间段
    @BindView(R.id.flag)
    View flag;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.homePb)
    ProgressBar homePb;
    @BindView(R.id.view)
    View view;

    /**
     * Bound through the library's R class rather than the app's; bindData scrolls it back to the
     * top after each rebind.
     */
    @BindView(com.elrira.library.R.id.scrollView)
    ScrollTopScrollView scrollView;

    @BindView(R.id.content_tv2)
    TextView contentTv2;
    @BindView(R.id.theme_tv2)
    TextView themeTv2;
    @BindView(R.id.flag1)
    View flag1;
    @BindView(R.id.flag3)
    View flag3;
    @BindView(R.id.flag4)
    View flag4;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;
    @BindView(R.id.grade_class_tv)
    TextView gradeClassTv;
    @BindView(R.id.message_red_point_v)
    TextView messageRedPointV;


    @BindView(R.id.ll_recommend_resource)
    LinearLayout llRecommendResource;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_check_work)
    TextView tvCheckWork;
    @BindView(R.id.tv_integeration)
    TextView tvIntegeration;
    @BindView(R.id.tv_online_course)
    TextView tvOnlineCourse;
    @BindView(R.id.tv_book_subscribe)
    TextView tvBookSubscribe;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    /**
     * New-badge images paired with menu codes in bindFunctionsButton: iv_new1 with 101, iv_new2
     * with 106, iv_new3 with 102, iv_new4 with 103, iv_new5 with 104, iv_new6 with 105.
     */
    @BindView(R.id.iv_new1)
    ImageView iv_new1;
    @BindView(R.id.iv_new2)
    ImageView iv_new2;
    @BindView(R.id.iv_new3)
    ImageView iv_new3;
    @BindView(R.id.iv_new4)
    ImageView iv_new4;
    @BindView(R.id.iv_new5)
    ImageView iv_new5;
    @BindView(R.id.iv_new6)
    ImageView iv_new6;
    @BindView(R.id.tv_question_count)
    TextView tv_question_count;
    @BindView(R.id.tv_activity_name)
    TextView tv_activity_name;

    @BindView(R.id.vStatus)
    View vStatus;

    /**
     * Wall-clock time at which bindData last received data; recommentLiving compares the course
     * times against this value rather than the current time, so the button state reflects when the
     * data arrived.
     */
    private long curStamp;
    /**
     * Adapter for the non-scrolling recommended resource list, refilled from
     * entity.getResourceList().
     */
    private SubjectClassAdapter subjectClassAdapter;

    @BindView(R.id.rl_nowork)
    RelativeLayout rlNowork;

    @BindView(R.id.rl_haswork)       //作业提醒以及作业情况
    RelativeLayout rlHaswork;
    // 首页课程
    @BindView(R.id.ll_quality_course)
    LinearLayout llQualityCourse;
    @BindView(R.id.myrecycleview_resource)
    MyRecycleView myrecycleviewResource;
    // 首页课程
    @BindView(R.id.gridViewResource)
    MyGridView gridViewResource;
    @BindView(R.id.tv_release_work)
    TextView tvReleaseWork;
    @BindView(R.id.tv_finished_count)    //作业完成情况
    TextView tvFinishedCount;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.banner_view)
    ConvenientBanner bannerView;

    @BindView(R.id.ll_living_recommend)
    LinearLayout llLivingRecommend;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Adapter for the course grid, filled from entity.getCourse(); its items are LivingInfoEntity.
     */
    private ThemeStudyAdapter themeStudyAdapter3;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R.id.tv_live_teacher_name)
    TextView tvLiveTeacherName;
    @BindView(R.id.tv_living_time)
    TextView tvLivingTime;
    @BindView(R.id.round_liveimg)
    RoundedImageView roundLiveimg;
    /**
     * Quiz from the last bind, or null when the entity had none; the reward click reads it for the
     * question id.
     */
    private MainPageEntity.AwardQuizBean awardQuizBean;
    @BindView(R.id.tv_awardNum)
    TextView tvAwardNum;   //奖品
    @BindView(R.id.tv_reward_title)
    TextView tvRewardTitle;
    @BindView(R.id.tv_join_people)
    TextView tvJoinPeople;            // 参与人数
    @BindView(R.id.rl_reward)
    RelativeLayout rlReward;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_catch_top)
    LinearLayout ll_catch_top;

    /**
     * Course shown in the top card; updateState changes its reservation flag and count in place so
     * the card stays consistent without a reload.
     */
    private MainPageEntity.TopCourseBean topCourseBean;

    //图标
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.rl_integeration)
    RelativeLayout rlIntegeration;
    @BindView(R.id.rl_live)
    RelativeLayout rlLive;                         //排课信息板块

    @BindView(R.id.rl_release)
    RelativeLayout rlRelease;                    //发布作业
    @BindView(R.id.rl_recent_work)
    RelativeLayout rlRecentWork;
    @BindView(R.id.rl_online_course)
    RelativeLayout rlOnlineCourse;

    @BindView(R.id.rl_book_subscribe)
    RelativeLayout rlBookSubscribe;
    @BindView(R.id.rl_drawtopic)
    RelativeLayout rlDrawtopic;


    /**
     * Listens for the local "refresh_order_state" action; kept in a field so onDestroy can
     * unregister the same instance.
     */
    private ThemeStudyFragment3.RefreshOrderReceiver refreshOrder;


    /**
     * 修改年级的广播标识
     */
    public static String BEIKE_CHANGEGRADE = "beike_changegrade";
    /**
     * Defaults to "1", so the online course button opens the living list until bindData supplies
     * the real flag.
     */
    private String hasUnfinishedCourse = "1";// 是否有未完成的课程安排（0、无 、1、有）
    /**
     * Empty until the first bind; both the integration tile and moreTv3 open this URL in a web
     * view.
     */
    private String oldCBookURL = "";
    /**
     * Same list handed to the banner in bannerData, so a banner position maps directly to an index
     * here.
     */
    private List<BannerListBean> bannerListBeans;


    /***
     * banner 点击
     */
    @Override
    public void onItemClick(int position) {
        // A null or empty list does nothing; otherwise position indexes the stored list, which
        // matches the pages given to setPages.
        if (!ListUtils.isEmpty(bannerListBeans)) {
            BannerListBean bannerListBean = bannerListBeans.get(position);
            // doneType is turned into a string before comparing, so the check works whatever
            // numeric or string type the getter returns; "103" means a web page with share data,
            // every other value goes through the app route helper.
            if (String.valueOf(bannerListBeans.get(position).getDoneType()).equals("103")) {
                if (bannerListBean != null) {
                    // 跳转到h5页面
                    if (bannerListBean.getUrl() == null) {
                        // Returning here also skips the tracking call below, so a web banner
                        // without a URL is not tracked.
                        return;
                    } else {
                        SubjectStudyPrefKeys.openWebViewPage(mContext, bannerListBean.getUrl(), bannerListBean.getShareUrl(), true, true, bannerListBean.getSharePic(), bannerListBean.getShareTitle(), bannerListBean.getShareTitle2());
                    }
                }
            } else {
                if (bannerListBean != null) {
                    // The context is cast to BaseTeacherActivity, so this branch needs the
                    // fragment to be hosted by that activity type or the cast throws
                    // ClassCastException.
                    TeacherUtils.openRoute("" + bannerListBean.getDoneType(), bannerListBean.getGoUrl(), bannerListBean.isNeedParam(),
                            bannerListBean.getParam(), (BaseTeacherActivity)mContext);
                }
            }
            // Tracking runs for both branches with label index 9, using the banner's name and id
            // turned into strings.
            ThemeEventTracker.trackThemeLearningContentClick(moduleNames[9], bannerListBeans.get(position).getName()+"", bannerListBeans.get(position).getId()+"");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_theme_main;
    }

    @Override
    protected View getLoadingTargetView() {
        // The root layout is returned as the target view for loading states.
        return ll_root;
    }

    @Override
    protected MainPageContract.MainPageContractPresenter createPresenter() {
        // The contract presenter is backed by ChooseHwContentPresenter.
        return new ChooseHwContentPresenter();
    }

    @Override
    protected void initViewsAndEvents() {
        // The status bar spacer colour depends on CommonUtils.hasGetpropOutput; its height is then
        // set to the real status bar height so content starts below the bar.
        if (CommonUtils.hasGetpropOutput()) {
            vStatus.setBackgroundColor(getResources().getColor(R.color.status_bar_color));
        } else {
            vStatus.setBackgroundColor(getResources().getColor(R.color.white));
        }
        vStatus.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getActivity());

        bannerView.requestFocus();
        int width = bannerView.getLayoutParams().height;
        bannerView.getLayoutParams().height = width;
        // Vertical scrolling is turned off so the list does not scroll on its own inside the outer
        // ScrollView and the page scrolls as one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //设置布局管理器
        myrecycleviewResource.setLayoutManager(linearLayoutManager);
        subjectClassAdapter = new SubjectClassAdapter(R.layout.item_subject_class_home);
        myrecycleviewResource.setAdapter(subjectClassAdapter);

        // Builds the extras for TeachingPlanActivity from the tapped resource; note the two
        // strings join the same parts in opposite order, e.g. classTitle "A" and classTypeName "B"
        // give a shareTitle ending in "AB" and a "name" of "BA".
        subjectClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (subjectClassAdapter.getData() != null) {
                    ThemeClassListEntity listEntity = subjectClassAdapter.getData().get(position);
                    String shareTitle = "语文主题学习实验备课资源— " + listEntity.getClassTitle() + listEntity.getClassTypeName();
                    String themeLessonPreparation = listEntity.getClassTypeName() + listEntity.getClassTitle();
                    Bundle bundle = new Bundle();
                    bundle.putString("bagId", "" + listEntity.getId());
                    bundle.putString("from", "subject");
                    bundle.putString("classTypeName", listEntity.getClassTypeName());
                    bundle.putString("classTitle", listEntity.getClassTitle());
                    bundle.putString("shareTitle", shareTitle);
                    bundle.putString("unitName", listEntity.getUnitName());
                    bundle.putString("gradeName", listEntity.getGradeName());
                    bundle.putString("shangxiaCeName", listEntity.getPeriodName());
                    // The key "themeLessonPreparation" receives an empty string, while the local
                    // variable of that name is stored under "name".
                    bundle.putString("themeLessonPreparation", "");
                    bundle.putString("name", themeLessonPreparation);
                    gotoActivity(TeachingPlanActivity.class, bundle);
                    ThemeEventTracker.trackThemeLearningContentClick(moduleNames[10], listEntity.getTbookName()+"", listEntity.getId()+"");

                }
            }
        });

        // Horizontal drags do not start a pull, so swiping the banner does not trigger a refresh.
        ptrRiceFrameLayout.disableWhenHorizontalMove(true);
        ptrRiceFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Marks that a pull refresh happened, then reloads with false; the network-error
                // retry uses true instead.
                isRefresh = true;
                mPresenter.refreshPage(false);
            }
        });

        themeStudyAdapter3 = new ThemeStudyAdapter(mContext);
        gridViewResource.setAdapter(themeStudyAdapter3);
        gridViewResource.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Grid items open LoginJumpActivity with isZb "2", while the top course card uses
                // "1" for the same target.
                LivingInfoEntity listEntity = themeStudyAdapter3.getItemAt(i);
                Bundle bundle = new Bundle();
                bundle.putString("isZb", "2");
                bundle.putString("courseId", "" + listEntity.getId());
                bundle.putString("themeCourseEntrance", "");
                bundle.putString("courseEndTime", listEntity.getEndTime());
                gotoActivity(LoginJumpActivity.class, bundle);
                ThemeEventTracker.trackThemeLearningContentClick(moduleNames[11], listEntity.getCourseName()+"", listEntity.getId()+"");
            }
        });
        // Registered on the local broadcast manager, so only broadcasts sent within this app
        // process reach RefreshOrderReceiver.
        refreshOrder = new RefreshOrderReceiver();
        LocalBroadcastManager.getInstance(mContext).registerReceiver(refreshOrder, new IntentFilter("refresh_order_state"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner auto-turns only while the fragment is resumed; the null checks cover calls
        // made when views are not bound.
        if (bannerView != null) {
            bannerView.startTurning();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerView != null) {
            bannerView.stopTurning();
        }
    }

    @Override
    public void showNetError() {
        // Stops the pull animation first, then shows the error view whose retry button reloads
        // through refreshPage(true).
        if (ptrRiceFrameLayout != null)
            ptrRiceFrameLayout.refreshComplete();
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.refreshPage(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViewsAndEvents so the receiver does not outlive the
        // fragment.
        if (refreshOrder != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(refreshOrder);
        }
    }

    /**
     * Shows the page spinner and reloads; bindData hides the spinner when the result arrives.
     */
    public void onRefresh() {//刷新
        homePb.setVisibility(View.VISIBLE);
        mPresenter.refreshPage(false);
    }

    @Override
    @OnClick({R.id.class_ll, R.id.moreTv1
            , R.id.moreTv, R.id.moreTv3, R.id.moreTv4, R.id.rl_check, R.id.rl_drawtopic,
            R.id.rl_online_course, R.id.rl_live, R.id.rl_integeration, R.id.rl_release, R.id.rl_book_subscribe, R.id.rl_reward,
            R.id.moreTv_reward, R.id.tv_order, R.id.ll_catch_top})
    public void onClick(View view) {
        // One handler for every id in the @OnClick list; each case either opens a screen or asks
        // the presenter to act, and most record a tracking event with their module label.
        switch (view.getId()) {
            case R.id.class_ll:
                // Asks the presenter for grade and unit data; the picker itself is shown from
                // switchToClassFragment.
                mPresenter.loadMainPage();
                // 埋点
                ThemeEventTracker.trackThemeLearningContentClick(moduleNames[0], "", "");
                break;
            case R.id.rl_check://检查作业
                Bundle bundle = new Bundle();
                // The entrance extra tells CheckListNewActivity where it was opened from; moreTv1
                // opens the same activity without it.
                bundle.putString("themeCheckHomeworkEntrance", "主题学习页检查入口");
                gotoActivity(CheckListNewActivity.class, bundle);
                ThemeEventTracker.trackThemeLearningContentClick(moduleNames[3], "", "");
                break;
            case R.id.rl_drawtopic:
                SubjectStudyPrefKeys.openIndexPage(mContext);
                break;
            case R.id.rl_live:
                // 排课埋点
                ThemeEventTracker.trackThemeLearningContentClick(moduleNames[1], topCourseBean.getCourseName()+"", topCourseBean.getId()+"");
                // The course page opens only when a top course was bound; isZb "1" marks the top
                // course entry as opposed to grid items.
                if (topCourseBean != null) {
                    Bundle courseBundle = new Bundle();
                    courseBundle.putString("isZb", "1");
                    courseBundle.putString("courseId", "" + topCourseBean.getId());
                    courseBundle.putString("themeCourseEntrance", "");
                    courseBundle.putString("courseEndTime", topCourseBean.getEndTime());
                    gotoActivity(LoginJumpActivity.class, courseBundle);
                }
                break;
            case R.id.rl_integeration:
                // Opens the stored book URL with share turned off; before any bind the URL is
                // empty.
                SubjectStudyPrefKeys.openWebViewPage(mContext, oldCBookURL, "", true, false, "", "", "");
                // 整合埋点
                ThemeEventTracker.trackThemeLearningContentClick(moduleNames[4], "", "");
                break;
            case R.id.rl_release:
                mPresenter.gotoThemeWorkPage();
                // 发布作业埋点
                ThemeEventTracker.trackThemeLearningContentClick(moduleNames[2], "", "");
                break;
            case R.id.rl_online_course:
                Bundle onlineCourseBundle = new Bundle();

                // "1" opens the living list, any other value (including null) opens playback.
                if ("1".equals(hasUnfinishedCourse)) {
                    onlineCourseBundle.putString("videoType", "living");
                } else {
                    onlineCourseBundle.putString("videoType", "playback");
                }
                gotoActivity(OnlineResourceActivity.class, onlineCourseBundle);
                ThemeEventTracker.trackThemeLearningContentClick(moduleNames[5], "", "");
                break;
            case R.id.moreTv1:        //作业提醒以及作业情况
                gotoActivity(CheckListNewActivity.class);
                break;
            case R.id.rl_book_subscribe:
                startActivity(new Intent(mContext, MineCongshuActivity.class));
                // 订阅丛书埋点
                ThemeEventTracker.trackThemeLearningContentClick(moduleNames[6], "", "");
                break;
            case R.id.moreTv_reward:
                gotoActivity(AllRewardActivity.class);
                break;
            case R.id.rl_reward:
                Bundle rewardBundle = new Bundle();
                // Without a bound quiz the bundle has no questionId.
                if (awardQuizBean != null) {
                    rewardBundle.putString("questionId", awardQuizBean.getId());
                }
                ThemeEventTracker.trackThemeLearningContentClick(moduleNames[7], awardQuizBean.getTitle()+"", awardQuizBean.getId());
                gotoActivity(DaylyRewardActivity.class, rewardBundle);
                break;
            case R.id.moreTv:
                Bundle livingBundle = new Bundle();
                livingBundle.putString("videoType", "living");
                gotoActivity(OnlineResourceActivity.class, livingBundle);
                break;
            case R.id.moreTv4:
                Bundle playbackBundle = new Bundle();
                playbackBundle.putString("videoType", "playback");
                gotoActivity(OnlineResourceActivity.class, playbackBundle);
                break;
            case R.id.moreTv3:
                SubjectStudyPrefKeys.openWebViewPage(mContext, oldCBookURL, "", true, false, "", "", "");
                break;
            case R.id.tv_order:
                //排课预约
                if (topCourseBean != null) {
                    // Both times are parsed with the same pattern as the card; a reservation can
                    // change only while the current time is before the start, isPredate 0 requests
                    // a reservation (false) and 1 a cancellation (true), and any other value does
                    // nothing; the outcome returns through updateState.
                    long startTime = DateUtils.toMillis(topCourseBean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                    long endTime = DateUtils.toMillis(topCourseBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                    long curTime = System.currentTimeMillis();
                    if (curTime < startTime && curTime < endTime) {
                        if (topCourseBean.getIsPredate() == 0) {
                            //预约
                            mPresenter.loadChapterData(App.getInstance().getUserInfo().getId(), "" + topCourseBean.getId(), false);
                        } else if (topCourseBean.getIsPredate() == 1) {
                            //取消预约
                            mPresenter.loadChapterData(App.getInstance().getUserInfo().getId(), "" + topCourseBean.getId(), true);
                        }
                    }
                }
                break;
            case R.id.ll_catch_top:
                ThemeEventTracker.trackThemeLearningContentClick(moduleNames[8], "", "");
                gotoActivity(CatchTopActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public String getBaseUnitId() {
        // Zero is treated as "no unit saved" and becomes an empty string; any other id becomes its
        // decimal text, e.g. 42 gives "42".
        return SubjectStudyPrefs.getThemeUnitId() == 0 ? "" : (SubjectStudyPrefs.getThemeUnitId() + "");
    }

    @Override
    public void bindData(MainPageEntity entity) {

        // Refresh and spinner are stopped before the null check, so both end even when the entity
        // is null.
        ptrRiceFrameLayout.refreshComplete();
        if (homePb.getVisibility() == View.VISIBLE) {
            homePb.setVisibility(View.GONE);
        }

        if (entity != null) {
            hasUnfinishedCourse = entity.getHasUnfinishedCourse();
            // curStamp must be set before recommentLiving runs, since that method compares course
            // times against it.
            curStamp = System.currentTimeMillis();
            // The list is stored before bannerData so onItemClick later indexes the same list the
            // banner shows.
            bannerListBeans = entity.getBannerList();
            bannerData(bannerListBeans);
            awardQuizBean = entity.getAwardQuiz();
            rewardData(awardQuizBean);
            topCourseBean = entity.getTopCourse();
            recommentLiving(topCourseBean);
            // An empty or null list only hides the section; the adapter keeps its previous items.
            if (ListUtils.isEmpty(entity.getResourceList())) {
                llRecommendResource.setVisibility(View.GONE);
            } else {
                llRecommendResource.setVisibility(View.VISIBLE);

                subjectClassAdapter.setNewData(entity.getResourceList());
            }


            // May show the splash dialog, depending on the per-banner interval kept in
            // SharedPrefs.
            showActivityDialog(entity.getTabSplashV2());

            if (ListUtils.isEmpty(entity.getCourse())) {
                llQualityCourse.setVisibility(View.GONE);
            } else {
                themeStudyAdapter3.setItems(entity.getCourse());
                llQualityCourse.setVisibility(View.VISIBLE);

            }

            // A null catch-top bean hides the block; otherwise processCatchTop fills its two text
            // views.
            if (entity.getMillionAnswer() == null) {
                ll_catch_top.setVisibility(View.GONE);
            } else {
                ll_catch_top.setVisibility(View.VISIBLE);
                processCatchTop(entity.getMillionAnswer());
            }



            // Menu tiles are hidden first and shown again per code, so a tile missing from this
            // list disappears.
            bindFunctionsButton(entity.getMenuList());


            scrollView.scrollTo(0, 0);

            // Stored last, so the integration and moreTv3 clicks use the URL from the most recent
            // bind.
            oldCBookURL = entity.getOldCBookURL();
        }
    }

    /**
     * Builds the highlighted summary line for the catch-top block and its title; each branch
     * replaces the empty SpannableString with one built from formatted text.
     */
    private void processCatchTop(NowAnswerBean bean) {
        String text = "";
        SpannableString spannableString = new SpannableString("");

        if ("".equals(bean.getUserDoStr())) {
            Date curDate = new Date();
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = null;
            try {
                endDate = df.parse(bean.getEndTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The remaining time is end time minus now in milliseconds, formatted by
            // CommonUtils.formatDurationShort and combined with the total price.
            String content = String.format("%s后结束，瓜分%s元!", CommonUtils.formatDurationShort(endDate.getTime() - curDate.getTime()), bean.getTotalPrice());
            spannableString = new SpannableString(content);
            int indexStart = content.indexOf("");
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color._F35751)), indexStart + 2, content.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(26, true), indexStart + 2, content.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            text = bean.getTitle();
        } else if ("".equals(bean.getUserDoStr())) {

            String content = String.format(DateUtils.formatDisplayTime(bean.getStartTime(), "") + "开始，瓜分%s元!", bean.getTotalPrice());
            spannableString = new SpannableString(content);
            int indexStart = content.indexOf("");
            int indexEnd = content.indexOf("");
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color._F35751)), indexStart + 1, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(26, true), indexStart + 1, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            text = bean.getTitle();
        } else {
            // Fallback branch: only the last two characters of the formatted text get the colour
            // and a 26 dip size (the true flag means dip), and the activity name is left as an
            // empty string.
            String content = String.format("答对%s道题，瓜分答题奖金", bean.getQuestionCount());
            spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color._F35751)), content.length() - 2, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(26, true), content.length() - 2, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_question_count.setText(spannableString);
        tv_activity_name.setText(text);
    }

    /**
     * Shows the top course card, or hides it for a null course; the order button takes one of four
     * states, with the disabled flag checked first and then the position of curStamp relative to
     * the course start and end.
     */
    private void recommentLiving(MainPageEntity.TopCourseBean topCourseBean) {
        if (topCourseBean != null) {
            llLivingRecommend.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(mContext, topCourseBean.getShowCover(), roundLiveimg, R.drawable.icon_living_placeholder, R.drawable.icon_living_placeholder);
            tvLiveTitle.setText(topCourseBean.getCourseName());
            tvLiveTeacherName.setText(topCourseBean.getMasterName());
            if (!TextUtils.isEmpty(topCourseBean.getStartTime())) {
                tvLivingTime.setText(DateUtils.formatDisplayTime(topCourseBean.getStartTime(), ""));
            }
            // Both times use the same pattern as the tv_order click, so the card and the click
            // agree on what counts as before the start.
            long startTime = DateUtils.toMillis(topCourseBean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            long endTime = DateUtils.toMillis(topCourseBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
            // A disabled course shows the viewer count on a grey button and is checked before any
            // time comparison.
            if (topCourseBean.getIsDisabled() == 1) {
                tvOrder.setText("");
                tvOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue_30corner_grey));
                tvOrderCount.setText(topCourseBean.getHtLiveuv() + "");
                tvOrder.setClickable(true);
            } else if (curStamp < startTime) {
                if (topCourseBean.getIsPredate() == 1) {
                    tvOrder.setText("");
                    tvOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue_30corner_grey));

                } else {
                    tvOrder.setText("");
                    tvOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue_30corner));
                }

                tvOrderCount.setText(topCourseBean.getPredateNum() + "");
                tvOrderCount.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_order_theme), null, null, null);
                tvOrder.setClickable(true);

            } else if (curStamp < endTime && curStamp >= startTime) {
                tvOrderCount.setText(topCourseBean.getHtLiveuv() + "");
                tvOrder.setText("");
                tvOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue_30corner));
                tvOrder.setClickable(false);
                tvOrderCount.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_look), null, null, null);
            } else if (curStamp >= endTime) {
                tvOrderCount.setText(topCourseBean.getHtLiveuv() + "");
                tvOrder.setText("");
                tvOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue_30corner_grey));
                tvOrderCount.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_look), null, null, null);
                tvOrder.setClickable(true);
            }

        } else {
            llLivingRecommend.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the reward block for a non-null quiz with participant count and title; the award line
     * is shown only when the total price is above zero and an award number is present, and hidden
     * when the price is zero or less.
     */
    private void rewardData(MainPageEntity.AwardQuizBean awardQuizBean) {
        if (awardQuizBean != null) {
            rlReward.setVisibility(View.VISIBLE);
            tvJoinPeople.setText(awardQuizBean.getQuestionParticipants() + "" + "");

            tvRewardTitle.setText(awardQuizBean.getTitle());


            if (awardQuizBean.getTotalPrice() > 0) {
                if (!TextUtils.isEmpty(awardQuizBean.getAwardNumber())) {
                    tvAwardNum.setVisibility(View.VISIBLE);
                    if (awardQuizBean.getTotalPrice() > 0) {
                        tvAwardNum.setText(awardQuizBean.getTotalPrice() + "" + awardQuizBean.getAwardNumber() + "");
                    }
                }
            } else {
                tvAwardNum.setVisibility(View.GONE);
            }
        } else {
            rlReward.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the splash dialog at most once per interval per banner id: no stored date, a
     * daysBetween result of -1, a gap of at least getIntervalTime days, or any exception while
     * reading all show it.
     */
    private void showActivityDialog(BannerListBean bean) {
        if (bean != null) {
            try {
                String updateTime = SharedPrefs.getString(SubjectStudyPrefKeys.getUpdateTimeKey("" + bean.getId()), "");
                String updateDate = DateUtils.formatStamp(updateTime, "yyyy-MM-dd");
                if (TextUtils.isEmpty(updateDate)) {
                    activityDialog(bean);
                } else {
                    String nowDate = DateUtils.getCurrentDate("yyyy-MM-dd");
                    long days = DateUtils.daysBetween(nowDate, updateDate);
                    if (days == -1) {
                        activityDialog(bean);
                    } else {
                        if (days >= bean.getIntervalTime()) {
                            activityDialog(bean);
                        }
                    }
                }
            } catch (Exception e) {
                activityDialog(bean);
            }


            // The current time in seconds (e.g. 123456 ms stores "123") is written on every call
            // with a non-null bean, whether or not the dialog appeared, so the interval counts
            // from the most recent bind.
            SharedPrefs.putString(SubjectStudyPrefKeys.getUpdateTimeKey("" + bean.getId()), "" + System.currentTimeMillis() / 1000);
        }
    }

    private void activityDialog(BannerListBean bean) {
        // Created from the host activity rather than mContext, and shown right away.
        ActivityImageDialog dialog = new ActivityImageDialog(getActivity(), bean);
        dialog.show();
    }

    private void bannerData(List<BannerListBean> bannerListBeans) {
        // An empty or null list leaves the banner as it was; otherwise each page gets a
        // LocalImageHolderView on the banner_imageview layout, two indicator drawables, and this
        // fragment as the click target that reaches onItemClick.
        if (!ListUtils.isEmpty(bannerListBeans)) {
            bannerView.setPages(new HolderCreator() {
                @Override
                public Holder createHolder(View view) {
                    return new LocalImageHolderView(view, mContext);
                }

                @Override
                public int getItemLayoutId() {
                    return R.layout.banner_imageview;
                }
            }, bannerListBeans).setPageIndicator(new int[]{R.drawable.ic_page_indicator
                    , R.drawable.icon_banner_point}).setOnItemClickListener(ThemeStudyFragment3.this);
        }
    }

    /**
     * 更新排课状态
     */

    @Override
    public void updateState(boolean isOrderSuccess) {
        // true moves the course to not reserved and lowers the count by one, never below zero (5
        // becomes 4, 0 stays 0); false marks it reserved and raises the count (5 becomes 6);
        // topCourseBean must be bound before this runs.
        if (isOrderSuccess) {
            tvOrder.setText("");
            tvOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue_30corner));
            topCourseBean.setIsPredate(0);
            if (topCourseBean.getPredateNum() != 0) {
                topCourseBean.setPredateNum(topCourseBean.getPredateNum() - 1);
                tvOrderCount.setText(topCourseBean.getPredateNum() + "");
            }
        } else {
            topCourseBean.setIsPredate(1);
            tvOrder.setText("");
            tvOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue_30corner_grey));
            topCourseBean.setPredateNum(topCourseBean.getPredateNum() + 1);
            tvOrderCount.setText(topCourseBean.getPredateNum() + "");

        }
    }

    /**
     * 弹出当前学期的年级和单元选择
     */
    @Override
    public void switchToClassFragment(List<AllGradeAndChapterEntity> list) {
        // Keeps only the entries whose period id equals the saved "currPeriodId" (default 0) and
        // shows the picker at the bottom of the root layout.
        long currPeriodId = SharedPrefs.getLong("currPeriodId", 0L);
        ArrayList<AllGradeAndChapterEntity> entities = new ArrayList<>();
        for (AllGradeAndChapterEntity bean : list) {
            if (currPeriodId == bean.getPeriodId()) {
                entities.add(bean);
            }
        }
        ChosseThemeGradeAndUnit chosseGradeAndUnit = new ChosseThemeGradeAndUnit(mContext, entities);
        chosseGradeAndUnit.setListener(new ChosseThemeGradeAndUnit.ChoiceListener() {
            @Override
            public void onChoiceConfirmed(String gradeName, long periodId, String tbookGrade, long unitId) {
                // tbookGrade is parsed with Long.valueOf, so a non-numeric value throws
                // NumberFormatException before anything is saved.
                SubjectStudyPrefs.saveTheme(gradeName, periodId, Long.valueOf(tbookGrade), unitId);
                SharedPrefs.putString(SubjectStudyPrefKeys.THEME_TIME_STAMP_KEY, System.currentTimeMillis() + "");
                // After saving the choice and its timestamp, the page reloads through onAttached
                // and other local listeners are told through the BEIKE_CHANGEGRADE broadcast.
                mPresenter.onAttached();
                Intent registIntent = new Intent();
                registIntent.setAction(BEIKE_CHANGEGRADE);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(registIntent);
            }
        });
        chosseGradeAndUnit.showAtLocation(ll_root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * 是否刷新数据
     */
    public boolean isFefresh() {
        // Reports whether a pull refresh has ever started in this fragment instance.
        return isRefresh;
    }

    @Override
    public void gotoThemeWork() {
        // Opens the homework screen with an exit flag and an entrance label; the presenter's
        // gotoThemeWorkPage call from rl_release leads here.
        Bundle bundle = new Bundle();
        bundle.putString("exit", "exit");
        bundle.putString("themeHomeworkEntrance", "主题学习页布置作业");
        gotoActivity(ChineseThemeFragment.class, bundle);
    }


    /**
     * Reloads the page through the presenter when the order-state action arrives, e.g. after a
     * reservation changes on another screen.
     */
    private class RefreshOrderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("refresh_order_state")) {
                mPresenter.onAttached();
            }
        }
    }

    /**
     * Hides all six tiles, then shows each tile whose code (101 to 106) appears, setting its
     * title, icon and badge; unknown codes are ignored, a repeated code overwrites the earlier
     * title and icon, and a null or empty list leaves all six hidden.
     */
    private void bindFunctionsButton(List<MenuListEntity> lists) {
        setGone();
        if (!ListUtils.isEmpty(lists)) {
            for (MenuListEntity entity : lists) {
                if ("101".equals(entity.getCode())) {
                    rlRelease.setVisibility(View.VISIBLE);
                    tvReleaseWork.setText(entity.getTitle());
                    ImageLoader.load(mContext, entity.getIcoUrl(), ivRelease);
                    leftTopIcon(iv_new1, entity.getSubIco());
                } else if ("102".equals(entity.getCode())) {
                    rlCheck.setVisibility(View.VISIBLE);
                    ImageLoader.load(mContext, entity.getIcoUrl(), iv3);
                    tvCheckWork.setText(entity.getTitle());
                    leftTopIcon(iv_new3, entity.getSubIco());
                } else if ("103".equals(entity.getCode())) {
                    rlIntegeration.setVisibility(View.VISIBLE);
                    ImageLoader.load(mContext, entity.getIcoUrl(), iv4);
                    tvIntegeration.setText(entity.getTitle());
                    leftTopIcon(iv_new4, entity.getSubIco());
                } else if ("104".equals(entity.getCode())) {
                    rlOnlineCourse.setVisibility(View.VISIBLE);
                    ImageLoader.load(mContext, entity.getIcoUrl(), iv5);
                    tvOnlineCourse.setText(entity.getTitle());
                    leftTopIcon(iv_new5, entity.getSubIco());
                } else if ("105".equals(entity.getCode())) {
                    rlBookSubscribe.setVisibility(View.VISIBLE);
                    ImageLoader.load(mContext, entity.getIcoUrl(), iv6);
                    tvBookSubscribe.setText(entity.getTitle());
                    leftTopIcon(iv_new6, entity.getSubIco());
                } else if ("106".equals(entity.getCode())) {
                    rlDrawtopic.setVisibility(View.VISIBLE);
                    ImageLoader.load(mContext, entity.getIcoUrl(), iv2);
                    tvDrawtopic.setText(entity.getTitle());
                    leftTopIcon(iv_new2, entity.getSubIco());
                }
            }
        }

    }

    /**
     * Bound like the fields above even though it is declared after the method that uses it.
     */
    @BindView(R.id.tv_drawtopic)
    TextView tvDrawtopic;

    /**
     * Hides exactly the six menu tiles that bindFunctionsButton can show, giving each bind a clean
     * start.
     */
    private void setGone() {
        rlRelease.setVisibility(View.GONE);
        rlCheck.setVisibility(View.GONE);
        rlIntegeration.setVisibility(View.GONE);
        rlOnlineCourse.setVisibility(View.GONE);
        rlBookSubscribe.setVisibility(View.GONE);
        rlDrawtopic.setVisibility(View.GONE);
    }


    /**
     * Badge state: 1 shows one drawable, 2 another, and any other value (e.g. 0) hides the badge.
     */
    private void leftTopIcon(ImageView imageView, int status) {
        if (status == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_readplan_new));
        } else if (status == 2) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.img_new));
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
