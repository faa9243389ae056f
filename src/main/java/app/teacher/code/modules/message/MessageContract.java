/*
 * Pairs a presenter that loads a numbered page of messages with a view that receives that page's
 * list together with its page number.
 */
package app.teacher.code.modules.message;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.SystemMessageEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

/**
 * 消息
 */
public interface MessageContract {
    abstract class Presenter<V> extends BasePresenter<V>{
        public abstract void loadPage(int page);
    }

    interface View extends BaseView {
        void bindData(List<SystemMessageEntity> messages ,int page);
    }

}
