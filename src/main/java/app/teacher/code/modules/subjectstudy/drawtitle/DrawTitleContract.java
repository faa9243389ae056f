/*
 * Defines the contract between the draw-question screen and its presenter. The presenter loads
 * grade tags, loads chapter questions for a grade id, pages and steps through questions, and
 * submits an answer. The view receives each result through the bind, success and failure callbacks
 * declared here.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.modules.subjectstudy.datasource.entity.DrawQuestionGradeListEntity;
import app.teacher.code.modules.subjectstudy.datasource.entity.QuestionResultEntity;
import app.teacher.code.modules.subjectstudy.datasource.entity.RandomChapterEntity;

import com.elrira.library.base.BaseView;

public interface DrawTitleContract {
    interface DrawTitleView extends BaseView {
        /**
         * 系列列表
         * @param data
         */
        void bindGradeList(DrawQuestionGradeListEntity data);

        /**
         * 系列列表初始化
          */
        void initGradeViewStup();

        String geGrade();

        /**
         * 绑定数据
         * @param data
         */
        void bindChapterData(RandomChapterEntity data);

        /**
         * 获取当前班级名称
         * @return
         */
        String getClassName();

        /**
         * 是否还有数据
         * @return
         */
        String getHasMore();

        /**
         * Takes no arguments, so an implementation cannot tell which request failed.
         */
        void failed();

        /**
         * 提交成功
         * @param data
         */
        void submitSuccess(QuestionResultEntity data);

        void gotoQuestion();

        void showPrompt();
        void setCanBack(boolean b);
    }



    /**
     * The abstract methods have package-level access, so only presenter subclasses in this package
     * can implement them; V is the view type held by BasePresenter.
     */
    abstract class DrawTitlePresenter<V> extends BasePresenter<V> {
        /**
         * 获取系列标签
          */
        abstract void loadGradeList();

        /**
         * 获取试题 传入系列标签id
         * @param gradeId
         */
        abstract void loadChapterData(String gradeId);

        /**
         *  提交答案
         *  @param questionId
         * @param subsidyMoney
         */
        abstract void submitAnswer(String questionId,String subsidyMoney);

        /**
         * 加载更多
         */
        abstract void loadMore();

        /**
         * 下一题
         */
        abstract void nextQuestion();
    }
}
