/*
 * Binds a theme lesson entry to a list row: title, type name, optional textbook, target and cbook
 * lines, a star rating and a download count.
 */
package app.teacher.code.modules.subjectstudy;

import android.text.TextUtils;
import android.view.View;

import app.teacher.code.datasource.entity.ThemeClassListEntity;
import app.teacher.code.view.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class SubjectClassAdapter extends BaseQuickAdapter<ThemeClassListEntity, BaseViewHolder> {

    public SubjectClassAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeClassListEntity item) {
        helper.setText(R.id.tv_title, item.getClassTitle());
        helper.setText(R.id.classTypeName, item.getClassTypeName());
        // Each optional line is shown only when its text is non-empty and is hidden otherwise, so
        // a recycled row never keeps a line from an earlier item.
        if (!TextUtils.isEmpty(item.getTbookName())) {
            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_second_title, item.getTbookName());
        } else {
            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getClassTarget())) {
            helper.getView(R.id.tv_target).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_target, item.getClassTarget());
        } else {
            helper.getView(R.id.tv_target).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getCbookName())) {
            helper.getView(R.id.tv_cbook).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_cbook, item.getCbookName());
        } else {
            helper.getView(R.id.tv_cbook).setVisibility(View.GONE);
        }

        // A score of 0 is drawn as a full five stars, so an unrated lesson looks the same as a
        // top-rated one; any other score, such as 3, is shown as it is.
        if (item.getScore() == 0) {
            ((RatingBar) helper.getView(R.id.ratingbar)).setRating(5);
        } else {
            ((RatingBar) helper.getView(R.id.ratingbar)).setRating(item.getScore());
        }
        helper.setText(R.id.tv_down_count, item.getDownloadCount());
    }

}
