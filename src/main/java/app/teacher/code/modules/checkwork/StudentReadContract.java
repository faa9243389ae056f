/*
 * Contract for reviewing one student's reading. The view shows recording controls, a timer text,
 * the read detail list and the teacher and student URLs, and it supplies the task read id and the
 * student id.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.StudentReadDetailList;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface StudentReadContract {

    public interface StudentReadView extends BaseView{
        void showRecordView();
        void stopRecord();
        void notifyList(List<StudentReadDetailList> studentReadDetailLists);
        void setTeacherUrl(String url);
        void setStudentUrl(String url);
        void setTimerTv(String time);
        String getTaskTBookReadId();
        String getStudentId();
    }

    public abstract class StudentReadBasePresenter<V> extends BasePresenter<V>{
        public abstract void startRecord();
        public abstract void loadStudentRead(String studentId);
        /**
         * The upload takes the local file path together with the task read id that the view
         * supplies.
         */
        public abstract void uploadRecord(String filePath,String taskTbookReadId);
        public abstract void startTimer();
        public abstract void stopTimer();
    }
}
