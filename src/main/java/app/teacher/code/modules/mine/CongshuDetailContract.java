/*
 * Defines the detail screen. The presenter has separate loaders for the summary, activity banner,
 * NoZd content, class infos, the list and user info. The view both renders results and supplies
 * paging and filter values as strings.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ActivityClassInfosEntity;
import app.teacher.code.datasource.entity.MineCongshuDetilDataEntity;
import app.teacher.code.datasource.entity.MineCongshuListEntity;
import com.elrira.library.base.BaseView;

public interface CongshuDetailContract {
    /**
     * Presenter for the detail screen. isHasClassList is its only method that returns a value.
     */
    abstract class CongshuDetailPresenter<V> extends BasePresenter<V> {

        public abstract void loadCongShuDetailAbstract();
        public abstract void loadActivityInfo();
        public abstract void loadNoZdContent();
        public abstract void loadClassInfos();
        public abstract boolean isHasClassList();
        public abstract void loadCongShuList();
        public abstract void loadUserInfo();
    }

    interface CongshuDetailView extends BaseView {
        void bindCongShuData(MineCongshuDetilDataEntity mineCongshuDetilDataEntity);
        /**
         * Banner id, title and the start and end times all arrive as strings.
         */
        void initBanner(String bannerId,String title,final String startTime,final String endTime);
        void initNoZdContnet(final String noZdContent);
        MineCongshuListEntity getActivity();
        /**
         * The page index, getOnlyMyPayed value, grade id and class number are handed over as
         * strings rather than numbers.
         */
        String getPageIndex();
        String getOnlyMyPayed();
        String getGradeId();
        String getClassNo();
        void showClassDialog(ActivityClassInfosEntity activityClassInfo);

        void showHistory();

    }
}
