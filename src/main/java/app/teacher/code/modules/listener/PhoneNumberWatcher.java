/*
 * Formats an eleven-digit phone number into 3-4-4 groups separated by spaces while the user types,
 * toggles an optional clear button, and reports the text length. beforeTextChanged records the old
 * length so afterTextChanged can tell typing from deleting. Each rewrite goes through setText,
 * which calls this watcher again.
 */
package app.teacher.code.modules.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * @Name PhoneNumberWatcher
 */
public class PhoneNumberWatcher implements TextWatcher {
    int previousLength = 0;
    int currentLength = 0;
    private EditText editText;
    private View clearView;
    private ValueCallback<Integer> lengthCallback;

    public PhoneNumberWatcher(EditText editText, View clearView) {
        this.editText = editText;
        this.clearView = clearView;
    }


    public PhoneNumberWatcher(EditText editText, View clearView, ValueCallback<Integer> lengthCallback) {
        this.editText = editText;
        this.clearView = clearView;
        this.lengthCallback = lengthCallback;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        previousLength = charSequence.length();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Example: pasting 13812345678 gives 11 characters with no spaces, so spaces go in at 3
        // and then 8, giving 138 1234 5678.
        final String prefix = editText.getText().toString();
        currentLength = prefix.length();
        //现有文本是否带空格
        if (!prefix.contains(" ") && prefix.replace(" ", "").length() == 11) {
            //新插入文本
            StringBuilder stringBuilder = new StringBuilder(prefix);
            stringBuilder.insert(3, " ");
            stringBuilder.insert(8, " ");
            editText.setText(stringBuilder.toString());
            editText.setSelection(editText.getText().length());
        } else {
            if (currentLength > previousLength) {
                // Typing into 138 makes 1381 (length 4), rewritten as 138 1; reaching length 9
                // places the second space the same way.
                if (prefix.length() == 4 || prefix.length() == 9) {
                    String spacedText = new StringBuffer(prefix).insert(prefix.length() - 1, " ").toString();
                    editText.setText(spacedText);
                    editText.setSelection(editText.getText().length());
                }
            } else {
                // Deleting back from 138 1 leaves a trailing space, which is removed so the text
                // becomes 138.
                if (prefix.endsWith(" ")) {
                    StringBuffer trimmedText = new StringBuffer(prefix).delete(currentLength - 1, currentLength);
                    editText.setText(trimmedText.toString());
                    editText.setSelection(editText.getText().length());
                }
            }
        }
        if (null != clearView) {
            if (!TextUtils.isEmpty(editable) && editable.length() > 0) {
                clearView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE hides the clear button but keeps its layout space.
                clearView.setVisibility(View.INVISIBLE);
            }
        }
        if (null != lengthCallback) {
            // The length counts spaces; because setText re-enters this method and overwrites the
            // shared field, the last call reports the formatted length.
            lengthCallback.call(currentLength);
        }
    }
}
