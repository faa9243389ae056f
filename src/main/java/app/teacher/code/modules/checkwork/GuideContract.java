/*
 * Pairs a view that supplies a show flag, opens a red-packet dialog and toggles guide tips with a
 * presenter that must load the guide frame.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;

import com.elrira.library.base.BaseView;

public interface GuideContract {
    public interface View2 extends BaseView {

        String getIsShow();
        void showRedDialog();
        void showWeichatGuideTips(boolean isShow);
    }

    public abstract static class Presenter<V> extends BasePresenter<V> {
        public abstract void loadWechatGuideFrame();
    }
}
