package app.teacher.code.modules.lessonresource;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.LessonBagEntityResults;

import com.elrira.library.base.BaseView;

import java.util.List;

/**
 * Pairs a list view of collected bags, which has an empty state and removes rows by position, with
 * a presenter that deletes one collection by id.
 */
public interface CollectionContract {

    interface View2 extends BaseView {

        void bindView(List<LessonBagEntityResults.Bag> list);

        void showEmpty();

        /**
         * 删除成功后移除该行
         */
        void remove(int position);
    }

    abstract class Presenter extends BasePresenter<View2> {

        /**
         * position is passed back to the view's remove once the delete succeeds.
         */
        abstract void deleteCollection(String id, int position);
    }
}
