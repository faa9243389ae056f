/*
 * Edits the user's school. Adding a school creates it and then switches the user to it, and a
 * successful image upload also ends in a school change. Each change updates the profile, refreshes
 * user info and broadcasts "changeSchool", which MineHomePresenter listens for to reload its menu.
 * The loading indicator is dismissed in these flows but not shown in them.
 */
package app.teacher.code.modules.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.UserRepository;
import app.teacher.code.datasource.entity.AddSchoolEntityResults;
import app.teacher.code.datasource.entity.Attachment;
import app.teacher.code.datasource.entity.AttachmentResult;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.UserInfoResult;

import com.common.code.transfer.HttpTransfer;
import com.common.code.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class MineSchoolPresenter extends MineSchoolContract.Presenter<MineSchoolContract.View2> {


    @Override
    public void onAttached() {

    }

    @Override
    public void uploadImage(final String imagePath) {
        // The upload runs inside the subscribe callback, so it happens on whichever thread
        // flowableIoMain subscribes on. It emits exactly one result before completing, and an
        // exception thrown by the upload reaches onError.
        Observable.create(new ObservableOnSubscribe<AttachmentResult>() {

            @Override
            public void subscribe(ObservableEmitter<AttachmentResult> emitter) throws Exception {
                Attachment attachment = new Attachment();
                // The local image path travels as the attachment url, with display name ".jpg".
                attachment.setUrl(imagePath);
                attachment.setDisplayName(".jpg");

                AttachmentResult attachmentResult = HttpTransfer.uploadAttachment(TeacherUtils.getApiBase() +
                        "/attachment/add", AttachmentResult.class, attachment);
                emitter.onNext(attachmentResult);
                emitter.onComplete();
            }
        }).compose(RxSchedulers.<AttachmentResult>flowableIoMain())
                .subscribe(new Observer<AttachmentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AttachmentResult attachmentResult) {
                        handleAttachment(attachmentResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors hide the loading state and show a message.
                        mView.dissLoading();
                        mView.toast("上传失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                        // Completion also dismisses loading, so a result whose code is not 1 ends
                        // without any message.
                        mView.dissLoading();
                    }

                    private void handleAttachment(AttachmentResult attachmentResult) {
                        // Only code 1 continues; the new attachment id is then sent as the
                        // schoolName argument, with an empty schoolId.
                        if (attachmentResult != null && attachmentResult.code == 1) {
                            changeSchool("", attachmentResult.getData().getId() + "");
                        }
                    }
                });

    }

    @Override
    public void changeSchool(final String schoolId, final String schoolName) {
        // Passes empty strings for the two middle fields, then the school id and name; the callers
        // in this file fill one of these and leave the other empty.
        UserRepository.getInstance().updateUserInfo(App.getInstance().getUserInfo().getId(), "", "",
                schoolId, schoolName)
                .flatMap(new Function<ResultUtils, ObservableSource<UserInfoResult>>() {
                    // The update's result is discarded; the chain continues with a fresh user-info
                    // fetch, and that result is what the observer receives.
                    private ObservableSource<UserInfoResult> refreshUser(ResultUtils userResult) throws Exception {
                        return UserRepository.getInstance().refreshUserInfo();
                    }

                    @Override
                    public ObservableSource<UserInfoResult> apply(ResultUtils resultUtils) throws Exception {
                        return refreshUser(resultUtils);
                    }
                })
                .compose(RxSchedulers.<UserInfoResult>flowableIoMain())
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    // The refreshed UserInfoResult arrives here typed as ResultUtils, which
                    // compiles only because it is a subtype.
                    @Override
                    public void onSuccess(ResultUtils resultUtils) {
                        handleResult(resultUtils);
                    }

                    private void handleResult(ResultUtils resultUtils) {
                        mView.dissLoading();
                        // Shows the refreshed response's msg; a null msg is shown as "null".
                        mView.toast(resultUtils.msg + "");
                        // Casts the view to Context, so the view must be an Android Context such
                        // as an activity; MineHomePresenter's receiver picks up this broadcast.
                        LocalBroadcastManager.getInstance((Context) mView).sendBroadcast(new Intent("changeSchool"));
                    }
                });
    }

    @Override
    void addSchool(String schoolName, String schoolAdress, String provinceCode, String cityCode) {
        UserRepository.getInstance().addSchool(schoolName, schoolAdress, provinceCode, cityCode, App.getInstance().getUserInfo().getMobile())
                .compose(RxSchedulers.<AddSchoolEntityResults>flowableIoMain())
                .subscribe(new BaseObserver<AddSchoolEntityResults>(this) {
                    @Override
                    public void onSuccess(AddSchoolEntityResults schoolEntityResults) {
                        // Switches the user to the new school by id, leaving the name empty.
                        changeSchool(schoolEntityResults.getData().getSchoolId(), "");
                    }
                });
    }

}
