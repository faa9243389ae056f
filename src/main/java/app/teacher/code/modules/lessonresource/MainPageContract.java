/*
 * Pairs presenter and view for the main resource page: the presenter loads the page and chapter
 * data and refreshes it, while the view supplies the base unit id, binds results, switches to the
 * class fragment and opens theme work.
 */
package app.teacher.code.modules.lessonresource;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.AllGradeAndChapterEntity;
import app.teacher.code.datasource.entity.MainPageEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface MainPageContract {
    abstract class MainPageContractPresenter<V> extends BasePresenter<V> {
        public abstract void loadMainPage();

        public abstract void loadChapterData(String baseClassName, String baseUnitId, boolean updateTitle);

        public abstract void refreshPage(boolean refresh);

        public abstract void gotoThemeWorkPage();
    }

    interface MainPageContractView extends BaseView {
        String getBaseUnitId();

        void bindData(MainPageEntity mainPageEntity);

        void switchToClassFragment(List<AllGradeAndChapterEntity> gradeAndChapterEntity);

        void gotoThemeWork();

        void updateState(boolean clearData);
    }
}
