/*
 * Loads a task's reading report when the view attaches and spreads it over the footer, the student
 * list and the header. The loading indicator is cleared in doFinally, so it goes away after
 * success, error or disposal.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.CheckLangduResult;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

public class StudentListPresenter extends StudentListContract.Presenter<StudentListContract.View2> {

    @Override
    public void onAttached() {
        loadStudentList(mView.getTaskTBookReadId());
    }

    public void loadStudentList(String taskBookReadId) {
        mView.showLoading();
        ServiceFactory.createTaskService(TeacherApi.class)
                .getTeacherReadReport(taskBookReadId)
                .compose(RxSchedulers.<CheckLangduResult>flowableIoMain())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<CheckLangduResult>(this) {
                    @Override
                    public void onSuccess(CheckLangduResult result){
                        CheckLangduResult.CheckLangduData data = result.getData();
                        if (data != null) {
                            // A flag of "1" fills the footer list, while "2" and "3" show the
                            // empty view with two different messages. Any other value, null
                            // included, hides the empty view and passes an empty text. The footer
                            // list is set only for "1".
                            String isShowBePromoted = data.getIsShowBePromoted();
                            if ("1".equals(isShowBePromoted)) {
                                mView.refreshFooterList(data.getToBePromotedList());
                            } else if ("2".equals(isShowBePromoted)) {
                                mView.showToBeEmpty(true, "暂时没有学生完成");
                            } else if ("3".equals(isShowBePromoted)) {
                                mView.showToBeEmpty(true, "您的学生太棒了 本次任务没有待提升");
                            } else {
                                mView.showToBeEmpty(false, "");
                            }
                            // The student list and the header are refreshed whatever the flag is,
                            // after the footer state, and only when data is present.
                            mView.refreshStudentList(data.getTaskStudentList());
                            mView.refreshHeader(data);
                        }
                    }
                });
    }
}
