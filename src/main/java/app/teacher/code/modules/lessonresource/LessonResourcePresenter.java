/*
 * Drives the lesson-resource screen. On attach it resolves a grade id, trying the field first,
 * then LessonCache, then a grade-selector request to the server, and tells the view to open that
 * grade. loadUnits fetches the units and the grade list together and keeps both in pairData, which
 * showGrades and selectGrade reuse; loadChapters refetches units only. Units are shown with a
 * selection taken from a saved unit id, or else from the first unit flagged new. The grade id, the
 * firstLoad flag and pairData are state shared across these calls.
 */
package app.teacher.code.modules.lessonresource;

import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.LessonChapterEntityResults;
import app.teacher.code.datasource.entity.LessonChapterEntityResults.Unit;
import app.teacher.code.datasource.entity.LessonGradeEntityResult;
import app.teacher.code.datasource.entity.LessonGradeEntityResult.Grade;
import app.teacher.code.datasource.entity.ShowGradeSelectorEntityResults;
import app.teacher.code.datasource.entity.StringInfoResult;
import app.teacher.code.modules.lessonresource.LessonResourceContract.LessonResourceView;
import app.teacher.code.modules.main.cache.LessonCache;
import app.teacher.code.modules.main.cache.SubjectCache;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;
import com.elrira.library.utils.SharedPrefs;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LessonResourcePresenter extends LessonResourceContract.LessonResourcePresenterBase<LessonResourceView> {
    /**
     * Holds the current grade; it stays empty until resolved. Only onAttached writes it, while
     * selectGrade writes LessonCache instead, and a later onAttached picks that change up.
     */
    private String gradeId;
    /**
     * Makes the first attach with a known grade navigate even when the cache agrees with the
     * field.
     */
    private boolean firstLoad = true;
    /**
     * Set by loadUnits; stays null until that succeeds, and showGrades checks for this.
     */
    private GradeChapterData pairData;

    @Override
    public void onAttached() {
        // Reads the cache only when no grade is held, so a grade already in the field is not
        // replaced here.
        if (TextUtils.isEmpty(this.gradeId)) {
            this.gradeId = new LessonCache().load();
        }
        if (!TextUtils.isEmpty(this.gradeId)) {
            if (this.firstLoad) {
                this.firstLoad = false;
                this.mView.gotolesssonHwView(this.gradeId);
            }
            // Navigates again only if the cache holds a different, non-empty grade. E.g. field "3"
            // and cache "5" switches to "5"; an equal or empty cache changes nothing.
            if (!TextUtils.isEmpty(new LessonCache().load()) && !this.gradeId.equals(new LessonCache().load())) {
                this.gradeId = new LessonCache().load();
                this.mView.gotolesssonHwView(this.gradeId);
            }
        } else {
            // No grade anywhere, so the server is asked. Loading is shown on subscribe and hidden
            // in doFinally, which runs on success and on error alike.
            TeacherDataSource.getInstance().getGradeSelector().compose(RxSchedulers.flowableIoMain()).doFinally(new Action() {
                public void run() throws Exception {
                    LessonResourcePresenter.this.mView.dissLoading();
                }
            }).subscribe(new BaseObserver<ShowGradeSelectorEntityResults>(this) {
                public void onSuccess(ShowGradeSelectorEntityResults data) {
                    // When isShow is "1", the chooser dialog opens and the view is sent the fixed
                    // id "1". The field stays empty, so the next attach reads the dialog's choice
                    // from LessonCache.
                    if ("1".equals(data.getData().getIsShow())) {
                        LessonResourcePresenter.this.mView.showLessonResourceChooseDialog(data.getData().getGradeList());
                        LessonResourcePresenter.this.mView.gotolesssonHwView("1");
                        return;
                    }
                    // Otherwise the server's default grade is used and stored. firstLoad is still
                    // true at this point, so the next attach navigates once more with this id and
                    // then clears the flag.
                    LessonResourcePresenter.this.mView.gotolesssonHwView(data.getData().getDefaultGradeId());
                    LessonResourcePresenter.this.gradeId = data.getData().getDefaultGradeId();
                }

                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    LessonResourcePresenter.this.mView.showLoading();
                }
            });
        }
    }

    @Override
    void loadUnits(final String gradeId) {
        // zip waits for both requests, each subscribed on the IO scheduler so they can run at
        // once, and pairs the two responses. An error in either request fails the combined result.
        Observable.zip(TeacherDataSource.getInstance().getLessonChapters(gradeId).subscribeOn(Schedulers.io()), TeacherDataSource.getInstance().getLessonGrade().subscribeOn(Schedulers.io()), new BiFunction<LessonChapterEntityResults, LessonGradeEntityResult, GradeChapterData>() {
            public GradeChapterData apply(LessonChapterEntityResults chapters, LessonGradeEntityResult results) throws Exception {
                return new GradeChapterData(chapters, results);
            }
        }).compose(RxSchedulers.flowableIoMain()).doOnError(new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                LessonResourcePresenter.this.mView.showNetError();
            }
        }).subscribe(new LoadingObserver<GradeChapterData>(this) {
            public void onSuccess(GradeChapterData data) {
                LessonResourcePresenter.this.mView.dissLoading();
                LessonResourcePresenter.this.pairData = data;
                List<Unit> units = data.chapters.getData().getUnitList();
                String propertyType = data.chapters.getData().getInternalStaff();
                // An empty or null unit list shows the empty view, but the grade list below is
                // still processed.
                if (!ListUtils.isEmpty(units)) {
                    LessonResourcePresenter.this.showUnits(units, propertyType);
                } else {
                    LessonResourcePresenter.this.mView.showEmpty();
                }
                // Appends the period name to each grade name with no separator, e.g. "Grade 3"
                // with "Primary" becomes "Grade 3Primary". Only the grade whose id equals gradeId
                // is marked chosen and sent as the title; if none matches, no title is bound.
                for (Grade grade : data.grades.getData().getGradeList()) {
                    grade.setName(grade.getName() + data.grades.getData().getPeriodName());
                    if (grade.getId().equals(gradeId)) {
                        LessonResourcePresenter.this.mView.bindTitleName(grade.getName());
                        grade.setChoose(true);
                    } else {
                        grade.setChoose(false);
                    }
                }
            }
        });
    }

    @Override
    void loadChapters(String gradeId) {
        // Fetches units only and leaves pairData's grade list untouched. Here an error shows the
        // empty view, not the network error.
        TeacherDataSource.getInstance().getLessonChapters(gradeId).compose(RxSchedulers.flowableIoMain()).doOnError(new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                LessonResourcePresenter.this.mView.showEmpty();
            }
        }).subscribe(new BaseObserver<LessonChapterEntityResults>(this) {
            public void onSuccess(LessonChapterEntityResults data) {
                List<Unit> units = data.getData().getUnitList();
                String property = data.getData().getInternalStaff();
                if (!ListUtils.isEmpty(units)) {
                    LessonResourcePresenter.this.showUnits(units, property);
                } else {
                    LessonResourcePresenter.this.mView.showEmpty();
                }
            }
        });
    }

    /**
     * Picks the selected index. The unit whose id equals the saved id under
     * UnitIdHelper.getUnitId() wins, e.g. ids A, B, C with saved "B" gives 1. If nothing is saved
     * or the saved id is absent, the first new unit is used, otherwise 0. restoreView runs before
     * bindData to leave the empty or error state.
     */
    private void showUnits(List<Unit> units, String propertyType) {
        boolean hasUnit = false;
        if (!ListUtils.isEmpty(units)) {
            int position = 0;
            this.mView.restoreView();
            String unitId = SharedPrefs.getString(UnitIdHelper.getUnitId(), "");
            if (TextUtils.isEmpty(unitId)) {
                position = findNewUnitIndex(units);
            } else {
                for (int i = 0; i < units.size(); i++) {
                    if (units.get(i).getUnitId().equals(unitId)) {
                        position = i;
                        hasUnit = true;
                        break;
                    }
                }
                if (!hasUnit) {
                    position = findNewUnitIndex(units);
                }
            }
            this.mView.bindData(units, position, propertyType);
        }
    }

    /**
     * Returns the index of the first unit whose newState is "1", e.g. states "0","1","1" give 1.
     * Lists with fewer than two units, or with no unit flagged, give 0.
     */
    private int findNewUnitIndex(List<Unit> units) {
        if (units.size() < 2) {
            return 0;
        }
        int i = 0;
        while (i < units.size()) {
            if ("1".equals(units.get(i).getNewState())) {
                return i;
            }
            i++;
        }
        return 0;
    }

    @Override
    void showGrades() {
        // Does nothing until loadUnits has succeeded at least once.
        if (this.pairData != null) {
            this.mView.bindGradeData(this.pairData.grades.getData().getGradeList());
        }
    }

    @Override
    void selectGrade(Grade grade) {
        // Starts the unit reload, then stores the grade and updates the title and choose flags
        // while the request runs. This needs pairData from a successful loadUnits, and the passed
        // grade should come from that list so its flag matches the others.
        loadChapters(grade.getId());
        new LessonCache().save(grade.getId(), new SubjectCache());
        this.mView.bindTitleName(grade.getName());
        int i = 0;
        while (i < this.pairData.grades.getData().getGradeList().size()) {
            this.pairData.grades.getData().getGradeList().get(i).setChoose(false);
            i++;
        }
        grade.setChoose(true);
    }

    @Override
    void loadDownloadCount() {
        // Calls the gateway service directly, not through TeacherDataSource, and passes the
        // response's data string to the view as it is.
        ServiceFactory.createGatewayService(TeacherApi.class).getDownloadCount().compose(RxSchedulers.flowableIoMain()).subscribe(new BaseObserver<StringInfoResult>(this) {
            public void onSuccess(StringInfoResult data) {
                LessonResourcePresenter.this.mView.setDownloadCount(data.getData());
            }
        });
    }

    /**
     * Pairs the two zipped responses; loadUnits keeps the pair as pairData.
     */
    private static class GradeChapterData {
        LessonChapterEntityResults chapters;
        LessonGradeEntityResult grades;

        GradeChapterData(LessonChapterEntityResults chapters, LessonGradeEntityResult grades) {
            this.chapters = chapters;
            this.grades = grades;
        }
    }
}
