/*
 * Defines the view and presenter pair for the book detail screen: the presenter loads a book with
 * its chapters and pushes it to the view, which renders either the full chapter list or only the
 * chapters still waiting for questions.
 */
package app.teacher.code.modules.makequestion;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.PrivateBookEntity;
import app.teacher.code.datasource.entity.PrivateChapterEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface BookDetailContract {

    interface BookDetailView extends BaseView {

        void bindBookData(PrivateBookEntity book);

        void showToBePublish(List<PrivateChapterEntity> noQuestionChapter);

        void showAllDataView(List<PrivateChapterEntity> totalChapter);

        /**
         * Source of the launch arguments; the presenter reads the book id from it on every
         * request.
         */
        Bundle getBundle();

    }

    abstract class BookDetailPresenter<V> extends BasePresenter<V> {

        public abstract PrivateBookEntity getBook();

        public abstract void showUnpublishedChapters();

        public abstract void showAllChapters();

        public abstract long getBookId();

        public abstract void addChapter(String s);
    }

}
