/*
 * Pairs the chapter-picking view with its presenter base. The presenter loads a book, caches its
 * chapter data and asks the view to render the full or partial chapter list. The view supplies its
 * launch bundle and moves on when it receives a step type and the chosen chapter.
 */
package app.teacher.code.modules.makequestion;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.MakeBookEntityResults;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface MakeBookContract {

    interface MakeBookView extends BaseView{

        void bindBookData(MakeBookEntityResults.Stub stub);

        void showAllDataView(List<MakeBookEntityResults.Chapter> allChapters);

        void showToBePublisn(List<MakeBookEntityResults.Chapter> partChapters );
        Bundle getBundle();
        /**
         * In BookChapterBasePresenter, s is "1", "2" or "3", derived from the reward and
         * certificate flags.
         */
        void goNextType(String s,MakeBookEntityResults.Chapter chapter);
    }

    abstract class MakeBookBasePresenter<V> extends BasePresenter<V>{

        abstract void loadBook();

        abstract String getBookId();

        abstract void showAllChapters();

        abstract void showPartChapters();

        abstract void selectChapter(MakeBookEntityResults.Chapter chapter);
    }
}
