/*
 * Loads version info and hotline contacts in parallel when attached. Version info is requested
 * with the user id and device details and shown only on code 1. The hotline response either fills
 * the phone and WeChat fields or shows the server message.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.entity.HotlineResult;
import app.teacher.code.datasource.entity.VersionInfoResult;
import com.elrira.library.util.AppVersionInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VersionPresenterImpl extends VersionContract.VersionPresenter<VersionContract.VersionView> {

    @Override
    public void onAttached() {
        loadVersionInfo();
        loadHotline();
    }

    public void loadVersionInfo() {
        // With no logged-in user the id goes out as an empty string instead of failing.
        String user_id = App.getInstance().getUserInfo() != null ? App.getInstance().getUserInfo().getId() : "";

        MineRepository.getInstance().getVersionInfo(user_id,
                AppVersionInfo.getChannel(App.getInstance()), "android",
                "" + AppVersionInfo.versionCode,
                android.os.Build.MODEL, AppVersionInfo.getVersionName(App.getInstance()),
                TeacherUtils.getDeviceId(),android.os.Build.VERSION.SDK_INT+"-"+ android.os.Build.VERSION.RELEASE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VersionInfoResult>(this){

                    @Override
                    public void onSuccess(VersionInfoResult result) {
                        // Any other code, or a null result, is ignored without a message.
                        if (result != null && result.code == 1) {
                            mView.notityData(result.getData());
                        }
                    }
                });
    }

    public void loadHotline(){
        MineRepository.getInstance().getHotline()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HotlineResult>(this){

                    @Override
                    public void onSuccess(HotlineResult result) {
                        if (result != null) {
                            // Code 1 without data shows nothing. Other codes toast msg, and "" +
                            // msg turns a null msg into the text "null".
                            if (result.code == 1) {
                                if(result.getData()!=null){
                                    mView.initPhoneAndWX(result.getData().getHotline(),result.getData().getWeichatCode());
                                }
                            } else {
                                mView.toast("" + result.msg);
                            }
                        }
                    }
                });
    }



}
