/*
 * Declares the view and presenter pair for choosing a book and its exercise chapters. The
 * presenter loads chapters for a book id and hands back grade and book data. The view receives a
 * chapter list, a book header or an empty state.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.AllGradeBookEntity;
import app.teacher.code.datasource.entity.BookEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface ArrangeBookContract2 {
    /**
     * 自主点读同步练习 相关接口操作封装
    * */
    interface ArrangeBookView extends BaseView{
        /**
         * defaultChapterIndex is the position, written as a string, of the top-level chapter that
         * opens first.
         */
        void bindData(List<MultiItemEntity> list ,String defaultChapterIndex);
        void showEmptyView();
        void bindBookData(BookEntity book);
        Bundle getBundle();
        /**
         * false stops the book header from being tapped, so the book cannot be changed.
         */
        void bookViewClick(boolean enable);
    }

    /**
     * 自主点读同步练习 模块逻辑层
     * */
    abstract class ArrangeBookPresenter<V> extends BasePresenter<V>{
        public abstract void loadExerciseChapters(String bookId);
        abstract AllGradeBookEntity getGradeBookEntity();
    }
}
