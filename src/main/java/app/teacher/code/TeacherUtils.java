/*
 * Static helpers for the teacher app. They keep the WebView cookie in step with the stored login
 * token, pick API, web and courseware hosts by build type, and build key-sorted query strings
 * stamped with a timestamp, app version and OS type for signed requests. They also route in-app
 * navigation either to a web page or through ARouter, derive a device identifier from a chain of
 * fallbacks, and handle small formatting, screenshot, gallery and star-rating tasks. The login
 * token in SharedPrefs is the main shared state: syncCookies, buildCookieString,
 * buildSignedHeaders and sendSignedRequest read it, and clearLoginData blanks it. The only static
 * fields are the OkHttpClient and the pending media scanner.
 */
package app.teacher.code;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.modules.banner.WebViewActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.DateUtils;
import com.common.code.utils.ImageFileUtils;
import com.elrira.library.network.UrlConfig;
import com.elrira.library.base.BaseApplication;
import com.elrira.library.util.AppVersionInfo;
import com.elrira.library.utils.SignUtils;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TeacherUtils {

    /**
     * Callbacks for sendSignedRequest, which calls onStart first and then, on the same thread,
     * onFailure for a non-success HTTP status, onException for an I/O error, or onData with the
     * response body stream.
     */
    public interface DownloadCallback {
        boolean onStart();

        boolean onFailure();

        boolean onException();

        void onData(InputStream is);
    }


    /**
     * Shared client field; sendSignedRequest replaces it with a newly built default client on each
     * call before executing its request.
     */
    private static OkHttpClient httpClient = new OkHttpClient();

    /**
     * 同步cookies
     *
     * @param webUrl 当前的web url
     */
    public static void syncCookies(Context context, String webUrl) {
        // Ensures the legacy sync manager exists, since the pre-Lollipop branch below calls
        // CookieSyncManager.getInstance().sync().
        CookieSyncManager.createInstance(context.getApplicationContext());
//  获取CookieManager实例
        CookieManager cookieManager = CookieManager.getInstance();
//设置CookieManager一直可用
        cookieManager.setAcceptCookie(true);
//  Cookie为空时直接设置；Cookie中不含当前token时先清除再重新设置
        if (cookieManager.getCookie(webUrl) == null) {
            cookieManager.setCookie(webUrl, buildCookieString().toString());
        } else if (!cookieManager.getCookie(webUrl).contains(SharedPrefs.getString("token", ""))) {
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            cookieManager.setCookie(webUrl, buildCookieString().toString());
        }
        /* 关键：实现同步 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, flush writes cookies to persistent storage; older devices rely
            // on the sync manager created at the top of the method.
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * 拼接cookie字符串：token、domain、path
     *
     * @return
     */
    private static StringBuilder buildCookieString() {
        // Produces one cookie string of the form token=<t>;domain=<d>;path=/, with the domain
        // picked by App.isDebug(), so the cookie covers every path on the debug or release host.
        StringBuilder sbCookie = new StringBuilder();
        //拼接token 定值！！！
        sbCookie.append(String.format("token=%s", SharedPrefs.getString("token", "")));
        //拼接domain
        if (App.isDebug()) {
            sbCookie.append(String.format(";domain=%s", "main.example"));
        } else {
            sbCookie.append(String.format(";domain=%s", "reading.example"));
        }
        //拼接path 定值！！！
        sbCookie.append(String.format(";path=%s", "/"));
        return sbCookie;
    }

    /**
     * Builds 60 entries in ascending order with ids "1" to "60" and names like "1班"; for example,
     * index 0 holds id "1" and name "1班".
     */
    public static List<EnumEntity> buildClassList() {
        List<EnumEntity> classList = new ArrayList<>();
        for (int i = 1; i <= 60; ++i) {
            EnumEntity entity = new EnumEntity();
            entity.setName(i + "班");
            entity.setId(i + "");
            classList.add(entity);
        }
        return classList;
    }

    public static float roundFloat(float value) {
        // Locale.US fixes the decimal separator as a dot so Float.parseFloat can read the text
        // back; under a comma-separator locale the parse would fail. Pattern "0.00" keeps two
        // decimals, e.g. 3.14159f formats to "3.14" and returns 3.14f.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        String p = decimalFormat.format(value);//format 返回的是字符串
        return Float.parseFloat(p);
    }

    /**
     * Same two-decimal rounding as roundFloat, for doubles: 2.71828 becomes "2.72" and then 2.72.
     */
    public static double roundDouble(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        String p = decimalFormat.format(value);//format 返回的是字符串
        return Double.parseDouble(p);
    }

    /**
     * Returns null, not an empty string, for a null or empty collection; otherwise the items
     * joined by commas, e.g. [a, b] gives "a,b". A null element appears as the text "null".
     */
    public static String joinCollection(Collection<String> strList) {
        String result = null;
        if (strList != null && strList.size() > 0) {
            StringBuilder sbRes = new StringBuilder();
            for (String item : strList) {
                sbRes.append(item).append(",");
            }
            // lastIndexOf finds the trailing comma appended after the final item, so commas inside
            // items are kept.
            result = sbRes.toString().substring(0, sbRes.toString().lastIndexOf(","));
        }
        return result;
    }

    /**
     * Array counterpart of joinCollection with the same rules: null for a null or zero-length
     * array, otherwise e.g. {"x","y","z"} gives "x,y,z".
     */
    public static String joinArray(String[] strArray) {
        String result = null;
        if (strArray != null && strArray.length > 0) {
            StringBuilder sbRes = new StringBuilder();
            for (String item : strArray) {
                sbRes.append(item).append(",");
            }
            result = sbRes.toString().substring(0, sbRes.toString().lastIndexOf(","));
        }
        return result;
    }

    /**
     * Both strings must be yyyy-MM-dd; a null or unparsable input returns -10000 as a marker. For
     * example, smdate five days after bdate gives 5, and five days before gives -5.
     */
    public static int daysBetween(String smdate, String bdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int diff = -10000;
        try {
            Date asmdate = sdf.parse(smdate);
            Date abdate = sdf.parse(bdate);
            // Positive when smdate is later; rounded, so a 23- or 25-hour daylight-saving day
            // still counts as one.
            long between = Math.round((double) (asmdate.getTime() - abdate.getTime()) / (1000 * 3600 * 24));//毫秒差换算成天数
            diff = (int) between;
            return diff;
        } catch (Exception e) {
            return diff;
        }
    }

    /**
     * Rewrites the courseware publish path to the main page with tabName prepareLession before
     * dispatch; that put needs a non-null, mutable argumentMap. Type "103" opens a web page, "100"
     * navigates through ARouter, and "101" or any other type does nothing.
     */
    public static void openRoute(String type, String path, boolean needArguments, Map<String, Object> argumentMap, BaseTeacherActivity currActivity) {
        if ("/courseware/publish".equals(path)) {
            path = "/app/main";
            argumentMap.put("tabName", "prepareLession");
        }
        switch (type) {
            case "103":
                if (!TextUtils.isEmpty(path)) {
                    StringBuilder url = new StringBuilder();
                    url.append(path);
                    if (needArguments && argumentMap != null && !argumentMap.isEmpty()) {
                        for (Map.Entry<String, Object> item : argumentMap.entrySet()) {
                            // Uses "?" for the first parameter unless the URL already has a query.
                            // With x=1 and y=2, "/page" becomes "/page?x=1&y=2" (in the map's
                            // iteration order), and "/page?a=0" becomes "/page?a=0&x=1&y=2".
                            // Values are appended as their toString text without URL encoding.
                            if (url.toString().contains("?")) {
                                url.append("&").append(item.getKey()).append("=").append(item.getValue());
                            } else {
                                url.append("?").append(item.getKey()).append("=").append(item.getValue());
                            }
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url.toString());
                    currActivity.gotoActivity(WebViewActivity.class, bundle);
                }
                break;
            case "100":
                if (!TextUtils.isEmpty(path)) {
                    Postcard postcard = ARouter.getInstance().build(path);
                    if (needArguments && argumentMap != null && !argumentMap.isEmpty()) {
                        for (Map.Entry<String, Object> item : argumentMap.entrySet()) {
                            // Each value is cast to String, so for this route type every value in
                            // argumentMap must be a String or null, or a ClassCastException is
                            // thrown.
                            postcard.withString(item.getKey(), (String) item.getValue());
                        }
                    }
                    postcard.navigation(currActivity);
                }
                break;
            case "101":
                break;
            default:
                break;
        }
    }

    /**
     * 清除本地保存的登录信息
     */
    public static void clearLoginData() {
        // Blanks the login keys with empty strings rather than removing them, so readers that
        // default to "" see the same result.
        SharedPrefs.putString("userId", "");
        SharedPrefs.putString("token", "");
        SharedPrefs.putString("dtoken", "");
        SharedPrefs.putString("date", "");
        SharedPrefs.putString("USERINFO", "");
    }

    /**
     * Base for every signed path except the courseware resource path, which buildSignedUrl and
     * sendSignedRequest send to getCoursewareBase instead.
     */
    public static synchronized String getApiBase() {
        return UrlConfig.getMainUrl();
    }

    /**
     * Main URL resolved for the current build type; within this class, buildSignedUrl and
     * sendSignedRequest use it only for /cbook/courseware/loadResourceForApp.
     */
    public static synchronized String getCoursewareBase() {
        return UrlConfig.getMainUrl(App.getBuildType());
    }

    public static synchronized String getWebHost() {
        // Two hosts chosen solely by App.isDebug(); getShareBaseUrl and getH5Host return this same
        // value.
        return App.isDebug() ? "http://wxt.yw.main.example" : "http://wx.reading.example";
    }

    public static synchronized String getTeacherHost() {
        String host;
        // DEBUG and GRAY each get their own host, and every other build type falls through to the
        // default host.
        switch (BaseApplication.getBuildType()) {
            case DEBUG:
                host = "http://wxteacher.yw.main.example";
                break;
            case GRAY:
                host = "http://canary.teacher.wx.reading.example";
                break;
            default:
                host = "http://teacher.wx.reading.example";
        }
        return host;
    }

    public static String getWebAppBaseUrl() {
        return getTeacherHost();
    }

    public static String getShareBaseUrl() {
        return getWebHost();
    }

    public static String getH5Host() {
        return getWebHost();
    }

    public static String buildWebUrl(String path) {
        return UrlBuilder.build(path);
    }

    public static String getSensorsServerUrl() {
        return App.isDebug() ? "https://sensors.dev.example/sa?project=default" : "https://sensors.example/sa?project=production";
    }

    public static String apiUrl(String pathUrl) {
        // Adds a slash only when pathUrl lacks a leading one, so "task/list" and "/task/list" both
        // become base + "/task/list"; a null pathUrl throws NullPointerException.
        return UrlConfig.getTaskApiUrl(App.getBuildType()) + (pathUrl.startsWith("/") ? "" : "/") + pathUrl;
    }

    public static String resourceUrl(String path) {
        // Unlike apiUrl, always inserts "/", so pass path without a leading slash.
        return UrlConfig.getTeacherApiUrl(App.getBuildType()) + "/" + path;
    }

    public static String getPlatformId() {
        return UrlConfig.getPlatformId(App.getBuildType());
    }

    public static String getDeviceId() {
        try {
            String tm = null;

            TelephonyManager tmnull = (TelephonyManager) App.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            try {
                tm = tmnull.getDeviceId();
            } catch (SecurityException e) {
                tm = null;
            }
            if (!TextUtils.isEmpty(tm) && !tm.equals("null")) {
                // In debug builds, each chosen identifier is logged under a tag naming its source.
                if (App.isDebug()) {
                    Log.e("DEVICE_ID", tm);
                }
                return tm;
            }
            WifiManager wm = (WifiManager) App.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                WifiInfo wifiInfo = wm.getConnectionInfo();
                String macAddress = wifiInfo.getMacAddress();
                if (!TextUtils.isEmpty(macAddress) && !macAddress.equals("null")) {
                    if (App.isDebug()) {
                        Log.e("MAC_ADDRESS_", macAddress);
                    }
                    return "MAC_ADDRESS_" + macAddress;
                }
            }

            String deviceId = Settings.Secure.getString(App.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);

            if (!TextUtils.isEmpty(deviceId) && !deviceId.equals("null")) {
                if (App.isDebug()) {
                    Log.e("ANDROID_ID_", deviceId);
                }
                return "ANDROID_ID_" + deviceId;
            }

            String subscriberId = null;
            try {
                subscriberId = tmnull.getSubscriberId();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(subscriberId) && !subscriberId.equals("null")) {
                if (App.isDebug()) {
                    Log.e("SUBSCRIBER_ID_", subscriberId);
                }
                return "SUBSCRIBER_ID_" + subscriberId;
            }

            String line1Number = null;
            try {
                line1Number = tmnull.getLine1Number();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(line1Number) && !line1Number.equals("null")) {
                if (App.isDebug()) {
                    Log.e("LINE_1_NUMBER_", line1Number);
                }
                return "LINE_1_NUMBER_" + line1Number;
            }

            String wlanMac = readWlanMac();
            if (!TextUtils.isEmpty(wlanMac) && !wlanMac.equals("null")) {
                if (App.isDebug()) {
                    Log.e("MAC_", wlanMac);
                }
                return "MAC_" + wlanMac;
            }
            if (App.isDebug()) {
                Log.e("TIMESTAMP_", "TIMESTAMP");
            }
            return "TIMESTAMP_" + System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            return "TIMESTAMP_" + System.currentTimeMillis();
        }
    }

    /**
     * 读取wlan的mac地址
     *
     * @return mac地址字符串
     */
    private static String readWlanMac() {
        String result = null;
        String line = "";
        Process process = null;
        try {
            //底层实现是调用linux底层的命令读取文件
            process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    result = line.trim();//系统返回的结果实际含换行符，去掉后获得mac地址
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    /**
     * True when nothing is stored under sPrefKey yet or DateUtils.daysBetween(today, stored) is at
     * least days; the stored value must be yyyy-MM-dd text to match today's format.
     */
    public static boolean isOlderThanDays(String sPrefKey, int days) {
        String currentDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        String preDate = SharedPrefs.getString(sPrefKey, "");
        return TextUtils.isEmpty(preDate) || DateUtils.daysBetween(currentDate, preDate) >= days;
    }

    public static String toRoundedString(String num) {
        // Null or empty input gives "0"; otherwise Math.round rounds half up, e.g. "2.5" gives "3"
        // and "-2.5" gives "-2". Non-numeric text throws NumberFormatException.
        return TextUtils.isEmpty(num) ? "0" : "" + Math.round(Float.valueOf(num));
    }

    /**
     * 获取ScrollView或者其他View的截图
     *
     * @param view
     * @return
     */
    public static Bitmap captureView(View view) {
        int h = 0;
        Bitmap bitmap = null;
        // 获取ScrollView实际高度
        if (view instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) view;
            // The first child's measured height covers the whole scrollable content, not just the
            // visible window. The view must already be measured and laid out, since a zero width
            // or height makes createBitmap throw.
            h = scrollView.getChildAt(0).getMeasuredHeight();
        } else {
            h = view.getMeasuredHeight();
        }
        // RGB_565 has no alpha channel, so transparent areas come out opaque; the background or
        // white fill drawn before the content gives them a defined colour.
        bitmap = Bitmap.createBitmap(view.getWidth(), h,
                Bitmap.Config.RGB_565);
        // 利用bitmap生成画布
        Canvas canvas = new Canvas(bitmap);
        // 按view当前位置重新布局
        view.layout(view.getLeft(), view.getTop(), view.getRight(),
                view.getBottom());
        // 把view背景画在画布上
        Drawable drable = view.getBackground();
        if (drable != null) {
            drable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // 把view中的内容绘制在画布上
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存图片到相册
     *
     * @param context
     * @param bmp
     */
    private static MediaScannerConnection mediaScanner;

    /**
     * Inserts the bitmap into the MediaStore images collection, then scans the stored file as
     * image/jpeg once the scanner connects. A null bitmap or a failed insert, which returns a null
     * URL, does nothing.
     */
    public static void saveImageToGallery(final Context context, Bitmap bmp) {
        if (bmp != null) {
            String url = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    bmp, "", "");
            if (url != null) {
                final Uri uri = Uri.parse(url);
                // A one-element array lets the anonymous client reach the scanner it is being
                // passed to, since that object does not exist yet when the client is created.
                final MediaScannerConnection[] scanner = new MediaScannerConnection[1];
                scanner[0] = new MediaScannerConnection(context,
                        new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {
                                if (scanner[0].isConnected()) {
                                    scanner[0].scanFile(ImageFileUtils.getFilePathFromUri(context, uri),
                                            "image/jpeg");
                                }
                            }

                            @Override
                            public void onScanCompleted(String s, Uri uri) {
                                // Disconnects once the single file is scanned and clears the
                                // shared field only if no later save has replaced it.
                                scanner[0].disconnect();
                                if (mediaScanner == scanner[0]) {
                                    mediaScanner = null;
                                }
                            }
                        });
                mediaScanner = scanner[0];
                scanner[0].connect();
            }
        }
    }

    public static void openWebPage(BaseTeacherActivity currActivity, String path) {
        Bundle bundle = new Bundle();
        // path is appended without URL encoding, so any & or ? in it joins the outer query. The
        // web view opens with its title bar hidden.
        bundle.putString("url", AppConfig.baseUrl + "?locationSkip=1&forwardPath=" + path);
        bundle.putBoolean("titleBarShow", false);
        currActivity.gotoActivity(WebViewActivity.class, bundle);
    }

    /**
     * Builds a GET URL from the caller's parameters plus timestamp, version code, version name and
     * OS type, sorted by key with UTF-8 encoded values; no signature is added. A caller's map is
     * modified in place, and any of the four keys it already holds is overwritten.
     */
    public static String buildSignedUrl(String pathUrl, Map<String, String> paramMap) {
        String result;
        String url;
        if ("/cbook/courseware/loadResourceForApp".equals(pathUrl)) {
            url = getCoursewareBase() + "/" + pathUrl;
        } else {
            url = getApiBase() + "/" + pathUrl;
        }
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        paramMap.put("validate_ts", String.valueOf(System.currentTimeMillis()));
        paramMap.put("versionCode", AppVersionInfo.getVersionCode(App.getAppContext()));
        paramMap.put("versionName", AppVersionInfo.getVersionName(App.getAppContext()));
        paramMap.put("OSType", "android");
        String requestParam = "";
        List<Map.Entry<String, String>> mapList = new ArrayList<>(paramMap.entrySet());
        // String.compareTo sorts uppercase keys first. With {id=7}, the query reads
        // OSType=android&id=7&validate_ts=…&versionCode=…&versionName=….
        Collections.sort(mapList, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        for (Map.Entry<String, String> petaMap : mapList) {
            String name = petaMap.getKey();
            String value = petaMap.getValue();
            if (requestParam.length() > 0) {
                requestParam += "&" + name + "=" + encodeParam(value);
            } else {
                requestParam += name + "=" + encodeParam(value);
            }
        }
        result = url + "?" + requestParam;
        return result;
    }

    /**
     * 为请求加密签名
     */
    public static Map<String, String> buildSignedHeaders(Map<String, String> paramMap) {
        // Signs the sorted key=value string built from the raw, unencoded values as passed. Unlike
        // sendSignedRequest, this adds no timestamp or version entries, so those are signed only
        // if the caller put them in paramMap, which must not be null.
        String requestParam = "";
        List<Map.Entry<String, String>> mapList = new ArrayList<>(paramMap.entrySet());
        Collections.sort(mapList, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        for (Map.Entry<String, String> petaMap : mapList) {
            String name = petaMap.getKey();
            String value = petaMap.getValue();
            if (requestParam.length() > 0) {
                requestParam += "&" + name + "=" + value;
            } else {
                requestParam += name + "=" + value;
            }
        }
        Map<String, String> headers = new HashMap<>();
        //请求头增加token
        headers.put("Cookie", "token=" + SharedPrefs.getString("token", ""));
        headers.put("Connection", "keep-alive");
        headers.put("appversionName", AppVersionInfo.getVersionName(App.getAppContext()));
        headers.put("appversionCode", AppVersionInfo.getVersionCode(App.getAppContext()));
        headers.put("signValue", SignUtils.sign(requestParam));
        return headers;
    }

    /**
     * 该方法需要放到子线程中运行
     *
     * @param pathUrl
     * @param paramMap
     * @param downloadListener
     */
    public static void sendSignedRequest(String pathUrl, Map<String, String> paramMap,
                                         DownloadCallback downloadListener) {
        // onStart fires before any work, so it is called even when the request later fails.
        downloadListener.onStart();
        String url;
        if ("/cbook/courseware/loadResourceForApp".equals(pathUrl)) {
            url = getCoursewareBase() + "/" + pathUrl;
        } else {
            url = getApiBase() + "/" + pathUrl;
        }
        FormBody.Builder builder = new FormBody.Builder();
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        paramMap.put("validate_ts", String.valueOf(System.currentTimeMillis()));
        paramMap.put("versionCode", AppVersionInfo.getVersionCode(App.getAppContext()));
        paramMap.put("versionName", AppVersionInfo.getVersionName(App.getAppContext()));
        paramMap.put("OSType", "android");
        // Both strings follow the same sorted order: requestParam holds raw values and feeds
        // signValue, while encodedParam holds UTF-8 encoded values and goes into the URL. The
        // signature therefore matches the decoded query, not the text on the wire.
        String requestParam = "";
        String encodedParam = "";
        List<Map.Entry<String, String>> mapList = new ArrayList<>(paramMap.entrySet());
        Collections.sort(mapList, new Comparator<Map.Entry<String, String>>() {

            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }

        });
        for (Map.Entry<String, String> petaMap : mapList) {
            String name = petaMap.getKey();
            String value = petaMap.getValue();
            if (requestParam.length() > 0) {
                requestParam += "&" + name + "=" + value;
                encodedParam += "&" + name + "=" + encodeParam(value);
            } else {
                requestParam += name + "=" + value;
                encodedParam += name + "=" + encodeParam(value);
            }
            builder.add(petaMap.getKey() + "", petaMap.getValue() + "");
        }
        Request request = new Request.Builder().url(url + "?" + encodedParam)
                //请求头增加token
                .header("Cookie", "token=" + SharedPrefs.getString("token", ""))
                .addHeader("Connection", "keep-alive")
                .addHeader("appversionName", AppVersionInfo.getVersionName(App.getAppContext()))
                .addHeader("appversionCode", AppVersionInfo.getVersionCode(App.getAppContext()))
                .addHeader("signValue", SignUtils.sign(requestParam)).build();
        try {
            OkHttpClient.Builder builder1 = new OkHttpClient.Builder();

            // Each call overwrites the shared client field with a fresh default client before
            // executing.
            httpClient = builder1.build();
            Response response = httpClient.newCall(request).execute();
            // A non-2xx status closes the response here and reports onFailure. On success, the
            // body stream goes to onData unclosed, so the listener owns it and must close it to
            // release the connection.
            if (!response.isSuccessful()) {
                response.close();
                downloadListener.onFailure();
                return;
            }
            InputStream is = response.body().byteStream();
            downloadListener.onData(is);
        } catch (IOException e) {
            downloadListener.onException();
            e.printStackTrace();
        }
    }

    /**
     * String.valueOf turns null into "null" before encoding. Spaces become + and reserved
     * characters become percent escapes, e.g. "a b&c" gives "a+b%26c"; if UTF-8 were unsupported,
     * the raw value would be returned.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static String formatSize(int size) {
        // Integer division drops the remainder: 1023 gives "1023K", while 1024 and 1536 both give
        // "1M". The suffixes treat size as kilobytes.
        return size >= 1024 ? size / 1024 + "M" : size + "K";
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss and falls back to the current time when parsing fails, producing
     * text such as 3月5日 周三14:30.
     */
    public static String formatChineseDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            d = new Date();
        }

        // The Chinese characters are not pattern letters, so this formats only the time and keeps
        // 月, 日 and 周 as literal markers, e.g. "月日 周14:30", for the replacements at the end to
        // fill.
        sdf = new SimpleDateFormat("月日 周HH:mm");
        String time = sdf.format(d);

        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int week = c.get(Calendar.DAY_OF_WEEK);
        String weekStr = "";
        switch (week) {

            case Calendar.SUNDAY:
                weekStr = "周日";
                break;
            case Calendar.MONDAY:
                weekStr = "周一";
                break;
            case Calendar.TUESDAY:
                weekStr = "周二";
                break;
            case Calendar.WEDNESDAY:
                weekStr = "周三";
                break;
            case Calendar.THURSDAY:
                weekStr = "周四";
                break;
            case Calendar.FRIDAY:
                weekStr = "周五";
                break;
            case Calendar.SATURDAY:
                weekStr = "周六";
                break;

            default:
                break;
        }

        int day = c.get(Calendar.DAY_OF_MONTH);
        // Replacement order matters: 月 becomes "3月", then 日 becomes "5日", then 周 becomes the
        // weekday name, giving "3月5日 周三14:30". Replacing 周 last keeps Sunday's 周日 from being
        // altered by the 日 step. Calendar.MONTH is zero-based, hence the +1.
        return time.replace("月", c.get(Calendar.MONTH) + 1 + "月")
                .replace("日", day + "日").replace("周", weekStr);
    }

    /**
     * Appends five 12dp star images, each with a 4dp right margin, to llRating without clearing
     * its existing children, so a second call on the same layout shows ten. Score is clamped to
     * 0–5: 3.5 yields three full stars, one half and one grey, while 3.0 yields three full and two
     * grey.
     */
    public static void showStarRating(Context context, float score, LinearLayout llRating) {
        int starCount = 5;//共几颗星星
        score = score > starCount ? starCount : score;
        score = score < 0.0f ? 0.0f : score;
        int intScore = (int) score;
        for (int i = 0; i < intScore; ++i) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(DensityUtils
                    .dp2px(context, 12), DensityUtils.dp2px(context, 12)));
            params.rightMargin = DensityUtils.dp2px(context, 4);
            ImageView ivStar = new ImageView(context);
            ivStar.setImageResource(R.drawable.star_icon);
            ivStar.setLayoutParams(params);
            llRating.addView(ivStar);
        }

        // Any fractional part, even 0.1, adds a half star, and intScore is raised so the grey loop
        // fills only the remaining slots.
        if (score > intScore) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(DensityUtils
                    .dp2px(context, 12), DensityUtils.dp2px(context, 12)));
            params.rightMargin = DensityUtils.dp2px(context, 4);
            ImageView ivStar = new ImageView(context);
            ivStar.setImageResource(R.drawable.star_half_icon);
            ivStar.setLayoutParams(params);
            llRating.addView(ivStar);
            intScore++;
        }

        if (intScore < starCount) {
            for (int i = 0; i < starCount - intScore; ++i) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(DensityUtils
                        .dp2px(context, 12), DensityUtils.dp2px(context, 12)));
                params.rightMargin = DensityUtils.dp2px(context, 4);
                ImageView ivStar = new ImageView(context);
                ivStar.setImageResource(R.drawable.star_grey_icon);
                ivStar.setLayoutParams(params);
                llRating.addView(ivStar);
            }
        }
    }

}
