/*
 * Declares what the lesson-resource screen and its presenter do for each other. The presenter
 * fetches grades, units and a download count and pushes them into the view, together with the
 * selected unit index, empty or restored states, the title and navigation by grade id. The view
 * triggers grade display, grade choice and loading through the abstract presenter operations.
 */
package app.teacher.code.modules.lessonresource;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.LessonChapterEntityResults;
import app.teacher.code.datasource.entity.LessonGradeEntityResult;
import app.teacher.code.datasource.entity.ShowGradeSelectorEntityResults;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface LessonResourceContract {

    interface LessonResourceView extends BaseView {

        /**
         * 绑定年级信息
         * @param grades
         */
        void bindGradeData(List<LessonGradeEntityResult.Grade> grades);

        /**
         * 数据展示
         *
         * @param units
         * @param position
         * @param propertyType
         */
        void bindData(List<LessonChapterEntityResults.Unit> units, int position, String propertyType);

        /**
         * 显示年级选择的dialog
         *
         * @param gradeList
         */
        void showLessonResourceChooseDialog(List<ShowGradeSelectorEntityResults.Grade> gradeList);

        /**
         * 为空的情况view处理
         */
        void showEmpty();

        /**
         * 从错误状态退回之后,view的处理
         */
        void restoreView();

        /**
         * 绑定标题
         * @param name
         */
        void bindTitleName(String name);

        /**
         * 获取到gradeId 跳转到单元学习
         *
         * @param gradeId
         */
        void gotolesssonHwView(String gradeId);

        /**
         * Receives the count as the String the presenter takes from the response, without parsing.
         */
        void setDownloadCount(String valueString);
    }

    /**
     * All five operations are package-private, so callers and implementations must sit in this
     * package. In the presenter, loadUnits fetches units together with the grade list, while
     * loadChapters fetches units only, even though both share the same description.
     */
    abstract class LessonResourcePresenterBase<V> extends BasePresenter<V> {

        /**
         * 展示下载历史的数量
         */
        abstract void loadDownloadCount();

        /**
         * 展示年级
         */
        abstract void showGrades();

        /**
         * 选择年级
         */
        abstract void selectGrade(LessonGradeEntityResult.Grade grade);

        /**
         * 根据年级信息获取单元信息
         */
        abstract void loadUnits(String gradeId);
        /**
         * 根据年级信息获取单元信息
         */
        abstract void loadChapters(String gradeId);

    }
}
