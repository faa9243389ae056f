/*
 * Fires two independent ranking requests on attach, one for schoolYear and one for month, and
 * hands each teacher row to the view together with its type. The view must tell the two calls
 * apart by that string, because the replies may arrive in either order.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.entity.MineTeacherScoreDataResult;

import com.common.code.utils.RxSchedulers;

/**
 * Loads the teacher's own row of the school-year and month rankings for the header.
 */
public class MineTeacherScorePresenter extends MineTeacherScoreContract.Presenter<MineTeacherScoreContract.View2> {

    @Override
    public void onAttached() {
        loadTitle("schoolYear");
        loadTitle("month");
    }

    private void loadTitle(final String type) {
        // type is final so the observer can pass the same string back with its result.
        MineRepository.getInstance().getTeacherScoreRank(type, "0", "1")
                .compose(RxSchedulers.<MineTeacherScoreDataResult>flowableIoMain())
                .subscribe(new BaseObserver<MineTeacherScoreDataResult>(this) {
                    @Override
                    public void onSuccess(MineTeacherScoreDataResult result) {
                        // A reply with no data body leaves that header row unchanged.
                        if (result.getData() != null) {
                            mView.initTitle(result.getData().getTeacher(), type);
                        }
                    }
                });
    }
}
