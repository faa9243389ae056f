/*
 * Loads grades and per-grade unit lists, and pushes titles, units and dialogs to the grade/unit
 * view. On attach it reuses the view's stored grade and term half when both are non-zero, and
 * otherwise asks the grade list for the server defaults. selectGradePeriod is the common path: it
 * sets the title text and then requests the units, which are bound with isReset true. Requests run
 * on IO threads and deliver on the main thread, with dialog or inline loaders shown in
 * onSubscribe.
 */
package app.teacher.code.modules.subjectstudy.beike;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.GradeAndPeriodEntity;
import app.teacher.code.datasource.entity.GradeAndPeriodResult;
import app.teacher.code.datasource.entity.GradeListResult;
import app.teacher.code.datasource.entity.StringInfoResult;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class GradeUnitPresenter extends GradeUnitContract.GradeUnitBasePresenter<GradeUnitContract.GradeUnitView> {


    @Override
    public void onAttached() {
       // Both ids must be non-zero to skip the grade request; for example, grade 3 with term id 0
       // still calls loadGradeList("1").
       if (mView.getGradeId() !=0 && mView.getShangXiace()!= 0){
           selectGradePeriod(mView.getGradeId(),mView.getShangXiace());
       }else {
           loadGradeList("1");
       }


    }

    @Override
    public void loadGradeList(String isFirst) {

        TeacherDataSource.getInstance().getGradeList()
                .compose(RxSchedulers.flowableIoMain())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissDialogLoading();
                    }
                })
                .subscribe(new BaseObserver<GradeListResult>(this) {
                    @Override
                    public void onSuccess(GradeListResult result) {
                        // Stamps the response's default period id onto every grade entry, so
                        // whichever grade the user picks carries a term half.
                        if (result.getData() != null && !ListUtils.isEmpty(result.getData().getGradeList())) {
                            for (int i = 0; i < result.getData().getGradeList().size(); i++) {
                                result.getData().getGradeList().get(i).setPeriodId(result.getData().getDefaultPeriodId());
                            }
                        }
                        // With "1" the result drives the initial selection; any other value only
                        // opens the title dialog with the list.
                        if (isFirst.equals("1")) {
                            if (result.getData() != null) {
                                // When isShow is 1 the grade-choice dialog opens, and the first
                                // grade is loaded underneath it as a provisional selection.
                                if (1 == result.getData().getIsShow()) {
                                    mView.showChooseGradeDialog(result.getData());
                                    if (!ListUtils.isEmpty(result.getData().getGradeList())) {
                                        // This starts two unit requests for the same first grade:
                                        // one through selectGradePeriod that binds with isReset
                                        // true, and one through loadUnitsSilently that binds with
                                        // isReset false.
                                        selectGradePeriod(result.getData().getGradeList().get(0).getId(), result.getData().getDefaultPeriodId());
                                        loadUnitsSilently(result.getData().getGradeList().get(0).getId(), result.getData().getDefaultPeriodId());
                                    }
                                } else {
                                    // With no dialog, the server's default grade and period become
                                    // the selection directly.
                                    selectGradePeriod(result.getData().getDefaultGradeId(), result.getData().getDefaultPeriodId());
                                }
                            }

                        } else {
                            mView.showTitleGradeDialog(result.getData());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showDialogLoading();
                    }
                });

    }

    /**
     * Requests the units for a grade and period, and binds them with isReset true or shows the
     * empty view.
     */
    public void loadUnitList(int gradeId, long periodId) {
        TeacherDataSource.getInstance().getUnitList(gradeId, periodId)
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request shows the network-error state before the observer's own
                        // error handling runs.
                        mView.showNetError();
                    }
                })
                .subscribe(new BaseObserver<GradeAndPeriodResult>(this) {

                    @Override
                    public void onSuccess(GradeAndPeriodResult result) {
                        mView.dissLoading();
                        // Copies the response-level red-dot ids onto each unit, because
                        // UnitAdapter reads them per item to decide whether the new-badge shows.
                        if (result.getData() != null && !ListUtils.isEmpty(result.getData().getUnitList())) {
                            for (GradeAndPeriodEntity.UnitListBean item : result.getData().getUnitList()) {
                                item.setRedSecondId(result.getData().getRedSecondId());
                                item.setRedFirstId(result.getData().getRedFirstId());
                            }
                            mView.bindUnitData(result.getData(), true);
                        } else {
                            mView.showEmptyView();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading();
                    }
                });


    }



    /**
     * Sets the title from the grade and period ids first, then loads the units for that pair.
     */
    @Override
    public void selectGradePeriod(int defaultGradeId, long defaultPeriodId) {
        String periodShangxia = "";
        // Only these two period ids choose a term-half suffix; any other id leaves it as
        // initialized.
        if (defaultPeriodId == 1289882956081154l) {
            periodShangxia = "";
        } else if (defaultPeriodId == 1289882956081153l) {
            periodShangxia = "";
        }
        String title = "";
        // Grade ids 1 to 9 each have a case; any other id leaves the title as initialized, and the
        // units still load.
        switch (defaultGradeId) {
            case 1:
                title = "" + periodShangxia;
                break;
            case 2:
                title = "" + periodShangxia;
                break;
            case 3:
                title = "" + periodShangxia;
                break;
            case 4:
                title = "" + periodShangxia;
                break;
            case 5:
                title = ""+ periodShangxia;
                break;
            case 6:
                title = "" + periodShangxia;
                break;
            case 7:
                title = "" + periodShangxia;
                break;
            case 8:
                title = "" + periodShangxia;
                break;
            case 9:
                title = "" + periodShangxia;
                break;
        }
        mView.setTitleText(title);
        loadUnitList(defaultGradeId, defaultPeriodId);

    }


    // Like loadUnitList, but binds the units with isReset false and leaves the red-dot ids unset
    private void loadUnitsSilently(int id, long defaultPeriodId) {
        TeacherDataSource.getInstance().getUnitList(id, defaultPeriodId)
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showNetError();
                    }
                })
                .subscribe(new BaseObserver<GradeAndPeriodResult>(this) {

                    @Override
                    public void onSuccess(GradeAndPeriodResult result) {
                        mView.dissLoading();
                        if (result.getData() != null && !ListUtils.isEmpty(result.getData().getUnitList())) {
                            mView.bindUnitData(result.getData(), false);
                        } else {
                            mView.showEmptyView();
                        }
                    }



                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading();
                    }
                });
    }


    /**
     * Maps grade ids 1 to 9 to a name with a switch; any other id returns the initial value
     * unchanged.
     */
    @Override
    public String getTermName(int classId) {
        String strMsg = "";
        switch (classId) {
            case 1:
                strMsg = "";
                break;
            case 2:
                strMsg = "";
                break;
            case 3:
                strMsg = "";
                break;
            case 4:
                strMsg = "";
                break;
            case 5:
                strMsg = "";
                break;
            case 6:
                strMsg = "";
                break;
            case 7:
                strMsg = "";
                break;
            case 8:
                strMsg = "";
                break;
            case 9:
                strMsg = "";
                break;
        }
        return strMsg;
    }


    /**
     * Calls the gateway API directly rather than through TeacherDataSource, and passes the
     * response's data string to the view as it is.
     */
    @Override
    public void loadDownloadCount() {
        ServiceFactory.createGatewayService(TeacherApi.class)
                .getDownloadCount()
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<StringInfoResult>(this) {
                    @Override
                    public void onSuccess(StringInfoResult stringInfoResult) {
                        String downloadCount = stringInfoResult.getData();
                        mView.setDownloadCount(downloadCount);
                    }
                });
    }

    /**
     * Matches the same two period ids as selectGradePeriod, so the two must change together; other
     * ids return the initial value.
     */
    @Override
    public String getShangXiaName(long currentPeriodId) {
        String strMsg = "";
        if (currentPeriodId == 1289882956081154l) {
            strMsg = "";
        } else if (currentPeriodId == 1289882956081153l) {
            strMsg = "";
        }
        return strMsg;
    }


}
