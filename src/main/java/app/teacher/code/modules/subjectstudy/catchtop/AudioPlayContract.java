/*
 * Ranking page contract: the presenter loads the page given by the view's page index, and the view
 * binds the returned TopRankEntity.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.modules.subjectstudy.datasource.entity.TopRankEntity;

import com.elrira.library.base.BaseView;

/**
 * 冲榜排行榜
 */
public interface AudioPlayContract {

    interface View extends BaseView {

        void bindData(TopRankEntity bean);

        int getPageIndex();
    }

    abstract class Presenter<V> extends BasePresenter<V> {

        abstract void loadRankList();
    }
}
