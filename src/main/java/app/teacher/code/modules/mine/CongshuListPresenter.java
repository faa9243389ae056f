/*
 * Loads the congshu list when attached, showing the loading indicator until a response arrives,
 * and passes its data to the view.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.entity.MineCongshuListEntity;
import app.teacher.code.datasource.entity.MineCongshuListResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CongshuListPresenter extends CongshuContract.CongshuPresenter<CongshuContract.CongshuView> {


    @Override
    public void onAttached() {
        loadCongshuList();
    }

    @Override
    void loadCongshuList() {
        mView.showLoading();
        // The request runs on the IO scheduler, and the result is delivered on the main thread,
        // where mView is used.
        MineRepository.getInstance().getCongshuList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MineCongshuListResult>(this) {
                    @Override
                    public void onSuccess(MineCongshuListResult result) {
                        // The indicator is hidden here in onSuccess. A null result still hides it
                        // but notifies nothing.
                        mView.dissLoading();
                        if (result != null) {
                            List<MineCongshuListEntity> data = result.getData();
                            mView.notifyList(data);
                        }
                    }
                });
    }



}
