/*
 * Frame layout that inflates the text_flag_view layout into itself and shows the text from the
 * textflag attributes in its textTv child; setText replaces that text later.
 */
package app.teacher.code.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elrira.yuwen.teacher.R;

/**
 * 文字标签
 * 
 */
public class TextFlagView extends FrameLayout {

	private TextView textView;

	public TextFlagView(Context context) {
		this(context, null);
	}

	public TextFlagView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TextFlagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		applyAttributes(attrs);
	}

	private void applyAttributes(AttributeSet attrs) {

		// Index 0 of the textflag styleable supplies the initial text, which is null when the
		// attribute is unset.
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.textflag);

		String flagText = typedArray.getString(0);

		typedArray.recycle();

		View root = View.inflate(getContext(), R.layout.text_flag_view, this);

		textView = (TextView) root.findViewById(R.id.textTv);

		textView.setText(flagText);
	}

	public void setText(String text) {
		textView.setText(text);
	}

}
