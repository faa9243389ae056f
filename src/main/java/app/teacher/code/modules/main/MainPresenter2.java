/*
 * Drives the main screen. On attach it picks the starting tab, listens for local token-expiry and
 * school-change broadcasts, and starts several separate requests. Their results toggle red points,
 * register the push alias and tags, and refresh values cached in SharedPrefs; some of these
 * refetch only when their stored timestamp is older than a day. One chain runs in order, each step
 * either ending it or calling the next: loadMessageReadPoint, proceedAfterUpdate, checkGuide,
 * loadTotalBooks, checkAuthPop, then loadSmallIcons. Loads fill pageId/renewNum and redDotInfo,
 * which are saved only when onPrepareLessonsSelected or onThemeLessonsSelected is called.
 * onDetached undoes the receiver and the TabSelectionBus subscription.
 */
package app.teacher.code.modules.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.AuthPopEntityResults;
import app.teacher.code.datasource.entity.BaseDicInfoEntityResults;
import app.teacher.code.datasource.entity.ClassManagerReadPointResults;
import app.teacher.code.datasource.entity.FoundRedPointResults;
import app.teacher.code.datasource.entity.HomePageEntityObResult;
import app.teacher.code.datasource.entity.JpushResult;
import app.teacher.code.datasource.entity.PageEntityResults;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.TeacherApplyDialogResult;
import app.teacher.code.datasource.entity.UserInfo;
import app.teacher.code.datasource.entity.VersionInfo;
import app.teacher.code.datasource.entity.VersionInfoResult;
import app.teacher.code.modules.main.cache.LessonCache;
import app.teacher.code.modules.main.cache.SubjectCache;
import app.teacher.code.modules.subjectstudy.SubjectStudyPrefs;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;
import app.teacher.code.modules.subjectstudy.datasource.entity.RedDotInfoEntity;
import app.teacher.code.modules.subjectstudy.datasource.entity.RedDotInfoEntityResult;
import app.teacher.code.util.VersionCache;
import app.teacher.code.analytics.AnalyticsTracker;

import cn.jpush.android.api.JPushInterface;

import com.common.code.utils.DateUtils;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.common.code.utils.analytics.AnalyticsManager;
import com.mirobex.base.SimpleResultCallback;
import com.mirobex.manager.AdsManager;
import com.elrira.library.network.JsonUtil;
import com.elrira.library.network.ServiceFactory;
import com.elrira.library.util.AppVersionInfo;
import com.elrira.library.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The view must be a Context, because onAttached casts it, and a MainActivity, because
 * loadSmallIcons casts it; otherwise those casts throw ClassCastException.
 */
public class MainPresenter2 extends MainContract.MainPresenterBase<MainContract.MainView> {
    /**
     * Stays null until onAttached runs, and onDetached checks for null so it skips unregistering
     * when attach never happened.
     */
    private Context context;
    /**
     * Registered with LocalBroadcastManager in onAttached and unregistered in onDetached, so it
     * only hears broadcasts sent through that local manager.
     */
    private ActionReceiver tokenReceiver;
    /**
     * Hold the page id and renew count last seen by updateRecentResource until onPrepareLessonsSelected stores
     * them. Both stay null until then.
     */
    private String pageId, renewNum;

    /**
     * Set only by a successful red dot fetch; onThemeLessonsSelected does nothing while it is null.
     */
    private RedDotInfoEntity redDotInfo;

    // Handles token expiry and school change broadcasts
    class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or any other action is ignored.
            if (intent != null) {
                if ("TokenAction".equals(intent.getAction())) {
                    // Token expiry only asks the view for the exit dialog; nothing is cleared or
                    // reloaded on this path.
                    mView.showExitDialog();
                } else if ("changeSchool".equals(intent.getAction())) {
                    // Runs before loadRedEnvelope, so its red dot check already sees the cleared
                    // date.
                    SharedPrefs.put(SubjectStudyPrefKeys.getMainRedDotUpdateTimeKey(), "");
                    loadRedEnvelope();
                    // Home page info is fetched again as well, so the stored period id and print
                    // state are replaced after the change.
                    loadHomePageInfo();
                }
            }
        }
    }

    @Override
    public void onAttached() {
        // Runs before context is set; selectTab needs only the view and App.
        selectTab(mView.getTabName());

        // The view itself serves as the Context for the receiver registration, the JPush calls and
        // the version name lookups.
        context = (Context) mView;

        // Both actions share one receiver, which tells them apart by their action strings.
        IntentFilter filter = new IntentFilter();
        filter.addAction("TokenAction");
        filter.addAction("changeSchool");
        tokenReceiver = new ActionReceiver();
        LocalBroadcastManager.getInstance(context).registerReceiver(tokenReceiver, filter);


        // Each call below starts its own subscription, and none waits for another, so their
        // results may reach the view in any order.
        loadBanners();
        loadMessageReadPoint();
        loadRedEnvelope();
        loadClassRedPoint();
        updateFoundRedPoint();
        onThemeSelected();
        // Any exception in the analytics login, including one from a null user info, is printed
        // and ignored, so the home page and dictionary loads still run.
        try {
            AnalyticsManager.getInstance().login(App.getInstance().getUserInfo().getId());
            AnalyticsTracker.trackUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadHomePageInfo();
        loadBaseDic();


    }

    /**
     * Maps a tab name to the index given to the view. "prepareLession" picks 6 for co-school users
     * (isCoSchool "1") and 1 for others, "mine" picks 4, and any other name picks 0. For example,
     * a co-school user with "prepareLession" gets tab 6. The empty check also covers null, which
     * the string switch would otherwise throw on.
     */
    public void selectTab(String tabName) {
        if (!TextUtils.isEmpty(tabName)) {
            switch (tabName) {
                case "prepareLession":
                    if ("1".equals(App.getInstance().getUserInfo().getIsCoSchool())) {
                        mView.setTabSelection(6);
                    } else {
                        mView.setTabSelection(1);
                    }
                    break;
                case "mine":
                    mView.setTabSelection(4);
                    break;
                default:
                    mView.setTabSelection(0);
                    break;
            }
        } else {
            mView.setTabSelection(0);
        }
    }

    /**
     * Sends the stored dictionary version, or an empty string on first run. The result and its new
     * version are saved only when it carries grade or star info, so an answer without either keeps
     * the old cache and the old version.
     */
    private void loadBaseDic() {
        try {
            String oldVersion = SharedPrefs.getString("getbasedic_versionv2", "");
            SubjectStudyRepository.getInstance().fetchDicInfo(oldVersion)
                    .compose(RxSchedulers.flowableIoMain())
                    .subscribe(new BaseObserver<BaseDicInfoEntityResults>(this) {
                        @Override
                        public void onSuccess(BaseDicInfoEntityResults results) {
                            if (results.getData() != null) {
                                if (results.getData().getGradeInfo() != null || results.getData().getStarInfo() != null) {
                                    SharedPrefs.put("getBaseDicInfo", JsonUtil.toJson(results));
                                    // The version is written after the data, so the stored version
                                    // always matches data that was actually saved.
                                    SharedPrefs.put("getbasedic_versionv2", results.getData().getVersion());
                                }
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses a popup by type. 1 shows the auth dialog with its message, 3 opens the go-up screen
     * when its info list is non-empty, and 4 shows the ceping dialog. Any other type, or missing
     * data, falls through to loadSmallIcons. Type 3 with an empty list shows nothing and does not
     * call loadSmallIcons either, which ends the chain.
     */
    public void checkAuthPop() {
        TeacherDataSource.getInstance().getAuthPopEntity()
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<AuthPopEntityResults>(this) {
                    @Override
                    public void onSuccess(AuthPopEntityResults results) {
                        if (results != null && results.getData() != null) {
                            AuthPopEntityResults.Stub data = results.getData();
                            if (1 == data.getType()) {
                                mView.showTeaAuthDialog(data.getPopMsg());
                            } else if (3 == data.getType()) {
                                if (!ListUtils.isEmpty(data.getInfo()))
                                    mView.showGoUpActivity((ArrayList) data.getInfo());
                            } else if (4 == data.getType()) {
                                mView.showCepingDialog();
                            } else {
                                loadSmallIcons();
                            }
                        } else {
                            loadSmallIcons();
                        }
                    }
                });
    }


    private void loadClassRedPoint() {
        TeacherDataSource.getInstance().getClassManagerReadPoint()
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<ClassManagerReadPointResults>(this) {
                    @Override
                    public void onSuccess(ClassManagerReadPointResults results) {
                        // Only a count of exactly 0 hides the mine red point; any other value,
                        // negative included, shows it.
                        if (results.getClassRedPoint().getClassRedPoint() == 0) {
                            mView.showMineReadPoint(false);
                        } else {
                            mView.showMineReadPoint(true);
                        }
                    }
                });
    }

    @Override
    public void onThemeSelected() {
        // The theme red point shows only for co-school users whose first-enter flag is true or not
        // yet stored, since it defaults to true; this method never clears the flag.
        boolean isCoSchool = "1".equals(App.getInstance().getUserInfo().getIsCoSchool());
        boolean isFirst = SharedPrefs.getBoolean(SubjectStudyPrefKeys.getThemeFirstEnterKey(), true)
                && isCoSchool
                ? true : false;
        if (isFirst) {
            mView.showThemeRedPoint(true);
        } else {
            mView.showThemeRedPoint(false);
        }
    }

    @SuppressLint("CheckResult")
    public void updateFoundRedPoint() {
        // Co-school users never request the found red point, so for them it keeps whatever state
        // the view already has.
        if (!"1".equals(App.getInstance().getUserInfo().getIsCoSchool())) {
            TeacherDataSource.getInstance().getFoundRedPoint()
                    .compose(RxSchedulers.flowableIoMain())
                    .subscribe(new BaseObserver<FoundRedPointResults>(this) {
                        @Override
                        public void onSuccess(FoundRedPointResults results) {
                            // Only newFlag "1" shows the point; any other value, including null,
                            // hides it.
                            if ("1".equals(results.getData().getNewFlag())) {
                                mView.showFoundRedPoint(true);
                            } else {
                                mView.showFoundRedPoint(false);
                            }
                        }
                    });
        }
    }


    @Override
    protected void onDetached() {
        super.onDetached();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(tokenReceiver);
        }
        // Disposes whatever subscription TabSelectionBus currently holds. The bus keeps only the
        // latest one, so this ends it even if another caller made it.
        TabSelectionBus.unsubscribeTab();
    }

    // Registers the JPush alias and tags of the current user
    @Override
    void loadBanners() {
        UserInfo userInfo = App.getInstance().getUserInfo();
        ServiceFactory.createGrayService(TeacherApi.class)
                .getJpushTag(userInfo.getId(), AppVersionInfo.getVersionName(context), Build.MODEL)
                .compose(RxSchedulers.<JpushResult>flowableIoMain())
                .subscribe(new BaseObserver<JpushResult>(this) {
                    @Override
                    public void onSuccess(JpushResult jpushResult) {
                        // The set drops duplicate tags before they are passed to setTags.
                        Set<String> tagSet = new HashSet<String>();
                        List<String> jpushTag = jpushResult.getData();
                        // Server tags are used as given when present. Otherwise three tags are
                        // built from the offline state, school id and version name. For example,
                        // online with school 12 and version 3.1 gives online_1, online_schoolid_12
                        // and online_versionname_android_3.1.
                        if (!ListUtils.isEmpty(jpushTag)) {
                            for (String tag : jpushTag) {
                                tagSet.add(tag);
                            }
                        } else {
                            if (App.isOffline()) {
                                tagSet.add("offline_1");
                                tagSet.add("offline_schoolid_" + App.getInstance().getUserInfo().getSchoolId());
                                tagSet.add("offline_versionname_android_" + AppVersionInfo.getVersionName(context));
                            } else {
                                tagSet.add("online_1");
                                tagSet.add("online_schoolid_" + App.getInstance().getUserInfo().getSchoolId());
                                tagSet.add("online_versionname_android_" + AppVersionInfo.getVersionName(context));
                            }
                        }
                        try {
                            // Push is resumed if it is stopped before the alias and tags are set;
                            // any exception from these calls is printed and ignored.
                            if (JPushInterface.isPushStopped(context)) {
                                JPushInterface.resumePush(context);
                            }
                            JPushInterface.setAlias(App.getInstance(), 0, App.getInstance().getUserInfo().getId());
                            JPushInterface.setTags(App.getInstance(), 0, tagSet);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // Shows the update dialog when a newer version exists, otherwise continues with the start flow
    @Override
    void loadMessageReadPoint() {
        // Cached version info from an earlier successful check is examined first, with no network
        // call.
        final VersionInfo versionInfo = VersionCache.loadVersionInfo();

            // When the cached info has a url and the installed code is below miniVersionCode, the
            // dialog opens with key false and the rest of the chain does not run. For example,
            // installed 100 and miniVersionCode 105 shows it; 105 and 105 does not.
            if (!TextUtils.isEmpty(versionInfo.url) &&
                    Integer.parseInt(AppVersionInfo.getVersionCode(App.getInstance()))
                    < versionInfo.miniVersionCode) {
                Bundle bd = new Bundle();
                bd.putString("url", versionInfo.url);
                bd.putString("versionReadme", versionInfo.versionReadme);
                bd.putString("versionname", versionInfo.versionName);
                bd.putBoolean("key", false);
                mView.showUpdateDialogView(bd);
            } else {
                // The server is asked only when isOlderThanDays reports the timestamp under
                // versionTagKey as older than one day. Otherwise the chain goes straight to
                // proceedAfterUpdate.
                if (TeacherUtils.isOlderThanDays(CacheKeys.versionTagKey, 1)) {
                    MineRepository.getInstance().getVersionInfo(App.getInstance().getUserInfo().getId(),
                            AppVersionInfo.getVersionCode(App.getInstance()),
                            "android",
                            AppVersionInfo.channel + "",
                            android.os.Build.MODEL,
                            AppVersionInfo.getVersionName(App.getInstance()),
                            TeacherUtils.getDeviceId(),
                            android.os.Build.VERSION.SDK_INT + "-" + android.os.Build.VERSION.RELEASE
                    )
                            .compose(RxSchedulers.flowableIoMain())
                            .subscribe(new BaseObserver<VersionInfoResult>(this) {
                                @Override
                                public void onSuccess(VersionInfoResult versionInfoResult) {
                                    if (versionInfoResult != null) {
                                        // Only code 1 stores the timestamp and version info. Any
                                        // other code stores nothing and goes on with
                                        // proceedAfterUpdate.
                                        if (versionInfoResult.code == 1) {
                                            SharedPrefs.put(CacheKeys.versionTagKey, versionInfoResult.timestamp);
                                            VersionCache.saveVersionInfo(versionInfoResult.getData());
                                            // A newer versionCode shows the dialog instead of
                                            // continuing. Key is false below miniVersionCode and
                                            // true otherwise: installed 100 with versionCode 110
                                            // gives true for miniVersionCode 95 and false for 105.
                                            if (Integer.parseInt(AppVersionInfo.getVersionCode(App.getInstance())) < versionInfoResult.getData().versionCode) {
                                                Bundle bd = new Bundle();
                                                bd.putString("url", versionInfoResult.getData().url);
                                                bd.putString("versionReadme", versionInfoResult.getData().versionReadme);
                                                bd.putString("versionname", versionInfoResult.getData().versionName);
                                                if (Integer.parseInt(AppVersionInfo.getVersionCode(App.getInstance()))
                                                        < versionInfoResult.getData().miniVersionCode) {
                                                    bd.putBoolean("key", false);
                                                } else {
                                                    bd.putBoolean("key", true);
                                                }
                                                mView.showUpdateDialogView(bd);
                                            } else {
                                                proceedAfterUpdate();
                                            }
                                        }
                                    } else {
                                        // A null result skips the dialog and continues the chain.
                                        proceedAfterUpdate();
                                    }
                                }

                                @Override
                                public void dispatchResult(VersionInfoResult versionInfoResult) {
                                    super.dispatchResult(versionInfoResult);
                                    // BaseObserver passes only code 1 to onSuccess.
                                    if (versionInfoResult != null && versionInfoResult.code != 1) {
                                        proceedAfterUpdate();
                                    }
                                }
                            });
                } else {
                    proceedAfterUpdate();
                }
            }

    }

    /**
     * A true createSchool flag in the view's bundle shows the examine dialog and ends the chain. A
     * missing bundle or a false flag moves on to checkGuide.
     */
    private void proceedAfterUpdate() {
        if (mView.getBundle() != null) {
            if (mView.getBundle().getBoolean("createSchool")) {
                mView.showExamineDialog();
            } else {
                checkGuide();
            }
        } else {
            checkGuide();
        }
    }

    /**
     * Only co-school users who came from registration get the guide view, which ends the chain
     * here; everyone else continues to loadTotalBooks.
     */
    public void checkGuide() {
        if ("1".equals(App.getInstance().getUserInfo().getIsCoSchool())) {
            if (mView.isFromRegister()) {
                mView.initGuidView();
            } else {
                loadTotalBooks();
            }
        } else {
            loadTotalBooks();
        }
    }

    @Override
    void loadTotalBooks() {
        // Subscribes on the io scheduler and delivers to the Android main thread, so onSuccess can
        // touch the view.
        TeacherDataSource.getInstance().getTeacherApplyDialog()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TeacherApplyDialogResult>(this) {
                    @Override
                    public void onSuccess(TeacherApplyDialogResult teacherApplyDialogResult) {
                        // Non-null data shows the apply dialog and stops the chain; null data
                        // moves on to checkAuthPop.
                        if (teacherApplyDialogResult.getData() != null) {
                            mView.showTeacherApplyDialog(teacherApplyDialogResult.getData());
                        } else {
                            checkAuthPop();
                        }
                    }
                });
    }

    @Override
    void loadRedEnvelope() {
        // Co-school users get the subject study red dot; others get page data that drives the tab
        // bus and the recent update view.
        if ("1".equals(App.getInstance().getUserInfo().getIsCoSchool())) {
            loadRedDot();
        } else {
            loadPageData();
        }
    }

    /**
     * Sends user info to the server and ignores the answer. It fires next to each fresh fetch in
     * loadPageData and loadRedDot, and not when their cache is used.
     */
    private void reportResult() {
        TeacherDataSource.getInstance().initUserInfoToSC()
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils resultUtils) {

                    }
                });
    }

    // Uses the cached page data unless it is missing or older than a day
    private void loadPageData() {
        // The grade id from LessonCache picks which page data the server returns.
        String gradeId = new LessonCache().load();
        String pageState = SharedPrefs.getString(CacheKeys.userPageStateKey(), "");
        // A fetch happens when no page state is cached or its stored timestamp is older than a
        // day; otherwise the cached JSON is replayed.
        if (TextUtils.isEmpty(pageState) ||
                TeacherUtils.isOlderThanDays(CacheKeys.userPageUpdateTimeKey(), 1)) {
            TeacherDataSource.getInstance().getPageEntities(gradeId)
                    .compose(RxSchedulers.flowableIoMain())
                    .subscribe(new BaseObserver<PageEntityResults>(this) {
                        @Override
                        public void onSuccess(PageEntityResults result) {
                            // The whole result is cached as JSON together with its server
                            // timestamp, which the age check reads next time.
                            SharedPrefs.put(CacheKeys.userPageStateKey(), JsonUtil.toJson(result));
                            SharedPrefs.put(CacheKeys.userPageUpdateTimeKey(), result.timestamp);
                            // Goes only to the current TabSelectionBus subscriber; with none, the
                            // value is lost, because a PublishSubject keeps no past values.
                            TabSelectionBus.emitTab(result.getData().getIsThemeCourseWare());
                            updateRecentResource(result);
                        }

                    });
            reportResult();
        } else {
            // If the cached JSON parses to null, neither the tab bus nor the recent update view is
            // touched.
            PageEntityResults results = JsonUtil.fromJson(pageState, PageEntityResults.class);
            if (results != null) {
                TabSelectionBus.emitTab(results.getData().getIsThemeCourseWare());
                updateRecentResource(results);
            }

        }
    }

    /**
     * Builds the marker id + "count" + renewNum, e.g. id 7 and renewNum 3 give "7count3". A match
     * with the stored marker means this update was already seen, so the view and the pending
     * fields stay as they were. A mismatch shows the view only when the count is non-empty and not
     * "0" and the name is non-empty.
     */
    private void updateRecentResource(PageEntityResults results) {
        String lastId = SharedPrefs.getString(CacheKeys.userLastIdKey(), "");

        PageEntityResults.PageEntity data = results.getData();
        String count = data.getRenewNum();
        String id = data.getId();
        if (TextUtils.isEmpty(lastId) || !lastId.equals(id + "count" + count)) {
            if (TextUtils.isEmpty(count) || "0".equals(count) || TextUtils.isEmpty(data.getName())) {
                mView.showRecentUpdateResourceView(false);
            } else {
                mView.showRecentUpdateResourceView(true);
            }
            // Kept pending; onPrepareLessonsSelected writes the marker, so an unseen update keeps showing until
            // then.
            this.pageId = id;
            this.renewNum = count;
        }
    }

    @Override
    void onPrepareLessonsSelected() {
        // Nothing is written until updateRecentResource has met an unseen update. The fields are
        // not cleared afterwards, so later calls write the same marker again.
        if (!TextUtils.isEmpty(this.pageId)) {
            SharedPrefs.put(CacheKeys.userLastIdKey(), pageId + "count" + renewNum);
        }
    }


    @SuppressLint("CheckResult")
    public void loadRedDot() {
        // Fetches only when no course info is cached or the red dot date is older than a day.
        // Otherwise the dot and redDotInfo stay as they were.
        if (TextUtils.isEmpty(SubjectStudyPrefs.getCourseInfoCache())
                || TeacherUtils.isOlderThanDays(SubjectStudyPrefKeys.getMainRedDotUpdateTimeKey(), 1)) {
            String syncNum = new SubjectCache().load();
            SubjectStudyRepository.getInstance().fetchRedDotInfo(syncNum)
                    .compose(RxSchedulers.flowableIoMain())
                    .subscribe(new BaseObserver<RedDotInfoEntityResult>(this) {
                        @Override
                        public void onSuccess(RedDotInfoEntityResult infoEntityResult) {
                            if (infoEntityResult.getData() != null) {
                                // Stored before the comparison, so onThemeLessonsSelected can save
                                // these ids later.
                                MainPresenter2.this.redDotInfo = infoEntityResult.getData();
                                // The dot shows when the cached course info does not equal the
                                // value built from redFirstId and redSecondId; an equal value
                                // hides it. Null data changes nothing.
                                if (!SubjectStudyPrefs.getCourseInfoCache().equals(infoEntityResult.getData().getRedFirstId() + infoEntityResult.getData().getRedSecondId())) {
                                    mView.showRedDot(View.VISIBLE);
                                } else {
                                    mView.showRedDot(View.GONE);
                                }
                            }
                        }
                    });
            reportResult();
        }
    }

    // Remembers the shown red dot so it is not shown again the same day
    @Override
    void onThemeLessonsSelected() {
        if (this.redDotInfo != null) {
            // Today's date in yyyy-MM-dd goes under the key that loadRedDot checks for age.
            // Together with the saved ids, this makes the next comparison match and keeps the dot
            // hidden.
            SharedPrefs.put(SubjectStudyPrefKeys.getMainRedDotUpdateTimeKey(),
                    DateUtils.formatCurrentDate("yyyy-MM-dd"));
            if (redDotInfo != null) {
                SubjectStudyPrefs.saveCourseInfo(redDotInfo.getRedFirstId(), redDotInfo.getRedSecondId());
            }
        }
    }

    @SuppressLint("CheckResult")
    public void loadHomePageInfo() {
        // Stores the current period id both under currPeriodId and through setShangXiaCeId. The
        // pdf state goes under the can-print key only when user info is present, and null data
        // stores nothing.
        SubjectStudyRepository.getInstance().fetchHomePage()
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<HomePageEntityObResult>(this) {
                    @Override
                    public void onSuccess(HomePageEntityObResult pageEntityObResult) {
                        if (pageEntityObResult.getData() != null) {
                            SharedPrefs.put("currPeriodId", pageEntityObResult.getData().getCurrPeriodId());
                            SubjectStudyPrefs.setShangXiaCeId(pageEntityObResult.getData().getCurrPeriodId());
                            if (App.getInstance().getUserInfo() != null) {
                                SharedPrefs.put(SubjectStudyPrefKeys.getCanPrintStateKey(), pageEntityObResult.getData().getPdfState());
                            }
                        }
                    }
                });
    }

    @Override
    void loadSmallIcons() {
        // Final step of the start chain, reached only when checkAuthPop chose no popup; it passes
        // the view as a MainActivity and the stored token, which is empty if none is saved.
        AdsManager.getInstance(2).loadMainAlert(
                (MainActivity) mView,
                SharedPrefs.getString("token", ""),
                new SimpleResultCallback<>());
    }
}
