/*
 * Declares the withdraw-form contract: the presenter submits a withdrawal and requests
 * verification codes, and the view shows balance, nickname and countdown text and toggles code and
 * submit clickability.
 */
package app.teacher.code.modules.wallet;

import com.elrira.library.base.BaseView;

public interface WalletContract {
    interface WalletContractView extends BaseView{
        void showMoney(double money);
        void showNickName(String nickName);
        void showCodeNumber(String number);
        void setClickableCodeTv(boolean clickable);
        void applySuccessView();
        void outPutBtnClick(boolean clickable);
    }

    abstract class WalletContractPresenter<V> extends app.teacher.code.base.BasePresenter<V> {

        abstract void submitWithdraw(String withdraw,String phone,String code);
        abstract void requestVerifyCode();
    }
}
