/*
 * Binds each PrivateBookEntity to an item_share_book row: its name, a one-character teacher label,
 * and its cover picture, using the default book drawable in both placeholder slots.
 */
package app.teacher.code.modules.mine;

import android.text.TextUtils;
import android.widget.ImageView;

import app.teacher.code.datasource.entity.PrivateBookEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class ShareBookAdapter extends BaseQuickAdapter<PrivateBookEntity,BaseViewHolder>{
	public ShareBookAdapter() {
		super(R.layout.item_share_book);
	}
	@Override
	protected void convert(BaseViewHolder helper, PrivateBookEntity item) {
		helper.setText(R.id.tv_name,item.getName());
		if (!TextUtils.isEmpty(item.getTeacherName())){
			// Only the first character of the teacher's name is shown; an empty or missing name
			// clears the label.
			helper.setText(R.id.tv_user,item.getTeacherName().charAt(0)+"");
		}else {
			helper.setText(R.id.tv_user,"");
		}
		ImageLoader.loadWithPlaceholder(mContext,item.getPicUrl(),(ImageView) helper.getView(R.id.img_iv),com.elrira.library.R.drawable.book_default_img,com.elrira.library.R.drawable.book_default_img);
	}
}
