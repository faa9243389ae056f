/*
 * Declares the read-plan list view and presenter pair. The presenter loads plans by type, deletes
 * a plan by id and loads a default banner, and the view shows banners and binds the plan list.
 */
package app.teacher.code.modules.readplan;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ReadPlanListResult;

import com.elrira.library.base.BaseView;
import com.mirobex.Entity.AdsBannerBean;

import java.util.List;

public interface ReadPlanListContract {


    interface ReadPlanListView extends BaseView {


        void showBannerDefaultView();

        void setDefaultBannerUrl(String url);


        void showBanner(AdsBannerBean ads);

        void bindDataAndView(List<ReadPlanListResult.ReadPlanListEntity> list);
    }


    abstract class ReadPlanListPresenter<V> extends BasePresenter<V> {


        abstract void loadReadPlanList(String type);

        abstract void deleteReadPlan(String id);

        /**
         * The argument is a URL string. The view receives banner URLs through setDefaultBannerUrl.
         */
        abstract void loadDefaultBanner(String vipUrl);
    }
}
