/*
 * Hosts a web page or an HTML string in a WebView and exposes this activity to the page's
 * JavaScript under the name shareObj, so page scripts can open native screens, share content, pick
 * or shoot images, save pictures and restyle the title bar. onCreate finds the views and
 * configures WebSettings; processLogic then reads the extras built by buildBundle, installs the
 * chrome and navigation clients and loads a cache-busted URL. Most bridge methods move their work
 * onto the UI thread with post and answer the page by loading javascript: URLs such as
 * yml.chooseImageSuccess. Child-activity and permission results return through onActivityResult
 * and the EasyPermissions callbacks, which read fields such as cameraFile, sourceType and count
 * that the bridge set before launching the child screen.
 */
package app.teacher.code.modules.banner;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.Attachment;
import app.teacher.code.datasource.entity.AttachmentResult;
import app.teacher.code.datasource.entity.RedenvelopeDetailEntity;
import app.teacher.code.datasource.entity.RedenvelopeDetailResults;
import app.teacher.code.datasource.entity.RedenvelopeEntity;
import app.teacher.code.datasource.entity.RedenvelopeResults;
import app.teacher.code.datasource.entity.RedenvelopeShowEntity;
import app.teacher.code.datasource.entity.RedenvelopeShowResults;
import app.teacher.code.datasource.entity.WebH5CallBackEntity;
import app.teacher.code.dialog.LoadingDialog;
import app.teacher.code.modules.arrangehw.ChooseHwContentActivity;
import app.teacher.code.modules.arrangehw.SearchBookActivity;
import app.teacher.code.modules.evaluate.CreateClassSuccessActivity;
import app.teacher.code.modules.lessonresource.SharePopupWindow;
import app.teacher.code.modules.listener.LOnClickListener;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.main.QuestionFirstUsedDialog;
import app.teacher.code.modules.main.cache.SubjectCache;
import app.teacher.code.modules.makequestion.MakeBookDetailActivity;
import app.teacher.code.modules.makequestion.MakeFeedBackActivity;
import app.teacher.code.modules.mine.MyBookTicketsActivity;
import app.teacher.code.modules.mine.TeacherCertificationActivity;
import app.teacher.code.modules.myclass.ClassActivity;
import app.teacher.code.modules.myclass.ClassStudentListActivity;
import app.teacher.code.modules.subjectstudy.config.CommonUtils;
import app.teacher.code.modules.subjectstudy.dailyreward.DaylyRewardActivity;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.modules.wallet.WalletActivity;
import app.teacher.code.view.YMLToolbar;
import app.teacher.code.view.dialog.RedBagDialog;
import app.teacher.code.view.dialog.ShareCardPopup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.code.transfer.HttpTransfer;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageCompressUtils;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.common.code.utils.ScreenUtils;
import com.common.code.utils.SensorHelper;
import com.common.code.utils.ShareUtils;
import com.common.code.utils.StorageUtils2;
import com.common.code.utils.event.EventLogger;
import com.google.zxing.WriterException;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.elrira.library.base.ActivityStack;
import com.elrira.library.network.JsonUtil;
import com.elrira.library.util.AppVersionInfo;
import com.elrira.library.utils.DialogUtils;
import com.elrira.yuwen.teacher.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 *  Description : 外部网页
 */
public class WebViewActivity extends Activity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Value of the "theme" extra that switches the title bar to the light style in processLogic;
     * any other value, including the empty string buildBundle passes, keeps the default dark
     * style.
     */
    public static final String WHITETHEME="whiteTheme";
    /**
     * One shared match-parent parameter object, used both for the video view inside the fullscreen
     * holder and for the holder inside the window's decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    public YMLToolbar title_bar;
    private ProgressBar mProgressBar;//网页进度条
    private View shadowView;
    private FrameLayout mVideoContainerFl;
    private SensorHelper mySensorHelper;
    private WebView mWebView;
    private String url;
    private String content;
    private String themeyuwen;
    private String bookName;
    private String shareTitle;
    private String shareSubTitle;
    private String shareUrl;
    private String whiteTheme;
    private boolean isShareServer;
    private boolean titleBarShow;
    /**
     * customView and customViewCallback are non-null only while an HTML5 video is in fullscreen;
     * showCustomView uses customView to refuse a second fullscreen request and hideCustomView uses
     * it to ignore a hide when nothing is shown.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private FullscreenHolder fullscreenContainer;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on them, and any code
     * not listed here is handed to the share SDK there.
     */
    private final int REQUEST_IMAGE = 101;
    private final int SEARCH_ACTIVITY = 102;
    private final int TeacherCertification_ACTIVITY = 103;
    private final int CAMERA_REQUEST_CODE = 104;
    private final int ALBUM_REQUEST_CODE = 105;
    private final int CAMERA_PERMISSION_CODE = 1000;
    /**
     * Passed to the multi-image selector as its initial selection in uploadImages.
     */
    private ArrayList<String> imgPaths = new ArrayList<>();
    /**
     * Becomes true only after the page calls config(); from then on, a tap on the share button
     * asks the page for share data through yml.getShareInfo instead of falling back to oldShare.
     */
    private boolean jsSdkOk = false;
    private String sharePic;
    /**
     * Fallback share thumbnail used by oldShare and the preset share methods; it starts as an
     * empty string and is not reassigned in this class.
     */
    private String coverUrl="";
    private boolean isTitleWhite=false;//标题栏是否白色主题
    private String mForwardPath;//h5input路径
    /**
     * Kept as a field because the button listeners built before the dialog exists must dismiss it;
     * it is assigned from builder.build() before show(), so it is set before any click can arrive.
     */
    private RedBagDialog redBagDialog;
    /**
     * One loading dialog shared by uploads, shareImg and the page-driven showLoading and
     * dissLoading, created lazily on first use.
     */
    private LoadingDialog riceCakeLoading;
    /**
     * Storage and camera permissions that chooseImage needs all of before opening either the
     * camera or the album picker.
     */
    private String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private Disposable disposable;
    /**
     * count and sourceType hold the last chooseImage request so onPermissionsGranted can replay it
     * once the asynchronous permission prompt succeeds.
     */
    private int count;
    /**
     * Target file for the camera app's output; it is saved and restored with the instance state so
     * onActivityResult can still find the photo if the activity is recreated while the camera is
     * open.
     */
    private File cameraFile;
    private String sourceType; //上传图片 相机还是相册


    /**
     * 跳转到指定路径
     *
     * @param path     app路径
     * @param activity 点击跳转来自哪个界面
     */
    public void gotoByPath(String path, Activity activity) {
        // Routes an app path coming from a custom-scheme link. A leading slash before http: or
        // https: means a web page that loads in this same WebView; anything else goes to ARouter,
        // with a query string split into string extras. Any exception, such as a query pair with
        // no '=' that makes split()[1] out of range, is caught and printed, so that path simply
        // does nothing.
        try {
            if (TextUtils.isEmpty(path)) {
                return;
            } else {
                if (path.startsWith("/http:") || path.startsWith("/https:")) {
                    mWebView.loadUrl(path.substring(1));
                } else if (path.contains("?")) { //带参数
                    // Everything before the first '?' is the route; for "/a/b?id=3&x=1" the route
                    // is "/a/b".
                    Postcard postcard = ARouter.getInstance().build(path.split("\\?")[0]);
                    for (String s : path.split("\\?")[1].split("&")) {
                        // The limit of 2 keeps any further '=' inside the value, so "name=a=b"
                        // yields key "name" and value "a=b"; only the text before the first '=' is
                        // used as the key.
                        postcard.withString(s.split("=")[0], s.split("=", 2)[1]);
                    }
                    postcard.navigation(activity);
                } else {
                    // Paths without a query string are routed as-is with no extras.
                    ARouter.getInstance().build(path).navigation(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order below matters: views must be found before settings are applied to mWebView, and
     * processLogic needs both the views and the settings before it loads anything. The activity is
     * registered with ActivityStack here and removed again in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        setContentView(R.layout.webview_activity);
        setTitle("外部网页");
        findViewById();
        setSettings();
        processLogic();
        setListener();

    }

    /**
     * Looks up every view the rest of the class touches; all later methods assume these fields are
     * non-null.
     */
    private void findViewById() {
        mWebView = (WebView) findViewById(R.id.webView);
        title_bar = (YMLToolbar) findViewById(R.id.toolbar);
        mProgressBar = (ProgressBar) findViewById(R.id.mProgressBar);//网页进度条
        mVideoContainerFl = (FrameLayout) findViewById(R.id.video_container_fl);
        shadowView = findViewById(R.id.shadowView);
    }

    /**
     * JavaScript must be enabled for the shareObj bridge and for the javascript: callbacks this
     * class issues.
     */
    @SuppressLint("JavascriptInterface")
    private void setSettings() {
        WebSettings settings = mWebView.getSettings();
        // Below API 19 the WebView is drawn with a software layer instead of hardware
        // acceleration.
        if (Build.VERSION.SDK_INT < 19) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        // Fixing text zoom at 100 keeps page font sizes independent of the system font-size
        // setting.
        settings.setTextZoom(100);
        settings.setDomStorageEnabled(true);//开启DOM
        settings.setDatabaseEnabled(true);//开启数据库
        settings.setBlockNetworkImage(false);
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        // Together with overview mode, a wide viewport lets pages that declare a desktop width be
        // scaled to fit the screen width.
        settings.setUseWideViewPort(true);


        // On API 21 and above, HTTP resources are allowed inside HTTPS pages; earlier versions
        // have no such setting here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);  //注意安卓5.0以上的权限
        }

    }

    /**
     * Only the title bar's left image is given this listener, so the back arrow closes the
     * activity without stepping back through web history.
     */
    @Override
    public void onClick(View view) {
        finish();
    }

    /**
     * Wires the back arrow; the share button gets its own listener inside processLogic or the
     * bridge methods.
     */
    protected void setListener() {
        title_bar.getLeftImage().setOnClickListener(this);
    }

    /**
     * 内部链接用这个api
     *
     * @param url
     * @param themeyuwen
     * @param bookName
     * @return
     */
    public static Bundle buildBundle(String url, String themeyuwen, String bookName, String mForwardPath) {
        // Variant for in-app pages: no share button, empty share fields, light theme off and the
        // title bar shown.
        return buildBundle(url, "", "", false, "", themeyuwen, bookName, mForwardPath, "", true, "");
    }

    /**
     * 外部链接和分享需要传的参数用这个api
     *
     * @param url
     * @param shareTitle
     * @param shareSubTitle
     * @param isShare
     * @param shareUrl
     * @return
     */
    public static Bundle buildBundle(String url, String shareTitle, String shareSubTitle, boolean isShare, String shareUrl, String sharePic, String mForwardPath) {
        // Variant for external or shareable pages; themeyuwen and bookName are left empty, so the
        // share-tracking branch in ShareCallback does not fire for these pages.
        return buildBundle(url, shareTitle, shareSubTitle, isShare, shareUrl, "", "", mForwardPath, "", true, sharePic);
    }

    /**
     * 底层
     *
     * @param url
     * @param shareTitle
     * @param shareSubTitle
     * @param isShare
     * @param shareUrl
     * @param themeyuwen
     * @param bookName
     * @return
     */
    private static Bundle buildBundle(String url, String shareTitle, String shareSubTitle, boolean isShare, String shareUrl, String themeyuwen, String bookName, String mForwardPath, String theme, boolean show, String sharePic) {
        // Single place that fixes the extra keys; getBundleData reads back exactly these names, so
        // a renamed key must change in both.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("shareTitle", shareTitle);
        bundle.putString("shareSubTitle", shareSubTitle);
        bundle.putBoolean("isShare", isShare);
        bundle.putString("shareUrl", shareUrl);

        //若是从theme 详情页跳转过来,通过themeyuwen与上一个页面进行区分
        bundle.putString("themeyuwen", themeyuwen);
        //若是从theme 书籍名称页跳转过来，传递书籍名称
        bundle.putString("bookName", bookName);
        // Stored under "forwardPath" and returned unchanged to the page by
        // getForwardPathOfWebView.
        bundle.putString("forwardPath", mForwardPath);
        bundle.putString("theme", theme);
        // Stored as a boolean; false hides the title bar in processLogic.
        bundle.putBoolean("titleBarShow", show);
        bundle.putString("sharePic", sharePic);
        return bundle;
    }

    /**
     * 获得跳转过来携带的参数信息
     */
    private void getBundleData() {
        // Reads nothing when the intent has no extras, leaving every field at its default: null
        // strings, false for isShareServer and false for titleBarShow.
        if (getIntent().getExtras() != null) {
            themeyuwen = getIntent().getStringExtra("themeyuwen");
            bookName = getIntent().getStringExtra("bookName");
            mForwardPath = getIntent().getStringExtra("forwardPath");
            url = getIntent().getExtras().getString("url");
            shareTitle = getIntent().getStringExtra("shareTitle");
            shareSubTitle = getIntent().getStringExtra("shareSubTitle");
            isShareServer = getIntent().getBooleanExtra("isShare", false);//分享按钮是否需要
            shareUrl = getIntent().getStringExtra("shareUrl");
            whiteTheme = getIntent().getExtras().getString("theme");//标题栏黑白主题
            // Defaults to true, so a bundle without this key, as gotoNewWebview builds, still
            // shows the title bar.
            titleBarShow = getIntent().getExtras().getBoolean("titleBarShow", true);
            sharePic = getIntent().getExtras().getString("sharePic");//分享图标
        }
    }

    /**
     * 处理逻辑
     */
    protected void processLogic() {
        // Sets up the bridge and clients before loading, so the first page already sees shareObj.
        // The whole body sits in one try; an exception at any step stops the remaining setup and
        // is only printed.
        try {
            // 前端显示WebView跳转事件
            AnalyticsTracker.showWebView(mWebView, true, true);

            // Only methods marked @JavascriptInterface are reachable from page scripts through the
            // shareObj name.
            mWebView.addJavascriptInterface(this, "shareObj");

            // Must run before any of the checks below, since they all read the fields it fills.
            getBundleData();

            // 是否显示分享名片
            if (isShareServer) {
                // Shown only when the caller asked for sharing through the isShare extra.
                title_bar.getRightImage().setImageResource(R.drawable.share_icon);
                title_bar.getRightImage().setOnClickListener(new LOnClickListener() {
                    @Override
                    public void onViewClicked(View v) {
                        // With the page's SDK ready the page is asked for share data; otherwise
                        // the share uses the intent's share fields through oldShare.
                        if (jsSdkOk) {
                            mWebView.loadUrl("javascript:yml.getShareInfo()");
                        } else {
                            oldShare();
                        }
                    }

                    @Override
                    protected String getClickDescription(View v) {
                        return "";
                    }
                });
            }
            // Applies the light title-bar style and records it in isTitleWhite, which later picks
            // the dark share icon.
            if (WHITETHEME.equals(whiteTheme)) {
                title_bar.getLeftImage().setImageResource(R.drawable.icon_left_black);
                title_bar.getTitleTV().setTextColor(getResources().getColor(R.color.C222222));
                title_bar.getTitleBgView().setBackgroundResource(R.color.white);
                shadowView.setVisibility(View.VISIBLE);
                isTitleWhite=true;
            }
            // Landscape launches also hide the bar, giving the page the full height.
            if (!titleBarShow || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                title_bar.setVisibility(View.GONE);
            }

            // Nothing below runs when there is no URL; the "content" extra is still checked
            // afterwards.
            if (!TextUtils.isEmpty(url)) {
                // Appends the current time in milliseconds as a v parameter so each open misses
                // cached copies; "a.com/p?x=1" becomes "a.com/p?x=1&v=<millis>", while "a.com/p"
                // gets "?v=<millis>".
                if (url.contains("?")) {
                    url = url + "&v=" + System.currentTimeMillis();
                } else {
                    url = url + "?v=" + System.currentTimeMillis();
                }
                if (!url.contains("http://") && !url.contains("https://")) {
                    url = "http://" + url;
                }
                // Cookies are synced for the URL as given in the extras, before the version
                // parameter and scheme were added.
                setCookie(this, getIntent().getExtras().getString("url"));
                // Chrome client: drives the progress bar, picks page titles, handles fullscreen
                // video and turns alerts into toasts.
                mWebView.setWebChromeClient(new WebChromeClient() {

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        // At 100 the bar is hidden; any lower value shows it again, so a new
                        // navigation brings the bar back.
                        if (newProgress == 100) {
                            mProgressBar.setVisibility(View.GONE);
                        } else {
                            mProgressBar.setVisibility(View.VISIBLE);
                            mProgressBar.setProgress(newProgress);
                            Log.e("weburl", newProgress + "");

                        }
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // A title that is a substring of the current URL, such as a bare host
                        // name, is not shown, leaving the previous title in place.
                        if (!mWebView.getUrl().contains(title)) {
                            title_bar.setTitle(title);
                        }
                    }

                    @Override
                    public View getVideoLoadingProgressView()//loading视图，在视频全屏的时候，loading
                    {
                        // Supplies an empty full-size layout as the loading view for fullscreen
                        // video.
                        FrameLayout frameLayout = new FrameLayout(WebViewActivity.this);
                        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
                        return frameLayout;
                    }

                    @Override
                    public void onShowCustomView(View view, CustomViewCallback customViewCallback) { //全屏播放按钮的回调接口
                        // Both fullscreen callbacks delegate to showCustomView and hideCustomView,
                        // which keep the customView state.
                        showCustomView(view, customViewCallback);
                    }


                    @Override
                    public void onHideCustomView() {//视频播放退出全屏会被调用的
                        hideCustomView();
                    }

                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        // The alert text is shown as a toast and confirmed at once; returning true
                        // tells the WebView the alert was handled, so no dialog appears and the
                        // page script continues.
                        Toast.makeText(WebViewActivity.this, message, Toast.LENGTH_SHORT).show();
                        result.confirm();
                        return true;
                    }
                });

                // Navigation client: every link is handled here and true is always returned, so
                // the WebView never follows a link on its own.
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Web links reload in this same WebView.
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            view.loadUrl(url);
                        } else if (url.startsWith("yuwenteacher://app.example")) {
                            gotoByPath((url.split("yuwenteacher://app.example"))[1], WebViewActivity.this);
                        }
                        // Returning true for every link also means links with other schemes are
                        // neither opened here nor passed to the system.
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // After each page load, the app version and screen size are pushed into
                        // page functions setInfo and setCurScreenSize_yml; the size goes as one
                        // quoted "width,height" string.
                        view.loadUrl("javascript:setInfo(1,'" + AppVersionInfo.getVersion(WebViewActivity.this) + "')");
                        view.loadUrl("javascript:setCurScreenSize_yml('" + ScreenUtils.getScreenWidth(WebViewActivity.this) + "," + ScreenUtils.getScreenHeight(WebViewActivity.this) + "')");
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // 证书错误时不继续加载
                        super.onReceivedSslError(view, handler, error);
                    }
                });
                // Loads the adjusted URL, not the raw extra.
                mWebView.loadUrl(url);

                Log.e("weburl", url);

            }
            // An HTML string passed in the "content" extra is rendered directly. Since this load
            // is issued after any URL load above, the string is what the WebView finally shows
            // when both are present.
            content = getIntent().getExtras().getString("content");
            if (!TextUtils.isEmpty(content)) {
                mProgressBar.setVisibility(View.GONE);
                // The progress bar is hidden up front for inline HTML.
                mWebView.loadData(content, "text/html;charset=UTF-8", null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows an HTML5 video fullscreen by laying a black holder over the whole window. The web view
     * is made invisible, not removed, so its state is kept for hideCustomView.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // Only one fullscreen view is allowed; a second request is told right away that its
            // view was hidden.
            callback.onCustomViewHidden();
            return;
        } else {
            // The sensor helper is created lazily and enabled only for the fullscreen period;
            // hideCustomView and onDestroy disable it.
            if(mySensorHelper == null){
                mySensorHelper = new SensorHelper(this);
            }
            mySensorHelper.enable();
            //隐藏状态栏
            setStatusBarVisibility(false);
            //隐藏webview
            mWebView.setVisibility(View.INVISIBLE);
            //获得根视图
            FrameLayout decor = (FrameLayout) getWindow().getDecorView();
            //创建全屏的container
            fullscreenContainer = new FullscreenHolder(this);
            // The video view goes into the holder, and the holder is added straight to the decor
            // view so it covers the title bar as well as the web view.
            fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
            // Recording the view and callback marks fullscreen as active for the guards in both
            // methods.
            customView = view;
            customViewCallback = callback;
        }
    }


    /**
     * Reverses showCustomView. Returns early when no fullscreen view is active, so a stray hide
     * call does nothing.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        // 还原网页界面
        if(mySensorHelper == null){
            mySensorHelper = new SensorHelper(this);
        }
        // Disabling the sensor and forcing portrait below return the screen to its normal
        // orientation after the video.
        mySensorHelper.disable();
        setStatusBarVisibility(true);
        // Orientation is locked to portrait after fullscreen, whatever it was before.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //全屏获得根视图
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        //移除全屏容器
        decor.removeView(fullscreenContainer);
        // The fields are cleared before the callback is invoked, so a nested hide from the
        // callback sees no active view and returns early.
        fullscreenContainer = null;
        customView = null;
        // Tells the WebView the fullscreen view is gone.
        customViewCallback.onCustomViewHidden();
        //Show Web View
        mWebView.setVisibility(View.VISIBLE);
    }

    /**
     * 全屏容器界面
     */
    static class FullscreenHolder extends FrameLayout {
        /**
         * Black, full-screen container for video; its onTouchEvent returns true for every event,
         * so touches that reach it go no further to the views beneath.
         */
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        /**
         * Consumes every touch so nothing under the fullscreen video reacts.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    //显示或隐藏状态栏
    private void setStatusBarVisibility(boolean visibility) {
        // setFlags with FLAG_FULLSCREEN as the mask: passing 0 clears the flag and shows the
        // status bar, passing the flag sets it and hides the status bar.
        int flag = visibility ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Toggles the requested orientation: portrait requests landscape, and any other orientation
     * requests portrait.
     */
    private void fullScreen() {
        //Get Current Screen Orientation
        int ori = getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            //横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Share path used when the page has not confirmed its SDK. With an intent share URL it uses
     * the intent's share fields, with sharePic falling back to coverUrl; without one it shares the
     * current page URL under the title bar's title.
     */
    private void oldShare() {
        if (!TextUtils.isEmpty(shareUrl)) {
            // The thumbnail expression picks sharePic when non-empty, otherwise coverUrl.
            new ShareCardPopup(WebViewActivity.this).showAt(mWebView).shareContent(shareUrl, shareSubTitle, TextUtils.isEmpty(sharePic)?coverUrl:sharePic, shareTitle, "", "", new ShareCallback());
        } else {
            // Fallback share: the current page with a fixed "点击查看详情" summary.
            new ShareCardPopup(WebViewActivity.this).showAt(mWebView).shareContent(mWebView.getUrl(), "点击查看详情", coverUrl, title_bar.getTitle(), "", "", new ShareCallback());
        }
    }

    /**
     * Share result listener that reports back to the page: yml.shareSuccess on success and
     * yml.shareCancel on failure.
     */
    class ShareCallback implements ShareUtils.ShareResultListener {
        @Override
        public void onSuccess(SHARE_MEDIA platform) {
            mWebView.loadUrl("javascript:yml.shareSuccess()");
            // Tracking runs only for pages opened with themeyuwen "theme"; platforms outside the
            // four listed are tracked with an empty channel.
            if ("theme".equals(themeyuwen)) {
                String channel = "";
                if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                    channel = "微信";
                } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    channel = "朋友圈";

                } else if (platform.equals(SHARE_MEDIA.QQ)) {
                    channel = "QQ";
                } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                    channel = "QQ空间";
                }
                // Event label built from the book name passed in the extras; a missing name gives
                // the text "null" inside the label.
                ThemeEventTracker.trackHomeworkReportSharing("阅读" + bookName + "的以下文章", channel);
            }
        }

        @Override
        public void onFailure(SHARE_MEDIA platform) {
            // Failures and cancels both reach the page as yml.shareCancel.
            mWebView.loadUrl("javascript:yml.shareCancel()");
        }
    }

    /**
     * Thin wrapper around TeacherUtils.syncCookies, called once in processLogic with the raw URL
     * extra.
     */
    private void setCookie(Context context, String url) {
        TeacherUtils.syncCookies(context, url);
    }

    /**
     * Pausing and resuming the WebView with the activity pauses page timers and media while the
     * screen is in the background.
     */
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

    /**
     * Teardown order: the page is told it is closing while the WebView still works, then the
     * activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Calls the page's webViewWillDealloc with the same arguments setInfo received.
            mWebView.loadUrl("javascript:webViewWillDealloc(1,'" + AppVersionInfo.getVersion(this) + "')");
        }
        super.onDestroy();
        // Turns off the orientation sensor if fullscreen video was ever used.
        if(mySensorHelper != null){
            mySensorHelper.disable();
        }
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        // The WebView is detached from its parent on the line above before destroy, so no layout
        // still holds a destroyed view.
        mWebView.destroy();
        RxSchedulers.dispose(disposable);
        // Pairs with addActivity in onCreate.
        ActivityStack.getInstance().removeActivity(this);

    }




    /**
     * Bridge calls arrive off the UI thread, so the popup is posted to the WebView's thread. A
     * non-empty URL shares the page's values with ShareCallback reporting back; an empty URL falls
     * back to oldShare.
     */
    @JavascriptInterface
    public void share(final String shareUrl, final String shareSubTitle, final String shareSharePic, final String shareTitle, String source, String shareType) {
        // 前端掉用Share分享h5链接
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // The page supplies the thumbnail directly; no coverUrl fallback is used on this
                // branch.
                if (!TextUtils.isEmpty(shareUrl)) {
                    new ShareCardPopup(WebViewActivity.this).showAt(mWebView).shareContent(shareUrl, shareSubTitle, shareSharePic, shareTitle, "", "", new ShareCallback());
                } else {
                    oldShare();
                }
            }
        });
    }

    /**
     * Same as share but with its own result listener: success only records an analytics event by
     * channel, failure is ignored, and the page is not called back.
     */
    @JavascriptInterface
    public void shareRedBag(final String shareUrl, final String shareSubTitle, final String shareSharePic, final String shareTitle, String source, String shareType) {
        // 前端掉用Share分享h5链接
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(shareUrl)) {
                    new ShareCardPopup(WebViewActivity.this).showAt(mWebView).shareContent(shareUrl, shareSubTitle, shareSharePic, shareTitle, "", "", new ShareUtils.ShareResultListener() {
                        @Override
                        public void onSuccess(SHARE_MEDIA platform) {
                            // Maps the platform to a channel label; other platforms leave it
                            // empty.
                            String channel = "";
                            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                                channel = "微信";
                            } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                                channel = "朋友圈";
                            } else if (platform.equals(SHARE_MEDIA.QQ)) {
                                channel = "QQ";
                            } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                                channel = "QQ空间";
                            }
                            // Invite tracking runs for each successful share on this path.
                            AnalyticsTracker.trackUseAwardInviteFriends("使用小窍门-邀请好友", channel);
                        }

                        @Override
                        public void onFailure(SHARE_MEDIA platform) {

                        }
                    });
                } else {
                    oldShare();
                }
            }
        });
    }

    /**
     * Runs directly on the bridge thread without posting; the search screen's keywords come back
     * through onActivityResult to the page's getSearchKey.
     */
    @JavascriptInterface
    public void gotoSearchBook() {
        final Intent newIntent = new Intent(this, SearchBookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("forwardPath", "有偿出题");
        newIntent.putExtras(bundle);
        // SEARCH_ACTIVITY ties the result to the getSearchKey callback in onActivityResult.
        startActivityForResult(newIntent, SEARCH_ACTIVITY);
        AnalyticsTracker.trackSearchClick("有偿出题");
    }

    /**
     * Shares a fixed bundled image with no result listener.
     */
    @JavascriptInterface
    public void shareMakeActivityImage() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                final UMImage image = new UMImage(WebViewActivity.this, R.drawable.shareactivity);
                new ShareCardPopup(WebViewActivity.this).showAt(mWebView).shareMedia(image, "", "", null);
            }
        });

    }

    /**
     * 生成邀请图片
     *
     * @param days
     * @param money
     */
    @JavascriptInterface
    public void shareInviteImage(final String days, final String money) {
        // Builds an invite card off-screen and shares it as an image. The layout is inflated,
        // filled with the days text, money text and a QR code, measured and drawn into a bitmap,
        // then handed to the share popup.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // Inflated with no parent, so the view is never attached; it must be measured and
                // laid out by hand below before it can be drawn.
                View view = View.inflate(WebViewActivity.this, R.layout.view_invite_new_teacher, null);
                TextView tvDays = (TextView) view.findViewById(R.id.tv_days);
                TextView tvMoney = (TextView) view.findViewById(R.id.tv_money);
                ImageView ivQr = (ImageView) view.findViewById(R.id.iv_qrcode);
                if (!TextUtils.isEmpty(days)) {
                    SpannableStringBuilder style = null;
                    String dayText = days;
                    // Strips a trailing unit so only the number is parsed, e.g. "90天" becomes "90"
                    // and "3个月" becomes "3".
                    if (dayText.endsWith("天")) {
                        dayText = dayText.replace("天", "");
                    }
                    if (dayText.endsWith("个月")) {
                        dayText = dayText.replace("个月", "");
                    }
                    // Values of 60 or more use the invite_content template with the number
                    // highlighted; smaller values use the fixed invite_content_2 text instead,
                    // e.g. "90" gives the first branch and "30" the second.
                    if (Integer.parseInt(dayText) >= 60) {
                        String content = getString(R.string.invite_content, dayText);
                        style = new SpannableStringBuilder(content);
                        int index = content.indexOf(dayText);
                        if (index != -1) {
                            // Highlights the first occurrence of the number in the formatted text;
                            // indexOf returns -1 when the template does not contain it, and then
                            // no span is set.
                            style.setSpan(new ForegroundColorSpan(0xfffd7421), index, index + dayText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        String content = getString(R.string.invite_content_2);
                        style = new SpannableStringBuilder(content);
                        // In the fixed text, the first character '2' is highlighted, one character
                        // long.
                        int index = content.indexOf("2");
                        if (index != -1) {
                            style.setSpan(new ForegroundColorSpan(0xfffd7421), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    tvDays.setText(style);
                }
                if (!TextUtils.isEmpty(money)) {
                    tvMoney.setText(getString(R.string.invite_money_desc, money));
                }
                try {
                    // The QR code encodes the teacher host, "/nwebapp/InvitationH5/" and the
                    // current user's id, at 91dp, with the launcher icon added as a logo. An
                    // encoding failure is printed and the card is drawn without a code.
                    Bitmap bitmap = com.uuzuche.lib_zxing.encode.QrCodeUtils.addLogo(com.uuzuche.lib_zxing.encode.QrCodeUtils
                            .createQRCode(TeacherUtils.getTeacherHost() + "/nwebapp/InvitationH5/" + App.getInstance().getUserInfo().getId(), DensityUtils.dp2px(WebViewActivity.this, 91))
                            , BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    ivQr.setImageBitmap(bitmap);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                // UNSPECIFIED specs let the card take its natural size; layout then sizes it to
                // that measurement so getWidth and getHeight are non-zero for the bitmap.
                view.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, view.getMeasuredWidth(), view
                        .getMeasuredHeight());
                // An ARGB_8888 bitmap exactly the card's measured size receives the drawing.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view
                        .getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
                UMImage image = new UMImage(WebViewActivity.this, bitmap);
                // Shared with the listener singleton from ShareResultListener.getInstance.
                new ShareCardPopup(WebViewActivity.this).showAt(mWebView).shareMedia(image, "", "", ShareResultListener.getInstance());

            }
        });
    }

    /**
     * Shares a web-host guide link carrying the teacher's name as a query parameter, with no
     * result listener.
     */
    @JavascriptInterface
    public void shareNewTeacher() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                String teacherName = App.getInstance().getUserInfo().getName();
                // The name is appended to the URL as it stands, with no encoding applied here.
                new ShareCardPopup(WebViewActivity.this).showAt(mWebView).shareContent(TeacherUtils.getWebHost() + "/share/guideact?teacherName=" + teacherName, getString(R.string.activity_share_summary), coverUrl, teacherName + "向你推荐了星河书苑老师端", "", "", null);
            }
        });
    }

    /**
     * Shares a fixed letter-to-students link built the same way as shareNewTeacher.
     */
    @JavascriptInterface
    public void shareStudent() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                String teacherName = App.getInstance().getUserInfo().getName();
                new ShareCardPopup(WebViewActivity.this).showAt(mWebView).shareContent(TeacherUtils.getWebHost() + "/share/letterToStudent?teacherName=" + teacherName, "我们以后会使用星河书苑布置线上任务,大家快下载吧", coverUrl, "同学们请下载星河书苑", "", "", null);
            }
        });
    }

    /**
     * Opens the multi-image selector for up to count images; results return under REQUEST_IMAGE
     * and go to yml.uploadImageSuccess after upload. The source argument is not used.
     */
    @JavascriptInterface
    public void uploadImages(String count, String source) {
        // 书籍跟多图上传
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // Empty or non-positive counts open nothing, e.g. "0" is ignored.
                if (!TextUtils.isEmpty(count) && Integer.parseInt(count) > 0) {
                    me.nereo.multi_image_selector.MultiImageSelector.create(WebViewActivity.this).multi().count(Integer.parseInt(count)).origin(imgPaths).start(WebViewActivity.this, REQUEST_IMAGE);
                }
            }
        });
    }

    /**
     * Handshake from the page: sets jsSdkOk, which switches every share button to the
     * yml.getShareInfo path, and answers through yml.config.
     */
    @JavascriptInterface
    public void config() {
        // 前端调用确保js sdk可以正常使用
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // Set on the UI thread together with the reply, in the same posted task.
                jsSdkOk = true;
                // return str form : {"deviceId":AppVersionInfo的getDeviceId的值,"version":AppVersionInfo的getVersion的值,"deviceType":"android","type":"yuwenTeacher"}
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("deviceId", AppVersionInfo.getDeviceId(WebViewActivity.this));
                paramMap.put("version", AppVersionInfo.getVersion(WebViewActivity.this));
                paramMap.put("deviceType", "android");
                paramMap.put("type", "yuwenTeacher");
                // The JSON map is placed inside single quotes, so the page receives it as a
                // string, not an object.
                mWebView.loadUrl("javascript:yml.config('" + JsonUtil.toJson(paramMap) + "')");
            }
        });
    }

    /**
     * Each navigation bridge below posts a plain startActivity to the UI thread; none of them
     * passes a result back to the page.
     */
    @JavascriptInterface
    public void arrangeTask() {
        // 布置任务
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                Intent newHomeWork = new Intent(WebViewActivity.this, ChooseHwContentActivity.class);
                startActivity(newHomeWork);
            }
        });
    }

    /**
     * Opens the main screen without clearing this one from the back stack.
     */
    @JavascriptInterface
    public void homePage() {
        // 导航至主界面
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(WebViewActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens the book-tickets screen.
     */
    @JavascriptInterface
    public void lookOverBooks() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                Intent newIntent = new Intent(WebViewActivity.this, MyBookTicketsActivity.class);
                startActivity(newIntent);
            }
        });
    }

    /**
     * Opens certification for a result; onActivityResult passes an OK result on to this activity's
     * caller and closes this page either way.
     */
    @JavascriptInterface
    public void getTeacherApprove() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("forwardPath", "有偿出题");
                final Intent certificationIntent = new Intent(WebViewActivity.this, TeacherCertificationActivity.class);
                certificationIntent.putExtras(bundle);
                startActivityForResult(certificationIntent, TeacherCertification_ACTIVITY);
            }
        });
    }

    /**
     * Closes this page when the page asks; finish is posted so it runs on the UI thread.
     */
    @JavascriptInterface
    public void popBackStack() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * Runs directly on the bridge thread; only the page name is recorded.
     */
    @JavascriptInterface
    public void reportEvent(final String pageName) {
        // 前端调用打点不带参数
        EventLogger.recordEvent(pageName);
    }

    /**
     * Opens the wallet screen.
     */
    @JavascriptInterface
    public void getTeacherPay() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                Intent newIntent = new Intent(WebViewActivity.this, WalletActivity.class);
                startActivity(newIntent);
            }
        });
    }

    /**
     * Forwards the question id as the "questionId" extra.
     */
    @JavascriptInterface
    public void gotoRewardActivity(String questionId) {
        final String que = questionId;
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("questionId", que);
                Intent intent = new Intent(WebViewActivity.this, DaylyRewardActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    /**
     * Forwards the page-supplied path as the class screen's "forwardPath" extra.
     */
    @JavascriptInterface
    public void gotoClassActivity(String path) {
        final String forwardPath = path;
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("forwardPath", forwardPath);
                Intent intent = new Intent(WebViewActivity.this, ClassActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    /**
     * Passes class id and name through as extras.
     */
    @JavascriptInterface
    public void gotoClassStudentListActivity(String classid, String classname) {
        final String classId = classid;
        final String className = classname;
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("classId", classId);
                bundle.putString("className", className);
                Intent intent = new Intent(WebViewActivity.this, ClassStudentListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


    }

    /**
     * The + "" turns a null id into the string "null" instead of storing a null extra.
     */
    @JavascriptInterface
    public void gotoMakeQuestion(String bookId) {
        final String id = bookId;
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("bookId", id + "");
                bundle.putString("forwardPath", "出题主页");
                final Intent newIntent = new Intent(WebViewActivity.this, MakeBookDetailActivity.class);
                newIntent.putExtras(bundle);
                startActivity(newIntent);

            }
        });
    }

    /**
     * Opens the feedback screen.
     */
    @JavascriptInterface
    public void gotoFeedBack() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                final Intent newIntent = new Intent(WebViewActivity.this, MakeFeedBackActivity.class);
                startActivity(newIntent);

            }
        });

    }

    /**
     * Launches the messaging app's launcher activity by its package and class name; when
     * startActivity throws, a not-installed toast is shown instead.
     */
    @JavascriptInterface
    public void openWechat() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // NEW_TASK starts it in its own task, apart from this app's stack.
                try {
                    Intent intent = new Intent();
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(WebViewActivity.this, "您还未安装微信！", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * Opens another instance of this activity with only a URL, so it gets default settings: no
     * share button, default theme and a visible title bar.
     */
    @JavascriptInterface
    public void gotoNewWebview(String url) {
        final String mUrl = url;
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                // Only the "url" key is set; processLogic still adds the cache-busting parameter
                // and scheme.
                bundle.putString("url", mUrl);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    /**
     * Returns the cached value from SubjectCache synchronously to the page.
     */
    @JavascriptInterface
    public String getLessonPreGradeId() {
        return new SubjectCache().load();
    }

    /**
     * Returns the forwardPath extra read in getBundleData, or null if none was passed.
     */
    @JavascriptInterface
    public String getForwardPathOfWebView() {

        return mForwardPath;
    }

    /**
     * 显示/隐藏导航栏
     *
     * @param hide
     */
    @JavascriptInterface
    public void resetNavigationBar(String hide) {
        // "1" hides the title bar; any other value, including null, shows it.
        final String hideFlag = hide;
        title_bar.post(new Runnable() {
            @Override
            public void run() {
                if ("1".equals(hideFlag)) {
                    title_bar.setVisibility(View.GONE);
                } else {
                    title_bar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Back steps through web history first; the activity closes only when the WebView has nothing
     * to go back to.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The base64 image is decoded on the calling bridge thread; only the popup work is posted to
     * the UI thread.
     */
    @JavascriptInterface
    public void showCodePopup(String base64) {
        String code = base64;
        // Decodes the page's base64 string into the bitmap shown in the share popup.
        final Bitmap bitmap = CommonUtils.decodeBase64Bitmap(code);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                SharePopupWindow popupWindow = new SharePopupWindow(WebViewActivity.this);
                popupWindow.setBitmap(bitmap);
                popupWindow.share((ShareUtils.ShareResultListener) null);
                popupWindow.show(mWebView);
            }
        });
    }

    /**
     * Decodes the base64 image through an Observable scheduled by RxSchedulers.flowableIoMain,
     * shows the shared loading dialog while it runs, then opens a share popup with the bitmap.
     */
    @JavascriptInterface
    public void shareImg(String base64) {
        final String bitmapCode = base64;
        // Emits a single bitmap and never calls onComplete.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap = CommonUtils.decodeBase64Bitmap(bitmapCode);
                emitter.onNext(bitmap);
            }
        }).compose(RxSchedulers.flowableIoMain()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {
                // onSubscribe may run on the bridge thread, so showing the dialog is posted to the
                // UI thread.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (riceCakeLoading == null) {
                            riceCakeLoading = new LoadingDialog(WebViewActivity.this);
                        }
                        riceCakeLoading.show();
                    }
                });
            }

            @Override
            public void onNext(Bitmap bitmap) {
                onBitmapReady(bitmap);
            }

            // The dialog is dismissed only while showing and while the activity is not finishing.
            public void onBitmapReady(Bitmap bitmap) {
                if (riceCakeLoading != null && riceCakeLoading.isShowing() && !isFinishing()) {
                    riceCakeLoading.dismiss();
                }
                UMImage image = new UMImage(WebViewActivity.this, bitmap);
                ShareCardPopup popup = new ShareCardPopup(WebViewActivity.this);
                popup.shareMedia(image, "", "", null);
                popup.showAt(mWebView);
            }

            // Errors dismiss the dialog the same way and show the exception message as a toast.
            @Override
            public void onError(Throwable e) {
                if (riceCakeLoading != null && riceCakeLoading.isShowing() && !isFinishing()) {
                    riceCakeLoading.dismiss();
                }
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Opens the class-success screen with the class data and a fixed title and forward path;
     * posted through the title bar rather than the WebView.
     */
    @JavascriptInterface
    public void gotoNotifcationView(final String className, final String classId) {
        title_bar.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(WebViewActivity.this, CreateClassSuccessActivity.class);
                intent.putExtra("className", className);
                intent.putExtra("classId", classId);
                intent.putExtra("title", getString(R.string.notificationstudent));
                intent.putExtra("forwardPath", "h5报告页人数过少");
                startActivity(intent);

            }
        });
    }

    /**
     * Both red-envelope bridges start a network request directly from the bridge thread; the
     * results arrive through RxSchedulers.flowableIoMain.
     */
    @JavascriptInterface
    public void refreshRedBagByType(String type) {
        popRedenvelope(type);
    }

    /**
     * Fetches one envelope by id and shows it; see getRedenvelope.
     */
    @JavascriptInterface
    public void refreshRedBagById(String envelopeId) {
        //红包id
        getRedenvelope(envelopeId);
    }

    /**
     * "0" applies the light title-bar style and sets isTitleWhite; any other value restores the
     * dark style and clears it.
     */
    @JavascriptInterface
    public void resetNavigationBarColor(String type) {
        final String theme = type;
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // Same styling as the WHITETHEME branch in processLogic.
                if ("0".equals(theme)) {
                    title_bar.getLeftImage().setImageResource(R.drawable.icon_left_black);
                    title_bar.getTitleTV().setTextColor(getResources().getColor(R.color.C222222));
                    title_bar.getTitleBgView().setBackgroundResource(R.color.white);
                    shadowView.setVisibility(View.VISIBLE);
                    isTitleWhite = true;
                } else {
                    // The back arrow comes from the shared library's resources; the shadow view
                    // keeps whatever visibility it had.
                    title_bar.getLeftImage().setImageResource(com.elrira.library.R.drawable.back);
                    title_bar.getTitleTV().setTextColor(getResources().getColor(R.color.white));
                    title_bar.getTitleBgView().setBackgroundResource(R.drawable.shape_tool_gradient);
                    isTitleWhite = false;

                }
            }
        });
    }

    //分享按钮展示或者隐藏 type 为1展示，其他隐藏
    @JavascriptInterface
    public void resetShareButtonVisible(String type) {
        // "1" sets the share icon to match the current title-bar style and installs the share
        // click handler; any other value hides the button.
        final String visibleFlag = type;
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if ("1".equals(visibleFlag)) {
                    // isTitleWhite picks the dark icon for a light bar and the light icon for a
                    // dark bar.
                    if (isTitleWhite){
                        title_bar.getRightImage().setImageResource(R.drawable.icon_share_black);
                    }else{
                        title_bar.getRightImage().setImageResource(R.drawable.share_icon);
                    }
                    title_bar.getRightImage().setOnClickListener(new LOnClickListener() {
                        @Override
                        public void onViewClicked(View v) {
                            if (jsSdkOk) {
                                mWebView.loadUrl("javascript:yml.getShareInfo()");
                            } else {
                                oldShare();
                            }
                        }

                        @Override
                        protected String getClickDescription(View v) {
                            return "";
                        }
                    });
                } else {
                    // Hidden with GONE; the "1" branch above sets no visibility.
                    title_bar.getRightImage().setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Saves the camera target so a recreated activity can still read the photo path in
     * onActivityResult.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("cameraFile", cameraFile);
    }

    /**
     * Restores the file saved in onSaveInstanceState; it is null when no camera request was made.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraFile = (File) savedInstanceState.getSerializable("cameraFile");
    }

    /**
     * Dispatches on the request code. Image results upload and then call the page back, search
     * results pass keywords to the page, certification results close this page, and unknown codes
     * go to the share SDK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Paths chosen in the multi-image selector; an empty or missing list is reported
                // to the page as a failure with code 100.
                List<String> imgPathList = data.getStringArrayListExtra("select_result");
                if (ListUtils.isEmpty(imgPathList)) {
                    // Each failure in the image branches calls yml.chooseImageCancel with the same
                    // code-100 payload, so the page cannot tell an empty pick from a cancel.
                    loadJavaScript("yml.chooseImageCancel", WebH5CallBackEntity.getCallBackEntityJson(100, "上传失败"));
                } else {
                    uploadImgToServer(imgPathList, "yml.uploadImageSuccess");
                }

            } else {
                loadJavaScript("yml.chooseImageCancel", WebH5CallBackEntity.getCallBackEntityJson(100, "上传失败"));
            }
        } else if (requestCode == ALBUM_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                List<String> imgPathList = data.getStringArrayListExtra("select_result");
                if (ListUtils.isEmpty(imgPathList)) {
                    loadJavaScript("yml.chooseImageCancel", WebH5CallBackEntity.getCallBackEntityJson(100, "上传失败"));
                } else {
                    // Album picks answer through yml.chooseImageSuccess, while uploadImages picks
                    // above use yml.uploadImageSuccess.
                    uploadImgToServer(imgPathList, "yml.chooseImageSuccess");
                }
            } else {
                loadJavaScript("yml.chooseImageCancel", WebH5CallBackEntity.getCallBackEntityJson(100, "上传失败"));
            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Path of the file the camera app was told to write; it is set by
                // requestChooseImage and survives recreation through the saved instance state.
                String filePath = cameraFile.getPath();
                // A zero-length file counts as a failure, covering an OK result that wrote
                // nothing.
                if (filePath!= null && !TextUtils.isEmpty(filePath) && new File(filePath).length() > 0) {
                    List<String> paths = new ArrayList<>();
                    paths.add(filePath);
                    uploadImgToServer(paths, "yml.chooseImageSuccess");
                } else {
                    loadJavaScript("yml.chooseImageCancel", WebH5CallBackEntity.getCallBackEntityJson(100, "上传失败"));
                }
            } else {
                loadJavaScript("yml.chooseImageCancel", WebH5CallBackEntity.getCallBackEntityJson(100, "上传失败"));
            }
        } else if (requestCode == SEARCH_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String keywords = bundle.getString("keywords");
                    if (mWebView != null) {
                        // Keywords are placed inside single quotes in the script, so the page's
                        // getSearchKey receives them as a string.
                        mWebView.loadUrl("javascript:getSearchKey('" + keywords + "')");
                    }
                }
            }
        } else if (requestCode == TeacherCertification_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                // An OK result is passed on to this activity's caller before finishing; any result
                // finishes this page.
                setResult(RESULT_OK);
            }
            finish();
        } else {
            // Remaining codes are results from share platforms, which the share SDK needs in order
            // to deliver its callbacks.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * 上传图片
     *
     * @param pathList
     */
    private void uploadImgToServer(List<String> pathList, final String source) {
        // Uploads each path and calls the page once with all results. flatMap runs the uploads
        // concurrently, so responseList is in completion order, not path order. Callers pass a
        // non-empty list.
        final List<Object> responseList = new ArrayList<>();
        if (riceCakeLoading == null) {
            riceCakeLoading = new LoadingDialog(this);
        }
        riceCakeLoading.show();
        riceCakeLoading.setMessage("上传图片中，请稍候...");
        // Each path becomes its own Observable that compresses and uploads one image and emits a
        // single result.
        Observable.fromIterable(pathList).flatMap(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                return upload((String) o);
            }

            public ObservableSource<AttachmentResult> upload(final String path) throws Exception {
                return Observable.create(new ObservableOnSubscribe<AttachmentResult>() {
                    @Override
                    public void subscribe(ObservableEmitter<AttachmentResult> emitter) throws Exception {
                        Attachment attachment = new Attachment();
                        // The image is compressed first and the compressed file's path is what
                        // gets uploaded.
                        attachment.setUrl(ImageCompressUtils.saveCompressedImage(WebViewActivity.this, path, 200));
                        attachment.setDisplayName(".jpg");
                        // Blocking upload to the API base plus "/attachment/add", run on the
                        // scheduler from RxSchedulers.flowableIoMain.
                        AttachmentResult result = HttpTransfer.uploadAttachment(TeacherUtils.getApiBase() + "/attachment/add", AttachmentResult.class, attachment);
                        emitter.onNext(result);
                    }
                });
            }
        }).compose(RxSchedulers.flowableIoMain()).subscribe(new Observer<AttachmentResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AttachmentResult result) {
                handleResult(result);
            }

            // Completion is detected by count: when responses equal paths, e.g. three results for
            // three paths, the dialog closes and the page gets the JSON array.
            public void handleResult(AttachmentResult response) {
                responseList.add(response);
                // Since each inner Observable emits exactly one result, the count reaches the list
                // size only after every upload has answered.
                if (responseList.size() == pathList.size()) {
                    riceCakeLoading.dismiss();
                    DialogUtils.showToast(App.getInstance(), "上传成功");
                    loadJavaScript(source, JsonUtil.toJson(responseList));
                }
            }

            // An error from any single upload ends the stream, and the page gets the code-100
            // cancel payload instead of partial results.
            @Override
            public void onError(Throwable e) {
                riceCakeLoading.dismiss();
                loadJavaScript("yml.chooseImageCancel", WebH5CallBackEntity.getCallBackEntityJson(100, "上传失败"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    // 设置标题
    @JavascriptInterface
    public void setTeacherTitle(String title) {
        // Empty titles are ignored, leaving the current title.
        if (!TextUtils.isEmpty(title)) {
            final String newTitle = title;
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    title_bar.setTitle(newTitle);
                }
            });
        }
    }

    /**
     * Fetches the current red envelope. With data, a RedBagDialog is shown; with no data or an
     * error, getRedenvelopeShow runs instead.
     */
    public void popRedenvelope(final String type) {
        TeacherDataSource.getInstance().getRedenvelopes().compose(RxSchedulers.flowableIoMain()).subscribe(new BaseObserver<RedenvelopeResults>(null) {
            @Override
            public void onSuccess(RedenvelopeResults response) {
                RedenvelopeEntity redenvelopeEntity = response.getData();
                if (redenvelopeEntity != null) {
                    RedBagDialog.Builder builder = new RedBagDialog.Builder(WebViewActivity.this);
                    // The details and close buttons both dismiss the dialog; what they then tell
                    // the page depends on type.
                    builder.setMessage(redenvelopeEntity.getMsg()).setEnvelopeId(redenvelopeEntity.getId()).setDetailOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            redBagDialog.dismiss();
                            // Type "1" calls the page's inletClick; any other type calls
                            // reloadRedBagStatus(1).
                            if ("1".equals(type)) {
                                mWebView.loadUrl("javascript:inletClick()");
                            } else {
                                mWebView.loadUrl("javascript:reloadRedBagStatus(1)");
                            }
                        }
                    }).setCloseOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing with type "1" only dismisses; other types also ask the page
                            // to reload the envelope status.
                            if ("1".equals(type)) {
                                redBagDialog.dismiss();
                            } else {
                                redBagDialog.dismiss();
                                mWebView.loadUrl("javascript:reloadRedBagStatus(1)");
                            }

                        }
                    });
                    // Assigned before show, so the listeners above find the dialog when clicked.
                    redBagDialog = builder.build();
                    redBagDialog.show();
                } else {
                    // Falls back to the first-use prompt when there is no envelope to show.
                    getRedenvelopeShow();
                }
            }

            @Override
            public void onError(Throwable t) {
                // Errors take the same fallback as an empty response.
                getRedenvelopeShow();
            }
        });
    }

    /**
     * Fetches a specific envelope. Both buttons dismiss and call reloadRedBagStatus(1); a response
     * without data shows nothing.
     */
    public void getRedenvelope(final String envelopeId) {
        TeacherDataSource.getInstance().getRedenvelopeDetail(envelopeId).compose(RxSchedulers.flowableIoMain()).subscribe(new BaseObserver<RedenvelopeDetailResults>(null) {
            @Override
            public void onSuccess(RedenvelopeDetailResults response) {
                RedenvelopeDetailEntity redenvelopeDetailEntity = response.getData();
                // The + "" turns a null message into the text "null".
                if (redenvelopeDetailEntity != null) {
                    RedBagDialog.Builder builder = new RedBagDialog.Builder(WebViewActivity.this);
                    builder.setMessage(redenvelopeDetailEntity.getMsg() + "").setEnvelopeId(redenvelopeDetailEntity.getId()).setDetailOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            redBagDialog.dismiss();
                            mWebView.loadUrl("javascript:reloadRedBagStatus(1)");
                        }
                    }).setCloseOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            redBagDialog.dismiss();
                            mWebView.loadUrl("javascript:reloadRedBagStatus(1)");
                        }
                    });
                    redBagDialog = builder.build();
                    redBagDialog.show();
                }
            }
        });
    }

    /**
     * Shows the first-use prompt built from the response's two messages and the question count;
     * nothing is shown when the data is absent.
     */
    private void getRedenvelopeShow() {
        TeacherDataSource.getInstance().getRedenvelopeShow().compose(RxSchedulers.flowableIoMain()).subscribe(new BaseObserver<RedenvelopeShowResults>(null) {
            @Override
            public void onSuccess(RedenvelopeShowResults response) {
                RedenvelopeShowEntity redenvelopeEntity = response.getData();
                if (redenvelopeEntity != null) {
                    QuestionFirstUsedDialog questionFirstUsedDialog = new QuestionFirstUsedDialog(WebViewActivity.this, mWebView, redenvelopeEntity.getMsg2(), redenvelopeEntity.getMsg1(), redenvelopeEntity.getQuestionCount() + "");
                    questionFirstUsedDialog.show();
                }
            }

        });
    }

    // 前端掉用让客户端显示分享按钮
    @JavascriptInterface
    public void showShareButton() {
        // Unlike resetShareButtonVisible, this always uses the light share icon and also makes the
        // button visible.
        if (title_bar != null) {
            title_bar.post(new Runnable() {
                @Override
                public void run() {
                    title_bar.getRightImage().setImageResource(R.drawable.share_icon);
                    title_bar.getRightImage().setVisibility(View.VISIBLE);
                    title_bar.getRightImage().setOnClickListener(new LOnClickListener() {
                        @Override
                        public void onViewClicked(View v) {
                            if (jsSdkOk) {
                                mWebView.loadUrl("javascript:yml.getShareInfo()");
                            } else {
                                oldShare();
                            }
                        }

                        @Override
                        protected String getClickDescription(View v) {
                            return "";
                        }
                    });
                }
            });

        }
    }
    // 前端拨打电话
    @JavascriptInterface
    public void callPhone(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, and this runs straight from the bridge thread.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    // 保存bitmap至相册中
    @JavascriptInterface
    public void saveBitmapToAlbum(String base64) {
        // Decoding and saving run on the calling bridge thread; only the toast is posted.
        TeacherUtils.saveImageToGallery(this,CommonUtils.decodeBase64Bitmap(base64));
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showToast(App.getInstance(), "保存成功");
            }
        });
        // Closes any loading dialog the page opened with showLoading before saving.
        dissLoading();
    }

    // 展示loading
    @JavascriptInterface
    public void showLoading() {
        // Pairs with dissLoading; the isShowing check keeps a repeated call from showing the
        // dialog twice.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (riceCakeLoading == null) {
                    riceCakeLoading = new LoadingDialog(WebViewActivity.this);
                }
                if (!riceCakeLoading.isShowing()) {
                    riceCakeLoading.show();
                }
            }
        });
    }

    // 关闭loading
    @JavascriptInterface
    public void dissLoading() {
        // Dismisses only while the dialog is showing and the activity is not finishing.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (riceCakeLoading != null && riceCakeLoading.isShowing() && !isFinishing()) {
                    riceCakeLoading.dismiss();
                }
            }
        });
    }

    /**
     * Shares a web link straight to one platform without the popup. Only "QQ" and "WEIXIN" are
     * handled; any other platform value does nothing. If the target app is not installed, a toast
     * says so.
     */
    @JavascriptInterface
    public void doShareDirectly(String platform, final String url, String title, String thumb
            , String description, final String successMsg, final String failMsg) {
        // 分享微信和qq
        UMWeb media = new UMWeb(url);
        // Thumbnail choice: a null or empty thumb uses the launcher icon; any other string is
        // loaded as an image address.
        UMImage _thump = (thumb instanceof String) ? TextUtils.isEmpty(thumb) ? new UMImage(this, R.mipmap.ic_launcher) : new UMImage(this, thumb) : new UMImage(this, R.mipmap.ic_launcher);
        media.setDescription(description);
        media.setThumb(_thump);
        media.setTitle(title);
        // Success and error toasts use the page's messages when non-empty, otherwise default
        // texts; start and cancel are silent.
        UMShareListener listener = new UMShareListener() {
            //分享开始的回调
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                DialogUtils.showToast(App.getInstance(), TextUtils.isEmpty(successMsg) ? "分享成功" : successMsg);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                DialogUtils.showToast(App.getInstance(), TextUtils.isEmpty(failMsg) ? "分享失败" : failMsg);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };
        // Installation is checked through the share SDK before sharing, and the missing-app toast
        // is posted to the UI thread.
        switch (platform) {
            case "QQ":
                if (UMShareAPI.get(App.getInstance()).isInstall(this, SHARE_MEDIA.QQ)) {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(media)
                            .setCallback(listener)
                            .share();
                } else {
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtils.showToast(App.getInstance(), "未安装QQ");
                        }
                    });
                }
                break;
            case "WEIXIN":
                if (UMShareAPI.get(App.getInstance()).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(media)
                            .setCallback(listener)
                            .share();
                } else {
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtils.showToast(App.getInstance(), "未安装微信");
                        }
                    });
                }
                break;
        }
    }

    // 匹配 chooseImage 接口
    @JavascriptInterface
    public void chooseImage(int count, final String source, String width, String height) {
        // Stored so the request can be replayed from onPermissionsGranted after the prompt.
        sourceType =source;
        this.count=count;
        // With every permission held, "camera" and "album" go straight to requestChooseImage; any
        // other source is ignored.
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (source.equals("camera")) {
                requestChooseImage(source, count);
            }  else if (source.equals("album")) {
                requestChooseImage(source, count);
            }

        } else {
            // Prompts for every permission in perms with a rationale; the outcome arrives through
            // onRequestPermissionsResult and the two callbacks below.
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, CAMERA_PERMISSION_CODE, perms)
                    .setRationale(R.string.permissionContent)
                    .setPositiveButtonText(R.string.confirm)
                    .setNegativeButtonText(R.string.cancel)
                    .build());
        }
    }

    /**
     * Replays the stored request only when all three permissions came back granted and a source
     * was recorded; a partial grant does nothing here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        if(perms.length==list.size()&&!TextUtils.isEmpty(sourceType)){
            requestChooseImage(sourceType, count);
        }
    }

    /**
     * A refusal for this request code reaches the page as yml.chooseImageCancel with code 101.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // 授权未通过
        if (CAMERA_PERMISSION_CODE == requestCode) {
            loadJavaScript("yml.chooseImageCancel", WebH5CallBackEntity.getCallBackEntityJson(101, "授权未通过"));
        }
    }

    /**
     * Forwards the raw permission result to EasyPermissions, which calls back onPermissionsGranted
     * or onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }



    /**
     * Opens the camera or the album picker for a result; onActivityResult handles
     * CAMERA_REQUEST_CODE and ALBUM_REQUEST_CODE.
     */
    private void requestChooseImage(String source, int count) {
        if (source.equals("camera")) {
            // A new file named by the current millisecond in the image directory, kept in
            // cameraFile for the result handler.
            cameraFile = new File(StorageUtils2.getImageDir(), System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes the full-size photo to this file rather than returning a
            // thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } else if (source.equals("album")) {
            Intent intent = new Intent(WebViewActivity.this, MultiImageSelectorActivity.class);
            // The picker receives the page's count as its maximum, mode 1, and no camera tile.
            intent.putExtra("max_select_count", count);
            intent.putExtra("select_count_mode", 1);
            intent.putExtra("show_camera", false);
            startActivityForResult(intent, ALBUM_REQUEST_CODE);
        }
    }

    /**
     * java调用js
     *
     * @param javascriptMethod
     * @param jsonResultStr
     */
    private void loadJavaScript(String javascriptMethod, String jsonResultStr) {
        // Wraps the arguments as a function call, e.g. ("yml.chooseImageCancel", "{...}") becomes
        // "javascript:yml.chooseImageCancel({...})"; the JSON is inserted unquoted, so the page
        // receives an object.
        String json = "javascript:" + javascriptMethod + "(" + jsonResultStr + ")";
        mWebView.loadUrl(json);
    }
}
