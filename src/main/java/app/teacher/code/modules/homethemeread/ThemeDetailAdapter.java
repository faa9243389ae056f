/*
 * Binds the chapters of a themed-reading book to a list. Each row shows a title numbered from its
 * position, a word count, an optional recommendation tag and a check box. The checked state lives
 * on each bean, so a recycled row gets its state back when it is bound again. A tap on a row flips
 * the box, writes the state back to the bean and reports it through the listener. Until the first
 * tap, binding a row that is already checked also reports it as checked, so the listener learns
 * the starting selection.
 */
package app.teacher.code.modules.homethemeread;

import android.widget.CheckBox;

import app.teacher.code.datasource.entity.ThemeReadBookChapterBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ThemeDetailAdapter extends BaseQuickAdapter<ThemeReadBookChapterBean,BaseViewHolder> {
    /**
     * Starts true and is set false by the first row tap. While it is true, every bind of a checked
     * row, including a rebind on scroll, calls onChapterChecked again.
     */
    private boolean isFirstLoad = true;


    public interface OnChapterCheckListener{
        void onChapterChecked(ThemeReadBookChapterBean bean,int position);
        void onChapterUnchecked(ThemeReadBookChapterBean bean, int position);
    }
    private OnChapterCheckListener listner;

    public ThemeDetailAdapter( int layoutResId,  List<ThemeReadBookChapterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ThemeReadBookChapterBean bean) {
        // The adapter position counts from zero, so the first row reads "1 " followed by the
        // chapter name.
        holder.setText(R.id.tv_theme_chapter_title, holder.getAdapterPosition()+1 + " " +bean.getName());
        holder.setText(R.id.tv_theme_chapter_wornnum, bean.getWordNum() + "字");
        CheckBox checkBox = (CheckBox) holder.getView(com.elrira.library.R.id.checkbox);
        checkBox.setChecked(bean.isChecked());
        if (bean.isChecked() && isFirstLoad && listner != null&&checkBox.isChecked()) {
            listner.onChapterChecked(bean, holder.getAdapterPosition());
        }

        // A new handler is set on each bind, so it always acts on the check box and bean of the
        // latest bind of this row.
        holder.itemView.setOnClickListener(v -> {
            isFirstLoad = false;
            checkBox.setChecked(!checkBox.isChecked());
            // Puts this bean back at the row's current position in the backing list before its
            // checked flag is updated.
            mData.set(holder.getAdapterPosition(),bean);
            bean.setChecked(checkBox.isChecked());
            if (listner != null&&checkBox.isChecked()) {
                listner.onChapterChecked(bean, holder.getAdapterPosition());
            }
            if (listner != null&&!checkBox.isChecked()) {
                listner.onChapterUnchecked(bean, holder.getAdapterPosition());
            }
        });

        // The literal is the receiver of equals, so a null flag hides the tag instead of throwing;
        // any value other than this exact text also hides it.
        if ("推荐".equals(bean.getFlag())) {
            holder.setText(R.id.tv_theme_chapter_flag, bean.getFlag());
            holder.setVisible(R.id.tv_theme_chapter_flag,true);
        }else{
            holder.setVisible(R.id.tv_theme_chapter_flag,false);
        }
    }

    /**
     * Replaces the list contents in place. isFirstLoad is not reset, so after any tap the checked
     * beans in a new list are not reported when bound.
     */
    public void refreshData(List<ThemeReadBookChapterBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void setListner(OnChapterCheckListener listner){
        this.listner = listner;
    }
}
