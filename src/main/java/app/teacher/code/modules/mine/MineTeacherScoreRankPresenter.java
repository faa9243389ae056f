/*
 * Fetches a score ranking page by type, offset and limit on the IO scheduler, with results on the
 * main thread. On attach it uses the view's type with offset "0" and limit "10". Each response
 * updates the teacher row when present and passes the list to notifyList.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.entity.MineTeacherScoreDataResult;
import app.teacher.code.datasource.entity.MineTeacherScoreRankEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineTeacherScoreRankPresenter extends MineTeacherScoreRankContract.Presenter<MineTeacherScoreRankContract.View2> {
    @Override
    public void onAttached() {
        // Only the attach path shows loading; direct calls to loadScoreRank do not, though every
        // success dismisses it.
        mView.showLoading();
        loadScoreRank(mView.getType(), "0", "10");
    }

    @Override
    public void loadScoreRank(String type, String offset, String limit) {
        MineRepository.getInstance().getTeacherScoreRank(type, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MineTeacherScoreDataResult>(this) {
                    @Override
                    public void onSuccess(MineTeacherScoreDataResult result) {
                        mView.dissLoading();
                        MineTeacherScoreRankEntity entity = result.getData().getTeacher();
                        // A response without a teacher entry leaves the previous teacher info in
                        // place, while the list is always passed on.
                        if (entity != null)
                            mView.setTeacherInfo(entity);
                        mView.notifyList(result.getData().getScoreRank());
                    }
                });
    }
}
