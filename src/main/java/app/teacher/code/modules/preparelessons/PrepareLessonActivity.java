/*
 * Shows the detail screen for one lesson bag as swipeable tabs whose last page is always the
 * comment page, and reports user actions to analytics. The launch extras set the mode in `from`
 * ("excellent" or "subject"), which picks the analytics calls, the share link, the collect status
 * code and the title used. The presenter loads data and calls back into this view: `initViewPager`
 * for pages, `setDataStr` for names, and the count setters for the badges. `currPosition`,
 * `fragmentList` and `downloadListCount` are shared by the page listener, `exit` and `onDestroy`.
 * In landscape the screen chrome is hidden, and back first leaves video fullscreen before
 * finishing.
 */
package app.teacher.code.modules.preparelessons;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseLazyFragment;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.TeachingBagListEntity;
import app.teacher.code.modules.subjectstudy.integral2.IntegralManager;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.view.ScollUnEnableViewPager;
import app.teacher.code.view.dialog.ShareCardPopup;
import app.teacher.code.view.smart.SmartTabLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.DensityUtils;
import com.common.code.utils.ListUtils;
import com.common.code.utils.ShareUtils;
import com.common.code.utils.event.EventLogger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrira.library.utils.DialogUtils;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.library.utils.StatusBarUtils;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 课件详情
 */
public class PrepareLessonActivity extends BaseTeacherActivity<TeachingBagContract.TeachingBagPresenterBase> implements TeachingBagContract.TeachingBagView, IntegralManager.IntegralListener {

    @BindView(R.id.vStatus)
    View vStatus;
    @BindView(R.id.title_rl)
    View title_rl;
    @BindView(R.id.back_iv)
    View back_iv;
    @BindView(R.id.download_add_iv)
    View download_add_iv;
    @BindView(R.id.smartTabLayout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.viewPager)
    ScollUnEnableViewPager viewPager;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.teaching_ll)
    RelativeLayout teaching_ll;
    @BindView(R.id.control_ll)
    View control_ll;
    @BindView(R.id.share_iv)
    View share_iv;
    @BindView(R.id.add_list_tv)
    View add_list_tv;
    @BindView(R.id.download_ll)
    View download_ll;
    @BindView(R.id.download_count_tv)
    TextView download_count_tv;
    @BindView(R.id.tv_feedback)
    View tv_feedback;
    @BindView(R.id.guide_kejian_ll)
    View guide_kejian_ll;

    /**
     * Tab entities from the presenter; index i names page i, and the comment page at the end has
     * no entry here.
     */
    List<TeachingBagListEntity> tabList;

    /**
     * Values expected in the "from" extra; compared with `equals` to choose between the two modes
     * throughout the class.
     */
    public static final String EXCELLENT = "excellent";
    public static final String SUBJECT = "subject";
    @BindView(R.id.comment_count_tv)
    TextView comment_count_tv;
    @BindView(R.id.guide_rl2)
    View guide_rl2;

    /**
     * Stays "" only until `initViewsAndEvents` runs; after that it holds whatever the extras gave,
     * so mode checks put the constant first.
     */
    private String from = "";//来源excellent   大课堂subject
    private String bagId = "";//课件包id
    private String name;   //课程名称---  课件名称
    private String collectCount;//收藏数
    private String downloadCount;//下载数
    private String reporter;//上报人
    private String source;   //内容源
    private String bookClassName;
    private String forwardPath;   //转发路径
    private String unitName;
    private String chapterName;
    private String gradeName;
    private IntegralManager helper;
    private boolean sharedGuide1; //课件详情-课件切换 是否显示
    private String tagName;
    private String resourseType = "";
    private String resourceType;
    private String tabNames = "";  //备课本的tab
    /**
     * Local copy of the download list size, so `addDownloadSuccess` can bump the badge without
     * reloading; `setDownloadCount` resets it from the server value.
     */
    private int downloadListCount = 0;  //下载列表条数
    private String classTypeName; //大课堂埋点
    private String shangxiaCeName; //大课堂埋点
    private String classTitle; //大课堂埋点
    /**
     * Index of the last content page shown; it is not moved when the comment page is selected, so
     * `exit` and `onDestroy` still see the previous content tab.
     */
    private int currPosition = 0; //现在的位置


    /**
     * Shared click handler; the view id picks one action, and several branches also send a
     * `trackPreviewResourceDetail` event naming the button.
     */
    @Override
    @OnClick({R.id.back_iv, R.id.share_iv, R.id.add_list_tv, R.id.download_ll, R.id.tv_feedback, R.id.guide_rl2, R.id.download_list_tv, R.id.guide_kejian_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                exit();
                break;
            case R.id.share_iv:
                // Excellent mode shares the name passed in by the caller; the other modes use the
                // shown title, which `initTitle` built from name plus tag.
                final String title;
                if (from.equals(EXCELLENT)) {
                    title = name;
                } else {
                    title = title_tv.getText().toString();
                }
                EventLogger.onEvent("Boutique_TeachSourcePage_ShareBtnClick");

                // The popup is anchored on the content container and filled by the `shareContent`
                // call below.
                ShareCardPopup shareCardPopup = new ShareCardPopup(mContext).showAt(teaching_ll);
                // Only subject mode adds "&type=1"; for example, bagId 42 from subject gives
                // ".../share/courseware?bagId=42&teacherId=<id>&type=1&new=1".
                String type = "";
                if (from.equals(SUBJECT)) {
                    type = "&type=1";
                }
                shareCardPopup.shareContent(TeacherUtils.getH5Host() + "/share/courseware?bagId=" + bagId + "&teacherId=" + App.getInstance().getUserInfo().getId() + type + "&new=1", getString(R.string.lesson_share_summary), R.drawable.lesson_share_thumbi, String.format(getString(R.string.lesson_share_title), title), "", "", new ShareUtils.ShareResultListener() {
                    @Override
                    public void onSuccess(SHARE_MEDIA type) {
                        // Maps the chosen platform to a label; any platform not listed is reported
                        // with an empty label.
                        String value = "";
                        if (type == SHARE_MEDIA.WEIXIN) {
                            value = "微信";
                        } else if (type == SHARE_MEDIA.QQ) {
                            value = "QQ";
                        } else if (type == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            value = "朋友圈";
                        } else if (type == SHARE_MEDIA.QZONE) {
                            value = "qq空间";
                        }
                        // Excellent mode reports through `AnalyticsTracker`; every other mode uses
                        // the theme tracker with the subject fields.
                        if (EXCELLENT.equals(from)) {
                            AnalyticsTracker.trackShare("" + bagId, "" + gradeName, "" + unitName, "" + chapterName, "" + name, forwardPath, value, reporter, "" + source);
                        } else {
                            ThemeEventTracker.trackShareThemeResources(bagId, gradeName, shangxiaCeName, unitName, classTitle, value);
                        }
                    }

                    @Override
                    public void onFailure(SHARE_MEDIA type) {

                    }
                });
                // Sent when the popup opens, whether or not a share later succeeds.
                ThemeEventTracker.trackPreviewResourceDetail(gradeName, unitName, resourseType, "分享");
                break;
            case R.id.download_ll:
                if (EXCELLENT.equals(from)) {
                    EventLogger.onEvent("Boutique_TeachSourcePage_DownloadBtnClick");
                }
                // The presenter is expected to answer through `showDownLoadDialog`, which builds
                // the dialog.
                mPresenter.loadDownloadDialog(bagId);
                ThemeEventTracker.trackPreviewResourceDetail(gradeName, unitName, resourseType, "下载");
                break;
            case R.id.add_list_tv:
                // Status code sent with the add request: "1" for subject mode, "2" for any other
                // mode, including an unknown one.
                String collectStatus;
                if (SUBJECT.equals(from)) {
                    collectStatus = "1";
                } else {
                    collectStatus = "2";
                }
                mPresenter.submitDownload(bagId, collectStatus);
                break;
            case R.id.tv_feedback:
                //点击评论  直接跳到评论页面
                if (ListUtils.isEmpty(fragmentList))
                    return;
                ThemeEventTracker.trackPreviewResourceDetail(gradeName, unitName, resourseType, "评论");
                // The comment page is always the last fragment, so this jumps straight to it; the
                // guard above returns when no pages exist yet.
                viewPager.setCurrentItem(fragmentList.size() - 1);
                break;
            case R.id.download_list_tv:
                ThemeEventTracker.trackPreviewResourceDetail(gradeName, unitName, resourseType, "查看下载列表");
                // When the user returns, `onResume` reloads the badge count.
                gotoActivity(PrepareLessonDownloadListActivity.class);
                break;
            case R.id.guide_rl2:
                // Closes the guide overlay; the other guide view is bound as clickable but has no
                // branch here.
                guide_rl2.setVisibility(View.GONE);
        }
    }

    public void collectedView() {

    }

    public void clearCollect() {

    }

    //记录收藏状态有变化，退出时通知刷新
    public void needRefreshCollectState() {
        // The flag is read by `exit`, which sets `RESULT_OK` so the caller knows to refresh; only
        // excellent mode also logs a collect event.
        this.isNeedRefreshCollectState = true;
        if (EXCELLENT.equals(from)) {
            AnalyticsTracker.trackCollect("" + bagId, "" + gradeName, "" + unitName, "" + chapterName, "" + name, forwardPath, "1", reporter, "" + source);
        }
    }

    @Override
    public void showEmptyView() {
        toggleShowEmpty("暂无数据");
    }

    @Override
    public void initTitle(String name, String tagName, String chapterNick, String Name, String gradeName, String bookClassName) {
        // Only the first two arguments are used; for example, name "Spring" and tag "Teaching"
        // give "SpringTeaching".
        String title = name + tagName;
        title_tv.setText(title);

    }

    @Override
    public void showDownLoadDialog(String name, String bagId) {

        // Same title rule as sharing: caller name in excellent mode, shown title otherwise.
        String title = EXCELLENT.equals(from) ? this.name : title_tv.getText().toString();
        TeacherDataSource.reportAction("3", mContext);
        // The first name and bagId come from the presenter; the activity's own bagId and title are
        // also passed, and the last flag is true outside excellent mode.
        PreLessonDownloadDialog dialog = new PreLessonDownloadDialog(mContext, name, bagId, title, this.bagId, !EXCELLENT.equals(from));
        // A share listener is attached only in the two known modes; its result goes to the
        // matching tracker.
        if (EXCELLENT.equals(from) || SUBJECT.equals(from)) {
            dialog.handleShareResult(new PreLessonDownloadDialog.ShareSelectListener() {
                @Override
                public void onShareSelected(String value) {
                    if (from.equals(EXCELLENT)) {
                        AnalyticsTracker.trackDownload("" + PrepareLessonActivity.this.bagId, "" + gradeName, "" + unitName, "" + chapterName, "" + PrepareLessonActivity.this.name, forwardPath, "1", value, reporter, "" + source);
                    } else {
                        ThemeEventTracker.trackDownloadThemeResources(value, PrepareLessonActivity.this.bagId, gradeName, shangxiaCeName, unitName, classTitle, classTypeName);

                    }

                }
            });
        }
        dialog.show();
    }

    @Override
    public void setDataStr(String gradeName, String chapterName, String unitName) {
        this.gradeName = gradeName;
        this.chapterName = chapterName;
        this.unitName = unitName;
        // The empty action string marks a plain view of the detail, as opposed to the button
        // events.
        ThemeEventTracker.trackPreviewResourceDetail(gradeName, unitName, resourseType, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the badge picks up changes made in the
        // download list screen.
        mPresenter.loadDownloadCount();
    }

    @Override
    public String getGradeName() {
        return gradeName;
    }

    @Override
    public String getUnitName() {
        return unitName;
    }

    @Override
    public String getTagName() {
        return tagName;
    }

    @Override
    public void addDownloadSuccess() {
        // Shows and animates the icon, then increments the local count; the badge text is set 800
        // ms later in the posted runnable.
        download_add_iv.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.download_anim);
        download_add_iv.startAnimation(animation);


        TeacherDataSource.reportAction("3", mContext);
        ThemeEventTracker.trackPreviewResourceDetail(gradeName, unitName, resourseType, "加入下载列表");

        // Counts from the last server value; for example, after `setDownloadCount("3")` one add
        // shows "4".
        downloadListCount = downloadListCount + 1;
        download_count_tv.postDelayed(new Runnable() {
            @Override
            public void run() {
                download_count_tv.setVisibility(View.VISIBLE);
                download_count_tv.setText(downloadListCount + "");
            }
        }, 800);

    }

    @Override
    public void setDownloadCount(String count) {
        // Both empty and "0" hide the badge and zero the counter; any other value is parsed as an
        // integer.
        if (!TextUtils.isEmpty(count) && !"0".equals(count)) {
            download_count_tv.setVisibility(View.VISIBLE);
            download_count_tv.setText(count);
            downloadListCount = Integer.parseInt(count);
        } else {
            downloadListCount = 0;
            download_count_tv.setVisibility(View.GONE);
        }

    }

    @Override
    public void initCommentCount(String count) {
        // Hidden first, so empty, zero, negative or unparsable input all leave it hidden; for
        // example, "abc" hits the catch and stays hidden.
        comment_count_tv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(count)) {
            try {
                int num = Integer.parseInt(count);
                if (num > 0) {
                    comment_count_tv.setVisibility(View.VISIBLE);
                    // Counts above 999 show an ellipsis; for example, "1200" shows "···" while
                    // "999" shows "999".
                    if (num > 999) {
                        comment_count_tv.setText("···");
                    } else {
                        comment_count_tv.setText(count);
                    }
                }
            } catch (Exception e) {
                comment_count_tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set once by `needRefreshCollectState` and never cleared; `exit` reads it.
     */
    private boolean isNeedRefreshCollectState = false;

    @Override
    protected TeachingBagContract.TeachingBagPresenterBase createPresenter() {
        return new TeachingBagPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.prepare_lesson_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return teaching_ll;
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
    public void showNetError() {
    }

    @Override
    public void toast(String str) {
        showToast(str);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of back, with no auto-repeat, is handled, and it follows the
        // same `exit` path as the back arrow.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                exit();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    private void exit() {

        // In landscape on a video page, back returns to portrait through the fragment and keeps
        // the activity open.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            BaseLazyFragment fragment = fragmentList.get(currPosition);
            if (fragment instanceof PreLessonVideoFragment) {  //全屏
                ((PreLessonVideoFragment) fragment).changeScreen(((PreLessonVideoFragment) fragment).getCurrPosition(), false);
                return;
            }
        }
        // Without this, the caller gets the default result and does not refresh the collect state.
        if (isNeedRefreshCollectState) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void initViewsAndEvents() {

        fragmentList = new ArrayList<>();
        tabList = new ArrayList<>();

        // The spacer view is sized to the status bar height, so the title row sits below it.
        vStatus.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);

        viewPager.setPagingEnabled(true);

        // All launch values come from extras; when there are none, the mode fields keep their
        // defaults and no mode branch runs.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getString("from");
            bagId = bundle.getString("bagId");
            name = bundle.getString("name");
            unitName = bundle.getString("unitName");
            gradeName = bundle.getString("gradeName");
            tagName = bundle.getString("tagName");
            // Label used in every `trackPreviewResourceDetail` event, built from the tag name.
            resourseType = tagName + "备课";

        }
        // Each mode reads its own extra set; subject mode also sends its preview events here at
        // startup.
        if (EXCELLENT.equals(from)) {
            collectCount = bundle.getString("collectCount");
            downloadCount = bundle.getString("downloadCount");
            forwardPath = bundle.getString("forwardPath");
            reporter = bundle.getString("reporter");
            source = bundle.getString("source");
            bookClassName = bundle.getString("bookClassName");
        } else if (SUBJECT.equals(from)) {
            classTypeName = bundle.getString("classTypeName");
            shangxiaCeName = bundle.getString("shangxiaCeName");
            classTitle = bundle.getString("classTitle");
            String themeLessonPreparation = bundle.getString("themeLessonPreparation");

            ThemeEventTracker.trackPreviewThemeResources(bagId, gradeName, shangxiaCeName, unitName, themeLessonPreparation, classTitle, classTypeName);
            ThemeEventTracker.trackPreviewResourceDetail(gradeName, unitName, resourseType, "");
        }

        // Registers this activity with the shared integral manager, which calls
        // `showIntegralDialog` and `noIntegralDialog`.
        helper = IntegralManager.getInstance();
        helper.setListener(this);

    }

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    public String getBagId() {
        return bagId;
    }

    /**
     * Set by `initViewPager`; the last entry is the comment page, and the click handler and `exit`
     * index into it.
     */
    List<HeaderViewpagerFragment> fragmentList;
    private Bundle bundle;

    @Override
    public void initViewPager(final List<TeachingBagListEntity> tabs, final List<HeaderViewpagerFragment> fragments) {

        fragmentList = fragments;
        tabList = tabs;

        // The adapter reads the `fragments` argument directly, so page order is exactly the
        // presenter's list order.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                String name;
                // The last position is titled "评论"; other positions take the name from `tabs` at
                // the same index.
                if (position == fragments.size() - 1) {
                    name = "评论";

                } else {
                    name = tabs.get(position).getName();
                    // Each title lookup for a content page appends the name and a comma to
                    // `tabNames`, which `onDestroy` reports.
                    tabNames += name + ",";
                }
                return name;
            }
        });
        // A limit equal to the page count keeps every page alive while swiping, so a video page
        // keeps its state.
        viewPager.setOffscreenPageLimit(fragments.size());
        smartTabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The comment page drops the control bar elevation to 0; content pages set it to
                // 10 dp, on Lollipop and later only.
                if (position == fragments.size() - 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        control_ll.setElevation(0);
                    }

                    ThemeEventTracker.trackPreviewResourceDetail(gradeName, unitName, resourseType, "评论tab");
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        control_ll.setElevation(DensityUtils.dp2px(mContext, 10));
                    }
                    // The stay event names the tab being left, since `currPosition` still holds
                    // the previous content page.
                    if (EXCELLENT.equals(from)) {
                        AnalyticsTracker.trackTabStay(bagId, reporter, gradeName, unitName, chapterName, name, forwardPath, "" + tabs.get(currPosition).getName(), "" + source);
                    }
                    //滑动到别的页面时候暂停视频播放
                    BaseLazyFragment fragment = fragments.get(currPosition);
                    // The page being left is paused if it is a video page, before `currPosition`
                    // moves to the new one.
                    if (fragment instanceof PreLessonVideoFragment) {
                        ((PreLessonVideoFragment) fragment).pausePlayer(((PreLessonVideoFragment) fragment).getCurrPosition());
                    }
                    currPosition = position;
                    if (EXCELLENT.equals(from)) {
                        AnalyticsTracker.trackPage("resourceDetail");
                    }
                    // The new tab's kind type is sent to the presenter as a string, for example
                    // kind type 2 becomes "2".
                    String kindType = tabs.get(position).getKindType2() + "";

                    mPresenter.trackClick(kindType);

                    sharedGuide1 = SharedPrefs.getBoolean("PrepareLessonActivity_Kejian_Guide1", false);

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page listener does not fire for the first page shown, so that initial page view is
        // reported here.
        if (!ListUtils.isEmpty(fragments)) {
            if (EXCELLENT.equals(from)) {
                AnalyticsTracker.trackPage("resourceDetail");

            }
        }
        smartTabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                // Clicks on the comment tab are not reported; any lookup failure for other
                // positions is ignored.
                if (position != fragments.size() - 1) {//评论不要上报
                    try {
                        ThemeEventTracker.trackPreviewResourceDetail(gradeName, unitName, resourseType, tabs.get(position).getName());
                    } catch (Exception e) {

                    }
                }
            }
        });

    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the title, tabs, control bar and status spacer and stops swiping;
        // portrait restores all of them, and other orientations change nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            title_rl.setVisibility(View.GONE);
            smartTabLayout.setVisibility(View.GONE);
            control_ll.setVisibility(View.GONE);
            vStatus.setVisibility(View.GONE);
            viewPager.setPagingEnabled(false);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            title_rl.setVisibility(View.VISIBLE);
            smartTabLayout.setVisibility(View.VISIBLE);
            control_ll.setVisibility(View.VISIBLE);
            vStatus.setVisibility(View.VISIBLE);
            viewPager.setPagingEnabled(true);

        }
    }


    @Override
    public int defaultThemeId() {
        return R.drawable.shape_black;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only excellent mode reports the exit, with the collected tab names and the tab stay for
        // `currPosition`.
        if (EXCELLENT.equals(from)) {
            AnalyticsTracker.trackDetailExit("" + bagId, "" + gradeName, "" + unitName, "" + chapterName, "" + name, forwardPath, collectCount, downloadCount, "" + tabNames, reporter, "" + source);
            if (!ListUtils.isEmpty(tabList))
                AnalyticsTracker.trackTabStay(bagId, reporter, gradeName, unitName, chapterName, name, forwardPath, "" + tabList.get(currPosition).getName(), "" + source);
        }

    }

    @Override
    public void showIntegralDialog(String title) {
        // Called by the integral manager registered in `initViewsAndEvents`; it shows the given
        // title in a tip dialog.
        DialogUtils.showIntegralTip(mContext, title);
    }

    @Override
    public void noIntegralDialog() {

    }
}
