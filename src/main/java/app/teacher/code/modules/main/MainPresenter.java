/*
 * Drives the teacher home screen: when attached it starts a batch of independent network and cache
 * loads, and each subscription pushes its result into the attached view through mView. Requests
 * are either composed with the RxSchedulers transformer or scheduled explicitly on io with results
 * observed on the main thread, and BaseObserver or LoadingObserver receives the outcome. The
 * ad-banner load uses a callback instead and posts its view updates with runOnUiThread. Several
 * loaders branch on whether the user's isCoSchool flag is "1", either calling a different service
 * or clearing the matching view section. loadHomeData re-runs a subset of the loaders, and the
 * red-envelope and first-use dialog requests form a chained fallback.
 */
package app.teacher.code.modules.main;

import android.text.TextUtils;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.FineHomeBookRecommendEntityResults;
import app.teacher.code.datasource.entity.HomeLivingResult;
import app.teacher.code.datasource.entity.HomeSmallIconResult;
import app.teacher.code.datasource.entity.HomeTipsResult;
import app.teacher.code.datasource.entity.JiFenResult;
import app.teacher.code.datasource.entity.NewcomerResult;
import app.teacher.code.datasource.entity.RedenvelopeEntity;
import app.teacher.code.datasource.entity.RedenvelopeResults;
import app.teacher.code.datasource.entity.RedenvelopeShowEntity;
import app.teacher.code.datasource.entity.RedenvelopeShowResults;
import app.teacher.code.datasource.entity.StringInfoResult;
import app.teacher.code.datasource.entity.SystemMessageResults;
import app.teacher.code.datasource.entity.ThemeBookResult;
import app.teacher.code.datasource.entity.TotalBookEntity;
import app.teacher.code.modules.main.cache.LessonCache;
import app.teacher.code.modules.main.cache.SubjectCache;
import app.teacher.code.modules.subjectstudy.SubjectStudyPrefs;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.network.SubjectServiceFactory;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.mirobex.AdsView.AdsUtils;
import com.mirobex.Entity.AdsBannerResult;
import com.mirobex.base.SimpleResultCallback;
import com.mirobex.dao.BannerDao;
import com.mirobex.manager.AdsManager;
import com.elrira.library.base.BaseFragment;
import com.elrira.library.network.ServiceFactory;
import com.elrira.library.utils.SharedPrefs;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Extends HomeContract's presenter rather than MainContract's base, so every view call here goes
 * through HomeContract.HomeView.
 */
public class MainPresenter extends HomeContract.HomePresenter<HomeContract.HomeView> {


    /**
     * Null until onAttached runs, so loadMsgReadPoint on a presenter that was never attached would
     * dereference null.
     */
    private TeacherDataSource dataSource;

    public MainPresenter() {
    }

    @Override
    public void onAttached() {
        // Must be set before loadMsgReadPoint, the only loader that reads this field. The
        // other loaders call TeacherDataSource.getInstance() directly.
        dataSource = TeacherDataSource.getInstance();
        // Each loader below only starts an asynchronous request, so results can reach the view in
        // any order regardless of the call order.
        loadMsgReadPoint();
        loadTotalBooks();
        loadRecommendBooks();
        prepareData();
        loadBanners();
        loadSmallIcons();
        loadThemeBook();
        loadLivingList();
        loadTitleTips();
        loadJifen();
        loadNewcomer();
    }


    @Override
    public void loadSmallIcons() {
        // The bar is hidden in doFinally, which runs after success, error or cancellation, so it
        // cannot stay visible after a failed request.
        mView.showProgressBar(true);
        ServiceFactory.createGatewayService(TeacherApi.class)
                .getSmallIcons()
                .compose(RxSchedulers.<HomeSmallIconResult>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.showProgressBar(false);
                    }
                }).subscribe(new BaseObserver<HomeSmallIconResult>(this) {
            @Override
            public void onSuccess(HomeSmallIconResult result) {
                HomeSmallIconResult.HomeSmallIconData data = result.getData();
                // A null payload leaves the icon area untouched rather than clearing it.
                if (data != null) {
                    mView.showSmallIcon(data);
                }
            }
        });
    }

    @Override
    public void loadThemeBook() {
        // Comparing against the literal means a null flag counts as not co-school; those users get
        // initThemeBook(null) at once, with no request.
        if (!"1".equals(App.getInstance().getUserInfo().getIsCoSchool())) {
            mView.initThemeBook(null);
        } else {
            ServiceFactory.createTaskService(TeacherApi.class)
                    .getThemeBook()
                    .compose(RxSchedulers.<ThemeBookResult>flowableIoMain())
                    .subscribe(new BaseObserver<ThemeBookResult>(this) {
                        @Override
                        public void onSuccess(ThemeBookResult result) {
                            ThemeBookResult.ThemeBookData data = result.getData();
                            // A null payload and a null themeBook inside it both reach the view as
                            // null, the same signal as the non-co-school case.
                            if (data != null) {
                                ThemeBookResult.ThemeBookEntity themeBook = data.getThemeBook();
                                mView.initThemeBook(themeBook);
                            } else {
                                mView.initThemeBook(null);
                            }
                        }
                    });
        }
    }

    public void loadNewcomer() {
        ServiceFactory.createGatewayService(TeacherApi.class)
                .enterNewcomer()
                .compose(RxSchedulers.<NewcomerResult>flowableIoMain())
                .subscribe(new BaseObserver<NewcomerResult>(this) {
                    @Override
                    public void onSuccess(NewcomerResult result) {
                        NewcomerResult.NewcomerData data = result.getData();
                        // A null payload sends show flag "0" with empty titles and URL, so the
                        // entry is explicitly reset instead of keeping values from an earlier
                        // load.
                        if (data != null) {
                            mView.setNewComerVisiable(data.getShow(), data.getTitle1(), data.getTitle2(), data.getUrl());
                        } else {
                            mView.setNewComerVisiable("0", "", "", "");
                        }
                    }
                });

    }

    @Override
    public void loadTitleTips() {
        // The initial empty string is always overwritten: co-school users send the subject cache
        // value, everyone else the lesson cache value.
        String type = "";
        if ("1".equals(App.getInstance().getUserInfo().getIsCoSchool())) {
            type = new SubjectCache().load();
        } else {
            type = new LessonCache().load();
        }
        ServiceFactory.createGatewayService(TeacherApi.class)
                .getHomeModels(type)
                .compose(RxSchedulers.<HomeTipsResult>flowableIoMain())
                .subscribe(new BaseObserver<HomeTipsResult>(this) {
                    @Override
                    public void onSuccess(HomeTipsResult result) {
                        HomeTipsResult.HomeTipsData data = result.getData();
                        if (data != null) {
                            // chapterTitle stays empty unless the red-dot checks below pass, so by
                            // default the view gets tips without a highlighted chapter.
                            String chapterTitle = "";
                            if ("1".equals(data.getIsThemeCourseWare())) {
                                // Theme courseware: once the time stored under the subject-study
                                // red-dot key is older than one day, the title shows only if the
                                // cached course info differs from the two red ids joined, e.g. ids
                                // "3" and "7" compare against "37".
                                if (TeacherUtils.isOlderThanDays(SubjectStudyPrefKeys.getMainRedDotUpdateTimeKey(), 1)) {
                                    if (!SubjectStudyPrefs.getCourseInfoCache().equals(data.getRedFirstId() + data.getRedSecondId()))
                                        chapterTitle = data.getRedFirstName();
                                }
                            } else {
                                if (TeacherUtils.isOlderThanDays(CacheKeys.userPageUpdateTimeKey(), 1)) {
                                    // The last-seen marker is the id, the literal "count" and the
                                    // renew number joined, e.g. id "12" with renewNum "4" gives
                                    // "12count4"; a missing marker or any change in id or renew
                                    // number counts as new.
                                    String lastId = SharedPrefs.getString(CacheKeys.userLastIdKey(), "");
                                    String newRenewNum = data.getRenewNum();
                                    if (TextUtils.isEmpty(lastId)||!lastId.equals(data.getId()+"count"+newRenewNum)) {
                                        // A new marker still yields a title only when the renew
                                        // number is non-empty and not "0" and the name is
                                        // non-empty; the chapter name is what is shown.
                                        if(!TextUtils.isEmpty(newRenewNum)
                                                &&!"0".equals(newRenewNum)
                                                &&!TextUtils.isEmpty(data.getName())){
                                            chapterTitle = data.getChapterName();
                                        }
                                    }
                                }
                            }
                            // Tips and the task id are passed whenever data is present, even when
                            // chapterTitle stayed empty.
                            String tips = data.getTip();
                            String taskId = data.getTaskMaxId();
                            mView.initTitleTips(chapterTitle,tips,taskId);
                        }
                    }
                });
    }

    @Override
    public void loadLivingList() {
        // Co-school users fetch the course list through SubjectServiceFactory and the payload goes
        // over as is, possibly null; others get showLivingList(null) without a request.
        if("1".equals(App.getInstance().getUserInfo().getIsCoSchool())) {
            SubjectServiceFactory.createService(TeacherApi.class)
                    .getCourseList()
                    .compose(RxSchedulers.<HomeLivingResult>flowableIoMain())
                    .subscribe(new BaseObserver<HomeLivingResult>(this) {
                        @Override
                        public void onSuccess(HomeLivingResult result) {
                            mView.showLivingList(result.getData());
                        }
                    });
        }else{
            mView.showLivingList(null);
        }
    }

    @Override
    public void loadHomeData() {
        // Refresh re-runs five of the onAttached loaders; the message badge, small icons, theme
        // book, living list and points entry are not reloaded here.
        loadTotalBooks();
        loadRecommendBooks();
        loadBanners();
        loadTitleTips();
        loadNewcomer();
    }

    @Override
    public void loadRecommendBooks() {
        TeacherDataSource.getInstance()
                .getFineHomeBookRecommend()
                .compose(RxSchedulers.<FineHomeBookRecommendEntityResults>flowableIoMain())
                .subscribe(new BaseObserver<FineHomeBookRecommendEntityResults>(this) {
                    @Override
                    public void onSuccess(FineHomeBookRecommendEntityResults results) {
                        List<FineHomeBookRecommendEntityResults.Stub> data = results.getData();
                        // The list is handed over unchecked, so the view has to cope with null or
                        // empty data.
                        mView.showFindBookListView(data);
                    }
                });
    }



    @Override
    public void loadBanners() {
        // Sends the "token" string saved in SharedPrefs, or an empty string when none is stored.
        AdsManager.getInstance(2).loadBanner(App.getContext(), SharedPrefs.getString("token", "")
                , new SimpleResultCallback<AdsBannerResult>(){

            @Override
            public void onSuccess(AdsBannerResult data) {
                final List adList = data.getData().getAdList();
                // A successful load replaces the local banner cache wholesale, clear then saveAll,
                // so the failure paths below fall back to the most recently served list.
                new BannerDao().clear();
                new BannerDao().saveAll(adList);
                // View updates are posted with runOnUiThread so they run on the UI thread; if
                // mView is not a BaseFragment or has no activity, nothing is shown although the
                // cache was already replaced.
                if (mView instanceof BaseFragment && ((BaseFragment)mView).getActivity() != null) {
                    ((BaseFragment)mView).getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty list switches to the empty banner state instead of showing
                            // a blank banner.
                            if (ListUtils.isEmpty(adList)) {
                                mView.bannerEmptyView();
                            } else {
                                mView.banner(adList);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String message, int errorCode) {
                // A server-reported failure reuses the cached list, so banners survive a failed
                // refresh; with nothing cached the empty state appears.
                final List cacheList = new BannerDao().loadAll();
                if (mView instanceof BaseFragment && ((BaseFragment)mView).getActivity() != null) {
                    ((BaseFragment)mView).getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ListUtils.isEmpty(cacheList)) {
                                mView.bannerEmptyView();
                            } else {
                                mView.banner(cacheList);
                            }
                        }
                    });
                }
            }

            @Override
            public void onException(String message, Exception e) {
                // Exceptions take the same cache fallback as onError.
                final List exCacheList = new BannerDao().loadAll();
                if (mView instanceof BaseFragment && ((BaseFragment)mView).getActivity() != null) {
                    ((BaseFragment)mView).getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ListUtils.isEmpty(exCacheList)) {
                                mView.bannerEmptyView();
                            } else {
                                mView.banner(exCacheList);
                            }
                        }
                    });
                }
            }

            @Override
            public void onCookies(List<String> headers) {
                AdsUtils.saveTokenCookies(headers);
            }
        });
    }

    @Override
    public void loadMsgReadPoint() {
        // The message list itself is ignored. It only has to succeed before the unread count is
        // requested.
        dataSource.getSystemMessages()
                .flatMap(new Function<SystemMessageResults, ObservableSource<Long>>() {

                    @Override
                    public ObservableSource<Long> apply(SystemMessageResults systemMessageResults) throws Exception {
                        return dataSource.getUnreadSystemMessageCount();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<Long>(this) {
                    @Override
                    public void onSuccess(Long aLong) {
                        // Any non-positive count is normalised to 0L.
                        if (aLong > 0){
                            mView.msgReadPointVisiable(aLong);
                        }else{
                            mView.msgReadPointVisiable(0L);
                        }

                    }
                });
    }

    @Override
    public void loadTotalBooks() {
        // concat subscribes to the server source only after the local source completes, so local
        // lists arrive before server lists, and an error from the local source ends the stream
        // before the server is asked.
        Observable.concat(
                TeacherDataSource.getInstance().getTotalBooks(),
                TeacherDataSource.getInstance().getTotalBooksFromServer())
                .compose(RxSchedulers.<List<TotalBookEntity>>flowableIoMain())
                .subscribe(new LoadingObserver<List<TotalBookEntity>>(this) {
                    @Override
                    public void onSuccess(List<TotalBookEntity> localData) {
                        // restoreView runs before each list is shown.
                        mView.restoreView();
                        mView.showHomeTotalBookList(localData);
                    }
                });


    }

    @Override
    public void loadRedEnvelope() {
        TeacherDataSource.getInstance().getRedenvelopes()
                .compose(RxSchedulers.<RedenvelopeResults>flowableIoMain())
                .subscribe(new BaseObserver<RedenvelopeResults>(this) {
                    @Override
                    public void onSuccess(RedenvelopeResults results) {
                        RedenvelopeEntity data = results.getData();
                        // A null payload or any error falls through to the first-use request, so
                        // each call opens at most one of the two dialogs.
                        if (data != null) {
                            mView.showRedBagDialog(data);
                        } else {
                            loadFirstUseDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Overriding onError routes failed requests into the same fallback as an
                        // empty payload.
                        loadFirstUseDialog();
                    }
                });
    }

    @Override
    public void prepareData() {
    }

    private void loadFirstUseDialog() {
        TeacherDataSource.getInstance().getRedenvelopeShow()
                .compose(RxSchedulers.<RedenvelopeShowResults>flowableIoMain())
                .subscribe(new BaseObserver<RedenvelopeShowResults>(this) {
                    @Override
                    public void onSuccess(RedenvelopeShowResults results) {
                        RedenvelopeShowEntity data = results.getData();
                        // The chain ends with no dialog when this payload is null.
                        if (data != null) {
                            mView.showQuestionFirstUseDialog(data);
                        }
                    }
                });
    }

    @Override
    public void loginWithCode(final String code) {
        mView.showLoading();
        ServiceFactory.createMainService(TeacherApi.class)
                .checkQRCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<StringInfoResult>(this) {
                    @Override
                    public void onSuccess(StringInfoResult result) {
                        mView.gotoCodeLoginActivity(code);
                    }

                });
    }


    @Override
    public void loadJifen() {
        // Only co-school users request points info; everyone else has the entry hidden without a
        // request.
        if ("1".equals(App.getInstance().getUserInfo().getIsCoSchool())) {
            ServiceFactory.createGatewayService(TeacherApi.class)
                    .getEntIntegralInfo()
                    .compose(RxSchedulers.<JiFenResult>flowableIoMain())
                    .subscribe(new BaseObserver<JiFenResult>(this) {
                        @Override
                        public void onSuccess(JiFenResult result) {
                            // Points are shown only when data is present and isOpen is "1".
                            if (result.getData() != null && "1".equals(result.getData().getIsOpen())) {
                                mView.setJifenVisiable(true);
                            } else {
                                mView.setJifenVisiable(false);
                            }
                        }
                    });
        }else{
            mView.setJifenVisiable(false);
        }
    }
}
