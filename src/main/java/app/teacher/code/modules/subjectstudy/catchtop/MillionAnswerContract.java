/*
 * Pairs the answer-game main view, which binds index data, ends refreshes, shows the last-activity
 * dialog and reports invite results, with a presenter base that loads the index and sends invites.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.modules.subjectstudy.datasource.entity.MillionAnswerIndexEntity;
import app.teacher.code.modules.subjectstudy.datasource.entity.RevivalCardEntity;

import com.elrira.library.base.BaseView;

/**
 * 百万答主界面
 */

public interface MillionAnswerContract {

    interface MillionAnswerView extends BaseView {


        void bindData(MillionAnswerIndexEntity bean);

        void completeRefresh();

        /**
         * MillionAnswerPresenter passes the splash answer count, answer money and user money, in
         * that order.
         */
        void showLastActivityDialog(String s, String s1, String s2);

        /**
         * Used as the id argument of the revival-card request made by inviteFriend.
         */
        String getAnswerId();

        void InviteSuccess(RevivalCardEntity data);
    }


    abstract class MillionAnswerPresenterBase<V> extends BasePresenter<V> {

        abstract void loadIndex();

        abstract void inviteFriend(String phone, String type);

    }

}
