/*
 * Binds each chapter bag to a row that shows the chapter name and, when the bag has items, a
 * nested list of them drawn by BagInfoAdapter. The nested list cannot scroll vertically and cannot
 * take focus, so the outer list does all the scrolling and keeps focus. A bottom spacer shows only
 * on the last row. bookClassName is only stored and returned here.
 */
package app.teacher.code.modules.lessonresource;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.teacher.code.datasource.entity.LessonBagEntityNewResults;
import app.teacher.code.modules.subjectstudy.beike.BagInfoAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

public class BeikeContentAdapter2 extends BaseQuickAdapter<LessonBagEntityNewResults.Bag, BaseViewHolder> {
    private String bookClassName;

    public BeikeContentAdapter2() {
        super(R.layout.item_beike_content);
    }

    public String getBookClassName() {
        return bookClassName;
    }

    public void setBookClassName(String bookClassName) {
        this.bookClassName = bookClassName;
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonBagEntityNewResults.Bag item) {
        helper.setText(R.id.tv_integeration_title, item.getChapterName());
        helper.setVisible(R.id.tvType, false);

        // When ListUtils reports no items, the nested list is hidden so a recycled row does not
        // keep showing another chapter's items.
        if (ListUtils.isEmpty(item.getBagItem())) {
            helper.setVisible(R.id.bagRecycle, false);
        } else {
            helper.setVisible(R.id.bagRecycle, true);
            RecyclerView recyclerView = helper.getView(R.id.bagRecycle);
            recyclerView.setFocusable(false);
            recyclerView.setFocusableInTouchMode(false);

            // Returning false from canScrollVertically lets the nested list lay out all its rows
            // and pass vertical drags to the outer list.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // A new BagInfoAdapter is made on each bind, so rows never share nested data.
            BagInfoAdapter bagInfoAdapter = new BagInfoAdapter();
            recyclerView.setAdapter(bagInfoAdapter);
            bagInfoAdapter.setNewData(item.getBagItem());
            bagInfoAdapter.notifyDataSetChanged();
        }
        // With 5 rows, only position 4 matches getItemCount() - 1 and shows the bottom spacer.
        helper.setVisible(R.id.view_bottom, (helper.getAdapterPosition() == getItemCount() - 1));
        helper.setVisible(R.id.view, false);

    }
}
