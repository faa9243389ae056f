/*
 * Loads the teacher's class list when attached and the ticket info on request, passing each result
 * to the matching bindData overload. Both calls go through the shared RxSchedulers.flowableIoMain
 * transformer and a BaseObserver.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.TeacherRepository;
import app.teacher.code.datasource.entity.ClassListResult;
import app.teacher.code.datasource.entity.TicketInfoResult;
import com.common.code.utils.RxSchedulers;
import io.reactivex.functions.Action;

public class ClassTicketPresenterImpl extends ClassTicketContract.ClassTicketPresenter<ClassTicketContract.ClassTicketView> {


    @Override
    public void onAttached() {
        // Only the class list loads on attach; ticket info waits for an explicit loadTicketInfo
        // call.
        loadClassList();
    }

    @Override
    void loadTicketInfo() {
        MineRepository.getInstance().getTicketInfo()
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<TicketInfoResult>(this) {
                    @Override
                    public void onSuccess(TicketInfoResult result) {
                        mView.bindData(result);
                    }
                });
    }

    public void loadClassList() {
        mView.showLoading();
        TeacherRepository.getInstance().getClassList()
                .compose(RxSchedulers.flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();

                    }
                })
                .subscribe(new BaseObserver<ClassListResult>(this) {

                    @Override
                    public void onSuccess(ClassListResult eduClassListResult) {
                        mView.dissLoading();
                        mView.bindData(eduClassListResult.getData());
                    }
                });
    }


}
