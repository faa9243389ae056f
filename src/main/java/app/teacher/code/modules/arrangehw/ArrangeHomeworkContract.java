/*
 * Declares the MVP contracts for arranging homework: two view interfaces that screens implement
 * and two abstract presenter bases that drive them. ArrangeHomeworkView and View2 describe what a
 * screen can show, such as class lists, chosen class names, time pickers and the submit dialog.
 * ArrangeHomeworkPresenter and Presenter describe the actions a screen can ask for, such as
 * loading classes or grades, filtering and choosing classes, previewing and submitting. Both view
 * interfaces offer getBundle, so a presenter can read the arguments the screen was opened with.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ArrangeTimeEntity;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.SubmitTaskEntity;
import app.teacher.code.datasource.entity.WinterTaskArrangeTimeEntity;

import com.elrira.library.base.BaseView;

import java.util.Date;
import java.util.List;

public interface ArrangeHomeworkContract {
    interface ArrangeHomeworkView extends BaseView {
        void showAddClassView(List<EnumEntity> selectClass);

        void initTitleContent(String name);

        void setView(ArrangeTimeEntity arrangeTimeEntity);

        void chooseClassView(List<ClassInfoEntity> list);

        void showChooseVisiable(boolean value);

        void showChooseClassNames(String name);

        void btnClick(boolean type);

        void showEndTimeDatePicker(String startTime, String endTime);

        void showSubmitDialog(ArrangeTimeEntity arrangeTimeEntity, SubmitTaskEntity submitTaskEntity);

        void gotoWillCheckView(SubmitTaskEntity entity);

        Bundle getBundle();

         String getClassNames();
    }

    /**
     * The view type V is a free type parameter, so nothing here ties this presenter to
     * ArrangeHomeworkView; the subclass picks the binding.
     */
    abstract class ArrangeHomeworkPresenter<V> extends BasePresenter<V> {
        /**
         * These abstract methods are package-private, so only presenter subclasses in this package
         * can implement them and only code in this package can call them.
         */
        abstract void loadClasses();

        abstract void selectClass(String classId);

        abstract void saveArrangeTime(String startTime, String endTime, String classNames);

        abstract void toggleChooseView();

        abstract void setChosenClasses(List<ClassInfoEntity> newSubList);

        abstract void changeTitle(String string);

        abstract String getSelectedClassIds();

        abstract void filterClasses(List<ClassInfoEntity> newSubList);

        abstract void showPreview();

        abstract void submitTask();

        abstract void checkSubmitState();
    }


    abstract class Presenter<V> extends BasePresenter<V> {
        abstract void loadData();

        abstract String formatStartTime(String startTime);

        abstract void reloadClasses();

        abstract String getChosenClassIds();

        /**
         * This method and the three getters below are public, unlike the rest, so code outside
         * this package can read the chosen class names, the dates and the book name.
         */
        public abstract String getChosenClassNames();

        abstract void setChosenClasses(List<ClassInfoEntity> classinfos);

        abstract void loadGrades();

        abstract void submitTask();
        public abstract Date getEndDate();
        public abstract Date getStartDate();
        public abstract String getBookName();
    }

    interface View2 extends BaseView {
        void setView(WinterTaskArrangeTimeEntity data);

        void showStartTime(String time);

        void showEndTime(String time);

        void btnClick(boolean click);

        Bundle getBundle();

        //绑定 选班view
        void chooseClassView(List<ClassInfoEntity> classInfoEntities);

        //添加年级view
        void showAddClassView(List<EnumEntity> grades);

        //显示提交成功后的dialog
        void showSubmitDialog(ArrangeTimeEntity data, SubmitTaskEntity submitTaskEntity);
    }
}
