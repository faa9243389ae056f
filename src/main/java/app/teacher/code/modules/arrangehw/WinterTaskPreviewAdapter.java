/*
 * Renders the preview list of holiday exercises and picks a layout for each item type. Choice
 * questions show their options with the correct ones highlighted, fill-in-the-blank questions show
 * a grid of option tags, true-or-false questions show icons, matching questions show lines, and
 * read-aloud items show numbered lines. convert binds each type and uses common for the shared
 * header and numbering, while optionSb builds the highlighted option text that is then cached on
 * the item. Items of type 0 get their layout but no binding. Answers arrive as comma-separated
 * strings, and each type splits them in its own way.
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
import app.teacher.code.datasource.entity.WinterPreviewExerciseEntity;
import app.teacher.code.datasource.entity.WinterReadPhraseEntity;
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

public class WinterTaskPreviewAdapter extends BaseMultiItemQuickAdapter<WinterPreviewExerciseEntity, BaseViewHolder> {
    /**
     * The answer value for a true statement in type 5 items; any other answer shows the other pair
     * of icons.
     */
    private static final String JudgeCorrect = "1";
    private ValueCallback<List<WinterPreviewExerciseEntity>> callBack;

    public WinterTaskPreviewAdapter(List<WinterPreviewExerciseEntity> data,ValueCallback<List<WinterPreviewExerciseEntity>> callBack) {
        super(data);
        addItemType(0, R.layout.final_item_exercise_parents);
        addItemType(1, R.layout.final_item_exercise_choice);
        addItemType(2, R.layout.final_item_exercise_choice);
        addItemType(3, R.layout.final_item_exercise_banked_cloze);
        addItemType(4, R.layout.final_item_exercise_banked_cloze);
        addItemType(5, R.layout.final_item_exercise_judge);
        addItemType(6, R.layout.final_item_exercise_line);
        addItemType(100, R.layout.item_winter_read_aloud_phase);
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, WinterPreviewExerciseEntity item) {
        // The types match those registered in the constructor; 1 and 2 share the choice layout and
        // 3 and 4 the banked-cloze layout, so each pair binds the same way.
        switch (helper.getItemViewType()) {
            case 0:

                break;
            case 1:
            case 2: {
                common(helper, item, false);
                // setChooseOptions caches the formatted options on the item, so later binds of the
                // same item reuse that text. The answer holds option indexes separated by commas,
                // e.g. "0,2"; an empty answer passes null, so no option is highlighted.
                if (TextUtils.isEmpty(item.getChooseOptions())) {
                    item.setChooseOptions(optionSb(item, new StringBuilder(), 0, TextUtils.isEmpty(item.getAnswer()) ? null : Arrays.asList(item.getAnswer().split(",")), new StringBuffer()));
                    helper.setText(R.id.question_option_tv, item.getChooseOptions());
                } else {
                    helper.setText(R.id.question_option_tv, item.getChooseOptions());
                }
            }
            break;
            case 3:
            case 4: {
                final BlankView blankView = helper.getView(R.id.blankView);
                blankView.setContent(item.getContent(), item.getOptions());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // showAnswers needs the BlankView laid out. On API 16+ it runs on the next global
                    // layout pass and then removes its listener; below that it is posted once.
                    // getAnswer() must not be null for types 3 and 4.
                    blankView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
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
                common(helper, item, true);
                RecyclerView blankTagRv = helper.getView(R.id.tag_rv);
                // A null layout manager marks a row view whose tag grid was never set up, so the
                // adapter and the three-column grid are made once per view; the setNewData call
                // below refreshes the data on every bind, recycled views included.
                if (blankTagRv.getLayoutManager() == null) {
                    PreviewBlankTagAdapter blankTagAdapter = new PreviewBlankTagAdapter(R.layout.item_preview_kind_knowledge);
                    blankTagRv.setAdapter(blankTagAdapter);
                    blankTagAdapter.setNewData(item.getOptions());
                    blankTagRv.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
                BaseQuickAdapter blankTagAdapter = (BaseQuickAdapter) blankTagRv.getAdapter();
                blankTagAdapter.setNewData(item.getOptions());
            }
            break;
            case 5: {
                common(helper, item, false);
                // Type 5 swaps the image pair: the drawables chosen mark which of the two choices
                // is the right one.
                if (JudgeCorrect.equals(item.getAnswer())) {
                    helper.setImageResource(R.id.correct_iv, R.drawable.zuoye_preview_choose_right_right_icon);
                    helper.setImageResource(R.id.error_iv, R.drawable.zuoye_preview_choose_wrong_wrong_icon);
                } else {
                    helper.setImageResource(R.id.correct_iv, R.drawable.zuoye_preview_choose_right_wrong_icon);
                    helper.setImageResource(R.id.error_iv, R.drawable.zuoye_preview_choose_wrong_right_icon);
                }
            }
            break;
            case 6: {
                common(helper, item, false);
                final LineView lineView = helper.getView(R.id.lineView);
                lineView.setListTextSize(16);
                lineView.setLisTextPandingAndMarging(30);
                lineView.setOptions(item.getLeft(), item.getRight());
                // Each answer is paired with its left-hand index, so an answer of "2,0,1" becomes
                // "0-2", "1-0" and "2-1". The list is posted so that it is applied after the
                // current binding pass, once setOptions has been applied.
                String[] answers = item.getAnswer().split(",");
                final List<String> answerData = new ArrayList();
                for (int i = 0; i < answers.length; i++) {
                    answerData.add(i + "-" + answers[i]);
                }
                lineView.post(new Runnable() {
                    @Override
                    public void run() {
                        lineView.setAnswerLineList(answerData);
                    }
                });
            }
            break;
            case 100:
                // Type 100 items must be WinterReadPhraseEntity instances, or the cast throws
                // ClassCastException. The row shows the item's own showNo, not its list position.
                WinterReadPhraseEntity data=(WinterReadPhraseEntity)item;
                helper.setText(R.id.content_tv,item.getContent())
                        .setText(R.id.serial_number_tv,String.valueOf(data.getShowNo()));

                break;
        }
    }

    /**
     * Builds the option text by recursion. Each call formats the option at index, records it in
     * correctAnswerSb when its index is in correctNumber, then recurses with the next index;
     * result and correctAnswerSb are shared by all the calls. Only indexes 0 to 6 get the letters
     * A to G as a prefix; later options get none.
     */
    private SpannableString optionSb(WinterPreviewExerciseEntity option, StringBuilder result, int index, List<String> correctNumber, StringBuffer correctAnswerSb) {
        if (index <= option.getOptions().size() - 1) {
            String temp = option.getOptions().get(index).getCo() + "\n";
            switch (index) {
                case 0:
                    temp = "A.   " + temp;
                    break;
                case 1:
                    temp = "B.   " + temp;
                    break;
                case 2:
                    temp = "C.   " + temp;
                    break;
                case 3:
                    temp = "D.   " + temp;
                    break;
                case 4:
                    temp = "E.   " + temp;
                    break;
                case 5:
                    temp = "F.   " + temp;
                    break;
                case 6:
                    temp = "G.   " + temp;
                    break;
            }
            // correctNumber is null when the question has no answer
            for (int j = 0; correctNumber != null && j <= correctNumber.size() - 1; j++) {
                // Answer entries are parsed as integers; a non-numeric entry throws
                // NumberFormatException, which is not caught here.
                if (index == Integer.valueOf(correctNumber.get(j))) {
                    correctAnswerSb.append(temp).append(",");
                    break;
                }
            }
            result.append(temp);
            optionSb(option, result, ++index, correctNumber, correctAnswerSb);
        }
        SpannableString sb = null;
        try {
            // The trailing newline is cut from the full text, and the last two characters, a
            // newline and a comma, from the correct-answer text before it is split into keywords.
            // For example, options x, y, z with answer "1" give "A.   x\nB.   y\nC.   z" with "B.
            // y" highlighted. With no options, substring(0, -1) throws, the exception is caught
            // and null is returned.
            sb = TextUtils.isEmpty(correctAnswerSb.toString()) ? new SpannableString(result.toString().substring(0, result.toString().length() - 1)) : SpanUtils.highlightKeywords(mContext.getResources().getColor(R.color.C00AEF4), result.toString().substring(0, result.toString().length() - 1), correctAnswerSb.toString().substring(0, correctAnswerSb.toString().length() - 2).split(","));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb;
    }

    /**
     * Sets the shared header: the kind name, the report click and a number taken from the layout
     * position plus one, so the third row shows "3.". Blank questions show a fixed caption instead
     * of their content, and "⊰⊱" markers in the content are shown as "( )".
     */
    public void common(BaseViewHolder helper, final WinterPreviewExerciseEntity item, boolean mustBlank) {
        helper.setText(R.id.exercise_type_tv, item.getKindName())
                .addOnClickListener(R.id.report_tv);
        if (mustBlank) {
            helper.setText(R.id.exercise_name_tv, (helper.getLayoutPosition() + 1) + ".选择填空");
        } else {
            helper.setText(R.id.exercise_name_tv, (helper.getLayoutPosition() + 1) + "." + item.getContent().replaceAll("⊰⊱", "( )"));
        }
        // The remove control is always hidden in the preview.
        helper.getView(R.id.remove_tv).setVisibility(View.GONE);
        // Only position 1 leaves title_exercise_ll as it is; every other position hides it. From
        // position 2 on, the kind name and the type count are set again when the kind differs from
        // the previous item's, e.g. a choice item after a judge item.
        if (helper.getLayoutPosition()==1) {
            helper.setText(R.id.exercise_type_tv, item.getKindName());
            helper.setText(R.id.exercise_type_count_tv, "(" + item.getTypeCount() + "道题)");
        } else if (helper.getLayoutPosition() >= 2) {
            WinterPreviewExerciseEntity last = getData().get(helper.getLayoutPosition() -1);
            if (last instanceof WinterPreviewExerciseEntity) {
                if (!last.getKindName().equals(item.getKindName())) {
                    helper.setVisible(R.id.title_exercise_ll, false);
                    helper.setText(R.id.exercise_type_tv, item.getKindName());
                    helper.setText(R.id.exercise_type_count_tv, "(" + item.getTypeCount() + "道题)");
                } else {
                    helper.setVisible(R.id.title_exercise_ll, false);
                }
            }else{
                helper.setVisible(R.id.title_exercise_ll, false);
            }
        } else {
            helper.setVisible(R.id.title_exercise_ll, false);
        }
    }
}
