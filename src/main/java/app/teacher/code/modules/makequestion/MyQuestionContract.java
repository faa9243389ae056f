/*
 * Pairs a presenter base that adds no methods with the view it drives. The view supplies the entry
 * values the presenter reads: source, actual source, and the book and chapter ids and names. It
 * takes back the resolved source through setFrom, and it receives pager fragments with a start
 * tab, the question list, a share dialog and a lock on changes.
 */
package app.teacher.code.modules.makequestion;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.MyQuestionListDialogResult;
import app.teacher.code.datasource.entity.MyQuestionListEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface MyQuestionContract {

    abstract class Presenter<V> extends BasePresenter<V> {

    }

    interface View2 extends BaseView {

        void initViewpager(List<MyQuestionFragment> myQuestions, String tabType);
        void setMyQuestionList(List<MyQuestionListEntity> myQuestionList);

        String getFrom();

        /**
         * 实际从哪里进入
         */
        String getActualFrom();

        String getBookId();

        String getBookName();
        /**
         * 章节id
         */
        String getChapterId();
        /**
         * 章节名称
         */
        String getChapterName();
        void setFrom(String from);
        void showShareDialog(MyQuestionListDialogResult.MyQuestionListDialogData data);

        void setChangeUnClickable();

    }
}
