/*
 * Draws one chapter row of a book, in one of two modes chosen by the type field. In "ALL" mode a
 * row shows an icon and a status text; in "WILL" mode it shows a round selection flag instead. The
 * status text depends first on the payment state, then on the audit state, then on how many
 * questions exist. After layout, the chapter name is capped in width so it fits beside the other
 * views in the row.
 */
package app.teacher.code.modules.makequestion;

import android.text.TextUtils;
import android.widget.TextView;

import app.teacher.code.datasource.entity.MakeBookEntityResults;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ScreenUtils;
import com.elrira.yuwen.teacher.R;

public class MakeBookAdapter extends BaseQuickAdapter<MakeBookEntityResults.Chapter, BaseViewHolder> {
    public MakeBookAdapter() {
        super(R.layout.item_book_chapter);
    }

    /**
     * Set through setType with "ALL" or "WILL"; any other value leaves flag, icon and status
     * visibility as last set on the recycled row.
     */
    public String type;
    @Override
    protected void convert(BaseViewHolder helper, MakeBookEntityResults.Chapter item) {
        TextView chapterNameTv = (TextView) helper.getView(R.id.chapterNameTv);
        chapterNameTv.setText(""+item.getName());
        // A value of 1 means the chapter has all its questions, so the full badge is shown.
        if (1 == item.getIsQuestionEnough()) {//题目满
            helper.setVisible(R.id.titleFullIv,true);
        } else { // 题目未满
            helper.setVisible(R.id.titleFullIv,false);
        }

       if("ALL".equals(type)){
           helper.setVisible(R.id.flagIv,false);
           helper.setVisible(R.id.iconIv,true);
           helper.setVisible(R.id.toExamineTv,true);
       }else if("WILL".equals(type)){
           helper.setVisible(R.id.flagIv,true);
           helper.setVisible(R.id.iconIv,false);
           helper.setVisible(R.id.toExamineTv,false);
           if(item.isChoose()){
               helper.setImageResource(R.id.flagIv,R.drawable.setquestion_circle_selected_icon);
           }else{
               helper.setImageResource(R.id.flagIv,R.drawable.setquestion_circle_normal_icon);
           }
       }


        // Reset on every bind so a recycled row never shows a stale expiry tip.
        helper.setVisible(R.id.expRemindTv, false);
        // Payment state "2" wins over the others: an amount of "50" shows "+50元", a missing amount
        // shows nothing.
        if ("2".equals(item.getMoneyState())) {
            if (!TextUtils.isEmpty(item.getAmount())){
                helper.setText(R.id.toExamineTv, "+" + item.getAmount() + "元");
            }else{
                helper.setText(R.id.toExamineTv, "");
            }

        } else {
            // Only when unpaid: audit state "2" shows the failure text; otherwise a count of 5
            // shows "已出5题" plus any expiry tip.
            if("2".equals(item.getAuditState())){
                helper.setText(R.id.toExamineTv, "审核失败");
            }else{
                if (item.getQuestionCount() > 0) {
                    helper.setText(R.id.toExamineTv, "已出" + item.getQuestionCount() + "题");
                    String expTip = item.getExpCreateTime();
                    if (!TextUtils.isEmpty(expTip)) {
                        helper.setText(R.id.expRemindTv, expTip);
                        helper.setVisible(R.id.expRemindTv, true);
                    }
                } else {
                    helper.setText(R.id.toExamineTv, "");
                }
            }

        }
        // Posted so it runs after layout, when the side views report real widths; the name width
        // is the screen width minus 56dp and the widths of the icon, status, flag and full badge.
        helper.getView(R.id.chapterNameTv).post(new Runnable() {
            @Override
            public void run() {
                chapterNameTv.setMaxWidth(ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 56)
                        - helper.getView(R.id.iconIv).getWidth() - helper.getView(R.id.toExamineTv).getWidth() - helper.getView(R.id.flagIv).getWidth()
                        - helper.getView(R.id.titleFullIv).getWidth());
            }
        });
    }

    /**
     * Must be called before the list is set, because convert reads type while binding each row.
     */
    public void setType(String type) {
        this.type = type;
    }
}
