/*
 * Contract for the private-book list. The presenter loads the user's own books page by page,
 * deletes a book by id and list position, and loads books shared by others into a header. It also
 * manages two switches: sharing the user's own books and seeing others' shares. The view removes
 * rows, shows a list, an empty state or an account error, and shows or hides the header with its
 * count.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.PrivateBookEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface PrivateBookContract {

    abstract class PrivateBookPresenter<V> extends BasePresenter<V> {
        abstract void loadBooks();

        abstract void deleteBook(long id, int position);

        abstract void loadShareBooks(boolean isShowProgress);

        abstract void loadShareSettings();

        abstract void updateShareSwitch(boolean isChecked);

        abstract void setSeeOtherShare(boolean isChecked);

        abstract boolean isSeeOtherShare();

        public abstract int getPageSize();

        public abstract void refresh();
    }

    interface PrivateBookView extends BaseView {

        void delete(int position);

        void showList(List<PrivateBookEntity> list);

        void showEmpty();

        void reset();

        void setShareCount(int count);

        void bindHeaderList(List<PrivateBookEntity> list, boolean isShowSwitch);

        void setShareSwitch(boolean isShare);

        void setSeeOtherShareSwitch(boolean seeOtherShare);

        void hideHeader();

        void showHeader();

        void showAccountError();
    }
}
