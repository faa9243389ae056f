/*
 * Declares the view and presenter pair for the check history screen: the presenter loads history,
 * deletes tasks and records guide clicks, and the view takes three task lists, deletion results
 * and switches for a red dialog and guide tips.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.CheckGetHistoryResult;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface CheckHistoryContract {

    // 部件界面显示
    interface CheckHistoryView extends BaseView {

        void initList(List<CheckGetHistoryResult.CheckGetHistoryEntity> ingList, List<CheckGetHistoryResult.CheckGetHistoryEntity> toBeginList, List<CheckGetHistoryResult.CheckGetHistoryEntity> toCheckList);

        /**
         * CheckHistoryPresenterImpl passes "1" after deleteTask and "2" after deleteTimingTask, so
         * the view can tell the two deletions apart.
         */
        void deleteRefreshView(int position, String type);

        String getIsShow();

        void showRedDialog();

        void showWeichatGuideTips(boolean isShow);
    }

    // 操作用户界面的显示
    abstract class CheckHistoryPresenter<V> extends BasePresenter<V> {

        public abstract void loadHistory();

        public abstract void deleteTask(String item, int position);

        public abstract void deleteTimingTask(String item, int position);

        public abstract void recordWechatGuideClick();

    }

}
