/*
 * Presenter for a read-plan screen. On attach it runs four requests in parallel and combines them
 * with zip. It then shows the book details, keeps two class-id lists from the plan result, and may
 * offer the single available class to the view. When the book's info is present, the details chain
 * into a read-plan check, and when that check reports 0 it continues to a subscription-status
 * query. The remaining methods each send one gateway request and pass the result's data to the
 * view. The two stored lists are null until the first load succeeds.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.ActivityDetailEntity;
import app.teacher.code.datasource.entity.ActivityDetailEntityResults;
import app.teacher.code.datasource.entity.AvailableClassResults;
import app.teacher.code.datasource.entity.BooksDetaisEntity;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.ClassInfoEntityResults;
import app.teacher.code.datasource.entity.CreateReadPlanResult;
import app.teacher.code.datasource.entity.IfReadPlanResult;
import app.teacher.code.datasource.entity.PlanAvailableClassResults;
import app.teacher.code.datasource.entity.PreCreateReadPlanResult;
import app.teacher.code.datasource.entity.SubscribeBookResult;
import app.teacher.code.datasource.entity.SubscribeStatusResult;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;

import java.util.List;

public class ReadPlanDataPresenter extends ReadPlanContract.ReadPlanPresenter<ReadPlanContract.ReadPlanView> {

    /**
     * Taken from the plan result's getIngBook. getSelectedClassNames returns it.
     */
    private List<String> ingBookList;
    /**
     * Taken from the plan result's getCount5. getSelectedClassIds returns it.
     */
    private List<String> countList;

    @Override
    public void onAttached() {
        loadReadPlan();
    }

    @Override
    void loadReadPlan() {
        mView.showLoading();
        Observable.zip(
                ServiceFactory.createGatewayService(TeacherApi.class)
                        .getPlanAvailableClass(mView.getBookId()),
                ServiceFactory.createMainService(TeacherApi.class).getTeachingDesignList(
                        mView.getBookId(), mView.itemId()),
                ServiceFactory.createMainService(TeacherApi.class).getAvailableClassForTask(),
                TeacherDataSource.getInstance().getClassInfo(),
                new Function4<PlanAvailableClassResults, ActivityDetailEntityResults, AvailableClassResults, ClassInfoEntityResults, ArrangeDataBundle>() {
                    @Override
                    public ArrangeDataBundle apply(PlanAvailableClassResults planClassResults, ActivityDetailEntityResults activityDetailResults, AvailableClassResults availableClassResults, ClassInfoEntityResults classInfoResults) throws Exception {
                        return new ArrangeDataBundle(planClassResults, activityDetailResults,availableClassResults,classInfoResults);
                    }
                })
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showNetError();
                    }
                })
                .subscribe(new LoadingObserver<ArrangeDataBundle>(this) {
                    @Override
                    public void onSuccess(ArrangeDataBundle arrangeDataBundle) {
                        // Loading is hidden here, and querySubscribeStatus hides it again when
                        // that chain reaches it.
                        mView.dissLoading();
                        BooksDetaisEntity detailsDate = arrangeDataBundle.
                                getActivityDetailResults().getData();
                        if (detailsDate != null){
                            mView.showViewDetails(detailsDate);
                            ActivityDetailEntity bookInfo = detailsDate.getBookinfo();
                            if (bookInfo != null) {
                                String grade = bookInfo.getGradeNames();
                                // A grade name that is exactly the literal "年级" is sent as an
                                // empty string.
                                if ("年级".equals(grade)) {
                                    grade = "";
                                }
                                // The word count is turned into text by string concatenation. For
                                // example, 12000 becomes "12000".
                                queryReadPlan(mView.getBookId(),
                                        bookInfo.getWordCount()+"",grade);
                            }
                        }
                        ingBookList = arrangeDataBundle.getPlanClassResults().getData().getIngBook();
                        countList = arrangeDataBundle.getPlanClassResults().getData().getCount5();

                        List<ClassInfoEntity> classList = arrangeDataBundle.classInfoResults.getData();
                        //只要有可发布的数据，所有班级都标记为可发布
                        for (ClassInfoEntity model : classList) {
                            for (String bookId : arrangeDataBundle.availableClassResults.getData()) {
                                model.setAllowPublish(true);
                            }
                        }
                        //没有班级或者大于1个班级不显示，只显示一个班级的时候显示
                        if (!ListUtils.isEmpty(classList) && classList.size() == 1
                                && classList.get(0).isAllowPublish()) {
                            ClassInfoEntity info = classList.get(0);
                            if ((ingBookList != null && ingBookList.contains(info.getId()))
                                    || (countList != null && countList.contains(info.getId()))) {
                            } else {
                                mView.chooseClassList(classList);
                            }

                        }
                    }
                });

    }

    /**
     * Shows the read-plan data first. Only an ifReadPlan value of 0 goes on to the
     * subscription-status query.
     */
    private void queryReadPlan(String bookId, String wordsCount, String gradeName) {
        ServiceFactory.createGatewayService(TeacherApi.class).checkIfReadPlan(bookId,wordsCount,gradeName)
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<IfReadPlanResult>(this) {
                    @Override
                    public void onSuccess(IfReadPlanResult result) {
                        mView.showReadPlan(result.getData());
                        if (result.getData().getIfReadPlan() == 0) {
                            //查询是否订阅
                            querySubscribeStatus(bookId);
                        }
                    }
                });
    }

    void querySubscribeStatus(String bookId) {
        ServiceFactory.createGatewayService(TeacherApi.class).getSubscribeStatus(bookId)
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<SubscribeStatusResult>(this) {
                    @Override
                    public void onSuccess(SubscribeStatusResult result) {
                        mView.dissLoading();
                        mView.showSubscribeStatus(result.getData());
                    }
                });
    }

    @Override
    void toggleSubscription(String bookId) {
        mView.showDialogLoading();
        ServiceFactory.createGatewayService(TeacherApi.class).createSubscribeBook(bookId)
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<SubscribeBookResult>(this) {
                    @Override
                    public void onSuccess(SubscribeBookResult result) {
                        mView.dissDialogLoading();
                        mView.notifySubscribeStatus();
                    }
                });
    }

    @Override
    void createReadPlan(String bookId, String classIds) {
        ServiceFactory.createGatewayService(TeacherApi.class)
                .preCreateReadPlan(bookId,classIds)
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<PreCreateReadPlanResult>(this) {
                    @Override
                    public void onSuccess(PreCreateReadPlanResult result) {
                        mView.notifyReadPlayTimeAndDays(result.getData());
                    }
                });
    }

    @Override
    void submitReadPlan(String bookId,String startTime,String endTime, String classIds) {
        // Sends the chosen time range and class ids to createReadPlan and hands the result's data
        // to showCreateReadPlan.
        ServiceFactory.createGatewayService(TeacherApi.class)
                .createReadPlan(bookId,startTime,endTime,classIds)
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<CreateReadPlanResult>(this) {
                    @Override
                    public void onSuccess(CreateReadPlanResult result) {
                        mView.showCreateReadPlan(result.getData());
                    }
                });
    }

    @Override
    List<String> getSelectedClassNames() {
        return ingBookList;
    }

    @Override
    List<String> getSelectedClassIds() {
        return countList;
    }

    /**
     * Holds the four zipped results. The fields have package access, and onSuccess reads the last
     * two directly because only the first two have getters.
     */
    static class ArrangeDataBundle {

        PlanAvailableClassResults planClassResults;
        ActivityDetailEntityResults activityDetailResults;
        AvailableClassResults availableClassResults;
        ClassInfoEntityResults classInfoResults;
        public ArrangeDataBundle(PlanAvailableClassResults planClassResults, ActivityDetailEntityResults activityDetailResults, AvailableClassResults availableClassResults, ClassInfoEntityResults classInfoResults) {
            this.planClassResults = planClassResults;
            this.activityDetailResults = activityDetailResults;
            this.availableClassResults = availableClassResults;
            this.classInfoResults = classInfoResults;

        }

        public PlanAvailableClassResults getPlanClassResults() {
            return planClassResults;
        }

        public ActivityDetailEntityResults getActivityDetailResults() {
            return activityDetailResults;
        }
    }
}
