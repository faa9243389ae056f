// Stand-in replacement for the app's backend: the user account part (SMS code, login, register, profile, logout).
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static stubs.server.State.rec;
import static stubs.server.State.str;

/**
 * Teachers live in the "teachers" collection; "smsCodes" maps a phone to its unused code and
 * "tokens" maps a token to a teacher id. The data of every login answer is {@link #userInfo}.
 */
public final class UserHandler implements Routes.Part {
    /** The appType of this (the teacher) app. */
    static final String TEACHER_APP_TYPE = "2";
    private final Random random = new Random();

    @Override
    public void register(Routes r) {
        r.api("user-center/user/code/sendAuthCode", this::sendAuthCode);
        r.api("user-center/user/lg/isMobileExist", this::isMobileExist);
        r.api("user-center/user/lg/loginByMobile", this::loginByMobile);
        r.api("user-center/user/lg/registerByMobile", this::registerByMobile);
        r.api("user-center/user/lg/loginByDtoken", this::loginByDtoken);
        r.api("user-center/user/lg/logout", this::logout);
        r.api("userinfo/loginByNameAndPwd", this::loginByNameAndPwd);
        r.api("userinfo/register", this::registerUser);
        r.api("userinfo/getbackPassword", this::getbackPassword);
        r.api("userinfo/getUserInfo", this::getUserInfo);
        r.api("userinfo/updateUserInfo", this::updateUserInfo);
    }

    /** mobile -> a new 6-digit code, kept per phone and printed as an SMS gateway would send it. */
    Object sendAuthCode(Req q) {
        String mobile = q.param("mobile", "");
        if (!mobile.matches("1\\d{10}")) return Reply.fail("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        q.state.map("smsCodes").put(mobile, code);
        StubServer.log("[stub-sms] to " + mobile + ": 验证码 " + code);
        return Reply.ok();
    }

    /** data {exists: "1" | "0"} */
    Object isMobileExist(Req q) {
        boolean exists = q.state.find("teachers", "mobile", q.param("mobile", "")) != null;
        return Reply.ok(rec("exists", exists ? "1" : "0"));
    }

    Object loginByMobile(Req q) {
        String mobile = q.param("mobile", "");
        Map<String, Object> t = q.state.find("teachers", "mobile", mobile);
        if (t == null) return Reply.fail("该手机号未注册");
        if (!useCode(q, mobile)) return Reply.fail("验证码错误");
        return login(q, t);
    }

    Object registerByMobile(Req q) {
        String mobile = q.param("mobile", "");
        if (!mobile.matches("1\\d{10}")) return Reply.fail("请输入正确的手机号");
        if (q.state.find("teachers", "mobile", mobile) != null) return Reply.fail("该手机号已注册，请直接登录");
        if (!useCode(q, mobile)) return Reply.fail("验证码错误");
        return login(q, newTeacher(q, mobile, ""));
    }

    /** Phone, password and SMS code. */
    Object registerUser(Req q) {
        String mobile = q.param("mobile", "");
        String password = q.param("password", "");
        if (!mobile.matches("1\\d{10}")) return Reply.fail("请输入正确的手机号");
        if (password.length() < 6) return Reply.fail("密码至少6位");
        if (q.state.find("teachers", "mobile", mobile) != null) return Reply.fail("该手机号已注册，请直接登录");
        if (!useCode(q, mobile)) return Reply.fail("验证码错误");
        return login(q, newTeacher(q, mobile, password));
    }

    /** Sets a new password after checking the SMS code, then logs in. */
    Object getbackPassword(Req q) {
        String mobile = q.param("mobile", "");
        String password = q.param("password", "");
        Map<String, Object> t = q.state.find("teachers", "mobile", mobile);
        if (t == null) return Reply.fail("该手机号未注册");
        if (password.length() < 6) return Reply.fail("密码至少6位");
        if (!useCode(q, mobile)) return Reply.fail("验证码错误");
        t.put("password", password);
        return login(q, t);
    }

    Object loginByNameAndPwd(Req q) {
        Map<String, Object> t = q.state.find("teachers", "mobile", q.param("loginName", ""));
        String password = q.param("password", "");
        if (t == null || password.isEmpty() || !password.equals(str(t.get("password")))) return Reply.fail("账号或密码错误");
        return login(q, t);
    }

    /** userId + dtoken (kept from the last login) -> a new token. */
    Object loginByDtoken(Req q) {
        Map<String, Object> t = q.state.find("teachers", "id", q.param("userId", ""));
        String dtoken = q.param("dtoken", "");
        if (t == null || dtoken.isEmpty() || !dtoken.equals(str(t.get("dtoken")))) return Reply.fail("登录已过期，请重新登录");
        return login(q, t);
    }

    Object getUserInfo(Req q) {
        Map<String, Object> t = q.teacher();
        return t == null ? Reply.session() : Reply.ok(userInfo(q.state, t, q.token()));
    }

    /** Stores each field sent: name, tType, schoolId (must exist, or "" for none), attachmentId (the avatar). */
    Object updateUserInfo(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String schoolId = q.param("schoolId");
        if (schoolId != null && !schoolId.isEmpty() && q.state.find("schools", "id", schoolId) == null) return Reply.fail("学校不存在");
        for (String f : new String[]{"name", "tType", "schoolId", "attachmentId"}) {
            if (q.param(f) != null && !q.param(f).isEmpty()) t.put(f, q.param(f));
        }
        Map<String, Object> a = q.state.find("attachments", "id", q.param("attachmentId", "-"));
        if (a != null) t.put("avatar", str(a.get("url")));
        return Reply.ok();
    }

    /** Ends the session: the token and the dtoken stop working. */
    Object logout(Req q) {
        Map<String, Object> t = q.teacher();
        if (q.token() != null) q.state.map("tokens").remove(q.token());
        if (t != null) t.remove("dtoken");
        return Reply.ok();
    }

    private boolean useCode(Req q, String mobile) {
        Object code = q.state.map("smsCodes").get(mobile);
        if (code == null || !code.equals(q.param("authCode", ""))) return false;
        q.state.map("smsCodes").remove(mobile);
        return true;
    }

    private Map<String, Object> newTeacher(Req q, String mobile, String password) {
        String id = q.state.newId();
        return q.state.insert("teachers", rec("id", id, "mobile", mobile, "password", password, "name", "",
                "schoolId", "", "avatar", "", "tType", "", "certificateState", -1L, "teacherStatus", "1",
                "ymlId", "yml" + id, "createdTime", now()));
    }

    /** A new token (the dtoken is kept while it is valid); answers the teacher's user info. */
    private Object login(Req q, Map<String, Object> t) {
        String token = UUID.randomUUID().toString().replace("-", "");
        q.state.map("tokens").put(token, str(t.get("id")));
        if (str(t.get("dtoken")).isEmpty()) t.put("dtoken", UUID.randomUUID().toString().replace("-", ""));
        t.put("lastLoginTime", now());
        return Reply.ok(userInfo(q.state, t, token));
    }

    /**
     * The user info (app entity UserInfo): id, mobile, name, avatar, schoolId, schoolName,
     * schoolCode, isCoSchool ("1" for a cooperation school), certificateState (int), teacherStatus,
     * tType, ymlId, appType ("2" teacher), createdTime, token, dtoken.
     */
    public static Map<String, Object> userInfo(State st, Map<String, Object> t, String token) {
        Map<String, Object> s = st.find("schools", "id", str(t.get("schoolId")));
        return rec("id", str(t.get("id")), "mobile", str(t.get("mobile")), "name", str(t.get("name")),
                "avatar", str(t.get("avatar")), "schoolId", s == null ? "" : str(s.get("id")),
                "schoolName", s == null ? "" : str(s.get("name")), "schoolCode", s == null ? "" : str(s.get("schoolCode")),
                "isCoSchool", s != null && "1".equals(str(s.get("isCooperation"))) ? "1" : "0",
                "certificateState", t.get("certificateState") instanceof Number ? ((Number) t.get("certificateState")).intValue() : -1,
                "teacherStatus", str(t.get("teacherStatus")).isEmpty() ? "0" : str(t.get("teacherStatus")),
                "tType", str(t.get("tType")), "ymlId", str(t.get("ymlId")), "appType", TEACHER_APP_TYPE,
                "createdTime", str(t.get("createdTime")), "token", str(token), "dtoken", str(t.get("dtoken")));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
