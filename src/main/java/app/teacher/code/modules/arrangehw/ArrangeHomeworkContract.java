package app.teacher.code.modules.arrangehw;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ArrangeTimeEntity;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.SubmitTaskEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

/**
 * MVP contract for the arrange-homework screen. The presenter methods are package-private
 * abstract, so only implementations in this package can provide or call them.
 */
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

    abstract class ArrangeHomeworkPresenter<V> extends BasePresenter<V> {
        abstract void loadClasses();

        abstract void selectClass(String classId);

        abstract void saveArrangeTime(String startTime, String endTime, String classNames);

        abstract void toggleChooseView();

        abstract void setChosenClasses(List<ClassInfoEntity> newSubList);

        abstract void changeTitle(String string);

        abstract String getTaskTitle();

        abstract void filterClasses(List<ClassInfoEntity> newSubList);

        abstract void showPreview();

        abstract void submitTask();

        abstract void checkSubmitState();
    }

}
