/*
 * Drives the grade-and-unit screen: on attach it fetches the grade list, then loads units for a
 * grade and period the view already holds, opens a grade dialog, or loads the server's default
 * grade and period. loadUnits fetches units and, depending on the saved teacher unit id, either
 * opens a unit dialog after calling loadTabLayout or binds tabs directly. loadTabLayout fetches
 * the same unit list and only binds tabs or shows the empty state. Each successful unit fetch ends
 * in updateTitle, which builds the title from the grade number and period id. Request failures in
 * these loads reach showNetError through doOnError.
 */
package app.teacher.code.modules.subjectstudy;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.GradeAndPeriodResult;
import app.teacher.code.datasource.entity.GradeListResult;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Desc:  年级
 */
public class GradePresenter extends GradeContract.GradePresenterBase<GradeContract.GradeView> {
    //当前年级id
   private int currentGradeId = -1;

    @Override
    public void onAttached() {
        loadGradeList();

    }

    @Override
    protected void onDetached() {

    }
    /*
    * 加载年级接口
    * */
    public void loadGradeList() {
        // flowableIoMain delivers the result on the main thread, and doOnError shows the network
        // error before the failure reaches the LoadingObserver.
        TeacherDataSource.getInstance()
                .getGradeList()
                .compose(RxSchedulers.<GradeListResult>flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showNetError();
                    }
                })
                .subscribe(new LoadingObserver<GradeListResult>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading();
                    }

                    @Override
                    public void onSuccess(GradeListResult resultUtils) {
                        mView.dissLoading();
                        // The whole grade list goes to the view before any units load, so the view
                        // has its grades when a dialog or tabs follow.
                        mView.bindGradeData(resultUtils.getData());
                        //默认显示第一个年级
                        currentGradeId = resultUtils.getData().getGradeList().get(0).getId();

                        // The view's own ids are used only when both are non-zero; for example
                        // grade 3 with shangxiace 0 falls through to the server's choice below.
                        if(mView.getGradeId() != 0 && mView.getShangXiace() != 0L){
                            loadUnits(mView.getGradeId(),mView.getShangXiace());
                        }else {
                            // An isShow of 1 opens the grade dialog, and tabs then load for the
                            // first grade in the list with the default period, not for the default
                            // grade id.
                            if(resultUtils.getData().getIsShow() == 1){
                                //弹出年级对话框
                                mView.showGradeDialog(resultUtils.getData());
                                //加载第一个年级
                                loadTabLayout(resultUtils.getData().getGradeList().get(0).getId(),resultUtils.getData().getDefaultPeriodId());
                            }else {
                                //加载默认年级和上下册
                                loadUnits(resultUtils.getData().getDefaultGradeId(),resultUtils.getData().getDefaultPeriodId());
                            }
                        }

                    }
                });
    }

    /*
    * 默认显示每个年级的item
    * */
    public void loadTabLayout(final int gradeId, final long periodId) {
        // Unlike loadUnits, this request shows no loading indicator and never opens the unit
        // dialog.
        TeacherDataSource.getInstance()
                .getUnitList(gradeId,periodId)
                .compose(RxSchedulers.<GradeAndPeriodResult>flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showNetError();
                    }
                })
                .subscribe(new BaseObserver<GradeAndPeriodResult>(this) {
                    @Override
                    public void onSuccess(GradeAndPeriodResult resultUtils) {
                        // Tabs bind only when data is present and holds at least one unit; null
                        // data or an empty unit list shows the empty state instead.
                        if(resultUtils.getData()!=null && !ListUtils.isEmpty(resultUtils.getData().getUnitList())){
                            mView.bindTabLayoutTitle(resultUtils.getData().getUnitList(),gradeId,periodId);
                        }else{
                            mView.showEmpty();
                        }
                       // The title updates on either branch and uses the requested ids, not
                       // anything from the response.
                       updateTitle(gradeId,periodId);
                    }
                });
    }
    /*
    *
    * 每个单元
    *
    * */
    @Override
    public void loadUnits(final int gradeId, final long periodId) {
        TeacherDataSource.getInstance()
                .getUnitList(gradeId,periodId)
                .compose(RxSchedulers.<GradeAndPeriodResult>flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showNetError();
                    }
                })
                .subscribe(new BaseObserver<GradeAndPeriodResult>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Loading shows on subscribe and is cleared as the first step of
                        // onSuccess.
                        mView.showLoading();
                    }
                    @Override
                    public void onSuccess(GradeAndPeriodResult resultUtils) {
                        mView.dissLoading();
                        // A saved teacher unit id of 0 means no unit has been chosen yet. The unit
                        // dialog opens, and tabs load for the gradeId passed in.
                        if(SubjectStudyPrefs.getTeacherUnitId()==0L){
                            // This branch checks getData() for null, like the branch below.
                            if(resultUtils.getData()!=null && !ListUtils.isEmpty(resultUtils.getData().getUnitList())){
                                // Tabs come from a second getUnitList request made by
                                // loadTabLayout, so this path fetches the same grade and period
                                // twice before the unit dialog opens.
                                loadTabLayout(gradeId,periodId);
                                //弹出单元对话框
                                mView.shoUnitDialog(resultUtils);
                            }else{
                                mView.showEmpty();
                            }
                        }else {
                            // A unit id has been saved, so tabs bind straight away for the
                            // requested grade and period.
                            if(resultUtils.getData()!=null && !ListUtils.isEmpty(resultUtils.getData().getUnitList())){
                                mView.bindTabLayoutTitle(resultUtils.getData().getUnitList(),gradeId,periodId);
                                mView.dissLoading();
                            }else{
                                mView.showEmpty();
                            }
                        }

                        // Runs after either branch; on the unit-dialog path loadTabLayout sets the
                        // same title again when its own request returns.
                        updateTitle(gradeId,periodId);
                    }
                });


    }
    /**
     * Builds the title from a Chinese grade name for ids 1 to 9 plus a term suffix picked by an
     * exact match on one of two period ids; any other period id adds no suffix. For example
     * gradeId 3 with the period id labelled 上册 gives 三年级上册, and gradeId 3 with any other period
     * gives 三年级.
     */
    public void updateTitle(int gradeId, long periodId) {
        String periodName = "";
        if (periodId == 1289882956081154L) {
            //下册
            periodName = "下册";
        } else if (periodId == 1289882956081153L) {
            //上册
            periodName = "上册";
        }
        // Stays empty for a grade outside 1 to 9, so such a grade sets an empty title and drops
        // the period suffix as well.
        String titleValue = "";
        switch (gradeId) {
            case 1:
                titleValue = "一年级" + periodName;
                break;
            case 2:
                titleValue = "二年级" + periodName;
                break;
            case 3:
                titleValue = "三年级" + periodName;
                break;
            case 4:
                titleValue = "四年级" + periodName;
                break;
            case 5:
                titleValue = "五年级" + periodName;
                break;
            case 6:
                titleValue = "六年级" + periodName;
                break;
            case 7:
                titleValue = "七年级" + periodName;
                break;
            case 8:
                titleValue = "八年级" + periodName;
                break;
            case 9:
                titleValue = "九年级" + periodName;
                break;
        }
        mView.setTitleText(titleValue);
    }

}
