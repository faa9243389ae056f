/*
 * Loads the lesson bags and chapters of one unit and hands them to the view. onAttached reads the
 * unit id and three flags from the view's Bundle and starts the request. loadBags() repeats that
 * whole path, so a reload picks up the Bundle's current values.
 */
package app.teacher.code.modules.lessonresource;

import android.os.Bundle;

import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.LessonBagEntityNewResults;
import app.teacher.code.base.LoadingObserver;

import com.common.code.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public class LessonBagPresenter extends LessonBagContract.LessonBagPresenterBase<LessonBagContract.LessonBagView> {

  private String unitId;
  private String publishFlag;
  private String publishInfo;
  private String subscribeFlag;
  private boolean refreshing = false;

  @Override
  public void onAttached() {
    Bundle bundle = mView.getBundle();
    // With no Bundle, nothing is requested and the stored fields keep their earlier values, so a
    // reload in that state does nothing.
    if (bundle == null) {
      return;
    }
    unitId = bundle.getString("unitId");
    publishFlag = bundle.getString("publishFlag");
    publishInfo = bundle.getString("publishInfo");
    subscribeFlag = bundle.getString("subscribeFlag");
    loadBags(unitId);
  }

  @Override
  public void loadBags() {
    refreshing = true;
    onAttached();
  }

  public void loadBags(String unitId) {
    // LoadingObserver is given this presenter. On success, the bag list and chapter list from the
    // response's data object go straight to the view, with no empty check.
    TeacherDataSource.getInstance().getLessonBags(unitId)
        .compose(RxSchedulers.flowableIoMain())
        .doFinally(new Action() {
          @Override
          public void run() throws Exception {
          }
        })
        .subscribe(new LoadingObserver<LessonBagEntityNewResults>(this) {
          @Override
          public void onSuccess(LessonBagEntityNewResults data) {
            mView.bindData(data.getData().getBagList(), data.getData().getChapterList());
          }

          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
          }
        });
  }
}
