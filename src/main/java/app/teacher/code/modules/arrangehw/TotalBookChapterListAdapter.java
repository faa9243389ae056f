/*
 * Draws one chapter row with a state icon, a no-questions marker and an already-assigned marker.
 * Chapters with zero questions are greyed out with a disabled icon, while others show black text
 * and a checked or unchecked icon chosen by isChoose. After layout, the name's maximum width is
 * reduced so the markers beside it keep their room.
 */
package app.teacher.code.modules.arrangehw;

import android.widget.TextView;

import app.teacher.code.datasource.entity.TotalBookChapterListEntityResults;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ScreenUtils;
import com.elrira.yuwen.teacher.R;

public class TotalBookChapterListAdapter extends BaseQuickAdapter<TotalBookChapterListEntityResults.TotalBookChapterListEntity,BaseViewHolder> {

    public TotalBookChapterListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TotalBookChapterListEntityResults.TotalBookChapterListEntity item) {
        helper.setText(R.id.chapter_children_name_tv,item.getName());
        if(item.getQuestionCount()==0){
            //直接展示暂无题目
            helper.setVisible(R.id.outQuestionTv,true)
                    .setTextColor(R.id.chapter_children_name_tv,this.mContext.getResources().getColor(R.color.e6e6e6))
                    .setImageResource(R.id.state_children_iv,R.drawable.wholebook_circle_disabled);
        }else{
            helper.setVisible(R.id.outQuestionTv,false)
                    .setTextColor(R.id.chapter_children_name_tv,this.mContext.getResources().getColor(R.color.black));
            if(item.isChoose()){
                //选中
                helper.setImageResource(R.id.state_children_iv,R.drawable.zuoye_wenzhang_paragraph_checked_icon);
            }else{
                //可选
                helper.setImageResource(R.id.state_children_iv,R.drawable.zuoye_wenzhang_paragraph_checkbox_icon);
            }
        }

        // The assigned marker shows only when isUsed is exactly 1.
        if(1==item.getIsUsed()){
            helper.setVisible(R.id.arrange_state_tv,true);
        }else{
            helper.setVisible(R.id.arrange_state_tv,false);
        }

        final TextView chapterNameTv=helper.getView(R.id.chapter_children_name_tv);
        // Posting waits until the row has been laid out, so the widths read inside are measured
        // values rather than zero. For example, a 1080px screen, 76dp at 3x density (228px), a
        // 60px icon and markers of 150px and 120px leave 522px for the name.
        chapterNameTv.post(new Runnable() {
            @Override
            public void run() {
                 /*最大宽度=屏幕宽度-固定边距-状态图标宽度-暂无题目宽度-已布置状态宽度*/
                chapterNameTv.setMaxWidth(ScreenUtils.getScreenWidth(mContext)- DensityUtils.dpToPx(mContext,76)-helper.getView(R.id.state_children_iv).getWidth()-helper.getView(R.id.outQuestionTv).getWidth()-helper.getView(R.id.arrange_state_tv).getWidth());
            }
        });
    }
}
