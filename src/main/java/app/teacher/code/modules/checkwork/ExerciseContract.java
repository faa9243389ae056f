/*
 * Declares the view and presenter pair for an exercise score report: the view supplies the task
 * base id and receives header figures, the score list, the exercise id and whether a rank list
 * exists.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.CheckExerciseListEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface ExerciseContract {

    // 部件界面显示
    interface ExerciseView extends BaseView {
        String getTaskBaseId();
        void initHeader(int avgScore, int finishCount);
        void notifyList(List<CheckExerciseListEntity> list);
        //是否有排行榜
        void showRankList(boolean have);
        //习题id
        void setExerciseId(String exerciseId);
    }

    // 操作用户界面的显示
    abstract class ExercisePresenter<V> extends BasePresenter<V> {

    }

}
