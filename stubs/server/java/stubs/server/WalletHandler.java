// Stand-in replacement for the app's backend: the wallet part (balance, income history, payout account, real name,
// upload-protocol consent, withdrawal).
package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubs.server.State.rec;
import static stubs.server.State.str;

/**
 * Collections: "payIncome" (teacherId, amount, payWay 1 income / 2 withdrawal, remark, createdTime; the balance is
 * their sum), "payAccounts" (teacherId, payAccountType "1" Alipay, openId, payUserId, nickName), "realNames"
 * (teacherId, realName, cardCode), "uploadProtocols" (teacherId: the teacher agreed to the upload protocol).
 * A withdrawal passes the same gates as the app (certified, real name, protocol, bound account, SMS code of
 * UserHandler's sendAuthCode, an amount within the balance) and is stored as a payWay 2 record.
 */
public final class WalletHandler implements Routes.Part {

    @Override
    public void register(Routes r) {
        r.api("payuser/getamount", this::amount);
        r.api("payuserbind/getAccountList", this::accounts);
        r.api("payuserbind/bind", this::bind);
        r.api("payuserbind/unbind", this::unbind);
        r.api("payuser/getkey", this::key);
        r.api("realNameVerification/check", this::checkRealName);
        r.api("realNameVerification/submitRealName", this::submitRealName);
        r.api("userinfo/isProtocol", this::protocol);
        r.api("payincomedetail/getpayincomedetail", this::incomeDetail);
        r.api("payuser/postal", this::postal);
    }

    /** The sum of the teacher's income minus the withdrawals, in yuan (2 decimals). */
    public static double balance(State st, Object teacherId) {
        double sum = 0;
        for (Map<String, Object> p : st.where("payIncome", "teacherId", teacherId)) {
            double a = money(str(p.get("amount")));
            sum += "2".equals(str(p.get("payWay"))) ? -a : a;
        }
        return Math.round(sum * 100) / 100.0;
    }

    /** An opened or grabbed red envelope: a payWay 1 "红包奖励" row of its amount; 0 adds nothing. */
    static void envelopeIncome(State st, Object teacherId, double amount) {
        if (amount > 0) st.insert("payIncome", rec("teacherId", str(teacherId), "amount", String.format("%.2f", amount), "payWay", 1L,
                "remark", "红包奖励", "createdTime", UserHandler.now()));
    }

    Object amount(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        return Reply.ok(rec("amount", balance(q.state, t.get("id"))));
    }

    Object accounts(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : q.state.where("payAccounts", "teacherId", t.get("id")))
            out.add(rec("payAccountType", str(a.get("payAccountType")), "nickName", str(a.get("nickName"))));
        return Reply.ok(out);
    }

    /** Needs the auth code and user id that an Alipay authorisation gives; one account per type. */
    Object bind(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String userId = q.param("payUserId", "");
        if (q.param("authCode", "").isEmpty() || userId.isEmpty()) return Reply.fail("支付宝授权失败");
        String type = q.param("payAccountType", "1");
        q.state.list("payAccounts").removeAll(accountsOf(q, t, type));
        String nick = q.param("payName", q.param("payAccount", "支付宝用户" + userId.substring(Math.max(0, userId.length() - 4))));
        q.state.insert("payAccounts", rec("teacherId", str(t.get("id")), "payAccountType", type, "openId", q.param("openId", ""),
                "payUserId", userId, "nickName", nick));
        return Reply.ok();
    }

    Object unbind(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> l = accountsOf(q, t, q.param("payAccountType", ""));
        if (l.isEmpty()) return Reply.fail("未绑定该账号");
        q.state.list("payAccounts").removeAll(l);
        return Reply.ok();
    }

    /** data: the auth info string the app hands to the Alipay SDK, made for this teacher. */
    Object key(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        return Reply.ok("apiname=com.alipay.account.auth&app_id=stub&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice"
                + "&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + str(t.get("id"))
                + System.currentTimeMillis());
    }

    /** data.showEntry: true while the teacher has no verified real name. */
    Object checkRealName(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        return Reply.ok(rec("showEntry", q.state.find("realNames", "teacherId", t.get("id")) == null));
    }

    Object submitRealName(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String name = q.param("realName", "").trim();
        String card = q.param("cardCode", "").trim();
        if (name.isEmpty()) return Reply.fail("请输入姓名");
        if (!card.matches("[0-9a-zA-Z]{18}")) return Reply.fail("身份证号格式错误");
        q.state.list("realNames").removeAll(q.state.where("realNames", "teacherId", t.get("id")));
        q.state.insert("realNames", rec("teacherId", str(t.get("id")), "realName", name, "cardCode", card, "createdTime", UserHandler.now()));
        return Reply.ok();
    }

    /** userUploadAgreement=1 records the consent; data.isUserUploadAgreement answers it (1/0). */
    Object protocol(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        if ("1".equals(q.param("userUploadAgreement")) && !agreed(q, t))
            q.state.insert("uploadProtocols", rec("teacherId", str(t.get("id")), "createdTime", UserHandler.now()));
        return Reply.ok(rec("isUserUploadAgreement", agreed(q, t) ? 1 : 0));
    }

    /** Zero-based pageIndex; newest first. */
    Object incomeDetail(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> l = q.state.where("payIncome", "teacherId", t.get("id"));
        l.sort(Comparator.comparing((Map<String, Object> p) -> str(p.get("createdTime"))).thenComparingLong(p -> ClassHandler.num(p.get("id"))).reversed());
        int size = Math.max(1, q.intParam("pageSize", 10)), from = q.intParam("pageIndex", 0) * size;
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : l.subList(Math.min(from, l.size()), Math.min(from + size, l.size())))
            out.add(rec("amount", String.format("%.2f", money(str(p.get("amount")))), "payWay", (int) ClassHandler.num(p.get("payWay")),
                    "remark", str(p.get("remark")), "createdTime", str(p.get("createdTime"))));
        return Reply.ok(out);
    }

    /** amount, payType (the account type), inputAuthCode (the SMS code sent to the teacher's phone). */
    Object postal(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String mobile = str(t.get("mobile"));
        Object code = q.state.map("smsCodes").get(mobile);
        if (code == null || !code.equals(q.param("inputAuthCode", ""))) return Reply.fail("验证码错误");
        if (!(t.get("certificateState") instanceof Number) || ((Number) t.get("certificateState")).intValue() != 1) return Reply.fail("请先完成教师认证");
        if (q.state.find("realNames", "teacherId", t.get("id")) == null) return Reply.fail("根据国家税务部门要求，提现需完成实名认证。");
        if (!agreed(q, t)) return Reply.fail("请先同意《用户上传协议》");
        List<Map<String, Object>> acc = accountsOf(q, t, q.param("payType", ""));
        if (acc.isEmpty()) return Reply.fail("请先绑定支付宝账号");
        double amount = money(q.param("amount", "").trim());
        if (!(amount > 0)) return Reply.fail("请输入正确的提现金额");
        if (amount > balance(q.state, t.get("id"))) return Reply.fail("余额不足");
        q.state.map("smsCodes").remove(mobile);
        q.state.insert("payIncome", rec("teacherId", str(t.get("id")), "amount", String.format("%.2f", amount), "payWay", 2L,
                "remark", "提现到支付宝（" + str(acc.get(0).get("nickName")) + "）", "createdTime", UserHandler.now()));
        return Reply.ok();
    }

    private static boolean agreed(Req q, Map<String, Object> t) {
        return q.state.find("uploadProtocols", "teacherId", t.get("id")) != null;
    }

    private static List<Map<String, Object>> accountsOf(Req q, Map<String, Object> t, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : q.state.where("payAccounts", "teacherId", t.get("id")))
            if (str(a.get("payAccountType")).equals(type)) out.add(a);
        return out;
    }

    /** Text as yuan rounded to cents; 0 when not a number. */
    static double money(String s) {
        try {
            return Math.round(Double.parseDouble(s) * 100) / 100.0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
