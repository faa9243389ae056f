package app.teacher.code.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrira.library.utils.StatusBarUtils;
import com.elrira.yuwen.teacher.R;

/**
 * Title bar: back image and text on the left, title in the middle, image, text and button on the right.
 */
public class YMLToolbar extends FrameLayout {

    private View titleBgView;
    private ImageView leftImage;
    private TextView leftTv;
    private TextView titleTV;
    private ImageView rightImage;
    private TextView rightButton;
    public TextView rightTextView;
    public TextView titleBarRightTv;

    public YMLToolbar(Context context) {
        this(context, null);
    }

    public YMLToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.core_yml_toolbar, this, true);
        titleBgView = findViewById(R.id.title_bar_bg);
        leftImage = (ImageView) findViewById(R.id.iv_title_bar_left);
        leftTv = (TextView) findViewById(R.id.tv_title_bar_left);
        titleTV = (TextView) findViewById(R.id.tv_title_bar_title);
        rightImage = (ImageView) findViewById(R.id.iv_title_bar_right);
        rightButton = (TextView) findViewById(R.id.btn_title_bar_right);
        rightTextView = (TextView) findViewById(R.id.tv_title_bar_right);
        titleBarRightTv = rightTextView;
    }

    /** Back to the plain look: default colours, back arrow, nothing on the right (not even the right picture and text the layout shows). */
    public void init() {
        initStyle();
        leftTv.setVisibility(GONE);
        rightImage.setVisibility(GONE);
        rightButton.setVisibility(GONE);
        rightTextView.setVisibility(GONE);
    }

    public void initStyle() {
        titleBgView.setBackgroundResource(R.color.colorPrimary);
        titleTV.setTextColor(Color.WHITE);
        rightTextView.setTextColor(Color.WHITE);
        leftImage.setImageResource(com.elrira.library.R.drawable.back);
        leftImage.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        titleTV.setText(title);
    }

    public String getTitle() {
        return titleTV.getText().toString();
    }

    public void setTitleTextColor(int color) {
        titleTV.setTextColor(color);
    }

    public void setTitleBgColor(int color) {
        titleBgView.setBackgroundColor(color);
    }

    public void setLeftImage(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftText(String text) {
        leftTv.setText(text);
        leftTv.setVisibility(VISIBLE);
    }

    public void setRightImage(int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(VISIBLE);
    }

    public TextView setRightText(String text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(VISIBLE);
        return rightTextView;
    }

    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    /** Lets the bar run under a see-through status bar, growing by the status bar's height. */
    public void setStatusTransparentAble(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
            setPadding(getPaddingLeft(), getPaddingTop() + statusBarHeight, getPaddingRight(), getPaddingBottom());
            if (getLayoutParams() != null && getLayoutParams().height > 0) {
                getLayoutParams().height += statusBarHeight;
            }
        }
    }

    public View getTitleBgView() {
        return titleBgView;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public TextView getLeftTv() {
        return leftTv;
    }

    public TextView getTitleTV() {
        return titleTV;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public TextView getRightTv() {
        return rightTextView;
    }

    public TextView getRightButton() {
        return rightButton;
    }
}
