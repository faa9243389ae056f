package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.WinterTaskCountEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface WinterBookContract {
    abstract class Presenter<V> extends BasePresenter<V> {
        //更新新的页码
        public abstract void onBookClick(int page);

        //获取当前页码
        public abstract int getGradeId();

        /**
         * 设置选中的对象
         *
         * @param bookEntity 选中的书籍
         * @param datas      缓存书籍数据
         */
        public abstract void onBookChanged(BookEntity bookEntity, List<BookEntity> datas);

        //获取选中的对象
        public abstract BookEntity getCheckedBook();

        //获取默认展示的对象
        public abstract BookEntity getCurrentBook();
    }

    interface View2 extends BaseView {

        void bindData(List<WinterTaskCountEntity> datas);

        /**
         * 加载书籍数据
         *
         * @param books 加载书籍数据
         * @param page  当前页码
         * @see #bindGradeBookData(List)
         * @see #setBookTitle(BookEntity)
         */
        void bindBookData(List<BookEntity> books, int page);

        //单独加载显示书籍
        void bindGradeBookData(List<BookEntity> books);

        /**
         * 设置书籍在Click View 的title和cover
         *
         * @param bookEntity current book
         */
        void setBookTitle(BookEntity bookEntity);

        void showEmptyView();
    }
}
