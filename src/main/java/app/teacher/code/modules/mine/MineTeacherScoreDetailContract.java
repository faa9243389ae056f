package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.MineTeacherScoreDetielEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

/**
 * Contract for the paged score detail list. Page index and page size travel as strings.
 */
public interface MineTeacherScoreDetailContract {
    interface View2 extends BaseView {
        void notifyList(List<MineTeacherScoreDetielEntity> result);

    }

    abstract class Presenter<V> extends BasePresenter<V> {
        /**
         * The presenter's first call passes page index "0" and page size "10".
         */
        public abstract void loadScoreDetails(String pageIndex, String pageSize);

    }
}
