/*
 * Arranges a final exam for a book: it loads the available start time and the teacher's classes,
 * lets the teacher adjust the class choice and publishes the exam. onAttached reads dayCount,
 * bookId and the look-questions flag from the bundle, then loadArrangeTime zips three requests so
 * the time and the class list arrive together. resolveStartTime turns the server start time into
 * startDate, endDate and the startTimeParam that submit sends. applyClassStatus marks each class
 * as publishable or warned and sets the default or restored choice, then onClassChosen rebuilds
 * the id and name strings that submit and the getters read.
 */
package app.teacher.code.modules.arrangehw;

import android.app.Activity;
import android.text.TextUtils;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.base.ResultMapper;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.dao.EnumDao;
import app.teacher.code.datasource.entity.AllowCreateGradeEntityResults;
import app.teacher.code.datasource.entity.ArrangeTimeEntityResults;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.ClassInfoEntityResults;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.EnumEntityResult;
import app.teacher.code.datasource.entity.FinalArrangeTimeResult;
import app.teacher.code.datasource.entity.FinalAvailableClassResults;
import app.teacher.code.analytics.AnalyticsTracker;

import com.common.code.utils.DateUtils;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;
import com.elrira.yuwen.teacher.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ArrangeTimePresenter extends ArrangeTimeContract.ArrangeTimeContractPresenter<ArrangeTimeContract.ArrangeTimeContractView> {

    /**
     * Class list last shown in the picker; replaced on each successful load and reload.
     */
    private List<ClassInfoEntity> classList;
    /**
     * Non-null only after loadArrangeTime succeeds; submit does nothing until then.
     */
    FinalArrangeTimeResult arrangeTimeResult;
    /**
     * Start time sent on publish: the immediateStart marker as received, or the parsed start
     * reformatted to seconds.
     */
    String startTimeParam;
    Date startDate;
    Date endDate;
    int dayCount;
    String bookId;
    boolean lookQuestions;// 是否查看题目
    /**
     * Comma-joined ids of the chosen classes; empty means nothing is chosen, which blocks submit.
     */
    private String selectedClassIds = "";
    private String selectedClassNames = "";

    @Override
    public void onAttached() {
        if (mView.getBundle()==null)return;
        dayCount = mView.getBundle().getInt("dayCount");
        bookId = mView.getBundle().getString("bookId");
        lookQuestions = mView.getBundle().getBoolean("is_LookQuestions",false);
        loadArrangeTime();

    }

    @Override
    void loadArrangeTime() {

        // zip waits for one item from each of the three sources, each subscribed on the io
        // scheduler so they run in parallel, and fails as a whole if any one of them fails.
        Observable.zip(ServiceFactory.createWebService(TeacherApi.class)
                .getFinalAvailableClass().subscribeOn(Schedulers.io()),
                ServiceFactory.createWebService(TeacherApi.class).getFinalExamTime(dayCount).subscribeOn(Schedulers.io()),
                TeacherDataSource.getInstance().getClassInfo().subscribeOn(Schedulers.io()),
                new Function3<FinalAvailableClassResults, FinalArrangeTimeResult, ClassInfoEntityResults, ClassLoadResult>() {
            @Override
            public ClassLoadResult apply(FinalAvailableClassResults finalAvailableClassResults,
                                     FinalArrangeTimeResult finalArrangeTimeResult,
                                     ClassInfoEntityResults classInfoEntityResults) throws Exception {
                ClassLoadResult result = new ClassLoadResult(finalAvailableClassResults,finalArrangeTimeResult,classInfoEntityResults);
                return result;
            }
        }).compose(RxSchedulers.<ClassLoadResult>flowableIoMain())
                .subscribe(new LoadingObserver<ClassLoadResult>(this){

                    @Override
                    public void onSuccess(ClassLoadResult result) {
                        arrangeTimeResult = result.arrangeTime;
                        // The entity's start time is overwritten with the formatted start, while
                        // startTimeParam may still hold the immediateStart marker.
                        arrangeTimeResult.getData().setStartTime(resolveStartTime(arrangeTimeResult.getData().getStartTime()));
                        mView.setView(arrangeTimeResult.getData());
                        // isInit true picks default classes by the view's selected grade instead
                        // of restoring an earlier choice.
                        applyClassStatus(result,true);
                    }
                });
    }

    /**
     * 处理开始时间
     */
    @Override
    String resolveStartTime(String startTime) {
        // Kept as given so the immediateStart marker survives; it is replaced only on the
        // formatted branch below.
        startTimeParam = startTime;
        try {
            // Tries seconds precision, then minutes; a value neither format parses, such as the
            // immediateStart marker, falls back to the current time.
            startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime);
        } catch (Exception e){
            try{
                startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(startTime);
            } catch (ParseException e1) {
                startDate = new Date();
            }
        }
        // The end is the start's calendar day at 08:00:00 local time plus dayCount days, e.g. a
        // 14:30 start with dayCount 3 ends at 08:00 three days later. The multiplication is done
        // in long so large day counts do not overflow int.
        endDate = new Date(startDate.getTime());
        endDate.setHours(8);
        endDate.setMinutes(0);
        endDate.setSeconds(0);
        endDate.setTime(endDate.getTime() + dayCount * 24L * 60L * 60L * 1000L);
        // Only the start label differs for the marker; the end time is still computed from the
        // fallback start.
        if (startTime.equals("immediateStart")) {
            mView.showStartTime("立即开始");
        } else {
            startTimeParam = DateUtils.formatDate(startDate, "yyyy-MM-dd HH:mm:ss");
            mView.showStartTime(DateUtils.formatRelativeDateTime(startDate, false));
        }
        mView.showEndTime(DateUtils.formatRelativeDateTime(endDate, false));
        // Returns the formatted start date on both branches, including for the marker.
        return DateUtils.formatDate(startDate, "yyyy-MM-dd HH:mm:ss");
    }
    @Override
    void reloadClasses() {
        // Unlike the first load, this reload leaves arrangeTimeResult and the dates untouched and
        // passes null for the time part of the result.
        mView.showLoading();

        Observable.zip(ServiceFactory.createWebService(TeacherApi.class)
                        .getFinalAvailableClass().subscribeOn(Schedulers.io()),
                TeacherDataSource.getInstance().getClassInfo().subscribeOn(Schedulers.io()),
                new BiFunction<FinalAvailableClassResults, ClassInfoEntityResults, ClassLoadResult>() {
                    @Override
                    public ClassLoadResult apply(FinalAvailableClassResults finalAvailableClassResults, ClassInfoEntityResults classInfoEntityResults) throws Exception {
                        ClassLoadResult result = new ClassLoadResult(finalAvailableClassResults,null,classInfoEntityResults);
                        return result;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs whether the zip succeeds or fails.
                        mView.dissLoading();
                    }
                })
                .compose(RxSchedulers.<ClassLoadResult>flowableIoMain())
                .subscribe(new LoadingObserver<ClassLoadResult>(this){

                    @Override
                    public void onSuccess(ClassLoadResult result) {
                        applyClassStatus(result,false);
                    }
                });
    }
    @Override
    void onClassChosen(List<ClassInfoEntity> classList) {


        // A null or empty list leaves the previous id and name strings unchanged.
        if (ListUtils.isEmpty(classList))return;

        StringBuilder nameBuilder = new StringBuilder();
        StringBuilder idBuilder = new StringBuilder();
        // Names use a full-width comma and ids a plain comma; each separator is one character, so
        // cutting the last character strips the trailing one, e.g. ids 3 and 7 give "3,7".
        for(int i=0;i<classList.size();i++){
            if(classList.get(i).isChoose()){

                nameBuilder.append(classList.get(i).getName()).append("，");
                idBuilder.append(classList.get(i).getId()).append(",");
            }
        }
        if (!TextUtils.isEmpty(idBuilder.toString())){
            selectedClassIds = idBuilder.toString().substring(0,idBuilder.toString().length()-1);
            selectedClassNames = nameBuilder.toString().substring(0,nameBuilder.toString().length()-1);
            mView.chooseClassView(classList);
        }else {
            // When no class is chosen both the ids and the names are cleared.
            selectedClassIds = "";
            selectedClassNames = "";
            mView.chooseClassView(classList);
        }
    }

    /**
     *
     * @param isInit 是否是初始化 初始化的话直接默认赋值不走else 逻辑
     */
    private void applyClassStatus(ClassLoadResult result, boolean isInit) {
        // Returns early when there is no class data, leaving classList and the selection as they
        // were.
        if (result==null||result.classInfo==null||ListUtils.isEmpty(result.classInfo.getData())){
            return;
        }

        // Every class starts publishable; ids in the done list add a warning and ids in the ing
        // list block publishing, so a class in both is warned and blocked.
        for(ClassInfoEntity entity:result.classInfo.getData()){
            entity.setAllowPublish(true);
            for(String warn:result.availableClasses.getData().getDone()){
                if (entity.getId().equals(warn)){
                    entity.setWarnWhenChoose(true);
                }
            }
            for(String ing:result.availableClasses.getData().getIng()){
                if (entity.getId().equals(ing)){
                    entity.setAllowPublish(false);
                }
            }
        }
        classList = result.classInfo.getData();
        if(ListUtils.isEmpty(classList))return;
        if (isInit){
            // On first load a class is chosen only when it is in the view's selected grade,
            // publishable and not warned; all others are cleared.
            for(ClassInfoEntity classInfoEntity:classList){
                //设置默认选中状态
                if(mView.getSelectedGradeId().equals(classInfoEntity.getGradeId())&&classInfoEntity.isAllowPublish()
                        &&!classInfoEntity.isWarnWhenChoose()){
                    classInfoEntity.setChoose(true);
                }else{
                    classInfoEntity.setChoose(false);
                }
            }
        }else {
            //恢复之前选中的班级
            String[] existClasses = selectedClassIds.split(",");
            // An empty selectedClassIds splits into one empty string, which matches only a class
            // whose id is empty; classes not listed keep their current choose flag.
            if(!ListUtils.isEmpty(classList)&&existClasses.length>0){
                for(String ids:existClasses){

                    for(int i=0;i<classList.size();i++){
                        if(classList.get(i).getId().equals(ids)){
                            classList.get(i).setChoose(true);
                        }
                    }
                }
            }
        }

        // Recomputes selectedClassIds and selectedClassNames from the flags and pushes the list to
        // the view.
        onClassChosen(classList);
    }

    /**
     * Holder for the zipped results; arrangeTime is null when built by reloadClasses.
     */
    class ClassLoadResult {
        FinalAvailableClassResults availableClasses;
        FinalArrangeTimeResult arrangeTime;
        ClassInfoEntityResults classInfo;

        public ClassLoadResult(FinalAvailableClassResults availableClasses, FinalArrangeTimeResult arrangeTime, ClassInfoEntityResults classInfo) {
            this.availableClasses = availableClasses;
            this.arrangeTime = arrangeTime;
            this.classInfo = classInfo;
        }


    }

    @Override
    String getSelectedClassIds() {
        return selectedClassIds;
    }


    @Override
    public String getSelectedClassNames() {
        return selectedClassNames;
    }

    @Override
    void loadGrades() {
        mView.showLoading();

        // The view is cast to Activity, so this call requires an Activity-backed view. The
        // allow-create result only gates the next step: its content is not read.
        TeacherDataSource.getInstance().checkAllowCreateGrade(App.getInstance().getUserInfo().getSchoolId(),(Activity)mView)
                .flatMap(new Function<AllowCreateGradeEntityResults, ObservableSource<EnumEntityResult>>() {
                    @Override
                    public ObservableSource<EnumEntityResult> apply(AllowCreateGradeEntityResults data) throws Exception {
                        return TeacherDataSource.getInstance().getEnums();
                    }
                })
                .map(new ResultMapper<EnumEntityResult, List<EnumEntity>>() {
                    @Override
                    public List<EnumEntity> map(EnumEntityResult data) {
                        // The enum response is not used; the grade list comes from EnumDao, type
                        // grade, excluding zero.
                        return new EnumDao().findByTypeExcludingZero(EnumEntity.TypeEnum.grade.toString());
                    }
                })

                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<List<EnumEntity>>(this){

                    @Override
                    public void onSuccess(List<EnumEntity> data) {
                        mView.showAddClassView(data);
                    }
                });

    }

    @Override
    void submit() {

        // Publishing needs at least one class and a loaded arrange time; if either is missing it
        // returns early, with a toast only for the missing classes.
        if (TextUtils.isEmpty(selectedClassIds)){
            mView.toast(getString(R.string.arrangeClassNotEmpty));
            return;
        }

        if (arrangeTimeResult == null) return;
        // The button is disabled before the request and enabled again in doFinally, so it cannot
        // be pressed again while the publish is running.
        mView.btnClick(false);
        mView.showLoading();
        ServiceFactory.createWebService(TeacherApi.class)
        .publishFinalExam(bookId, startTimeParam, selectedClassIds)
                .compose(RxSchedulers.<ArrangeTimeEntityResults>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                        mView.dissLoading();
                        mView.btnClick(true);
                    }
                })
                .subscribe(new BaseObserver<ArrangeTimeEntityResults>(this){

                    @Override
                    public void onSuccess(ArrangeTimeEntityResults data) {
                        // The second argument of showSubmitDialog is always null here.
                        mView.toast(App.getInstance().getString(R.string.publish_atonce_ok));
                        mView.showSubmitDialog(data.getData(), null);
                        AnalyticsTracker.trackFinalExamArrangeSuccess(lookQuestions);
                        AnalyticsTracker.trackFinalReviewJob();
                    }

                });
    }




    @Override
    public Date getEndDate() {
        // Null until resolveStartTime has run; the same holds for getStartDate.
        return endDate;
    }

    @Override
    public Date getStartDate() {
        return startDate;
    }
}
