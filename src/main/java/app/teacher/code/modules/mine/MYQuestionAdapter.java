/*
 * Fills each grid cell of the question list with a book image, the book name, an amount with a
 * plus sign in front, and an audit message that appears only when the entry has one.
 */
package app.teacher.code.modules.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.MineQuestionEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class MYQuestionAdapter extends BaseQuickAdapter<MineQuestionEntity, BaseViewHolder> {

    public MYQuestionAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * This override only delegates to the base class and adds no behaviour.
     */
    @Override
    public void addData(MineQuestionEntity data) {
        super.addData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineQuestionEntity item) {
        ImageView imgIv = helper.getView(R.id.img_iv);
        TextView book_name_tv = helper.getView(R.id.book_name_tv);
        TextView amount_tv = helper.getView(R.id.amount_tv);
        TextView shenhe_failed = helper.getView(R.id.shenhe_failed);
        ImageLoader.load(mContext, item.getPicUrl(), imgIv);
        // Concatenation means a null name is shown as the text "null".
        book_name_tv.setText(""+item.getName());
        // Example: an amount of 5 is shown as "+5".
        amount_tv.setText("+" + item.getAmount());
        String auditText = item.getAuditText();
        // Row views are recycled, so the audit label is hidden explicitly when the text is empty.
        // Otherwise a message from a previous row would stay visible.
        if(TextUtils.isEmpty(auditText)) {
            shenhe_failed.setVisibility(View.GONE);
        }else{
            shenhe_failed.setVisibility(View.VISIBLE);
            shenhe_failed.setText(auditText);
        }
    }
}
