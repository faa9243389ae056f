/*
 * Sends answer submissions and revival-card requests through SubjectStudyRepository, reading ids
 * from the attached view and handing each response back to it. After a submission, on success or
 * failure, the preference under SubjectStudyPrefKeys.getHasThroughenKey() is set to an empty
 * string. CountdownPresenter.showToast writes to that same key.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import app.teacher.code.base.CallbackObserver;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;
import app.teacher.code.modules.subjectstudy.datasource.entity.PutResultResult;
import app.teacher.code.modules.subjectstudy.datasource.entity.RevivalCardResult;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.utils.SharedPrefs;

public class CatchTopPresenter extends CatchTopContract.CatchTopPresenterBase<CatchTopContract.CatchTopView> {

    @Override
    void submitAnswer() {
        // mView is dereferenced as soon as this runs, so the view must already be set on the
        // presenter.
        SubjectStudyRepository.getInstance().submitPutResult(mView.getActivityId(), mView.getFlag(), mView.getQuestionIds())
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new CallbackObserver<PutResultResult>(this) {
                    @Override
                    public void onSuccess(PutResultResult result) {
                        mView.catchTopResult(result.getData());
                        // The key is cleared only after the result has reached the view.
                        SharedPrefs.put(SubjectStudyPrefKeys.getHasThroughenKey(), "");
                    }

                    @Override
                    public void onFailure(String message) {
                        // The key is cleared on failure as well, so both outcomes leave it empty.
                        SharedPrefs.put(SubjectStudyPrefKeys.getHasThroughenKey(), "");
                    }
                });
    }

    @Override
    void loadReviveCard() {
        // Sends the activity id, a fixed type argument "4" and an empty third argument.
        // MillionAnswerPresenter.inviteFriend makes the same request with a caller-given type and
        // phone.
        SubjectStudyRepository.getInstance().fetchRevivalCard(mView.getActivityId(), "4", "")
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new CallbackObserver<RevivalCardResult>(this) {
                    @Override
                    public void onSuccess(RevivalCardResult result) {
                        mView.cardResult(result.getData());
                    }

                    @Override
                    public void onFailure(String message) {
                        // On failure the view receives null, so cardResult must handle a null
                        // entity.
                        mView.cardResult(null);
                    }
                });
    }

    @Override
    public void onAttached() {

    }
}
