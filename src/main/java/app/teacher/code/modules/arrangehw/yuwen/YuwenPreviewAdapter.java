/*
 * Renders one group per chapter in a preview, each holding a nested list of that chapter's
 * questions. Every bind creates a new inner adapter and layout manager for the row's list.
 * Clicking a question's report_tv opens a PreviewExerciseDialog. When the dialog returns a string,
 * the dialog is dismissed and the string is split into an error id and optional text, then sent
 * for that question through submitQuestionErrorV2. Clicks on a group's remove_tv are handed to
 * whatever item-child listener the caller set on this outer adapter.
 */
package app.teacher.code.modules.arrangehw.yuwen;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.ResultConsumer;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.PcLoadEntityResults;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.YuwenPreviewResult;
import app.teacher.code.modules.arrangehw.PreviewExerciseDialog;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.view.MyRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.RxSchedulers;
import com.elrira.yuwen.teacher.R;

public class YuwenPreviewAdapter extends BaseQuickAdapter<YuwenPreviewResult.YuwenPreviewEntity, BaseViewHolder> {

  /**
   * Shared by all rows: it holds the most recently opened dialog, and the callback dismisses
   * whatever dialog this field points to when the callback runs.
   */
  PreviewExerciseDialog previewExerciseDialog;

  public YuwenPreviewAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override
  protected void convert(BaseViewHolder helper, YuwenPreviewResult.YuwenPreviewEntity item) {
    TextView theme_des = helper.getView(R.id.theme_des);
    TextView question_title_tv = helper.getView(R.id.question_title_tv);
    TextView question_count_tv = helper.getView(R.id.question_count_tv);
    MyRecycleView question_rv = helper.getView(R.id.question_rv);

    // The theme description appears only on the row at adapter position 1.
    if (1 == helper.getAdapterPosition()) {
      theme_des.setVisibility(View.VISIBLE);
    } else {
      theme_des.setVisibility(View.GONE);
    }
    question_title_tv.setText("阅读《" + item.getChapterName() + "》");
    question_count_tv.setText("（共" + item.getQuestionCount() + "题）");

    // A fresh layout manager and inner adapter are attached on every bind, so a reused row never
    // keeps the previous chapter's questions.
    question_rv.setLayoutManager(new LinearLayoutManager(mContext));
    YuwenPreviewQuestionAdapter yuwenPreviewQuestionAdapter = new YuwenPreviewQuestionAdapter(R.layout.yuwen_preview_question_item);
    question_rv.setAdapter(yuwenPreviewQuestionAdapter);
    yuwenPreviewQuestionAdapter.setNewData( item.getQuestionList());

    // Registers remove_tv so its clicks reach the outer adapter's child-click listener.
    helper.addOnClickListener(R.id.remove_tv);
    yuwenPreviewQuestionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        int id = view.getId();
        switch (id){
          case R.id.report_tv:
            // The position indexes the inner adapter's question list, not the outer chapter list.
            final YuwenPreviewResult.YuwenPreviewDetialEntity yuwenPreviewDetialEntity = (YuwenPreviewResult.YuwenPreviewDetialEntity) adapter.getData().get(position);
            previewExerciseDialog = new PreviewExerciseDialog(mContext, new ValueCallback<String>() {
              @Override
              public void call(String t) {
                previewExerciseDialog.dismiss();
                // The question id is converted to a string and paired with the dialog's result.
                sunmitThemErro(String.valueOf(yuwenPreviewDetialEntity.getId()),t);
              }
            });
            previewExerciseDialog.show();
            break;
        }
      }
    });



  }

  /**
   * Parses the dialog result: "3,typo" gives errorId "3" and otherContent "typo", while "3" alone
   * leaves otherContent empty; in "3,a,b" only "a" is kept.
   */
  public void sunmitThemErro(String themeId, String errorInfo) {
    // errorInfo is "errorId" or "errorId,otherContent"
    String[] split = errorInfo.split(",");
    String otherContent = "";
    String errorId = split[0];
    if(split.length>1){
      otherContent = split[1];
    }

    // The request runs on an IO thread and its result is delivered on the main thread; the success
    // callback ignores the response.
    TeacherDataSource.getInstance().submitQuestionErrorV2(themeId,errorId,otherContent)
        .compose(RxSchedulers.<PcLoadEntityResults>flowableIoMain())
        .subscribe(
            new ResultConsumer<PcLoadEntityResults>() {
              @Override
              public void onSuccess(PcLoadEntityResults entityResult) {

              }
            }
        );

  }
}
