/*
 * Helpers for ads: time checks, opening an ad's target, choosing a splash ad and loading ad
 * images. openAdLink is the single entry for navigation, and its overloads and openAdFromIntent
 * all end there. putAdsExtras writes an ad onto an intent's extras, and hasAdUrl and
 * openAdFromIntent read the same keys back, so the key names must stay in step. pickTopPriorityAd
 * uses randomInRange to break ties, and the directory helpers build ad paths on top of
 * getCacheRoot.
 */
package com.mirobex.AdsView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import app.teacher.code.App;
import app.teacher.code.modules.banner.WebViewActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirobex.Entity.AdsSplashBean;
import com.elrira.library.utils.SharedPrefs;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class AdsUtils {
    /**
     * If time does not parse, the current time is returned.
     */
    public static long parseTime(String time, String pattern) {
        // The pattern uses the default time zone and locale. If parsing fails, date keeps the Date
        // created just before it, so the caller gets the current time in epoch milliseconds
        // instead of an exception.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static boolean isToday(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Formatting to a day string and parsing it back truncates both times to local
            // midnight. For example, a time yesterday at 23:00 and now both become midnights one
            // day apart, which gives 1 and therefore false.
            Date date = simpleDateFormat.parse(simpleDateFormat.format(time));
            Date date2 = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
            // Rounding the millisecond gap to whole days absorbs a one-hour daylight-saving shift
            // between the two midnights. Any parse failure returns false.
            int version = (int) Math.round((double) (date2.getTime() - date.getTime()) / (1000 * 60 * 60 * 24));
            if (version == 0) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static boolean isWithinMorningHours() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        boolean is = false;
        try {
            // The current time is cut to hour and minute and parsed back, so it and both bounds
            // share one base day and compare by time of day only. Both bounds are exclusive:
            // 06:00:30 becomes 06:00, equals the lower bound and gives false.
            Date date = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
            Date date2 = simpleDateFormat.parse("06:00");
            Date date3 = simpleDateFormat.parse("14:00");

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);

            Calendar cal3 = Calendar.getInstance();
            cal3.setTime(date3);
            if (cal.after(cal2) && cal.before(cal3)) {
                is = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }

    public static void openAdLink(long adsId, String doneType, String goUrl, Activity activity) {
        // Shorter overloads turn sharing off (flag 0) and pass empty share texts and an empty
        // default share url.
        openAdLink(adsId, doneType, goUrl, 0, "", "", "", activity);
    }

    public static void openAdLink(long adsId, String doneType, String goUrl, int shareFlag, String shareTitle, String shareSubTitle, String shareUrl, Activity activity) {
        openAdLink(adsId, doneType, goUrl, shareFlag, shareTitle, shareSubTitle, shareUrl, "", activity);
    }

    /**
     * 打开广告的目标url
     *
     * @param doneType 广告类型
     * @param goUrl    广告链接
     */
    public static void openAdLink(long adsId, String doneType, String goUrl, int shareFlag, String shareTitle, String shareSubTitle, String shareUrl, String defaultShareUrl, Activity activity) {
        String url = goUrl;
        if (!TextUtils.isEmpty(goUrl) && goUrl.startsWith("yuwenteacher://reader.example")) {
            // A link with the app's reader scheme prefix is cut down to the route after that
            // prefix so the in-app router can take it. Any other url is used as given.
            url = goUrl.split("yuwenteacher://reader.example")[1];
        }
        if (!TextUtils.isEmpty(url)) {
            // Only done types "100" (an in-app route) and "103" (an in-app web page) lead
            // anywhere. Any other type, or an empty url, does nothing.
            switch (doneType) {
                // 应用内路由跳转
                case "100": {
                    Postcard postcard;
                    if (url.contains("?")) {
                        // Example: "/a/page?id=5&q=x=y" builds route "/a/page" with string extras
                        // id=5 and q=x=y.
                        String[] deeplink = url.split("\\?");
                        postcard = ARouter.getInstance().build(deeplink[0]);
                        for (String deeplinkParam : deeplink[1].split("&")) {
                            // The limit of 2 keeps any later '=' inside the value.
                            postcard.withString(deeplinkParam.split("=", 2)[0], deeplinkParam.split("=", 2)[1]);
                        }

                    } else {
                        postcard = ARouter.getInstance().build(url);
                    }
                    postcard.navigation(activity);
                    break;
                }

                // 应用内打开webview
                case "103": {
                    if (!TextUtils.isEmpty(url)) {
                        // Only a shareFlag of 1 turns sharing on in the web page. The page also
                        // receives the titles and both share urls.
                        Bundle bundle = WebViewActivity.buildBundle(url, shareTitle, shareSubTitle, 1 == shareFlag, shareUrl, "", defaultShareUrl);
                        Intent intent = new Intent(activity, (Class<?>) WebViewActivity.class);
                        if (bundle != null) {
                            intent.putExtras(bundle);
                        }
                        activity.startActivity(intent);
                    }
                    break;
                }
            }
        }
    }

    public static Bundle putAdsExtras(Bundle extras, AdsSplashBean item) {
        // These keys must match the ones read in hasAdUrl and openAdFromIntent. The subtitle key
        // is literally "getShareSubTitle" on both sides.
        extras.putString("arouter_url", item.getGoUrl());
        extras.putString("arouter_doneType", item.getDoneType());
        extras.putInt("shareFlag", item.getShareFlag());
        extras.putString("shareTitle", item.getShareTitle());
        extras.putString("getShareSubTitle", item.getShareSubTitle());
        extras.putString("shareUrl", item.getShareUrl());
        extras.putLong("shareAdsId", item.getId());
        return extras;
    }

    public static boolean hasAdUrl(Activity activity) {
        if (activity.getIntent() != null && !TextUtils.isEmpty(activity.getIntent().getStringExtra("arouter_url"))) {
            return true;
        }
        return false;
    }

    public static void openAdFromIntent(Activity activity) {
        if (activity.getIntent() != null) {
            // Replays an ad stored by putAdsExtras. No default share url travels on the intent, so
            // the shorter overload passes an empty one. A missing or empty url extra does nothing.
            String url = activity.getIntent().getStringExtra("arouter_url");
            String doneType = activity.getIntent().getStringExtra("arouter_doneType");
            int shareFlag = activity.getIntent().getIntExtra("shareFlag", 0);
            String shareTitle = activity.getIntent().getStringExtra("shareTitle");
            String shareSubTitle = activity.getIntent().getStringExtra("getShareSubTitle");
            String shareUrl = activity.getIntent().getStringExtra("shareUrl");
            long shareAdsId = activity.getIntent().getLongExtra("shareAdsId", 0);
            if (!TextUtils.isEmpty(url)) {
                openAdLink(shareAdsId, doneType, url, shareFlag, shareTitle, shareSubTitle, shareUrl, activity);
            }
        }
    }

    /**
     * 检测指定List广告，挑选合并返回。 遍历过程中判断对应本地是否有图片：若是，并取 priority 值最小的一个广告返回
     *
     * @param data 原始广告列表
     * @return 指定的广告
     */
    public static AdsSplashBean pickTopPriorityAd(List<AdsSplashBean> data) {
        List<AdsSplashBean> inRangeAdsList = new ArrayList<>();
        List<AdsSplashBean> tempAdsList = new ArrayList<>();
        AdsSplashBean inRangeAds;
        for (int m = 0; m < data.size(); m++) {
            // Only ads whose image is already saved locally can be chosen.
            if (data.get(m).isLocalFileExit()) {
                inRangeAdsList.add(data.get(m));
            }
        }
        Collections.sort(inRangeAdsList, new Comparator<AdsSplashBean>() {
            @Override
            public int compare(AdsSplashBean a, AdsSplashBean b) {
                return comparePriority(a, b);
            }

            public int comparePriority(AdsSplashBean a, AdsSplashBean b) {
                if (a.getPriority() > b.getPriority()) {
                    return 1;// 大的话往后排
                } else if (a.getPriority() < b.getPriority()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        // An empty input, or one with no locally saved images, gives null, and callers must handle
        // that.
        if (inRangeAdsList.size() == 0) {
            inRangeAds = null;
        } else {
            // After the ascending sort, the first ad holds the smallest priority. Every ad tied
            // with it is collected and one is drawn at random. For example, saved ads with
            // priorities 3, 1 and 1 give two candidates, picked by randomInRange(0, 1).
            int temp = inRangeAdsList.get(0).getPriority();
            for (int j = 0; j < inRangeAdsList.size(); j++) {
                if (temp == inRangeAdsList.get(j).getPriority()) {
                    tempAdsList.add(inRangeAdsList.get(j));
                }
            }
            if (tempAdsList.size() == 1) {
                inRangeAds = tempAdsList.get(0);
            } else {
                inRangeAds = tempAdsList.get(randomInRange(0, tempAdsList.size() - 1));
            }
        }
        return inRangeAds;
    }

    /**
     * 返回 [x, y] 范围内的随机整数
     */
    public static int randomInRange(int x, int y) {
        // With x = 0, as pickTopPriorityAd calls it, nextInt(y + 1) already lies in [0, y] and the
        // modulo leaves it unchanged. For y = 2 the result is 0, 1 or 2.
        return new Random().nextInt(y + 1) % (y - x + 1) + x;
    }

    /**
     * 加载广告视图
     */
    public static void loadAdImage(Context context, Drawable loading, Drawable error, String url, ImageView iv) {
        try {
            // Both overloads share the same setup: an optional placeholder and error image, with
            // centre crop. Any exception raised while starting the load is swallowed, and the
            // ImageView stays as it was.
            RequestOptions options = new RequestOptions();
            if (loading != null) {
                options.placeholder(loading);
            }
            if (error != null) {
                options.error(error);
            }
            options.centerCrop();

            // A null url starts no load, so no placeholder appears either.
            if (url != null && url != "") {
                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(iv);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 加载广告图片
     */
    public static void loadAdImage(Context context, Drawable loading, Drawable error, File file, ImageView iv) {
        try {
            RequestOptions options = new RequestOptions();
            if (loading != null) {
                options.placeholder(loading);
            }
            if (error != null) {
                options.error(error);
            }
            options.centerCrop();

            // A null or missing file skips Glide entirely, so neither the placeholder nor the
            // error image is shown.
            if (file != null && file.exists()) {
                Glide.with(context).load(file).apply(options).into(iv);
            }
        } catch (Exception e) {
        }
    }

    /*
     * 获得缓存根目录
     * 若存在SD卡，优先返回SD卡目录，否则返回本应用内部存储目录
     */
    public static String getCacheRoot() {
        String cacheRoot = "";

        if (isExternalStorageMounted()) {
            cacheRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            cacheRoot = App.getInstance().getCacheDir().getPath();
        }
        return cacheRoot;
    }

    /*
     * 判断SD卡可用
     * @return 若返回false，表示SD卡不可用，返回true，表示SD卡可用
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /*
     * 获得广告目录
     */
    public static String getAdsDir() {
        return getAppDataDir() + "/yml_ads";
    }

    /*
     * 获得底层包目录
     */
    public static String getAppDataDir() {
        // The root is chosen at each call, so the app data and ad directories move between
        // external and internal storage depending on whether external storage is mounted at that
        // moment.
        String cacheRoot = getCacheRoot();
        String fileRoot = cacheRoot + File.separator + "teacherapp" + File.separator;
        return fileRoot;
    }

    public static void saveTokenCookies(List<String> tokenCookies) {
        // Each cookie string is split on ';', and the first segment whose trimmed name is "token"
        // is saved. For example, `token="ab=1"; Path=/` stores ab=1, because the value runs from
        // the first '=' and quotes are removed. The break only ends the inner loop, so a token in
        // a later cookie overwrites an earlier one. An empty list stores nothing.
        if (!tokenCookies.isEmpty()) {
            for (String cookie : tokenCookies) {
                String[] cookieSplit = cookie.split(";");
                if (cookieSplit.length > 0) {
                    for (String args : cookieSplit) {
                        if ("token".equals(args.split("=")[0].trim())) {
                            String newToken = args.substring(args.indexOf("=") + 1, args.length()).replace("\"", "");
                            SharedPrefs.putString("token", newToken);
                            break;
                        }
                    }
                }
            }
        }
    }

}
