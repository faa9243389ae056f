/*
 * Contract for the exercise check screen: the view supplies the exercise id and receives the
 * average score and finish count for its header, the entry list, and a flag saying whether to show
 * the rank list.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.CheckExerciseListEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface CheckExerciseContract {
    public interface CheckExerciseView extends BaseView{
        public void initHeader(int avgStore, int finishCount);
        public void notifyList(List<CheckExerciseListEntity> checkExerciseListEntities);
        public String getExerciseId();
        public void showRankList(boolean isShow);

    }

    public abstract class CheckExerciseBasePresenter<V> extends BasePresenter<V>{
    }
}
