/*
 * Renders the reward ranking list from AwardListEntity items. Each row gets a rank marker, a
 * circular avatar, the user name and the praise count, plus a divider on every row but the last.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import android.widget.ImageView;

import app.teacher.code.datasource.entity.AwardListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class RewardItemAdapter extends BaseQuickAdapter<AwardListEntity,BaseViewHolder> {


    public RewardItemAdapter() {
        super(R.layout.item_reward);

    }

    @Override
    protected void convert(BaseViewHolder helper, AwardListEntity item) {

        // Positions 0 to 2 show a medal image and hide the number. From position 3 on, the rank is
        // shown 1-based, so position 3 reads "4".
        if(helper.getAdapterPosition()<3){
            helper.setVisible(R.id.tv_reward_medal,false);
            helper.setVisible(R.id.iv_metal,true);
            if(helper.getAdapterPosition()==0){
                helper.setImageResource(R.id.iv_metal,R.drawable.icon_list_first);
            }else if(helper.getAdapterPosition()==1){
                helper.setImageResource(R.id.iv_metal,R.drawable.icon_list_second);
            }else if(helper.getAdapterPosition()==2){
                helper.setImageResource(R.id.iv_metal,R.drawable.icon_list_third);
            }
        }else{
            helper.setVisible(R.id.iv_metal,false);
            helper.setVisible(R.id.tv_reward_medal,true);
            helper.setText(R.id.tv_reward_medal,(helper.getAdapterPosition()+1)+"");

        }

        ImageLoader.loadCircle(mContext,item.getUserAvatar(),R.mipmap.head,(ImageView)helper.getView(R.id.iv_reward_head));

        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_zan_counts,item.getPraiseCount());

        // Comparing with getItemCount minus one hides the divider only under the final row.
        if(helper.getAdapterPosition()==getItemCount()-1){
            helper.setVisible(R.id.view_line,false);

        }else {
            helper.setVisible(R.id.view_line,true);

        }
    }
}
