/*
 * Builds the teacher app's home tab as a ListView. Its single header holds a banner pager, three
 * task tiles, a feature-icon grid, and the theme-reading, theme-book and course sections, and book
 * rows scroll below it. initViewsAndEvents inflates the header, caches its views, wires clicks and
 * registers a local broadcast receiver, which onDestroy unregisters. onRefresh and the receiver
 * ask the MainPresenter to reload single sections, and the HomeView methods overridden here turn
 * that data into visibility changes, texts and click targets. Red-dot states survive restarts
 * through SharedPrefs keys compared against server-supplied ids.
 */
package app.teacher.code.modules.main;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.AppConfig;
import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.FineHomeBookRecommendEntityResults;
import app.teacher.code.datasource.entity.HomeSmallIconResult;
import app.teacher.code.datasource.entity.HomeThemeReadBean;
import app.teacher.code.datasource.entity.HomeThemeReadResult;
import app.teacher.code.datasource.entity.LivingInfoEntity;
import app.teacher.code.datasource.entity.RedenvelopeEntity;
import app.teacher.code.datasource.entity.RedenvelopeShowEntity;
import app.teacher.code.datasource.entity.TabSplashHome;
import app.teacher.code.datasource.entity.ThemeBookResult;
import app.teacher.code.datasource.entity.TotalBookEntity;
import app.teacher.code.modules.arrangehw.BookDetailActivity2;
import app.teacher.code.modules.arrangehw.ChooseExerciseActivity;
import app.teacher.code.modules.arrangehw.ChooseHwContentActivity;
import app.teacher.code.modules.arrangehw.FinalExamDaysListActivity;
import app.teacher.code.modules.arrangehw.FineBookListFragment;
import app.teacher.code.modules.arrangehw.ReadTextActivity;
import app.teacher.code.modules.arrangehw.SearchBookActivity;
import app.teacher.code.modules.arrangehw.TotalBookLIstActivity;
import app.teacher.code.modules.arrangehw.yuwen.YuwenSelectedChapterListAcitivity;
import app.teacher.code.modules.banner.ImagePagerPage;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.checkwork.CheckListNewActivity;
import app.teacher.code.modules.evaluate.ReadEvaluateActivity;
import app.teacher.code.modules.homethemeread.HomeThemeReadActivity;
import app.teacher.code.modules.message.MessageActivity;
import app.teacher.code.modules.mine.MineCongshuActivity;
import app.teacher.code.modules.myclass.ClassActivity;
import app.teacher.code.modules.readplan.ReadPlanActivity;
import app.teacher.code.modules.subjectstudy.dialog.HomeSplashDialog;
import app.teacher.code.modules.subjectstudy.onlinecource.OnlineResourceActivity;
import app.teacher.code.util.SpanUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.view.MyRecycleView;
import app.teacher.code.view.dialog.NianActDialog;
import app.teacher.code.view.dialog.RedBagDialog;
import app.teacher.code.view.dialog.YearReportDialog;

import butterknife.BindView;
import butterknife.OnClick;

import rennelix.activity.LoginJumpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.event.EventLogger;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.ListUtils;
import com.common.code.utils.ScreenUtils;
import com.mirobex.Entity.AdsBannerBean;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.library.utils.StatusBarUtils;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class HomeNewFragment extends BaseTeacherFragment<HomeContract.HomePresenter> implements HomeContract.HomeView {

    @BindView(R.id.activityEntrance_iv)
    View activityEntrance_iv;
    @BindView(R.id.vStatus)
    View vStatus;
    @BindView(R.id.title_search_rl)
    View title_search_rl;
    @BindView(R.id.scan_code_iv)
    View scan_code_iv;
    @BindView(R.id.jifen_iv)
    View jifen_iv;
    @BindView(R.id.message_ll)
    RelativeLayout messageLl;
    @BindView(R.id.message_red_point_v)
    TextView message_red_point_v;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * default_img and banner are shown as alternatives: banner() shows the pager and hides this
     * placeholder, and bannerEmptyView() does the reverse.
     */
    private View default_img;
    /**
     * Wrapper view inflated from R.layout.banner and sized in initViewsAndEvents; the pager
     * fragment itself is added into R.id.banner_container.
     */
    private View banner;

    //首页头部
    private View findBookListLl, squareRl2;
    private TextView bookName1Tv, bookName2Tv, bookName3Tv;
    private View squareRl, squareRl3;
    /**
     * These three tiles are clicked through onClick(View), registered manually because they live
     * in the header and not in the fragment layout.
     */
    private View beike_rl, buzhi_rl, check_rl;//备课，布置,检查
    /**
     * Horizontal strip whose background drawable changes with the number of theme guides; see
     * showThemeReadList.
     */
    private RecyclerView recycle_theme_read;//主题阅读
    private HomeThemeReadAdatper themeReadAdatper;
    private View rl_theme_read;
    private TextView tv_theme_grade;
    /**
     * Child fragment that renders the banner images; it receives the list in banner().
     */
    private ImagePagerPage imagePagerFragment;
    /**
     * Red dot on the check tile, shown by initTitleTips only for a task id not yet acknowledged.
     */
    private View check_red_view;
    private View new_comer_rl;
    private TextView new_comer_title;
    private TextView beike_tips_tv, buzhi_tips_tv;
    /**
     * Last task id shown with the red dot. initTitleTips sets it only when the dot becomes
     * visible, and the check click persists it so that the same id no longer shows the dot.
     */
    private String taskMaxId;
    private View xinshou_button;
    private ImageView theme_book_iv;
    private TextView theme_book_tip, theme_book_name;
    private ProgressBar book_progress_bar;
    private TextView progress_content, progress_tv;
    private View progress_view_bg;
    private View theme_book_rl;
    /**
     * Kept in a field so the done button's listener, created before the dialog is built, can
     * dismiss the same instance later.
     */
    private NianActDialog nianActDialog;
    /**
     * Two rows of feature icons filled by showSmallIcon: the first takes up to five icons, the
     * second takes the rest.
     */
    private LinearLayout small_icon_ll1;
    private LinearLayout small_icon_ll2;
    private View jingpin_ll;
    /**
     * Two-column grid of recorded courses inside the header; its layout manager and adapter are
     * recreated on each non-empty showLivingList call.
     */
    private MyRecycleView gridViewResource;
    /**
     * Field rather than local so the item listener can read the clicked LivingInfoEntity back by
     * position.
     */
    private HomeThemeStudyAdapter themeStudyAdapter3;
    private View moreTv4;
    /**
     * Amount text shown beside the activity entrance, set through showActivityEntrance(String).
     */
    @BindView(R.id.tv_entry_money)
    TextView tv_entry_money;

    @Override
    protected MainPresenter createPresenter() {
        // The base class receives this presenter, and mPresenter is used below for every data
        // load.
        return new MainPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        // The list is handed to the base class as the view its loading and network-error states
        // are tied to.
        return listView;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_new_fragment;
    }

    /**
     * Supplies the ListView rows under the header and is refilled by showHomeTotalBookList.
     */
    private TotalBookAdapter homeTotalBookAdapter;

    @Override
    protected void initViewsAndEvents() {
        // Sizes the vStatus spacer to the real status bar height so the title row starts below the
        // system bar on any device.
        vStatus.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getActivity());
        // The header is inflated without a parent because the ListView takes it over in
        // addHeaderView further down.
        View headView = View.inflate(mContext, R.layout.home_new_header, null);
        default_img = headView.findViewById(R.id.default_img);
        findBookListLl = headView.findViewById(R.id.findBookListLl);
        beike_rl = headView.findViewById(R.id.beike_rl);
        buzhi_rl = headView.findViewById(R.id.buzhi_rl);
        check_rl = headView.findViewById(R.id.check_rl);
        rl_theme_read = headView.findViewById(R.id.rl_theme_read);
        tv_theme_grade = headView.findViewById(R.id.tv_theme_grade);
        recycle_theme_read = headView.findViewById(R.id.recycle_theme_read);
        bookName1Tv = headView.findViewById(R.id.bookName1Tv);
        bookName2Tv = headView.findViewById(R.id.bookName2Tv);
        bookName3Tv = headView.findViewById(R.id.bookName3Tv);
        squareRl = headView.findViewById(R.id.squareRl);
        squareRl2 = headView.findViewById(R.id.squareRl2);
        squareRl3 = headView.findViewById(R.id.squareRl3);
        small_icon_ll1 = headView.findViewById(R.id.small_icon_ll1);
        small_icon_ll2 = headView.findViewById(R.id.small_icon_ll2);
        jingpin_ll = headView.findViewById(R.id.jingpin_ll);
        gridViewResource = headView.findViewById(R.id.gridViewResource);
        moreTv4 = headView.findViewById(R.id.moreTv4);

        beike_tips_tv = headView.findViewById(R.id.beike_tips_tv);
        buzhi_tips_tv = headView.findViewById(R.id.buzhi_tips_tv);
        check_red_view = headView.findViewById(R.id.check_red_view);
        xinshou_button = headView.findViewById(R.id.xinshou_button);
        new_comer_rl = headView.findViewById(R.id.new_comer_rl);
        new_comer_title = headView.findViewById(R.id.new_comer_title);

        theme_book_rl = headView.findViewById(R.id.theme_book_rl);
        theme_book_iv = headView.findViewById(R.id.theme_book_iv);
        theme_book_name = headView.findViewById(R.id.theme_book_name);
        progress_tv = headView.findViewById(R.id.progress_tv);
        progress_view_bg = headView.findViewById(R.id.progress_view_bg);
        book_progress_bar = headView.findViewById(R.id.book_progress_bar);
        theme_book_tip = headView.findViewById(R.id.theme_book_tip);
        progress_content = headView.findViewById(R.id.progress_content);

        // These four header views share onClick(View) with the ButterKnife-bound title views;
        // their ids are matched in its switch.
        beike_rl.setOnClickListener(this);
        buzhi_rl.setOnClickListener(this);
        check_rl.setOnClickListener(this);
        moreTv4.setOnClickListener(this);
        // Must run before themeReadAdatper.setOnItemClickListener below, because the adapter is
        // created inside initThemeRead.
        initThemeRead();
        headView.findViewById(R.id.moreTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The forwardPath extra tells the book list screen where it was opened from; other
                // entry points pass different values.
                bundle.putString("forwardPath", "首页点击更多");
                gotoActivity(TotalBookLIstActivity.class, bundle);
                // Both labels come from string resources, so the recorded module name follows the
                // app language.
                AnalyticsTracker.trackModuleClick(getString(R.string.recommend_read), getString(R.string.more));
            }
        });

        banner = View.inflate(mContext, R.layout.banner, null);
        // The banner spans the screen width minus 30dp and keeps a 345:73 ratio. For example, on a
        // 1080px screen at density 3, the width is 1080 - 90 = 990px and the height is 990 * 73 /
        // 345 = 209px after integer division.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 30),
                (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 30)) * 73 / 345);
        banner.setLayoutParams(layoutParams);
        // The pager is a child fragment, so it is bound to this fragment's lifecycle through
        // getChildFragmentManager.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        imagePagerFragment = new ImagePagerPage();
        fragmentTransaction.add(R.id.banner_container, imagePagerFragment);
        // commitAllowingStateLoss lets the transaction go through even after state was saved, at
        // the cost of it not being restored with that saved state.
        fragmentTransaction.commitAllowingStateLoss();
        ((ViewGroup) headView.findViewById(R.id.banner_fl)).addView(banner);

        homeTotalBookAdapter = new TotalBookAdapter(mContext);
        // The header is attached before setAdapter, the order older ListView versions require, and
        // it occupies adapter position 0.
        listView.addHeaderView(headView);
        listView.setAdapter(homeTotalBookAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Because the header takes position 0, the first book row arrives as position 1,
                // and subtracting one maps it back to index 0 of the book adapter.
                TotalBookEntity bookEntity = (TotalBookEntity) homeTotalBookAdapter.getItem(position - 1);
                if (bookEntity != null) {
                    Bundle bundle = new Bundle();
                    // Ids are sent as strings; bookId and activityId are two different fields of
                    // the same entity.
                    bundle.putString("bookId", String.valueOf(bookEntity.getBookId()));
                    bundle.putString("activityId", String.valueOf(bookEntity.getId()));
                    bundle.putString("picUrl", bookEntity.getPicUrl());
                    bundle.putString("author", bookEntity.getAuthor());
                    bundle.putString("bookForwardPath", "首页展示");
                    gotoActivity(BookDetailActivity2.class, bundle);
                    // The clicked book's name is recorded as the analytics value for this module.
                    AnalyticsTracker.trackClick("d3整本书推荐", bookEntity.getBookName());
                }

            }
        });
        themeReadAdatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any failure while reading or casting the clicked item is caught and only
                // printed, so a bad item just does nothing.
                try {
                    Bundle bundle = new Bundle();
                    HomeThemeReadBean data = (HomeThemeReadBean) adapter.getData().get(position);
                    // The theme id is appended to an empty string because the detail screen reads
                    // the viewId extra as a String.
                    bundle.putString("viewId", data.getId() + "");
                    gotoActivity(HomeThemeReadActivity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // One receiver handles four actions, and the order of the branch tests in onReceive
        // decides which reloads each action triggers.
        messageReceiver = new MessageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BROADCAST_ACTION_ACTION);
        intentFilter.addAction(REFRESH_BOOKLIST_ACTION);
        intentFilter.addAction(CLASS_CHANGE_ACTION);
        intentFilter.addAction(CHANGESCHOOL_ACTION);
        // This registration pairs with the unregisterReceiver in onDestroy; without it the
        // receiver would keep a reference to this fragment.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(messageReceiver, intentFilter);
    }

    private void initThemeRead() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation turns the strip into a sideways-scrolling row of theme cards.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_theme_read.setLayoutManager(layoutManager);
        // The adapter starts with an empty list, and showThemeReadList later swaps real data in
        // through refreshData.
        themeReadAdatper = new HomeThemeReadAdatper(R.layout.item_home_theme_read, new ArrayList<HomeThemeReadBean>());
        recycle_theme_read.setAdapter(themeReadAdatper);
    }

    /**
     * Only the five title-bar ids are bound by annotation; the header ids in the switch arrive
     * through the manual setOnClickListener(this) calls.
     */
    @OnClick({R.id.title_search_rl, R.id.scan_code_iv, R.id.message_ll, R.id.jifen_iv, R.id.activityEntrance_iv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.beike_rl:
                AnalyticsTracker.trackClick("b3备课资源", "");
                // Tapping the prep tile hides its tip at once, and the tip stays hidden until
                // initTitleTips is called again with text.
                beike_tips_tv.setVisibility(View.GONE);
                ((MainActivity) getActivity()).selectedBeiKe();
                break;


            case R.id.buzhi_rl:
                EventLogger.recordEvent("MainPage_ArrangeHomework_From_V1_5_0");
                AnalyticsTracker.trackClick("b1布置任务", "");
                gotoPublishHwView();
                break;

            case R.id.check_rl:
                EventLogger.recordEvent("Home_Check_Hw");
                AnalyticsTracker.trackClick("b2检查任务", "");
                // The shown task id is stored before navigating, so a later initTitleTips with the
                // same id keeps the dot hidden. With no pending id, nothing is stored and the dot
                // is left as is.
                if (!TextUtils.isEmpty(taskMaxId)) {
                    SharedPrefs.putString("HomeNewFragment_CheckRed_taskMaxId", taskMaxId);
                    check_red_view.setVisibility(View.GONE);
                }
                gotoCheckHwView();
                break;
            case R.id.scan_code_iv:
                AnalyticsTracker.trackClick("a2扫一扫", "");
                // Goes through the permission check first, and the scanner opens only once the
                // camera permission is held.
                gotoScanLogin();
                break;
            case R.id.title_search_rl:// 搜索按钮
                AnalyticsTracker.trackClick("a1搜索", "");
                Intent searchIntent = new Intent(mContext, SearchBookActivity.class);
                Bundle searchBundle = new Bundle();
                // The search screen receives the entry point as its forwardPath extra.
                searchBundle.putString("forwardPath", "首页");
                searchIntent.putExtras(searchBundle);
                startActivity(searchIntent);
                break;
            case R.id.message_ll:
                AnalyticsTracker.trackClick("a3消息", "");
                gotoActivity(MessageActivity.class);
                // The badge is cleared locally on tap, without waiting for the server count to
                // update.
                msgReadPointVisiable(0);
                break;
            case R.id.jifen_iv:
                AnalyticsTracker.trackClick("a4积分签到", "");
                // The same points page is opened by the daily sign-in icon in showSmallIcon.
                String url = TeacherUtils.getTeacherHost() + "/nwebapp/dedicationPoints/index/1";
                Bundle pointsBundle = new Bundle();
                pointsBundle.putString("url", url);
                gotoActivity(WebViewActivity.class, pointsBundle);
                break;
            case R.id.moreTv4:
                Bundle bundle = new Bundle();
                // Opens the online resource screen directly on its recorded class video tab.
                bundle.putString("videoType", "playback");
                bundle.putString("videoTab", "classVideo");
                gotoActivity(OnlineResourceActivity.class, bundle);
                break;
            case R.id.activityEntrance_iv:
                gotoNewUserWebActivity();
                break;
        }
    }

    /**
     * Request code for the scanner activity, checked again in onActivityResult.
     */
    private static final int SCAN_CODE_LOGIN = 1;

    /**
     * The annotation's value 0 matches the request code passed to PermissionRequest.Builder. Once
     * the user grants the camera permission, EasyPermissions calls this method again and the scan
     * opens without another tap.
     */
    @AfterPermissionGranted(0)
    public void gotoScanLogin() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(mContext, perms)) {// 相机权限
            // Display options are initialised before the capture screen starts, on every scan
            // attempt.
            ZXingLibrary.initDisplayOpinion(App.getInstance());
            Intent intent = new Intent(mContext, QuickMarkActivity.class);
            startActivityForResult(intent, SCAN_CODE_LOGIN);
        } else {
            // When the permission is missing, a rationale dialog using the app's confirm and
            // cancel texts is shown instead of the scanner.
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(mContext, 0, perms)
                            .setRationale(R.string.permissionContent)
                            .setPositiveButtonText(R.string.confirm)
                            .setNegativeButtonText(R.string.cancel)
                            .build());
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void showNetError() {
        // The retry listener starts the presenter's initial load again through onAttached.
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onAttached();
            }
        });
    }

    @Override
    public void banner(List<AdsBannerBean> bannerList) {
        banner.setVisibility(View.VISIBLE);
        default_img.setVisibility(View.GONE);
        // The pager fragment gets the list as is; this fragment keeps no copy of the banners.
        imagePagerFragment.setDate(bannerList);
    }

    @Override
    public void msgReadPointVisiable(long unreadSize) {
        // Counts above 99 are capped. For example, 150 shows " 99+ ", 7 shows "7", and 0 or less
        // makes the badge INVISIBLE, so the message icon keeps its layout space.
        if (unreadSize > 0) {
            message_red_point_v.setVisibility(View.VISIBLE);
            if (unreadSize > 99) {
                message_red_point_v.setText(" 99+ ");
            } else {
                message_red_point_v.setText(String.valueOf(unreadSize));
            }
        } else {
            message_red_point_v.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void bannerEmptyView() {
        // With no banners, the static default image takes the banner's place.
        banner.setVisibility(View.GONE);
        default_img.setVisibility(View.VISIBLE);
    }

    public void gotoPublishHwView() {//跳转布置页面
        gotoActivity(ChooseHwContentActivity.class);
    }

    public void gotoCheckHwView() {//跳转检查页面
        Bundle bundle = new Bundle();
        // The check list screen receives its entry point as an extra.
        bundle.putString("themeCheckHomeworkEntrance", "首页检查入口");
        gotoActivity(CheckListNewActivity.class, bundle);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab becomes visible again, the bounce animation is replayed, but only if the
        // entrance was already showing.
        if (!hidden && (activityEntrance_iv.getVisibility() == View.VISIBLE)) {
            showActivityEntrance();
        }

        // Hiding closes the home page timing and showing starts the tab timer, so each visible
        // stretch is measured once.
        if (hidden) {
            AnalyticsTracker.trackPageEnd(getString(R.string.tab_home));
        } else {
            AnalyticsTracker.trackTimerStart("TabClick");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the entrance bounce after returning from another screen; a hidden entrance stays
        // hidden.
        if (activityEntrance_iv.getVisibility() == View.VISIBLE) {
            showActivityEntrance();
        }

        // Restarts the tab timer that onStop and onHiddenChanged(true) close.
        AnalyticsTracker.trackTimerStart("TabClick");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends page timing whenever the fragment stops, for example when another activity covers
        // it.
        AnalyticsTracker.trackPageEnd(getString(R.string.tab_home));
    }

    //显示活动入口
    public void showActivityEntrance() {
        // This call is what first makes the entrance visible; onResume and onHiddenChanged only
        // replay the animation once it is already showing.
        activityEntrance_iv.setVisibility(View.VISIBLE);
        // The icon moves from 20dp above its place down to 0 over one second. Four reverse repeats
        // give five passes, about five seconds, and because the count is even the icon comes to
        // rest at its normal position.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(activityEntrance_iv, "translationY", new float[]{DensityUtils.dip2px(mContext, -20), DensityUtils.dip2px(mContext, 0)});
        translationY.setDuration(1000);
        translationY.setRepeatCount(4);
        translationY.setRepeatMode(ObjectAnimator.REVERSE);
        translationY.start();
    }


    public void showActivityEntrance(String moneyNum) {
        // The amount text is set first, and the entrance is then shown and animated by the
        // no-argument overload.
        tv_entry_money.setText(moneyNum);
        showActivityEntrance();
    }

    //隐藏活动入口
    public void hideActivityEntrance() {
        // GONE also stops later onResume and onHiddenChanged calls from replaying the animation.
        activityEntrance_iv.setVisibility(View.GONE);
    }

    @Override
    public void showHomeTotalBookList(List<TotalBookEntity> totalBookList) {
        // Replaces the book rows below the header, and the header itself is untouched.
        homeTotalBookAdapter.setItems(totalBookList);
    }

    @Override
    public void showProgressBar(boolean visiable) {
        // Maps the presenter's boolean onto the shared loading dialog, so true and false must come
        // in pairs or the dialog stays up.
        if (visiable) {
            showLoading();
        } else {
            dissLoading();
        }
    }

    public void onRefresh() {
        // Each call asks for one header section; their results return independently through the
        // view methods, so the sections fill in without a fixed order.
        mPresenter.loadThemeBook();

        mPresenter.loadHomeData();
        mPresenter.loadRedEnvelope();
        mPresenter.loadJifen();
        mPresenter.loadMsgReadPoint();
        mPresenter.loadLivingList();
        mPresenter.loadSmallIcons();
    }

    @Override
    public void restoreView() {
        // Removes any loading or error state set through the base class and restores the normal
        // content.
        toggleRestore();
    }

    @Override
    public void gotoCodeLoginActivity(String code) {
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        // The scanned code is passed on as the code extra; this screen does not parse it.
        gotoActivity(CodeScanLoginActivity.class, bundle);
    }

    @Override
    public void showFindBookListView(final List<FineHomeBookRecommendEntityResults.Stub> list) {
        // The section is shown only when at least three lists arrive, because exactly three name
        // slots exist; any entries after the third are ignored.
        if (ListUtils.isEmpty(list) || list.size() < 3) {
            findBookListLl.setVisibility(View.GONE);
        } else {
            findBookListLl.setVisibility(View.VISIBLE);
            bookName1Tv.setText(list.get(0).getName());
            bookName2Tv.setText(list.get(1).getName());
            bookName3Tv.setText(list.get(2).getName());
        }
        // The three square listeners are set even when the section is hidden, and each keeps the
        // list passed in this call.
        squareRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoByIndex(list, 0);
            }
        });
        squareRl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoByIndex(list, 1);
            }
        });
        squareRl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoByIndex(list, 2);
            }
        });
    }

    @Override
    public void showLivingList(List<LivingInfoEntity> list) {
        // A null or empty list hides the whole recorded-course block, and the old adapter is left
        // in place.
        if (ListUtils.isEmpty(list)) {
            jingpin_ll.setVisibility(View.GONE);
        } else {
            jingpin_ll.setVisibility(View.VISIBLE);
            // Two columns with vertical scrolling disabled, so the grid lays out every item inside
            // the list header and the outer ListView does the scrolling.
            gridViewResource.setLayoutManager(new GridLayoutManager(mContext, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            themeStudyAdapter3 = new HomeThemeStudyAdapter();
            gridViewResource.setAdapter(themeStudyAdapter3);
            themeStudyAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LivingInfoEntity livingInfoEntity = themeStudyAdapter3.getItem(position);
                    Bundle bundle = new Bundle();
                    // The login jump screen receives the fixed isZb value "2", the course id and
                    // its end time.
                    bundle.putString("isZb", "2");
                    bundle.putString("courseId", livingInfoEntity.getId() + "");
                    bundle.putString("themeCourseEntrance", "首页推荐录播课");
                    bundle.putString("courseEndTime", livingInfoEntity.getEndTime());
                    gotoActivity(LoginJumpActivity.class, bundle);
                    AnalyticsTracker.trackClick("d1精品课程", livingInfoEntity.getCourseName());
                }
            });
            // Data is set after the listener so every item is clickable from the first layout.
            themeStudyAdapter3.setNewData(list);
        }
    }

    public void showFirstDialog(TabSplashHome.TabSplashBean tabSplashBean) {
        // A new splash dialog is created and shown on every call.
        new HomeSplashDialog(getActivity(), tabSplashBean).show();
    }

    /**
     * Held so the detail button's listener can dismiss the dialog it belongs to.
     */
    private RedBagDialog redBagDialog;

    @Override
    public void showRedBagDialog(RedenvelopeEntity redenvelopeEntity) {
        RedBagDialog.Builder builder = new RedBagDialog.Builder(mContext);
        // The builder takes the envelope's message and id, and the detail listener closes the
        // dialog before opening the award details page.
        builder.setMessage(redenvelopeEntity.getMsg())
                .setEnvelopeId(redenvelopeEntity.getId())
                .setDetailOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        redBagDialog.dismiss();
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", TeacherUtils.apiUrl("webapp/useAward/details"));
                        startActivity(intent);
                    }
                });
        // The field is assigned before show(), so it is set by the time the user can tap the
        // detail button.
        redBagDialog = builder.build();
        redBagDialog.show();
    }

    @Override
    public void showQuestionFirstUseDialog(RedenvelopeShowEntity redenvelopeShowEntity) {
        // The list view is passed in as a view the dialog can use, and the question count is
        // turned into a String by concatenation.
        new QuestionFirstUsedDialog(mContext, listView, redenvelopeShowEntity.getMsg1(), redenvelopeShowEntity.getMsg2(), redenvelopeShowEntity.getQuestionCount() + "").show();
    }


    private YearReportDialog yearReportDialog;

    public void showYearReportDialog() {
        // Built on getContext() with a done listener that dismisses this dialog and opens the
        // annual summary page.
        YearReportDialog.YearReportDialogBuilder builder = new YearReportDialog.YearReportDialogBuilder(getContext());
        builder.setDoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yearReportDialog.dismiss();
                String url = TeacherUtils.getTeacherHost() + "/nwebapp/activity/AnnualSummary/0";
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        // As with the red envelope dialog, the field is set before show() so the listener can
        // dismiss it.
        yearReportDialog = builder.build();
        yearReportDialog.show();
    }

    public void showNianDialog(final String url) {
        // The URL comes from the caller, is captured as final and is opened in the web view when
        // the done button is tapped.
        NianActDialog.NianActDialogBuilder builder = new NianActDialog.NianActDialogBuilder(getContext());
        builder.setDoneButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nianActDialog.dismiss();
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        nianActDialog = builder.build();
        nianActDialog.show();
    }

    @Override
    public void showSmallIcon(HomeSmallIconResult.HomeSmallIconData homeSmallIconDate) {
        // Both rows are emptied first, so repeated calls rebuild the icons instead of adding
        // duplicates.
        if (small_icon_ll1 != null) {
            small_icon_ll1.removeAllViews();
        }
        if (small_icon_ll2 != null) {
            small_icon_ll2.removeAllViews();
        }
        // With null data the method stops after clearing, and the rows keep their current
        // visibility.
        if (homeSmallIconDate == null) {
            return;
        }
        // count is the number of icons added so far; it decides which row each later icon goes to
        // and how much spacer fills the end.
        int count = 0;

        String isShowQC = homeSmallIconDate.getIsShowQC();
        String isShowRP = homeSmallIconDate.getIsShowRP();
        String isShowCM = homeSmallIconDate.getIsShowCM();
        String isShowBS = homeSmallIconDate.getIsShowBS();
        String isShowRA = homeSmallIconDate.getIsShowRA();
        String isShowGB = homeSmallIconDate.getIsShowGB();
        String isShowPP = homeSmallIconDate.getIsShowPP();
        String isShowYD = homeSmallIconDate.getIsShowYD();
        String isShowLX = homeSmallIconDate.getIsShowLX();
        String isShowLD = homeSmallIconDate.getIsShowLD();
        String isShowFX = homeSmallIconDate.getIsShowFX();
        String isShowJF = homeSmallIconDate.getIsShowJF();
        String isShowZB = homeSmallIconDate.getIsShowZB();

        String isNewQC = homeSmallIconDate.getIsNewQC();
        String isNewRP = homeSmallIconDate.getIsNewRP();
        String isNewCM = homeSmallIconDate.getIsNewCM();
        String isNewBS = homeSmallIconDate.getIsNewBS();
        String isNewRA = homeSmallIconDate.getIsNewRA();
        String isNewGB = homeSmallIconDate.getIsNewGB();
        String isNewPP = homeSmallIconDate.getIsNewPP();
        String isNewYD = homeSmallIconDate.getIsNewYD();
        String isNewLX = homeSmallIconDate.getIsNewLX();
        String isNewLD = homeSmallIconDate.getIsNewLD();
        String isNewFX = homeSmallIconDate.getIsNewFX();
        String isNewJF = homeSmallIconDate.getIsNewJF();
        String isNewZB = homeSmallIconDate.getIsNewZB();
        final String isNewZBId = homeSmallIconDate.getIsNewZBID();

        // Each icon shows only for the value "1", and any other value, null included, skips it.
        // The first five blocks always go to row one, because count can reach at most 5 there.
        if ("1".equals(isShowYD)) {
            count++;
            // Every icon inflates its own copy of the shared layout, so no view is reused across
            // icons.
            View view = View.inflate(mContext, R.layout.home_small_icon_layout, null);
            TextView icon_tv = view.findViewById(R.id.icon_tv);
            TextView tip_tv = view.findViewById(R.id.tip_tv);
            View root_rl = view.findViewById(R.id.small_root_rl);
            // Zero width with weight 1 makes the icons split the row evenly; the spacers added at
            // the end share the same weight system.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            root_rl.setLayoutParams(params);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_read);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its intrinsic minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            icon_tv.setCompoundDrawables(null, drawable, null, null);
            icon_tv.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 6));
            icon_tv.setGravity(Gravity.CENTER);
            icon_tv.setTextColor(Color.parseColor("#333333"));
            icon_tv.setTextSize(13);
            icon_tv.setText("主题阅读");
            // The tip badge shows any non-empty server text, and empty or null hides it.
            if (!TextUtils.isEmpty(isNewYD)) {
                tip_tv.setVisibility(View.VISIBLE);
                tip_tv.setText(isNewYD);
            } else {
                tip_tv.setVisibility(View.GONE);
            }
            icon_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackClick("c8主题阅读", "");
                    Bundle bundle = new Bundle();
                    bundle.putString("forwardPath", "主题阅读");
                    gotoActivity(YuwenSelectedChapterListAcitivity.class, bundle);
                }
            });
            small_icon_ll1.addView(view);
        }
        if ("1".equals(isShowLX)) {
            count++;
            View view = View.inflate(mContext, R.layout.home_small_icon_layout, null);
            TextView icon_tv = view.findViewById(R.id.icon_tv);
            TextView tip_tv = view.findViewById(R.id.tip_tv);
            View root_rl = view.findViewById(R.id.small_root_rl);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            root_rl.setLayoutParams(params);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_write);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            icon_tv.setCompoundDrawables(null, drawable, null, null);
            icon_tv.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 6));
            icon_tv.setGravity(Gravity.CENTER);
            icon_tv.setTextColor(Color.parseColor("#333333"));
            icon_tv.setTextSize(13);
            icon_tv.setText("同步练习");
            if (!TextUtils.isEmpty(isNewLX)) {
                tip_tv.setVisibility(View.VISIBLE);
                tip_tv.setText(isNewLX);
            } else {
                tip_tv.setVisibility(View.GONE);
            }
            icon_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackClick("c9同步练习", "");
                    gotoActivity(ChooseExerciseActivity.class);
                }
            });
            small_icon_ll1.addView(view);
        }
        if ("1".equals(isShowLD)) {
            count++;
            View view = View.inflate(mContext, R.layout.home_small_icon_layout, null);
            TextView icon_tv = view.findViewById(R.id.icon_tv);
            TextView tip_tv = view.findViewById(R.id.tip_tv);
            View root_rl = view.findViewById(R.id.small_root_rl);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            root_rl.setLayoutParams(params);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_ldkw);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            icon_tv.setCompoundDrawables(null, drawable, null, null);
            icon_tv.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 6));
            icon_tv.setGravity(Gravity.CENTER);
            icon_tv.setTextColor(Color.parseColor("#333333"));
            icon_tv.setTextSize(13);
            icon_tv.setText("朗读课文");
            if (!TextUtils.isEmpty(isNewLD)) {
                tip_tv.setVisibility(View.VISIBLE);
                tip_tv.setText(isNewLD);
            } else {
                tip_tv.setVisibility(View.GONE);
            }
            icon_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackClick("c10朗读课文", "");
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "readTask3");
                    gotoActivity(ReadTextActivity.class, bundle);
                }
            });
            small_icon_ll1.addView(view);
        }
        // This icon accepts "1" or "2": "1" gives the create-class label and drawable, "2" the
        // class-management ones, and the label is also reused in the click handler.
        if ("1".equals(isShowCM) || "2".equals(isShowCM)) {
            count++;
            View view = View.inflate(mContext, R.layout.home_small_icon_layout, null);
            TextView icon_tv = view.findViewById(R.id.icon_tv);
            TextView tip_tv = view.findViewById(R.id.tip_tv);
            View root_rl = view.findViewById(R.id.small_root_rl);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            root_rl.setLayoutParams(params);
            icon_tv.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 6));
            //创建班级(CM)  1 创建班级  2 班级管理
            if (!TextUtils.isEmpty(isNewCM)) {
                tip_tv.setVisibility(View.VISIBLE);
                tip_tv.setText(isNewCM);
            } else {
                tip_tv.setVisibility(View.GONE);
            }
            icon_tv.setGravity(Gravity.CENTER);
            icon_tv.setTextColor(Color.parseColor("#333333"));
            icon_tv.setTextSize(13);
            Drawable drawable;
            // tagett is final so the listener can build both the analytics label with the c3
            // prefix and the forwardPath from it.
            final String tagett;
            if ("1".equals(isShowCM)) {
                icon_tv.setText("创建班级");
                drawable = getResources().getDrawable(R.drawable.home_add_class_icon);
                tagett = "创建班级";
            } else {
                icon_tv.setText("班级管理");
                tagett = "班级管理";
                drawable = getResources().getDrawable(R.drawable.home_bjgl);
            }
            // Bounds are set after the if/else because the drawable depends on which branch ran.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            icon_tv.setCompoundDrawables(null, drawable, null, null);
            icon_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackClick("c3" + tagett, "");
                    Bundle classBundle = new Bundle();
                    classBundle.putString("forwardPath", "首页_" + tagett);
                    gotoActivity(ClassActivity.class, classBundle);
                }
            });
            small_icon_ll1.addView(view);
        }
        if ("1".equals(isShowGB)) {
            count++;
            View view = View.inflate(mContext, R.layout.home_small_icon_layout, null);
            TextView icon_tv = view.findViewById(R.id.icon_tv);
            TextView tip_tv = view.findViewById(R.id.tip_tv);
            View root_rl = view.findViewById(R.id.small_root_rl);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            root_rl.setLayoutParams(params);
            Drawable drawable = getResources().getDrawable(R.drawable.home_hstj);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            icon_tv.setCompoundDrawables(null, drawable, null, null);
            icon_tv.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 6));
            icon_tv.setGravity(Gravity.CENTER);
            icon_tv.setTextColor(Color.parseColor("#333333"));
            icon_tv.setTextSize(13);
            icon_tv.setText("好书推荐");
            if (!TextUtils.isEmpty(isNewGB)) {
                tip_tv.setVisibility(View.VISIBLE);
                tip_tv.setText(isNewGB);
            } else {
                tip_tv.setVisibility(View.GONE);
            }
            icon_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackClick("c6好书推荐", "");
                    Bundle bundle = new Bundle();
                    bundle.putString("forwardPath", "好书推荐");
                    gotoActivity(TotalBookLIstActivity.class, bundle);
                }
            });
            small_icon_ll1.addView(view);
        }
        if ("1".equals(isShowRP)) {
            count++;
            View view = View.inflate(mContext, R.layout.home_small_icon_layout, null);
            TextView icon_tv = view.findViewById(R.id.icon_tv);
            TextView tip_tv = view.findViewById(R.id.tip_tv);
            View root_rl = view.findViewById(R.id.small_root_rl);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            root_rl.setLayoutParams(params);
            Drawable drawable = getResources().getDrawable(R.drawable.home_ydjh);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            icon_tv.setCompoundDrawables(null, drawable, null, null);
            icon_tv.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 6));
            icon_tv.setGravity(Gravity.CENTER);
            icon_tv.setTextColor(Color.parseColor("#333333"));
            icon_tv.setTextSize(13);
            icon_tv.setText("阅读计划");
            if (!TextUtils.isEmpty(isNewRP)) {
                tip_tv.setVisibility(View.VISIBLE);
                tip_tv.setText(isNewRP);
            } else {
                tip_tv.setVisibility(View.GONE);
            }
            icon_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackClick("c2阅读计划", "");
                    gotoActivity(ReadPlanActivity.class);
                }
            });
            // From this block on, placement depends on count. For example, with all five earlier
            // icons shown, count becomes 6 here and the icon goes to row two; with only three
            // shown it becomes 4 and stays in row one.
            if (count > 5) {
                small_icon_ll2.addView(view);
            } else {
                small_icon_ll1.addView(view);
            }
        }
        if ("1".equals(isShowZB)) {
            count++;
            View view = View.inflate(mContext, R.layout.home_small_icon_layout, null);
            TextView icon_tv = view.findViewById(R.id.icon_tv);
            final TextView tip_tv = view.findViewById(R.id.tip_tv);
            View root_rl = view.findViewById(R.id.small_root_rl);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            root_rl.setLayoutParams(params);
            Drawable drawable = getResources().getDrawable(R.drawable.home_icon_report);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            icon_tv.setCompoundDrawables(null, drawable, null, null);
            icon_tv.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 6));
            icon_tv.setGravity(Gravity.CENTER);
            icon_tv.setTextColor(Color.parseColor("#333333"));
            icon_tv.setTextSize(13);
            icon_tv.setText("主题报告");
            // Reads the id of the report tip the user last tapped, defaulting to empty.
            String mNewZBID = SharedPrefs.getString("Home_mNewZBID", "");
            if (!TextUtils.isEmpty(isNewZB)) {
                // With tip text present, the badge shows when the server sends no id or an id
                // different from the stored one. For example, stored "12" and server "13" shows
                // it, while stored "13" and server "13" hides it.
                if (TextUtils.isEmpty(isNewZBId) || !mNewZBID.equals(isNewZBId)) {
                    tip_tv.setVisibility(View.VISIBLE);
                    tip_tv.setText(isNewZB);
                } else {
                    tip_tv.setVisibility(View.GONE);
                }
            } else {
                tip_tv.setVisibility(View.GONE);
            }
            icon_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackClick("c13主题报告", "");

                    // Tapping hides the badge at once and stores the id, so the same tip stays
                    // hidden on later refreshes.
                    tip_tv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(isNewZBId)) {
                        SharedPrefs.putString("Home_mNewZBID", isNewZBId);
                    }
                    String url = TeacherUtils.getTeacherHost() + "/nwebapp/readingStage/report";
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    gotoActivity(WebViewActivity.class, bundle);
                }
            });

            if (count > 5) {
                small_icon_ll2.addView(view);
            } else {
                small_icon_ll1.addView(view);
            }
        }

        // "1" and "2" both show the icon, and the click handler reads isShowQC again to pick the
        // video type.
        if ("1".equals(isShowQC) || "2".equals(isShowQC)) {
            count++;
            View view = View.inflate(mContext, R.layout.home_small_icon_layout, null);
            TextView icon_tv = view.findViewById(R.id.icon_tv);
            TextView tip_tv = view.findViewById(R.id.tip_tv);
            View root_rl = view.findViewById(R.id.small_root_rl);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            root_rl.setLayoutParams(params);
            Drawable drawable = getResources().getDrawable(R.drawable.home_jpkc);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            icon_tv.setCompoundDrawables(null, drawable, null, null);
            icon_tv.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 6));
            icon_tv.setGravity(Gravity.CENTER);
            icon_tv.setTextColor(Color.parseColor("#333333"));
            icon_tv.setTextSize(13);
            icon_tv.setText("在线课程");
            if (!TextUtils.isEmpty(isNewQC)) {
                tip_tv.setVisibility(View.VISIBLE);
                tip_tv.setText(isNewQC);
            } else {
                tip_tv.setVisibility(View.GONE);
            }
            icon_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackClick("c1在线课程", "");
                    Bundle bundle = new Bundle();
                    // "2" opens the live tab; "1" opens recorded playback.
                    if ("2".equals(isShowQC)) {
                        bundle.putString("videoType", "living");
                    } else {
                        bundle.putString("videoType", "playback");
                    }
                    gotoActivity(OnlineResourceActivity.class, bundle);
                }
            });
            if (count > 5) {
                small_icon_ll2.addView(view);
            } else {
                small_icon_ll1.addView(view);
            }
        }

        if ("1".equals(isShowBS)) {
            count++;
            View view = View.inflate(mContext, R.layout.home_small_icon_layout, null);
            TextView icon_tv = view.findViewById(R.id.icon_tv);
            TextView tip_tv = view.findViewById(R.id.tip_tv);
            View root_rl = view.findViewById(R.id.small_root_rl);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            root_rl.setLayoutParams(params);
            Drawable drawable = getResources().getDrawable(R.drawable.home_tszd);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            icon_tv.setCompoundDrawables(null, drawable, null, null);
            icon_tv.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 6));
            icon_tv.setGravity(Gravity.CENTER);
            icon_tv.setTextColor(Color.parseColor("#333333"));
            icon_tv.setTextSize(13);
            icon_tv.setText("图书征订");
            if (!TextUtils.isEmpty(isNewBS)) {
                tip_tv.setVisibility(View.VISIBLE);
                tip_tv.setText(isNewBS);
            } else {
                tip_tv.setVisibility(View.GONE);
            }
            icon_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackClick("c4图书征订", "");
                    // Opens the book subscription screen through a plain Intent with no extras.
                    Intent intent = new Intent(mContext, MineCongshuActivity.class);
                    startActivity(intent);
                }
            });
            if (count > 5) {
                small_icon_ll2.addView(view);
            } else {
                small_icon_ll1.addView(view);
            }
        }
        if ("1".equals(isShowRA)) {
            count++;
            View view = View.inflate(mContext, R.layout.home_small_icon_layout, null);
            TextView icon_tv = view.findViewById(R.id.icon_tv);
            TextView tip_tv = view.findViewById(R.id.tip_tv);
            View root_rl = view.findViewById(R.id.small_root_rl);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            root_rl.setLayoutParams(params);
            Drawable drawable = getResources().getDrawable(R.drawable.home_icon_readtest);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            icon_tv.setCompoundDrawables(null, drawable, null, null);
            icon_tv.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 6));
            icon_tv.setGravity(Gravity.CENTER);
            icon_tv.setTextColor(Color.parseColor("#333333"));
            icon_tv.setTextSize(13);
            icon_tv.setText("阅读测评");
            if (!TextUtils.isEmpty(isNewRA)) {
                tip_tv.setVisibility(View.VISIBLE);
                tip_tv.setText(isNewRA);
            } else {
                tip_tv.setVisibility(View.GONE);
            }
            icon_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackClick("c5阅读测评", "");
                    Bundle bundle = new Bundle();
                    // The evaluation screen gets its entry point in the forwardPath extra.
                    bundle.putString("forwardPath", "首页入口");
                    gotoActivity(ReadEvaluateActivity.class, bundle);
                }
            });
            if (count > 5) {
                small_icon_ll2.addView(view);
            } else {
                small_icon_ll1.addView(view);
            }
        }
        if ("1".equals(isShowFX)) {
            count++;
            View view = View.inflate(mContext, R.layout.home_small_icon_layout, null);
            TextView icon_tv = view.findViewById(R.id.icon_tv);
            TextView tip_tv = view.findViewById(R.id.tip_tv);
            View root_rl = view.findViewById(R.id.small_root_rl);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            root_rl.setLayoutParams(params);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_qmfx);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            icon_tv.setCompoundDrawables(null, drawable, null, null);
            icon_tv.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 6));
            icon_tv.setGravity(Gravity.CENTER);
            icon_tv.setTextColor(Color.parseColor("#333333"));
            icon_tv.setTextSize(13);
            icon_tv.setText("期末复习");
            if (!TextUtils.isEmpty(isNewFX)) {
                tip_tv.setVisibility(View.VISIBLE);
                tip_tv.setText(isNewFX);
            } else {
                tip_tv.setVisibility(View.GONE);
            }
            icon_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackClick("c11期末复习", "");
                    gotoActivity(FinalExamDaysListActivity.class);
                }
            });
            if (count > 5) {
                small_icon_ll2.addView(view);
            } else {
                small_icon_ll1.addView(view);
            }
        }


        if ("1".equals(isShowJF)) {
            count++;
            View view = View.inflate(mContext, R.layout.home_small_icon_layout, null);
            TextView icon_tv = view.findViewById(R.id.icon_tv);
            TextView tip_tv = view.findViewById(R.id.tip_tv);
            View root_rl = view.findViewById(R.id.small_root_rl);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            root_rl.setLayoutParams(params);
            Drawable drawable = getResources().getDrawable(R.drawable.home_ydcp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            icon_tv.setCompoundDrawables(null, drawable, null, null);
            icon_tv.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 6));
            icon_tv.setGravity(Gravity.CENTER);
            icon_tv.setTextColor(Color.parseColor("#333333"));
            icon_tv.setTextSize(13);
            icon_tv.setText("每日签到");
            if (!TextUtils.isEmpty(isNewJF)) {
                tip_tv.setVisibility(View.VISIBLE);
                tip_tv.setText(isNewJF);
            } else {
                tip_tv.setVisibility(View.GONE);
            }
            icon_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reuses the title-bar points analytics label and URL, so both entry points
                    // record and open the same page.
                    AnalyticsTracker.trackClick("a4积分签到", "");
                    String url = TeacherUtils.getTeacherHost() + "/nwebapp/dedicationPoints/index/1";
                    Bundle pointsBundle = new Bundle();
                    pointsBundle.putString("url", url);
                    gotoActivity(WebViewActivity.class, pointsBundle);
                }
            });
            if (count > 5) {
                small_icon_ll2.addView(view);
            } else {
                small_icon_ll1.addView(view);
            }
        }
        // No icons hides both rows. One to five icons use row one only, and six or more show both
        // rows with a spacer closing row two.
        if (count <= 0) {
            small_icon_ll1.setVisibility(View.GONE);
            small_icon_ll2.setVisibility(View.GONE);
        } else {
            if (count <= 5) {
                small_icon_ll1.setVisibility(View.VISIBLE);
                small_icon_ll2.setVisibility(View.GONE);
                // Pads row one to four slots. For example, two icons get a spacer of weight 2, so
                // each icon keeps a quarter of the width; with four or five icons no spacer is
                // added.
                if (count < 4) {
                    TextView tv = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 4 - count);
                    tv.setLayoutParams(params);
                    small_icon_ll1.addView(tv);
                }
            } else {
                small_icon_ll1.setVisibility(View.VISIBLE);
                small_icon_ll2.setVisibility(View.VISIBLE);
                TextView tv = new TextView(mContext);
                // The spacer weight 10 - count pads row two to match row one's five slots. For
                // example, with count 7, row two holds two icons of weight 1 plus a spacer of
                // weight 3.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 10 - count);
                tv.setLayoutParams(params);
                small_icon_ll2.addView(tv);
            }
        }
    }

    @Override
    public void initTitleTips(String beike, String buzhi, String taskMaxId) {
        // Each tile tip shows only when its text is non-empty and is hidden otherwise, so the
        // latest call fully decides both tips.
        if (!TextUtils.isEmpty(beike)) {
            beike_tips_tv.setVisibility(View.VISIBLE);
            beike_tips_tv.setText(beike);
        } else {
            beike_tips_tv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(buzhi)) {
            buzhi_tips_tv.setVisibility(View.VISIBLE);
            buzhi_tips_tv.setText(buzhi);
        } else {
            buzhi_tips_tv.setVisibility(View.GONE);
        }
        // The dot appears only for an id that is non-empty, not "0" and different from the one
        // last acknowledged. For example, stored "40" and incoming "42" shows the dot and
        // remembers 42; tapping check stores 42, and a later "42" keeps it hidden.
        String oldTaskId = SharedPrefs.getString("HomeNewFragment_CheckRed_taskMaxId", "");
        if (!TextUtils.isEmpty(taskMaxId) && !"0".equals(taskMaxId) && (!oldTaskId.equals(taskMaxId))) {
            this.taskMaxId = taskMaxId;
            check_red_view.setVisibility(View.VISIBLE);
        } else {
            check_red_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void setJifenVisiable(boolean visiable) {
        // Toggles the title-bar points icon between VISIBLE and GONE.
        if (visiable) {
            jifen_iv.setVisibility(View.VISIBLE);
        } else {
            jifen_iv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNewComerVisiable(String xinshouTaskTip, String pre, String keyWord, final String taskurl) {
        // Only the value "1" shows the newcomer banner, and anything else hides it.
        if ("1".equals(xinshouTaskTip)) {
            new_comer_rl.setVisibility(View.VISIBLE);
            try {
                // The keyword inside pre + keyWord is coloured through a regex highlight; if that
                // throws, for example on regex characters in the keyword, the plain concatenated
                // text is shown.
                new_comer_title.setText(SpanUtils.highlightRegex(Color.parseColor("#FFE78B"), pre + keyWord, keyWord));
            } catch (Exception e) {
                new_comer_title.setText(pre + keyWord);
            }
            // The scale animation starts on each call that shows the banner.
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_button);
            xinshou_button.startAnimation(animation);
            new_comer_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackClick("b4新手任务", "");
                    Bundle bundle = new Bundle();
                    // The task URL is captured as final and opened in the web view on tap.
                    bundle.putString("url", taskurl);
                    gotoActivity(WebViewActivity.class, bundle);
                }
            });
        } else {
            new_comer_rl.setVisibility(View.GONE);
        }
    }

    @Override
    public void initThemeBook(ThemeBookResult.ThemeBookEntity themeBookEntity) {
        // A null entity hides the theme-book card, and otherwise every field is rebound.
        if (themeBookEntity != null) {
            theme_book_rl.setVisibility(View.VISIBLE);
            final String picUrl = themeBookEntity.getPicUrl();
            String themeBookName = themeBookEntity.getThemeBookName();
            final float progress = themeBookEntity.getProgress();
            String progressName = themeBookEntity.getProgressName();
            String title = themeBookEntity.getTitle();
            // The progress is treated as a fraction and cut, not rounded, to whole percent. For
            // example, 0.456 shows "45%".
            progress_tv.setText((int) (progress * 100) + "%");
            theme_book_name.setText(themeBookName);
            progress_content.setText(progressName);
            theme_book_tip.setText(title);
            int radius = DensityUtils.dip2px(mContext, 3);

            // The cover loads with rounded 3dp corners and a default cover as placeholder.
            ImageLoader.loadWithPlaceholderColor((Object) mContext, picUrl, theme_book_iv, R.drawable.morentushufengmian, radius);

            // Posting waits until layout has run, since the measured width is 0 before that. The
            // bar's maximum is set to that pixel width, so with a width of 600 and progress 0.456
            // the bar gets 273.
            progress_view_bg.post(new Runnable() {
                @Override
                public void run() {
                    int measuredWidth = progress_view_bg.getMeasuredWidth();
                    book_progress_bar.setMax(measuredWidth);
                    book_progress_bar.setProgress((int) (measuredWidth * progress));
                }
            });
            theme_book_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackClick("c12主题阅读进度", "");
                    Bundle bundle = new Bundle();
                    bundle.putString("forwardPath", "主题阅读进度");
                    // Tapping the card opens the same chapter list as the theme-reading icon, with
                    // a different forwardPath.
                    gotoActivity(YuwenSelectedChapterListAcitivity.class, bundle);
                }
            });
        } else {
            theme_book_rl.setVisibility(View.GONE);
        }
    }

    private void gotoByIndex(List<FineHomeBookRecommendEntityResults.Stub> list, int index) {
        Bundle bundle = new Bundle();
        // The index refers to the list captured by showFindBookListView, and the book list screen
        // is opened as a fragment by class name with that entry's id.
        bundle.putString("id", list.get(index).getId());
        gotoFragmentActivity(FineBookListFragment.class.getName(), bundle);
        AnalyticsTracker.trackClick("d2精品书单", list.get(index).getName());
    }

    private void gotoWebActivity() {
        Bundle bundle = new Bundle();
        // The entry point is appended as a forwardPath query parameter, and the title bar is
        // turned off through the titleBarShow extra.
        bundle.putString("url", AppConfig.webUrl + "?forwardPath=" + "新手奖励入口");
        bundle.putBoolean("titleBarShow", false);
        gotoActivity(WebViewActivity.class, bundle);
    }

    private void gotoNewUserWebActivity() {
        Bundle bundle = new Bundle();
        // The activity entrance opens this newcomer award page on the teacher host.
        bundle.putString("url", TeacherUtils.getTeacherHost() + "/nwebapp/noviceAward");
        gotoActivity(WebViewActivity.class, bundle);
    }

    /**
     * Created in initViewsAndEvents and needed again in onDestroy to unregister the same instance.
     */
    private MessageReceiver messageReceiver;

    public void showThemeReadList(HomeThemeReadResult mResp) {
        // A null response or missing data hides the theme-reading block, the same as an empty
        // guide list.
        if (mResp != null && mResp.getData() != null) {
            if (ListUtils.isEmpty(mResp.getData().getThemeGuides())) {
                rl_theme_read.setVisibility(View.GONE);
            } else {
                rl_theme_read.setVisibility(View.VISIBLE);
                tv_theme_grade.setText(mResp.getData().getName());
                // The background matches the card count: one guide uses the single background, two
                // the double, and three or more the triple background.
                if (mResp.getData().getThemeGuides().size() == 1) {
                    recycle_theme_read.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_theme_read_one_bg));
                } else if (mResp.getData().getThemeGuides().size() == 2) {
                    recycle_theme_read.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_theme_read_two_bg));
                } else {
                    recycle_theme_read.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_theme_read_three_bg));
                }
                // refreshData replaces the adapter's cards with the new guide list.
                themeReadAdatper.refreshData(mResp.getData().getThemeGuides());
            }
        } else {
            rl_theme_read.setVisibility(View.GONE);
        }


    }

    /**
     * Action strings for local broadcasts. Other screens send them to make this tab reload
     * specific sections.
     */
    public static final String BROADCAST_ACTION_ACTION = "HomeFragment";
    public static final String BROADCAST_GOTOSUBJECT_ACTION = "goto_subjectactivity";
    public static final String REFRESH_BOOKLIST_ACTION = "refresh_booklist_action";
    public static final String CLASS_CHANGE_ACTION = "class_change_action";
    public static final String CHANGESCHOOL_ACTION = "changeSchool";

    /**
     * Inner class so it can reach mPresenter and getActivity of the enclosing fragment.
     */
    class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A book-list refresh only reloads the theme book progress card.
            if (REFRESH_BOOKLIST_ACTION.equals(intent.getAction())) {
                mPresenter.loadThemeBook();
            } else if (CLASS_CHANGE_ACTION.equals(intent.getAction())) {
                // A class change reloads the red envelope and points data, because both depend on
                // the current class.
                mPresenter.loadRedEnvelope();
                mPresenter.loadJifen();
            } else if (CHANGESCHOOL_ACTION.equals(intent.getAction())) {
                // A school change reloads most header sections and asks MainActivity to re-check
                // its theme tab, so the host must be MainActivity.
                mPresenter.loadRedEnvelope();
                mPresenter.loadJifen();
                mPresenter.loadLivingList();
                mPresenter.loadSmallIcons();
                mPresenter.loadMsgReadPoint();
                ((MainActivity)getActivity()).checkThemeTab();
            } else {
                // Any other registered action, in practice BROADCAST_ACTION_ACTION, reloads the
                // banners.
                mPresenter.loadBanners();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the same LocalBroadcastManager and receiver instance used at
        // registration.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(messageReceiver);
    }

    @Override
    public String setDefinedSensorTitle() {
        // The home tab name serves as the analytics title for this page.
        return getString(R.string.tab_home);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan started by gotoScanLogin is handled, and cancelled or other
        // results are ignored.
        if (requestCode == SCAN_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            // A result_type of 1 marks a decoded string, which is sent to the presenter as a login
            // code; other result types are dropped.
            if (1 == bundle.getInt("result_type")) {
                String loginCode = bundle.getString("result_string");
                mPresenter.loginWithCode(loginCode);
            }
        }
    }

    public void refreshRedEnvelopesInfo() {
        // Checks for a presenter first, so calling this before one is attached does nothing;
        // otherwise it reloads the recommended and full book lists.
        if (mPresenter != null) {
            mPresenter.loadRecommendBooks();
            mPresenter.loadTotalBooks();
        }
    }
}
