/*
 * Spins a disc image in a slow, endless rotation. The ImageView is looked up by id once inflation
 * finishes, and showToast loads a circular image from a URL into it. start spins from 0 degrees,
 * resume spins from the angle last reported by the animator, and stop cancels the animator. The
 * playing flag makes each of these a no-op when called in the wrong state, so calling stop before
 * any start does nothing.
 */
package app.teacher.code.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

/**
 * 旋转的唱片View
 */
public class PlayerDiscView extends RelativeLayout {

    private Context context;
    private ObjectAnimator animator;
    private ImageView discView;
    private float baseRotation = 0;
    private float lastRotation = 0;
    /**
     * Updated on every animation frame and kept after stop, so resume continues from where the
     * disc halted.
     */
    private float currentRotation;
    private boolean playing = false;

    public PlayerDiscView(Context context) {
        super(context);
        init(context);
    }

    public PlayerDiscView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayerDiscView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public boolean isPlaying() {
        return playing;
    }

    private void init(Context context) {
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        discView = (ImageView) findViewById(R.id.player_disc_container);
    }

    public void start() {
        if (!playing) {
            animateRotation(0);
            playing = true;
        }
    }

    /**
     * 从上次停止时的角度继续旋转
     */
    public void resume() {
        if (!playing) {
            animateRotation(currentRotation);
            playing = true;
        }
    }

    public void stop() {
        if (playing) {
            if (animator.isRunning() || animator.isStarted()) {
                animator.cancel();
            }
            playing = false;
        }
    }

    private void animateRotation(float discRotation) {
        // Each call builds a new animator over one full turn from the given angle, e.g. 90 to 450
        // degrees; each repeat restarts from that same angle.
        animator = ObjectAnimator.ofFloat(discView, "rotation", new float[]{discRotation, 360f + discRotation});
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PlayerDiscView.this.currentRotation = (Float) animation.getAnimatedValue();
            }
        });
        // One turn takes 20 seconds at constant speed, and a repeat count of -1 repeats until the
        // animator is cancelled.
        animator.setDuration(20000L);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        if (animator.isRunning() || animator.isStarted()) {
            animator.cancel();
        }
        animator.start();
    }


    public void showToast(String url) {
        ImageLoader.loadCircle(context, url, 0, discView);
    }

}
