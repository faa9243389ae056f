/*
 * Presenter for a chapter-picking screen: it reads a book id from the view's bundle, loads that
 * book's chapter data, caches the returned stub and hands it to the view. The view can then switch
 * between the full and the partial chapter list, which both come from the cached stub. Picking a
 * chapter fetches the question-process flags and turns them into a step type that goes to the view
 * with the chapter. Each request hides the loading indicator in doFinally, so it is hidden after
 * both success and error.
 */
package app.teacher.code.modules.makequestion;

import android.os.Bundle;
import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.MakeBookEntityResults;
import app.teacher.code.datasource.entity.QuestionProcessResult;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.functions.Action;

public class BookChapterBasePresenter extends MakeBookContract.MakeBookBasePresenter<MakeBookContract.MakeBookView>  {
    /**
     * Null until loadBook succeeds, so both chapter-list methods do nothing before the book data
     * arrives.
     */
    private MakeBookEntityResults.Stub stub;
    @Override
    public void onAttached() {
        // The indicator shown here is hidden by loadBook's doFinally; if the book id is empty, no
        // request runs and this code never hides it.
        mView.showLoading();
    }

    @Override
    void showPartChapters() {
          if(stub!=null){
              mView.showToBePublisn(stub.getPartChapter());
          }
    }

    @Override
    void showAllChapters() {
        if(stub!=null){
            mView .showAllDataView(stub.getAllChapter());
        }
    }

    @Override
    void selectChapter(final MakeBookEntityResults.Chapter chapter) {
        mView.showLoading();
        ServiceFactory.createMainService(TeacherApi.class).getQuestionProcess().compose(RxSchedulers.<QuestionProcessResult>flowableIoMain()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                mView.dissLoading();
            }
            }).subscribe(new BaseObserver<QuestionProcessResult>(this) {
                @Override
                public void onSuccess(QuestionProcessResult questionProcessResult) {
                    QuestionProcessResult.QuestionProcessData data = questionProcessResult.getData();
                    boolean reward = data.isReward();
                    boolean certificate = data.isCertificate();
                    // Example: reward false gives "1" whatever the certificate flag is; reward
                    // true with certificate true gives "2"; reward true with certificate false
                    // gives "3".
                    String type;
                    if(!reward){
                        type = "1";
                    }else if(certificate){
                        type = "2";
                    }else{
                        type = "3";
                    }
                    mView.goNextType(type,chapter);

            }
        });
    }

    @Override
    String getBookId() {
        // Returns null when the view has no bundle or the bundle has no "bookId" entry.
        Bundle bundle = mView.getBundle();
        if(bundle!=null){
            return bundle.getString("bookId");
        }
        return null;
    }

    @Override
    void loadBook() {
        String bookId = getBookId();
        // A null or empty id skips the request entirely, leaving the stub null.
        if(!TextUtils.isEmpty(bookId)){
            TeacherDataSource.getInstance().searchChapterList(bookId).compose(RxSchedulers.<MakeBookEntityResults>flowableIoMain()).doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    mView.dissLoading();
                }
            }).subscribe(new BaseObserver<MakeBookEntityResults>(this) {
                @Override
                public void onSuccess(MakeBookEntityResults s) {
                    stub = s.getStub();
                    mView.bindBookData(stub);
                }
            });
        }
    }
}
