/*
 * Drives one course's comments through SubjectStudyRepository: it fetches pages of ten, likes a
 * comment and adds a comment. Each request carries the current user's id as a String. Every result
 * goes straight to the view, and the presenter keeps no copy of the comments: notifyList gets a
 * page, refreshData gets a new comment, and thumResult plus a toast report a like.
 */
package app.teacher.code.modules.subjectstudy;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.entity.CommentAddResults;
import app.teacher.code.datasource.entity.CommentAndroidResult;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;

import com.common.code.utils.RxSchedulers;

/**
 * Loads the comments for the view's course on attach, with a null maxDiscussionId.
 */
public class CommentPresenter extends CommentContract.CommentPresenterBase<CommentContract.CommentView> {
    @Override
    public void onAttached() {
        loadComments(mView.getCourseId(), null);
    }

    @Override
    void addComment(String courseId, String content) {
        // The view receives only the comment returned in the response, not a reloaded list.
        SubjectStudyRepository.getInstance().addComment(courseId, App.getInstance().getUserInfo().getId() + "", content)
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<CommentAddResults>(this) {
                    @Override
                    public void onSuccess(CommentAddResults data) {
                        mView.refreshData(data.getData());
                    }
                });
    }

    @Override
    void thumbComment(String commentId, int position) {
        // position is not sent to the server. It is carried along so the view can update the row
        // that was tapped.
        SubjectStudyRepository.getInstance().thumbsUpDiscussion(commentId, App.getInstance().getUserInfo().getId() + "")
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.thumResult(false, position);
                    }
                })
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(Object data) {
                        handleThumbResult((ResultUtils) data);
                    }

                    // Marks the row as liked, then shows the server's message from the response as
                    // a toast.
                    public void handleThumbResult(ResultUtils data) {
                        mView.thumResult(true, position);
                        mView.shoToast(data.msg);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        super.onSubscribe(disposable);
                    }
                });
    }

    @Override
    void loadComments(String courseId, String maxDiscussionId) {
        // The page size is fixed at 10. maxDiscussionId is null on the first load.
        SubjectStudyRepository.getInstance().fetchComments(courseId, App.getInstance().getUserInfo().getId() + "", 10, maxDiscussionId)
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                })
                .subscribe(new BaseObserver<CommentAndroidResult>(this) {
                    @Override
                    public void onSuccess(CommentAndroidResult data) {
                        // Each page goes to the view unchanged.
                        mView.notifyList(data.getData());
                    }
                });
    }
}
