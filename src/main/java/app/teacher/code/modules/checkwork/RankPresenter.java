/*
 * Loads the reading rank list for the view's task as soon as the view attaches, and on demand
 * loads one student's sound list for playback. Both requests show a loading indicator, run on an
 * IO thread and dismiss the indicator in the success handler on the Android main thread.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.CheckLangduItemResult;
import app.teacher.code.datasource.entity.StudentSoundUrlList;
import app.teacher.code.datasource.entity.StudentSoundUrlListResult;

import java.util.List;

public class RankPresenter extends RankContract.Presenter<RankContract.View2>{

    @Override
    public void onAttached() {
        loadRankList(mView.getTaskTBookReadId());
    }

    /**
     * When data is present the list is passed on first, and then the rank section is toggled:
     * hasHonor 1 shows it, and any other number, such as 0, hides it. Null data leaves both
     * untouched.
     */
    public void loadRankList(String taskBookReadId) {
        mView.showLoading();
        TeacherDataSource.getInstance().getCheckLangduItemList(taskBookReadId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<CheckLangduItemResult>(this) {
            @Override
            public void onSuccess(CheckLangduItemResult result){
                mView.dissLoading();
                if (result.getData() != null) {
                    mView.notifyList(result.getData().getList());
                    if (1 == result.getData().getHasHonor()) {
                        mView.showRankList(true);
                    } else {
                        mView.showRankList(false);
                    }
                }
            }
        });
    }

    @Override
    public void loadSoundList(String taskTBookReadId, String studentId) {
        mView.showLoading();
        TeacherDataSource.getInstance().getStudentSoundList(taskTBookReadId, studentId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<StudentSoundUrlListResult>(this) {
            @Override
            public void onSuccess(StudentSoundUrlListResult result){
                mView.dissLoading();
                if (result.getData() != null) {
                    List<StudentSoundUrlList> data = result.getData().getList();
                    mView.playSoundList(data);
                }
            }
        });
    }
}
