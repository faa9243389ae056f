/*
 * Defines the view and presenter pair for picking a homework reward, where the presenter fills the
 * view with reward choices and marks the one to preselect.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ArrangeRewardEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

/**
 * 布置作业奖励
 */

public interface ArrangeRewardContract {

    interface ArrangeRewardView extends BaseView {

        void bindData(List<ArrangeRewardEntity> list);

        /**
         * Id of the reward to preselect; an empty value means nothing is preselected.
         */
        String getDefaultReward();

        String getDefaultRewardDes();

        void setCurrEntity(ArrangeRewardEntity currEntity);
    }

    abstract class ArrangeRewardBasePresenter<V> extends BasePresenter<V> {

        /**
         * 获取帮助文本
         */
         abstract String getHelpText();
    }
}
