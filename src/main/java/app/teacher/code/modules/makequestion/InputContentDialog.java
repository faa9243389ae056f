/*
 * Full-screen dialog that edits one text field of a question, with a live count of remaining
 * characters and, for answer options, a "correct answer" checkbox. The ContentType passed in sets
 * the length cap and whether the checkbox row is shown. Tapping the root view hides the keyboard
 * and dismisses. The dismiss listener then sends the trimmed text to confirmListener and, if the
 * checkbox is checked, sends the type to dismissListener. Pressing Done on the keyboard also sends
 * the text but leaves the dialog open, so confirmListener receives the text again when the dialog
 * closes.
 */
package app.teacher.code.modules.makequestion;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.base.BaseDialog;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.listener.ValueCallback;

import com.common.code.utils.KeyboardUtils;
import com.elrira.yuwen.teacher.R;

public class InputContentDialog extends BaseDialog {
    private ValueCallback<String> confirmListener;
    private String hint;
    private String initialContent;
    private EditText contentEditText;
    private ContentType type;
    private ValueCallback<ContentType> dismissListener;
    private View rootView;
    private ContentType answerType;
    private CheckBox correctCheckBox;
    private TextView contentTextView;
    /**
     * Zero means no cap: it stays zero when type is null, and the text watcher then returns at
     * once.
     */
    private int maxLength;
    private BaseTeacherActivity activity;
    private View correctLayout;

    protected InputContentDialog(Context context, ValueCallback<String> confirmListener, String hint, String initialContent, ContentType type, ContentType answerType, ValueCallback<ContentType> dismissListener){
        super(context, DialogMode.Full_SCREEN_MODE);
        this.confirmListener = confirmListener;
        this.hint = hint;
        this.initialContent = initialContent;
        this.type = type;
        this.dismissListener = dismissListener;
        this.answerType = answerType;
        // The context must be a BaseTeacherActivity; any other context makes this cast throw
        // ClassCastException.
        activity = (BaseTeacherActivity) context;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_content;
    }

    @Override
    protected void initViews() {
        rootView = findViewById(R.id.root);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏键盘
                KeyboardUtils.hideKeyboard(contentEditText);
                //1.设置回调EditText
                //2.Dialog消失
                dismiss();
            }
        });
        contentEditText = (EditText) findViewById(R.id.contentEt);
        contentTextView = (TextView) findViewById(R.id.contentTv);
        correctCheckBox = (CheckBox) findViewById(R.id.setCorrentAnswerIv);
        correctLayout = findViewById(R.id.setCorrentAnswerIvLl);
        contentEditText.setHint(hint);
        //自动光标结尾
        if(!TextUtils.isEmpty(initialContent)){
            // The initial text is set before the watcher is added below, so it is neither trimmed
            // nor counted until the first edit.
            contentEditText.setText(initialContent);
            contentEditText.setSelection(initialContent.length());//将光标移至文字末尾
        }
        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try{
                    if(maxLength==0){
                        return;
                    }
                    if(s!=null){
                        // Example: an option capped at 50 receiving 60 characters is cut to its
                        // first 50 with the cursor at the end and a toast. The setText call runs
                        // this watcher again with length 50, which also shows "0".
                        if(s.toString().length()>maxLength){
                            contentTextView.setText("0");
                            contentEditText.setText(contentEditText.getText().toString().substring(0,maxLength));
                            contentEditText.setSelection(maxLength);
                            activity.showWrongImageToast("只能输入"+maxLength+"字");
                        }else{
                            // Example: 30 characters under a cap of 50 shows "20".
                            contentTextView.setText((maxLength-s.toString().length())+"");
                        }
                    }else{
                        contentTextView.setText(maxLength+"");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        contentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the editor's default Done handling continue; the dialog
                // itself stays open.
                if ( EditorInfo.IME_ACTION_DONE == actionId){
                    if(confirmListener!=null){
                        confirmListener.call(contentEditText.getText().toString().trim());
                    }
                }
                return false;
            }
        });
        correctLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row can only check the box, never uncheck it.
                if(!correctCheckBox.isChecked()){
                    correctCheckBox.setChecked(true);
                }
            }
        });
        correctCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    correctCheckBox.setBackgroundResource(R.drawable.setquestion_right_selected_icon);
                }else{
                    correctCheckBox.setBackgroundResource(R.drawable.setquestion_right_normal_icon);
                }
            }
        });

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(confirmListener!=null){
                    confirmListener.call(contentEditText.getText().toString().trim());
                }
                // The type is reported only if the box is checked at the moment of dismissal, not
                // whenever it changes.
                if(dismissListener!=null&&correctCheckBox.isChecked()){
                    dismissListener.call(type);
                }

            }
        });
        // Each option type gets a cap of 50 and shows the checkbox row; FEEDBACK (200) and CHAPTER
        // (20) keep whatever row visibility the layout gives.
        if(type!=null){
            switch (type){
                case OPTIONA:
                    maxLength = 50;
                    correctLayout.setVisibility(View.VISIBLE);
                    break;
                case OPTIONB:
                    maxLength = 50;
                    correctLayout.setVisibility(View.VISIBLE);
                    break;
                case OPTIONC:
                    maxLength = 50;
                    correctLayout.setVisibility(View.VISIBLE);
                    break;
                case OPTIOND:
                    maxLength = 50;
                    correctLayout.setVisibility(View.VISIBLE);
                    break;
                // No break here, so STEM falls through into ANALYSIS: the cap ends up 100 and the
                // checkbox row is hidden.
                case STEM:
                    maxLength =100;
                case ANALYSIS:
                    maxLength = 100;
                    correctLayout.setVisibility(View.GONE);
                    break;
                case FEEDBACK:
                    maxLength = 200;
                    break;
                case CHAPTER:
                    maxLength = 20;
                    break;
                default:
                    correctLayout.setVisibility(View.GONE);
            }
            // The check-change listener is already registered above, so pre-checking here also
            // sets the selected icon.
            if(type==answerType){
                correctCheckBox.setChecked(true);
            }
        }
    }


}
