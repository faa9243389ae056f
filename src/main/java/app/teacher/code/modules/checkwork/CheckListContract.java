/*
 * Declares the view and presenter pair for a paged task list: the presenter loads pages and
 * deletes items, and the view supplies its bundle, binds each page, is told of deletions and
 * switches between two publish states.
 */
package app.teacher.code.modules.checkwork;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.CheckListEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface CheckListContract {

    // 部件界面显示
    interface CheckListView extends BaseView {

        void bindData(List<CheckListEntity.Entity> list);

        Bundle getBundle();

        void deleteRefreshView(int position);

        void willPublishView();

        void aleadyPublishView();
    }

    // 操作用户界面的显示
    abstract class CheckListPresenter<V> extends BasePresenter<V> {

        public abstract void loadList(int type);

        public abstract void deleteItem(String item, int position);

    }

}
