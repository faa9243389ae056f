/*
 * Presenter whose loadCongShuDetailAbstract sends the repository's deleteAccount request. The
 * request runs on the IO scheduler, and its response is delivered on the Android main thread to a
 * BaseObserver tied to this presenter. onAttached does nothing, so the request goes out only when
 * a caller invokes that method.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.entity.ResultUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineActionPresenter extends MineCongShuContract.Presenter<MineCongShuContract.View2> {

    @Override
    public void onAttached() {

    }


    @Override
    public void loadCongShuDetailAbstract() {
        MineRepository.getInstance().deleteAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultUtils>(MineActionPresenter.this) {
                    @Override
                    public void onSuccess(ResultUtils resultUtils) {
                        handleResult(resultUtils);
                    }

                    private void handleResult(ResultUtils resultUtils){

                    }

                });
    }
}
