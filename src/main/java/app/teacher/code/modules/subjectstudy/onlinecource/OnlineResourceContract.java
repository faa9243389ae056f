package app.teacher.code.modules.subjectstudy.onlinecource;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.LivingInfoEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface OnlineResourceContract {

    abstract class OnlineResourcePresenter<V> extends BasePresenter<V> {

        /**
         * looking receives the view's getIsEnd value; teacherId is the current user's id.
         */
        abstract void loadPage(int page, int size, String themeId, String unitId, boolean looking, String teacherId);

        /**
         * flag false books the course, true cancels an existing booking.
         */
        abstract void updateOrder(String teacherId, String liveId, boolean flag, int position);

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
