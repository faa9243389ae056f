/*
 * Pairs a catch-top view, which supplies the activity id, question ids and flag and receives the
 * submit and revival-card results, with a presenter base that declares the two requests.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.modules.subjectstudy.datasource.entity.PutResultEntity;
import app.teacher.code.modules.subjectstudy.datasource.entity.RevivalCardEntity;

import com.elrira.library.base.BaseView;

public interface CatchTopContract {


    interface CatchTopView extends BaseView {


        String getActivityId();

        String getQuestionIds();

        String getFlag();

        void catchTopResult(PutResultEntity entity);

        void cardResult(RevivalCardEntity entity);

    }


    abstract class CatchTopPresenterBase<V> extends BasePresenter<V> {

        /**
         * These are package-private abstract methods, so only presenters in this package, such as
         * CatchTopPresenter, can implement them.
         */
        abstract void submitAnswer();

        abstract void loadReviveCard();

    }

}
