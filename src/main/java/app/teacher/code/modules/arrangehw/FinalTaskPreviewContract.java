/*
 * Defines the two sides of the day-by-day preview. One side is the view methods the presenter
 * drives to update the title, the bottom buttons and the list, or to open arranging. The other is
 * the four presenter actions that the activity invokes from clicks and callbacks.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.PreviewExerciseEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

/**
 * 期末专项复习预览：按天切换题目，最后一天去布置
 */
public interface FinalTaskPreviewContract {

    interface FinalTaskPreviewView extends BaseView {
        Bundle getBundle();

        void setTitleDay(int day);

        void showBottomBtnStyle_left_enable(boolean enable);

        void showBottomBtnStyle_right_nextday();

        void showBottomBtnStyle_right_gotoArrange();

        void gotoArrangeView(Bundle bundle);

        void bindQuestionData(List<PreviewExerciseEntity> list);
    }

    abstract class FinalTaskPreviewPresenter<V> extends BasePresenter<V> {
        abstract void switchPreviousDay();

        abstract void switchNextDay();

        abstract void submitQuestions(List<PreviewExerciseEntity> list);

        /**
         * errorType receives the text returned by the report dialog, and entity is the entry from
         * the reported row.
         */
        abstract void replaceExercise(String errorType, PreviewExerciseEntity entity);
    }
}
