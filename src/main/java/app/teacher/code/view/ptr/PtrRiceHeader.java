package app.teacher.code.view.ptr;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PtrRiceHeader extends FrameLayout implements PtrUIHandler {
    private ImageView riceImage;
    private AnimationDrawable animation;

    public PtrRiceHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PtrRiceHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public PtrRiceHeader(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.loading_rice, this, true);
        riceImage = (ImageView) view.findViewById(R.id.rice_iv);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation when the header leaves the window. The reference is dropped here,
        // which is why onUIRefreshComplete checks for null; it can also run before onUIRefreshBegin has set it.
        if (animation != null) {
            animation.stop();
            animation = null;
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // The rice_iv drawable must be an AnimationDrawable, or this cast throws. The reference is
        // kept so onUIRefreshComplete and detaching can stop it.
        animation = (AnimationDrawable) riceImage.getDrawable();
        animation.start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (animation != null) {
            animation.stop();
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
    }
}
