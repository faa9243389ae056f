/*
 * Declares the comment view and presenter pair. The presenter loads pages of comments, likes a
 * comment and adds one. The view shows toasts, marks like results by list position, and receives
 * loaded pages or a single new comment.
 */
package app.teacher.code.modules.subjectstudy;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.CommentAndroidEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface CommentContract {
    interface CommentView extends BaseView {
        void shoToast(String msg);

        /**
         * Reports whether liking the comment at the given list position succeeded.
         */
        void thumResult(boolean isSuccess, int position);

        void notifyList(List<CommentAndroidEntity> list);

        void refreshData(CommentAndroidEntity commentAddEntity);

        /**
         * The course whose comments are loaded when the presenter attaches.
         */
        String getCourseId();
    }
    abstract class CommentPresenterBase<V> extends BasePresenter<V> {
        /**
         * maxDiscussionId is null when CommentPresenter loads on attach.
         */
        abstract void loadComments(String courseId, String maxDiscussionId);

        abstract void thumbComment(String commentId, int position);

        abstract void addComment(String courseId, String content);
    }

}
