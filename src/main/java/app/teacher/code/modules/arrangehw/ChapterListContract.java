/*
 * Defines the presenter and view contract for chapter selection. The presenter loads a book's
 * chapters, toggles selections and packs them into a Bundle, while the view renders the data and
 * the selected count.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.TotalBookChapterListEntityResults;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface ChapterListContract {
    abstract class ChapterListPresenter<V> extends BasePresenter<V> {
        abstract String getBookId();

        abstract void loadChapters(String bookId);

        abstract void toggleChapter(TotalBookChapterListEntityResults.TotalBookChapterListEntity bookChapterListEntity);

        abstract List<TotalBookChapterListEntityResults.TotalBookChapterListEntity> getSelectedChapters();

        abstract Bundle buildBundle();
    }

    interface ChapterListView extends BaseView {
        void bindData(TotalBookChapterListEntityResults chaptesData);

        Bundle getBundle();

        boolean isPrivateBook();

        void showCountView(String count);

        /**
         * Called by the presenter when a loaded public book has a chapter with zero questions.
         */
        void showRightVisiable();
    }
}
