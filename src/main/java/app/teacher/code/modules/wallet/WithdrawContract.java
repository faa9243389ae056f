/*
 * Declares the withdrawal screen's view callbacks for balance, navigation, dialogs and the
 * real-name entrance. It also declares the presenter steps for withdrawing, loading account and
 * user data, and accepting the protocol.
 */
package app.teacher.code.modules.wallet;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import com.elrira.library.base.BaseView;

public interface WithdrawContract {


    interface View2 extends BaseView{
        void showAmount(String amount);

        void btnGray();

        void gotoBindZFBView();

        void dissProtocolDialog();

        void gotoPutForwardView(Bundle bundle);

        /**
         * Shown when the user's certificate state is not the accepted value.
         */
        void showTeaAuthDialog();

        void showAgreeProtocolDialog();

        void showRealNameEntrance(boolean show);
    }

    abstract class Presenter<V> extends BasePresenter<V>{
        /**
         * Runs the checks that must pass before navigating to the withdrawal form.
         */
        abstract void withdraw();
        abstract void loadAccountInfo();
        abstract void loadUserInfo();
        abstract void agreeProtocol();
    }
}
