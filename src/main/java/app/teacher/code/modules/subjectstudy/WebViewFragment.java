/*
 * Shows a single web page, whose address comes from TeacherUtils.apiUrl, inside MainActivity. The
 * toolbar title follows the page title. After each page finishes loading, the fragment checks the
 * WebView history. If there is a back entry, it hides the activity's bottom bar and shows a
 * toolbar back button that steps back in the WebView. Otherwise it restores the bottom bar and
 * hides the button.
 */
package app.teacher.code.modules.subjectstudy;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.view.YMLToolbar;

import butterknife.BindView;

import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

public class WebViewFragment extends BaseTeacherFragment {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolbar)
    YMLToolbar toolbar;
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title that appears inside the current URL is ignored, and the toolbar keeps its
            // previous title.
            if (webView.getUrl().contains(title)) {
                return;
            }
            if (toolbar != null)
                toolbar.setTitle(title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }
    };
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // getActivity() is cast to MainActivity in both branches, so this fragment must be
            // hosted there.
            if (webView != null && webView.canGoBack()) {
                ((MainActivity) getActivity()).setBottomVisible(false);
                toolbar.getLeftImage().setVisibility(View.VISIBLE);
                //添加toolbar返回按钮事件
                toolbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        }
                    }
                });
            } else {
                ((MainActivity) getActivity()).setBottomVisible(true);
                toolbar.getLeftImage().setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.webview_fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initViewsAndEvents() {
        toolbar.setStatusTransparentAble(mContext);
        toolbar.setTitle("主题学习");
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The cache is bypassed, so each load goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(TeacherUtils.apiUrl("/ywztxx/ztxx "));
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
