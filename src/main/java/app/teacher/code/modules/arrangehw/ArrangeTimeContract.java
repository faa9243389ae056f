/*
 * Pairs a presenter that arranges a final exam's time window and target classes with a view that
 * shows the start and end times, the class picker and the grade list, reports the selected grade
 * and opens the dialog shown after submitting.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ArrangeTimeEntity;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.FinalArrangeTimeEntity;
import app.teacher.code.datasource.entity.SubmitTaskEntity;

import com.elrira.library.base.BaseView;

import java.util.Date;
import java.util.List;

public interface ArrangeTimeContract {

    abstract class ArrangeTimeContractPresenter<V> extends BasePresenter<V>{

        abstract void loadArrangeTime();
        /**
         * Implemented to parse the server start time, set the start and end dates, update the view
         * and return the start in yyyy-MM-dd HH:mm:ss form.
         */
        abstract String resolveStartTime(String startTime);
        abstract void loadGrades();
        abstract void reloadClasses();
        abstract void onClassChosen(List<ClassInfoEntity> classList);
        abstract String getSelectedClassIds();
        abstract public String getSelectedClassNames();
        abstract void submit();
        abstract public Date getEndDate();
        abstract  public Date getStartDate();
    }

    interface ArrangeTimeContractView extends BaseView{
        void chooseClassView(List<ClassInfoEntity> classList);
        void showStartTime(String time);
        void showEndTime(String time);
        String getSelectedGradeId();
        void setView(FinalArrangeTimeEntity data);
        void showAddClassView(List<EnumEntity> gradeList);
        void showSubmitDialog(ArrangeTimeEntity arrangeTimeEntity, SubmitTaskEntity submitTaskEntity);
        Bundle getBundle();
        /**
         * Used to disable the submit button while a publish request is running and to enable it
         * again afterwards.
         */
        void btnClick(boolean isClickble);

    }
}
