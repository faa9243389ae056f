/*
 * Loads read-plan data from TeacherApi and hands it to the detail view. Attaching loads the plan
 * info for the id the view supplies. Each load builds the service, applies RxSchedulers and
 * subscribes with a BaseObserver tied to this presenter. On success it hides the loading indicator
 * and passes non-null data on to the matching view method. The two ranking loads are not started
 * here, so they run only when called from outside.
 */
package app.teacher.code.modules.readplan;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.ReadPlanGameRankResult;
import app.teacher.code.datasource.entity.ReadPlanInfoResult;
import app.teacher.code.datasource.entity.ReadPlanRankResult;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import java.util.List;

public class ReadPlanDetailPresenter extends ReadPlanDetailContract.AbstractReadPlanDetailPresenter<ReadPlanDetailContract.ReadPlanDetailView> {

    @Override
    public void onAttached() {
        // Plan info is requested once on each attach. The ranking lists are not fetched at this
        // point.
        loadPlanInfo(mView.getPlanId());
    }

    @Override
    void loadPlanInfo(String planId) {
        // The matching dissLoading call sits only in this observer's onSuccess.
        mView.showLoading();
        ServiceFactory.createService(TeacherApi.class).getReadPlanInfo(planId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<ReadPlanInfoResult>(this) {
                    @Override
                    public void onSuccess(ReadPlanInfoResult res) {
                        mView.dissLoading();
                        ReadPlanInfoResult.ReadPlanInfoData data = res.getData();
                        // Null data leaves the view's plan info unchanged, but the loading
                        // indicator is still dismissed first.
                        if(data!=null){
                            mView.initData(data);
                        }
                    }
                });
    }

    @Override
    void loadRankList(String planId, String type) {  //获取打卡进度排名
        // planId and type are passed unchanged to getReadPlanRankList.
        mView.showLoading();
        ServiceFactory.createService(TeacherApi.class).getReadPlanRankList(planId,type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<ReadPlanRankResult>(this) {
                    @Override
                    public void onSuccess(ReadPlanRankResult res) {
                        mView.dissLoading();
                        ReadPlanRankResult.ReadPlanRankData data = res.getData();
                        // Null data leaves the list as it was. A null list inside non-null data is
                        // still passed to initRankList.
                        if (data != null) {
                            List<ReadPlanRankResult.ReadPlanRankEntity> list = data.getList();
                            mView.initRankList(list);
                        }

                    }
                });
    }

    @Override
    void loadGameRankList(String planId, String type) { //获取闯关排名
        // This follows the same success path as loadRankList, with results going to
        // initGameRankList.
        ServiceFactory.createApi(TeacherApi.class).getReadPlanGameRankList(planId,type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<ReadPlanGameRankResult>(this) {
                    @Override
                    public void onSuccess(ReadPlanGameRankResult res) {
                        // Called even though this method never calls showLoading itself.
                        mView.dissLoading();
                        ReadPlanGameRankResult.ReadPlanGameRankData data = res.getData();
                        if (data != null) {
                            List<ReadPlanGameRankResult.ReadPlanGameRankEntity> list = data.getList();
                            mView.initGameRankList(list);
                        }

                    }
                });
    }


}
