/*
 * Defines a presenter that submits a real name and ID number, and a view with success, loading and
 * toast callbacks. Some of these callbacks are re-declared from BaseView.
 */
package app.teacher.code.modules.wallet;

import app.teacher.code.base.BasePresenter;
import com.elrira.library.base.BaseView;

public interface RealNameContract {

    abstract class Presenter<V> extends BasePresenter<V> {
        abstract void submitRealName(String realName, String idCardNo);
    }

    interface View2 extends BaseView {
        /**
         * Called only after the server accepts the real-name submission.
         */
        void showSuccess();

        @Override
        void showLoading();

        @Override
        void dissLoading();

        @Override
        void toast(String message);
    }
}
