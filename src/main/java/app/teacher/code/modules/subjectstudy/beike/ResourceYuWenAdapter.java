/*
 * Binds lesson-bag cards that show a title, a download count and a rounded background image. The
 * bag flag chooses between two states. A flag of "0" shows a fixed local card image with the
 * "coming" label and no count. Any other value loads the item's picture URL with placeholder and
 * error images and shows the count.
 */
package app.teacher.code.modules.subjectstudy.beike;

import android.text.TextUtils;
import android.widget.ImageView;

import app.teacher.code.modules.subjectstudy.datasource.entity.ClassListV2Entity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DensityUtils;
import com.elrira.yuwen.teacher.R;

public class ResourceYuWenAdapter extends BaseQuickAdapter<ClassListV2Entity.BagListEntity,BaseViewHolder> {
    public ResourceYuWenAdapter() {
        // All cards use the same layout; only the image source and the label visibility differ per
        // item.
        super(R.layout.item_yuwen_card_view2);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListV2Entity.BagListEntity item) {
        // Concatenating with "" turns the count into a string before it is set as text.
        helper.setText(R.id.tv_down_count,""+item.getDownloadCount());
        // An item with no name falls back to its chapter name for the title.
        if (!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.tv_class_time, item.getName());
        }else {
            helper.setText(R.id.tv_class_time, item.getChapterName());
        }

        ImageView imageView = helper.getView(R.id.iv_yuwen_bg);
        // "0".equals is null-safe, so a missing flag takes the else branch and loads the remote
        // picture.
        if ("0".equals(item.getBagflag())){
            // Image setup errors are only printed, so the visibility toggles after the try block
            // still run and the card stays in a consistent state.
            try {
                RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(mContext, DensityUtils.dp2px(mContext, 7.0F));
                roundedCornersTransformation.setCorners(false, false, false, false);
                Glide.with(mContext).asBitmap().load(Integer.valueOf(R.drawable.resource_card4)).apply(new RequestOptions()
                        .centerCrop()
                        .skipMemoryCache(true)
                        .transform(roundedCornersTransformation)
                ).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            helper.setVisible(R.id.tv_iscomming,true);
            helper.setVisible(R.id.tv_down_count,false);
        }else {
            try {
                RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(mContext, DensityUtils.dp2px(mContext, 7.0F));
                roundedCornersTransformation.setCorners(false, false, false, false);
                Glide.with(mContext).asBitmap().apply(new RequestOptions()
                        .error(R.drawable.beike_default_img_round)
                        .placeholder(R.drawable.placeholder_loading)
                        .centerCrop()
                        .skipMemoryCache(true)
                        .transform(roundedCornersTransformation)
                ).load(item.getPicUrl()).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            helper.setVisible(R.id.tv_iscomming,false);
            helper.setVisible(R.id.tv_down_count,true);
        }


    }
}
