/*
 * Declares the view and presenter roles for this screen: the presenter fetches a page of books and
 * the view receives the resulting list.
 */
package app.teacher.code.modules.zhongbao;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ChooseBookResult;

import com.elrira.library.base.BaseView;

import java.util.List;

/**
 * 有偿出题选书页面
 */

public interface ZBChooseBookContract {

    interface View2 extends BaseView {
        void initList(List<ChooseBookResult.ChooseBookEntity> list);
    }

    abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void loadBooks( String pageIndex,String keyword,String type );
    }

}
