/*
 * Contract for the home screen. HomeView is the set of callbacks that render banners, theme and
 * recommended books, live lists, small icons, reward and first-use dialogs, badges and tips.
 * HomePresenter declares the loading and login operations behind them. No presenter method returns
 * data; every one returns void.
 */
package app.teacher.code.modules.main;

import app.teacher.code.base.BaseTeacherPresenter;
import app.teacher.code.datasource.entity.FineHomeBookRecommendEntityResults;
import app.teacher.code.datasource.entity.HomeSmallIconResult;
import app.teacher.code.datasource.entity.LivingInfoEntity;
import app.teacher.code.datasource.entity.RedenvelopeEntity;
import app.teacher.code.datasource.entity.RedenvelopeShowEntity;
import app.teacher.code.datasource.entity.ThemeBookResult;
import app.teacher.code.datasource.entity.TotalBookEntity;

import com.mirobex.Entity.AdsBannerBean;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface HomeContract {
    interface HomeView extends BaseView {
        void banner(List<AdsBannerBean> bannerList);

        void initThemeBook(ThemeBookResult.ThemeBookEntity itemList);

        void showFindBookListView(List<FineHomeBookRecommendEntityResults.Stub> itemList);

        void showHomeTotalBookList(List<TotalBookEntity> itemList);

        void showLivingList(List<LivingInfoEntity> stubList);

        void showRedBagDialog(RedenvelopeEntity itemList);

        void showSmallIcon(HomeSmallIconResult.HomeSmallIconData sno);

        void showQuestionFirstUseDialog(RedenvelopeShowEntity sno);

        /**
         * Takes four separate strings rather than an entity, so the caller unpacks them.
         */
        void setNewComerVisiable(String classId, String showTopTips, String bookName, String pictureUrl);

        void setJifenVisiable(boolean isVisiable);

        void showProgressBar(boolean isVisiable);

        void bannerEmptyView();

        /**
         * Takes a count, not a boolean, unlike the other visibility setters.
         */
        void msgReadPointVisiable(long count);

        void restoreView();

        /**
         * Receives the user id as a String for the code-login screen.
         */
        void gotoCodeLoginActivity(String userId);

        void initTitleTips(String newFeatureReward, String rewardInfo, String tips);
    }

    /**
     * V is the view type given by implementations, as in AuthPopPresenter; every method here is
     * public and abstract.
     */
    abstract class HomePresenter<V> extends BaseTeacherPresenter<V> {

        /**
         * 刷新首页所有列表
         */
        public abstract void loadHomeData();

        /**
         * 登录
         */
        public abstract void loginWithCode(String fromType);

        /**
         * 轮播图
         */
        public abstract void loadBanners();

        /**
         * 主题书
         */
        public abstract void loadThemeBook();

        /**
         * 推荐列表
         */
        public abstract void loadRecommendBooks();

        /**
         * 首页精选热点图书推荐
         */
        public abstract  void loadTotalBooks();

        /**
         * 首页精选直播列表
         */
        public abstract void loadLivingList();

        public abstract  void loadSmallIcons();

        public abstract  void loadRedEnvelope();

        public abstract  void loadMsgReadPoint();

        public abstract  void loadJifen();

        public abstract void loadTitleTips();

        /**
         * Declared alongside loadHomeData; the contract sets no order between the two, so the
         * order is left to the implementation.
         */
        public abstract void prepareData();
    }


}
