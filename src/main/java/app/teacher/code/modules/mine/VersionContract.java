/*
 * Pairs a presenter base with no methods of its own with a view that shows version info, a phone
 * number and a WeChat code.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.VersionInfo;
import com.elrira.library.base.BaseView;

public interface VersionContract {

    abstract class VersionPresenter<V> extends BasePresenter<V> {


    }

    interface VersionView extends BaseView {

        void notityData(VersionInfo resultBean);

        void initPhoneAndWX(String phone,String weiixinCode);


    }

}
