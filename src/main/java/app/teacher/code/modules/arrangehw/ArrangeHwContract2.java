/*
 * Declares the contract between a screen and its presenter. The view side shows a header book and
 * a chapter list, shows a bottom bar, opens or returns to a preview with a Bundle, and supplies
 * its own input Bundle. The presenter side loads book and chapter data, reacts to chapter check
 * changes and grade choices, and exposes the combined grade and book data.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.AllGradeBookEntity;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.ChapterEntity;
import app.teacher.code.datasource.entity.GradeListBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface ArrangeHwContract2 {

    interface ArrangeHwView extends BaseView {

        void exitActivity();

        void setEmptyView();

        void returnToPreviewView(Bundle bundle);

        void gotoPreviewView(Bundle bundle);

        void bindHeadView(BookEntity result);

        void bindChapterView(List<MultiItemEntity> chapterList, String chapterName);

        void bottomView(String chapterName);

        void headerClickable(boolean clickable);

        Bundle getBundle();

    }

    /**
     * The presenter is generic in its view type V and builds on BasePresenter. Its abstract
     * methods have package-private access, so implementations must sit in this package to override
     * them.
     */
    abstract class ArrangeHwBasePresenter<V> extends BasePresenter<V> {

        abstract void loadData();

        abstract void loadBookData();

        /**
         * The boolean result is decided by the implementing presenter.
         */
        abstract boolean onChapterChecked(ChapterEntity content, int position);

        abstract boolean onChapterUnchecked(ChapterEntity content, int position);

        abstract void selectGrade(String startGrade, GradeListBean gradeBean);

        abstract AllGradeBookEntity getAllGradeBook();

    }

}
