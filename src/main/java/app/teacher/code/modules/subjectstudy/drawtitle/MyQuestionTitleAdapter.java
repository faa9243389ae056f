/*
 * Draws each item of the question-number strip as its title number. The item at the stored
 * position gets a rounded background and white text, and the other items get no background and
 * coloured text. Status 2 uses the orange/red styling, and every other status uses blue.
 * setCurrentPosition changes the highlighted index and redraws the whole strip.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import app.teacher.code.modules.subjectstudy.datasource.entity.QuestionDetailEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class MyQuestionTitleAdapter extends BaseQuickAdapter<QuestionDetailEntity.QuestionsBean, BaseViewHolder> {
    /**
     * Index of the highlighted item; it starts at 0 to match the pager's first page.
     */
    private int position=0;
    public MyQuestionTitleAdapter() {
        super(R.layout.item_myquestion_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionDetailEntity.QuestionsBean item) {
        helper.setText(R.id.tv_title,item.getTitleNo());

        // Compared against the holder's current adapter position, so only the item at the stored
        // index is highlighted.
        if(helper.getAdapterPosition()==position){
            if(item.getStatus()==2){
                helper.setBackgroundRes(R.id.tv_title,R.drawable.shape_orange_cornors15);
            }else{
                helper.setBackgroundRes(R.id.tv_title,R.drawable.shape_blue_cornors15);
            }
            helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.white));
        }else{
            // Resource id 0 clears any background left on a recycled view from an earlier
            // highlight.
            helper.setBackgroundRes(R.id.tv_title,0);
            if(item.getStatus()==2){
                helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color._F6533D));
            }else{
                helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.C50B5FF));
            }

        }
    }

    public void setCurrentPosition(int position){
        this.position=position;
        // A full refresh rebinds the previously highlighted item too, so its highlight is removed.
        notifyDataSetChanged();
    }
}
