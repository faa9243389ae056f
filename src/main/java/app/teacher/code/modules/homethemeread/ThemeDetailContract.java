/*
 * Declares the contract between the theme-detail screen, which shows a detail result, and its
 * presenter, which loads that result by id.
 */
package app.teacher.code.modules.homethemeread;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ThemeReadDetailResult;

import com.elrira.library.base.BaseView;

public interface ThemeDetailContract {
    interface ThemeDetailView extends BaseView{

        void showData(ThemeReadDetailResult result);

    }

    abstract class ThemeDetailBasePresenter<V> extends BasePresenter<V>{
        abstract void loadDetail(String id);

    }
}
