package app.teacher.code.modules.makequestion;

import android.text.TextUtils;
import android.widget.TextView;

import app.teacher.code.datasource.entity.MakeBookEntityResults;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ScreenUtils;
import com.elrira.yuwen.teacher.R;

/**
 * Draws MakeBookEntityResults.Chapter rows using the same layout and the ALL and WILL modes as
 * PrivateChapterAdapter, but has no EDIT branch. The status label is chosen by precedence: a "2"
 * money state shows the amount, then a "2" audit state shows a failure text, then a positive
 * question count shows the count together with an optional reminder line. Like the other adapter,
 * it caps the chapter name's width after layout.
 */
public class PrivateChapterEditAdapter extends BaseQuickAdapter<MakeBookEntityResults.Chapter, BaseViewHolder> {

    public String type;

    public PrivateChapterEditAdapter() {
        super(R.layout.item_private_book_chapter);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MakeBookEntityResults.Chapter item) {
        final TextView chapterNameTv = helper.getView(R.id.chapterNameTv);
        chapterNameTv.setText(item.getName() + "");
        // The marker shows only when isQuestionEnough is exactly 1, unlike the other adapter,
        // which uses a question count of 5.
        if (1 == item.getIsQuestionEnough()) {
            helper.setVisible(R.id.titleFullIv, true);
        } else {
            helper.setVisible(R.id.titleFullIv, false);
        }
        // An unknown or null type skips both branches, so the row keeps whatever visibility its
        // recycled views already had.
        if (PrivateChapterAdapter.ALL.equals(type)) {
            helper.setVisible(R.id.flagIv, false);
            helper.setVisible(R.id.iconIv, true);
            helper.setVisible(R.id.toExamineTv, true);
        } else if (PrivateChapterAdapter.WILL.equals(type)) {
            helper.setVisible(R.id.flagIv, true);
            helper.setVisible(R.id.iconIv, false);
            helper.setVisible(R.id.toExamineTv, false);
            if (item.isChoose()) {
                helper.setImageResource(R.id.flagIv, R.drawable.setquestion_circle_selected_icon);
            } else {
                helper.setImageResource(R.id.flagIv, R.drawable.setquestion_circle_normal_icon);
            }
        }
        // The reminder is hidden first on every bind so that a recycled row never shows a previous
        // item's time. Only the question-count branch shows it again.
        helper.setVisible(R.id.expRemindTv,false);
        if ("2".equals(item.getMoneyState())) {//被付费
            // An empty amount blanks the label instead of showing "+元".
            if(!TextUtils.isEmpty(item.getAmount())){
                helper.setText(R.id.toExamineTv, "+" + item.getAmount() + "元");
            }else{
                helper.setText(R.id.toExamineTv, "");
            }
        } else if ("2".equals(item.getAuditState())) {
            helper.setText(R.id.toExamineTv, "审核失败");
        } else if (item.getQuestionCount() > 0) {
            helper.setText(R.id.toExamineTv, "已出" + item.getQuestionCount() + "题");
            String expCreateTime = item.getExpCreateTime();
            if(!TextUtils.isEmpty(expCreateTime)){
                helper.setText(R.id.expRemindTv,expCreateTime);
                helper.setVisible(R.id.expRemindTv,true);
            }
        } else {
            helper.setText(R.id.toExamineTv, "");
        }

        // This is the same post-layout width cap as in PrivateChapterAdapter: screen width minus
        // 56dp minus the widths of the icon, label, flag and marker views.
        helper.getView(R.id.chapterNameTv).post(new Runnable() {
            @Override
            public void run() {
                chapterNameTv.setMaxWidth(ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 56.0f) - helper.getView(R.id.iconIv).getWidth() - helper.getView(R.id.toExamineTv).getWidth() - helper.getView(R.id.flagIv).getWidth() - helper.getView(R.id.titleFullIv).getWidth());
            }
        });
    }

    public void setType(String type) {
        this.type = type;
    }

}
