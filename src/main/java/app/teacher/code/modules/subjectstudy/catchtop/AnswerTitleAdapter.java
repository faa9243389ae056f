/*
 * Draws each session as one item of a horizontal strip. Each item shows the title, or 暂无 when the
 * title is empty, and a start date relative to today. It also shows a status word taken from
 * answerFlag and a connector view that is hidden on the last item. Items whose isShow flag is set
 * get the highlighted background and white text; all others are drawn half-transparent.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import app.teacher.code.modules.subjectstudy.datasource.entity.NowAnswerBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DateUtils;
import com.elrira.yuwen.teacher.R;

public class AnswerTitleAdapter extends BaseQuickAdapter<NowAnswerBean, BaseViewHolder> {

    public AnswerTitleAdapter() {
        super(R.layout.item_answertitle);
    }

    @Override
    protected void convert(BaseViewHolder helper, NowAnswerBean item) {

        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_last, item.getTitle());
        } else {
            helper.setText(R.id.tv_last, "暂无");
        }
        TextView tv_date_end = helper.getView(R.id.tv_date_end);
        if (!TextUtils.isEmpty(item.getStartTime())) {
            // The start time and today are both reduced to yyyy-MM-dd, so the offset counts whole
            // days and ignores time of day.
            String date = DateUtils.formatDate(item.getStartTime(), "yyyy-MM-dd");
            String time = DateUtils.getCurrentDate("yyyy-MM-dd");
            long offset = DateUtils.getDayOffset(date, time);
            // Offsets 0, 1 and 2 show 今天, 明天 and 后天; any other offset falls back to a month-day
            // label such as 3月05日.
            if (offset == 0) {
                tv_date_end.setText("今天");
            } else if (offset == 1) {
                tv_date_end.setText("明天");
            } else if (offset == 2) {
                tv_date_end.setText("后天");
            } else {
                String start = DateUtils.formatDate(item.getStartTime(), "M月dd日");
                tv_date_end.setText(getData(start));
            }
        } else {
            tv_date_end.setText("--");
        }
        // Flags "1", "2" and "3" show ended, prize drawing and in progress. Any other value,
        // including null or "4", shows 未开始.
        if ("1".equals(item.getAnswerFlag())) {
            helper.setText(R.id.tv_ended, "已结束");
        } else if ("2".equals(item.getAnswerFlag())) {
            helper.setText(R.id.tv_ended, "开奖中");
        } else if ("3".equals(item.getAnswerFlag())) {
            helper.setText(R.id.tv_ended, "进行中");
        } else {
            helper.setText(R.id.tv_ended, "未开始");
        }

        // The last item drops its connector view so the strip ends without a trailing line.
        if (helper.getAdapterPosition() == (getItemCount() - 1)) {
            helper.setVisible(R.id.view_left, false);
        } else {
            helper.setVisible(R.id.view_left, true);
        }
        // isShow is set by the hosting activity on exactly the selected session before it
        // refreshes this adapter.
        if (item.isShow()) {
            helper.setTextColor(R.id.tv_last, mContext.getResources().getColor(R.color._3436D1));
            helper.setBackgroundRes(R.id.tv_last, R.drawable.img_bg_click);
            tv_date_end.setTextColor(mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_ended, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.view_left, R.color.white);
        } else {
            helper.setTextColor(R.id.tv_last, mContext.getResources().getColor(R.color.half_white));
            helper.setBackgroundRes(R.id.tv_last, R.drawable.img_bg_default);
            tv_date_end.setTextColor(mContext.getResources().getColor(R.color.half_white));
            helper.setTextColor(R.id.tv_ended, mContext.getResources().getColor(R.color.half_white));
            helper.setBackgroundRes(R.id.view_left, R.drawable.shape_line_half_white);
        }
    }

    /**
     * Shrinks the 月 character and the final character to 11 dip, so the digits keep the TextView's
     * size. For "3月05日" (length 5), 月 at index 1 gets span [1,2) and 日 gets [4,5). A string
     * without 月 is returned unstyled.
     */
    private SpannableString getData(String start) {
        SpannableString spannableStringBuilder = new SpannableString(start);
        int start_index = start.indexOf("月");
        if (start_index > -1) {
            AbsoluteSizeSpan span_month_start =
                    new AbsoluteSizeSpan(11, true);
            spannableStringBuilder.setSpan(span_month_start, start_index, start_index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan span_day_start =
                    new AbsoluteSizeSpan(11, true);
            spannableStringBuilder.setSpan(span_day_start, start.length() - 1, start.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }
}
