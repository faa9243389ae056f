/*
 * A FrameLayout that inflates its own layout in both constructors and shows a pinyin line and its
 * character in two TextViews. setContent fills both, and setTxtColor switches between one shared
 * highlight colour and separate default colours.
 */
package app.teacher.code.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elrira.yuwen.teacher.R;

/**
 * 显示拼音和对应汉字的View
 */
public class PinyinTextView extends FrameLayout {

	TextView pinyinText, ziText;

	public PinyinTextView(Context context) {
		super(context);
		inflate(context, R.layout.pinyin_text_layout, this);
		initViews();
	}

	public PinyinTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.pinyin_text_layout, this);
		initViews();
	}

	private void initViews() {
		pinyinText = (TextView) findViewById(R.id.pinyin_text);
		ziText = (TextView) findViewById(R.id.pinyin_zi);

	}

	public void setContent(String pinyin, String zi) {
		pinyinText.setText(pinyin);
		ziText.setText(zi);
	}

    /**
     * True paints both texts in the same colour; false gives the pinyin a lighter grey than the
     * character.
     */
    public void setTxtColor(boolean txtColor){
        if(txtColor){
            pinyinText.setTextColor(Color.parseColor("#2076A3"));
            ziText.setTextColor(Color.parseColor("#2076A3"));
        }else{
            pinyinText.setTextColor(Color.parseColor("#999999"));
            ziText.setTextColor(Color.parseColor("#333333"));
        }
    }

}
