/*
 * Success dialog for a submitted question: getLayoutId names dialog_question_submit_success, and
 * initViews writes the message given to the constructor into successDesTv.
 */
package app.teacher.code.modules.makequestion;

import android.content.Context;
import android.widget.TextView;

import app.teacher.code.base.BaseDialog;

import com.elrira.yuwen.teacher.R;

/**
 * 题目提交成功弹窗
 */
public class QuestionSubmitSuccessDialog extends BaseDialog {

    private String message;

    /**
     * The message is kept until initViews puts it into successDesTv.
     */
    protected QuestionSubmitSuccessDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_question_submit_success;
    }

    @Override
    protected void initViews() {
        // Expects successDesTv in that layout; the message is shown exactly as given, with no
        // fallback text.
        TextView successDesTv = (TextView) findViewById(R.id.successDesTv);
        successDesTv.setText(message);
    }
}
