/*
 * Shows a full-screen editor for either a question stem or one answer option, chosen by EditType.
 * The text is capped at maxLength characters, with a counter of how many remain. In option mode, a
 * check box marks the option as correct directly on the passed QuestionItem. The edit is committed
 * only in the dismiss listener, which gives the callback the updated QuestionItem for options or
 * the new String for the stem. The dialog is dismissed by tapping the root layout or pressing Done
 * on the keyboard.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseDialog;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.listener.ValueCallback;

import com.common.code.utils.KeyboardUtils;
import com.elrira.yuwen.teacher.R;

public class EditContentDialog extends BaseDialog {

    /**
     * TITLE edits a plain string; OPTIONS edits a QuestionItem and shows the correct-answer
     * toggle.
     */
    enum EditType {
        OPTIONS, TITLE
    }

    private EditText contentEditText;
    private CheckBox correctAnswerCheckBox;
    private LinearLayout correctAnswerContainer;
    private LinearLayout rootLayout;
    private TextView countTextView;
    private TextView promptTextView;
    /**
     * Character limit, 50 unless setMaxLength changes it. The counter shows how many characters
     * remain under it.
     */
    private int maxLength = 50;
    private BaseTeacherActivity activity;
    private QuestionItem optionsData;
    private String text;
    private EditType editType;
    private ValueCallback<Object> resultCallback;


    /**
     * The context must be a BaseTeacherActivity, since it is cast to one for toasts. TITLE mode
     * needs non-null text and OPTIONS mode needs non-null optionsData, because initViews reads
     * them without checks.
     */
    protected EditContentDialog(Context context, QuestionItem optionsData, String text, EditType editType, ValueCallback<Object> resultCallback) {
        super(context, DialogMode.Full_SCREEN_MODE);

        this.activity = (BaseTeacherActivity) context;
        this.optionsData = optionsData;
        this.editType = editType;
        this.resultCallback = resultCallback;
        this.text = text;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_content;
    }

    @Override
    protected void initViews() {

        contentEditText = (EditText) findViewById(R.id.contentEt);
        countTextView = (TextView) findViewById(R.id.contentTv);
        promptTextView = (TextView) findViewById(com.chad.library.R.id.tv_prompt);
        correctAnswerContainer = (LinearLayout) findViewById(R.id.setCorrentAnswerIvLl);
        correctAnswerCheckBox = (CheckBox) findViewById(R.id.setCorrentAnswerIv);
        rootLayout = (LinearLayout) findViewById(R.id.root);

        //根据类型设置初始的text
        switch (editType) {
            case TITLE:

                correctAnswerContainer.setVisibility(View.GONE);
                contentEditText.setText(text);
                contentEditText.setSelection(text.length());

                contentEditText.setHint("请输入题干");
                promptTextView.setVisibility(View.VISIBLE);
                break;

            case OPTIONS:

                correctAnswerContainer.setVisibility(View.VISIBLE);
                // Option content may be null for a new option. The field then stays empty and only
                // the item's hint shows.
                if (optionsData.getContent() != null) {
                    contentEditText.setText(optionsData.getContent());
                    contentEditText.setSelection(optionsData.getContent().length());
                }

                contentEditText.setHint(optionsData.getHint());

                correctAnswerCheckBox.setChecked(optionsData.isChecked());
                // The icon must be set here to match the initial state, because setChecked runs
                // before bindListeners attaches the listener that swaps icons.
                if (optionsData.isChecked()) {
                    correctAnswerCheckBox.setBackgroundResource(R.drawable.setquestion_right_selected_icon);

                } else {
                    correctAnswerCheckBox.setBackgroundResource(R.drawable.setquestion_right_normal_icon);
                }

                promptTextView.setVisibility(View.GONE);
                break;
        }


        // Listeners are bound only after the initial text and check state are set, so those
        // setters do not fire the counter or the check listener.
        bindListeners();
    }

    private void bindListeners() {
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(contentEditText);
                dismiss();
            }
        });

        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Example with maxLength 50: text that reaches 53 characters is cut to the
                    // first 50, the cursor moves to the end, and a toast shows. That setText fires
                    // this listener again with 50 characters, which takes the else branch and
                    // shows 0. With 12 characters the counter shows 38.
                    if (s.toString().length() > maxLength) {
                        countTextView.setText("0");

                        contentEditText.setText(contentEditText.getText().toString().substring(0, maxLength));
                        contentEditText.setSelection(maxLength);
                        activity.showWrongImageToast("只能输入" + maxLength + "字");
                    } else {
                        countTextView.setText("" + (maxLength - s.toString().length()));
                    }

                } else {
                    countTextView.setText("" + maxLength);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        correctAnswerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    correctAnswerCheckBox.setBackgroundResource(R.drawable.setquestion_right_selected_icon);
                    // The correctness flag is written to the shared QuestionItem at once, before
                    // the dialog is dismissed.
                    optionsData.setChecked(true);
                } else {
                    correctAnswerCheckBox.setBackgroundResource(R.drawable.setquestion_right_normal_icon);
                    optionsData.setChecked(false);
                }
            }
        });

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Empty option text is stored as an empty string, so content is never null after a
                // dismiss. The same QuestionItem instance that was passed in goes to the callback.
                if (editType == EditType.OPTIONS) {
                    if (!TextUtils.isEmpty(contentEditText.getText().toString())) {
                        optionsData.setContent(contentEditText.getText().toString());
                    } else {
                        optionsData.setContent("");
                    }

                    resultCallback.call(optionsData);
                } else {
                    // 题干样式
                    text = contentEditText.getText().toString();
                    resultCallback.call(text);
                }
            }
        });

        contentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done closes the dialog, which commits the edit once through onDismiss. Returning
                // false leaves the default IME handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // With no callback, Done leaves the dialog open.
                    if (resultCallback != null) {
                        KeyboardUtils.hideKeyboard(contentEditText);
                        dismiss();
                    }

                }
                return false;
            }
        });

        correctAnswerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row can only mark the option as correct; unchecking takes a tap on
                // the check box itself.
                if (!correctAnswerCheckBox.isChecked()) {
                    correctAnswerCheckBox.setChecked(true);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The keyboard is requested after super.show, so the edit field is already in a shown
        // window.
        KeyboardUtils.showKeyboard(contentEditText);
    }

    /**
     * The limit is read on every text change, so a new value takes effect at the next edit. This
     * call does not refresh the counter.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }
}
