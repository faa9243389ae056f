/*
 * A popup window that shows a notice text, is 70% of the screen width, and has a close icon that
 * dismisses it. The constructor inflates the content and configures the window, so setNoticeText
 * works before or after the popup is shown. Both show overrides call the superclass first, then
 * request focus on the close icon and then on the notice container, as the constructor also does
 * on the freshly inflated view.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrira.yuwen.teacher.R;

public class NoticePop extends PopupWindow {

    private View contentView;
    private TextView noticeText;
    private Context context;

    public NoticePop(Context context) {
        super(context);
        this.context = context;
        initContent();
        initWindow();
    }

    private void initContent() {
        contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_notice, null);
        contentView.findViewById(R.id.iv_close_fullscreen).requestFocus();
        contentView.findViewById(R.id.rl_notice_fullscreen).requestFocus();
        contentView.findViewById(R.id.iv_close_fullscreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        noticeText = (TextView) contentView.findViewById(R.id.tv_notice_fullscreen);
        setContentView(contentView);
    }

    public void setNoticeText(String str) {
        // The null check only guards calls made before initContent has run.
        if (noticeText != null) {
            noticeText.setText(str);
        }
    }

    private void initWindow() {
        setAnimationStyle(R.style.noticepop_anim_style);
        // For example, a 1080 px wide display gives a 756 px wide popup.
        setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.7));
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A focusable popup that has a background drawable takes key focus, so back presses and
        // outside touches dismiss it.
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Focus is requested after super.showAsDropDown, so the views are already in a shown
        // window.
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        contentView.findViewById(R.id.iv_close_fullscreen).requestFocus();
        contentView.findViewById(R.id.rl_notice_fullscreen).requestFocus();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        contentView.findViewById(R.id.iv_close_fullscreen).requestFocus();
        contentView.findViewById(R.id.rl_notice_fullscreen).requestFocus();
    }
}
