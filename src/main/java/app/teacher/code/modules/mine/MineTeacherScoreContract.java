package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.MineTeacherScoreRankEntity;

import com.elrira.library.base.BaseView;

/**
 * Contract for the teacher score screen header: the teacher's own month and school-year rows.
 */
public interface MineTeacherScoreContract {
    interface View2 extends BaseView {
        void initTitle(MineTeacherScoreRankEntity entity, String type);
    }

    abstract class Presenter<V> extends BasePresenter<V> {
    }
}
