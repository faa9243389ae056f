/*
 * Base of the app's screens. Between onCreate and onDestroy each screen is registered in
 * ActivityStack, reports page start and end to UMeng around resume and pause, and hands its
 * canonical class name to Sensors screen tracking. The presenter is attached with this activity as
 * its BaseView, so presenter callbacks such as showLoading, showNetError and dissDialogLoading
 * arrive at the methods here, which choose between a reusable loading dialog and in-page
 * placeholders over getLoadingTargetView(). onDestroy undoes onCreate: the dialog is dismissed,
 * the presenter detached and the screen removed from the stack.
 */
package app.teacher.code.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.teacher.code.dialog.LoadingDialog;
import app.teacher.code.view.YMLToolbar;

import com.elrira.library.R;
import com.elrira.library.base.ActivityStack;
import com.elrira.library.base.BasePresenter;
import com.elrira.library.base.BaseView;
import com.elrira.library.utils.DialogUtils;
import com.elrira.library.utils.StatusBarUtils;
import com.elrira.library.view.PlaceholderManager;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.ButterKnife;

/**
 * Activity base: sets the layout, binds the views, makes the presenter and runs the subclass's
 * initViewsAndEvents before the presenter's first load (onAttached).
 */
public abstract class BaseTeacherActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView, ScreenAutoTracker, View.OnClickListener {
    /**
     * Null when createPresenter() returns null; onCreate and onDestroy check for that before each
     * call.
     */
    protected P mPresenter;
    protected Activity mContext;
    /**
     * Set only by initToolBar, so null on screens that never call it.
     */
    protected YMLToolbar ymlToolbar;
    /**
     * Made on the first showLoadingDialog and dropped after a dismiss, so the next show builds a
     * new dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Exists only if getLoadingTargetView() gave a view during onCreate; the toggle methods do
     * nothing without it.
     */
    private PlaceholderManager placeholderManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityStack.getInstance().addActivity(this);
        // A layout id of 0 skips setContentView, for subclasses that set their content some other
        // way; ButterKnife then binds against whatever content is present.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        }
        // With the defaults (KitKat translucency on, plain translucency off) every screen goes
        // through setStatusBar unless a subclass turns both off.
        if (isApplyStatusBarTranslucency() || isApplyKitKatTranslucency()) {
            setStatusBar();
        }
        // Binding comes before getLoadingTargetView(), createPresenter() and initViewsAndEvents(),
        // so each of them may use bound views.
        ButterKnife.bind(this);
        if (getLoadingTargetView() != null) {
            placeholderManager = new PlaceholderManager(getLoadingTargetView());
        }
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // attachView runs first and onAttached last, so the presenter already has its view during
        // initViewsAndEvents, and its first load starts only after views and listeners are set.
        initViewsAndEvents();
        if (mPresenter != null) {
            mPresenter.onAttached();
        }
    }

    /** Translucent status bar; with KitKat translucency a bar of defaultThemeId() is laid under it. */
    private void setStatusBar() {
        // FLAG_TRANSLUCENT_STATUS needs API 19 (KitKat); on older versions the status bar is left
        // as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (isApplyKitKatTranslucency()) {
            // The tint is one status-bar height tall and pinned to the top of the decor view, so
            // it fills the area the translucent bar leaves see-through.
            View tint = new View(this);
            tint.setBackgroundResource(defaultThemeId());
            ((ViewGroup) getWindow().getDecorView()).addView(tint, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(this), Gravity.TOP));
            // The layout root gets fitsSystemWindows so its content is padded below the status bar
            // instead of lying under the tint; it is null when no content was set.
            View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            if (root != null) {
                root.setFitsSystemWindows(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The default page name is the class name, never empty, so every screen reports unless it
        // overrides uMengPageName; start and end use the same name so they pair up.
        if (!TextUtils.isEmpty(uMengPageName())) {
            MobclickAgent.onPageStart(uMengPageName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(uMengPageName())) {
            MobclickAgent.onPageEnd(uMengPageName());
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the window still exists, before the presenter is detached
        // and super.onDestroy runs.
        dismissLoadingDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract P createPresenter();

    protected abstract int getContentViewLayoutID();

    /**
     * May return null; the placeholder methods then do nothing.
     */
    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    @Override
    public abstract void onClick(View view);

    /** Drawable or colour laid under the status bar. */
    public int defaultThemeId() {
        return com.elrira.yuwen.teacher.R.color.colorPrimary;
    }

    /**
     * Either flag being true runs setStatusBar, but only this one adds the coloured tint and the
     * root padding.
     */
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /** Page name for UMeng; empty skips page reporting. */
    protected String uMengPageName() {
        return getClass().getName();
    }

    /** Page title for Sensors tracking; empty means none. */
    public String setDefinedSensorTitle() {
        return "";
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        // The screen name is the canonical class name; $title is added only when
        // setDefinedSensorTitle() is non-empty, and that method is called twice, so an override
        // should return the same value both times.
        properties.put("$screen_name", getClass().getCanonicalName());
        if (!TextUtils.isEmpty(setDefinedSensorTitle())) {
            properties.put("$title", setDefinedSensorTitle());
        }
        return properties;
    }

    /** The layout must hold a YMLToolbar with id toolbar; its left image goes back. */
    public void initToolBar(String title) {
        // The id is the library's R.id.toolbar, not the app's; a missing view fails at setTitle
        // and a view of another type fails at the cast.
        ymlToolbar = (YMLToolbar) findViewById(R.id.toolbar);
        ymlToolbar.setTitle(title);
        ymlToolbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack();
            }
        });
    }

    public void initToolBar(int titleRes) {
        initToolBar(getString(titleRes));
    }

    /**
     * Toolbar back goes through here, so a subclass can override it to change what back does.
     */
    public void popBackStack() {
        finish();
    }

    public void gotoActivity(Class<?> clazz) {
        gotoActivity(clazz, null, false);
    }

    public void gotoActivity(Class<?> clazz, boolean finish) {
        gotoActivity(clazz, null, finish);
    }

    public void gotoActivity(Class<?> clazz, Bundle bundle) {
        gotoActivity(clazz, bundle, false);
    }

    /**
     * finish() is called after startActivity, so with finish true the current screen closes once
     * the new one has been launched.
     */
    public void gotoActivity(Class<?> clazz, Bundle bundle, boolean finish) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    public void gotoActivityForResult(Class<?> clazz, int requestCode) {
        gotoActivityForResult(clazz, null, requestCode);
    }

    public void gotoActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /** Opens ContainActivity showing the fragment whose class name is targetPage. */
    public void gotoFragmentActivity(String targetPage) {
        gotoFragmentActivity(targetPage, null);
    }

    public void gotoFragmentActivity(String targetPage, Bundle bundle) {
        startActivity(fragmentIntent(targetPage, bundle));
    }

    public void gotoFragmentActivityForResult(String targetPage, int requestCode) {
        gotoFragmentActivityForResult(targetPage, null, requestCode);
    }

    public void gotoFragmentActivityForResult(String targetPage, Bundle bundle, int requestCode) {
        startActivityForResult(fragmentIntent(targetPage, bundle), requestCode);
    }

    /**
     * Bundle extras go in first and targetPage last, so a targetPage key inside the bundle is
     * replaced by the argument.
     */
    private Intent fragmentIntent(String targetPage, Bundle bundle) {
        Intent intent = new Intent(this, ContainActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("targetPage", targetPage);
        return intent;
    }

    public void showToast(String msg) {
        DialogUtils.showToast(this, msg);
    }

    public void showToast(int resId) {
        showToast(getString(resId));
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

    /** Reuses one dialog; the text is set after show() because the label is bound in onCreate. */
    public void showLoadingDialog(String content) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // A dialog already showing keeps its text: showLoadingDialog("A") then
        // showLoadingDialog("B") still shows A. Nothing is shown on a finishing activity.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
            loadingDialog.setLoadingText(content);
            loadingDialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void dismissLoadingDialog() {
        // The reference is cleared only when the dialog was showing, after which the next
        // showLoadingDialog creates a new one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Of the presenter callbacks, the dialog variants map to the loading dialog with empty text,
     * while showLoading and dissLoading below use the in-page placeholder.
     */
    @Override
    public void showDialogLoading() {
        showLoadingDialog("");
    }

    @Override
    public void dissDialogLoading() {
        dismissLoadingDialog();
    }

    /** The in-page placeholders below replace getLoadingTargetView(); without one they do nothing. */
    public void toggleShowLoading() {
        toggleShowLoading("");
    }

    public void toggleShowLoading(String msg) {
        if (placeholderManager != null) {
            placeholderManager.showLoading(msg);
        }
    }

    public void toggleShowEmpty() {
        toggleShowEmpty("");
    }

    public void toggleShowEmpty(String msg) {
        if (placeholderManager != null) {
            placeholderManager.showEmpty(msg, 0, null, null);
        }
    }

    public void toggleNetworkError(View.OnClickListener onClickListener) {
        if (placeholderManager != null) {
            placeholderManager.showNetworkError(onClickListener);
        }
    }

    public void toggleRestore() {
        if (placeholderManager != null) {
            placeholderManager.restoreContent();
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

    /** Retry reruns the presenter's first load. */
    @Override
    public void showNetError() {
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onAttached();
            }
        });
    }
}
