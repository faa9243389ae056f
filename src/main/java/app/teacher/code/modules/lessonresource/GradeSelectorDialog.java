/*
 * Shows a dialog that cannot be cancelled and lists grades in a three-column grid. Tapping a grade
 * stores its id through LessonCache, together with a new SubjectCache, then passes the id to the
 * optional callback and closes the dialog. The grade list and the callback are fixed in the
 * constructor and bound to the adapter in onCreate. The close icon is hidden and back-press cancel
 * is off, so choosing a grade is the only dismissal wired here.
 */
package app.teacher.code.modules.lessonresource;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.teacher.code.datasource.entity.ShowGradeSelectorEntityResults;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.main.cache.LessonCache;
import app.teacher.code.modules.main.cache.SubjectCache;
import app.teacher.code.modules.subjectstudy.weidget.powerfulrecyclerview.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DensityUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class GradeSelectorDialog extends Dialog {

  private RecyclerView recyclerView;
  private View done_button;
  private ClassAdapter adapter;
  private List<ShowGradeSelectorEntityResults.Grade> grades;
  private Context context;
  private ValueCallback<String> listener;

  public GradeSelectorDialog(Context context, List<ShowGradeSelectorEntityResults.Grade> grades, ValueCallback<String> listener) {
    super(context, R.style.dialog);
    this.grades = grades;
    this.context = context;
    this.listener = listener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window = getWindow();
    window.setContentView(R.layout.lesson_choose_class_dialog);
    WindowManager.LayoutParams windowAttributes = window.getAttributes();
    // Sets the width to 90% of the screen width, e.g. 972 px on a 1080 px display; the int cast
    // drops any fraction.
    windowAttributes.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);

    setCancelable(false);
    findViewById(R.id.close_iv).setVisibility(View.GONE);
    findViewById(R.id.view_line).setVisibility(View.GONE);
    recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    done_button = findViewById(R.id.done_button);

    // Uses three columns; the spacing decoration below is given the same span count 3, so the two
    // values must change together.
    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    adapter = new ClassAdapter(R.layout.choose_class_dialog_item);
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new SpaceItemDecoration(3, DensityUtils.dp2px(context, 15), true));
    adapter.setNewData(grades);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter BaseQuickAdapter, View view, int position) {
        // Reads the tapped item from the adapter's current data, so it follows whatever setNewData
        // last supplied.
        String gradeId = ((ShowGradeSelectorEntityResults.Grade)BaseQuickAdapter.getData().get(position)).getId();
        // The grade is stored before the callback runs, so a listener that reads LessonCache sees
        // the value just saved.
        new LessonCache().save(gradeId,new SubjectCache());
        if (listener != null) {
          listener.call(gradeId);
        }
        GradeSelectorDialog.this.dismiss();
      }
    });
  }
}
