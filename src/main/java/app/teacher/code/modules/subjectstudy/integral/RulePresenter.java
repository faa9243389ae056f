/*
 * Fetches the teacher rules when attached, switching threads through RxSchedulers. On success it
 * takes the result's data and hands the view the daily rule list first and then the weekly rule;
 * no other callbacks are added here beyond what BaseObserver handles.
 */
package app.teacher.code.modules.subjectstudy.integral;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.entity.TeacherRulesEntityResult;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;

import com.common.code.utils.RxSchedulers;

public class RulePresenter extends RuleContract.Presenter<RuleContract.View2> {
    @Override
    public void onAttached() {
        loadRules();
    }

    @Override
    void loadRules() {
        SubjectStudyRepository.getInstance().fetchTeacherRules()
                .compose(RxSchedulers.<TeacherRulesEntityResult>flowableIoMain())
                .subscribe(new BaseObserver<TeacherRulesEntityResult>(this) {
                    @Override
                    public void onSuccess(TeacherRulesEntityResult teacherRulesEntityResult) {
                        mView.bindDayRule(teacherRulesEntityResult.getData().getDayRule());
                        mView.bindWeekRule(teacherRulesEntityResult.getData().getWeekRule());
                    }


                });
    }
}
