/*
 * Drives the screen that publishes a winter reading task for one book to a teacher's classes.
 * onAttached reads the grade, an optional book and a flag from the bundle. loadData then fetches,
 * in parallel, the classes blocked for the book, the task's start time and day count, and the
 * teacher's classes. bindClasses marks which classes may be published and preselects some, and
 * setChosenClasses turns the selection into the comma-joined id string that submitTask sends.
 * formatStartTime derives startDate and endDate from dayCount, and reloadClasses repeats only the
 * class part while keeping the earlier selection.
 */
package app.teacher.code.modules.arrangehw;

import android.app.Activity;
import android.text.TextUtils;

import app.teacher.code.App;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.base.ResultMapper;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.dao.EnumDao;
import app.teacher.code.datasource.entity.AllowCreateGradeEntityResults;
import app.teacher.code.datasource.entity.ArrangeTimeEntityResults;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.ClassInfoEntityResults;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.EnumEntityResult;
import app.teacher.code.datasource.entity.WinterAvailableClassResults;
import app.teacher.code.datasource.entity.WinterTaskArrangeTimeResult;
import com.common.code.utils.DateUtils;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;
import com.elrira.yuwen.teacher.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ArrangeHomeworkPresenter extends ArrangeHomeworkContract.Presenter<ArrangeHomeworkContract.View2> {


    /**
     * Set only when loadData succeeds; while it is still null, submitTask returns without doing
     * anything.
     */
    WinterTaskArrangeTimeResult arrangeTimeResult;
    /**
     * Start time sent by submitTask: kept as received when it is "immediateStart", otherwise
     * rewritten from startDate by formatStartTime.
     */
    String startTimeText;
    /**
     * Both dates stay null until formatStartTime has run; the view reads them through getStartDate
     * and getEndDate.
     */
    Date startDate;
    Date endDate;
    /**
     * Length of the task in days; it must be stored before formatStartTime runs, because endDate
     * adds it to startDate.
     */
    int dayCount;
    /**
     * Stays null when the bundle carries no book, which leaves bookId null and bookName at its
     * initial value; submitTask reports to analytics whether a book was present.
     */
    BookEntity book;

    String bookId;
    int gradeId;
    boolean lookQuestions;
    /**
     * Same list object as the last fetched class data, so the flags set on its entries are what
     * setChosenClasses and isSameGrade read.
     */
    private List<ClassInfoEntity> classes;

    /**
     * Comma-joined ids of the chosen classes; submitTask refuses to publish while it is empty, and
     * reloadClasses uses it to re-mark the earlier choice.
     */
    private String chosenClassIds = "";
    private String chosenClassNames= "";

    String bookName = "";

    @Override
    public void onAttached() {
        // Without a bundle nothing is read and no data is loaded.
        if (mView.getBundle() != null) {
            gradeId = mView.getBundle().getInt("gradeId");
            if (mView.getBundle().getSerializable("book") != null) {
                book = (BookEntity) mView.getBundle().getSerializable("book");
                bookId = book.getId() + "";
                bookName = book.getName();
            }
            lookQuestions = mView.getBundle().getBoolean("is_LookQuestions");
            loadData();
        }
    }

    @Override
    void loadData() {
        Observable<WinterAvailableClassResults> classResultsObservable = ServiceFactory.createWebService(TeacherApi.class)
                .getWinterAvailableClass(bookId)
                .subscribeOn(Schedulers.io());

        Observable<WinterTaskArrangeTimeResult> arrangeTimeResultObservable = ServiceFactory.createWebService(TeacherApi.class)
                .getWinterTaskTime()
                .subscribeOn(Schedulers.io());

        Observable<ClassInfoEntityResults> classInfoEntityResultsObservable = TeacherDataSource.getInstance().getClassInfo()
                .subscribeOn(Schedulers.io());
        // zip emits only once each of the three requests has produced a result, so the screen is
        // filled in one pass; an error in any one of them fails the whole load.
        Observable.zip(classResultsObservable, arrangeTimeResultObservable, classInfoEntityResultsObservable, new io.reactivex.functions.Function3<WinterAvailableClassResults, WinterTaskArrangeTimeResult, ClassInfoEntityResults, CombinedData>() {
            @Override
            public CombinedData apply(WinterAvailableClassResults availableClasses, WinterTaskArrangeTimeResult arrangeTime, ClassInfoEntityResults classinfoRestults) throws Exception {
                return new CombinedData(availableClasses, arrangeTime, classinfoRestults);
            }

        }).compose(RxSchedulers.<CombinedData>flowableIoMain())
                .subscribe(new LoadingObserver<CombinedData>(this) {
                    @Override
                    public void onSuccess(CombinedData combinedData) {
                        arrangeTimeResult = combinedData.arrangeTime;
                        // dayCount is stored before formatStartTime runs because endDate is
                        // computed from it; the normalized start time is written back into the
                        // result before the view shows it.
                        dayCount = arrangeTimeResult.getData().getDayCount();
                        arrangeTimeResult.getData().setStartTime(formatStartTime(arrangeTimeResult.getData().getStartTime()));
                        mView.setView(arrangeTimeResult.getData());
                        bindClasses(combinedData, true);

                    }
                });
    }

    @Override
    String formatStartTime(String startTime) {
        startTimeText = startTime;
        try {
            startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime);
        } catch (Exception e) {
            try {
                startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(startTime);
            } catch (ParseException e1) {
                startDate = new Date();
            }
        }
        // Only the time of day is reset; the date part is kept.
        startDate.setHours(8);
        startDate.setMinutes(0);
        startDate.setSeconds(0);
        endDate = new Date(startDate.getTime());
        endDate.setHours(8);
        endDate.setMinutes(0);
        endDate.setSeconds(0);
        // The 1000L makes the product a long; with dayCount 7 it adds 604,800,000 ms, so endDate
        // is 8:00 seven days after startDate.
        endDate.setTime(endDate.getTime() + 1000L * 60 * 60 * 24 * dayCount);

        // The "immediateStart" marker fails both patterns, so startDate becomes today at 8:00, the
        // start field is shown blank and startTimeText keeps the marker; any other input is
        // replaced by the normalized text.
        if (startTime.equals("immediateStart")) {
            mView.showStartTime("");
        } else {
            startTimeText = DateUtils.formatDate(startDate, "yyyy-MM-dd HH:mm:ss");
            mView.showStartTime(DateUtils.formatShortDateTime(startDate, false));
        }

        mView.showEndTime(DateUtils.formatShortDateTime(endDate, false));
        // The returned text always comes from startDate, even when startTimeText keeps the marker.
        return DateUtils.formatDate(startDate, "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    void reloadClasses() {
        mView.showLoading();

        Observable<CombinedData> observable = Observable
                .zip(ServiceFactory.createWebService(TeacherApi.class)
                                .getWinterAvailableClass(bookId)
                                .subscribeOn(Schedulers.io()),

                        TeacherDataSource.getInstance().getClassInfo()
                                .subscribeOn(Schedulers.io()),

                        new io.reactivex.functions.BiFunction<WinterAvailableClassResults, ClassInfoEntityResults, CombinedData>() {
                            @Override
                            public CombinedData apply(WinterAvailableClassResults availableClasses, ClassInfoEntityResults classinfoRestults) throws Exception {
                                return new CombinedData(availableClasses, null, classinfoRestults);
                            }
                        });

        // Runs on success, error or disposal, so the loading view shown above is dismissed in each
        // case.
        observable.doFinally(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                mView.dissLoading();
            }
        }).compose(RxSchedulers.<CombinedData>flowableIoMain())
                .subscribe(new LoadingObserver<CombinedData>(this) {
                    @Override
                    public void onSuccess(CombinedData combinedData) {
                        bindClasses(combinedData, false);
                    }
                });
    }

    @Override
    void setChosenClasses(List<ClassInfoEntity> classinfos) {

        if (ListUtils.isEmpty(classinfos)) {
            return;
        }

        StringBuilder cNas = new StringBuilder();
        StringBuilder cIds = new StringBuilder();
        for (ClassInfoEntity classInfo : classinfos) {
            if (classInfo.isChoose()) {
                cNas.append(classInfo.getName()).append("");
                cIds.append(classInfo.getId()).append(",");
            }
        }
        if (!TextUtils.isEmpty(cIds.toString())) {
            // Drops the trailing comma: ids 12 and 15 build "12,15," and keep "12,15".
            chosenClassIds = cIds.toString().substring(0, cIds.toString().length() - 1);
            chosenClassNames = cNas.toString().substring(0, cNas.toString().length() - 1);
            mView.chooseClassView(classinfos);
        } else {
            // chosenClassNames is not reset in this branch and keeps its previous value.
            chosenClassIds = "";
            mView.chooseClassView(classinfos);
        }
    }

    /**
     * Starts each class as publishable, then blocks those listed as already arranged, as having
     * the book in progress, or as at the plan limit. The latter two checks write a reason only
     * when none is set yet. It then preselects on the first load or restores the chosen ids on
     * reload, and ends with setChosenClasses.
     */
    private void bindClasses(CombinedData combinedData, boolean isFirst) {
        if (combinedData != null && combinedData.classInfos != null) {

            List<ClassInfoEntity> classInfoEntities = combinedData.classInfos.getData();
            if (ListUtils.isEmpty(classInfoEntities)) {
                return;
            }

            ClassInfoEntity classInfoEntity;
            for (int i = 0; i < classInfoEntities.size(); i++) {
                classInfoEntity = classInfoEntities.get(i);
                classInfoEntity.setAllowPublish(true);

                for (String s : combinedData.availableClasses.getData().getWinterTaskClassIds()) {
                    if (classInfoEntity.getId().equals(s)) {
                        classInfoEntity.setAllowPublish(false);
                        classInfoEntity.setReasonForNotAllowPublish("该班级已布置过，请勿重复布置");
                    }
                }

                if(combinedData.availableClasses.getData().getIngBook() != null){

                    for (String s : combinedData.availableClasses.getData().getIngBook()) {
                        if (classInfoEntity.getId().equals(s)) {
                            classInfoEntity.setAllowPublish(false);
                            // An earlier reason is kept, so a class that is both already arranged
                            // and in progress shows the already-arranged message.
                            if(TextUtils.isEmpty(classInfoEntity.getReasonForNotAllowPublish())){
                                classInfoEntity.setReasonForNotAllowPublish(classInfoEntity.getName() + "有正在进行中的《" + bookName + "");
                            }

                        }
                    }

                }


                if(combinedData.availableClasses.getData().getCount5() != null){

                    for (String s : combinedData.availableClasses.getData().getCount5()) {
                        if (classInfoEntity.getId().equals(s)) {
                            classInfoEntity.setAllowPublish(false);
                            if(TextUtils.isEmpty(classInfoEntity.getReasonForNotAllowPublish())){
                                classInfoEntity.setReasonForNotAllowPublish(classInfoEntity.getName() + "布置的阅读计划已达到上限，已经不能布置");
                            }

                        }
                    }

                }

            }

            //第一次加载，判断默认选中；之后传入前一界面选择过的班级
            classes = combinedData.classInfos.getData();
            if (!ListUtils.isEmpty(classes)) {
                if (isFirst) {
                    // Preselection happens only when every class is in the book's grade; otherwise
                    // the choose flags are left as received.
                    if (isSameGrade()) {
                        for (ClassInfoEntity classInfo : classes) {
                            // Chooses classes that are publishable and not flagged to warn, and
                            // clears the flag on all others.
                            if (!classInfo.isWarnWhenChoose() && classInfo.isAllowPublish()) {
                                classInfo.setChoose(true);
                            } else {
                                classInfo.setChoose(false);
                            }
                        }
                    }
                } else {
                    // On reload only the ids chosen before are set; classes outside that list are
                    // not cleared here.
                    String[] split = chosenClassIds.split(",");
                    if(!ListUtils.isEmpty(classes) && split.length > 0){
                        for (String s : split) {
                            for (int i = 0; i < classes.size(); i++) {
                                if(classes.get(i).getId().equals(s)){
                                    classes.get(i).setChoose(true);
                                }
                            }
                        }
                    }
                }

            }
            // Recomputes chosenClassIds from the flags and updates the view.
            setChosenClasses(classes);
        }
    }

    //判断班级和教材年级是否一致
    private boolean isSameGrade() {
        // True only when the first class's grade equals gradeId as text and every other class
        // shares it: with gradeId 3, grades "3","3" give true and "3","4" give false. Index 0 is
        // read, so the caller only reaches this with a non-empty list.
        if (classes == null) {
            return false;
        }
        String gradeId = classes.get(0).getGradeId();
        if(("" + this.gradeId).equals(gradeId)){
            for (ClassInfoEntity classInfo : classes) {
                if (!gradeId.equals(classInfo.getGradeId())) {
                    return false;
                }
            }
            return true;
        }else{
            return  false;
        }
    }

    /**
     * Holder for the zipped results; arrangeTime is null when the holder is built by
     * reloadClasses.
     */
    class CombinedData {
        public CombinedData(WinterAvailableClassResults winterAvailableClassEntity, WinterTaskArrangeTimeResult arrangeTime, ClassInfoEntityResults classinfoRestults) {
            this.availableClasses = winterAvailableClassEntity;
            this.arrangeTime = arrangeTime;
            this.classInfos = classinfoRestults;
        }

        WinterAvailableClassResults availableClasses;
        WinterTaskArrangeTimeResult arrangeTime;
        ClassInfoEntityResults classInfos;
    }

    @Override
    String getChosenClassIds() {
        return chosenClassIds;
    }

    @Override
    public String getChosenClassNames() {
        return chosenClassNames;
    }

    @Override
    void loadGrades() {
        mView.showLoading();

        TeacherDataSource.getInstance().checkAllowCreateGrade(App.getInstance().getUserInfo().getSchoolId(),(Activity) mView)
                .flatMap(new io.reactivex.functions.Function<AllowCreateGradeEntityResults, io.reactivex.ObservableSource<EnumEntityResult>>() {
                    @Override
                    public io.reactivex.ObservableSource<EnumEntityResult> apply(AllowCreateGradeEntityResults allowCreateGradeEntityResults) throws Exception {
                        return  TeacherDataSource.getInstance().getEnums();
                    }
                })
                .map(new ResultMapper<EnumEntityResult, List<EnumEntity>>() {
                    @Override
                    public List<EnumEntity> map(EnumEntityResult result) {
                        return new EnumDao().findByTypeExcludingZero(EnumEntity.TypeEnum.grade.toString());
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new LoadingObserver<List<EnumEntity>>(this) {
                    @Override
                    public void onSuccess(List<EnumEntity> enumEntities) {
                        mView.showAddClassView(enumEntities);
                    }
                });
    }

    @Override
    void submitTask() {
        // A class must be chosen and the start-time data loaded before publishing; only the first
        // check tells the user why.
        if (TextUtils.isEmpty(chosenClassIds)) {
            mView.toast(getString(R.string.arrangeClassNotEmpty));
            return;
        }
        if (arrangeTimeResult == null) {
            return;
        }

        // The button stays disabled until doFinally re-enables it, so a second submit cannot start
        // while the request runs.
        mView.btnClick(false);
        mView.showLoading();

        ServiceFactory
                .createWebService(TeacherApi.class)
                .publishWinterTask(gradeId + "",
                        bookId,
                        startTimeText,
                        chosenClassIds)
                .compose(RxSchedulers.<ArrangeTimeEntityResults>flowableIoMain())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                        mView.btnClick(true);
                    }
                })
                .subscribe(new BaseObserver<ArrangeTimeEntityResults>(this) {
                    @Override
                    public void onSuccess(ArrangeTimeEntityResults arrangeTimeEntityResults) {
                        mView.showSubmitDialog(arrangeTimeEntityResults.getData(), null);
                        // Reports whether the task was arranged with a book passed in the bundle.
                        AnalyticsTracker.trackWinterVacationHomeworkSuccess(book != null);
                        AnalyticsTracker.trackWinterVacationJob();
                    }
                });
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }

    @Override
    public Date getStartDate() {
        return startDate;
    }

    @Override
    public String getBookName() {
        return bookName;
    }
}
