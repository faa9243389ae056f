/*
 * Drives the guide view from server flags once it attaches: it may check whether to open a
 * red-packet dialog, and it always asks whether to show the guide tips. The guide requests run on
 * an IO thread and deliver their result on the Android main thread. Neither request waits for the
 * other, so their results can arrive in either order. Every decision compares a string flag with
 * "1" through "1".equals, so null or any other value counts as no.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.MineApi;
import app.teacher.code.datasource.entity.ShowRedEntityResult;
import app.teacher.code.datasource.entity.WechatGuideResult;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

public class GuidePresenter extends GuideContract.Presenter<GuideContract.View2> {

    @Override
    public void onAttached() {
        // The red-packet check runs only when the view's own flag is exactly "1"; the guide check
        // below runs either way.
        if ("1".equals(mView.getIsShow())) {
            checkRedPacket("1", App.getInstance().getUserInfo().getId());
        }
        loadWechatGuide();
    }

    /**
     * Asks the data source whether the red packet should appear for this type and user; the dialog
     * opens only when the returned isShow is "1", and any other value leaves the screen unchanged.
     */
    public void checkRedPacket(String type, String userId) {
        TeacherDataSource.getInstance().checkShowRed(type, userId)
                .compose(RxSchedulers.<ShowRedEntityResult>flowableIoMain())
                .subscribe(new BaseObserver<ShowRedEntityResult>(null) {
                    @Override
                    public void onSuccess(ShowRedEntityResult result){
                        //1：展示红包
                        if ("1".equals(result.getData().getIsShow())) {
                            mView.showRedDialog();
                        }
                    }
                });
    }

    public void loadWechatGuide() {
        // On success the view always gets an explicit answer: needShowFrame "1" shows the tips,
        // while any other value or a missing data object hides them.
        ServiceFactory.createGatewayService(MineApi.class)
                .checkWechatGuide()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WechatGuideResult>(this) {
                    @Override
                    public void onSuccess(WechatGuideResult result){
                        WechatGuideResult.WechatGuideData data = result.getData();
                        if (data != null) {
                            if ("1".equals(data.getNeedShowFrame())) {
                                mView.showWeichatGuideTips(true);
                            } else {
                                mView.showWeichatGuideTips(false);
                            }
                        } else {
                            mView.showWeichatGuideTips(false);
                        }
                    }
                });
    }

    @Override
    public void loadWechatGuideFrame() {
        // Records a tap on the guide through the gateway and reads the same response shape as
        // loadWechatGuide, so after the click the tips stay only if the server still answers
        // needShowFrame "1".
        ServiceFactory.createGatewayService(MineApi.class)
                .recordWechatGuideClick()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WechatGuideResult>(this) {
                    @Override
                    public void onSuccess(WechatGuideResult result){
                        WechatGuideResult.WechatGuideData data = result.getData();
                        if (data != null) {
                            if ("1".equals(data.getNeedShowFrame())) {
                                mView.showWeichatGuideTips(true);
                            } else {
                                mView.showWeichatGuideTips(false);
                            }
                        } else {
                            mView.showWeichatGuideTips(false);
                        }
                    }
                });
    }
}
