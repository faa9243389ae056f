/*
 * Renders theme book entries with a cover image, name, percentage text and a progress bar, and
 * gives the entry whose id matches the stored themeBookId a grey background. The progress bar is
 * scaled to the pixel width of its background view, so its maximum equals that width and the fill
 * is the width times the item's progress fraction. When the background has no width yet, the
 * sizing is deferred until after layout.
 */
package app.teacher.code.modules.arrangehw.yuwen;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.teacher.code.datasource.entity.YuwenChapterListResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ThemeBookDialogAdapter extends BaseQuickAdapter<YuwenChapterListResult.YuwenThemeBookEntity, BaseViewHolder> {
  /**
   * Starts empty so no entry is highlighted until setThemeBookId is called; the comparison in
   * convert is made on this field.
   */
  private String themeBookId ="";

  public ThemeBookDialogAdapter(int layoutResId, List<YuwenChapterListResult.YuwenThemeBookEntity> data) {
    super(layoutResId, data);
  }

  /**
   * Only rows bound after this call pick up the new highlight.
   */
  public void setThemeBookId(String themeBookId) {
    this.themeBookId = themeBookId;
  }

  @Override
  protected void convert(BaseViewHolder helper, YuwenChapterListResult.YuwenThemeBookEntity item) {
    final TextView progress_tv = helper.getView(R.id.progress_tv);
    final TextView theme_book_name = helper.getView(R.id.theme_book_name);
    final ImageView theme_book_iv = helper.getView(R.id.theme_book_iv);
    final View progress_view_bg = helper.getView(R.id.progress_view_bg);
    final ProgressBar book_progress_bar = (ProgressBar) helper.getView(R.id.book_progress_bar);
    View theme_book_rl = helper.getView(R.id.theme_book_rl);

    if(themeBookId.equals(item.getThemeBookId())){
      theme_book_rl.setBackgroundResource(R.drawable.shape_d0d0d0_corner_7);
    }else{
      theme_book_rl.setBackgroundResource(R.drawable.shape_white_corner_7);
    }

    String picUrl = item.getPicUrl();
    final float progress = item.getProgress();
    String themeBookName = item.getThemeBookName();

    // The fraction is scaled and truncated, not rounded: a progress of 0.456 gives 45.6, cut to
    // 45, shown as "45%".
    progress_tv.setText((int)(100*progress) +"%");
    theme_book_name.setText(themeBookName);
    ImageLoader.loadRoundImage((Object) mContext, picUrl, theme_book_iv, R.drawable.morentushufengmian, DensityUtils.dip2px(mContext, 3f));

    // The bar works in pixels: a width of 300 and progress 0.5 give a max of 300 and a progress of
    // 150.
    final int measuredWidth = progress_view_bg.getMeasuredWidth();

    // The background may not be measured yet; size the progress bar once it is laid out.
    if(measuredWidth == 0){
      // The posted runnable reads the width again after layout, using the progress value captured
      // when this row was bound.
      progress_view_bg.post(new Runnable() {
        @Override
        public void run() {
          final int measuredWidth = progress_view_bg.getMeasuredWidth();
          book_progress_bar.setMax(measuredWidth);
          book_progress_bar.setProgress((int)(measuredWidth*progress));
        }
      });
    } else {
      book_progress_bar.setMax(measuredWidth);
      book_progress_bar.setProgress((int)(measuredWidth*progress));
    }

  }

}
