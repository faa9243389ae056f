/*
 * Fills each grid cell from a BookEntity: the cover loaded from its picture URL, the checkbox from
 * isChecked and the name text. The checkbox is registered as a child click target, so the host's
 * item-child listener gets checkbox taps separately from whole-cell clicks.
 */
package app.teacher.code.modules.arrangehw;

import android.widget.ImageView;

import app.teacher.code.datasource.entity.BookEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class WinterBookAdapter extends BaseQuickAdapter<BookEntity,BaseViewHolder>{
    public WinterBookAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookEntity item) {
        ImageLoader.load(mContext,item.getPicUrl(), (ImageView) helper.getView(R.id.iv));
        helper.setChecked(R.id.cb, item.isChecked());
        helper.setText(R.id.tv, item.getName());
        helper.addOnClickListener(R.id.cb);
    }
}
