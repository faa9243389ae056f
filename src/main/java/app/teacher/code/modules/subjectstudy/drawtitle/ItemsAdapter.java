/*
 * Shows each answer option of an example as one text row that holds the option label and its
 * content, and colours the correct option differently from the rest.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import app.teacher.code.modules.subjectstudy.datasource.entity.RandomChapterEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class ItemsAdapter extends BaseQuickAdapter<RandomChapterEntity.ExamplesBean.OptionsBean, BaseViewHolder> {

    public ItemsAdapter() {
        super(R.layout.item_items);
    }

    @Override
    protected void convert(BaseViewHolder helper, RandomChapterEntity.ExamplesBean.OptionsBean item) {
        // The flag is compared as the string "1". Any other value, including null, gets the
        // unchecked colour, and calling equals on the literal avoids a NullPointerException.
        if ("1".equals(item.getIsCorrect())) {
            helper.setTextColor(R.id.tv_items, mContext.getResources().getColor(R.color.ff7b35));
        } else {
            helper.setTextColor(R.id.tv_items, mContext.getResources().getColor(R.color.tablayout_textcolor_unchecked));
        }
        // For example, option "A" with content "cat" shows "A cat"; a null part would be shown as
        // "null".
        helper.setText(R.id.tv_items, item.getOption() + " " + item.getContent());
    }
}
