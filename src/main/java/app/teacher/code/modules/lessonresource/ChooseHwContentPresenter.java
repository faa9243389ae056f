/*
 * Loads the homework-content main page for the view's base unit, marks chapters as important or
 * not, opens the class chooser from a cached dictionary, and checks homework status before opening
 * theme work. Each method builds an Rx chain that reports back through mView, showing and hiding a
 * page or dialog loader around the request. SharedPrefs is the shared store: refreshUnitIfStale
 * writes the dictionary JSON under "getBaseDicInfo" and loadMainPage reads it back. A stored theme
 * timestamp also drives a fortnightly advance of the saved unit. onAttached starts the first page
 * load and the staleness check together.
 */
package app.teacher.code.modules.lessonresource;

import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.AllGradeAndChapterEntity;
import app.teacher.code.datasource.entity.BaseDicInfoEntityResults;
import app.teacher.code.datasource.entity.HWEnvironmenEntityResults;
import app.teacher.code.datasource.entity.MainPageEntityResults;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.modules.main.cache.SubjectCache;
import app.teacher.code.modules.subjectstudy.SubjectStudyPrefs;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.JsonUtil;
import com.elrira.library.network.ServiceFactory;
import com.elrira.library.utils.SharedPrefs;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class ChooseHwContentPresenter extends MainPageContract.MainPageContractPresenter<MainPageContract.MainPageContractView> {
    /**
     * Last theme timestamp read from prefs, as epoch milliseconds in text; empty means the
     * fortnight clock has not started yet.
     */
    private String lastUpdateTime = "";

    @Override
    public void onAttached() {
        // The page load and the dictionary check run side by side; if the check moves the saved
        // unit, it calls refreshPage(false) so the page reloads without a second loader.
        refreshPage(true);
        refreshUnitIfStale();
    }

    @Override
    public void refreshPage(boolean showLoading) {
        SubjectStudyRepository.getInstance().fetchMainPage(mView.getBaseUnitId())
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showNetError();
                    }
                })
                .subscribe(new BaseObserver<MainPageEntityResults>(this) {
                    @Override
                    public void onSuccess(MainPageEntityResults baseNetEntity) {
                        mView.dissLoading();
                        mView.bindData(baseNetEntity.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // refreshPage(false), used after the automatic unit advance, reloads
                        // without showing the loader.
                        if (showLoading) {
                            mView.showLoading();
                        }
                    }
                });
    }

    @Override
    public void loadChapterData(String baseUnitId, String chapterId, final boolean isImportant) {
        SubjectStudyRepository.getInstance().doPredate(baseUnitId, chapterId, isImportant)
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils resultUtils) {
                        // The view is given the same important flag that was passed in, so its
                        // state follows the request rather than any field of the reply.
                        showResult(resultUtils);
                    }


                    public void showResult(ResultUtils resultUtils) {
                        mView.toast(resultUtils.msg);
                        mView.updateState(isImportant);
                    }

                });

    }

    @Override
    public void loadMainPage() {
        Observable.create(new ObservableOnSubscribe<BaseDicInfoEntityResults>() {

            @Override
            public void subscribe(ObservableEmitter<BaseDicInfoEntityResults> emitter) throws Exception {
                // Reads the dictionary cached by refreshUnitIfStale without any network call, so
                // the grade list is only as fresh as the last dictionary fetch that carried data.
                String json = SharedPrefs.getString("getBaseDicInfo", "");
                BaseDicInfoEntityResults resultUtils = JsonUtil.fromJson(json, BaseDicInfoEntityResults.class);
                emitter.onNext(resultUtils);
            }
        }).compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dissDialogLoading();
                    }
                })
                .subscribe(new BaseObserver<BaseDicInfoEntityResults>(this) {
                    @Override
                    public void onSuccess(BaseDicInfoEntityResults baseNetEntity) {
                        mView.dissDialogLoading();
                        if (baseNetEntity != null) {
                            mView.switchToClassFragment(baseNetEntity.getData().getGradeInfo());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showDialogLoading();
                        super.onSubscribe(disposable);
                    }
                });
    }

    @Override
    public void gotoThemeWorkPage() {
        ServiceFactory.createWebService(TeacherApi.class)
                .getHomeworkStatus()
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dissDialogLoading();
                        mView.toast(throwable.getMessage());
                    }
                })
                .subscribe(new BaseObserver<HWEnvironmenEntityResults>(this) {
                    @Override
                    public void onSuccess(HWEnvironmenEntityResults hwEnvironmenEntityResults) {
                        mView.dissDialogLoading();
                        // The homework environment data is stored as JSON under this key before
                        // gotoThemeWork, so the store already holds the current status when the
                        // next page opens.
                        SharedPrefs.putString("ChooseHwContentPresenter", JsonUtil.toJson(hwEnvironmenEntityResults.getData()));
                        mView.gotoThemeWork();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        //showDialog
                        mView.showDialogLoading();
                    }
                });

    }

    /**
     * 更新单元
     * 每两周（14天）,按照年级ID，遍历取年级列表内中的单元列表到下一篇
     * dicInfo
     */
    private void refreshUnitIfStale() {
        // Version of the last stored dictionary, empty before any fetch has stored one; it is sent
        // to fetchDicInfo as the version already held.
        String key = "getbasedic_versionv2";
        String oldVersion = SharedPrefs.getString(key, "");

        SubjectStudyRepository.getInstance().fetchDicInfo(oldVersion)
                .doOnNext(new Consumer<BaseDicInfoEntityResults>() {
                    @Override
                    public void accept(BaseDicInfoEntityResults baseDicInfoEntityResults) throws Exception {
                        // Only a reply carrying grade or star info replaces the cached JSON and
                        // version; otherwise the earlier cache stays and is what the chain uses
                        // below.
                        if (baseDicInfoEntityResults.getData().getGradeInfo() != null || baseDicInfoEntityResults.getData().getStarInfo() != null) {
                            SharedPrefs.putString("getBaseDicInfo", JsonUtil.toJson(baseDicInfoEntityResults));
                            SharedPrefs.putString(key, baseDicInfoEntityResults.getData().getVersion());
                        }
                    }
                }).flatMap(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                return loadCachedDicInfo((BaseDicInfoEntityResults) o);
            }

            // Whatever the reply held, the chain continues from the cached copy, so a reply
            // without new data still drives the unit check with the last stored dictionary; a
            // cache that fails to parse yields an empty stream and the check is skipped.
            public ObservableSource<BaseDicInfoEntityResults> loadCachedDicInfo(BaseDicInfoEntityResults baseDicInfoEntityResults) throws Exception {
                String json = SharedPrefs.getString("getBaseDicInfo", "");
                BaseDicInfoEntityResults resultUtils = JsonUtil.fromJson(json, BaseDicInfoEntityResults.class);
                return resultUtils == null ? Observable.<BaseDicInfoEntityResults>empty() : Observable.just(resultUtils);
            }
        }).compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<BaseDicInfoEntityResults>(this) {
                    @Override
                    public void onSuccess(BaseDicInfoEntityResults baseDicInfoEntityResults) {
                        if (baseDicInfoEntityResults != null && baseDicInfoEntityResults.getData() != null) {
                            lastUpdateTime = SharedPrefs.getString(SubjectStudyPrefKeys.THEME_TIME_STAMP_KEY, "");
                            // The first pass only starts the clock: the current time is stored and
                            // no unit moves.
                            if (TextUtils.isEmpty(lastUpdateTime)) {
                                SharedPrefs.putString(SubjectStudyPrefKeys.THEME_TIME_STAMP_KEY, System.currentTimeMillis() + "");
                            } else {
                                //本地时间大于两周
                                long currentTimeMills = System.currentTimeMillis();
                                // parseLong throws NumberFormatException on text that is not a
                                // plain number; the writes in this class store digit strings only.
                                long lastUpdateTimeMill = Long.parseLong(lastUpdateTime);
                                // Whole days elapsed, truncated: 13.9 days gives 13 and nothing
                                // changes. The divisor 86,400,000 fits in an int.
                                long days = (currentTimeMills - lastUpdateTimeMill) / (24 * 60 * 60 * 1000);
                                if (days >= 14) {
                                    // 遍历同步
                                    // classId Unitld
                                    long classId = SubjectStudyPrefs.getThemeClassId();
                                    long unitId = SubjectStudyPrefs.getThemeUnitId();
                                    List<AllGradeAndChapterEntity> data = baseDicInfoEntityResults.getData().getGradeInfo();
                                    int index = -1;
                                    // Finds the grade whose id matches the saved class id; if none
                                    // matches, index stays -1 and neither the unit nor the
                                    // timestamp changes.
                                    for (int i = 0; data != null && i < data.size(); i++) {
                                        AllGradeAndChapterEntity entity = data.get(i);
                                        if (entity.getId() == classId) {
                                            index = i;
                                            break;
                                        }
                                    }
                                    if (index >= 0) {
                                        List<AllGradeAndChapterEntity.UnitListBean> chapterLists = data.get(index).getUnitList();
                                        // If the saved unit id is not in the list, unitDataIndex
                                        // stays -1, so the step counts from before the first unit:
                                        // 14 days lands on index 0.
                                        int unitDataIndex = -1;
                                        for (int i = 0; i < chapterLists.size(); i++) {
                                            AllGradeAndChapterEntity.UnitListBean unitSubjectLevelInfoBean = chapterLists.get(i);
                                            if (unitSubjectLevelInfoBean.getId() == unitId) {
                                                unitDataIndex = i;
                                                break;
                                            }
                                        }
                                        // Units to advance, one per full fortnight: 30 days gives
                                        // 2.
                                        int newUnitIndex = (int) (days / 14);
                                        // When the saved unit is already the last one, nothing is
                                        // saved and the timestamp is left alone, so the check
                                        // repeats on each later onAttached.
                                        if (unitDataIndex < chapterLists.size() - 1) {
                                            // Example: unit index 3 with 30 days moves to index 5
                                            // when the list has at least six units; a shorter list
                                            // clamps to its last unit.
                                            if (unitDataIndex + newUnitIndex <= chapterLists.size() - 1) {
                                                SubjectStudyPrefs.saveTheme(new SubjectCache().load(), SubjectStudyPrefs.getThemeClassId(),
                                                        SubjectStudyPrefs.getThemeShangxiaceId(), chapterLists.get(unitDataIndex + newUnitIndex).getId());
                                            } else {
                                                //保存到最后一个单元
                                                SubjectStudyPrefs.saveTheme(new SubjectCache().load(), SubjectStudyPrefs.getThemeClassId(),
                                                        SubjectStudyPrefs.getThemeShangxiaceId(), chapterLists.get(chapterLists.size() - 1).getId());
                                            }
                                            //刷新
                                            refreshPage(false);
                                            // The stamp advances by whole fortnights from the old
                                            // stamp, not to now, so leftover days carry over:
                                            // after 30 days it moves 28 days forward and the next
                                            // advance comes 12 days later. The 14L keeps the
                                            // product in long arithmetic.
                                            SharedPrefs.putString(SubjectStudyPrefKeys.THEME_TIME_STAMP_KEY, (newUnitIndex * 14L * 24 * 60 * 60 * 1000L + lastUpdateTimeMill) + "");
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }


}
