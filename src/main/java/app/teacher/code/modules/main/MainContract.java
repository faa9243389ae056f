/*
 * Declares the main screen's contract: an abstract presenter base, generic over its view type,
 * whose abstract methods load banners, unread markers, books, red envelopes and small icons and
 * react to lesson or theme selection, plus a view interface the presenter drives to switch tabs,
 * report the launch bundle and registration state, and show update, exit, authorization,
 * application and class-upgrade dialogs and several red-dot markers.
 */
package app.teacher.code.modules.main;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.AuthPopEntityResults;
import app.teacher.code.datasource.entity.TeacherApplyDialogData;

import com.elrira.library.base.BaseView;

import java.util.ArrayList;

public interface MainContract {

    /**
     * The abstract methods have package-private access, so only subclasses in this package can
     * implement or call them.
     */
    abstract class MainPresenterBase<V> extends BasePresenter<V> {

        abstract void loadBanners();

        abstract void loadMessageReadPoint();

        abstract void loadTotalBooks();

        abstract void loadRedEnvelope();

        abstract void onPrepareLessonsSelected();

        abstract void onThemeSelected();
        abstract void onThemeLessonsSelected();
        abstract void loadSmallIcons();

    }

    interface MainView extends BaseView {
        void showUpdateDialogView(Bundle checkUpdateBundle);

        /**
         * 切换tab
         */
        void setTabSelection(int index);

        String getTabName();

        Bundle getBundle();

        boolean isFromRegister();

        void showExitDialog();

        void showMineReadPoint(boolean msgReadPoint);

        void showExamineDialog();

        void showTeaAuthDialog(String linkurl);

        void showCepingDialog();

        void showFoundRedPoint(boolean b);

        void showThemeRedPoint(boolean b);

        void initGuidView();

        void showTeacherApplyDialog(TeacherApplyDialogData data);

        void showGoUpActivity(ArrayList<AuthPopEntityResults.Class> data);

        void showRecentUpdateResourceView(boolean shouldShow);

        void showRedDot(int status);
    }
}
