/*
 * Shows a voice-playing indicator on a TextView in one of two modes chosen by voiceType. Mode 0
 * blinks the whole view over a chat bubble background, and mode 1 loops three frames as a compound
 * drawable. The voiceFrom flag picks the from or to drawable set, and the frame drawable sits left
 * of the text when it is true and right when it is false. Both setters should be called before
 * startVoiceAnimation, since it reads them at call time. stopVoiceAnimation undoes what start did,
 * and setStaticBackground can then restore the bubble.
 */
package com.elveto.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.elrira.custservicemodule.R;

public class VoiceAnimImageView extends TextView {

	/**
	 * Time each frame stays on screen, in milliseconds. Field initializers run before the
	 * constructor bodies, so initAnimations sees 300 and one full loop of three frames takes 900
	 * ms.
	 */
	private int frameDuration = 300;
	private Context context;
	/**
	 * Selects the mode that start and stop act on; startVoiceAnimation ignores any value other
	 * than 0 or 1.
	 */
	private int voiceType = 1;
	private boolean voiceFrom = false;
	private AlphaAnimation alphaAnimation;
	/**
	 * Guards mode 1 so that repeated start calls do not restart the frames; only
	 * stopVoiceAnimation clears it.
	 */
	private boolean animating = false;
	private AnimationDrawable fromFrames;
	private AnimationDrawable toFrames;

	public VoiceAnimImageView(Context context) {
		super(context);
		this.context = context;
		initAnimations();
	}

	public VoiceAnimImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initAnimations();
	}

	public VoiceAnimImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initAnimations();
	}

	/**
	 * Builds the blink animation and both frame loops once per instance, and start and stop reuse
	 * them. Every constructor calls this, so the drawables exist before either method runs.
	 */
	public void initAnimations() {
		// Fades from 0.1 to full alpha, and the REVERSE repeats fade it back and forth while it
		// runs.
		alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
		alphaAnimation.setDuration(1000);
		alphaAnimation.setRepeatCount(Animation.INFINITE);
		alphaAnimation.setRepeatMode(Animation.REVERSE);

		// from
		fromFrames = new AnimationDrawable();

		Drawable drawable1 = getResources().getDrawable(R.drawable.kf_chatfrom_voice_playing_f1);
		drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
		fromFrames.addFrame(drawable1, frameDuration);

		Drawable drawable2 = getResources().getDrawable(R.drawable.kf_chatfrom_voice_playing_f2);
		drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
		fromFrames.addFrame(drawable2, frameDuration);

		Drawable drawable3 = getResources().getDrawable(R.drawable.kf_chatfrom_voice_playing_f3);
		drawable3.setBounds(0, 0, drawable3.getIntrinsicWidth(), drawable3.getIntrinsicHeight());
		fromFrames.addFrame(drawable3, frameDuration);
		fromFrames.setOneShot(false);

		fromFrames.setVisible(true, true);

		// to
		toFrames = new AnimationDrawable();

		drawable1 = getResources().getDrawable(R.drawable.kf_chatto_voice_playing_f1);
		drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
		toFrames.addFrame(drawable1, frameDuration);

		drawable2 = getResources().getDrawable(R.drawable.kf_chatto_voice_playing_f2);
		drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
		toFrames.addFrame(drawable2, frameDuration);

		drawable3 = getResources().getDrawable(R.drawable.kf_chatto_voice_playing_f3);
		drawable3.setBounds(0, 0, drawable3.getIntrinsicWidth(), drawable3.getIntrinsicHeight());
		toFrames.addFrame(drawable3, frameDuration);
		toFrames.setOneShot(false);

		toFrames.setVisible(true, true);
	}

	/**
	 * True if the view is chat from
	 */
	final public void setVoiceFrom(boolean from) {
		voiceFrom = from;
	}

	/**
	 * 0 uses the alpha animation, 1 uses the frame animation
	 */
	final public void setVoiceType(int type) {
		voiceType = type;
	}

	final public void startVoiceAnimation() {
		switch (voiceType) {
			case 0:
				if (voiceFrom) {
					// Mode 0 has no guard, so each call resets the background. setAnimation only
					// attaches the animation, and startNow sets its start time to the current
					// time.
					setBackgroundDrawable(context.getResources().getDrawable(R.drawable.kf_chatfrom_bg_normal));
				} else {
					setBackgroundDrawable(context.getResources().getDrawable(R.drawable.kf_chatto_bg_normal));
				}
				setAnimation(alphaAnimation);
				alphaAnimation.startNow();
				break;
			case 1:
				if (!animating) {
					animating = true;
					if (voiceFrom) {
						setCompoundDrawablesWithIntrinsicBounds(fromFrames, null, null, null);
						// Stopping before starting makes the loop begin again from its first frame
						// instead of continuing where it was.
						fromFrames.stop();
						fromFrames.start();
					} else {
						setCompoundDrawablesWithIntrinsicBounds(null, null, toFrames, null);
						toFrames.stop();
						toFrames.start();
					}
				}
				break;
			default:
				break;
		}

	}

	/**
	 * Restores the direction's bubble background, which stopping in mode 1 clears.
	 */
	final public void setStaticBackground() {
		if (voiceFrom) {
			setBackgroundDrawable(getResources().getDrawable(R.drawable.kf_chatfrom_bg_normal));
		} else {
			setBackgroundDrawable(getResources().getDrawable(R.drawable.kf_chatto_bg_normal));
		}
	}

	final public void stopVoiceAnimation() {
		if (alphaAnimation != null && alphaAnimation.isInitialized()) {
			// Detaches the blink only if it has been initialized, which happens once it has run on
			// this view.
			setAnimation(null);
		}
		// Mode 1 also drops the compound drawable and the background, stops both loops and clears
		// the guard so the next start runs. Mode 0 keeps its bubble background.
		if (voiceType == 1) {
			animating = false;
			setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			setBackgroundDrawable(null);
			fromFrames.stop();
			toFrames.stop();
		}
	}

}
