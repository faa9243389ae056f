/*
 * Checks how BaseObserver routes results and how ResultMapper reports failures, using anonymous
 * subclasses whose callbacks append their names to the shared calls list. Each test reads the
 * order and content of that list, plus the latest toast, to see which callback ran. JUnit creates
 * a new test instance per test method, so calls starts empty in each test. The mapper test drives
 * ResultMapper through a real RxJava chain and also calls its apply method directly.
 */
package app.teacher.code.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.teacher.code.datasource.entity.ResultUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ObserverTest {
    /**
     * Collects one entry per callback in the order the callbacks run, across all observers made in
     * the same test; a failure entry carries its message and an error entry carries the
     * exception's message.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * With failInSuccess set, onSuccess records its call and then throws, which lets a test see
     * where an exception thrown from onSuccess ends up; the constructor argument is passed as
     * null.
     */
    private BaseObserver<ResultUtils> observer(final boolean failInSuccess) {
        return new BaseObserver<ResultUtils>(null) {
            @Override
            public void onSuccess(ResultUtils result) {
                calls.add("success");
                if (failInSuccess) {
                    throw new IllegalStateException("boom");
                }
            }

            @Override
            public void onFailure(String msg) {
                calls.add("failure:" + msg);
            }

            @Override
            public void onError(Throwable e) {
                calls.add("error:" + e.getMessage());
            }
        };
    }

    /**
     * Fills only code and msg; every other field keeps its default.
     */
    private static ResultUtils result(int code, String msg) {
        ResultUtils r = new ResultUtils();
        r.code = code;
        r.msg = msg;
        return r;
    }

    @Test
    public void resultCodesRouteToSuccessFailureOrSilence() {
        // The test expects code 1 to reach onSuccess, code -1 with a message to reach onFailure
        // with that message, and code -1 with an empty message to reach neither callback.
        observer(false).onNext(result(1, ""));
        observer(false).onNext(result(-1, "验证码错误"));
        observer(false).onNext(result(-1, ""));
        // A null result passed straight to dispatchResult must produce no callback at all, so the
        // list ends with only the two entries checked below.
        observer(false).dispatchResult(null);
        assertEquals("[success, failure:验证码错误]", calls.toString());
        // The failure message is also expected as a toast, and it is the latest toast because the
        // silent cases after it show none.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExceptionInOnSuccessGoesToOnError() {
        // onSuccess records "success" before it throws, so the expected list shows the success
        // call first and then onError receiving the same exception, with message "boom".
        observer(true).onNext(result(1, ""));
        assertEquals("[success, error:boom]", calls.toString());
    }

    @Test
    public void aFailingMapperEndsTheStreamWithAnError() {
        List<Throwable> errors = new ArrayList<>();
        // The anonymous ResultMapper is given to map as the RxJava function, so RxJava calls its
        // apply method for each item.
        Observable.just("x").map(new ResultMapper<String, Integer>() {
            @Override
            public Integer map(String s) {
                // parseInt("x") throws NumberFormatException, so no value is emitted.
                return Integer.parseInt(s);
            }
        }).subscribe(v -> calls.add("value"), errors::add);
        // The value consumer never ran; the exception reaches the error consumer as it was thrown,
        // not wrapped.
        assertTrue(calls.isEmpty());
        assertTrue(errors.get(0) instanceof NumberFormatException);
        // Called directly, apply must let the mapper's IllegalArgumentException propagate as that
        // same type.
        assertThrows(IllegalArgumentException.class, () -> new ResultMapper<String, Integer>() {
            @Override
            public Integer map(String s) {
                throw new IllegalArgumentException();
            }
        }.apply("y"));
    }
}
