/*
 * Loads one tweet's video data for the id the view supplies, shows loading while the request runs
 * and passes the data part to the view. When attached it starts the load and also sends a
 * play-count request whose result is not used.
 */
package app.teacher.code.modules.jiaxiao;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.JiaxiaoVideoResult;
import app.teacher.code.datasource.entity.ResultUtils;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class JiaxiaoVideoPresenter extends JiaxiaoVideoContract.JiaxiaoVideoBasePresenter<JiaxiaoVideoContract.JiaxiaoVideoView>{
  @Override public void onAttached() {
    loadVideo(mView.getTweetId());
    // Passes the literal "1" as the first argument of countTweetData; the view's tweet id is sent
    // as its second argument.
    recordPlay("1");
  }

  @Override void loadVideo(String tweetId) {
    mView.showLoading();
    ServiceFactory.createGatewayService(TeacherApi.class)
        .getTweet(tweetId)
        .compose(RxSchedulers.flowableIoMain())
        .doFinally(new Action() {
          @Override public void run() throws Exception {
            mView.dissLoading();
          }
        })
        .doOnError(new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            mView.showNetError();
          }
        })
        .subscribe(new BaseObserver<JiaxiaoVideoResult>(this) {
          @Override public void onSuccess(JiaxiaoVideoResult result) {
            JiaxiaoVideoResult.JiaxiaoVideoData videoData = result.getData();
            mView.initData(videoData);
          }
        });
  }

  @Override void recordPlay(String tweetId) {
    ServiceFactory.createGatewayService(TeacherApi.class)
            .countTweetData(tweetId, mView.getTweetId())
            .compose(RxSchedulers.flowableIoMain())
            .subscribe(new BaseObserver(this) {
              @Override
              public void onSuccess(Object o) {
                // The raw observer gets Object, so the response is cast to ResultUtils; a response
                // of another type throws here.
                ResultUtils resultUtils = (ResultUtils) o;
                handleRecordResult(resultUtils);
              }

              public void handleRecordResult(ResultUtils resultUtils){

              }
            });
  }
}
