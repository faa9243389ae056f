/*
 * Fills the Q&A page. Attaching starts three independent requests, for the first question page,
 * the teacher header info and the WeChat guide tip. Their responses reach the view in whatever
 * order they arrive. Questions come from the main service, while the header, guide and certificate
 * calls use the gateway service. loadQuestions and loadCertificateShow show a loading indicator
 * and hide it in doFinally; the other loaders run without one.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.MineApi;
import app.teacher.code.datasource.entity.CertificateIsShowResult;
import app.teacher.code.datasource.entity.MineQuestionEntity;
import app.teacher.code.datasource.entity.MineQuestionResult;
import app.teacher.code.datasource.entity.RedenvelopeTeacherInfoReault;
import app.teacher.code.datasource.entity.WechatGuideResult;
import com.elrira.library.network.ServiceFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class QuestionPresenterImpl extends QuestionContract.QuestionPresenter<QuestionContract.QuestionView> {

    @Override
    public void onAttached() {

        // Page "0" is the first page, and loadQuestions always asks for 10 items.
        loadQuestions("0");
        loadRedenvelopeInfo();
        loadWechatGuideTips();
    }

    @Override
    public void loadQuestions(String pageIndex) {
        mView.showLoading();
        ServiceFactory.createMainService(MineApi.class)
                .getQuestionList(pageIndex, "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<MineQuestionResult>(this) {
                    @Override
                    public void onSuccess(MineQuestionResult result) {
                        List<MineQuestionEntity> data = result.getData();

                        mView.notifyList(data);

                    }
                });
    }

    /**
     * Reads the teacher info used to build the header from the gateway service.
     */
    public void loadRedenvelopeInfo() {
        ServiceFactory.createGatewayService(MineApi.class).getRedenvelopeTeacherInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedenvelopeTeacherInfoReault>(this) {
                    @Override
                    public void onSuccess(RedenvelopeTeacherInfoReault reault) {
                        RedenvelopeTeacherInfoReault.RedenvelopeTeacherInfoData data = reault.getData();
                        // Without data the header is left as it was.
                        if (data != null) {
                            mView.initHeader(data);
                        }
                    }
                });
    }

    /**
     * Called on attach. It maps the guide-tip response to a show or hide call, so every successful
     * response gives the view an answer.
     */
    public void loadWechatGuideTips() {
        ServiceFactory.createGatewayService(MineApi.class).getWechatGuideTips()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WechatGuideResult>(this) {
                    @Override
                    public void onSuccess(WechatGuideResult result) {
                        WechatGuideResult.WechatGuideData data = result.getData();
                        if (data != null) {
                            // The tip shows only when needShowFrame is exactly "1"; any other
                            // value, a null value or missing data hides it. Calling equals on the
                            // literal keeps a null value from throwing.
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
    public void loadWechatGuide() {
        // Same response handling as loadWechatGuideTips but against getWechatGuide. Both drive
        // showWeichatGuideTips with the same "1" rule.
        ServiceFactory.createGatewayService(MineApi.class).getWechatGuide()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WechatGuideResult>(this) {
                    @Override
                    public void onSuccess(WechatGuideResult result) {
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
    public void loadCertificateShow() {
        mView.showLoading();
        ServiceFactory.createGatewayService(MineApi.class).getCertificateIsShow()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<CertificateIsShowResult>(this) {
                    @Override
                    public void onSuccess(CertificateIsShowResult result) {
                        CertificateIsShowResult.CertificateIsShowData data = result.getData();
                        if (data != null) {
                            // showZhengshu receives getIsShow and getReceiveInfo, the latter in
                            // its deviceCnt parameter. Null data shows nothing, though doFinally
                            // still hides the indicator.
                            mView.showZhengshu(data.getIsShow(), data.getReceiveInfo());
                        }
                    }
                });
    }
}
