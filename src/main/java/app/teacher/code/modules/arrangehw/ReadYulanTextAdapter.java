/*
 * Renders each paragraph of a read-aloud text as one row: a numbered title, then either the plain
 * text or a grid of characters with their pinyin, plus a checkbox image that follows the item's
 * checked flag. The pinyin grid is rebuilt from scratch on every bind, one PinyinTextView per
 * character of the content.
 */
package app.teacher.code.modules.arrangehw;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.ReadTextResult;
import app.teacher.code.view.PinyinTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DensityUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.elrira.yuwen.teacher.R;

/**
 * 朗读课文内容
 */

public class ReadYulanTextAdapter extends BaseQuickAdapter<ReadTextResult.ReadTextEntity, BaseViewHolder> {


    public ReadYulanTextAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadTextResult.ReadTextEntity item) {
        ImageView check_iv = helper.getView(R.id.check_iv);
        FlexboxLayout flexboxLayout = helper.getView(R.id.flexbox_layout);
        TextView title_tv = helper.getView(R.id.title_tv);
        TextView content_tv = helper.getView(R.id.content_tv);
        // The title wraps the paragraph number, e.g. number 3 gives "第3自然段".
        title_tv.setText("第" + item.getNo() + "自然段");
        String pinyin = item.getPinyin();
        String content = item.getContent();
        // When content is empty, the row's text and pinyin views are hidden.
        if (!TextUtils.isEmpty(content)) {//文字内容不为空
            if (TextUtils.isEmpty(pinyin)) { //拼音为空显示文字内容 隐藏拼音Flexbox
                content_tv.setVisibility(View.VISIBLE);
                flexboxLayout.setVisibility(View.GONE);
                content_tv.setText(content);
            } else {//拼音不为空 显示拼音Flexbox  隐藏文字内容
                content_tv.setVisibility(View.GONE);
                flexboxLayout.setVisibility(View.VISIBLE);
                // Rows are recycled, so the old character views are cleared first; without this,
                // each rebind would append more characters.
                flexboxLayout.removeAllViews();

                // Pinyin is split on a separator character, and each segment pairs with the
                // character at the same index, newlines included.
                final String[] pins = pinyin.split("\u22b0");
                char[] words = content.toCharArray();
                for (int i = 0; i < words.length; i++) {
                    // A newline becomes an empty spacer 20dp tall with MATCH_PARENT width, which
                    // takes a whole flexbox line and forces the next character onto a new line.
                    if ("\n".equals(words[i] + "")) {
                        PinyinTextView item_py = new PinyinTextView(mContext);
                        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 20.0F));
                        item_py.setLayoutParams(lp);
                        flexboxLayout.addView(item_py);
                    } else {
                        PinyinTextView item_py = new PinyinTextView(mContext);
                        // When pinyin runs short, the remaining characters get an empty string,
                        // e.g. 5 characters with 3 segments leave the last two without pinyin.
                        item_py.setContent(i < pins.length ? pins[i] : "", words[i] + "");
                        flexboxLayout.addView(item_py);
                    }
                }
            }

        } else {
            content_tv.setVisibility(View.GONE);
            flexboxLayout.removeAllViews();
            flexboxLayout.setVisibility(View.GONE);
        }

        // Both branches set an image so a recycled row never keeps the previous item's check
        // state.
        if (item.isChecked()) {
            check_iv.setImageResource(R.drawable.zuoye_checkbox_all_check);
        } else {
            check_iv.setImageResource(R.drawable.zuoye_checkbox_normal);
        }
    }
}
