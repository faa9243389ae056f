/*
 * Adapter for question-number chips. convert writes each chip's name and colours it by whether its
 * adapter position equals selectedPosition. In "FailureAudit" mode the colour also depends on
 * audit state: orange for state "2" and blue for state "1". In other modes the selected chip is
 * blue and the rest have grey text.
 */
package app.teacher.code.modules.makequestion;

import android.graphics.Color;
import android.widget.TextView;

import app.teacher.code.datasource.entity.MyQuestionNumberEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class MyQuestionNumberListAdapter extends BaseQuickAdapter<MyQuestionNumberEntity, BaseViewHolder> {
    private String from;
    /**
     * The adapter position of the highlighted chip, starting at the first chip.
     */
    private int selectedPosition=0;
    public MyQuestionNumberListAdapter(int layoutResId)
    {
            super(layoutResId);
    }


    @Override
    public void addData(MyQuestionNumberEntity facetEntity)
    {
        super.addData(facetEntity);
    }

    public void setFrom(String from)
    {
        this.from = from;
    }

    /**
     * Negative values are ignored, so -1 keeps the previous selection. This method does not notify
     * the adapter, so the new highlight appears only when rows are bound again.
     */
    public void setSelectedPosition(int selectedPosition)
    {
        if(selectedPosition>=0){
            this.selectedPosition = selectedPosition;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyQuestionNumberEntity item)
    {
        final int position = helper.getAdapterPosition();
        TextView tv_question_number = helper.getView(R.id.question_number_tv);
        String name = item.getName();
        tv_question_number.setText(name);
        // Appending "" lets a null mode compare without throwing; a null mode falls into the else
        // branch.
        if ("FailureAudit".equals(from+""))
        {
            if ("2".equals(item.getAuditState()))
            {
                if (selectedPosition == position)
                {
                    tv_question_number.setTextColor(Color.parseColor("#ffffff"));
                    tv_question_number.setBackgroundResource(R.drawable.shape_orange_ee7040_20corner);
                } else
                {
                    tv_question_number.setTextColor(Color.parseColor("#EE7040"));
                    tv_question_number.setBackgroundColor(Color.TRANSPARENT);
                }
            } else if ("1".equals(item.getAuditState()))
            {
                if (selectedPosition == position)
                {
                    tv_question_number.setTextColor(Color.parseColor("#ffffff"));
                    tv_question_number.setBackgroundResource(R.drawable.shape_blue35b9ff_20corner);
                } else
                {
                    tv_question_number.setTextColor(Color.parseColor("#35b9ff"));
                    tv_question_number.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        } else
        {
            // Outside "FailureAudit" mode, the chip's style depends only on whether it is
            // selected.
            if (selectedPosition == position)
            {
                tv_question_number.setTextColor(Color.parseColor("#ffffff"));
                tv_question_number.setBackgroundResource(R.drawable.shape_blue35b9ff_20corner);
            } else
            {
                tv_question_number.setTextColor(Color.parseColor("#333333"));
                tv_question_number.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
}
