package app.teacher.code.modules.lessonresource;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.LessonBagEntityResults;

import com.elrira.library.base.BaseView;

import java.util.List;

/**
 * Pairs a view that supplies its arguments bundle and shows a list of bags with a presenter whose
 * loadData fetches that list.
 */
public interface ChooseExcellentResourcesDetailContract {

    interface View2 extends BaseView {

        Bundle getBundle();

        void bindData(List<LessonBagEntityResults.Bag> list);
    }

    abstract class Presenter extends BasePresenter<View2> {

        abstract void loadData();
    }
}
