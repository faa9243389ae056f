/*
 * Uploads an image attachment and then submits book details tied to it, driving the view through a
 * loading dialog, toasts and navigation. addAttachment stores the attachment returned by the
 * server in the shared field. saveInfo later reads that field to send its id, so calling saveInfo
 * before a successful upload sends id 0. Both chains pass through RxSchedulers.flowableIoMain
 * before subscribing, and each handles its result in the observer's callbacks.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.MineApi;
import app.teacher.code.datasource.entity.Attachment;
import app.teacher.code.datasource.entity.AttachmentResult;
import app.teacher.code.datasource.entity.ResultUtils;
import com.common.code.transfer.HttpTransfer;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public class AttachmentEditPresenter extends AttachmentContract.AttachmentPresenter<AttachmentContract.AttachmentView>{

    /**
     * Attachment from the last successful upload; it stays null until then, and saveInfo falls
     * back to id 0 while it is null.
     */
    Attachment attachment;

    @Override
    public void onAttached() {

    }

    @Override
    void saveInfo(String name, String period, String subject) {
        long id = attachment != null ? attachment.getId() : 0;
        mView.showDialogLoading();
        ServiceFactory.createGatewayService(MineApi.class)
                .submitUploadedBook(id, "", name, period, subject)
                .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissDialogLoading();
                    }
                })
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils result) {
                        handleResult(result);
                    }

                    public void handleResult(ResultUtils result) {
                        // Only code 1 counts as saved and returns to the list; any other code
                        // keeps the form open with a toast asking the user to correct the
                        // information and save again.
                        if(result.code == 1) {
                            mView.goBackToList();
                        } else {
                            mView.toast("信息不符，请修改后重新保存");
                        }
                    }
                });

    }

    @Override
    public void addAttachment(final String url) {
        // The upload is wrapped in Observable.create so the blocking HttpTransfer call runs at
        // subscription time, on whatever scheduler the compose step sets, not on the caller's
        // thread.
        Observable.create(new ObservableOnSubscribe<AttachmentResult>() {
            @Override
            public void subscribe(ObservableEmitter<AttachmentResult> e) throws Exception {
                Attachment attachment = new Attachment();
                attachment.setUrl(url);
                // The display name is always the bare extension ".jpg".
                attachment.setDisplayName(".jpg");
                String path = TeacherUtils.getApiBase() + "/attachment/add";
                // Only onNext is emitted here, so the dialog is dismissed from handleResult or
                // onError.
                e.onNext(HttpTransfer.uploadAttachment(path, AttachmentResult.class, attachment));
            }
        }).compose(RxSchedulers.<AttachmentResult>flowableIoMain())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((AttachmentResult) o);
                    }

                    public void handleResult(AttachmentResult result) {
                        mView.dissDialogLoading();
                        // A null result or a code other than 1 still dismisses the dialog, but it
                        // shows nothing and leaves the stored attachment unchanged.
                        if(result != null && result.code == 1){
                            attachment = result.getData();
                            mView.showImageState();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dissDialogLoading();
                        mView.toast("上传失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                        mView.dissDialogLoading();
                    }
                });
    }
}
