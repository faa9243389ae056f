/*
 * Declares a score ranking view that supplies its rank type and receives the current teacher's
 * entry and the ranked list. The presenter loads a ranking page by type, offset and limit.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.MineTeacherScoreRankEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface MineTeacherScoreRankContract {
    interface View2 extends BaseView {
        String getType();

        void setTeacherInfo(MineTeacherScoreRankEntity entity);

        void notifyList(List<MineTeacherScoreRankEntity> result);
    }

    abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void loadScoreRank(String type, String offset, String limit);

    }
}
