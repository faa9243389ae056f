/*
 * Shows each private book as a grid or list cell with its name and cover. The last item in the
 * data list is always drawn as the add-book cell, with a fixed icon and no delete mark. The public
 * isEditing flag decides whether the other cells show their delete mark, and taps on that mark are
 * reported through the adapter's child-click callback.
 */
package app.teacher.code.modules.mine;

import android.text.TextUtils;
import android.widget.ImageView;

import app.teacher.code.datasource.entity.PrivateBookEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class PrivateBookAdapter extends BaseQuickAdapter<PrivateBookEntity, BaseViewHolder> {


    /**
     * Read only while a cell is bound, so after changing it the caller has to refresh the list
     * before the marks change.
     */
    public boolean isEditing = false;

    public PrivateBookAdapter() {
        super(R.layout.item_private_book);

    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateBookEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView iv = helper.getView(R.id.img_iv);
        // Goes by position, not content: with 5 items, position 4 becomes the add cell whatever
        // its entity holds, though it still shows that entity's name from above.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            iv.setImageResource(R.drawable.add_book);
            iv.setBackgroundResource(R.drawable.shape_eaeaea_corner_4);
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            helper.setVisible(R.id.iv_x, false);
        } else {
            iv.setBackgroundResource(R.color.transparent);
            //图书
            ImageLoader.loadWithPlaceholder(mContext, item.getPicUrl(), iv, com.elrira.library.R.drawable.book_default_img, com.elrira.library.R.drawable.book_default_img);
            // With no URL, only the default placeholder is shown, so it is centred instead of
            // cropped.
            if (TextUtils.isEmpty(item.getPicUrl())) {
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            helper.setVisible(R.id.iv_x, isEditing);
        }
        // Registered on every cell, including the add cell whose mark is hidden.
        helper.addOnClickListener(R.id.iv_x);
    }

}
