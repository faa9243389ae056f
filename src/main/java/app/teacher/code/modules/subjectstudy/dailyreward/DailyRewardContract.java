/*
 * Declares a view interface and an abstract presenter base that add nothing to BaseView and
 * BasePresenter.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import app.teacher.code.base.BasePresenter;

import com.elrira.library.base.BaseView;

public interface DailyRewardContract {
   interface DailyRewardView extends BaseView {}
    abstract class DailyRewardBasePresenter<V> extends BasePresenter<V> {}

}
