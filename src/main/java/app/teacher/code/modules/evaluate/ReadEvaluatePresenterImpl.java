/*
 * Loads everything the read-evaluation screen shows and decides which tabs it displays. On attach
 * it fetches the evaluation and the class list together and stores both results. Depending on
 * which of them has data, it shows both tabs, a single tab or the empty view. If classes exist, it
 * marks the first as chosen and fetches that class's history. A separate request loads the message
 * text. Grade options load on demand, and any class's history can be reloaded behind either a
 * blocking dialog or the page loader.
 */
package app.teacher.code.modules.evaluate;

import android.app.Activity;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.base.ResultMapper;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.dao.EnumDao;
import app.teacher.code.datasource.entity.AllowCreateGradeEntityResults;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.EnumEntityResult;
import app.teacher.code.datasource.entity.EvaluationClassListResults;
import app.teacher.code.datasource.entity.EvaluationHistoryListResults;
import app.teacher.code.datasource.entity.EvaluationToastResult;
import app.teacher.code.datasource.entity.ReadtEvaluationEntityResults;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReadEvaluatePresenterImpl extends ReadEvaluateContract.ReadEvaluatePresenter<ReadEvaluateContract.ReadEvaluateView> {

    /**
     * Both fields hold the latest zipped results and stay null until loadEvaluateData succeeds.
     */
    ReadtEvaluationEntityResults evaluateResult;
    EvaluationClassListResults classListResult;
    private Activity activity;

    public ReadEvaluatePresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttached() {
        // The two requests are independent, so the message loads whether or not the evaluation
        // data arrives.
        loadEvaluateData();
        loadToast();
    }

    @Override
    public void loadClassInfo() {
        // Three steps run in order on the io scheduler: the create-grade check for the user's
        // school, then the enum request, then a local grade query. The dialog opens on subscribe
        // and closes in doFinally on success, error or dispose.
        TeacherDataSource.getInstance()
                .checkAllowCreateGrade(App.getInstance().getUserInfo().getSchoolId(),activity)
                .flatMap(new Function<AllowCreateGradeEntityResults, ObservableSource<EnumEntityResult>>() {
                    @Override
                    public ObservableSource<EnumEntityResult> apply(AllowCreateGradeEntityResults result) throws Exception {
                            // The check result is not read; its success only lets the enum request
                            // start.
                            return TeacherDataSource.getInstance()
                                    .getEnums();
                    }
                })
                .map(new ResultMapper<EnumEntityResult, List<EnumEntity>>() {
                    @Override
                    public List<EnumEntity> map(EnumEntityResult result) {
                        // The fetched result is not read either; the list comes from
                        // EnumDao.findByTypeExcludingZero for the grade type, so getEnums only has
                        // to finish before this query runs.
                        return new EnumDao().findByTypeExcludingZero(EnumEntity.TypeEnum.grade.toString());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissDialogLoading();
                    }
                })
                .subscribe(new LoadingObserver<List<EnumEntity>>(this) {
                    @Override
                    public void onSuccess(List<EnumEntity> enumEntities) {
                        mView.bindClassInfoData(enumEntities);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showDialogLoading();
                    }
                });
    }

    @Override
    public void loadEvaluateData() {
        // zip emits once, only after both requests have produced a value, and each request runs on
        // its own io thread so they proceed in parallel. If either one fails, the pipeline errors
        // and the view shows a network error.
        Observable
                .zip(TeacherDataSource.getInstance().getReadEvaluation().subscribeOn(Schedulers.io()),
                        TeacherDataSource.getInstance().getEvaluationClassList().subscribeOn(Schedulers.io()),
                        new BiFunction<ReadtEvaluationEntityResults, EvaluationClassListResults, EvaluationPair>() {
                            @Override
                            public EvaluationPair apply(ReadtEvaluationEntityResults evaluationEntityResults, EvaluationClassListResults classListResults) throws Exception {
                                return new EvaluationPair(evaluationEntityResults, classListResults);
                            }
                        })
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showNetError();
                    }
                })
                .subscribe(new LoadingObserver<EvaluationPair>(this) {
                    @Override
                    public void onSuccess(EvaluationPair result) {

                        mView.dissLoading();
                        evaluateResult = result.evaluation;
                        classListResult = result.classList;
                        // For example, evaluation data plus three classes gives both tabs, with
                        // class 0 marked chosen and its history fetched at position 0, while
                        // evaluation data with no classes gives only tab 1.
                        if (evaluateResult.getData() != null) {
                            mView.active(evaluateResult.getData());
                            if (classListResult != null && !ListUtils.isEmpty(classListResult.getData())) {
                                //如果接口获取班级不为空 tab显示初次测评tab
                                classListResult.getData().get(0).setChoose(true);
                                mView.bindHistoryClass(classListResult.getData());
                                // loading is false here, so when this request ends it hides the
                                // page loader rather than a dialog.
                                loadHistoryList(classListResult.getData().get(0).getId(), false, 0);
                                mView.showCurrentTab();
                            } else {
                                //如果接口获取班级为空 只显示初次测评
                                mView.showTabSingle(1);
                            }
                        } else {
                            // With no evaluation data but, say, two classes, only tab 2 shows and
                            // the first class's history loads the same way; with neither, the
                            // empty view shows.
                            if (!ListUtils.isEmpty(classListResult.getData())) {
                                //初次测评为空 只显示历史测评
                                mView.showTabSingle(2);
                                classListResult.getData().get(0).setChoose(true);
                                mView.bindHistoryClass(classListResult.getData());
                                loadHistoryList(classListResult.getData().get(0).getId(), false, 0);

                            } else {
                                //接口请求都为空，显示空界面
                                mView.showEmptyView();
                            }
                        }
                    }
                });
    }


    public void loadToast() {
        ServiceFactory.createGatewayService(TeacherApi.class)
                .getEvaluationToast()
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<EvaluationToastResult>(this) {
                    @Override
                    public void onSuccess(EvaluationToastResult result) {
                        EvaluationToastResult.EvaluationToastData data = result.getData();
                        mView.initMessage(data);
                    }
                });
    }

    @Override
    public void loadHistoryList(String classId, boolean loading, final int position) {
        // true opens a dialog now and closes it in doFinally; false shows nothing here and only
        // hides the page loader when the request ends.
        if (loading) {
            mView.showDialogLoading();
        }

        TeacherDataSource.getInstance()
                .getEvaluationHistory(Long.parseLong(classId))
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showNetError();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (loading) {
                            mView.dissDialogLoading();
                        } else {
                            mView.dissLoading();
                        }
                    }
                })
                .subscribe(new BaseObserver<EvaluationHistoryListResults>(this) {
                    @Override
                    public void onSuccess(EvaluationHistoryListResults result) {
                        // position comes back unchanged so the view can match the list to the
                        // class that requested it.
                        mView.bindHistoryList(result.getData(),position);
                    }
                });
    }

    /**
     * Holds the two zipped results so onSuccess gets both at once.
     */
    class EvaluationPair {
        ReadtEvaluationEntityResults evaluation;
        EvaluationClassListResults classList;

        public EvaluationPair(ReadtEvaluationEntityResults evaluation, EvaluationClassListResults classList) {
            this.evaluation = evaluation;
            this.classList = classList;
        }
    }
}
