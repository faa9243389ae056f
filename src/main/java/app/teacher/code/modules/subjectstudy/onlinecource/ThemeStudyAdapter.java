/*
 * Binds course entries to grid items showing a cover image with a placeholder, the course name,
 * the view count, a grade and unit subtitle and a recommended badge. Horizontal margins alternate
 * with the adapter position, giving a 6dp inner gap and a 12dp outer edge, and the parity flips
 * when the adapter has a header.
 */
package app.teacher.code.modules.subjectstudy.onlinecource;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.datasource.entity.LivingInfoEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class ThemeStudyAdapter extends BaseQuickAdapter<LivingInfoEntity, BaseViewHolder> {

    public ThemeStudyAdapter() {
        super(R.layout.item_theme_study);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivingInfoEntity item) {
        // This visibility is replaced at the end by the isRecommend check.
        helper.setVisible(R.id.iv_hot, true);
        RelativeLayout rl = helper.getView(R.id.rl_root);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; new params replace the item's
        // previous margins on each bind.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        // A header shifts every item's adapter position by one. Example: with a header the first
        // item is at 1 (odd) and gets left 12dp and right 6dp; without a header it is at 0 (even)
        // and gets the same margins.
        if (getHeaderLayoutCount() > 0)
            if (helper.getAdapterPosition() % 2 == 0)
                params.setMargins(DensityUtils.dp2px(mContext, 6), DensityUtils.dp2px(mContext, 12), DensityUtils.dp2px(mContext, 12), 0);
            else
                params.setMargins(DensityUtils.dp2px(mContext, 12), DensityUtils.dp2px(mContext, 12), DensityUtils.dp2px(mContext, 6), 0);
        else {
            if (helper.getAdapterPosition() % 2 == 0)
                params.setMargins(DensityUtils.dp2px(mContext, 12), DensityUtils.dp2px(mContext, 12), DensityUtils.dp2px(mContext, 6), 0);
            else
                params.setMargins(DensityUtils.dp2px(mContext, 6), DensityUtils.dp2px(mContext, 12), DensityUtils.dp2px(mContext, 12), 0);
        }

        rl.setLayoutParams(params);

        ImageLoader.loadWithPlaceholder(mContext, item.getShowCover(),
                (ImageView) helper.getView(R.id.ri_img), R.drawable.icon_living_placeholder, R.drawable.icon_living_placeholder);
        ((TextView) helper.getView(R.id.title1)).setText(item.getCourseName());
        ((TextView) helper.getView(R.id.tv_look_num)).setText(item.getHtPbuv() + "");
        // The subtitle shows when either name is non-empty. The semester words are removed from
        // the grade name, and " • unit" is added when a unit exists. With an empty grade and unit
        // U, the result is " • U".
        if (!TextUtils.isEmpty(item.getCourseGradeName()) || !TextUtils.isEmpty(item.getCourseUnitName())) {
            String gradeName = item.getCourseGradeName();
            if (TextUtils.isEmpty(gradeName))
                gradeName = "";
            else {
                if (gradeName.contains("上学期"))
                    gradeName = gradeName.replace("上学期", "");
                if (gradeName.contains("下学期"))
                    gradeName = gradeName.replace("下学期", "");
            }
            String title = gradeName + (TextUtils.isEmpty(item.getCourseUnitName()) ? "" : (" • " + item.getCourseUnitName()));
            ((TextView) helper.getView(R.id.title2)).setText(title);
            helper.setVisible(R.id.title2, true);
        } else {
            helper.setVisible(R.id.title2, false);
        }
        // Only the value 1 shows the recommended badge; any other value hides it.
        if (item.getIsRecommend() == 1) {//是否推荐课程
            helper.setVisible(R.id.iv_hot, true);
        } else {
            helper.setVisible(R.id.iv_hot, false);
        }
    }
}
