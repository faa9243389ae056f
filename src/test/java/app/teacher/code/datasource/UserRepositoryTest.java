/*
 * Logs the seed teacher in through UserRepository against the stub server and checks each step of
 * the flow. A login code is requested, and the code the server recorded for the phone is read back
 * from its State. A deliberately different code must be refused before the real one is accepted.
 * The accepted login is checked in three places: the returned user data, the token kept in
 * SharedPrefs, and the user info held by App. A final refresh shows that the stored token is
 * accepted.
 */
package app.teacher.code.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import app.teacher.code.App;
import app.teacher.code.TestSupport;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.UserInfoResult;

import com.elrira.library.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

/** Logging a teacher in through the app's own repository and Retrofit services, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {
    /**
     * The seed teacher's phone number, which the stub server must know for the code and login
     * calls to succeed.
     */
    private static final String PHONE = "13800000000";

    @Test
    public void logsInWithTheSmsCodeAndRefusesAWrongOne() throws Exception {
        State server = TestSupport.server();
        UserRepository repository = UserRepository.getInstance();
        assertEquals(1, TestSupport.first(repository.verifyLoginCode(PHONE)).code);
        // The server keeps the last code it issued per phone, so this read must come after
        // verifyLoginCode.
        String code = server.lastSmsCode(PHONE);
        assertNotNull(code);

        // Picks a code that is guaranteed to differ from the real one: "111111" when the issued
        // code is "000000", and "000000" otherwise.
        UserInfoResult wrong = TestSupport.first(repository.loginByOauth(PHONE, code.equals("000000") ? "111111" : "000000", ""));
        assertNotEquals(ResultUtils.SUCCESS, wrong.code);

        UserInfoResult ok = TestSupport.first(repository.loginByOauth(PHONE, code, ""));
        assertEquals(1, ok.code);
        assertEquals(PHONE, ok.getData().getMobile());
        // The token returned by the login is expected to be persisted under the "token" key; the
        // empty default makes the assertion fail if nothing was stored.
        assertEquals(ok.getData().getToken(), SharedPrefs.getString("token", ""));
        assertEquals(ok.getData().getName(), App.getInstance().getUserInfo().getName());

        // the stored token now opens the teacher's own data
        assertEquals(PHONE, TestSupport.first(repository.refreshUserInfo()).getData().getMobile());
    }
}
