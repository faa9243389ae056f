/*
 * Fetches the download list when attached and hands it to the view, and deletes an entry and then
 * fetches the list again. Both requests run through the IO-to-main scheduler transformer. A
 * loading indicator is shown before each request and hidden in doFinally. After a successful
 * delete, hiding the indicator is left to the reload, so it stays visible across both requests.
 */
package app.teacher.code.modules.preparelessons;

import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.PLDownLoadListResult;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.base.BaseObserver;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.functions.Action;

public class DownloadListPresenter extends DownloadListContract.DownloadListPresenterBase<DownloadListContract.DownloadListView> {

    @Override
    public void onAttached() {
        loadDownloadList();
    }

    @Override
    void loadDownloadList() {
        mView.showLoading();
        ServiceFactory.createGatewayService(TeacherApi.class)
                .getDownloadList()
                .compose(RxSchedulers.<PLDownLoadListResult>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<PLDownLoadListResult>(this){
                    @Override
                    public void onSuccess(PLDownLoadListResult data) {
                        PLDownLoadListResult.PLDownLoadListData result = data.getData();
                        // A response with no data object leaves the view as it was.
                        if(result != null){
                            mView.initData(result);
                        }
                    }
                });
    }

    @Override
    void deleteDownload(String id) {
        // A one-element array lets the anonymous callbacks share a flag. It turns true only once
        // the reload has been started.
        final boolean[] reloading = {false};
        mView.showLoading();
        ServiceFactory.createGatewayService(TeacherApi.class)
                .deleteDownload(id)
                .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Skipped after a successful delete, because loadDownloadList has already
                        // shown the indicator again and its own doFinally will hide it.
                        if (!reloading[0]) {
                            mView.dissLoading();
                        }
                    }
                })
                .subscribe(new BaseObserver<ResultUtils>(this){

                    @Override
                    public void onSuccess(ResultUtils data) {
                        // Set before starting the reload so the doFinally above sees it and leaves
                        // the indicator up.
                        reloading[0] = true;
                        loadDownloadList();
                    }
                });
    }
}
