/*
 * Binds one row per class-transition entry, showing its old and new class names and two choice
 * buttons whose taps are reported through the adapter's child-click listener rather than handled
 * here. The row's look depends only on the entry's two flags. Whoever handles the taps must update
 * those flags and refresh the row for the highlight to move.
 */
package app.teacher.code.modules.main;

import app.teacher.code.datasource.entity.AuthPopEntityResults;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class GoUpClassAdapter extends BaseQuickAdapter<AuthPopEntityResults.Class, BaseViewHolder> {

    public GoUpClassAdapter(){
        super(R.layout.item_go_up);
    }
    @Override
    protected void convert(final BaseViewHolder helper, AuthPopEntityResults.Class item) {
        // Both buttons are registered for child clicks on every bind, so the listener can tell the
        // two choices apart by view id.
        helper.setText(R.id.oldNameTv,item.getOldClassName())
                .setText(R.id.newNameTv,item.getNewClassName())
                .addOnClickListener(R.id.noTeachTv)
                .addOnClickListener(R.id.teachTv);
       // The teach flag is checked first, so an entry with both flags set is drawn as teach. Each
       // branch sets both buttons and both icons explicitly because recycled rows keep whatever
       // the previous item left.
       if(item.isTeach()){
           helper.setBackgroundRes(R.id.noTeachTv,R.drawable.shape_grayf3f5f8_4corner)
                   .setBackgroundRes(R.id.teachTv,R.drawable.shape_blue35b9ff_solid_corner4)
                   .setTextColor(R.id.teachTv,mContext.getResources().getColor(R.color.C50B5FF))
                   .setTextColor(R.id.noTeachTv,mContext.getResources().getColor(R.color.textColor333))
                   .setVisible(R.id.iconIv,true)
                   .setVisible(R.id.iconNoIv,false);
       }else if(item.isNoteach()){
           helper.setBackgroundRes(R.id.noTeachTv,R.drawable.shape_blue35b9ff_solid_corner4)
                   .setBackgroundRes(R.id.teachTv,R.drawable.shape_grayf3f5f8_4corner)
                   .setTextColor(R.id.noTeachTv,mContext.getResources().getColor(R.color.C50B5FF))
                   .setTextColor(R.id.teachTv,mContext.getResources().getColor(R.color.textColor333))
                   .setVisible(R.id.iconNoIv,true)
                   .setVisible(R.id.iconIv,false);
       }else {
           // With neither flag set, both buttons are gray with dark text and neither icon shows,
           // so no option appears marked.
           helper.setBackgroundRes(R.id.noTeachTv,R.drawable.shape_grayf3f5f8_4corner)
                   .setBackgroundRes(R.id.teachTv,R.drawable.shape_grayf3f5f8_4corner)
                   .setTextColor(R.id.teachTv,mContext.getResources().getColor(R.color.textColor333))
                   .setTextColor(R.id.noTeachTv,mContext.getResources().getColor(R.color.textColor333))
                   .setVisible(R.id.iconNoIv,false)
                   .setVisible(R.id.iconIv,false);
       }
    }
}
