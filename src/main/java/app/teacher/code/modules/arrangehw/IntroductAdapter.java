/*
 * Lists introduction entries, each showing a name plus an icon and a text color that mark whether
 * the entry is chosen. Both the layout and the initial data come from the caller, so the layout
 * must contain chapter_name_tv and choose_state_iv.
 */
package app.teacher.code.modules.arrangehw;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.IntroductionEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class IntroductAdapter extends BaseQuickAdapter<IntroductionEntity, BaseViewHolder> {
    /**
     * layoutResId sets each row's layout, and data may be null for an empty list.
     */
    public IntroductAdapter(@LayoutRes int layoutResId, @Nullable List<IntroductionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntroductionEntity item) {
        final TextView mChapterTextView = (TextView) helper.getView(R.id.chapter_name_tv);
        ImageView mStateImageView = (ImageView) helper.getView(R.id.choose_state_iv);
        mChapterTextView.setText(item.getName());
        // The icon and color are reset in both branches because rows are reused, so an unchosen
        // entry never keeps a chosen entry's look.
        if (item.isChooseFlag()) {
            mStateImageView.setImageResource(R.drawable.daodu_list_selected_icon);
            mChapterTextView.setTextColor(mChapterTextView.getContext().getResources().getColor(R.color.C35B9FF));
        } else {
            mStateImageView.setImageResource(R.drawable.daodu_list_normal_icon);
            mChapterTextView.setTextColor(mChapterTextView.getContext().getResources().getColor(R.color.textColor666));
        }
    }
}
