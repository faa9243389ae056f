/*
 * Loads a web page for one taskBaseId into a WebView and lets that page open a share popup. The
 * share button runs a script in the page, and the page can call share through the shareObj bridge.
 * Any BROADCAST_HANJIA broadcast hides the empty view. The receiver is registered in
 * initViewsAndEvents and released in onDestroy, where the WebView is also detached and destroyed.
 */
package app.teacher.code.modules.checkwork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseLazyFragment;
import app.teacher.code.view.dialog.ShareCardPopup;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

public class CheckHanjiaWebVIewFragment extends BaseLazyFragment {
    @BindView(R.id.webView)
    WebView mWebView;
    private String taskBaseId;
    @BindView(R.id.share_button)
    View share_button;
    @BindView(R.id.empty_view)
    View empty_view;
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_hanjia_web_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Without arguments, taskBaseId stays null and the url ends in taskBaseId=null.
        Bundle bundle = getArguments();
        if(bundle !=null){
            taskBaseId = bundle.getString("taskBaseId");
        }
        registerMessageReceiver();
        initWebView();
        // Example: taskBaseId 42 gives the teacher host followed by
        // /nwebapp/WinterVacation/ranking?taskBaseId=42. syncCookies runs before loadUrl, so
        // whatever it sets for this url is in place for the first request.
        String url = TeacherUtils.getTeacherHost() + "/nwebapp/WinterVacation/ranking?taskBaseId="+taskBaseId;
        TeacherUtils.syncCookies(mContext,url);
        mWebView.loadUrl(url);
    }

    @OnClick({R.id.share_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.share_button:
                // Runs the page's own yml.getShareInfo function, and the page decides what
                // follows.
                mWebView.loadUrl("javascript:yml.getShareInfo()");
                break;
        }
    }
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        // Below API 19 the WebView is drawn in software. From 19 on, the default layer is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.LOAD_NORMAL);
        }

        mWebView.setWebChromeClient(new WebChromeClient());
        // Exposes this fragment's @JavascriptInterface methods to page scripts as shareObj. This
        // needs JavaScript enabled above.
        mWebView.addJavascriptInterface(this, "shareObj");
    }

    @JavascriptInterface
    public void share(final String title, final String content, final String iconUrl, final String targetUrl,String method,String shareId) {
        mWebView.post(new Runnable() {

            @Override
            public void run() {
                if (!TextUtils.isEmpty(title)) {
                    ShareCardPopup shareC = new ShareCardPopup(mContext);
                    shareC.showAt(mWebView).setVisibleOptions(true, true, true, false).shareContent(title, content, iconUrl,targetUrl, "", "", null);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The WebView is removed from its parent before destroy. The receiver registered in
            // initViewsAndEvents is released afterwards.
            ViewGroup parent = ((ViewGroup) mWebView.getParent());
            parent.removeView(mWebView);
            mWebView.destroy();
        }
        unregisterMessageReceiver();
    }
    public static String BROADCAST_HANJIA = "BROADCAST_HANJIA";
    /**
     * 注册消息广播接收者
     */
    private void registerMessageReceiver() {
        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_HANJIA);


        mContext.registerReceiver(messageReceiverClass, filter);
    }
    private BroadcastReceiver messageReceiverClass = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's contents are not read; receiving the action alone hides the view.
            empty_view.setVisibility(View.GONE);
        }

    };

    /**
     * 注销消息广播接收者
     */
    private void unregisterMessageReceiver() {
        mContext.unregisterReceiver(messageReceiverClass);
    }
}
