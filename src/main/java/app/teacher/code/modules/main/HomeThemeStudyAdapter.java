/*
 * Binds each live course entry to a card showing its cover image, course name, view count and a
 * subtitle built from its grade and unit names.
 */
package app.teacher.code.modules.main;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.datasource.entity.LivingInfoEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

/**
 * 类：HomeThemeStudyAdapter
 */
public class HomeThemeStudyAdapter extends BaseQuickAdapter<LivingInfoEntity, BaseViewHolder> {

    public HomeThemeStudyAdapter() {
        super(R.layout.item_home_theme_study);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LivingInfoEntity item) {
        RelativeLayout rootView = helper.getView(R.id.rl_root);
        // The same placeholder drawable is passed for both the loading image and the error image.
        ImageLoader.loadWithPlaceholder(mContext, item.getShowCover(), (ImageView) helper.getView(R.id.ri_img),
                R.drawable.icon_living_placeholder, R.drawable.icon_living_placeholder);
        ((TextView) helper.getView(R.id.title1)).setText(item.getCourseName());
        ((TextView) helper.getView(R.id.tv_look_num)).setText(item.getHtPbuv() + "");
        // The subtitle is hidden only when both names are empty. Otherwise it is shown again,
        // since a recycled card may have hidden it.
        if (TextUtils.isEmpty(item.getCourseGradeName()) && TextUtils.isEmpty(item.getCourseUnitName())) {
            helper.setVisible(R.id.title2, false);
        } else {
            String gradeName = item.getCourseGradeName();
            if (!TextUtils.isEmpty(gradeName)) {
              // Both listed substrings are removed wherever they occur in the grade name before it
              // is shown.
              if (gradeName.contains("上学期")) {
                gradeName = gradeName.replace("上学期", "");
              }
              if (gradeName.contains("下学期")) {
                gradeName = gradeName.replace("下学期", "");
              }
            } else {
              gradeName = "";
            }
            String unitName = item.getCourseUnitName();
            // An empty unit drops the separator and leaves only the grade. An empty grade leaves
            // the text starting with the separator followed by the unit.
            helper.setVisible(R.id.title2, true);
            ((TextView) helper.getView(R.id.title2)).setText(gradeName + (TextUtils.isEmpty(unitName)? "" : " • " + unitName));
        }
    }
}
