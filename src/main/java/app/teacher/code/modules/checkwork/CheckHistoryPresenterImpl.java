/*
 * Presenter for the check history screen that issues network requests and hands each response to
 * the view. Attaching starts up to three independent requests: the red dialog check when the
 * view's isShow flag is "1", the history load and the guide check; their responses are handled
 * separately and may arrive in any order. Deletions and the guide click record run when the view
 * asks for them. loadHistory, deleteTask and deleteTimingTask show the loading indicator and hide
 * it in doFinally, so it is cleared on success and failure alike, while the other view updates
 * happen only in onSuccess.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.MineApi;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.CheckGetHistoryResult;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.ShowRedEntityResult;
import app.teacher.code.datasource.entity.StringInfoResult;
import app.teacher.code.datasource.entity.WechatGuideResult;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

// 操作界面实现
public class CheckHistoryPresenterImpl extends CheckHistoryContract.CheckHistoryPresenter<CheckHistoryContract.CheckHistoryView> {
    /**
     * The red dialog check runs only when getIsShow() returns exactly "1", and it always sends "1"
     * as the task base id with the id from App's user info. loadHistory and checkWechatGuide run
     * on every attach.
     */
    @Override
    public void onAttached() {
        if ("1".equals(mView.getIsShow())) {
            checkShowRed("1", App.getInstance().getUserInfo().getId());
        }
        loadHistory();
        checkWechatGuide();
    }

    /**
     * Uses the web service, while both deletions use the main service. The indicator is shown
     * first and doFinally hides it after success, error or cancellation.
     */
    @Override
    public void loadHistory() {
        mView.showLoading();

        ServiceFactory.createWebService(TeacherApi.class)
                .getTaskHistory()
                .compose(RxSchedulers.flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<CheckGetHistoryResult>(this) {
                    @Override
                    public void onSuccess(CheckGetHistoryResult result) {
                        // The three lists from data are neither filtered nor reordered; they go to
                        // initList in the order it declares them.
                        CheckGetHistoryResult.CheckGetHistoryData data = result.getData();
                        List<CheckGetHistoryResult.CheckGetHistoryEntity> ingList = data.getIngList();
                        List<CheckGetHistoryResult.CheckGetHistoryEntity> toBeginList = data.getToBeginList();
                        List<CheckGetHistoryResult.CheckGetHistoryEntity> toCheckList = data.getToCheckList();

                        mView.initList(ingList, toBeginList, toCheckList);
                    }
                });
    }


    /**
     * Called from onAttached. Its observer is built with null instead of the presenter, unlike the
     * other requests here. The dialog appears only when the response data's isShow is "1"; any
     * other value leaves the view untouched.
     */
    public void checkShowRed(String taskBaseId, String userId) {

        TeacherDataSource.getInstance().getShowRed(taskBaseId, userId).compose(RxSchedulers.<ShowRedEntityResult>flowableIoMain()).subscribe(new BaseObserver<ShowRedEntityResult>(null) {
            @Override
            public void onSuccess(ShowRedEntityResult data) {
                if ("1".equals(data.getData().getIsShow())) {
                    mView.showRedDialog();
                }
            }
        });
    }

    /**
     * position is final so the callback can hand it back with type "1", and deleteRefreshView is
     * reached only after the server answers in onSuccess.
     */
    @Override
    public void deleteTask(String item, final int position) {
        mView.showLoading();
        ServiceFactory.createMainService(TeacherApi.class)
                .deleteClassTask(item)
                .compose(RxSchedulers.<StringInfoResult>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<StringInfoResult>(this) {
                    @Override
                    public void onSuccess(StringInfoResult result) {
                        mView.deleteRefreshView(position, "1");
                    }
                });
    }

    /**
     * Same flow as deleteTask, but through deleteTaskTimingBatch and reporting type "2".
     */
    @Override
    public void deleteTimingTask(String item, final int position) {
        mView.showLoading();
        ServiceFactory.createMainService(TeacherApi.class)
                .deleteTaskTimingBatch(item)
                .compose(RxSchedulers.flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils res) {
                        ResultUtils result = res;
                        mView.deleteRefreshView(position, "2");
                    }
                });
    }

    /**
     * 微信服务号引导信息
     */
    //检查微信服务号关注和引导展示
    public void checkWechatGuide() {
        // No loading indicator here; the request runs on the IO scheduler and its result is
        // delivered on the Android main thread, where the view can be touched.
        ServiceFactory.createGatewayService(MineApi.class)
                .checkWechatGuide()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WechatGuideResult>(this) {
                    @Override
                    public void onSuccess(WechatGuideResult result) {
                        WechatGuideResult.WechatGuideData data = result.getData();
                        // Tips are shown only when data exists and needShowFrame is exactly "1";
                        // null data or any other value, null included, hides them.
                        if (data != null) {
                            if ("1".equals(data.getNeedShowFrame())) {
                                mView.showWeichatGuideTips(true);
                            } else {
                                mView.showWeichatGuideTips(false);
                            }//未关注
                        } else {
                            mView.showWeichatGuideTips(false);
                        }
                    }
                });
    }

    //点击微信服务号引导弹窗
    @Override
    public void recordWechatGuideClick() {
        // Records the click, then applies the same needShowFrame rule as checkWechatGuide to this
        // response, so the tips follow what the server returns after the click.
        ServiceFactory.createGatewayService(MineApi.class)
                .recordWechatGuideClick()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WechatGuideResult>(this) {
                    @Override
                    public void onSuccess(WechatGuideResult result) {
                        WechatGuideResult.WechatGuideData data = result.getData();
                        if (data != null) {
                            if ("1".equals(data.getNeedShowFrame())) {
                                mView.showWeichatGuideTips(true);
                            } else {
                                mView.showWeichatGuideTips(false);
                            }//未关注
                        } else {
                            mView.showWeichatGuideTips(false);
                        }
                    }
                });
    }
}
