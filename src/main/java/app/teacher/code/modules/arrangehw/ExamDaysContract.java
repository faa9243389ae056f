/*
 * Pairs a presenter that tracks the chosen exam book, its exam-day count and knowledge ids with a
 * view that binds the exam-day list and the grade book list, sets the book title and shows an
 * empty state.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.FinalExamDayEntity;

import com.elrira.library.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface ExamDaysContract {

    abstract class ExamDaysContractPresenter<V> extends BasePresenter<V> {

        public abstract  void selectBook(BookEntity bookEntity, List<BookEntity> list);
        public abstract  ArrayList<String> getKnowledgeIds();
        public abstract  String getBookId() ;
        public abstract  String getBookName() ;
        public abstract  String getGradeId() ;
        public abstract  int getExamDayCount();
    }


    interface ExamDaysContractView extends BaseView {
        void bindData(List<FinalExamDayEntity> list);
        void bindGradeBookData(List<BookEntity> list) ;
        void setBookTitle(BookEntity bookEntity);
        void showEmptyView();


    }
}
