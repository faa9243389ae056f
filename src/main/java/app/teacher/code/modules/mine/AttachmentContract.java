/*
 * Pairs an abstract presenter that saves an attachment's name, period and subject and records an
 * uploaded image URL with a view that shows the image state and returns to the list.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import com.elrira.library.base.BaseView;

public interface AttachmentContract {

    abstract class AttachmentPresenter<V> extends BasePresenter<V> {
        abstract void saveInfo(String name, String period, String subject);

        abstract void addAttachment(String url);
    }

    interface AttachmentView extends BaseView {

        void showImageState();

        void goBackToList();
    }

}
