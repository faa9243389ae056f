package app.teacher.code.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elrira.yuwen.teacher.R;

/**
 * The round close button shown under a dialog.
 */
public class DialogCloseView extends FrameLayout {
    private ImageView closeIv;

    public DialogCloseView(Context context) {
        this(context, null);
    }

    public DialogCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.core_dialog_close_view, this, true);
        closeIv = (ImageView) findViewById(R.id.dialog_close_iv);
    }

    public void setIvClickListener(OnClickListener listener) {
        closeIv.setOnClickListener(listener);
    }
}
