/*
 * Drives the activity detail screen. On attach it fetches class infos, then the activity list,
 * picks the entry in state "2" and shows its banner. Showing a banner stores that entry's id in
 * congShuId and loads its detail page, so later detail and class-info requests target the chosen
 * activity. hasClassList, set while class infos are fetched, decides whether the history entry is
 * shown. The remaining methods fetch user info, class infos for a dialog and a text block, each
 * delivering its result to the view on the main thread.
 */
package app.teacher.code.modules.mine;

import android.text.TextUtils;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.TeacherRepository;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.api.UserApi;
import app.teacher.code.datasource.entity.ActivityClassInfosResult;
import app.teacher.code.datasource.entity.MineCongshuDetilResult;
import app.teacher.code.datasource.entity.MineCongshuListEntity;
import app.teacher.code.datasource.entity.MineCongshuListResult;
import app.teacher.code.datasource.entity.StringInfoResult;
import app.teacher.code.datasource.entity.UserInfoResult;

import com.common.code.utils.DateUtils;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.library.network.JsonUtil;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MineCongShuPresenter extends CongshuDetailContract.CongshuDetailPresenter<CongshuDetailContract.CongshuDetailView> {

    /**
     * Id of the activity whose banner was last shown; it stays null until showBanner succeeds, and
     * detail loading is skipped while it is empty.
     */
    private String congShuId;
    /**
     * Becomes true once a class-info response holds a non-empty class list; nothing sets it back
     * to false, so it stays true for this presenter's life.
     */
    private boolean hasClassList = false;

    @Override
    public void onAttached() {
        loadCongShuList();
    }

    @Override
    public void loadCongShuDetailAbstract() {
        // Prevents a detail load before a banner has chosen an activity.
        if(!TextUtils.isEmpty(congShuId)){
            // Requests a page size of "10" for the view's current page, payment filter, grade and
            // class, so the view holds the paging and filter state.
            TeacherDataSource.getInstance().getMineCongshuDetail(congShuId, mView.getPageIndex(),"10",mView.getOnlyMyPayed(),mView.getGradeId(),mView.getClassNo())
                    .compose(RxSchedulers.<MineCongshuDetilResult>flowableIoMain())
                    .subscribe(new BaseObserver<MineCongshuDetilResult>(this) {
                        @Override
                        public void onSuccess(MineCongshuDetilResult result) {
                            if(result!=null) mView.bindCongShuData(result.getData());
                        }
                    });
        }
    }

    @Override
    public void loadActivityInfo() {
        // getActivity supplies a list entry; when it is null, no banner is redrawn.
        if(mView.getActivity() != null){
            loadActivityInfo(mView.getActivity());
        }
    }

    @Override
    public void loadClassInfos() {
        TeacherRepository.getInstance().getActivityClassInfos(congShuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActivityClassInfosResult>(this) {
                    @Override
                    public void onSuccess(ActivityClassInfosResult result) {
                        // The dialog is skipped when the response or its data is null.
                        if(result!=null&&result.getData() != null)
                            mView.showClassDialog(result.getData());
                    }
                });
    }

    @Override
    public void loadUserInfo() {
        ServiceFactory.createMainService(UserApi.class).getUserInfo()
                .compose(RxSchedulers.<UserInfoResult>flowableIoMain())
                .subscribe(new BaseObserver<UserInfoResult>(this) {
                    @Override
                    public void onSuccess(UserInfoResult result) {
                        // Caches the user both in App and as JSON under the "USERINFO" preference
                        // key, so later reads of either see this response.
                        App.getInstance().setUserInfo(result.getData());
                        SharedPrefs.putString("USERINFO", JsonUtil.toJson(result.getData()));
                    }
                });
    }

    @Override
    public void loadCongShuList() {

        // Class infos are fetched first only to set hasClassList. Whatever they hold, the flatMap
        // then switches to the activity list, so the banner logic below already sees the updated
        // flag. On the first call from onAttached, congShuId is still null.
        TeacherRepository.getInstance().getActivityClassInfos(congShuId).flatMap(new Function<ActivityClassInfosResult, ObservableSource<MineCongshuListResult>>() {
            @Override
            public ObservableSource<MineCongshuListResult> apply(ActivityClassInfosResult activityClassInfosResult) throws Exception {
                if(activityClassInfosResult!= null&& activityClassInfosResult.getData() != null&&activityClassInfosResult.getData().getClassList().size() >0){
                    hasClassList = true;
                }
                return MineRepository.getInstance().getCongshuList();
            }
        })
                .compose(RxSchedulers.<MineCongshuListResult>flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
                .subscribe(new BaseObserver<MineCongshuListResult>(MineCongShuPresenter.this) {
                    @Override
                    public void onSuccess(MineCongshuListResult result) {
                        if(result!=null){
                            if (result.getData().size() == 0) { //已载入数据，但没有一个满足
                                mView.bindCongShuData(null);
                            } else if (result.getData().size() == 1) {
                                if("2".equals(result.getData().get(0).getState())){
                                    if (hasClassList) {
                                        mView.showHistory();
                                    }
                                    showBanner(result.getData().get(0));
                                }else {
                                    mView.bindCongShuData(null);
                                }
                            } else if (result.getData().size() > 1) {
                                // With several entries, history is shown whenever a class list
                                // exists, even if no entry turns out to be in state "2". For
                                // states "1", "2", "2", the second entry is chosen.
                                if (hasClassList) {
                                    mView.showHistory();
                                }
                                MineCongshuListEntity entity = pickActiveEntity(result.getData());
                                if (entity != null) {
                                    showBanner(entity);
                                } else {
                                    mView.bindCongShuData(null);
                                }
                            }
                        }
                    }
                });


    }

    @Override
    public void loadNoZdContent() {
        ServiceFactory.createMainService(TeacherApi.class).getNoOrderStudentsDesc()
                .compose(RxSchedulers.<StringInfoResult>flowableIoMain())
                .subscribe(new BaseObserver<StringInfoResult>(this) {
                    @Override
                    public void onSuccess(StringInfoResult result) {
                        // Empty or null text leaves the view untouched.
                        if (!TextUtils.isEmpty(result.getData())){
                            mView.initNoZdContnet(result.getData());
                        }
                    }
                });
    }

    /**
     * Reports the flag from the last class-info fetch; it is false before any response arrives.
     */
    @Override
    public boolean isHasClassList() {
        return hasClassList;
    }


    /**
     * Returns the first entity whose state is "2", or null when no entity is in that state.
     */
    private MineCongshuListEntity pickActiveEntity(List<MineCongshuListEntity> entities) {
        for (MineCongshuListEntity e : entities) {
            if ("2".equals(e.getState())) return e;
        }
        return null;
    }

    private void loadActivityInfo(MineCongshuListEntity entity) {
        // Delegates to showBanner, so an entry supplied by the view also becomes the current
        // activity and triggers a detail load.
        showBanner(entity);
    }

    private void showBanner(MineCongshuListEntity entity) {
        // Any failure while building the banner falls to the catch, which blanks the banner and
        // leaves congShuId and the detail untouched.
        try {
            String name = entity.getName();
            String startTime = entity.getStartTime();
            String endTime = entity.getStudentEndTime();
            String disPlayEntTime = DateUtils.convertTime(endTime, DateUtils.getFormat("yyyy-MM-dd HH:mm:ss"));
            // Splits the name at the opening curly quote. For "Read “Spring”" the head is "Read "
            // and the tail is "”Spring”", because the closing quote is prepended to the remainder.
            // A name without that quote has no second element, so nameArr[1] throws and the catch
            // blanks the banner.
            String[] nameArr = name.split("“");
            String nameHead = nameArr[0];
            String nameTail = "”" + nameArr[1];
            // The period runs from startTime to the student end time, each formatted with the same
            // day pattern.
            String activityTime = String.format("活动时间：%s-%s", DateUtils.formatDate(startTime, "yyyy年MM月dd日"), DateUtils.formatDate(endTime, "yyyy年MM月dd日"));
            mView.initBanner(activityTime, nameHead, nameTail, disPlayEntTime);
            // Set only after initBanner succeeds and just before the detail load, which needs a
            // non-empty id.
            congShuId = entity.getId();

            loadCongShuDetailAbstract();
        } catch (Exception e) {
            mView.initBanner("", "", "", "");
        }
    }
}
