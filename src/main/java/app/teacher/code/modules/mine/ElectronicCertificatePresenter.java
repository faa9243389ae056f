/*
 * Fetches the user's electronic certificate from the gateway when the presenter is attached and
 * passes the certificate data to the view, wrapping the request in the view's loading indicator. A
 * null data payload leaves the view without data, but the indicator is still cleared.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.ElectronicCertificateResult;
import com.elrira.library.network.ServiceFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class ElectronicCertificatePresenter extends MineCertificateContract.Presenter<MineCertificateContract.View2> {

    @Override
    public void onAttached() {
        loadCertificate();
    }

    public void loadCertificate() {
        mView.showLoading();
        ServiceFactory.createGatewayService(TeacherApi.class)
                .getElectronicCertificate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                }).subscribe(new BaseObserver<ElectronicCertificateResult>(this) {
            @Override
            public void onSuccess(ElectronicCertificateResult result) {
                ElectronicCertificateResult.ElectronicCertificateData data = result.getData();
                if (data != null) {
                    mView.initData(data);
                }
            }
        });
    }

}
