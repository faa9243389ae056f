/*
 * Declares the MVP contract for the lesson-preparation list screen: a view that shows class data,
 * an empty state or starts its own loading, and a presenter that loads the list.
 */
package app.teacher.code.modules.subjectstudy.beike;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.BeikeNewEntity;

import com.elrira.library.base.BaseView;

public interface BeikeContract {

    interface BeikeView extends BaseView {
        void bindClassData(BeikeNewEntity entity);

        void showEmpty();

        void startInitData();

    }

    abstract class BeikeBasePresenter<V> extends BasePresenter<V> {

        /**
         * Implementations fetch the list for one unit and term half, then report back through the
         * view's bind or empty callbacks.
         */
        public abstract void loadBeikeList(String unitId, String shangxia);
    }
}
