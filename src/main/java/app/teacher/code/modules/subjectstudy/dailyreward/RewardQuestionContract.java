/*
 * Pairs a view that reports its page index and binds a list of reward questions with an empty
 * presenter base typed on that view.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.RewardQuestionEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface RewardQuestionContract {
    interface RewardQuestionView extends BaseView {

        void bindData(List<RewardQuestionEntity> rewardQuestionEntities);
        int getpageIndex();
    }

    abstract class BaseRewardPresenter<T> extends BasePresenter<T> {

    }
}
