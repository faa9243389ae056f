/*
 * Fragment base that wires page analytics, a shared loading dialog, toolbar setup, error and toast
 * views, and navigation through ContainActivity. Page timing starts in onResume and ends in
 * onPause under uMengPageName, and screen tracking properties come from getTrackProperties. The
 * loading dialog is created on demand by showLoadingDialog, dropped after each dismissal, and
 * dismissed again in onDestroy so it is not left showing after the fragment is destroyed.
 */
package app.teacher.code.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.teacher.code.dialog.LoadingDialog;
import app.teacher.code.view.YMLToolbar;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.umeng.analytics.MobclickAgent;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackFragmentAppViewScreen;
import com.elrira.library.R;
import com.elrira.library.base.BaseFragment;
import com.elrira.library.utils.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment基类
 */
@SensorsDataTrackFragmentAppViewScreen
public abstract class BaseTeacherFragment<T extends com.elrira.library.base.BasePresenter> extends BaseFragment<T>implements ScreenAutoTracker {
    /**
     * Null until first shown and set back to null on each dismissal through this class, so a show
     * after a dismissal builds a new dialog.
     */
    private LoadingDialog riceCakeLoading;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty page name skips timing, so overriding uMengPageName to return an empty string
        // turns timing off for that page.
        if (!TextUtils.isEmpty(uMengPageName())) {
            MobclickAgent.onPageStart(uMengPageName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(uMengPageName())) {
            MobclickAgent.onPageEnd(uMengPageName());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (riceCakeLoading != null){
            riceCakeLoading.dismiss();
            riceCakeLoading = null;
        }
        super.onDestroy();
    }

    /**
     * Defaults to the fully qualified class name, the same name used to both start and end timing.
     */
    protected String uMengPageName() {
        return this.getClass().getName();
    }

    /**
     * Opens targetPage inside ContainActivity, which reads it as a fully qualified fragment class
     * name.
     */
    public void gotoFragmentActivity(String targetPage) {
        super.gotoFragmentActivity(ContainActivity.class, targetPage);
    }

    public void gotoFragmentActivity(String targetPage, Bundle bundle) {
        super.gotoFragmentActivity(ContainActivity.class, targetPage, bundle);
    }

    public void gotoFragmentActivityForResult(String targetPage, int requestCode) {
        super.gotoFragmentActivityForResult(ContainActivity.class, targetPage, requestCode);
    }

    public void gotoFragmentActivityForResult(String targetPage, Bundle bundle, int requestCode) {
        super.gotoFragmentActivityForResult(ContainActivity.class, targetPage, bundle, requestCode);
    }

    protected YMLToolbar ymlToolbar;

    public void initToolBar(View parent, String title) {
        // The parent view must contain a YMLToolbar with id toolbar, or the cast or the calls that
        // follow fail.
        ymlToolbar = (YMLToolbar) parent.findViewById(R.id.toolbar);
        ymlToolbar.setTitle(title);
        ymlToolbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack();
            }
        });
    }

    public void initToolBar(View parent, int titleRes) {
        initToolBar(parent, getString(titleRes));
    }

    public void showLoadingDialog(String content){
        if (riceCakeLoading == null){
            riceCakeLoading = new LoadingDialog(mContext);
        }
        // Skips showing when the dialog is already up or the context is finishing; setLoadingText
        // runs after show because the dialog's text view exists only once show has created it.
        if (!riceCakeLoading.isShowing() && !mContext.isFinishing()) {
            riceCakeLoading.show();
            riceCakeLoading.setLoadingText(content);
            riceCakeLoading.getWindow().setGravity(Gravity.CENTER);
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * Only a showing dialog is dismissed and released; one that was created but is hidden is kept
     * for reuse.
     */
    public void dismissLoadingDialog() {
        if (riceCakeLoading != null && riceCakeLoading.isShowing()){
            riceCakeLoading.dismiss();
            riceCakeLoading = null;
        }
    }

    @Override
    public void showLoading() {
        toggleShowLoading();
    }

    @Override
    public void dissLoading() {
        toggleRestore();
    }

    @Override
    public void showDialogLoading() {
        showLoadingDialog("");
    }

    @Override
    public void dissDialogLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showNetError() {
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying calls the presenter's onAttached again, which needs mPresenter to be
                // non-null.
                mPresenter.onAttached();
            }
        });
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    public void showRightImageToast(String msg) {
        DialogUtils.showRightImageToast(mContext, msg);
    }

    @Override
    public void showWrongImageToast(String msg) {
        DialogUtils.showWrongImageToast(mContext, msg);
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * $screen_name is always the canonical class name, and $title is added only when
     * setDefinedSensorTitle returns a non-empty string.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$screen_name", this.getClass().getCanonicalName());
        if (!TextUtils.isEmpty(setDefinedSensorTitle())) {
            properties.put("$title", setDefinedSensorTitle());
        }
        return properties;
    }

    public String setDefinedSensorTitle(){
        return  "";
    }
}
