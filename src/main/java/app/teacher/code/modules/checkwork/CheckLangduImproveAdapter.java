/*
 * Binds each entry to be improved into a list row: a header with the pass rate and counts, then
 * one of two bodies. When word data is present, the body is a single word with its pinyin. When
 * there is no word data but the passage text is non-empty, the body is that passage. A passage
 * without pinyin is plain text. A passage with pinyin is built one character at a time in the
 * flexbox, and each character is paired by index with a pinyin segment.
 */
package app.teacher.code.modules.checkwork;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.CheckLangduResult;
import app.teacher.code.view.PinyinTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageLoader;
import com.google.android.flexbox.FlexboxLayout;
import com.elrira.yuwen.teacher.R;

public class CheckLangduImproveAdapter extends BaseQuickAdapter<CheckLangduResult.ToBePromotedEntity, BaseViewHolder> {

    public CheckLangduImproveAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void addData(CheckLangduResult.ToBePromotedEntity entity) {
        super.addData(entity);
    }

    private int playingPosition = -2;
    private boolean isPlaying = false;

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckLangduResult.ToBePromotedEntity item) {
        TextView title_tv = helper.getView(R.id.title_tv);
        TextView pinyin_tv = helper.getView(R.id.pinyin_tv);
        TextView content_tv = helper.getView(R.id.content_tv);
        TextView just_word_tv = helper.getView(R.id.just_word_tv);
        View word_rl = helper.getView(R.id.word_rl);
        ImageView gif_img_iv = helper.getView(R.id.word_gif_iv);
        FlexboxLayout flexbox_layout = helper.getView(R.id.flexbox_layout);

        // Rate, then standard count over finish count. For example, rate 80, standard 8 and finish
        // 10 give "达标率80% (8/10)".
        title_tv.setText("达标率" + item.getRate() + "% (" + item.getStandardNum() + "/" + item.getFinishNum() + ")");

        CheckLangduResult.ToBePromotedWordEntity wordVo = item.getWordVo();
        CheckLangduResult.ToBePromotedTextEntity detailVo = item.getDetailVo();

        // Rows are recycled, so all three bodies are hidden first. When both word and text data
        // are null, or the content is empty, every body stays hidden.
        word_rl.setVisibility(View.GONE);
        flexbox_layout.setVisibility(View.GONE);
        content_tv.setVisibility(View.GONE);
        if (wordVo != null) {
            word_rl.setVisibility(View.VISIBLE);
            flexbox_layout.setVisibility(View.GONE);
            content_tv.setVisibility(View.GONE);
            String url = wordVo.getPicUrl();
            // Without a picture, the word text is shown over the plain frame drawable. With a
            // picture, the text is cleared and hidden and the picture fills the image view.
            if (TextUtils.isEmpty(url)) {
                just_word_tv.setVisibility(View.VISIBLE);
                just_word_tv.setText(wordVo.getWord());
                gif_img_iv.setImageResource(R.drawable.word_kuang);
            } else {
                just_word_tv.setVisibility(View.GONE);
                just_word_tv.setText("");
                ImageLoader.load(mContext, url, gif_img_iv);
            }
            pinyin_tv.setText(wordVo.getPinyin());
        } else if (detailVo != null) {
            String pinyin = detailVo.getPinyin();
            String content = detailVo.getContent();
            if (!TextUtils.isEmpty(content)){
                word_rl.setVisibility(View.GONE);
                if (TextUtils.isEmpty(pinyin)) {
                    content_tv.setVisibility(View.VISIBLE);
                    flexbox_layout.setVisibility(View.GONE);
                    content_tv.setText(content);
                } else {
                    content_tv.setVisibility(View.GONE);
                    flexbox_layout.setVisibility(View.VISIBLE);
                    // A recycled flexbox still holds the previous row's character views, so they
                    // are removed before rebuilding.
                    flexbox_layout.removeAllViews();
                    // Segment i belongs to character i, including newline positions. "春眠\n晓" needs
                    // four segments, and the third, for the newline, is ignored. Java's split
                    // drops trailing empty segments, so the list can be shorter than the content.
                    String[] list = pinyin.split("⊰");
                    char[] word = content.toCharArray();
                    for (int i = 0; i < word.length; i++) {
                        String cc = "" + word[i];
                        if ("\n".equals(cc)) {
                            PinyinTextView pinyinTextView = new PinyinTextView(mContext);
                            // A newline becomes an empty view that is full width and 20dp high,
                            // acting as a line break with a gap instead of a character cell.
                            pinyinTextView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(mContext, 20.0F)));
                            flexbox_layout.addView(pinyinTextView);
                        } else {
                            PinyinTextView pinyinTextView = new PinyinTextView(mContext);
                            // Characters beyond the segment list get an empty pinyin. For example,
                            // content "春眠" with pinyin "chun" gives list length 1, so "眠" shows no
                            // pinyin.
                            pinyinTextView.setContent(i < list.length ? list[i] : "", "" + word[i]);
                            flexbox_layout.addView(pinyinTextView);
                        }

                    }
                }
            }
        }
    }
}
