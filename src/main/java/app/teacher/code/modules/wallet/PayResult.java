/*
 * Reads resultStatus from the map directly, then splits the map's "result" string on & into
 * key=value pairs. Four keys are kept, stored in fields whose names differ from the keys:
 * result_code goes to resultMemo, auth_code to resultInfo, alipay_open_id to accountNumber and
 * user_id to userName.
 */
package app.teacher.code.modules.wallet;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result of the Alipay auth: resultStatus ("9000" ok), and from its "result" string result_code ("200" ok),
 * auth_code, alipay_open_id and user_id.
 */
public class PayResult {
    private String resultStatus;
    private String resultMemo;
    private String resultInfo;
    private String accountNumber;
    private String userName;

    public PayResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // With no result string, only resultStatus is set.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splits at the first '=', so the value may itself contain '='. Example: "a=b=c" gives
            // key "a" and value "b=c".
            int eq = pair.indexOf('=');
            // A pair without '=' is skipped.
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // Strips one pair of surrounding quotes on request. Example: "\"abc\"" becomes abc.
            // The length check keeps a lone quote character unchanged.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            // Unknown keys are ignored, and a repeated key keeps its last value.
            if ("result_code".equals(key)) {
                resultMemo = value;
            } else if ("auth_code".equals(key)) {
                resultInfo = value;
            } else if ("alipay_open_id".equals(key)) {
                accountNumber = value;
            } else if ("user_id".equals(key)) {
                userName = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultMemo() {
        return resultMemo;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getUserName() {
        return userName;
    }
}
