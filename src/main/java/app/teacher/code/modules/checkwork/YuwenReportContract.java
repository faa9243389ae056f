/*
 * Declares the view and presenter pair for a report screen: the presenter loads task info by task
 * base id and shares by a type string, and the view takes participant count and average score as
 * strings, two lists, a task id, switches for the rank button and mind map, an empty state and
 * share calls that carry a URL.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.CheckYuwenListEntity;
import app.teacher.code.datasource.entity.CheckYuwenMindEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface YuwenReportContract {

    // 部件界面显示
    interface YuwenReportView extends BaseView {
        String getTaskBaseId();
        //设置参与人数和平均分
        void setPepoCountAndAverageScore(String count,String score);
        void notifyList(List<CheckYuwenListEntity> list);
        void notifyMindList(List<CheckYuwenMindEntity> list);
        //设置任务id
        void setTaskId(String yiId);
        //是否有排行榜
        void showRankListBtn(boolean have);
        //设置结构图的显示
        void setMindmapVisiable(boolean show);
        //设置空页面
        void setEmptyView();
        //分享微信好友
        void shareWechat(String url);
        //分享qq好友
        void shareQQ(String url);
    }

    // 操作用户界面的显示
    abstract class YuwenReportPresenter<V> extends BasePresenter<V> {

        public abstract void loadTaskInfo(String taskBaseId);

        public abstract void share(String type);
    }

}
