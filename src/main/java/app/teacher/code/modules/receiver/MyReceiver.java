/*
 * Receives push broadcasts and branches on the intent action. Registration, custom messages,
 * rich-push callbacks and connection changes are only logged. A received notification also sends a
 * delayed local "HomeFragment" broadcast. An opened notification goes to openNotification, which
 * picks a screen from the login state and the activity stack. When a JSON extra is present, it
 * parses the extra into a PushEntity and routes from the top activity.
 */
package app.teacher.code.modules.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.PushEntity;
import app.teacher.code.modules.login.CodeLoginActivity;
import app.teacher.code.modules.splash.SplashActivity;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;

import com.elrira.library.base.ActivityStack;
import com.elrira.library.network.JsonUtil;
import com.elrira.library.utils.SharedPrefs;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Log tag shared by every message in this receiver.
     */
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The whole extras bundle is formatted for the debug log before any action is handled.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " +
                bundleToString(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // Reads the notification id as an int; a missing key yields 0.
            int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
            // Waits one second, then sends a local broadcast with action "HomeFragment" through
            // the application-wide LocalBroadcastManager. Only in-process receivers see it.
            new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           Intent intent = new Intent("HomeFragment");
                           LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(intent);
                       }
                       }, 1000);


        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

            openNotification(bundle, context);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // A missing connection flag is treated as disconnected.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);

        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        // The notification id and connection flag are read with their typed getters because they
        // are stored as int and boolean. Other keys are read as strings, except the JSON extra.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra string is logged and skipped, so it adds no line to the output.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // Writes one line per key of the extra JSON, each labelled with the bundle key
                    // and showing the inner key and its value.
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed extra is logged, and the loop moves on to the remaining bundle
                    // keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Opening a notification has three outcomes: the login screen with no stored user id, the
     * splash screen when no activity is on the stack, and otherwise routing from the JSON extra.
     */
    private void openNotification(Bundle bundle, Context context) {

        if (TextUtils.isEmpty(SharedPrefs.getString("userId", ""))) {
            // The push extras travel to the login screen. NEW_TASK is required because the
            // receiver's context is not an activity.
            Intent mIntent=new Intent(context, CodeLoginActivity.class);
            mIntent.putExtras(bundle);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } else {
            // With no live activity there is nothing to route from, so the app restarts through
            // the splash screen and the payload is not used.
            if(ActivityStack.getInstance().getActivities().size()==0){
                Intent mIntent=new Intent(context,SplashActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
                return;
            }

            boolean isContinue = false;

            for (String key : bundle.keySet()) {
                if(key.equals("cn.jpush.android.EXTRA")){
                    String s = bundle.getString("cn.jpush.android.EXTRA");
                    // Routing goes ahead only when the extra is non-empty and not the literal
                    // "{}".
                    if(!TextUtils.isEmpty(s) && !s.equals("{}")){
                        isContinue = true;
                    }
                }else{
                    if(key.equals("cn.jpush.android.ALERT")){
                    }
                }
            }
            if(isContinue){
                try {
                    JSONObject jsonObject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));

                    // Converts the parsed JSON back to text so the project's JsonUtil can map it
                    // into a PushEntity.
                    PushEntity pushEntity = JsonUtil.<PushEntity>fromJson(jsonObject.toString(), PushEntity.class);

                    List<Activity> activitis = ActivityStack.getInstance().getActivities();
                    // The route target is the last activity on the stack. If it is not a
                    // BaseTeacherActivity, the cast fails and the outer catch logs it.
                    BaseTeacherActivity activity = (BaseTeacherActivity)activitis.get(activitis.size() - 1);
                    // A payload without params is parsed but opens nothing.
                    if(pushEntity.getParams()!=null){
                        // Tracking has its own try block, so a tracking failure still lets the
                        // route open.
                        try {
                            ThemeEventTracker.trackAuroraNews(bundle.getString("cn.jpush.android.ALERT"), SubjectStudyPrefKeys.TAB_TITLES[0]);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // All routing data comes from the payload params: done type, target URL,
                        // whether a parameter is needed, and the parameter itself.
                        TeacherUtils.openRoute(pushEntity.getParams().getDoneType(), pushEntity.getParams().getGoUrl(), pushEntity.getParams().isNeedParam(), pushEntity.getParams().getParam(), activity);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }
            }
        }
    }
}
