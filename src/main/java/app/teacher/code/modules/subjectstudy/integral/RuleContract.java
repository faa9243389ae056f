/*
 * Pairs a view that binds the daily rule list and the weekly rule with a presenter whose loadRules
 * fetches them.
 */
package app.teacher.code.modules.subjectstudy.integral;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.TeacherRulesEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface RuleContract {
    interface View2 extends BaseView {


        void bindDayRule(List<TeacherRulesEntity.DayRuleBean> dayRule);

        void bindWeekRule(TeacherRulesEntity.WeekRuleBean weekRule);
    }

    abstract class Presenter<V> extends BasePresenter<V> {

        abstract void loadRules();
    }
}
