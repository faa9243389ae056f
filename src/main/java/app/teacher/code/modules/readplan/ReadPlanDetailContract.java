/*
 * Declares the read-plan detail view and presenter pair. The view supplies the plan id and
 * receives plan info plus two ranking lists, and the presenter declares one load method for each
 * of these.
 */
package app.teacher.code.modules.readplan;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ReadPlanGameRankResult;
import app.teacher.code.datasource.entity.ReadPlanInfoResult;
import app.teacher.code.datasource.entity.ReadPlanRankResult;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface ReadPlanDetailContract {


    interface ReadPlanDetailView extends BaseView {

        /**
         * The presenter reads this when it is attached, so the id must already be known by then.
         */
        String getPlanId();

        void initData(ReadPlanInfoResult.ReadPlanInfoData data);

        void initRankList(List<ReadPlanRankResult.ReadPlanRankEntity> list);

        void initGameRankList(List<ReadPlanGameRankResult.ReadPlanGameRankEntity> list);
    }


    abstract class AbstractReadPlanDetailPresenter<V> extends BasePresenter<V> {

        abstract void loadPlanInfo(String planId);

        /**
         * The second argument is forwarded by the presenter as the ranking request's type.
         */
        abstract void loadRankList(String id, String i);

        abstract void loadGameRankList(String id, String i);
    }
}
