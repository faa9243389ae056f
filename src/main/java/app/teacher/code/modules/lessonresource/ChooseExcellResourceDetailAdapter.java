/*
 * Binds a resource bag row: name, author, collect and download counts and tip. The collected flag
 * picks the collect icon, and a delete mode shared by all rows swaps the arrow for a delete icon.
 * setDelete changes the mode and rebinds every row, and only in delete mode does the delete icon
 * report child clicks.
 */
package app.teacher.code.modules.lessonresource;

import app.teacher.code.datasource.entity.LessonBagEntityResults;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class ChooseExcellResourceDetailAdapter extends BaseQuickAdapter<LessonBagEntityResults.Bag, BaseViewHolder> {
    private boolean isDelete;

    public ChooseExcellResourceDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonBagEntityResults.Bag item) {
        helper.setText(R.id.data_Tv, item.getName())
                .setText(R.id.author_name_tv, item.getAuthor())
                .setText(R.id.collection_count_tv, String.valueOf(item.getCollectCount()))
                .setText(R.id.download_count_tv, String.valueOf(item.getDownloadCount()))
                .setText(R.id.tip_tv, item.getTip());

        // Only the exact string "1" shows the selected icon; any other value, null included, shows
        // the unselected one.
        if ("1".equals(item.getIsCollected())) {
            helper.setImageResource(R.id.collect_iv, R.drawable.resources1_collection_selected_icon);
        } else {
            helper.setImageResource(R.id.collect_iv, R.drawable.resources1_collection_forselected_icon);
        }

        if (isDelete) {
            // addOnClickListener sends taps on delete_iv to the adapter's child-click callback, so
            // deletion is handled by whoever listens there.
            helper.setVisible(R.id.right_iv, false).setVisible(R.id.delete_iv, true).addOnClickListener(R.id.delete_iv);
        } else {
            helper.setVisible(R.id.delete_iv, false).setVisible(R.id.right_iv, true);
        }

    }

    public boolean getDelete() {
        return isDelete;
    }

    /**
     * The mode applies to every row, so all rows are rebound at once to swap their icons.
     */
    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

}
