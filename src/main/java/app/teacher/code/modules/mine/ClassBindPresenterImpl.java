/*
 * Loads the teacher's classes on attach, drops the classes with no students, and hands the view
 * two parallel lists of names and entities. bindClass later sends the class id and nums the view
 * returns to the bind endpoint, then reports either success or the server message.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.TeacherRepository;
import app.teacher.code.datasource.entity.ClassListEntity;
import app.teacher.code.datasource.entity.ClassListResult;
import app.teacher.code.datasource.entity.ResultUtils;
import com.common.code.utils.RxSchedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClassBindPresenterImpl extends ClassBindContract.ClassBindPresenter<ClassBindContract.ClassBindView>{

    @Override
    public void onAttached() {
        loadClassList();
    }

    public void loadClassList(){
        mView.showLoading();
         TeacherRepository.getInstance().getClassList()
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new BaseObserver<ClassListResult>(this) {
                     @Override
                     public void onSuccess(ClassListResult classListResult) {
                         mView.dissLoading();
                         List<ClassListEntity> listEntities = classListResult.getData();
                         //过滤没有学生的班级
                         Iterator<ClassListEntity> ite = listEntities.iterator();
                         while (ite.hasNext()) {
                             ClassListEntity entity = ite.next();
                             if (entity.getStudentCount() == 0)
                                 ite.remove();
                         }
                         // Names are collected after filtering, so index i in classNames matches
                         // index i in listEntities. For example, classes A (0 students) and B (12
                         // students) give names [B] and entities [B].
                         List<String> classNames = new ArrayList<String>();
                         for(ClassListEntity entity : listEntities) {
                             classNames.add(entity.getName());
                         }
                         mView.bindData(classNames, listEntities);
                     }
                 });
    }

    @Override
    public void bindClass() {
        MineRepository.getInstance()
                .bindAccount(mView.getClassId(), mView.getNums())
                .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils result) {
                        handleResult(result);
                    }

                    public void handleResult(ResultUtils result) {
                        // Code 1 is success; any other code forwards the server's msg to failed.
                        if (result.code == 1)
                            mView.success();
                        else
                            mView.failed(result.msg);
                    }
                });
    }
}
