/*
 * Binds chapter rows, showing the name and word count plus two badges and a checkmark driven by
 * the item's fields. The recommended and assigned badges appear only when their field is exactly
 * the string "1"; any other value, including null, hides them. The check image switches between
 * selected and normal icons according to isChecked.
 */
package app.teacher.code.modules.arrangehw.yuwen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.YuwenChapterDetialResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class YuwenChapterAdapter extends BaseQuickAdapter<YuwenChapterDetialResult.YuwenChapterDetialEntity, BaseViewHolder> {

  public YuwenChapterAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override
  protected void convert(BaseViewHolder helper, YuwenChapterDetialResult.YuwenChapterDetialEntity item) {
    TextView chapter_name_tv = helper.getView(R.id.chapter_name_tv);
    TextView tuijian_tv = helper.getView(R.id.tuijian_tv);
    TextView word_count_tv = helper.getView(R.id.word_count_tv);
    ImageView check_iv = helper.getView(R.id.check_iv);
    TextView buzhi_tv = helper.getView(R.id.buzhi_tv);

    String chapterName = item.getName();
    // The empty-string concatenation turns the name into text even when it is null.
    chapter_name_tv.setText(""+chapterName);
    String wordCount = item.getWordCount();
    // The word count is shown as returned, with the character 字 appended.
    word_count_tv.setText(wordCount+"字");
    String recommend = item.getRecommend();
    // Comparing from the literal side keeps a null recommend value from throwing.
    if("1".equals(recommend)){
      tuijian_tv.setVisibility(View.VISIBLE);
    }else{
      tuijian_tv.setVisibility(View.GONE);
    }

    String assigned = item.getAssigned();
    if("1".equals(assigned)){
      buzhi_tv.setVisibility(View.VISIBLE);
    }else{
      buzhi_tv.setVisibility(View.GONE);
    }

    // The icon is set in both branches because rows are reused and would otherwise keep the
    // previous item's state.
    boolean checked = item.isChecked();
    if(checked){
      check_iv.setImageResource(R.drawable.icon_theme_read_selected);
    }else{
      check_iv.setImageResource(R.drawable.icon_theme_read_normal);
    }
  }

}
