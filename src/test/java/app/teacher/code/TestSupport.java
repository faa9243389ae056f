package app.teacher.code;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import stubs.server.State;
import stubs.server.StubServer;

/** Starts the replacement server and waits for the app's asynchronous results as the main looper runs. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Starts the server once per JVM. Each test gets a fresh application, so what the last test's screens left in
     * static holders (database helper, local broadcasts, event bus, activity stack, network receiver, live SDK, animations, storage paths) is dropped, and ButterKnife's click
     * guard, which a test may leave closed, is opened again. Calls the last test left running end first.
     */
    public static State server() {
        for (String client : new String[]{"mainClient", "debugClient", "grayClient", "spareClient"}) {
            okhttp3.OkHttpClient c = (okhttp3.OkHttpClient) getStatic(com.elrira.library.network.OkHttpClients.class, client);
            long end = System.currentTimeMillis() + 5000;
            while (c != null && c.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        app.teacher.code.db.DatabaseHelper.reset();
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        setStatic(android.support.v4.content.LocalBroadcastManager.class, "mInstance", null);
        setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        com.elrira.library.base.ActivityStack.getInstance().getActivities().clear();
        setStatic(com.elrira.library.netstatus.NetStateReceiver.class, "receiver", null);
        ((java.util.List<?>) getStatic(com.elrira.library.netstatus.NetStateReceiver.class, "observers")).clear();
        setStatic(com.talkfun.sdk.HtSdk.class, "sInstance", null);
        for (String animations : new String[]{"sAnimationHandler", "sAnimations", "sPendingAnimations", "sDelayedAnims", "sEndingAnims", "sReadyAnims"}) {
            ((ThreadLocal<?>) getStatic(com.nineoldandroids.animation.ValueAnimator.class, animations)).remove();
        }
        // the external storage is mounted, as on a device, so the app's files go under it, not into the working folder
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        for (String path : new String[]{"cachePath", "imagePath", "thumbPath", "storagePath", "storageRootPath"}) {
            setStatic(com.common.code.utils.StorageUtils2.class, path, null);
        }
        return StubServer.ensureStarted();
    }

    private static Object getStatic(Class<?> type, String name) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the seed teacher in through the app's own repository, as the login screen does. */
    public static void login(String phone) throws Exception {
        State state = server();
        app.teacher.code.datasource.UserRepository repository = app.teacher.code.datasource.UserRepository.getInstance();
        first(repository.verifyLoginCode(phone));
        first(repository.loginByOauth(phone, state.lastSmsCode(phone), ""));
    }

    /** Runs the main looper until the condition holds, or fails after 20 s; a condition that throws does not hold yet. */
    public static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        RuntimeException last = null;
        while (true) {
            try {
                if (condition.call()) {
                    break;
                }
            } catch (RuntimeException e) {
                last = e;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out", last);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first item of an Observable of the app, after the main looper has delivered it. */
    public static <T> T first(Observable<T> observable) throws Exception {
        final TestObserver<T> observer = observable.test();
        waitFor(() -> observer.valueCount() > 0 || observer.errorCount() > 0);
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    public static void idle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        TimeUnit.MILLISECONDS.sleep(0);
    }
}
