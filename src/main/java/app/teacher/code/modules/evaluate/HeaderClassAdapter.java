/*
 * Draws each class as a selectable chip in item_evaluation_class, with a blue stroke and blue text
 * when the entity's isChoose flag is set, and gray otherwise.
 */
package app.teacher.code.modules.evaluate;

import app.teacher.code.datasource.entity.ClassInfoEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class HeaderClassAdapter extends BaseQuickAdapter<ClassInfoEntity, BaseViewHolder> {

    /**
     * Not read by this adapter; the styling depends only on each entity's isChoose flag.
     */
    public int choose_index = 0;

    public HeaderClassAdapter () {
        super(R.layout.item_evaluation_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassInfoEntity classInfoEntity) {
        helper.setText(R.id.knowledge_tv,classInfoEntity.getName());
        // Both branches set the background and the text color, so a recycled view never keeps the
        // selected look of an item it showed before.
        if (classInfoEntity.isChoose()){
            helper.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_stroke_blue29b8ff_13corner));
            helper.setTextColor(R.id.knowledge_tv,mContext.getResources().getColor(R.color.C29B8FF));
        }else {
            helper.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_strokegraye6e6e6_corner13));
            helper.setTextColor(R.id.knowledge_tv,mContext.getResources().getColor(R.color.c999999));
        }
    }
}
