/*
 * Contract between the screen that picks a read-aloud book and its presenter. View2 supplies the
 * launch extras and draws the book, the chapter list with a selected parent index, an empty state
 * and a clickable flag. Presenter loads books, switches the book and packages the choice.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.AllGradeBookEntity;
import app.teacher.code.datasource.entity.BookEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface ArrangeBookContract {

    interface View2 extends BaseView {

        Bundle getBundle();

        void bindBookView(BookEntity bookEntity);

        /**
         * selectedIndex is the position of a parent row, passed as text.
         */
        void bindRcyView(List<MultiItemEntity> entities,String selectedIndex);

        void setEmptyView();

        void clickable(boolean hide);


    }

    abstract class Presenter<V> extends BasePresenter<V>{
        abstract void loadBooks(String readType);

        abstract Bundle buildBundle();

        abstract void selectBook(BookEntity bookEntity);

        abstract AllGradeBookEntity buildGradeBookEntity();

    }
}
