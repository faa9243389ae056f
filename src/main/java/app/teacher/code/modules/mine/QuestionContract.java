/*
 * Declares the Q&A page roles. The presenter pages questions and loads the WeChat guide and the
 * certificate display. The view renders the list, the guide tip, the header and the certificate
 * entry.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.MineQuestionEntity;
import app.teacher.code.datasource.entity.RedenvelopeTeacherInfoReault;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface QuestionContract {

    abstract class QuestionPresenter<V> extends BasePresenter<V> {


        public abstract void loadWechatGuide();

        /**
         * pageIndex is a string, as the request expects; paging starts at "0".
         */
        public abstract void loadQuestions(String pageIndex);

        public abstract  void loadCertificateShow();
    }

    interface QuestionView extends BaseView {


        //显示问答题列表
        void notifyList(List<MineQuestionEntity> quesitonList);

        //显示微信指导引导框
        void showWeichatGuideTips(boolean needShow);

        //初始化头部
        void initHeader(RedenvelopeTeacherInfoReault.RedenvelopeTeacherInfoData redenvelopeTeacherInfoData);

        //展示电子证书
        void showZhengshu(String isShow, String deviceCnt);
    }
}
