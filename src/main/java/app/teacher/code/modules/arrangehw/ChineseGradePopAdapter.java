/*
 * Binds grade rows in a popup: a selected grade gets blue text and a visible blue marker, and an
 * unselected one gets grey text with the marker hidden. When the string from getIsChecked is
 * empty, the boolean isChecked decides selection; otherwise the string decides.
 */
package app.teacher.code.modules.arrangehw;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.teacher.code.datasource.entity.GradeListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class ChineseGradePopAdapter extends BaseQuickAdapter<GradeListBean, BaseViewHolder> {
    Context context;

    public ChineseGradePopAdapter(Context context) {
        super(R.layout.item_grade_pop);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeListBean item) {
        helper.setText(R.id.tv_grade, item.getName());
        View blueView = helper.getView(R.id.blueView);
        // With an empty string flag the boolean decides; unselected rows use INVISIBLE, so the
        // marker still takes up its space.
        if (TextUtils.isEmpty(item.getIsChecked())) {
            if (item.isChecked()) {
                helper.setTextColor(R.id.tv_grade, context.getResources().getColor(R.color.C22AAFF));
                blueView.setVisibility(View.VISIBLE);
            } else {
                helper.setTextColor(R.id.tv_grade, context.getResources().getColor(R.color.textColor333));
                blueView.setVisibility(View.INVISIBLE);
            }
        } else {
            // A string flag of "1" selects the row; other non-empty values set neither colour nor
            // marker here, so the reused row keeps what it showed before.
            if ("1".equals(item.getIsChecked())) {
                helper.setTextColor(R.id.tv_grade, context.getResources().getColor(R.color.C22AAFF));
                blueView.setVisibility(View.VISIBLE);
            } else if(TextUtils.isEmpty(item.getIsChecked())) {
                helper.setTextColor(R.id.tv_grade, context.getResources().getColor(R.color.textColor333));
                blueView.setVisibility(View.GONE);
            }
        }
    }
}
