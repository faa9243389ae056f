/*
 * Collects the title, author and optional publisher of a book that a search failed to find, and
 * submits them along with the teacher id. The send button checks that the title and author are
 * filled in, shows a loading dialog, and calls the data source's addNoBook. Per
 * RxSchedulers.flowableIoMain, that call runs in the background and reports back on the UI thread.
 * On success it hides the loading dialog, shows a toast and closes this dialog. Instances are
 * built only through the nested factory, which holds the host activity.
 */
package app.teacher.code.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.base.ResultConsumer;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.ResultUtils;

import com.common.code.utils.RxSchedulers;
import com.elrira.yuwen.teacher.R;

/**
 * 找不到书籍的弹窗
 */

public class SearchNoBookDialog extends Dialog {

    /**
     * The host activity, used as the dialog's context and for showing toasts and the loading
     * dialog.
     */
    private BaseTeacherActivity activity;

    /**
     * Sent unchanged with every submission this dialog makes.
     */
    private String teacherId;

    /**
     * Private, so callers must go through SearchNoBookDialogFactory.create.
     */
    private SearchNoBookDialog(BaseTeacherActivity activity,String teacherId) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.teacherId = teacherId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setContentView(R.layout.search_no_book_layout);
        // Re-applies the attributes that were read before the content view was set.
        window.setAttributes(wlp);
        LinearLayout findIntelligentll = (LinearLayout) findViewById(R.id.dialog_ll);

        TextView sendBtn = (TextView) findViewById(R.id.done_button);

        TextView cancelBtn = (TextView) findViewById(R.id.cancle_button);

        final EditText bookNameEt = (EditText) findViewById(R.id.book_name_et);
        final EditText authorNameEt = (EditText) findViewById(R.id.author_name_et);
        final EditText publishingCompanyEt = (EditText) findViewById(R.id.publishingcompany_et);

        // The title is checked before the author, so when both are empty only the title toast
        // appears. The publisher field may be left empty.
        sendBtn.setOnClickListener(view -> {
            String bookName = "" + bookNameEt.getText();
            String authorName = "" +  authorNameEt.getText();
            String publishingCompanyName = "" + publishingCompanyEt.getText();

            if (TextUtils.isEmpty(bookName)){
                activity.showToast("请填写书籍");
                return;
            }

            if (TextUtils.isEmpty(authorName)){
                activity.showToast("请填写作者");
                return;
            }

            // The loading dialog is closed only in onSuccess below, together with this dialog, so
            // the form stays open until the server answers.
            activity.showLoadingDialog();
            // Arguments go in the order author, publisher, title, teacher id, which differs from
            // the order the fields are read above.
            TeacherDataSource.getInstance().addNoBook(authorName,publishingCompanyName,bookName,teacherId)
                    .compose(RxSchedulers.flowableIoMain())
                    .subscribe(new ResultConsumer<ResultUtils>() {
                        @Override
                        public void onSuccess(ResultUtils resultUtils) {
                            activity.dismissLoadingDialog();
                            activity.showToast("提交成功");
                            SearchNoBookDialog.this.dismiss();
                        }
                    });

        });

        cancelBtn.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Binds the activity once, so a caller can create a dialog for any teacher id without passing
     * the activity again.
     */
    public static class SearchNoBookDialogFactory {

        private BaseTeacherActivity activity;

        public SearchNoBookDialogFactory(BaseTeacherActivity activity) {
            this.activity = activity;
        }

        public SearchNoBookDialog create(String teacherId) {
            return new SearchNoBookDialog(activity,teacherId);
        }
    }
}
