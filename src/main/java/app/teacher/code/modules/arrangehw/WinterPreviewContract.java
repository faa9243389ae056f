/*
 * Defines the winter preview screen's contract. The view shows a day title, the bottom-button
 * states, the navigation to arranging, and the question list. The abstract presenter base declares
 * day paging, loading by grade and task number, question binding, and error reporting.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.WinterPreviewExerciseEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface WinterPreviewContract {
    interface WinterPreviewView extends BaseView {

        Bundle getBundle();

        //设置标题的天数
        void setTitleDay(int day);

        void showBottomBtnStyle_left_enable(boolean enable);

        void showBottomBtnStyle_right_nextday();

        void showBottomBtnStyle_right_gotoArrange();

        void gotoArrangeView(Bundle bundle);

        //绑定所有的题目
        void bindQuestionData(List<WinterPreviewExerciseEntity> previewQuestionResults);
    }


    /*WinterPreviewPresenter  继承它并实现*/
    abstract class WinterPreviewPresenterBase<V> extends BasePresenter<V> {


        abstract void onPrevDay();

        abstract void onNextDay();

        abstract void loadPreview(int gradeId,int taskno);

        abstract void bindQuestions(List<WinterPreviewExerciseEntity> previewQuestionResults);

        /**
         * In WinterPreviewPresenter, errorType is a comma-separated pair, and an empty value sends
         * nothing.
         */
        abstract void reportError(String errorType, WinterPreviewExerciseEntity entity);

    }

}
