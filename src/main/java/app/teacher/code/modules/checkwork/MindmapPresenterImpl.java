/*
 * Loads the mind map list for the view's chapter and task ids as soon as the presenter is
 * attached, through TeacherDataSource instead of ServiceFactory.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.CheckYuwenMindListResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// 操作界面实现
public class MindmapPresenterImpl extends MindmapContract.MindmapPresenter<MindmapContract.MindmapView> {
    @Override
    public void onAttached() {
        loadMindList(mView.getChapterId(), mView.getMyTaskId());
    }

    public void loadMindList(String chapterId, String taksId) {
        // The indicator is hidden only inside onSuccess, before the list is handed over; this
        // chain has no doFinally.
        mView.showLoading();
        TeacherDataSource.getInstance()
                .getYuwenMindList(chapterId, taksId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CheckYuwenMindListResult>(this) {
                    @Override
                    public void onSuccess(CheckYuwenMindListResult result) {
                        mView.dissLoading();
                        mView.notifyList(result.getData());
                    }
                });
    }

}
