/*
 * Contract for a rank screen: the view names the task and displays items, the rank section and
 * sound lists, while the presenter must fetch one student's sounds by task and student id.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.CheckLangduItemListEntity;
import app.teacher.code.datasource.entity.StudentSoundUrlList;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface RankContract {
    public interface View2 extends BaseView {
        void notifyList(List<CheckLangduItemListEntity> list);

        String getTaskTBookReadId();

        /**
         * Receives true only when the loaded rank data has hasHonor equal to 1.
         */
        void showRankList(boolean isShow);

        void playSoundList(List<StudentSoundUrlList> list);
    }

    public abstract static class Presenter<V> extends BasePresenter<V> {

        /**
         * Fetches a student's sound list for sourceCode and delivers it through
         * View2.playSoundList.
         */
        public abstract void loadSoundList(String taskTBookReadId, String studentId);
    }
}
