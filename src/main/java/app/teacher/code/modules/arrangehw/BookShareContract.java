/*
 * Declares the view and presenter pair for sharing a recommended book with classes. The presenter
 * loads the class list, takes a chosen end time, submits the share and publishes it to classes.
 * The view supplies its arguments and whether the book is private, and shows the times, chosen
 * class names, button state, a submit spinner and the success dialog.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.TotalBookShareResults;

import com.elrira.library.base.BaseView;

import java.util.List;

/**
 * 推荐书籍分享
 */

public interface BookShareContract {

    interface BookShareView extends BaseView {

        Bundle getBundle();

        boolean isPrivateBook();

        /**
         * Fills in the begin and end times the form starts with.
         */
        void showDefaultEndTime(String beginTime,String endTime);

        /**
         * 按钮的状态
         */
        void btnClick(boolean enable);

        /**
         * 显示已选择的班级列表
         */
        void showChooseClassNames(String availableIds);

        /**
         * 提交成功后显示分享对话框
         */
        void showSuccessDialog(TotalBookShareResults results);

        void showDialogLoading();

        /**
         * 关闭提交loading
         */
        @Override
        void dissDialogLoading();
    }

    abstract class BookSharePresenter<V> extends BasePresenter<V> {

        /**
         * 加载班级列表
         */
        abstract void loadClassList();

        /**
         * 选择结束时间
         */
        abstract void chooseEndTime(String time);

        /**
         * 提交推荐书籍分享
         */
        abstract void submitShare(String bookId, String beginTime, String endTime, String hintId, String content);


        /**
         * 发布到班级
         */
        abstract void publishToClasses(List<ClassInfoEntity> classList);
    }
}
