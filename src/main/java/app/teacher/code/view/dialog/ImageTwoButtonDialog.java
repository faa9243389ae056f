/*
 * Shows a dialog with an optional image, a title, a content line and two buttons, laid out by
 * image_two_button_layout. Callers fill the nested builder, and its build copies each field into a
 * new dialog through the dialog's setters. The dialog only stores these values until onCreate,
 * which runs when the dialog is first shown and pushes them into the views. Empty texts and a zero
 * image keep what the layout defines, and a button without a listener just dismisses.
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

/**
 * <des>显示图片、title，content，取消，确定按钮弹框</des>
 */

public class ImageTwoButtonDialog extends AlertDialog {

    private Context context;
    private String content;
    private String cancelText;
    private String doneText;
    private String title;
    private View.OnClickListener doneListener;
    private View.OnClickListener cancelListener;
    private int imageRes;
    private boolean imageHidden;

    /**
     * Private, so code outside this file gets instances only through
     * ImageTwoButtonDialogBuilder.build.
     */
    private ImageTwoButtonDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setContentView(R.layout.image_two_button_layout);
        window.setAttributes(lp);

        TextView contentTv = findViewById(R.id.dialog_content);
        TextView doneTv = findViewById(R.id.done_button);
        TextView titleTv = findViewById(R.id.dialog_title);
        TextView cancleTv = findViewById(R.id.cancle_button);
        ImageView image = findViewById(R.id.dialog_image);
        // Each text is applied only when it is non-null and non-empty, otherwise the layout's own
        // text stays.
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        // The cancel button is made visible only here; with no cancel text it keeps whatever
        // visibility the layout declares.
        if (!TextUtils.isEmpty(cancelText)) {
            cancleTv.setText(cancelText);
            cancleTv.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(doneText)) {
            doneTv.setText(doneText);
        }
        // The field's default of 0 counts as unset: imageRes 0 skips this and leaves the layout's
        // drawable in the ImageView.
        if (imageRes > 0) {
            image.setImageResource(imageRes);
        }

        // A supplied listener replaces the default dismiss, so it must call dismiss itself if the
        // dialog should close after the tap.
        if (doneListener != null) {
            doneTv.setOnClickListener(doneListener);
        } else {
            doneTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

        }
        // Same rule as the done button: a caller's cancel listener takes over closing the dialog.
        if (cancelListener != null) {
            cancleTv.setOnClickListener(cancelListener);
        } else {
            cancleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

        }

        // Visibility is set both ways, so the image shows unless imageHidden is true, regardless
        // of the layout.
        if (imageHidden) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Setters only store values; onCreate reads them once, so changes made after the first show do
     * not reach the views.
     */
    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setImageHidden(boolean imageHidden) {
        this.imageHidden = imageHidden;
    }


    public void setDoneText(String doneText) {
        this.doneText = doneText;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDoneButtonListener(View.OnClickListener listener) {
        doneListener = listener;
    }

    public void setCancleButtonListener(View.OnClickListener listener) {
        cancelListener = listener;
    }


    /**
     * Collects settings for ImageTwoButtonDialog; each setter returns the builder so calls can be
     * chained.
     */
    public static class ImageTwoButtonDialogBuilder {

        private Context context;
        private String content;
        private String cancelText;
        private String doneText;
        private String title;
        private boolean imageHidden;
        private View.OnClickListener doneListener;
        private View.OnClickListener cancelListener;
        private int imageRes;


        public ImageTwoButtonDialogBuilder(Context context) {
            this.context = context;
        }

        public ImageTwoButtonDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }


        public ImageTwoButtonDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ImageTwoButtonDialogBuilder setDoneText(String doneText) {
            this.doneText = doneText;
            return this;
        }


        public ImageTwoButtonDialogBuilder setDoneButtonListener(View.OnClickListener listener) {
            this.doneListener = listener;
            return this;
        }

        public ImageTwoButtonDialogBuilder setCancelButtonListener(View.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }


        /**
         * Creates a new dialog on every call from the builder's current fields; fields never set
         * pass their defaults of null, 0 and false.
         */
        public ImageTwoButtonDialog build() {
            ImageTwoButtonDialog dialog = new ImageTwoButtonDialog(context);
            dialog.setContent(content);
            dialog.setCancelText(cancelText);
            dialog.setDoneText(doneText);
            dialog.setDoneButtonListener(doneListener);
            dialog.setCancleButtonListener(cancelListener);
            dialog.setImageRes(imageRes);
            dialog.setTitle(title);
            dialog.setImageHidden(imageHidden);
            return dialog;
        }
    }

}
