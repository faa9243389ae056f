/*
 * Draws each book found for a scanned ISBN as one row with cover, name, author and publisher. The
 * check mark is drawn from the entity's own isChecked flag, so selection lives in the data list,
 * not in the adapter.
 */
package app.teacher.code.modules.mine;

import android.widget.ImageView;

import app.teacher.code.datasource.entity.PrivateBookEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class PrivateScanBookAdapter extends BaseQuickAdapter<PrivateBookEntity,BaseViewHolder> {

    public boolean isEditing = false;


    public PrivateScanBookAdapter(){
        super(R.layout.item_private_scan_book);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateBookEntity itemModel) {
        // Rows are recycled, so every field is set on each bind, in both the checked and the
        // unchecked case.
        ImageLoader.load(mContext,itemModel.getPicUrl(), (ImageView) helper.getView(R.id.img_iv));
        // A checked row gets a filled rounded badge with the selected icon. An unchecked row gets
        // an outlined badge, and a transparent color as its image leaves the badge empty.
        helper.setBackgroundRes(R.id.iv_check, itemModel.isChecked ? R.drawable.shape_35b9ff_corner12 : R.drawable.shape_stroke_c2c3c6_corner12);
        helper.setImageResource(R.id.iv_check, itemModel.isChecked ?  R.drawable.selected_icon : com.uuzuche.lib_zxing.R.color.transparent);
        helper.setText(R.id.tv_book_name,itemModel.getName());
        helper.setText(R.id.tv_book_author,itemModel.getAuthor());
        helper.setText(R.id.tv_press,itemModel.getPublishCompany());
    }

}
