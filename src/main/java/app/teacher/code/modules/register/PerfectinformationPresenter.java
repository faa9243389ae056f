/*
 * submit only validates the form and asks for confirmation. createSchool adds the school in the
 * region stored by saveRegion and then binds it. Every save path ends in saveProfile, which
 * updates the profile and reloads the user info only when the update returns code 1. The bundle's
 * forwardPath and the isCreate flag then choose where the view goes.
 */
package app.teacher.code.modules.register;

import android.text.TextUtils;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.UserRepository;
import app.teacher.code.datasource.entity.AddSchoolEntityResults;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.UserInfoResult;

import com.common.code.utils.RxSchedulers;
import com.elrira.yuwen.teacher.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Saves the new teacher's real name and school: an existing school is bound by id, a school that
 * was not found is first added in the chosen region. The user info is then reloaded and the view
 * goes on to the main screen, or to class creation after registering.
 */
public class PerfectinformationPresenter extends TeacherWelcomeContract.TeacherWelcomePresenter<TeacherWelcomeContract.TeacherWelcomeView> {

    /**
     * Region ids set by saveRegion and sent by createSchool; they stay empty strings until
     * saveRegion runs.
     */
    private String provinceId = "";
    private String cityId = "";
    private String countyId = "";

    @Override
    public void onAttached() {
    }

    @Override
    void saveRegion(String provinceId, String cityId, String countyId) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.countyId = countyId;
    }

    @Override
    void submit(String name, String schoolName) {
        // name must not be null, since trim is called on it, and a name of only spaces counts as
        // empty. The school name is checked without trimming.
        if (TextUtils.isEmpty(name.trim())) {
            mView.toast(getString(R.string.please_input_real_name));
        } else if (TextUtils.isEmpty(schoolName)) {
            mView.toast(getString(R.string.please_choose_school));
        } else {
            // Passing both checks only opens the confirmation dialog; nothing is saved here.
            mView.showConfireDialog();
        }
    }

    @Override
    void bindSchool(String schoolId, String name, String attachmentId, boolean isCreate) {
        // The current user's id is used, and isCreate decides where saveProfile sends the view
        // afterwards.
        saveProfile(App.getInstance().getUserInfo().getId(), name, schoolId, attachmentId, isCreate);
    }

    @Override
    void createSchool(String schoolName, final String name) {
        // This dialog stays up into bindSchool, whose saveProfile shows it again and hides it when
        // done. The failure paths below hide it when adding the school fails.
        mView.showDialogLoading();
        UserRepository.getInstance().addSchool(schoolName, provinceId, cityId, countyId, App.getInstance().getUserInfo().getMobile())
                .compose(RxSchedulers.<AddSchoolEntityResults>flowableIoMain())
                .subscribe(new BaseObserver<AddSchoolEntityResults>(this) {
                    @Override
                    public void onSuccess(AddSchoolEntityResults result) {
                        // A newly added school is bound without an attachment and with isCreate
                        // true, so success leads to gotoMainActivity(true).
                        bindSchool(result.getData().getSchoolId(), name, null, true);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.dissDialogLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dissDialogLoading();
                    }
                });
    }

    @Override
    void saveName(String name, String userId) {
        // Only the name is sent, with isCreate false.
        saveProfile(userId, name, null, null, false);
    }

    @Override
    void loadSchool(String schoolId, String userId) {
        // loadSchool and saveSchool both send only the school id; the school name argument is not
        // used.
        saveProfile(userId, null, schoolId, null, false);
    }

    @Override
    void saveSchool(String schoolId, String schoolName, String userId) {
        saveProfile(userId, null, schoolId, null, false);
    }

    @Override
    void saveTeacherProfile(String strUserId, String schoolName, String schoolId, boolean isShowSecondDialog) {
        // isShowSecondDialog is passed as isCreate, so it picks the route after saving.
        saveProfile(strUserId, null, schoolId, null, isShowSecondDialog);
    }

    // updateUserInfo(userId, name, tType, schoolId, attachmentId); a null field is left unchanged.
    private void saveProfile(String userId, String name, String schoolId, String attachmentId, final boolean isCreate) {
        mView.showDialogLoading();
        UserRepository.getInstance().updateUserInfo(userId, name, null, schoolId, attachmentId)
                .flatMap(new Function<ResultUtils, ObservableSource<UserInfoResult>>() {
                    @Override
                    public ObservableSource<UserInfoResult> apply(ResultUtils resultUtils) throws Exception {
                        // A code other than 1 becomes a UserInfoResult carrying the same code and
                        // message, so the single observer below receives it in place of a refresh
                        // result. Otherwise the chain goes on to refreshUserInfo.
                        if (resultUtils.code != 1) {
                            UserInfoResult failed = new UserInfoResult();
                            failed.code = resultUtils.code;
                            failed.msg = resultUtils.msg;
                            return Observable.just(failed);
                        }
                        return UserRepository.getInstance().refreshUserInfo();
                    }
                })
                .compose(RxSchedulers.<UserInfoResult>flowableIoMain())
                .subscribe(new BaseObserver<UserInfoResult>(this) {
                    @Override
                    public void onSuccess(UserInfoResult userInfoResult) {
                        mView.dissDialogLoading();
                        // isCreate takes precedence over forwardPath. Otherwise a non-empty
                        // forwardPath in the bundle leads to gotoHellowTeacher, and anything else
                        // to the main screen without the create flag.
                        if (isCreate) {
                            mView.gotoMainActivity(true);
                        } else if (mView.getBundle() != null && !TextUtils.isEmpty(mView.getBundle().getString("forwardPath"))) {
                            mView.gotoHellowTeacher();
                        } else {
                            mView.gotoMainActivity(false);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Both failure paths only hide the dialog, so the view stays on the form.
                        mView.dissDialogLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dissDialogLoading();
                    }
                });
    }
}
