/*
 * Submits the teacher's real name. An empty name is rejected with a toast. Otherwise the profile
 * update and a user-info refresh run one after the other, and the view returns back when the chain
 * succeeds.
 */
package app.teacher.code.modules.mine;

import android.text.TextUtils;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.UserRepository;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.UserInfoResult;
import com.common.code.utils.RxSchedulers;
import com.elrira.yuwen.teacher.R;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class RealNameSubmitPresenter extends RealNameContract.RealNamePresenter<RealNameContract.RealNameView> {


    @Override
    public void onAttached() {
    }

    @Override
    void submitRealName(String realname) {
        if (TextUtils.isEmpty(realname)) {
            mView.toast(getString(R.string.please_input_real_name));
            return;
        }
        // Only the real name is filled in; the three trailing school fields go out as empty
        // strings. getUserInfo() is dereferenced without a check, so a logged-in user is required.
        UserRepository.getInstance().updateUserInfo(App.getInstance().getUserInfo().getId(), realname, "", "", "")
                .flatMap(new Function<ResultUtils, ObservableSource<UserInfoResult>>() {
                    @Override
                    public ObservableSource<UserInfoResult> apply(ResultUtils resultUtils) throws Exception {
                        return UserRepository.getInstance().refreshUserInfo();
                    }
                })
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((ResultUtils) o);
                    }


                    // The result's contents are not read: any successful chain returns back.
                    public void handleResult(ResultUtils result) {
                        mView.returnBack();
                    }
                });
    }


}
