/*
 * Declares the contract of the tweet list: the view binds a page of tweets, and the presenter
 * loads pages by number and records a tweet as read.
 */
package app.teacher.code.modules.jiaxiao;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.TweetEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface TweetContract {

    interface TweetView extends BaseView {
        void bindData(List<TweetEntity> list);
    }

    abstract class TweetBasePresenter<V> extends BasePresenter<V> {
        abstract void loadPage(int page);
        abstract void markRead(long recordId);
    }
}
