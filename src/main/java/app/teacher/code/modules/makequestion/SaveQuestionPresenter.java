/*
 * Submits user feedback. It checks the description first and then the contact, and toasts a prompt
 * for the first one that is missing. Only when both are present is the feedback sent through the
 * data source. A dialog-style loading indicator appears on subscription and is hidden in doFinally
 * after success or failure; saveSuccess runs only on success.
 */
package app.teacher.code.modules.makequestion;

import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.ResultUtils;

import com.common.code.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public class SaveQuestionPresenter extends  SaveQuestionContract.SaveQuestionBasePresenter<SaveQuestionContract.SaveQuestionView> {
    @Override
    public void onAttached() {

    }

    @Override
    void submitFeedback(String dec,String contact) {
        // When both are empty, only the description prompt appears, because it is checked first.
        if(TextUtils.isEmpty(dec)){
            mView.toast("请填写意见");
        }else if(TextUtils.isEmpty(contact)){
            mView.toast("请填写联系方式");
        }else{
            TeacherDataSource.getInstance().saveFeedback(dec,contact).compose(RxSchedulers.<ResultUtils>flowableIoMain())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            mView.dissDialogLoading();
                        }
                    })
                    .subscribe(new BaseObserver<ResultUtils>(this) {
                        @Override
                        public void onSuccess(ResultUtils utils) {
                            mView.saveSuccess();
                        }

                        @Override
                        public void onSubscribe(Disposable s) {
                            super.onSubscribe(s);
                            // Shown in onSubscribe, after the base handling, so the indicator
                            // appears before any result can arrive.
                            mView.showDialogLoading();
                        }
                    });

        }
    }

}
