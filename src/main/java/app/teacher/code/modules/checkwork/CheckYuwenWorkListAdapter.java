/*
 * Renders one question per row: a numbered stem, the right answer, and one option text view per
 * option built from the entity. It also registers wrong_qs, whose clicks reach the activity's
 * child-click listener.
 */
package app.teacher.code.modules.checkwork;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.datasource.entity.CheckYuwenWorkListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class CheckYuwenWorkListAdapter extends BaseQuickAdapter<CheckYuwenWorkListEntity, BaseViewHolder> {

    public CheckYuwenWorkListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void addData(CheckYuwenWorkListEntity bean) {
        super.addData(bean);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CheckYuwenWorkListEntity bean) {
        TextView content_tv = holder.getView(R.id.content_tv);
        LinearLayout option_ll = holder.getView(R.id.option_ll);
        TextView rightanswer_tv = holder.getView(R.id.rightanswer_tv);
        TextView wrong_qs = holder.getView(R.id.wrong_qs);

        // The number is the adapter position plus one, so the first row reads "1. " followed by
        // the content.
        content_tv.setText((holder.getAdapterPosition() + 1) + ". " + bean.getContent());
        rightanswer_tv.setText("正确答案：" + bean.getRightAnswer());

        // Rows are recycled, so the option views of a previous question are removed before new
        // ones are added. Without this, a reused row would show stale options as well.
        option_ll.removeAllViews();
        // Index j maps to letters A–G and getOption1 to getOption7, so a count of 4 gives A, B, C
        // and D. An index past 6 matches no case and adds a TextView with no text.
        for (int j = 0; j < bean.getOptionCount(); j++) {
            TextView option = new TextView(mContext);
            option.setTextSize(14);
            option.setTextColor(Color.parseColor("#666666"));
            // setPadding takes pixels, so the 8 above and below is not scaled for screen density.
            option.setPadding(0, 8, 0, 8);
            switch (j) {
                case 0:
                    option.setText("A. " + bean.getOption1());
                    break;
                case 1:
                    option.setText("B. " + bean.getOption2());
                    break;
                case 2:
                    option.setText("C. " + bean.getOption3());
                    break;
                case 3:
                    option.setText("D. " + bean.getOption4());
                    break;
                case 4:
                    option.setText("E. " + bean.getOption5());
                    break;
                case 5:
                    option.setText("F. " + bean.getOption6());
                    break;
                case 6:
                    option.setText("G. " + bean.getOption7());
                    break;
            }

            option_ll.addView(option);
        }

        // Registers wrong_qs so its clicks go to the OnItemChildClickListener, which the work list
        // activity uses to open the error-reason dialog.
        holder.addOnClickListener(R.id.wrong_qs);

    }

}
