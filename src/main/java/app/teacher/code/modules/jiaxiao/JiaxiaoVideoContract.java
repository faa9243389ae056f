/*
 * Declares the contract of the video page: the view supplies the tweet id and takes the loaded
 * video data, and the presenter loads the video and records a play.
 */
package app.teacher.code.modules.jiaxiao;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.JiaxiaoVideoResult;

import com.elrira.library.base.BaseView;

public interface JiaxiaoVideoContract {
  interface JiaxiaoVideoView extends BaseView {
    String getTweetId();
    void initData(JiaxiaoVideoResult.JiaxiaoVideoData result);
  }

  abstract class JiaxiaoVideoBasePresenter<V> extends BasePresenter<V> {
    abstract void loadVideo(String tweetId);
    abstract void recordPlay(String tweetId);
  }
}
