/*
 * Loads the theme classes and their count for one unit and lets the teacher place an order for it.
 * On attach both loads run only when the Bundle's position equals its currentUnitIndex, or after
 * reload has set forceLoad. The class list is sorted ascending by class order before it is bound.
 * Two lookups turn grade ids and period ids into Chinese labels.
 */
package app.teacher.code.modules.subjectstudy;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.ThemeClassCountResult;
import app.teacher.code.datasource.entity.ThemeClassListEntity;
import app.teacher.code.datasource.entity.ThemeClassListResult;

import com.common.code.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Comparator;

/**
 * Desc:  主题课
 */
public class ThemeClassPresenter extends ThemeClassContract.ThemeClassPresenterBase<ThemeClassContract.ThemeClassView> {


/**
 * Once reload sets this it stays true, so every later onAttached loads whatever the position.
 */
private boolean forceLoad = false;

    @Override
    public void onAttached() {

        String unitId = mView.getUniteId();
        // Bundle.getInt returns 0 for a missing key, so a Bundle with neither key counts as a
        // match and loads.
        if(mView.getBundle().getInt("position")==mView.getBundle().getInt("currentUnitIndex") || forceLoad){
            loadClassList(unitId);
            loadCount(unitId);
        }

    }

    @Override
    protected void onDetached() {

    }

    public void loadCount(String unitId){
        TeacherDataSource.getInstance()
                .getThemeClassCount(unitId)
                .compose(RxSchedulers.<ThemeClassCountResult>flowableIoMain())
                .subscribe(new LoadingObserver<ThemeClassCountResult>(this) {
                    @Override
                    public void onSuccess(ThemeClassCountResult result) {
                        // The count loads in its own request, separate from the class list, and
                        // getData goes straight to the view.
                        mView.bindCount(result.getData());
                    }
                });
    }


    public void loadClassList(String unitId){
        // Loading shows before the request is subscribed; success clears it, and on failure only
        // showNetError runs here.
        mView.showLoading();
        TeacherDataSource.getInstance()
                .getThemeClassList(unitId)
                .compose(RxSchedulers.<ThemeClassListResult>flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showNetError();
                    }
                })
                .subscribe(new BaseObserver<ThemeClassListResult>(this) {
                    @Override
                    public void onSuccess(ThemeClassListResult result) {
                        mView.dissLoading();
                        // Null data binds nothing, so the view keeps whatever list it had, though
                        // loading is already cleared.
                        if(result.getData()!=null){
                            // Sorts the returned list in place ascending by getClassOrder; for
                            // example orders 3, 1, 2 bind as 1, 2, 3, and equal orders keep their
                            // relative order because Collections.sort is stable.
                            Collections.sort(result.getData(), new Comparator<Object>() {
                                        @Override
                                        public int compare(Object object1, Object object2) {// 实现接口中的方法
                                            return compareEntities((ThemeClassListEntity)object1, (ThemeClassListEntity)object2);
                                        }
                                        public int compareEntities(ThemeClassListEntity entity1, ThemeClassListEntity entity2) {
                                            return entity1.getClassOrder() > entity2.getClassOrder() ? 1 : (entity1.getClassOrder() == entity2.getClassOrder() ? 0 : -1);
                                        }
                                    }
                            );
                            mView.bindClassData(result.getData());
                        }

                    }
                });

    }

    @Override
    void reload() {
        // Setting forceLoad first makes onAttached skip the position check, so both the list and
        // the count are fetched again.
        forceLoad = true;
        onAttached();
    }

    @Override
    String getGradeName(int gradeId) {
        String gradeName = "";
        switch (gradeId){
            case 1:
                gradeName = "一年级";
                break;
            case 2:
                gradeName = "二年级";
                break;
            case 3:
                gradeName = "三年级";
                break;
            case 4:
                gradeName = "四年级";
                break;
            case 5:
                gradeName = "五年级";
                break;
            case 6:
                gradeName = "六年级";
                break;
            case 7:
                gradeName = "七年级";
                break;
            case 8:
                gradeName = "八年级";
                break;
            case 9:
                gradeName = "九年级";
                break;
        }
        return gradeName;
    }

    @Override
    String getTermName(long periodId) {
        String periodName = "";
        if(periodId == 1289882956081154L){
            //下册
            periodName = "下册";
        }else if(periodId == 1289882956081153L){
           //上册
            periodName = "上册";
        }
        return periodName;
    }

    @Override
    public void placeOrder() {
         // Sends the order with the current user id, this unit id and isCancel false.
         // orderSuccess runs only on a successful result.
         TeacherDataSource.getInstance()
                 .addCBookCoursewareUnitOrder(App.getInstance().getUserInfo().getId(),mView.getUniteId(),false)
                 .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                 .subscribe(new BaseObserver<ResultUtils>(this) {
                     @Override
                     public void onSuccess(ResultUtils resultUtils) {
                         mView.orderSuccess();
                     }
                 });

    }

}
