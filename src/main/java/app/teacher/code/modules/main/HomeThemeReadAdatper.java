/*
 * Shows theme reading titles in a row, giving the first item a wider left spacer and only the last
 * item a right spacer. refreshData replaces the whole contents at once.
 */
package app.teacher.code.modules.main;

import android.view.ViewGroup;

import app.teacher.code.datasource.entity.HomeThemeReadBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DensityUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class HomeThemeReadAdatper extends BaseQuickAdapter<HomeThemeReadBean, BaseViewHolder> {


    public HomeThemeReadAdatper(int layoutResId,  List<HomeThemeReadBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper , HomeThemeReadBean item) {
        helper.setText(R.id.tv_theme_read_bookname, item.getTitle());
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.view_selector_left).getLayoutParams();
        // The left spacer is 15 dp before the first item and 10 dp elsewhere, converted to pixels
        // for this screen's density.
        layoutParams.width = DensityUtils.dip2px(mContext,helper.getAdapterPosition() == 0 ? 15f : 10f);
        helper.getView(R.id.view_selector_left).setLayoutParams(layoutParams);
        // The right spacer is hidden again on other rows because a recycled row may have shown it.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setVisible(R.id.view_selector_right, true);
        } else {
            helper.setVisible(R.id.view_selector_right, false);
        }
    }

    /**
     * Clears and refills the existing list in place, then redraws every row, so the spacers follow
     * a new first or last item.
     */
    public void refreshData(List<HomeThemeReadBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

}
