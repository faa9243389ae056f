/*
 * Renders each ranking row below the top-three header with its rank number, round portrait, name
 * and formatted award. It picks a rounded background by row position so that the rows form one
 * card.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.widget.ImageView;

import app.teacher.code.modules.subjectstudy.config.CommonUtils;
import app.teacher.code.modules.subjectstudy.datasource.entity.TopRankEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class RankingListAdapter extends BaseQuickAdapter<TopRankEntity.RankBean, BaseViewHolder> {

    public RankingListAdapter() {
        super(R.layout.item_ranking_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopRankEntity.RankBean item) {
        // The adapter position counts the header, so the first row sits at position 1 and shows
        // rank 4.
        helper.setText(R.id.position, (helper.getAdapterPosition() + 3) + "");
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageLoader.loadCircle(mContext, item.getUserPortrait(),
                R.drawable.kf_head_default_local, ivHead);
        helper.setText(R.id.tv_username, item.getUserName());
        helper.setText(R.id.tv_money, "" + CommonUtils.formatNumber(item.getAwardAmount(), ""));
        // Position 1 gets the top shape. The row at getItemCount() - 2 gets the bottom shape with
        // the R.id.view child hidden, and all other rows get the middle shape.
        if (helper.getAdapterPosition() == 1) {
            helper.setBackgroundRes(R.id.rl_root, R.drawable.shape_puple_conors8_top);
            helper.setVisible(R.id.view, true);
        } else if (helper.getAdapterPosition() == getItemCount() - 2) {
            helper.setBackgroundRes(R.id.rl_root, R.drawable.shape_puple_conors8_bottom);
            helper.setVisible(R.id.view, false);
        } else {
            helper.setBackgroundRes(R.id.rl_root, R.drawable.shape_puple_conors8_middle);
            helper.setVisible(R.id.view, true);
        }
        // This overrides the choice above: when getItemCount() is 3 or less, every row gets the
        // full rounded shape and the R.id.view child is hidden.
        if (getItemCount() <= 3) {
            helper.setBackgroundRes(R.id.rl_root, R.drawable.shape_puple_conors8_total);
            helper.setVisible(R.id.view, false);
        }
    }
}
