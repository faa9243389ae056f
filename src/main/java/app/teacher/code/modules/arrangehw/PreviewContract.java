/*
 * Declares the presenter and view for a day-by-day exercise preview. The presenter moves to the
 * previous or next day, arranges or replaces exercises by homework type and renders a list. The
 * view binds questions, sets the day title, styles the bottom buttons and opens the arrange screen
 * with a bundle.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.PreviewExerciseEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface PreviewContract {
    abstract class PreviewContractPresenter<V> extends BasePresenter<V> {
        abstract void switchPreviousDay();
        abstract void arrangeDay(String hwType, int hwItemPos);
        abstract void replaceExercise(String hwType, PreviewExerciseEntity exercise);
        abstract void renderExercises(List<PreviewExerciseEntity> exercises);
        abstract void switchNextDay();
    }

    interface PreviewContractView extends BaseView {
        void bindQuestionData(List<PreviewExerciseEntity> questions);
        Bundle getBundle();
        void gotoArrangeView(Bundle bundle);
        void setTitleDay(int day);
        void showBottomBtnStyle_left_enable(boolean canClick);
        void showBottomBtnStyle_right_gotoArrange();
        void showBottomBtnStyle_right_nextday();
    }
}
