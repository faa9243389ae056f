/*
 * Loads the reward list from the server once the view is attached, marks the entry whose id equals
 * the view's default reward as chosen, and hands the whole list to the view. The loading indicator
 * is shown on subscribe and hidden in doFinally, so it goes away whether the request succeeds or
 * fails. The stored response later supplies the help text.
 */
package app.teacher.code.modules.arrangehw;

import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.ArrangeRewardEntity;
import app.teacher.code.datasource.entity.ArrangeRewardResults;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

/**
 * 布置作业奖励
 */

public class ArrangeRewardPresenter extends ArrangeRewardContract.ArrangeRewardBasePresenter<ArrangeRewardContract.ArrangeRewardView> {

    /**
     * Null until the first successful load; getHelpText depends on it.
     */
    private ArrangeRewardResults rewardResults;

    @Override
    public void onAttached() {
        ServiceFactory.createMainService(TeacherApi.class)
                .getRewardList()
                .compose(RxSchedulers.<ArrangeRewardResults>flowableIoMain())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<ArrangeRewardResults>(this) {
                    @Override
                    public void onSuccess(ArrangeRewardResults arrangeRewardResults) {
                        rewardResults = arrangeRewardResults;
                        // With no default reward, no entry is marked and setCurrEntity is not
                        // called.
                        if (!TextUtils.isEmpty(mView.getDefaultReward())) {
                            for (ArrangeRewardEntity arrangeRewardEntity : arrangeRewardResults.getData().getList()) {
                                if (arrangeRewardEntity.getId().equals(mView.getDefaultReward())) {
                                    // The entry with id "5" shows the view's default description
                                    // as its name instead of the server's name.
                                    if ("5".equals(arrangeRewardEntity.getId())) {
                                        arrangeRewardEntity.setName("" + mView.getDefaultRewardDes());
                                    }
                                    mView.setCurrEntity(arrangeRewardEntity);
                                    arrangeRewardEntity.setChoose(true);
                                    // Stops at the first match, so at most one entry is chosen.
                                    break;
                                }
                            }
                        }

                        mView.bindData(arrangeRewardResults.getData().getList());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading();
                    }
                });
    }

    @Override
    String getHelpText() {
        // Joins the two help strings of the last response; before any load succeeds it returns
        // null.
        return rewardResults != null ? rewardResults.getData().getHelp1() + rewardResults.getData().getHelp2() :
                null;
    }
}
