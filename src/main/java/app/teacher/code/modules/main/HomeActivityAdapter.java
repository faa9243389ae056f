/*
 * Draws a vertical list of named steps, linking each to its neighbours with top and bottom
 * connector lines. Each step's icon and text color come from its position compared with the
 * progress value passed to setStep. Positions 3 and 6 carry gift icons, and positions 4 and 5 are
 * compared with step directly, while the rest are compared with step minus one. Callers must keep
 * the list order and step numbering aligned with these fixed positions.
 */
package app.teacher.code.modules.main;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

/**
 * 类：HomeActivityAdapter
 */
public class HomeActivityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Progress value, 0 until setStep is called, which leaves every step unfinished and gray.
     */
    private int step;

    public HomeActivityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        helper.setText(R.id.step_name_tv, item);
        // Both lines are made visible first because rows are recycled and an earlier bind may have
        // hidden one. Then the last row drops its bottom line and the first row its top line.
        helper.setVisible(R.id.lineTop, true);
        helper.setVisible(R.id.lineBottom, true);
        View lineTop = helper.getView(R.id.lineTop);
        View lineBottom = helper.getView(R.id.lineBottom);
        if(helper.getLayoutPosition() == getData().size()-1){
            lineBottom.setVisibility(View.INVISIBLE);
        }else if(helper.getLayoutPosition() == 0){
            lineTop.setVisibility(View.INVISIBLE);
        }
        // With step 4 the gift at position 3 shows as earned and position 4 shows as current; with
        // step 3 both are still unfinished.
        if(helper.getLayoutPosition() == 3){
            if(step >3){
                helper.setImageResource(R.id.step_iv,R.drawable.newtask_popupwindow_icon_gift);
            }else {
                helper.setImageResource(R.id.step_iv,R.drawable.newtask_popupwindow_icon_gift_unfinished);
            }

        }else if(helper.getLayoutPosition() == 4){
            if(step > 4){
                helper.setImageResource(R.id.step_iv,R.drawable.newtask_popupwindow_icon_complete);
            }else if(step == 4){
                helper.setImageResource(R.id.step_iv,R.drawable.newtask_popupwindow_icon_for);
            }else {
                helper.setImageResource(R.id.step_iv,R.drawable.newtask_popupwindow_icon_unfinished);
            }

        }else if (helper.getLayoutPosition() == 5){
            if(step == 5){
                helper.setImageResource(R.id.step_iv,R.drawable.newtask_popupwindow_icon_for);
            }else if(step > 5){
                helper.setImageResource(R.id.step_iv,R.drawable.newtask_popupwindow_icon_complete);
            }else {
                helper.setImageResource(R.id.step_iv,R.drawable.newtask_popupwindow_icon_unfinished);
            }
        } else if(helper.getLayoutPosition() == 6){
            if(step >= 6){
                helper.setImageResource(R.id.step_iv,R.drawable.newtask_popupwindow_icon_gift);
            }else {
                helper.setImageResource(R.id.step_iv,R.drawable.newtask_popupwindow_icon_gift_unfinished);
            }
        } else if(helper.getLayoutPosition() < step-1){
            helper.setImageResource(R.id.step_iv,R.drawable.newtask_popupwindow_icon_complete);
        }else if(helper.getLayoutPosition() == step-1){
            helper.setImageResource(R.id.step_iv,R.drawable.newtask_popupwindow_icon_for);
        }else {
            helper.setImageResource(R.id.step_iv,R.drawable.newtask_popupwindow_icon_unfinished);
        }

        // With step 3 or less, rows before step are dark, so step 2 darkens positions 0 and 1.
        // Above 3 the row at step is included as well, so step 5 darkens positions 0 to 5.
        if((step <= 3 &&helper.getLayoutPosition() <step ) || (step >3 && helper.getLayoutPosition()<=step)){
            helper.setTextColor(R.id.step_name_tv,mContext.getResources().getColor(R.color.C1B1B1B));
        }else {
            helper.setTextColor(R.id.step_name_tv,mContext.getResources().getColor(R.color.C848484));
        }
    }

    /**
     * Only stores the value; rows already on screen keep their old icons and colors until the list
     * is rebound.
     */
    public void setStep(int step) {
        this.step = step;
    }
}
