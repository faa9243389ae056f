/*
 * A Robolectric test of the push-open receiver. opened() sends a notification-opened broadcast
 * with a report link and returns the next activity the app starts. The one test sends it three
 * times: with nobody logged in, after login with the database reset, and with the main screen set
 * up. It expects the login screen, the splash screen and the web page, in that order.
 */
package app.teacher.code.modules.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.teacher.code.TestSupport;
import app.teacher.code.db.DatabaseHelper;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.login.CodeLoginActivity;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.splash.SplashActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** A tapped push notification (JPush's NOTIFICATION_OPENED broadcast) opens the screen its extras name. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent opened() throws Exception {
        // Setting the app's package as both category and package routes the broadcast to the app's
        // own receiver. The extra is JSON whose params carry goUrl, needParam true and a param map
        // with classId.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.ALERT", "班级有新的作业提交")
                .putExtra("cn.jpush.android.EXTRA", "{\"params\":{\"doneType\":\"103\",\"goUrl\":\"http://wxteacher.yw.main.example/nwebapp/report\",\"needParam\":true,\"param\":{\"classId\":\"2001\"}}}");
        app.sendBroadcast(push);
        // A one-element array lets the lambda store the intent it polls, so the value that ended
        // the wait is returned.
        Intent[] n = {null};
        TestSupport.waitFor(() -> (n[0] = shadowOf(app).getNextStartedActivity()) != null);
        return n[0];
    }

    @Test
    public void opensLoginThenTheSplashThenThePageTheExtrasName() throws Exception {
        TestSupport.server();
        StubServer.reset();
        // With nobody logged in, the tap leads to the login screen.
        assertEquals(CodeLoginActivity.class.getName(), opened().getComponent().getClassName()); // nobody logged in

        TestSupport.login("13800000000");
        DatabaseHelper.reset();
        assertEquals(SplashActivity.class.getName(), opened().getComponent().getClassName()); // the app is not running

        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        while (shadowOf(app).getNextStartedActivity() != null) ; // what the main screen itself started
        Intent page = opened();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Because needParam is true, the param map is added to goUrl as a query string
        // (classId=2001).
        assertEquals("http://wxteacher.yw.main.example/nwebapp/report?classId=2001", page.getStringExtra("url"));
    }
}
