/*
 * Pairs a presenter that loads the congshu list with a view that receives it as a list of
 * MineCongshuListEntity.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.MineCongshuListEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface CongshuContract {
    abstract class CongshuPresenter<V> extends BasePresenter<V> {
        abstract void loadCongshuList();
    }

    interface CongshuView extends BaseView {
        void notifyList(List<MineCongshuListEntity> rankingDailyBeansList);
    }

}
