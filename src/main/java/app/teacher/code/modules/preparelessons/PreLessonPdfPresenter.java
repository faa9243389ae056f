/*
 * Loads the first resource of a lesson section as a PDF stream and hands it to the view. On
 * attach, the API path and the resource list come from the view's arguments. A signed request's
 * callback feeds an Rx emitter, so the stream reaches the view through the IO-to-main scheduler
 * transformer. A failed request or a missing list ends in the empty view, and an exception shows
 * the reload view.
 */
package app.teacher.code.modules.preparelessons;

import android.os.Bundle;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.datasource.entity.TeachingBagListResEntity;

import com.common.code.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreLessonPdfPresenter extends PreLessonContract.PreLessonPresenterBase<PreLessonContract.PreLessonView> {

    private List<TeachingBagListResEntity> resources;
    /**
     * Stays empty only when there is no bundle; a bundle without the key sets it to null.
     */
    private String rescouseApi="";

    @Override
    public void onAttached() {
        Bundle bundle = mView.getBundle();
        if (bundle != null) {
            rescouseApi = bundle.getString("rescouseApi");
            resources = (List<TeachingBagListResEntity>) bundle.getSerializable("resources");
        }
        loadPdf();
    }

    @Override
    public void loadPdf() {
        // Only the first resource is requested. A null or empty list goes straight to the empty
        // view without showing loading.
        if(resources != null && resources.size() > 0){
            Observable.create(new ObservableOnSubscribe<InputStream>() {
                @Override
                public void subscribe(final ObservableEmitter<InputStream> emitter) throws Exception {
                    Map<String,String> map = new HashMap<>();
                    map.put("resourceId", resources.get(0).getId());
                    TeacherUtils.sendSignedRequest(rescouseApi, map, new TeacherUtils.DownloadCallback() {
                        @Override
                        public boolean onStart() {
                            return false;
                        }

                        @Override
                        public boolean onFailure() {
                            // Completing without a value triggers onComplete below, which hides
                            // loading and shows the empty view.
                            emitter.onComplete();
                            return false;
                        }

                        @Override
                        public boolean onException() {
                            // An exception goes straight to the view from the callback, not
                            // through the emitter, so the Rx chain receives no signal.
                            mView.showReloadView();
                            return false;
                        }

                        @Override
                        public void onData(InputStream is) {
                            // The stream is delivered without completing, so onComplete and its
                            // empty view do not follow a successful load.
                            emitter.onNext(is);
                        }

                    });
                }
            }).compose(RxSchedulers.<InputStream>flowableIoMain()).subscribe(new LoadingObserver<InputStream>(this){
                @Override
                public void onSuccess(InputStream data) {
                    mView.showPdfView(data);
                }

                @Override
                public void onSubscribe(Disposable b) {
                    super.onSubscribe(b);
                    mView.showLoading();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.dissLoading();
                    mView.showEmptyView();
                }
            });
        }else {
            mView.showEmptyView();
        }
    }
}
