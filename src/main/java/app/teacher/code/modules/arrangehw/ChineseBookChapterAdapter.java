/*
 * Shows a textbook's chapters as a two-level list, with both levels held as ChapterEntity.
 * TYPE_LEVEL_0 rows are parent chapters and TYPE_LEVEL_1 rows are their child sections. A parent
 * row shows its name, the share of children arranged, and a flag when any child is chosen. A child
 * row shows its word count, a done tag, a mind-map tag and a checkbox image. Tapping a child does
 * not change the entity here: it reports the tap to the ChapterSelectListener given at
 * construction, which owns the selection state, and then requests a row refresh.
 */
package app.teacher.code.modules.arrangehw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.datasource.entity.ChapterEntity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ScreenUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * 语文按章节布置 提示 选择和未选择
 **/
public class ChineseBookChapterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Receives check and uncheck events for child rows; click handlers call it directly, so it
     * must be non-null.
     */
    private ChineseThemeFragment.ChapterSelectListener callback;
    public ChineseBookChapterAdapter(List<MultiItemEntity> data,ChineseThemeFragment.ChapterSelectListener mCallback) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_book_parent_chapter);
        addItemType(TYPE_LEVEL_1, R.layout.item_book_children_chapter);
        this.callback = mCallback;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                ChapterEntity chapterParent = (ChapterEntity) item;
                TextView chapter_name_tv = holder.getView(R.id.chapter_name_tv);
                chapter_name_tv.setText(chapterParent.getName());
                if(chapterParent.getArrangeCount()!=0){
                    // Arranged count divided by the number of sub items, passed through
                    // TeacherUtils.roundFloat, times 100 and truncated to int, then formatted into
                    // aleady_arrange_chapter_percent; e.g. 3 arranged of 4 children is a ratio of
                    // 0.75 before rounding. A zero count shows empty text instead, so the division
                    // runs only when arrangeCount is non-zero.
                    holder.setText(R.id.arrange_percent_tv,String.format(chapter_name_tv.getContext()
                            .getString(R.string.aleady_arrange_chapter_percent), (int)(TeacherUtils.roundFloat((float) chapterParent.getArrangeCount()/ chapterParent.getSubItems().size())*100)));
                }else{
                    holder.setText(R.id.arrange_percent_tv,"");
                }
                // The flag shows only for a positive choose count.
                if(chapterParent.getChooseCount()>0){
                    holder.setVisible(R.id.arrange_flag_iv,true);
                }else{
                    holder.setVisible(R.id.arrange_flag_iv,false);
                }
                break;
            case TYPE_LEVEL_1:
                final ChapterEntity chapterChildren = (ChapterEntity) item;
                // The parent is found in the adapter's data by the child's parent position, so the
                // child must sit under its parent in that data list.
                final ChapterEntity parent = (ChapterEntity) getData().get(getParentPosition(item));
                holder.setText(R.id.world_count_tv,chapterChildren.getWordCount()+"字");
                final ImageView stateIv = holder.getView(R.id.state_children_iv);
                final TextView chapterChildNameTv = holder.getView(R.id.chapter_children_name_tv);

                // The done tag's visibility follows isDone.
                if(chapterChildren.isDone()){
                    holder.setVisible(R.id.arrange_state_tv,true);

                }else{
                    holder.setVisible(R.id.arrange_state_tv,false);
                }

                //切换显示布置按钮
                if(chapterChildren.isChecked()){
                    // The checkbox image reflects the entity's current isChecked; clicks change it
                    // only through the callback and a rebind.
                    stateIv.setImageResource(R.drawable.zuoye_wenzhang_paragraph_checked_icon);
                }else{
                    stateIv.setImageResource(R.drawable.zuoye_wenzhang_paragraph_checkbox_icon);
                }
                holder.setText(R.id.chapter_children_name_tv,chapterChildren.getName());

                //区分是否有导图
                if(chapterChildren.isHasMind()){
                    holder.setVisible(R.id.mind_tv,true);
                }else{
                    holder.setVisible(R.id.mind_tv,false);
                }
                // Posted so the widths of the tags, checkbox and word-count views are read after
                // layout, when they have been measured.
                chapterChildNameTv.post(new Runnable() {
                    @Override
                    public void run() {
                        // Screen width minus 70dp, minus each visible tag's width plus 14dp, minus
                        // the checkbox and word-count widths. E.g. on a 1080px screen at 3x
                        // density, with the mind tag visible at 120px, the done tag hidden, a 60px
                        // checkbox and a 90px count: 1080 - 210 - (120 + 42) - 60 - 90 = 558px.
                        chapterChildNameTv.setMaxWidth(ScreenUtils.getScreenWidth(mContext) - DensityUtils.dipToPx(mContext,70)-(holder.getView(R.id.mind_tv).getVisibility()==View.VISIBLE?holder.getView(R.id.mind_tv).getWidth()+DensityUtils.dipToPx(mContext,14):0)-(holder.getView(R.id.arrange_state_tv).getVisibility()==View.VISIBLE?holder.getView(R.id.arrange_state_tv).getWidth()+DensityUtils.dipToPx(mContext,14):0)-holder.getView(R.id.state_children_iv).getWidth()-holder.getView(R.id.world_count_tv).getWidth());
                    }
                });
                // A fresh listener is set on every bind, so the handler sees the entity and parent
                // of the current binding.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current isChecked picks which callback runs; the position passed
                        // along is read at click time, and afterwards the row just after the
                        // parent's position is notified.
                        if(chapterChildren.isChecked()){
                            //取消选择
                            callback.onChapterUnchecked(chapterChildren, parent,holder.getAdapterPosition());
                        }else{
                            callback.onChapterChecked(chapterChildren, parent,holder.getAdapterPosition());
                        }
                        notifyItemChanged(getParentPosition(item)+1);

                    }
                });

                break;
        }
    }

}
