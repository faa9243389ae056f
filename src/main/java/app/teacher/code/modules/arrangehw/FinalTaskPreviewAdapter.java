/*
 * Binds each exercise in the preview list to a layout chosen by its item type and fills that
 * layout. Choice questions become lettered option text with the answers highlighted, blank-filling
 * questions use a BlankView plus a grid of option tags, matching questions draw lines between a
 * left and a right list, and true/false questions show a pair of icons. Every question row also
 * gets the shared header from common, which numbers it by list position and wires up the report
 * button. Answers arrive as comma-separated strings and are split here for each type.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import app.teacher.code.datasource.entity.ExerciseOptionEntity;
import app.teacher.code.datasource.entity.PreviewExerciseEntity;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.util.SpanUtils;
import app.teacher.code.view.blank.BlankView;
import app.teacher.code.view.line.LineView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FinalTaskPreviewAdapter extends BaseMultiItemQuickAdapter<PreviewExerciseEntity, BaseViewHolder> {

    /**
     * 正确的判断题的正确答案的代号
     */
    private static final String JudgeCorrect = "1";

    /**
     * 提交试卷
     */
    private ValueCallback<List<PreviewExerciseEntity>> callBack;

    /**
     * Types 1 and 2 share the choice layout and types 3 and 4 share the cloze layout, so convert
     * handles each pair in one branch; type 0 rows are inflated from the parents layout, but
     * convert leaves them unbound.
     */
    public FinalTaskPreviewAdapter(List<PreviewExerciseEntity> data, ValueCallback<List<PreviewExerciseEntity>> submit) {
        super(data);
        addItemType(0, R.layout.final_item_exercise_parents);
        addItemType(1, R.layout.final_item_exercise_choice);
        addItemType(2, R.layout.final_item_exercise_choice);
        addItemType(3, R.layout.final_item_exercise_banked_cloze);
        addItemType(4, R.layout.final_item_exercise_banked_cloze);
        addItemType(5, R.layout.final_item_exercise_judge);
        addItemType(6, R.layout.final_item_exercise_line);

        callBack = submit;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PreviewExerciseEntity item) {
        switch (helper.getItemViewType()) {
            case 1://选择题
            case 2:
                common(helper, item, false);

                // The formatted option text is cached on the entity, so a recycled row that
                // rebinds the same item reuses it instead of rebuilding the spans. An empty answer
                // passes null, which gives plain text with no highlight.
                if (TextUtils.isEmpty(item.getChooseOptions())) {
                    item.setChooseOptions(optionSb(item, new StringBuilder(), 0, TextUtils.isEmpty(item.getAnswer()) ? null : Arrays.asList(item.getAnswer().split(",")), new StringBuffer()));
                    helper.setText(R.id.question_option_tv, item.getChooseOptions());
                } else {
                    helper.setText(R.id.question_option_tv, item.getChooseOptions());
                }
                break;
            case 3://选词填空、完形填空
            case 4:
                BlankView blankView = helper.getView(R.id.blankView);
                // 设置需要填空的文字
                blankView.setContent(item.getContent(), item.getOptions());
                //显示答案需要在控件测量完成后
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // BlankView needs its measured size before it can place answers. This listener
                    // removes itself after the first layout pass, so the answers are drawn once.
                    blankView.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    blankView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    blankView.showAnswers(item.getOptions(), item.getAnswer().split(","));
                                }
                            });
                } else {
                    blankView.post(new Runnable() {
                        @Override
                        public void run() {
                            blankView.showAnswers(item.getOptions(), item.getAnswer().split(","));
                        }
                    });
                }
                // These rows get a fixed heading from common rather than the question content.
                common(helper, item, true);

                RecyclerView tagRv = helper.getView(R.id.tag_rv);
                // A missing layout manager marks a freshly created holder: the tag adapter and the
                // 3-column grid are attached once per holder, and later binds only swap the data
                // on the existing adapter below.
                if (tagRv.getLayoutManager() == null) {
                    PreviewBlankTagAdapter tagAdapter = new PreviewBlankTagAdapter(R.layout.item_preview_kind_knowledge);
                    tagRv.setAdapter(tagAdapter);
                    tagAdapter.setNewData(item.getOptions());
                    tagRv.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
                ((BaseQuickAdapter) tagRv.getAdapter()).setNewData(item.getOptions());
                break;
            case 6://连线题
                common(helper, item, false);

                LineView lineView = helper.getView(R.id.lineView);
                lineView.setListTextSize(16);//字体大小
                lineView.setLisTextPandingAndMarging(30);//字体边距和字体之间的间隔
                lineView.setOptions(item.getLeft(), item.getRight());
                // Each answer's position in the list is paired with its value, so the answers
                // "2,0,1" become 0-2, 1-0 and 2-1 for the line view.
                String[] answers = item.getAnswer().split(",");
                final List<String> list = new ArrayList<>();
                for (int i = 0; i < answers.length; i++) {
                    list.add(i + "-" + answers[i]);
                }
                // Posting runs this on a later main-thread pass instead of inside the bind call.
                lineView.post(new Runnable() {
                    @Override
                    public void run() {
                        lineView.setAnswerLineList(list);
                    }
                });
                break;
            case 5://判断题
                common(helper, item, false);

                // Only the answer "1" selects the first icon pair; any other answer, null
                // included, selects the reverse pair.
                if (JudgeCorrect.equals(item.getAnswer())) {//正确
                    helper.setImageResource(R.id.correct_iv, R.drawable.zuoye_preview_choose_right_right_icon);//对勾
                    helper.setImageResource(R.id.error_iv, R.drawable.zuoye_preview_choose_wrong_wrong_icon);//错号
                } else {
                    helper.setImageResource(R.id.correct_iv, R.drawable.zuoye_preview_choose_right_wrong_icon);
                    helper.setImageResource(R.id.error_iv, R.drawable.zuoye_preview_choose_wrong_right_icon);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 把选项转换成文本
     */
    private SpannableString optionSb(PreviewExerciseEntity item, StringBuilder builder, int i, List<String> answers, StringBuffer buffer) {
        // Each call handles option i, appends it to the shared builder and then recurses with i +
        // 1, so builder and buffer are completely filled before any level builds its result. Every
        // level then builds a SpannableString from the same full text, and the one from the top
        // call is returned.
        if (i <= item.getOptions().size() - 1) {//递归，从0开始遍历每个选项
            ExerciseOptionEntity optionEntity = item.getOptions().get(i);

            String option = optionEntity.getCo() + "\n";
            // Indices 0 to 6 get the letters A to G; an eighth or later option gets no prefix.
            switch (i) {
                case 0:
                    option = "A.   " + option;
                    break;
                case 1:
                    option = "B.   " + option;
                    break;
                case 2:
                    option = "C.   " + option;
                    break;
                case 3:
                    option = "D.   " + option;
                    break;
                case 4:
                    option = "E.   " + option;
                    break;
                case 5:
                    option = "F.   " + option;
                    break;
                case 6:
                    option = "G.   " + option;
                    break;
            }
            // Each answer entry is parsed as an option index, and a matching option's text is
            // added to buffer followed by a comma. With options x, y, z and answers 0,2, the
            // buffer becomes "A.   x\n,C.   z\n,".
            for (int j = 0; answers != null && j <= answers.size() - 1; j++) {//生成回复的正确答案的字符序列
                if (i == Integer.valueOf(answers.get(j))) {
                    buffer.append(option).append(",");
                    break;
                }
            }
            builder.append(option);
            optionSb(item, builder, i + 1, answers, buffer);
        }
        SpannableString spannableString = null;
        // The last character of builder, the trailing newline, is dropped. For buffer, the final
        // newline and comma are dropped and the rest is split on commas, giving one keyword per
        // correct option, highlighted in color C00AEF4. With no options, the substring call
        // throws, the catch prints the error and null is returned.
        try {
            if (TextUtils.isEmpty(buffer.toString()))//无答案
                spannableString = new SpannableString(builder.toString().substring(0, builder.toString().length() - 1));
            else//有答案
                spannableString = SpanUtils.highlightKeywords(mContext.getResources().getColor(R.color.C00AEF4), builder.toString().substring(0, builder.toString().length() - 1), buffer.toString().substring(0, buffer.toString().length() - 2).split(","));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }


    /**
     * Fills the header shared by all question types: the kind name; a 1-based number taken from
     * the layout position, so position 0 shows "1."; and either a fixed heading for blank
     * questions or the content with each two-character marker replaced by "( )". The remove button
     * is always hidden, and clicks on the report button go to the activity's child-click listener.
     */
    public void common(BaseViewHolder helper, PreviewExerciseEntity item, boolean isBlank) {
        helper.setText(R.id.exercise_type_tv, item.getKindName())
                .addOnClickListener(R.id.report_tv);
        if (isBlank) {
            helper.setText(R.id.exercise_name_tv, (helper.getLayoutPosition() + 1) + ".选择填空");
        } else {
            helper.setText(R.id.exercise_name_tv, (helper.getLayoutPosition() + 1) + "." + item.getContent().replaceAll("\u22b0\u22b1", "( )"));
        }
        helper.getView(R.id.remove_tv).setVisibility(View.GONE);
        // Only position 1 leaves the visibility of title_exercise_ll untouched; position 0 and
        // every position from 2 onward hide it. From position 2 onward, the kind name and
        // typeCount text are refreshed only when the previous entry's kind name differs.
        if (helper.getLayoutPosition() == 1) {
            helper.setText(R.id.exercise_type_tv, item.getKindName());//题型名称
            helper.setText(R.id.exercise_type_count_tv, "(" + item.getTypeCount() + "道题)");//题型数量
        } else if (helper.getLayoutPosition() >= 2) {
            PreviewExerciseEntity preItem = getData().get(helper.getLayoutPosition() - 1);
            if (preItem instanceof PreviewExerciseEntity && !preItem.getKindName().equals(item.getKindName())) {
                helper.setVisible(R.id.title_exercise_ll, false);
                helper.setText(R.id.exercise_type_tv, item.getKindName());//题型名称
                helper.setText(R.id.exercise_type_count_tv, "(" + item.getTypeCount() + "道题)");//题型数量
            } else {
                helper.setVisible(R.id.title_exercise_ll, false);
            }
        } else {
            helper.setVisible(R.id.title_exercise_ll, false);
        }
    }
}
