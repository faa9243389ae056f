/*
 * Declares the view and presenter pair for a mind map list: the view supplies a chapter id and a
 * task id and receives the list entities.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.CheckYuwenMindListEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface MindmapContract {

    // 部件界面显示
    interface MindmapView extends BaseView {

        String getChapterId();

        String getMyTaskId();

        void notifyList(List<CheckYuwenMindListEntity> list);

    }

    // 操作用户界面的显示
    abstract class MindmapPresenter<V> extends BasePresenter<V> {

    }

}
