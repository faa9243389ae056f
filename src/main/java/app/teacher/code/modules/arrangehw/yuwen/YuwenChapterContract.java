/*
 * Pairs the chapter list view with its presenter. The presenter reads the current class textbook
 * id, the grade id and a chapter id from the view, then pushes back the class list, the theme
 * books and the chapter pages with a starting index.
 */
package app.teacher.code.modules.arrangehw.yuwen;

import app.teacher.code.base.BaseTeacherPresenter;
import app.teacher.code.datasource.entity.YuwenChapterListResult;
import app.teacher.code.datasource.entity.YuwenClassListResult;

import com.elrira.library.base.BaseView;

import java.util.List;

/**
 * description: 语文题库
 */
public interface YuwenChapterContract {

    interface ChapterListView extends BaseView {
        void initClassList(List<YuwenClassListResult.YuwenClassListEntity> themeTbooks);

        /**
         * The presenter selects the chapter whose id equals this value before falling back to the
         * previous chapter id.
         */
        String getSChapterId();

        String getCurrClassTbookId();

        String getCurrGradeId();

        /**
         * selectedIndex is -1 when the chapter list is null or empty, otherwise a valid position
         * in the list.
         */
        void initViewpager(int selectedIndex, List<YuwenChapterListResult.YuwenChapterListEntity> themeTbookChapters);

        void setThemeTbookList(List<YuwenChapterListResult.YuwenThemeBookEntity> themeTbookList);
    }

    abstract class BaseChapterListPresenter<V> extends BaseTeacherPresenter<V> {
        public abstract void loadChapterList(String currClassTbookId, String currGradeId);
    }
}
