package app.teacher.code.modules.subjectstudy.onlinecource;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.LivingInfoEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface OnlineResourceContract {

    abstract class OnlineResourcePresenter<V> extends BasePresenter<V> {

        /**
         * isEnd receives the view's getIsEnd value; userId is the current user's id.
         */
        abstract void loadPage(int page, int size, String courseGrade, String unitId, boolean isEnd, String userId);

        /**
         * isCancel false books the course, true cancels an existing booking.
         */
        abstract void updateOrder(String userId, String courseId, boolean isCancel, int position);

        abstract void loadData(boolean silent);

        abstract void setLoading(boolean loading);
    }

    interface OnlineResourceView extends BaseView {

        void notifyList(List<LivingInfoEntity> beans);

        int getPosition();

        int getPage();

        String getGrade();

        String getUnit();

        boolean getIsEnd();
        //更新状态
        void updateState(boolean isPredate, int position);

    }
}
