/*
 * Renders each mind map as a row with its name, a nationwide completion count and a background.
 * The background comes from a fixed set of six drawables and cycles by row position.
 */
package app.teacher.code.modules.arrangehw;

import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.datasource.entity.BookMindListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class BookMapListAdapter extends BaseQuickAdapter<BookMindListBean, BaseViewHolder> {
    /**
     * Indexed by adapter position modulo 6, so rows 0 and 6 share mindmap_background1 and row 7
     * gets mindmap_background2.
     */
    private int [] bgRes={
            R.drawable.mindmap_background1,
            R.drawable.mindmap_background2,
            R.drawable.mindmap_background3,
            R.drawable.mindmap_background4,
            R.drawable.mindmap_background5,
            R.drawable.mindmap_background6
    };
    public BookMapListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void addData(BookMindListBean data) {
        // Only delegates to the base adapter.
        super.addData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookMindListBean item) {
        RelativeLayout bookmind_item_rl = helper.getView(R.id.bookmind_item_rl);
        TextView bookmind_list_name = helper.getView(R.id.bookmind_list_name);
        TextView bookmind_donePeoplecount = helper.getView(R.id.bookmind_donePeoplecount);
        bookmind_list_name.setText(item.getName());
        // The count sits between 全国 and 人完成, e.g. a count of 120 gives 全国120人完成.
        bookmind_donePeoplecount.setText("全国"+item.getDonePeopleCount() + "人完成");

        bookmind_item_rl.setBackgroundResource(bgRes[helper.getAdapterPosition()%6]);
    }
}
