/*
 * Runs the home screen. On attach it refreshes user info, loads menu states, listens for
 * "changeSchool" broadcasts, follows tab selections and loads the red point, comment switch and
 * points. The menu response is kept in menuState, which the open methods and getRecruitUrl read;
 * until it arrives they do nothing or return null. A school-change broadcast reloads the menu. A
 * user without a school id is logged out, which clears the local session and returns to the login
 * screen.
 */
package app.teacher.code.modules.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.UserRepository;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.CheckBookStudentEntity;
import app.teacher.code.datasource.entity.CheckBookStudentEntityResult;
import app.teacher.code.datasource.entity.ClassManagerReadPointResults;
import app.teacher.code.datasource.entity.JiFenResult;
import app.teacher.code.datasource.entity.MineMenuStateEntityResults;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.UserInfo;
import app.teacher.code.datasource.entity.UserInfoResult;
import app.teacher.code.db.DatabaseHelper;
import app.teacher.code.modules.login.CodeLoginActivity;
import app.teacher.code.modules.main.TabSelectionBus;

import com.common.code.utils.RxSchedulers;
import com.common.code.utils.analytics.AnalyticsManager;
import com.elrira.library.base.ActivityStack;
import com.elrira.library.network.ServiceFactory;

import cn.jpush.android.api.JPushInterface;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MineHomePresenter extends MineHomeContract.Presenter<MineHomeContract.View2> {
    /**
     * Last menu response; null until loadMenuState succeeds, and replaced on each reload.
     */
    private MineMenuStateEntityResults.Stub menuState;
    private UMShareAPI shareApi;
    private SchoolChangeReceiver schoolChangeReceiver;
    /**
     * App id from the comment switch response; stays empty until that response carries data.
     */
    private String appId = "";

    @Override
    public void onAttached() {
        loadUserInfo();
        loadMenuState();

        // Registered here and unregistered in onDetached, so each attach must be matched by a
        // detach.
        schoolChangeReceiver = new SchoolChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("changeSchool");
        LocalBroadcastManager.getInstance(App.getInstance()).registerReceiver(schoolChangeReceiver, filter);

        TabSelectionBus.subscribeTab(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                mView.isTheme(integer);
            }
        });
        loadClassManagerReadPoint();
        // loadCommentSwitch and loadJiFen read the user already held by App, not the response of
        // loadUserInfo above, which arrives later.
        loadCommentSwitch();
        loadJiFen();
    }

    @Override
    public void loadClassManagerReadPoint() {
        TeacherDataSource.getInstance().getClassManagerReadPoint()
                .compose(RxSchedulers.<ClassManagerReadPointResults>flowableIoMain())
                .subscribe(new BaseObserver<ClassManagerReadPointResults>(this) {
                    @Override
                    public void onSuccess(ClassManagerReadPointResults results) {
                        mView.showClassManagerReadPointCount(results.getClassRedPoint().getClassRedPoint());
                    }
                });

    }

    @Override
    String getAppId() {
        return appId;
    }

    @Override
    String getRecruitUrl() {
        return menuState!=null?menuState.getRecruitUrl():null;
    }

    @Override
    protected void onDetached() {
        super.onDetached();
        LocalBroadcastManager.getInstance(App.getInstance()).unregisterReceiver(schoolChangeReceiver);
    }

    @Override
    public void loadUserInfo() {
        UserRepository.getInstance().refreshUserInfo()
                .compose(RxSchedulers.<UserInfoResult>flowableIoMain())
                .subscribe(new BaseObserver<UserInfoResult>(this) {
                    @Override
                    public void onSuccess(UserInfoResult userInfoResult) {
                        UserInfo userInfo = userInfoResult.getData();
                        // A school id that is empty, "0" or the text "null" counts as no school
                        // and logs the user out instead of showing the profile.
                        if (TextUtils.isEmpty(userInfo.getSchoolId()) || "0".equals(userInfo.getSchoolId()) || "null".equals(userInfo.getSchoolId())) {
                            logout();
                        } else {
                            mView.initUserInfo(userInfo);
                        }
                    }
                });
    }

    /**
     * Finds the host activity: the fragment's activity when the view is a fragment, the view
     * itself when it is an activity, and null otherwise.
     */
    void logout() {
        BaseTeacherActivity activity = null;
        if (mView instanceof BaseTeacherFragment) {
            activity = (BaseTeacherActivity) ((BaseTeacherFragment) mView).getActivity();
        } else if (mView instanceof BaseTeacherActivity) {
            activity = (BaseTeacherActivity) mView;
        }
        shareApi = UMShareAPI.get(activity);
        //调用接口
        MineRepository.getInstance().deleteAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultUtils>(MineHomePresenter.this) {
                    @Override
                    public void onSuccess(ResultUtils resultUtils) {
                        handleResult(resultUtils);
                    }

                    private void handleResult(ResultUtils resultUtils) {

                    }

                });

        // The teardown below runs right after the deleteAccount request is subscribed and does not
        // wait for its response. It revokes third-party logins, closes and resets the database,
        // finishes every activity, clears the cached user and login data, stops push and removes
        // its alias and tags, and tells analytics about the logout.
        shareApi.deleteOauth(activity, SHARE_MEDIA.QQ, null);  //退出登录、 注销qq、微信
        shareApi.deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
        DatabaseHelper.getInstance().close();
        DatabaseHelper.reset();
        ActivityStack.getInstance().finishAll();
        App.getInstance().setUserInfo(null);
        TeacherUtils.clearLoginData();
        JPushInterface.stopPush(activity);
        JPushInterface.deleteAlias(activity, 0);
        JPushInterface.cleanTags(activity, 0);
        // Navigation to the login screen happens only when an activity was found.
        if (activity != null) {
            activity.gotoActivity(CodeLoginActivity.class);
        }

        AnalyticsManager.getInstance().logout();
    }


    @Override
    void loadMenuState() {
        MineRepository.getInstance().getMenuState()
                .compose(RxSchedulers.<MineMenuStateEntityResults>flowableIoMain())
                .subscribe(new BaseObserver<MineMenuStateEntityResults>(this) {
                    @Override
                    public void onSuccess(MineMenuStateEntityResults results) {
                        menuState = results.getData();
                        // Each state maps "1" to show and "-1" to hide; any other value leaves the
                        // entry as the view already has it.
                        if (menuState.getBookReadReportState().equals("1")) {
                            mView.showTotalBookReport(true);
                        } else if (menuState.getBookReadReportState().equals("-1")) {
                            mView.showTotalBookReport(false);
                        } // else 0 代表暂时打开，什么都不做，点击的时候toast提示
                        if (menuState.getMonthReportState().equals("1")) {
                            mView.showMonthReport(true);
                        } else if (menuState.getMonthReportState().equals("-1")) {
                            mView.showMonthReport(false);
                        }
                        if (menuState.getRecruitState().equals("1")) {
                            mView.showZhaopin(true);
                        } else if (menuState.getRecruitState().equals("-1")) {
                            mView.showZhaopin(false);
                        }
                        if (menuState.getQuestionRewardState().equals("1")) {
                            mView.showOutQuestion(true);
                        } else if (menuState.getQuestionRewardState().equals("-1")) {
                            mView.showOutQuestion(false);
                        }
                        if (menuState.getMyWalletState().equals("1")) {
                            mView.showMyWallet(true);
                        } else if (menuState.getMyWalletState().equals("-1")) {
                            mView.showMyWallet(false);
                        }
                        // The help URL, the invite hiding and the line check run on every menu
                        // load, including reloads after a school change.
                        mView.setHelpUrl(menuState.getHelpAndFeedbackUrl());

                        /** 隐藏邀请入口 **/
                        mView.hideInviteEntrance();
                        mView.checkShowLines();
                    }
                });
    }

    @Override
    void openTotalBookReport() {
        // Before the first menu response there is no state to check, so taps are ignored.
        if (menuState == null) return;
        // State "0" shows the server's reason; every other state, including "-1", opens the
        // report.
        if (menuState.getBookReadReportState().equals("0")) {
            mView.toast(menuState.getBookReadReportStatusReason());
        } else {
            mView.gotoTotalBookReportView();
        }

    }

    @Override
    void openMonthReport() {
        if (menuState == null) return;
        if (menuState.getMonthReportState().equals("0")) {
            mView.toast(menuState.getMonthReportStatusReason());
        } else {
            mView.gotoMonthReportView();
        }
    }

    @Override
    void openTeacherScoreRank() {
        if (menuState == null) return;
        // The teacher score rank state is read only here; loadMenuState toggles no entry from it.
        if (menuState.getTeacherScoreRankState().equals("0")) {
            mView.toast(menuState.getTeacherScoreRankStatusReason());
        } else {
            mView.gotoTeacherStateView();
        }
    }

    private void loadCommentSwitch() {
        TeacherDataSource.getInstance().getEduyunBaseInfo(App.getInstance().getUserInfo().getAppType())
                .compose(RxSchedulers.<CheckBookStudentEntityResult>flowableIoMain())
                .subscribe(new BaseObserver<CheckBookStudentEntityResult>(this) {
                    @Override
                    public void onSuccess(CheckBookStudentEntityResult result) {
                        if (result.getData() != null) {
                            CheckBookStudentEntity data = result.getData();
                            appId = data.getAppId();
                            // Only "1" shows comments; any other value, including null, hides
                            // them. Null data changes neither appId nor visibility.
                            if ("1".equals(data.getOn())) {
                                mView.showComment(View.VISIBLE);
                            } else {
                                mView.showComment(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadJiFen() {
        // Users whose co-school flag is not "1" get null points without any request.
        if(!"1".equals(App.getInstance().getUserInfo().getIsCoSchool())){
            mView.initJiFen(null);
        }else{
            ServiceFactory.createGatewayService(TeacherApi.class).getEntIntegralInfo()
                    .compose(RxSchedulers.<JiFenResult>flowableIoMain())
                    .subscribe(new BaseObserver<JiFenResult>(this) {
                        @Override
                        public void onSuccess(JiFenResult entity) {
                            JiFenResult.JiFenData jiFenData = entity.getData();
                            mView.initJiFen(jiFenData);
                        }
                    });
        }



    }

    class SchoolChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the menu so the entries reflect the new school;
            // MineSchoolPresenter.changeSchool sends this action.
            if ("changeSchool".equals(intent.getAction())) {
                loadMenuState();
            }
        }
    }

}
