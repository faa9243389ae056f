/*
 * Shows a dialog with a book's picture and name and an action for setting questions. The close
 * icon only dismisses it, while the action dismisses it and then calls the callback with null.
 */
package app.teacher.code.modules.arrangehw;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.view.DialogCloseView;

import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class OutQuestionDialog extends Dialog {
    private String imageUrl;
    private String bookName;
    /**
     * Optional; when it is null the action only dismisses the dialog.
     */
    private ValueCallback callback;

    /**
     * 出题
     */
    public OutQuestionDialog(Context context, String imageUrl, String bookName, ValueCallback callback) {
        super(context, R.style.dialog);
        this.imageUrl = imageUrl;
this.bookName=bookName;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setContentView(R.layout.dialog_out_question);
        window.setAttributes(params);
        DialogCloseView dialogCloseView = findViewById(R.id.dialogCloseView);
        dialogCloseView.setIvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final View leftView=findViewById(R.id.leftTV);
        final View rightView=findViewById(R.id.rightTv);
        final TextView bookNameView=findViewById(R.id.bookNameTv);
        // Posted so it runs after layout, when the side views have real widths to subtract.
        bookNameView.post(new Runnable() {
            @Override
            public void run() {
                // The name gets what remains of a 260dp row after both side views and 18dp. For
                // example, at 2x density with sides of 80px and 60px: 520 - 80 - 60 - 36 = 344px.
                bookNameView.setMaxWidth(DensityUtils.dp2px(getContext(), 260)-leftView.getWidth()-rightView.getWidth()- DensityUtils.dp2px(getContext(), 18));
            }
        });
        bookNameView.setText(bookName);
        ImageView picIv = findViewById(R.id.picIv);
        ImageLoader.loadDefault(getContext(), imageUrl, picIv);

        findViewById(R.id.outQuestionTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the callback runs with the dialog already
                // closing.
                dismiss();
                if (callback != null) {
                    callback.call(null);
                }
            }
        });
    }

}
