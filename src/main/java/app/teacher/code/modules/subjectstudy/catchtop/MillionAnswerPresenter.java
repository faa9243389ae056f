/*
 * Loads the main screen data for the answer game and sends friend invites for revival cards, both
 * through SubjectStudyRepository. loadIndex shows a loading dialog on subscribe and dismisses the
 * refresh and the dialog on success or error. Before binding, it pads the answer list to three
 * entries. A successful invite reloads the index so the screen reflects the new state.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.CallbackObserver;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;
import app.teacher.code.modules.subjectstudy.datasource.entity.MillionAnswerIndexEntity;
import app.teacher.code.modules.subjectstudy.datasource.entity.MillionAnswerMainResultV2;
import app.teacher.code.modules.subjectstudy.datasource.entity.NowAnswerBean;
import app.teacher.code.modules.subjectstudy.datasource.entity.RevivalCardResult;

import com.common.code.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 百万答主界面
 */

public class MillionAnswerPresenter extends MillionAnswerContract.MillionAnswerPresenterBase<MillionAnswerContract.MillionAnswerView> {


    @Override
    void loadIndex() {
        SubjectStudyRepository.getInstance().fetchMillionAnswerMain()
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.completeRefresh();
                        mView.dissDialogLoading();
                    }
                })
                .subscribe(new BaseObserver<MillionAnswerMainResultV2>(this) {

                    @Override
                    public void onSuccess(MillionAnswerMainResultV2 result) {
                        mView.completeRefresh();
                        mView.dissDialogLoading();
                        if (result.getData() != null) {
                            // A short answer list is padded to three entries with empty
                            // NowAnswerBean objects: one item gets two blanks and two items get
                            // one. An empty list, or one with three or more items, is left
                            // unchanged.
                            if (result.getData().getAnswerList().size() == 1) {
                                result.getData().getAnswerList().add(new NowAnswerBean());
                                result.getData().getAnswerList().add(new NowAnswerBean());
                            } else if (result.getData().getAnswerList().size() == 2) {
                                result.getData().getAnswerList().add(new NowAnswerBean());
                            }

                            // Binding happens before the dialog check, so the screen is filled
                            // even when the last-activity dialog appears.
                            mView.bindData(result.getData());
                            MillionAnswerIndexEntity bean = result.getData();
                            // The dialog appears only when the user splash flag equals 1.
                            if (1 == bean.getUserSplashFlag()) {
                                mView.showLastActivityDialog(bean.getSplashAnswerCount(), bean.getSplashAnswerMoney(), bean.getSplashUserMoney());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // super is called first; the dialog shown here is later dismissed on
                        // success or on error.
                        mView.showDialogLoading();
                    }

                });

    }

    @Override
    void inviteFriend(String phone,String inviteType) {
        SubjectStudyRepository.getInstance().fetchRevivalCard(mView.getAnswerId(), inviteType, phone)
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new CallbackObserver<RevivalCardResult>(this) {
                    @Override
                    public void onSuccess(RevivalCardResult result) {
                        // The index reloads on every successful response, while InviteSuccess
                        // fires only when data is present. Failures are ignored.
                        loadIndex();
                        if (result.getData() != null) {
                            mView.InviteSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    @Override
    public void onAttached() {

    }
}
