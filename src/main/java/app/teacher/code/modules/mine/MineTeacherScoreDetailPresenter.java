/*
 * Loads paged score details from MineRepository on the IO scheduler and hands each page to the
 * view on the main thread. The first page is requested on attach.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.entity.MineTeacherScoreDetielResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineTeacherScoreDetailPresenter extends MineTeacherScoreDetailContract.Presenter<MineTeacherScoreDetailContract.View2> {


    @Override
    public void onAttached() {
        // First page: page index 0, ten rows.
        loadScoreDetails("0", "10");
    }

    @Override
    public void loadScoreDetails(String pageIndex, String pageSize) {
        // In this presenter, loading is dismissed only in onSuccess.
        mView.showLoading();
        MineRepository.getInstance().getTeacherScoreDetail(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MineTeacherScoreDetielResult>(this) {
                    @Override
                    public void onSuccess(MineTeacherScoreDetielResult result) {
                        mView.dissLoading();
                        mView.notifyList(result.getData());
                    }
                });
    }
}
