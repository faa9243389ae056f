/*
 * On attach, requests the first page of the detail list for the view's activity and,
 * independently, the grade list. The detail response feeds both the people count and the entries.
 * The grade list is read from the local EnumDao after the remote enum fetch emits.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.base.ResultMapper;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.dao.EnumDao;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.EnumEntityResult;
import app.teacher.code.datasource.entity.MineCongshuDetilDataEntity;
import app.teacher.code.datasource.entity.MineCongshuDetilListEntity;
import app.teacher.code.datasource.entity.MineCongshuDetilResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CongshuDetailListPresenterImpl extends CongshuDetailListContract.CongshuDetailListPresenter<CongshuDetailListContract.CongshuDetailListView> {

    @Override
    public void onAttached() {

        // First page: index "0", size "10", grade and class passed as empty strings, payForMe "0".
        loadDetailList(mView.getActivityId(), "0", "10", "", "", "0");
        loadGradeList();

    }

    @Override
    public void loadDetailList(String activityId, String pageIndex, String pageSize, String gradeId, String classNo, String payForMe) {
        MineRepository.getInstance().getCongshuDetail(activityId, pageIndex, pageSize, gradeId, classNo, payForMe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MineCongshuDetilResult>(this) {
                    @Override
                    public void onSuccess(MineCongshuDetilResult mineCongshuDetilResult) {

                        MineCongshuDetilDataEntity data = mineCongshuDetilResult.getData();
                        // A response without data leaves the view unchanged. Otherwise the count
                        // from getSize is set before the list is shown.
                        if (data != null) {
                            int size = data.getSize();
                            List<MineCongshuDetilListEntity> list = data.getList();
                            mView.setPeopleCount(size);
                            mView.notifyList(list);
                        }
                    }
                });
    }

    public void loadGradeList() {

        // The EnumEntityResult from getEnums is ignored. Its emission only triggers the DAO read,
        // so the view gets grade rows from the local store, not from the response.
        TeacherDataSource.getInstance().getEnums().map(new ResultMapper<EnumEntityResult, List<EnumEntity>>() {
            @Override
            public List<EnumEntity> map(EnumEntityResult result) {
                // The mapper runs upstream of observeOn, so this read is not moved to the main
                // thread.
                return new EnumDao().findByType(EnumEntity.TypeEnum.grade.toString());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<List<EnumEntity>>(this){
                    @Override
                    public void onSuccess(List<EnumEntity> list) {
                        mView.notifyGradeList(list);
                    }
                });
    }


}
