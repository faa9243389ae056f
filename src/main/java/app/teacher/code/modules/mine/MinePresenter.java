/*
 * Backs the mine screen through the hotline contract. Attaching fetches the contact way for the
 * hotline area. loadHotline refreshes the user info to decide what the certification entry does.
 * Both results reach the view through BaseObserver callbacks.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherRepository;
import app.teacher.code.datasource.UserRepository;
import app.teacher.code.datasource.entity.ContactWayResult;
import app.teacher.code.datasource.entity.UserInfoResult;
import com.common.code.utils.RxSchedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MinePresenter extends HotlineContract.HotlinePresenter<HotlineContract.HotlineView> {

    @Override
    public void onAttached() {
        loadContactWay();
    }

    // Refreshes the user info and opens certification or reports the current certification state
    @Override
    void loadHotline() {
        UserRepository.getInstance().refreshUserInfo()
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<UserInfoResult>(this) {
                    @Override
                    public void onSuccess(UserInfoResult result) {
                        int certificateState = result.getData().getCertificateState();
                        // States -1 and 2 both open certification with the state passed along. 0
                        // toasts that review is already in progress, and 1 toasts that
                        // certification already succeeded. Any other value does nothing.
                        switch (certificateState) {
                            case -1:
                            case 2:
                                mView.gotoCertificate(certificateState);
                                break;
                            case 0:
                                mView.toast("已经在审核中了");
                                break;
                            case 1:
                                mView.toast("已经认证成功");
                                break;
                        }
                    }
                });
    }

    public void loadContactWay() {

        TeacherRepository.getInstance().getContactWay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ContactWayResult>(this) {
                    @Override
                    public void onSuccess(ContactWayResult result) {
                        // A null data payload leaves the hotline area unset.
                        if (result.getData() != null) {
                            mView.initHotLine(result.getData());
                        }
                    }
                });
    }
}
