/*
 * Drives the teacher-certificate screen. On attach it refreshes the user info to read the
 * certificate state and loads the contact hotline. When the screen is opened from the paid
 * question-setting path, it also checks whether the user may skip. Uploading a certificate image
 * chains into submitting the returned attachment id, and a successful submission chains into
 * loading the audit tips, so the order is upload, then submit, then tips. A certificate state of 0
 * also leads straight to the tips. Most requests show the view's loading indicator and dismiss it
 * on their own success path.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.TeacherRepository;
import app.teacher.code.datasource.UserRepository;
import app.teacher.code.datasource.api.MineApi;
import app.teacher.code.datasource.entity.Attachment;
import app.teacher.code.datasource.entity.AttachmentResult;
import app.teacher.code.datasource.entity.ContactWayResult;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.TeacherAuditData;
import app.teacher.code.datasource.entity.TeacherAuditResult;
import app.teacher.code.datasource.entity.TeacherQualifiedResult;
import app.teacher.code.datasource.entity.UserInfo;
import app.teacher.code.datasource.entity.UserInfoResult;
import com.common.code.transfer.HttpTransfer;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CertificatePresenterImpl extends CertificateContract.CertificatePresenter<CertificateContract.CertificateView> {

    /**
     * Certificate state from the most recent user-info refresh; the value 0 sends the screen to
     * the audit-tips branch.
     */
    private int certificateState;

    @Override
    public void onAttached() {
        // The state load and the contact load start back to back and run concurrently; each one
        // dismisses the shared loading indicator on its own success.
        loadCertificateState();
        loadContactWay();
        // 如果是有偿出题页面跳转，判定是否可直接跳过
        if ("有偿出题".equals(mView.getForwardPath())) {
            UserInfo info = App.getInstance().getUserInfo();
            // With no cached user info, the qualification check is skipped, so the skip view
            // cannot appear.
            if (info != null) {
                checkQualified(info.getId());
            }
        }
    }

    @Override
    public void uploadCertificate(final String url) {
        mView.showLoading();
        Observable.create(new ObservableOnSubscribe<AttachmentResult>() {
            @Override
            public void subscribe(ObservableEmitter<AttachmentResult> e) throws Exception {
                Attachment attachment = new Attachment();
                attachment.setUrl(url);
                // The display name is the current epoch milliseconds followed by ".jpg", giving
                // each upload its own name.
                attachment.setDisplayName(System.currentTimeMillis() + ".jpg");
                String path = TeacherUtils.getApiBase() + "/attachment/add";
                e.onNext(HttpTransfer.uploadAttachment(path, AttachmentResult.class, attachment));
                // Completing after the single onNext lets onComplete dismiss the loading indicator
                // as well.
                e.onComplete();
            }
        }).compose(RxSchedulers.<AttachmentResult>flowableIoMain())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((AttachmentResult) o);
                    }

                    public void handleResult(AttachmentResult result) {
                        // Only code 1 continues: the attachment's numeric id becomes a string (42
                        // becomes "42") and goes to submitCertificate. A null or failing result
                        // emits nothing further, and onComplete clears the indicator.
                        if (result != null && result.code == 1) {
                            mView.dissLoading();
                            String id = result.getData().getId() + "";
                            submitCertificate(id);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dissLoading();
                        mView.toast("上传失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                        mView.dissLoading();
                    }
                });
    }

    @Override
    void submitCertificate(String certificateId) {
        // The view's source type is sent along with the attachment id; this step shows no loading
        // indicator.
        MineRepository.getInstance().addTeacherCertificate(certificateId, mView.getFromType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils resultUtils) {
                        handleResult(resultUtils);
                    }

                    public void handleResult(ResultUtils resultUtils) {
                        if (resultUtils == null) {
                            return;
                        }
                        // On success the upload is recorded in analytics and the audit tips are
                        // reloaded so the view can show its under-review state. Any other code
                        // toasts the server message, and appending "" turns a null msg into the
                        // text "null".
                        if (resultUtils.code == 1) {
                            AnalyticsTracker.trackCertificateUpload();
                            loadAuditTips();
                        } else {
                            mView.toast(resultUtils.msg + "");
                        }
                    }
                });
    }

    @Override
    void checkQualified(String id) {
        ServiceFactory.createGatewayService(MineApi.class)
                .checkTeacherQualified(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TeacherQualifiedResult>(this) {

                    @Override
                    public void onSuccess(TeacherQualifiedResult result) {
                        // Only a qualified value equal to the string "1" shows the skip view; null
                        // data or any other value leaves the screen unchanged.
                        TeacherQualifiedResult.TeacherQualifiedData data = result.getData();
                        if (data != null) {
                            if ("1".equals(data.getQualified())) {
                                mView.showSkipView();
                            }
                        }
                    }
                });
    }

    @Override
    void loadAuditTips() {
        mView.showLoading();
        MineRepository.getInstance().getTeacherAudit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TeacherAuditResult>(this) {
                    @Override
                    public void onSuccess(TeacherAuditResult result) {
                        // The indicator is dismissed before the null checks, so a missing payload
                        // still clears it.
                        mView.dissLoading();
                        if (result != null) {
                            TeacherAuditData data = result.getData();
                            if (data != null) {
                                String tips = data.getTips();
                                mView.initUnderReview("" + tips);
                            }
                        }
                    }
                });
    }

    public void loadContactWay() {
        mView.showLoading();
        TeacherRepository.getInstance().getContactWay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ContactWayResult>(this) {
                    @Override
                    public void onSuccess(ContactWayResult contactWayResult) {
                        // The hotline is bound only when data is present, but the indicator is
                        // dismissed in both cases.
                        if (contactWayResult.getData() != null) {
                            mView.initHotLine(contactWayResult.getData());
                        }
                        mView.dissLoading();
                    }
                });
    }

    @Override
    void loadCertificateState() {
        mView.showLoading();
        UserRepository.getInstance().refreshUserInfo()
                .compose(RxSchedulers.<UserInfoResult>flowableIoMain())
                .subscribe(new BaseObserver<UserInfoResult>(this) {
                    @Override
                    public void onSuccess(UserInfoResult userInfoResult) {
                        // State 0 chains into loadAuditTips, which shows its own indicator and
                        // later dismisses it; any other state dismisses the indicator here.
                        certificateState = userInfoResult.getData().getCertificateState();
                        if (certificateState == 0) {
                            loadAuditTips();
                        } else {
                            mView.dissLoading();
                        }
                    }
                });
    }
}
