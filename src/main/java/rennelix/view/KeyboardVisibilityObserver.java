/*
 * Watches each global layout pass of a root view to infer whether the soft keyboard is on screen.
 * It tells registered listeners only when that inferred state flips. The constructor registers the
 * observer with the view tree, so listeners added later still receive every subsequent change.
 */
package rennelix.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 监听输入法显示状态
 */
public class KeyboardVisibilityObserver implements ViewTreeObserver.OnGlobalLayoutListener {

	private final View rootView;
	private boolean keyboardShown;
	private int keyboardHeight;

	public KeyboardVisibilityObserver(View rootView) {
		this(rootView, false);
	}

	/**
	 * The starting flag should match the real keyboard state, since shown or hidden is reported
	 * only as a change from it.
	 */
	public KeyboardVisibilityObserver(View rootView, boolean keyboardShown) {
		this.rootView = rootView;
		this.keyboardShown = keyboardShown;
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	public interface KeyboardVisibilityListener {
		void onKeyboardShown(int keyboardHeight);

		void onKeyboardHidden();
	}

	private final List<KeyboardVisibilityListener> listeners = new LinkedList<KeyboardVisibilityListener>();

	@Override
	public void onGlobalLayout() {
		Rect r = new Rect();
		rootView.getWindowVisibleDisplayFrame(r);
		// Height lost to the visible frame: for example, a root of 1920 with a visible frame
		// spanning 0 to 1200 gives 720, which exceeds 200 and reports the keyboard as shown.
		int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
		// A diff of exactly 200 matches neither branch, so the state is unchanged; repeated
		// layouts in the same state notify nobody.
		if (!keyboardShown && heightDiff > 200) {
			keyboardShown = true;
			notifyKeyboardShown(heightDiff);
		} else if (keyboardShown && heightDiff < 200) {
			keyboardShown = false;
			notifyKeyboardHidden();
		}
	}

	public void addListener(KeyboardVisibilityListener list) {
		listeners.add(list);
	}

	private void notifyKeyboardShown(int keyboardHeight) {
		this.keyboardHeight = keyboardHeight;
		for (KeyboardVisibilityListener list : listeners) {
			if (list != null) {
				list.onKeyboardShown(keyboardHeight);
			}
		}
	}

	private void notifyKeyboardHidden() {
		for (KeyboardVisibilityListener list : listeners) {
			if (list != null) {
				list.onKeyboardHidden();
			}
		}
	}

}
