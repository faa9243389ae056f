/*
 * Handles login, registration, password reset and school lookup requests. Each method gets a
 * UserApi service from ServiceFactory, and the methods that return a user also persist it through
 * a doOnNext hook. Login and register calls also send a device description (SDK level and release,
 * model, a fixed "1", app version name and code) plus the caller's sec value. Saved data goes to
 * SharedPrefs under "dtoken", "userId", "token" and "USERINFO", and the user object is put on App
 * through setUserInfo. Only loginWithPassword and refreshUserInfo set schedulers; the other
 * methods leave threading to the caller.
 */
package app.teacher.code.datasource;

import android.os.Build;

import app.teacher.code.App;
import app.teacher.code.base.ResultConsumer;
import app.teacher.code.base.BaseDataSource;
import app.teacher.code.datasource.api.UserApi;
import app.teacher.code.datasource.entity.AddSchoolEntityResults;
import app.teacher.code.datasource.entity.CodeLoginResult;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.SchoolEntityResult;
import app.teacher.code.datasource.entity.UserInfoResult;
import app.teacher.code.analytics.AnalyticsTracker;

import com.elrira.library.network.JsonUtil;
import com.elrira.library.network.ServiceFactory;
import com.elrira.library.util.AppVersionInfo;
import com.elrira.library.utils.SharedPrefs;

import io.reactivex.Observable;

/**
 * 功    能：用户基本功能
 */
public class UserRepository extends BaseDataSource {

    /**
     * Volatile, so the unlocked read in getInstance sees a complete object.
     */
    private static volatile UserRepository instance;

    private UserRepository() {
    }

    /**
     * Double-checked locking under the class lock creates at most one instance, even when threads
     * race on the first call.
     */
    public static UserRepository getInstance() {
        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository();
                }
            }
        }
        return instance;
    }

    public Observable<UserInfoResult> loginWithPassword(String mobilePhone, String password, String sec) {
        // The OS string is the SDK level, a dash, then the release name; API 30 on Android 11
        // gives "30-11".
        return ServiceFactory.createMainService(UserApi.class).loginByPassword(mobilePhone, password,
                android.os.Build.VERSION.SDK_INT + "-" + Build.VERSION.RELEASE, Build.MODEL, "1",
                AppVersionInfo.getVersionName(App.getInstance()), AppVersionInfo.getVersionCode(App.getInstance()), sec)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new ResultConsumer() {
            @Override
            public void onSuccess(ResultUtils result) {
                saveUserInfo((UserInfoResult) result);
            }

            // Stores only the three tokens. Unlike the other login paths, it neither writes
            // "USERINFO" nor calls App.setUserInfo, so App's user object stays unchanged until
            // something such as refreshUserInfo sets it.
            public void saveUserInfo(UserInfoResult result) {
                SharedPrefs.put("dtoken", result.getData().getDtoken());
                SharedPrefs.put("userId", result.getData().getId());
                SharedPrefs.put("token", result.getData().getToken());
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Observable<UserInfoResult> refreshUserInfo() {
        // There is no observeOn, so the save below runs on whichever thread the API emits on;
        // subscribeOn(io) only sets where the subscription starts.
        return ServiceFactory.createMainService(UserApi.class).getUserInfo().doOnNext(new ResultConsumer() {
            @Override
            public void onSuccess(ResultUtils result) {
                saveUserInfo((UserInfoResult) result);
            }

            public void saveUserInfo(UserInfoResult result) {
                // Updates the in-memory user first, then stores a JSON copy under "USERINFO" in
                // SharedPrefs.
                App.getInstance().setUserInfo(result.getData());
                SharedPrefs.put("USERINFO", JsonUtil.toJson(result.getData()));
                // Analytics is wrapped so that any exception it throws is printed and swallowed,
                // leaving the emitted result and the saved profile untouched.
                try {
                    AnalyticsTracker.trackUserInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Parameters arrive as verifyCode then password, but registerUser receives password before
     * verifyCode. Keep this mapping in step if either signature changes.
     */
    public Observable<UserInfoResult> registerAccount(String mobilePhone, String verifyCode, String password, String sec) {
        return ServiceFactory.createMainService(UserApi.class).registerUser(mobilePhone, password, verifyCode,
                android.os.Build.VERSION.SDK_INT + "-" + Build.VERSION.RELEASE, Build.MODEL, "1",
                AppVersionInfo.getVersionName(App.getInstance()), AppVersionInfo.getVersionCode(App.getInstance()), sec).doOnNext(new ResultConsumer() {
            @Override
            public void onSuccess(ResultUtils result) {
                saveUserInfo((UserInfoResult) result);
            }

            // Saves the tokens and the profile together, so afterwards SharedPrefs and App both
            // hold the new user.
            public void saveUserInfo(UserInfoResult result) {
                SharedPrefs.put("dtoken", result.getData().getDtoken());
                SharedPrefs.put("userId", result.getData().getId());
                SharedPrefs.put("token", result.getData().getToken());
                SharedPrefs.put("USERINFO", JsonUtil.toJson(result.getData()));
                App.getInstance().setUserInfo(result.getData());
            }
        });
    }

    public Observable<UserInfoResult> loginByPhone(String mobile, String code, String sec) {
        // Calls UserApi.registerByMobile on the gray service, with the same device fields and the
        // same full save as registerAccount.
        return ServiceFactory.createGrayService(UserApi.class).registerByMobile(mobile, code,
                android.os.Build.VERSION.SDK_INT + "-" + Build.VERSION.RELEASE, Build.MODEL, "1",
                AppVersionInfo.getVersionName(App.getInstance()), AppVersionInfo.getVersionCode(App.getInstance()), sec)
                .doOnNext(new ResultConsumer() {
                    @Override
                    public void onSuccess(ResultUtils result) {
                        saveUserInfo((UserInfoResult) result);
                    }

                    public void saveUserInfo(UserInfoResult result) {
                        SharedPrefs.put("dtoken", result.getData().getDtoken());
                        SharedPrefs.put("userId", result.getData().getId());
                        SharedPrefs.put("token", result.getData().getToken());
                        SharedPrefs.put("USERINFO", JsonUtil.toJson(result.getData()));
                        App.getInstance().setUserInfo(result.getData());
                    }
                });
    }

    public Observable<CodeLoginResult> requestLoginCode(String mobile) {
        // Calls checkMobileExists on the gray service with the fixed "1"; the response is typed
        // CodeLoginResult.
        return ServiceFactory.createGrayService(UserApi.class).checkMobileExists(mobile, "1");
    }

    public Observable<ResultUtils> verifyLoginCode(String mobile) {
        // Calls sendAuthCode on the gray service for this mobile with the fixed "1".
        return ServiceFactory.createGrayService(UserApi.class).sendAuthCode(mobile, "1");
    }

    public Observable<SchoolEntityResult> searchSchool(String schoolName, String countyId) {
        // The arguments are reordered: searchYuwenSchoolsByDistrict receives countyId first, then
        // schoolName.
        return ServiceFactory.createGrayService(UserApi.class).searchYuwenSchoolsByDistrict(countyId, schoolName);
    }

    public Observable<ResultUtils> updateUserInfo(String userId, String name, String tType, String schoolId, String attachmentId) {
        return ServiceFactory.createMainService(UserApi.class).updateUserInfo(userId, name, tType, schoolId, attachmentId);
    }

    /**
     * Calls UserApi.resetPassword with mobile, SMS code and new password, and saves the returned
     * user in onSuccess the same way the login paths do.
     */
    public Observable<UserInfoResult> registerTeacher(String mobile, String sms, String password, String sec) {
        return ServiceFactory.createMainService(UserApi.class).resetPassword(mobile, sms, password,
                android.os.Build.VERSION.SDK_INT + "-" + Build.VERSION.RELEASE, Build.MODEL, "1",
                AppVersionInfo.getVersionName(App.getInstance()), AppVersionInfo.getVersionCode(App.getInstance()), sec).doOnNext(new ResultConsumer() {
            @Override
            public void onSuccess(ResultUtils result) {
                saveUserInfo((UserInfoResult) result);
            }

            public void saveUserInfo(UserInfoResult result) {
                SharedPrefs.put("dtoken", result.getData().getDtoken());
                SharedPrefs.put("userId", result.getData().getId());
                SharedPrefs.put("token", result.getData().getToken());
                SharedPrefs.put("USERINFO", JsonUtil.toJson(result.getData()));
                App.getInstance().setUserInfo(result.getData());
            }
        });
    }

    public Observable<UserInfoResult> loginByOauth(String mobile, String code, String sec) {
        // Calls UserApi.loginByMobile on the gray service, with the same device fields and the
        // same full save as the register paths.
        return ServiceFactory.createGrayService(UserApi.class).loginByMobile(mobile, code,
                android.os.Build.VERSION.SDK_INT + "-" + Build.VERSION.RELEASE, Build.MODEL, "1",
                AppVersionInfo.getVersionName(App.getInstance()), AppVersionInfo.getVersionCode(App.getInstance()), sec).doOnNext(new ResultConsumer() {
            @Override
            public void onSuccess(ResultUtils result) {
                saveUserInfo((UserInfoResult) result);
            }

            public void saveUserInfo(UserInfoResult result) {
                SharedPrefs.put("dtoken", result.getData().getDtoken());
                SharedPrefs.put("userId", result.getData().getId());
                SharedPrefs.put("token", result.getData().getToken());
                SharedPrefs.put("USERINFO", JsonUtil.toJson(result.getData()));
                App.getInstance().setUserInfo(result.getData());
            }
        });
    }

    public Observable<ResultUtils> fetchUserSchool(String content) {
        return ServiceFactory.createMainService(UserApi.class).getNoSearchSchool(content);
    }

    /**
     * token is a caller-supplied argument forwarded as the last value; it is not read from
     * SharedPrefs here.
     */
    public Observable<SchoolEntityResult> searchSchoolsByArea(String provinceId, String cityId, String districtId, String schoolName, String token) {
        return ServiceFactory.createGrayService(UserApi.class).searchYuwenSchools(provinceId, cityId, districtId, schoolName, token);
    }

    public Observable<AddSchoolEntityResults> addSchool(String districtId, String schoolName, String yuwenId, String mathId, String englishId) {
        return ServiceFactory.createMainService(UserApi.class).addSchoolByTeacher(districtId, schoolName, yuwenId, mathId, englishId);
    }
}
