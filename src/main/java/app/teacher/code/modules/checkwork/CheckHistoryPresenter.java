/*
 * Drives the checked-task history screen with three independent requests: the class filter list,
 * the task type filter list and the history list itself. onAttached starts all three without
 * waiting on one another, so they can finish in any order. Each filter list gets a catch-all entry
 * prepended whose id or type is empty. That matches the empty values the first history load sends,
 * so picking the entry reloads the same unfiltered history.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherRepository;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.CheckGetHistoryResult;
import app.teacher.code.datasource.entity.CheckedListResult;
import app.teacher.code.datasource.entity.ClassListEntity;
import app.teacher.code.datasource.entity.ClassListResult;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CheckHistoryPresenter extends CheckHistoryContract2.CheckHistoryBasePresenter<CheckHistoryContract2.CheckHistoryView> {

    @Override
    public void onAttached() {
        loadClasses();
        loadTaskTypes();
        // An empty class id and an empty task type match the catch-all filter entries; the date
        // type starts at "0".
        loadHistory("", "0","");
    }

    @Override
    public void loadHistory(String classId, String dateType,String idType) {
        mView.showLoading();

        ServiceFactory.createWebService(TeacherApi.class)
                .getCheckHistory(classId, dateType,idType)
                .compose(RxSchedulers.<CheckGetHistoryResult>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<CheckGetHistoryResult>(this) {
                    @Override
                    public void onSuccess(CheckGetHistoryResult checkGetHistoryResult) {
                        List<CheckGetHistoryResult.CheckGetHistoryEntity> list = checkGetHistoryResult.getData().getList();
                        mView.initList(list);
                    }
                });
    }

    public void loadTaskTypes() {
            ServiceFactory.createWebService(TeacherApi.class)
                    .getCheckedTaskTypes()
                    .compose(RxSchedulers.<CheckedListResult>flowableIoMain())
                    .subscribe(new BaseObserver<CheckedListResult>(this) {
                        @Override
                        public void onSuccess(CheckedListResult classListResult) {

                            CheckedListResult.CheckedListData checkedListData = classListResult.getData();
                            // When the response has no data object, the view's task type list is
                            // left as it was.
                            if (checkedListData != null) {
                                List<ClassListEntity> listEntities = checkedListData.getList();
                                ClassListEntity classListEntity = new ClassListEntity();
                                classListEntity.setName("全部类型");
                                classListEntity.setType("");
                                // Inserting at index 0 shifts the server entries by one, so a list
                                // of 3 types becomes 4 with the catch-all first. The list is
                                // changed in place before it is handed to the view.
                                listEntities.add(0,classListEntity);
                                mView.initTaskTypeList(listEntities);
                            }
                        }
                    });
    }

    public void loadClasses() {
        TeacherRepository.getInstance()
                .getClassList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassListResult>(this) {
                    @Override
                    public void onSuccess(ClassListResult classListResult) {
                        // The class list is the data itself rather than a nested list; the
                        // catch-all class, with an empty id, goes to index 0 before the view sees
                        // it.
                        List<ClassListEntity> listEntities = classListResult.getData();
                        ClassListEntity classListEntity = new ClassListEntity();
                        classListEntity.setName("全部班级");
                        classListEntity.setId("");
                        listEntities.add(0, classListEntity);
                        mView.initClassList(listEntities);
                    }
                });
    }
}
