/*
 * Renders each chapter's new read task as its name in 《》 followed by pinyin, word and text blocks.
 * bindPart shows each block with its checked and total counts, or hides it when that part is null.
 * Taps on remove and on each block are registered as child clicks, for the hosting screen's
 * listener to handle.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.datasource.entity.ReadDeaconResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

/**
 * New read tasks on the preview page: per chapter the pinyin, word and text parts with their
 * checked counts. A part the chapter lacks is hidden.
 */
public class PreviewNewReadTaskAdapter extends BaseQuickAdapter<ReadDeaconResult.ReadDeaconData, BaseViewHolder> {
    public PreviewNewReadTaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadDeaconResult.ReadDeaconData item) {
        helper.setText(R.id.chapter_name_tv, "《" + item.getChapterName() + "》");
        bindPart(helper, R.id.pinyin_ll, R.id.pinyin_count_tv, item.getReadPinYin());
        bindPart(helper, R.id.word_ll, R.id.word_count_tv, item.getReadWord());
        bindPart(helper, R.id.text_ll, R.id.text_count_tv, item.getReadClassText());
        helper.addOnClickListener(R.id.remove_tv, R.id.pinyin_ll, R.id.word_ll, R.id.text_ll);
    }

    private void bindPart(BaseViewHolder helper, int partId, int countId, ReadDeaconResult.ReadDeaconEntity part) {
        // Visibility is set in both cases, because recycled rows may carry state from an earlier
        // chapter.
        helper.setVisible(partId, part != null);
        if (part != null) {
            // For example, 3 checked out of 10 shows "3/10".
            helper.setText(countId, part.getCheckedQuestionNum() + "/" + part.getTotalQuestionNum());
        }
    }
}
