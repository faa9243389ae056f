/*
 * Declares the view and presenter pair for editing a book's name, author, publisher, cover and
 * chapter list; the view supplies the bundle carrying the book and redraws book or chapter data on
 * request, and the presenter reports through isChanged whether any edit went through.
 */
package app.teacher.code.modules.makequestion;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.PrivateBookEntity;
import com.elrira.library.base.BaseView;

public interface BookEditContract {

    interface BookEditView extends BaseView {

        void bindBookData(PrivateBookEntity book);


        void bindChapterData(PrivateBookEntity book);

        Bundle getBundle();

        void showImageState();

        void goBackToDetail();
    }

    abstract class BookEditPresenter<V> extends BasePresenter<V> {

        abstract void saveBookInfo(String bookName, String author, String press);

        public abstract void addChapter(String name);

        public abstract void renameChapter(int position, String name);

        public abstract void deleteChapter(int position);


        abstract void uploadCover(String urls);

        abstract boolean isChanged();
    }
}
