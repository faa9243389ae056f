/*
 * Chooses the page that the subject-study screen opens on and fetches grade dictionary data when
 * it is needed. If a user's IsCoSchool flag is "1", the user goes to the theme page when a theme
 * class id is stored, and otherwise to the class list once the grade data loads. All other users
 * go to the introduction page.
 */
package app.teacher.code.modules.subjectstudy;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.entity.BaseDicInfoEntityResults;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.JsonUtil;
import com.elrira.library.utils.SharedPrefs;

public class NavPresenter extends SubjectNavContract.NavPresenterBase<SubjectNavContract.NavView> {
    @Override
    public void onAttached() {
        routeToNextPage();
    }

    @Override
    void routeToNextPage() {//从这里跳转到具体的年级引导页、班级列表page、主题学习page
        if ("1".equals(App.getInstance().getUserInfo().getIsCoSchool())) {
            long themeClassId = SubjectStudyPrefs.getThemeClassId();
            // 0 is the SharedPrefs default, so this branch runs until saveTheme stores a nonzero
            // class id.
            if(themeClassId == 0){
                loadBaseDicInfo();
            }else {
                mView.switchToThemeFragment();
            }
        } else {
            mView.switchToIntroduceFragment();
        }
    }

    @Override
    void loadBaseDicInfo() {//获取该用户所有的年级数据
        // Sends back the version saved with the last accepted response.
        String version = SharedPrefs.get("getbasedic_versionv2", "");
        SubjectStudyRepository.getInstance().fetchDicInfo(version)
                .doOnNext(new io.reactivex.functions.Consumer<BaseDicInfoEntityResults>() {
                    @Override
                    public void accept(BaseDicInfoEntityResults baseDicInfoEntity) throws Exception {
                        // Only a response with grade or star info replaces the cache. A response
                        // with neither leaves the previous dictionary and version in place.
                        if (baseDicInfoEntity.getData().getGradeInfo() != null || baseDicInfoEntity.getData().getStarInfo() != null) {
                            SharedPrefs.put("getBaseDicInfo", JsonUtil.toJson(baseDicInfoEntity));
                            SharedPrefs.put("getbasedic_versionv2", baseDicInfoEntity.getData().getVersion());
                        }
                    }

                })
                .flatMap(new io.reactivex.functions.Function<BaseDicInfoEntityResults, io.reactivex.ObservableSource<BaseDicInfoEntityResults>>() {

                    @Override
                    public io.reactivex.ObservableSource<BaseDicInfoEntityResults> apply(BaseDicInfoEntityResults baseDicInfoEntity) throws Exception {
                        // Reads back the stored JSON instead of using the emitted value. The class
                        // page therefore gets whatever dictionary is cached, which is the new one
                        // only if it was just saved.
                        String json = SharedPrefs.get("getBaseDicInfo", "");
                        BaseDicInfoEntityResults result = JsonUtil.fromJson(json, BaseDicInfoEntityResults.class);
                        return io.reactivex.Observable.just(result);
                    }
                })
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors dismiss the dialog loading here; the success path dismisses it in
                        // onSuccess.
                        mView.dissDialogLoading();
                    }
                })
                .subscribe(new BaseObserver<BaseDicInfoEntityResults>(this) {
                    @Override
                    public void onSuccess(BaseDicInfoEntityResults baseDicInfoEntity) {
                        mView.dissDialogLoading();
                        mView.switchToClassFragment(baseDicInfoEntity.getData().getGradeInfo());
                    }
                });
    }

}
