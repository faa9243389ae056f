/*
 * Declares the grade-then-unit picker pair: the view receives name lists together with the page to
 * select, and the presenter exposes the ids of the current choice.
 */
package app.teacher.code.modules.subjectstudy;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface ChapterContract {
    interface ChapterView extends BaseView {
        void setClassItems(List<String> list,int page);

        void setUnitItems(List<String> list,int page);

        /**
         * Supplies the arguments that the presenter reads its grade list from.
         */
        Bundle getBundle();
    }
    abstract class ChapterPresenterBase<V> extends BasePresenter<V> {
        abstract void loadGradeList();
        abstract void selectGrade(int pos);
        abstract void selectUnit(int pos);
        abstract String getGradeId3();

        abstract long getChapterId();

        abstract long getPeriodId2();

        abstract long getUnitId();
    }

}
