/*
 * Validates Alipay binding input, showing a toast for the first empty field it finds.
 */
package app.teacher.code.modules.wallet;

import android.text.TextUtils;

public class BindAccountPresenter extends BindAccountContract.Presenter<BindAccountContract.View2> {


    @Override
    public void onAttached() {

    }

    @Override
    void bindAccount(String account, String realName) {
        // Only the account check runs when both fields are empty; when both are filled, no toast
        // or other action follows.
        if (TextUtils.isEmpty(account)) {
            mView.toast("支付宝账号不能为空");
        } else if (TextUtils.isEmpty(realName)) {
            mView.toast("支付宝真实姓名不能为空");
        }
    }
}
