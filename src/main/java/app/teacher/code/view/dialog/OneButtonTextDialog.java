/*
 * Shows a dialog from the layout dialog_one_button_text with a title, content, a single done
 * button and a close icon, built through OneButtonTextDialogBuilder. Content is a CharSequence, so
 * styled text can be handed to the content view. The builder copies its fields into the dialog,
 * and onCreate applies them on the first show. Only the close icon dismisses the dialog on its
 * own.
 */
package app.teacher.code.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrira.yuwen.teacher.R;

public class OneButtonTextDialog extends AlertDialog {

    private  Context context;
    private  String title ;
    /**
     * CharSequence rather than String; TextUtils.isEmpty accepts either, so null or zero-length
     * content keeps the layout's text.
     */
    private CharSequence content ;
    private String doneText;
    private View.OnClickListener doneListener;
    private View.OnClickListener textClickListener;



    private OneButtonTextDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setContentView(R.layout.dialog_one_button_text);
        window.setAttributes(lp);

        TextView titleTv = findViewById(R.id.title_tv);
        TextView contentTv = findViewById(R.id.content_tv);
        TextView doneTv = findViewById(R.id.done_tv);
        ImageView closeIv = findViewById(R.id.closeIv);

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        }
        if (!TextUtils.isEmpty(doneText)) {
            doneTv.setText(doneText);
        }
        // There is no default here: without doneListener the done button gets no listener from
        // this code, and a tap does not close the dialog.
        if (doneListener != null) {
            doneTv.setOnClickListener(doneListener);
        }
        // When set, taps on the content text go to this listener; otherwise this code gives the
        // content view no click handler.
        if(textClickListener!=null){
             contentTv.setOnClickListener(textClickListener);
        }
        // The close icon always dismisses, whatever the other listeners are.
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setDoneText(String doneText) {
        this.doneText = doneText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Read only in onCreate, so it must be set before the dialog is first shown.
     */
    public void setDoneButtonListener(View.OnClickListener listener) {
        doneListener = listener;
    }
    public void setTextClickListener(View.OnClickListener listener) {
        textClickListener= listener;
    }


    public static class OneButtonTextDialogBuilder {
        private Context context;
        private CharSequence content;
        private String doneText;
        private String title;
        private View.OnClickListener doneListener;
        private View.OnClickListener textClickListener;




        public OneButtonTextDialogBuilder(Context context) {
            this.context = context;
        }

        public OneButtonTextDialogBuilder setContent(CharSequence content) {
            this.content = content;
            return this;
        }


        public OneButtonTextDialogBuilder setDoneButtonListener(View.OnClickListener listener) {
            this.doneListener = listener;
            return this;
        }
        public OneButtonTextDialogBuilder setTextClickListener(View.OnClickListener listener) {
            this.textClickListener = listener;
            return this;
        }


        /**
         * Stores its argument as the done button text, whatever the parameter is called.
         */
        public OneButtonTextDialogBuilder setDoneText(String title) {
            this.doneText = title;
            return this;
        }

        /**
         * Stores its argument as the dialog title.
         */
        public OneButtonTextDialogBuilder setTitle(String content) {
            this.title = content;
            return this;
        }

        /**
         * Creates a new dialog on each call, copying the builder's current content, texts and both
         * listeners.
         */
        public OneButtonTextDialog build() {
            OneButtonTextDialog dialog = new OneButtonTextDialog(context);
            dialog.setContent(content);
            dialog.setDoneButtonListener(doneListener);
            dialog.setTextClickListener(textClickListener);
            dialog.setTitle(title);
            dialog.setDoneText(doneText);
            return dialog;
        }
    }
}
