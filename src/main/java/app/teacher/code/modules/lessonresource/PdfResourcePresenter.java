/*
 * Loads the first resource of a teaching bag as a PDF stream. On attach it reads the API path and
 * resource list from the view's bundle. loadPdf then sends a signed request for that resource id
 * and hands the returned stream to the view. When there is nothing to load or the request fails,
 * it shows the empty view instead.
 */
package app.teacher.code.modules.lessonresource;

import android.os.Bundle;

import app.teacher.code.TeacherUtils;
import app.teacher.code.datasource.entity.TeachingBagListResEntity;
import com.common.code.utils.RxSchedulers;
import app.teacher.code.base.LoadingObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PdfResourcePresenter extends PdfContract.PdfContractPresenter<PdfContract.PdfContractView> {

    private String apiUrl="";
    private List<TeachingBagListResEntity> resources;

    @Override
    public void onAttached() {
        Bundle bundle=mView.getBundle();
        // The keys rescouseApi and resources match those written by
        // ResourcePresenter.showResourceList; a missing key leaves apiUrl or resources null.
        apiUrl=bundle.getString("rescouseApi");
        resources= (List<TeachingBagListResEntity>) bundle.getSerializable("resources");
        loadPdf();
    }

    public void loadPdf(){
        if(resources!=null&&resources.size()>0){
            Observable.create(new ObservableOnSubscribe<InputStream>() {
                @Override
                public void subscribe(final ObservableEmitter<InputStream> emitter) throws Exception {
                    Map<String,String> params=new HashMap<>();
                    // Only the first resource is requested; any others in the list are ignored
                    // here.
                    params.put("resourceId",resources.get(0).getId());
                    TeacherUtils.sendSignedRequest(apiUrl, params, new TeacherUtils.DownloadCallback() {
                        @Override
                        public boolean onStart() {
                            return false;
                        }

                        @Override
                        public boolean onFailure() {
                            // Failure and exception end the stream without an item, which reaches
                            // onComplete below and shows the empty view.
                            emitter.onComplete();
                            return false;
                        }

                        @Override
                        public boolean onException() {
                            emitter.onComplete();
                            return false;
                        }

                        @Override
                        public void onData(final InputStream inputStream) {
                            // The data path emits the stream with onNext only; onComplete is
                            // signalled only from the failure paths.
                            emitter.onNext(inputStream);
                        }
                    });
                }
            }).compose(RxSchedulers.flowableIoMain()).subscribe(new LoadingObserver<InputStream>(this) {
                @Override
                public void onSuccess(InputStream inputStream) {
                    mView.showPdfView(inputStream);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    mView.showLoading();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.dissLoading();
                    mView.showEmptyView();
                }
            });
        }else
            mView.showEmptyView();
    }
}
