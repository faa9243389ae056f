/*
 * Declares the contract for a unit's theme class list: the view shows classes, a count and an
 * order result and exposes its Bundle and unit id, while the presenter base adds reload, grade and
 * term name lookups and placeOrder.
 */
package app.teacher.code.modules.subjectstudy;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ThemeClassListEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface ThemeClassContract {

    interface ThemeClassView extends BaseView {
        void bindClassData(List<ThemeClassListEntity> list);
        void bindCount(int count);

        void orderSuccess();


        Bundle getBundle();

        String getUniteId();
    }

    abstract class ThemeClassPresenterBase<V> extends BasePresenter<V> {
        abstract void reload();
        abstract String getGradeName(int gradeId);
        abstract String getTermName(long periodId);
        abstract void placeOrder();


    }

}
