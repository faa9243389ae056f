/*
 * Shows a report dialog where the user picks one of two answer-problem types, types a correction,
 * and sends both to a ValueCallback as one comma-joined string. The two type buttons act as a
 * pair: tapping one styles it as selected, styles the other as unselected, and changes the input
 * hint. The views exist only after onCreate has run initViews, so onClick relies on the dialog
 * having been shown first.
 */
package app.teacher.code.modules.arrangehw;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.modules.listener.ValueCallback;

import com.elrira.yuwen.teacher.R;

public class PreviewExerciseDialog extends Dialog implements View.OnClickListener{

    private TextView answerErrorView;
    private TextView typosAnswerView;
    private ValueCallback callback;
    /**
     * Starts at the label of the answer-error button, so confirming without tapping either type
     * button reports that type.
     */
    private String answerType = "答案错误";
    private EditText contentEdit;

    public PreviewExerciseDialog(Context context,ValueCallback valueCallback) {
        super(context, R.style.dialog);
        this.callback = valueCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onClick(View view) {
        // Selection is held only in answerType and in the styles of the two buttons; the two type
        // branches set opposite styles, so exactly one button looks selected at a time.
        switch (view.getId()) {
            case R.id.answer_error_tv:
                answerErrorView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_blue_4corner));
                answerErrorView.setTextColor(getContext().getResources().getColor(R.color.white));
                typosAnswerView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_strokegraydddddd_corner4));
                typosAnswerView.setTextColor(getContext().getResources().getColor(R.color.C222222));
                answerType = "答案错误";
                contentEdit.setHint(getContext().getResources().getString(R.string.correct_answer));
                break;
            case R.id.typos_answer_tv:
                answerErrorView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_strokegraydddddd_corner4));
                answerErrorView.setTextColor(getContext().getResources().getColor(R.color.C222222));
                typosAnswerView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_blue_4corner));
                typosAnswerView.setTextColor(getContext().getResources().getColor(R.color.white));
                answerType = "有错别字";
                contentEdit.setHint(getContext().getResources().getString(R.string.typos_answer));
                break;
            case R.id.confire_fl:
                // Sends the type label and the trimmed text joined by a comma, for example the
                // type label then "," then "abc"; the dialog stays open, and the callback must not
                // be null.
                callback.call(answerType+","+contentEdit.getText().toString().trim());
                break;
        }
    }

    /**
     * Runs from onCreate, so every findViewById here needs the dialog_task_report layout that was
     * set just before.
     */
    private void initViews() {
        Window win = getWindow();
        WindowManager.LayoutParams p = win.getAttributes();
        win.setContentView(R.layout.dialog_task_report);
        // The window attributes are read before the content is set and written back unchanged.
        win.setAttributes(p);
        setCanceledOnTouchOutside(true);
        answerErrorView = (TextView)findViewById(R.id.answer_error_tv);
        answerErrorView.setOnClickListener(this);
        typosAnswerView = (TextView)findViewById(R.id.typos_answer_tv);
        typosAnswerView.setOnClickListener(this);
        View cancelBtn = findViewById(R.id.cancel_fl);
        View confireBtn = findViewById(R.id.confire_fl);
        confireBtn.setOnClickListener(this);
        contentEdit = (EditText) findViewById(R.id.content_et);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
