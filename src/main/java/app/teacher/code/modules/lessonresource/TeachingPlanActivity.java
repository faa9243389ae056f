/*
 * A teaching-resource detail screen: it reads its launch extras, decorates the toolbar and share
 * actions for one of three origins, and shows presenter-built resource pages in a swipeable tab
 * pager. The "from" extra is read once in initViewsAndEvents and then decides behaviour in every
 * later callback: share links, download dialogs, analytics events and the result returned on exit.
 * The presenter calls back through the view methods: setDataStr fills grade, chapter and unit,
 * initViewPager installs the pages, and showDownLoadDialog follows a download click. currPosition
 * tracks the visible page and is shared by the page listener, exit() and onDestroy. Rotation to
 * landscape hides all chrome and locks paging so a video page can go full screen.
 */
package app.teacher.code.modules.lessonresource;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseLazyFragment;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.TeachingBagListEntity;
import app.teacher.code.modules.subjectstudy.FeedBackActivity;
import app.teacher.code.modules.subjectstudy.integral2.IntegralManager;
import app.teacher.code.modules.subjectstudy.config.CommonUtils;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.view.ScollUnEnableViewPager;
import app.teacher.code.view.dialog.ShareCardPopup;
import app.teacher.code.view.smart.SmartTabLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.event.EventLogger;
import com.common.code.utils.ListUtils;
import com.common.code.utils.ShareUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrira.library.utils.DialogUtils;
import com.elrira.library.utils.StatusBarUtils;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the listener that receives integral messages from
 * IntegralManager.
 */
public class TeachingPlanActivity extends BaseTeacherActivity<ResourceContract.ResourceContractPresenter> implements ResourceContract.ResourceContractView, IntegralManager.IntegralListener {

    @BindView(R.id.viewPager)
    ScollUnEnableViewPager viewPager;
    @BindView(R.id.smartTabLayout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.download_tv)
    TextView download_tv;
    @BindView(R.id.vStatus)
    View vStatus;
    @BindView(R.id.teaching_ll)
    LinearLayout teaching_ll;
    @BindView(R.id.download_ll)
    View download_ll;
    @BindView(R.id.control_ll)
    LinearLayout control_ll;

    @BindView(R.id.tv_theme_title)
    TextView tv_theme_title;

    /**
     * Replaced wholesale by initViewPager; until then it is empty, and exit() reads it at
     * currPosition.
     */
    List<BaseLazyFragment> fragmentList;
    private Bundle bundle;
    /**
     * Holds the "from" extra and is compared against the three constants below. It stays "" when
     * the intent has no extras, and becomes null if the extra is absent; in either case none of
     * the origin-specific branches run.
     */
    private String from = "";
    private String shareTitle; //专题详情分享Title
    private String name;
    private String themeLessonPreparation;
    /**
     * Id of the resource bag. It goes into share URLs and analytics, and it is the argument of the
     * download request.
     */
    private String bagId = "";

    private String gradeName;
    private String chapterName;
    private String unitName;
    private String reporter;
    private String source;             //来源
    private String forwardPath;
    /**
     * Set only by needRefreshCollectState; exit() then returns RESULT_OK to the launching screen.
     */
    private boolean isNeedRefreshCollectState = false;
    private String downloadCount;
    private String collectCount;
    /**
     * The IntegralManager singleton, assigned at the end of initViewsAndEvents; this activity
     * registers itself on it as the listener.
     */
    private IntegralManager helper;


    //教材教学设计
    private String bookName;
    private String resourceType;

    /**
     * The three accepted values of the "from" extra; any other value gets the generic download
     * dialog and no origin-specific events.
     */
    public static final String BOOKRESOURCE = "bookresource";
    public static final String SUBJECT = "subject";
    public static final String EXCELLENT = "excellent";

    /**
     * Index of the visible page. onPageSelected updates it only after the page being left has been
     * reported, and exit() and onDestroy read it.
     */
    private int currPosition = 0;
    /**
     * Comma-terminated list of tab titles, built once when the pages are set.
     */
    private String tabNames = "";

    /**
     * Tab entities parallel to fragmentList. onDestroy guards it for emptiness before indexing
     * with currPosition.
     */
    List<TeachingBagListEntity> tabList;

    @Override
    protected ResourceContract.ResourceContractPresenter createPresenter() {
        return new ResourcePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.teachingplan_layout;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return teaching_ll;
    }

    /**
     * Runs once per creation. It reads the extras and configures toolbar actions for the origin,
     * then wires the back arrow and the integral listener; the pages themselves arrive later
     * through initViewPager.
     */
    @Override
    protected void initViewsAndEvents() {
        fragmentList = new ArrayList<>();
        tabList = new ArrayList<>();
        // Sizes the spacer view to the system status bar height, so content below it starts under
        // the bar.
        vStatus.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        if (CommonUtils.hasGetpropOutput()) {
            vStatus.setBackgroundColor(getResources().getColor(R.color.status_bar_color));
        }else{
            vStatus.setBackgroundColor(getResources().getColor(R.color.white));
        }
        vStatus.setBackgroundColor(getResources().getColor(R.color.white));
        // Paging starts enabled; onConfigurationChanged turns it off in landscape and back on in
        // portrait.
        viewPager.setPagingEnabled(true);
        bundle = getIntent().getExtras();
        // Without extras bundle stays null and from keeps its "" default. No branch below matches,
        // so no extra is read from the null bundle.
        if (null != bundle) {
            from = bundle.getString("from");
            bagId = bundle.getString("bagId");
        }

        // Curated-resource origin: the title comes from the extras, the right image shares, and
        // analytics carry the collect and download counts passed in.
        if (EXCELLENT.equals(from)) {
            download_tv.setText("下载全部资料");
            name = bundle.getString("name");
            collectCount = bundle.getString("collectCount");
            downloadCount = bundle.getString("downloadCount");
            forwardPath = bundle.getString("forwardPath");
            reporter = bundle.getString("reporter");
            source = bundle.getString("source");
            initToolBar(name);
            tv_theme_title.setVisibility(View.GONE);
            // Only a true isCollected extra calls collectedView; a missing key reads as false.
            if (bundle.getBoolean("isCollected")) {
                collectedView();
            }
            ymlToolbar.getRightImage().setImageResource(R.drawable.share_icon);
            ymlToolbar.getRightImage().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventLogger.recordEvent("Boutique_TeachSourcePage_ShareBtnClick");
                    ShareCardPopup mShareCardPopup = new ShareCardPopup(mContext);
                    // The share link embeds bagId and the logged-in teacher's id, and the title is
                    // formatted from the teacher name and the resource name.
                    mShareCardPopup.showAt(ymlToolbar)
                            .shareContent(TeacherUtils.getWebHost() + "/share/courseware?bagId=" + bagId  + "&teacherId=" + App.getInstance().getUserInfo().getId(), getString(R.string.lesson_share_summary), R.drawable.lesson_share_thumbi, String.format(getString(R.string.lesson_share_title2), App.getInstance().getUserInfo().getName(), name), "", "", new ShareUtils.ShareResultListener() {
                                @Override
                                public void onSuccess(SHARE_MEDIA media) {
                                    // Only this origin sets up this listener, so the check always
                                    // passes here.
                                    if (EXCELLENT.equals(from)) {
                                        String shareWay = "";
                                        // Maps the four supported platforms to the labels sent to
                                        // analytics; any other platform leaves shareWay as "".
                                        if (media == SHARE_MEDIA.WEIXIN)
                                            shareWay = "微信";
                                        else if (media == SHARE_MEDIA.QQ)
                                            shareWay = "QQ";
                                        else if (media == SHARE_MEDIA.WEIXIN_CIRCLE)
                                            shareWay = "朋友圈";
                                        else if (media == SHARE_MEDIA.QZONE)
                                            shareWay = "qq空间";
                                        // gradeName, unitName and chapterName here are the fields
                                        // filled by setDataStr. If the presenter has not called it
                                        // yet, "" + null yields the text "null".
                                        AnalyticsTracker.trackResourceShare("" + bagId, "" + gradeName, "" + unitName, "" + chapterName, "" + name, forwardPath, shareWay, reporter, "" + source);
                                    }
                                }

                                @Override
                                public void onFailure(SHARE_MEDIA media) {
                                }
                            });
                }
            });
        } else if (SUBJECT.equals(from)) {
            // Themed-lesson origin: the title is shown in tv_theme_title instead of the toolbar,
            // the right image opens feedback, and the right button shares.
            download_tv.setText("下载全部资料");
            shareTitle = bundle.getString("shareTitle");
            name = bundle.getString("name");
            themeLessonPreparation = bundle.getString("themeLessonPreparation");
            String classTypeName = bundle.getString("classTypeName");
            String shangxiaCeName = bundle.getString("shangxiaCeName");
            // These locals shadow the fields of the same names. The share callback below captures
            // the locals, so it logs extras values rather than whatever setDataStr later stores.
            String unitName = bundle.getString("unitName");
            String gradeName = bundle.getString("gradeName");
            String classTitle = bundle.getString("classTitle");         //这个分享要用的字段
            // Logs the preview as soon as the screen opens, before any page has loaded.
            ThemeEventTracker.trackPreviewThemeResources(bagId,gradeName,shangxiaCeName,unitName,themeLessonPreparation,classTitle,classTypeName);
            smartTabLayout.setDistributeEvenly(true);
            initToolBar("");
            tv_theme_title.setVisibility(View.VISIBLE);
            tv_theme_title.setText(name);
            ymlToolbar.getRightImage().setImageResource(R.drawable.black_feedback);
            ymlToolbar.setTitleBgColor(getResources().getColor(R.color.white));
            ymlToolbar.getLeftImage().setImageResource(R.drawable.iconfont_fanhui);
            ymlToolbar.getTitleTV().setTextColor(getResources().getColor(R.color.black));
            ymlToolbar.getRightButton().setVisibility(View.VISIBLE);
            // Puts the share icon to the left of the right button's text, using the drawable's
            // intrinsic size.
            Drawable navigationIcon = getResources().getDrawable(R.drawable.black_share);
            ymlToolbar.getRightButton().setCompoundDrawablesWithIntrinsicBounds(navigationIcon, null, null, null);
            ymlToolbar.getTitleTV().setTypeface(Typeface.DEFAULT);
            ymlToolbar.getRightButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventLogger.recordEvent("Boutique_TeachSourcePage_ShareBtnClick");
                    ShareCardPopup mShareCardPopup = new ShareCardPopup(mContext);
                    // The themed variant adds type=1 to the share URL and uses the shareTitle
                    // extra as the card title.
                    mShareCardPopup.showAt(ymlToolbar).shareContent(TeacherUtils.getWebHost() + "/share/courseware?bagId=" + bagId + "&teacherId=" + App.getInstance().getUserInfo().getId() + "&type=1", getString(R.string.lesson_share_summary1), R.drawable.lesson_share_thumbi, shareTitle, "", "", new ShareUtils.ShareResultListener() {
                        @Override
                        public void onSuccess(SHARE_MEDIA shareMedia) {
                            // The share is logged only when helper is non-null. helper is assigned
                            // at the end of initViewsAndEvents, so it is set by the time a user
                            // can tap share.
                            if (helper!=null){
                                String shareWay = "";
                                if (shareMedia == SHARE_MEDIA.WEIXIN)
                                    shareWay = "微信";
                                else if (shareMedia == SHARE_MEDIA.QQ)
                                    shareWay = "QQ";
                                else if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE)
                                    shareWay = "朋友圈";
                                else if (shareMedia == SHARE_MEDIA.QZONE)
                                    shareWay = "qq空间";

                                ThemeEventTracker.trackShareThemeResources(bagId,gradeName,shangxiaCeName,unitName,classTitle,shareWay);
                            }
                        }

                        @Override
                        public void onFailure(SHARE_MEDIA shareMedia) {

                        }
                    });
                }
            });
            // Opens the feedback screen. It passes the activity's own extras bundle after adding
            // title and bagId to it, so getBundle() returns those added keys afterwards.
            ymlToolbar.getRightImage().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(SUBJECT.equals(from)){
                        EventLogger.recordEvent("YT_FeedBack_Click");
                        // Re-reads the values from the bundle because the locals above are out of
                        // scope in this listener.
                        String classTypeName = bundle.getString("classTypeName");
                        String shangxiaCeName = bundle.getString("shangxiaCeName");
                        String unitName = bundle.getString("unitName");
                        String gradeName = bundle.getString("gradeName");
                        String classTitle = bundle.getString("classTitle");
                        bundle.putString("title", name);
                        bundle.putString("bagId", bagId);
                        bundle.putString("classTypeName",classTypeName);
                        bundle.putString("shangxiaCeName",shangxiaCeName);
                        bundle.putString("unitName",unitName);//单元名称
                        bundle.putString("gradeName",gradeName);//年级名称
                        bundle.putString("classTitle",classTitle);//	课时标题
                        gotoActivity(FeedBackActivity.class, bundle);
                    }
                }
            });
        } else if (BOOKRESOURCE.equals(from)) {
            // Book teaching-design origin: the name is built from the book and resource type, for
            // example bookName "X" and resourceType "Y" give "《X》Y".
            smartTabLayout.setDistributeEvenly(true);
            bookName = bundle.getString("bookName");
            resourceType = bundle.getString("resourceType");
            name = "《" + bookName + "》" + resourceType;
            AnalyticsTracker.trackBookTeachingResource(bookName, resourceType);
            initToolBar(name);
            tv_theme_title.setVisibility(View.GONE);
            ymlToolbar.getRightImage().setImageResource(R.drawable.share_icon);
            ymlToolbar.getRightImage().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Prefixing "" makes a null resourceType compare as "null", so it falls to the
                    // report-read event. Only the exact literal logs guide-read events.
                    if ("阅读导读课".equals("" + resourceType)) {
                        EventLogger.recordEvent("GuideRead_Share_Click");
                    } else {
                        EventLogger.recordEvent("ReportRead_Share_Click");
                    }
                    ShareCardPopup mShareCardPopup = new ShareCardPopup(mContext);
                    // This origin links to the teachingDesign share page keyed by designId, and
                    // reuses bagId as that id.
                    mShareCardPopup.showAt(ymlToolbar).shareContent(TeacherUtils.getWebHost() + "/share/teachingDesign?designId=" + bagId + "&teacherId=" + App.getInstance().getUserInfo().getId(), getString(R.string.lesson_share_summary2), R.drawable.lesson_share_thumbi, String.format(getString(R.string.lesson_share_title2), App.getInstance().getUserInfo().getName(), name), "", "", new ShareUtils.ShareResultListener() {
                        @Override
                        public void onSuccess(SHARE_MEDIA media) {
                            if (BOOKRESOURCE.equals(from)) {
                                String shareWay = "";
                                if (media == SHARE_MEDIA.WEIXIN)
                                    shareWay = "微信";
                                else if (media == SHARE_MEDIA.QQ)
                                    shareWay = "QQ";
                                else if (media == SHARE_MEDIA.WEIXIN_CIRCLE)
                                    shareWay = "朋友圈";
                                else if (media == SHARE_MEDIA.QZONE)
                                    shareWay = "qq空间";

                                AnalyticsTracker.trackBookTeachingResourceShare(bookName, resourceType, shareWay);
                            }
                        }

                        @Override
                        public void onFailure(SHARE_MEDIA media) {

                        }
                    });
                }
            });
        }
        // Back arrow and hardware back both go through exit(), so landscape video handling and the
        // result code apply to both.
        ymlToolbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit();
            }
        });

        // Registers this activity as the singleton's listener; showIntegralDialog and
        // noIntegralDialog are the callbacks it may receive.
        helper = IntegralManager.getInstance();
        helper.setListener(this);
    }

    public void collectedView() {

    }

    /**
     * Records that the collect state changed, so exit() sets RESULT_OK. For curated resources it
     * also logs the collection, with flag "1".
     */
    public void needRefreshCollectState() {
        isNeedRefreshCollectState = true;
        if (EXCELLENT.equals(from))
            AnalyticsTracker.trackResourceCollection("" + bagId, "" + gradeName, "" + unitName, "" + chapterName, "" + name, forwardPath, "1", reporter, "" + source);
    }

    @Override
    public void showEmptyView() {
        toggleShowEmpty("暂无数据");
    }

    /**
     * Called after a download request. The dialog class, the title suffix and the final boolean
     * all depend on the origin, and only book and curated origins attach a download-channel
     * analytics hook.
     */
    @Override
    public void showDownLoadDialog(String id, String title) {
        if (BOOKRESOURCE.equals(from)) {
            DownLoadDialog downLoadDialog = new DownLoadDialog(mContext, id, title, name + "教学设计，" + getString(R.string.lesson_download_title),true);
            downLoadDialog.setShareListener(new DownLoadDialog.ShareActionListener() {
                @Override
                public void onShare(String channelId) {
                    AnalyticsTracker.trackBookTeachingResourceDownload(bookName, resourceType, channelId);
                }
            });
            downLoadDialog.show();
        } else if(SUBJECT.equals(from)){
            // Themed lessons use a different DownLoadDialog class from the subjectstudy package,
            // with the bare name as title. Its channel callback re-reads grade and unit data from
            // the extras bundle.
            app.teacher.code.modules.subjectstudy.dialog.DownLoadDialog downLoadDialog = new app.teacher.code.modules.subjectstudy.dialog.DownLoadDialog(mContext, id, title, name, false);
            downLoadDialog.setListener(new app.teacher.code.modules.subjectstudy.dialog.DownLoadDialog.OnDownloadChannelListener() {
                @Override
                public void onChannelSelected(String channelDes) {
                    String classTypeName = bundle.getString("classTypeName");
                    String shangxiaCeName = bundle.getString("shangxiaCeName");
                    String unitName = bundle.getString("unitName");
                    String gradeName = bundle.getString("gradeName");
                    String classTitle = bundle.getString("classTitle");
                    ThemeEventTracker.trackDownloadThemeResources(channelDes,bagId,gradeName,shangxiaCeName,unitName,classTitle,classTypeName);
                }
            });
            downLoadDialog.show();
        } else {
            // Generic case, covering curated and unknown origins: the title is name plus the
            // download suffix, and download channels are logged only for curated resources.
            DownLoadDialog downLoadDialog = new DownLoadDialog(mContext, id, title, name + getString(R.string.lesson_download_title), false);
            if (EXCELLENT.equals(from)) {
                downLoadDialog.setShareListener(new DownLoadDialog.ShareActionListener() {
                    @Override
                    public void onShare(String channelId) {
                        AnalyticsTracker.trackResourceDownload("" + bagId, "" + gradeName, "" + unitName, "" + chapterName, "" + name, forwardPath, "1", channelId, reporter, "" + source);
                    }
                });
            }
            downLoadDialog.show();
        }
    }

    /**
     * Presenter callback that stores the location fields later used in curated-resource analytics
     * and in onDestroy.
     */
    @Override
    public void setDataStr(String gradeName, String chapterName, String unitName) {
        this.gradeName = gradeName;
        this.chapterName = chapterName;
        this.unitName = unitName;
    }

    /**
     * Butter Knife binds the download area's click here. The event name depends on origin, but the
     * download request is sent for every origin, including an unrecognised one.
     */
    @OnClick({R.id.download_ll})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download_ll:
                if (EXCELLENT.equals(from)) {
                    EventLogger.recordEvent("Boutique_TeachSourcePage_DownloadBtnClick");
                }else if (SUBJECT.equals(from)){
                    EventLogger.recordEvent("YT_TeachSource_DownloadBtnClick");
                } else if (BOOKRESOURCE.equals(from)) {
                    if ("阅读导读课".equals("" + resourceType)) {
                        EventLogger.recordEvent("GuideRead_Download_Click");
                    } else {
                        EventLogger.recordEvent("ReportRead_Download_Click");
                    }
                }
                // The presenter handles the request; for this bag it later calls back into
                // showDownLoadDialog.
                mPresenter.downloadPc(bagId);
                break;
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
    public void showNetError() {

    }

    @Override
    public void toast(String msg) {

    }

    /**
     * Installs the presenter's pages and tabs. bagTypes and fragments must be the same length,
     * because the adapter indexes both by the same position.
     */
    @Override
    public void initViewPager(final List<TeachingBagListEntity> bagTypes, final List<BaseLazyFragment> fragments) {
        fragmentList = fragments;
        tabList = bagTypes;
        // Reset before rebuilding, so a repeated call does not append to names from an earlier
        // call.
        tabNames = "";
        for (TeachingBagListEntity bagType : bagTypes) {
            tabNames = tabNames + bagType.getName() + ",";
        }
        // The adapter hands out the supplied fragment instances directly instead of creating new
        // ones per position.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) { //创建fragment
                return fragments.get(position);
            }

            @Override
            public int getCount() { //fragment的个数
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                String tabName = bagTypes.get(position).getName();
                // tabNames is built once above. The string always ends with a comma, e.g. "A,B,".
                // onDestroy reports it as is.
                return tabName;
            }
        });

        // With the limit equal to the page count, every page stays alive while swiping. For
        // example, with 3 pages no page is destroyed when another is selected, so video and list
        // state survive tab changes.
        viewPager.setOffscreenPageLimit(fragments.size());
        smartTabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Order matters. The page being left is reported and its video is paused while
            // currPosition still points at it; only then does currPosition move and the timer
            // restart for the new page.
            @Override
            public void onPageSelected(int position) {
                if (EXCELLENT.equals(from)) {
                    // Uses currPosition, not position, so the tab name logged is the one the user
                    // just left.
                    AnalyticsTracker.trackResourceDetail(bagId, reporter, gradeName, unitName, chapterName, name, forwardPath, "" + bagTypes.get(currPosition).getName(), "" + source);
                }else if (BOOKRESOURCE.equals(from)) {
                    AnalyticsTracker.trackBookTeachingLessonPlan(resourceType, "" + bagTypes.get(currPosition).getName());
                }

                //关闭视频播放
                BaseLazyFragment fragment = fragments.get(currPosition);
                // A video page that is left is paused at its current playback position, so
                // playback does not continue off screen.
                if (fragment instanceof TeachingVideoFragment) {
                    ((TeachingVideoFragment) fragment).pausePlayer(((TeachingVideoFragment) fragment).getCurrPosition());
                }
                currPosition = position;

                if (EXCELLENT.equals(from)) {
                    AnalyticsTracker.trackTimerStart("resourceDetail");
                } else if (BOOKRESOURCE.equals(from)) {
                    AnalyticsTracker.trackTimerStart("BookTeachingContent_LessonPlan");
                }

                // The tab click is reported by the new page's kindType2. The "" prefix turns null
                // into "null" rather than a null argument.
                String positionName = "" + bagTypes.get(position).getKindType2();
                mPresenter.trackTabClick(positionName);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener only reacts to page changes, so the timer for the initially shown page
        // starts here. With no pages, nothing is started.
        if (!ListUtils.isEmpty(fragments)) {
            if (EXCELLENT.equals(from)) {
                AnalyticsTracker.trackTimerStart("resourceDetail");
            } else if (BOOKRESOURCE.equals(from)) {
                AnalyticsTracker.trackTimerStart("BookTeachingContent_LessonPlan");
            }
        }
    }


    @Override
    public Bundle getBundle() {
        return bundle;
    }

    public String getBagId() {
        return bagId;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Back is acted on once per press: only the first ACTION_DOWN, with repeat count 0, runs
     * exit() and consumes the event. Auto-repeats, key-up events and other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isExit = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                exit();
                isExit = true;
            } else {
                isExit = super.onKeyDown(keyCode, event);
            }
        } else {
            isExit = super.onKeyDown(keyCode, event);
        }
        return isExit;
    }

    /**
     * In landscape, when the current page is a video, back leaves full screen and the activity
     * stays open. Otherwise it sets the result if the collect state changed, logs the themed back
     * event and finishes.
     */
    private void exit() {
        if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            // Indexes fragmentList at currPosition, so this branch relies on initViewPager having
            // installed at least currPosition + 1 pages.
            BaseLazyFragment fragment = fragmentList.get(currPosition);
            if (fragment instanceof TeachingVideoFragment) {
                ((TeachingVideoFragment) fragment).changeScreen(((TeachingVideoFragment) fragment).getCurrPosition(), false);
                return;
            }
        }
        // RESULT_OK is returned only after needRefreshCollectState; otherwise the result is left
        // at the Activity default.
        if (isNeedRefreshCollectState) {
            setResult(RESULT_OK);
        }
        if(SUBJECT.equals(from)){
            EventLogger.recordEvent("YT_TeachSource_BackBtnClick");
        }
        finish();
    }

    /**
     * Landscape hides the toolbar, tabs, bottom controls and status spacer, and disables paging so
     * horizontal swipes are not taken by the pager. Portrait restores all of them; other
     * orientation values change nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ymlToolbar.setVisibility(View.GONE);
            smartTabLayout.setVisibility(View.GONE);
            control_ll.setVisibility(View.GONE);
            vStatus.setVisibility(View.GONE);
            viewPager.setPagingEnabled(false);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ymlToolbar.setVisibility(View.VISIBLE);
            smartTabLayout.setVisibility(View.VISIBLE);
            control_ll.setVisibility(View.VISIBLE);
            vStatus.setVisibility(View.VISIBLE);
            viewPager.setPagingEnabled(true);
        }
    }

    /**
     * On teardown, curated resources report their summary (counts and the tab-name list) plus the
     * detail of the last visible tab. Book resources report only the last visible tab. Both index
     * tabList only when it is non-empty.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EXCELLENT.equals(from)) {
            // tabNames is "" if initViewPager never ran, and collectCount or downloadCount pass
            // through as null when those extras were absent.
            AnalyticsTracker.trackResourceUpdate("" + bagId, "" + gradeName, "" + unitName, "" + chapterName, "" + name, forwardPath, collectCount, downloadCount, "" + tabNames, reporter, "" + source);
            if (!ListUtils.isEmpty(tabList)) {
                AnalyticsTracker.trackResourceDetail(bagId, reporter, gradeName, unitName, chapterName, name, forwardPath, "" + tabList.get(currPosition).getName(), "" + source);
            }
        } else if (BOOKRESOURCE.equals(from)) {
            if (!ListUtils.isEmpty(tabList)) {
                AnalyticsTracker.trackBookTeachingLessonPlan(resourceType, "" + tabList.get(currPosition).getName());
            }
        }
    }

    /**
     * Forwards results to UMShareAPI so the share SDK receives the outcome from the external app
     * it opened for sharing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Integral listener callback; shows the given message in a plain dialog.
     */
    @Override
    public void showIntegralDialog(String msgString) {
        DialogUtils.showDialog(mContext, msgString);
    }

    @Override
    public void noIntegralDialog() {

    }

    /**
     * Supplies the resource name as this screen's title, which is null until initViewsAndEvents
     * has set it for one of the three origins.
     */
    @Override
    public String setDefinedSensorTitle() {
        return name;
    }

    @Override
    public int defaultThemeId() {
        return R.color.status_bar_color;
    }
}
