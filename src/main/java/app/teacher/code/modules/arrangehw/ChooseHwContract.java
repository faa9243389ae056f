/*
 * Declares the view and presenter pair for a homework-choosing screen. The view supplies a chapter
 * name and a Bundle, shows the kinds list or an empty state, and opens or returns to a preview.
 * The presenter loads the environment, shares, checks task status and reports the chosen task.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.KindEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface ChooseHwContract {
    interface ChooseHwView extends BaseView{
        void initView(List<KindEntity> kindEntities);
        String getChapterName();
        void gotoPreview(Bundle bundle);
        void backPreview(Bundle bundle);
        Bundle getBundle();
        void showEmpty();
    }

    abstract class ChooseHwPresenter<V> extends BasePresenter<V> {
        abstract void loadEnvironment();
        abstract void shareTo(String type);
        abstract boolean checkTaskStatus(String taskBaseSize, String taskNum, String type);
        abstract void reportTask(String chapterId, String selectIndex, String subject);
    }
}
