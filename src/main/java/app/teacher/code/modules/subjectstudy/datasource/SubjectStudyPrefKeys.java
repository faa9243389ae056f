/*
 * Builds storage keys scoped to the signed-in user, and some also to the school, by appending ids
 * from App's user info to fixed prefixes. It also holds the module's web page URLs and tab titles,
 * and starts WebViewActivity with the extras that activity reads. The key getters read the ids on
 * each call, while the static final keys are fixed once when the class is initialised.
 */
package app.teacher.code.modules.subjectstudy.datasource;

import android.content.Context;
import android.content.Intent;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.modules.banner.WebViewActivity;

public class SubjectStudyPrefKeys {


    public static String getRewardDialogKey() {
        // With a user id of 42 this yields reward_dialog42; the id is read again on each call.
        return "reward_dialog" + getUserSuffix();
    }

    // 用户后缀
    private static String getUserSuffix() {
        // If getId returns null, Java string concatenation puts the text null into every key built
        // from it.
        return App.getInstance().getUserInfo().getId();
    }

    // 学校后缀
    private static String getSchoolSuffix() {
        return App.getInstance().getUserInfo().getSchoolId();
    }

    // 马上开印是否已经开印
    public static String getPrintStateKey() {
        return "print_state" + getUserSuffix();
    }

    // 是否可以开印的key
    public static String getCanPrintStateKey() {
        // The user id comes before the school id, so the key changes if either changes; user 42 in
        // school 7 gives can_print_state427.
        return "can_print_state" + getUserSuffix() + getSchoolSuffix();
    }

    // 开印弹框是否第一次弹
    public static String getPrintDialogFirstKey() {
        return "print_dialog_first" + getUserSuffix();
    }

    /**
     * These two are computed once at class initialisation, so they keep the user id current at
     * that moment, unlike the getter methods.
     */
    public static final String THEME_TIME_STAMP_KEY = "theme_time_stamp" +getUserSuffix();
    public static final String DRAW_QUESTION_PROMPT_KEY = "draw_question_prompt"+getUserSuffix();


    public static final String RULES_URL = TeacherUtils.getWebHost() + "/share/setQuzi/rules";
    public static final String EXAMPLE_URL = TeacherUtils.getWebHost() + "/share/setQuzi/example";
    public static final String[] TAB_TITLES = {"手机系统通知", "消息中心"};

    public static String getResourceNewKey() {
        return "resource_new" + getUserSuffix();
    }

    public static String getIntroduceStateKey() {
        return "introduce_state" + getUserSuffix();
    }

    public static String getThemeFirstEnterKey() {
        return "theme_first_enter" + getUserSuffix();
    }

    public static String getUserScopedKey(String prefix) {
        return prefix + getUserSuffix();
    }

    public static String getBadgeKey() {
        return "5" + getUserSuffix();
    }

    public static String getHasThroughenKey() {
        return "hasThroughen" + getUserSuffix();
    }


    public static String getUpdateTimeKey(String key) {
        // The caller's key goes after the user suffix, so user 42 and key abc give
        // update_time42abc.
        return "update_time" + getUserSuffix() + key;
    }

    public static String getMainRedDotKey() {
        return "main_red_dot" + getUserSuffix() + getSchoolSuffix();
    }

    public static String getMainRedDotUpdateTimeKey() {
        return "main_reddot_updatetime" + getUserSuffix()+ getSchoolSuffix();
    }

    public static void openWebViewPage(Context context, String url, String shareUrl, boolean titleBarShow, boolean isShare, String imageUrl, String shareTitle, String shareTitle2) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("titleBarShow", titleBarShow);
        intent.putExtra("isShare", isShare);
        // imageUrl is stored under the extra name sharePic.
        intent.putExtra("sharePic", imageUrl);
        intent.putExtra("shareTitle", shareTitle);
        intent.putExtra("shareTitle2", shareTitle2);
        context.startActivity(intent);
    }
    public static void openIndexPage(Context context) {
        // Opens the index page with the title bar and sharing turned on, and with an empty share
        // URL, picture and titles.
        openWebViewPage(context,TeacherUtils.getWebHost()+"/share/setQuzi/index","",true,true,"","","");
    }
}
