/*
 * Loads the detail of one exercise kind for a chapter and binds its item and knowledge lists to
 * the view. onAttached takes the kind from the bundle's bean entry and requests detail only for
 * the page at position 0 or after retry. loadExerciseDetail shows loading on subscribe and hides
 * it when the request ends. A failed request clears kindEntity, so retry, which sets forceReload
 * and reruns onAttached, can request again.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.ExerciseKindDetailEntityResults;
import app.teacher.code.datasource.entity.KindEntity;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public class KindDetailPresenter extends ArrangeKnowledgeContract.KnowledgeContractPresenter<ArrangeKnowledgeContract.KnowledgeContractView> {

    private KindEntity kindEntity;
    /**
     * Once retry sets it, it stays true, so later onAttached calls also load whatever the
     * position.
     */
    private boolean forceReload = false;//标识是否为重新请求接口（点击重试引起）
    @Override
    public void onAttached() {
        if (mView.getBundle()==null)return;

        String exerciseChapterId = mView.getBundle().getString("chapterId");
        // Pages at other positions load nothing on attach unless retry has run.
        if (mView.getBundle().getInt("position") == 0||forceReload){
            // The request is made only while kindEntity is unset. Once it is set, later calls
            // do not request again; a failed request clears it, so retry asks again.
            if (kindEntity==null){
                kindEntity = (KindEntity)mView.getBundle().getSerializable("bean");
                if (kindEntity!=null){
                    mView.showLoading();
                    loadExerciseDetail(exerciseChapterId,String.valueOf(kindEntity.getId()));
                }
            }

        }
    }
    @Override
    void loadExerciseDetail(String exerciseChapterId, String kindId){
        ServiceFactory.createMainService(TeacherApi.class).getExerciseKindInfo(exerciseChapterId,kindId)
                .compose(RxSchedulers.<ExerciseKindDetailEntityResults>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<ExerciseKindDetailEntityResults>(this){

                    @Override
                    public void onSuccess(ExerciseKindDetailEntityResults data) {
                        // The view gets the item stubs first and the knowledge stubs second.
                        mView.bindData(data.getData().getItem(),data.getData().getKnowledge());
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        kindEntity = null;
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading();
                    }


                });
    }
    @Override
    void retry() {
        forceReload = true;
        onAttached();
    }

    @Override
    String getKindName() {
        // Null before a kind has been read from the bundle and after a failed request.
        return kindEntity!=null?kindEntity.getName():null;
    }
}
