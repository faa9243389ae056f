/*
 * Binds theme-class cards for a list or pager. Each card shows the type, title and download count,
 * and shows the chapter or companion-book labels only when they have text. Card background, badge
 * and label colours cycle through four styles by adapter position.
 */
package app.teacher.code.modules.subjectstudy.beike;

import android.text.TextUtils;

import app.teacher.code.datasource.entity.ThemeClassListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class ResourceVPAdapter extends BaseQuickAdapter<ThemeClassListEntity,BaseViewHolder> {

    public ResourceVPAdapter() {
        // Every card inflates the same layout; only the styling applied in convert varies.
        super(R.layout.item_theme_card_view_copy2);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeClassListEntity item) {
        helper.setText(R.id.classTypeName,item.getClassTypeName());
        helper.setText(R.id.tv_class_time,item.getClassTitle());
        helper.setText(R.id.tv_down_count,item.getDownloadCount());
        // Visibility is set in both branches because holders are recycled, and an earlier card's
        // visible label would otherwise carry over.
        if (TextUtils.isEmpty(item.getTbookName())){
            helper.setVisible(R.id.tv_chapter,false);
        }else{
            helper.setVisible(R.id.tv_chapter,true);
            helper.setText(R.id.tv_chapter,item.getTbookName());
        }

        if (TextUtils.isEmpty(item.getCbookName())){
            helper.setVisible(R.id.tv_cbook,false);
        }else{
            helper.setVisible(R.id.tv_cbook,true);
            helper.setText(R.id.tv_cbook,item.getCbookName());
        }

        // Position modulo 4 picks the style; for example, position 5 gives 5 % 4 = 1, which
        // selects resource_card1 with the _429D9B colour. A negative NO_POSITION value gives a
        // negative remainder in Java, so no branch matches and the recycled view keeps its
        // previous style.
        if (helper.getAdapterPosition()%4==0){
            helper.setBackgroundRes(R.id.rl_bg,R.drawable.resource_card2);
            helper.setBackgroundRes(R.id.classTypeName,R.drawable.half_cornor_705bcf);
            helper.setTextColor(R.id.tv_chapter, mContext.getResources().getColor(R.color._6B5BB0));
            helper.setTextColor(R.id.tv_cbook, mContext.getResources().getColor(R.color._6B5BB0));
        }else if(helper.getAdapterPosition()%4==1){
            helper.setBackgroundRes(R.id.rl_bg,R.drawable.resource_card1);
            helper.setBackgroundRes(R.id.classTypeName,R.drawable.half_cornor_429d9b);
            helper.setTextColor(R.id.tv_chapter, mContext.getResources().getColor(R.color._429D9B));
            helper.setTextColor(R.id.tv_cbook, mContext.getResources().getColor(R.color._429D9B));
        }else if(helper.getAdapterPosition()%4==2){
            helper.setBackgroundRes(R.id.rl_bg,R.drawable.resource_card3);
            helper.setBackgroundRes(R.id.classTypeName,R.drawable.half_cornor_c45031);
            helper.setTextColor(R.id.tv_chapter, mContext.getResources().getColor(R.color._C45031));
            helper.setTextColor(R.id.tv_cbook, mContext.getResources().getColor(R.color._C45031));
        }else if(helper.getAdapterPosition()%4==3){
            helper.setBackgroundRes(R.id.rl_bg,R.drawable.resource_card5);
            helper.setBackgroundRes(R.id.classTypeName,R.drawable.half_cornor_e53c3c);
            helper.setTextColor(R.id.tv_chapter, mContext.getResources().getColor(R.color._E53C3C));
            helper.setTextColor(R.id.tv_cbook, mContext.getResources().getColor(R.color._E53C3C));
        }
    }
}
