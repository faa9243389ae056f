/*
 * Declares the home screen contract. The view toggles menu entries, navigates to report screens
 * and shows user, comment, red-point and points data. The presenter loads that data and decides
 * whether opening a report is allowed.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.JiFenResult;
import app.teacher.code.datasource.entity.UserInfo;

import com.elrira.library.base.BaseView;

public interface MineHomeContract {
    interface View2 extends BaseView {


        /**
         * In MineHomePresenter these toggles receive true when the menu state is "1" and false
         * when it is "-1"; no call is made for other values.
         */
        void showTotalBookReport(boolean b);

        void showMonthReport(boolean b);

        void showZhaopin(boolean b);

        void showOutQuestion(boolean b);

        void showMyWallet(boolean b);

        void gotoTotalBookReportView();

        void gotoMonthReportView();

        void gotoTeacherStateView();
        void hideInviteEntrance();

        void setHelpUrl(String helpAndFeedbackUrl);

        void initUserInfo(UserInfo userInfo);

        void checkShowLines();

        /**
         * Receives each selected tab index from TabSelectionBus.
         */
        void isTheme(Integer integer);

        void showClassManagerReadPointCount(int redPoint);

        /**
         * Receives View.VISIBLE or View.GONE.
         */
        void showComment(int visibility);

        /**
         * Receives null for users whose co-school flag is not "1".
         */
        void initJiFen(JiFenResult.JiFenData data);
    }

    abstract class Presenter<V> extends BasePresenter<V> {
        abstract void loadUserInfo();

        abstract void loadMenuState();

        abstract void openTotalBookReport();

        abstract void openMonthReport();

        abstract void openTeacherScoreRank();

        abstract void loadClassManagerReadPoint();

        abstract void loadJiFen();

        abstract String getAppId();
        abstract String getRecruitUrl();
    }

}
