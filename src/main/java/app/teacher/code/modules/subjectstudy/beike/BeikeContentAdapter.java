/*
 * Binds one theme entry per row: its title plus two nested, non-scrolling RecyclerViews. One lists
 * bags through BagInfoAdapter and the other lists class bags through ThemeBagInfoAdapter. Each
 * nested list is hidden when its source list is empty, and every bind creates a fresh adapter and
 * layout manager for it. Before the class bags reach their adapter, the parent's grade, unit and
 * title are copied onto each child entity.
 */
package app.teacher.code.modules.subjectstudy.beike;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.teacher.code.datasource.entity.ThemeClassListEntity;
import app.teacher.code.modules.subjectstudy.datasource.entity.ClassListV2Entity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class BeikeContentAdapter extends BaseQuickAdapter<ThemeClassListEntity, BaseViewHolder> {
    private String shangxiaCeName;

    public BeikeContentAdapter() {
        super(R.layout.item_beike_content_theme);
    }

    public void setShangxiaCeName(String shangxiaCeName) {
        this.shangxiaCeName = shangxiaCeName;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ThemeClassListEntity item) {
        helper.setText(R.id.tv_integeration_title, item.getClassTitle());
        // The divider is shown first and either empty branch below hides it, so it stays visible
        // only when both lists have items. For example, a row with bags but no class bags ends
        // with the divider hidden.
        helper.setVisible(R.id.view, true);
        if (ListUtils.isEmpty(item.getBagList())) {
            helper.setVisible(R.id.view, false);
            helper.setVisible(R.id.bagRecycle, false);
        } else {
            helper.setVisible(R.id.bagRecycle, true);
            RecyclerView recyclerView = helper.getView(R.id.bagRecycle);
            recyclerView.setFocusable(false);
            recyclerView.setFocusableInTouchMode(false);
            // The overridden manager returns false, so the nested list never scrolls vertically by
            // itself inside the outer row.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            final BagInfoAdapter bagadapter = new BagInfoAdapter();
            recyclerView.setAdapter(bagadapter);
            bagadapter.setNewData(item.getBagList());
        }
        List<ClassListV2Entity.ThemeClassEntity> classBagList = item.getClassBagList();
        if(ListUtils.isEmpty(classBagList)){
            helper.setVisible(R.id.themebagRecycle, false);
            helper.setVisible(R.id.view, false);
        }else{
            // This writes into the entities held in the item's own list, so the copied fields stay
            // on the data after binding.
            for(int i=0;i<classBagList.size();i++){
                classBagList.get(i).setGradeName(item.getGradeName());
                classBagList.get(i).setUnitName(item.getUnitName());
                classBagList.get(i).setClassTitle(item.getClassTitle());
            }
            helper.setVisible(R.id.themebagRecycle, true);
            RecyclerView themeRecyc = helper.getView(R.id.themebagRecycle);
            themeRecyc.setFocusable(false);
            themeRecyc.setFocusableInTouchMode(false);
            themeRecyc.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            final ThemeBagInfoAdapter themeBagadapter = new ThemeBagInfoAdapter();
            themeRecyc.setAdapter(themeBagadapter);
            themeBagadapter.setNewData(classBagList);
        }

        // The bottom spacer appears only on the last row.
        helper.setVisible(R.id.view_bottom, helper.getAdapterPosition()==getItemCount()-1?true:false);

    }
}
