/*
 * Shows a small wrap-content popup of four text options inflated from pop_choose and turns each
 * tap into one call on an AwardActionListener. The constructor makes this window the click handler
 * of every option, and onClick maps the tapped view's id to the matching callback and then
 * dismisses the popup, so one showing handles at most one option.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrira.yuwen.teacher.R;

public class AwardPopwindow extends PopupWindow implements View.OnClickListener {
    private Context context;

    private TextView tvQuestion;
    private TextView tvRules;
    private TextView tvCircle, tvWechat;

    private AwardActionListener listener;

    /**
     * Callbacks for the four options; the circle and wechat variants also receive the tapped
     * TextView so the receiver can position something against it.
     */
    public interface AwardActionListener {
        void onQuestionClick();

        void onCircleClick(View anchor);

        void onRulesClick();

        void onWechatClick(View anchor);
    }

    /**
     * The listener must be non-null before any option is tapped, since onClick calls it directly
     * for each recognised id.
     */
    public AwardPopwindow(Context context, AwardActionListener listener) {
        super();
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_choose, null);
        this.context = context;
        tvQuestion = (TextView) contentView.findViewById(R.id.tv_question);
        tvRules = (TextView) contentView.findViewById(R.id.tv_rules);
        tvCircle = (TextView) contentView.findViewById(R.id.tv_circle);
        tvWechat = (TextView) contentView.findViewById(R.id.tv_wechat);
        tvQuestion.setOnClickListener(this);
        tvRules.setOnClickListener(this);
        tvCircle.setOnClickListener(this);
        tvWechat.setOnClickListener(this);

        this.listener = listener;
        setContentView(contentView);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take input focus while it is shown.
        setFocusable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_question:
                listener.onQuestionClick();
                dismiss();
                break;
            case R.id.tv_rules:
                listener.onRulesClick();
                dismiss();
                break;
            case R.id.tv_circle:
                // The callback runs before dismiss, so the anchor view is still attached to the
                // popup while the receiver uses it.
                listener.onCircleClick(tvCircle);
                dismiss();
                break;
            case R.id.tv_wechat:
                listener.onWechatClick(tvWechat);
                dismiss();
                break;
            default:
                break;
        }
    }
}
