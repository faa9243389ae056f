/*
 * Declares the view and presenter pair for a book's reading-plan screen. The presenter loads plan
 * and subscription state for the book and item ids the view provides, toggles a subscription, and
 * prepares and submits a plan for chosen classes. The view shows the details, the status, the
 * class choices and the created plan.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.BooksDetaisEntity;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.CreateReadPlanResult;
import app.teacher.code.datasource.entity.IfReadPlanResult;
import app.teacher.code.datasource.entity.PreCreateReadPlanResult;
import app.teacher.code.datasource.entity.SubscribeStatusResult;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface ReadPlanContract {
    interface ReadPlanView extends BaseView {
        String getBookId();
        String itemId();
        void showViewDetails(BooksDetaisEntity entity);

        void showSubscribeStatus(SubscribeStatusResult.Stub status);

        void showReadPlan(IfReadPlanResult.Stub readPlan);

        void chooseClassList(List<ClassInfoEntity> classList);

        void notifySubscribeStatus();

        void notifyReadPlayTimeAndDays(PreCreateReadPlanResult.Stub result);

        void showCreateReadPlan(CreateReadPlanResult.Stub result);
    }

    abstract class ReadPlanPresenter<V> extends BasePresenter<V> {

        abstract void loadReadPlan();

        abstract void toggleSubscription(String keyId);

        abstract void createReadPlan(String readPlanId, String keysion);

        /**
         * Class ids arrive as one string, and the start and end times as strings; the selected ids
         * and names are also exposed as separate lists.
         */
        abstract void submitReadPlan(String readPlanId,String classIds, String startTime, String endTime);

        abstract List<String> getSelectedClassNames();

        abstract List<String> getSelectedClassIds();
    }
}
