/*
 * Pairs a view that receives electronic certificate data through initData with an abstract
 * presenter base that adds nothing to BasePresenter.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ElectronicCertificateResult;

import com.elrira.library.base.BaseView;

public interface MineCertificateContract {
    interface View2 extends BaseView{
        void initData(ElectronicCertificateResult.ElectronicCertificateData data);
    }

    abstract class Presenter<V> extends BasePresenter<V> {
    }
}
