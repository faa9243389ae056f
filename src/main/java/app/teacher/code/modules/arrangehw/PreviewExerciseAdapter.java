/*
 * Binds a flat list of MultiItemEntity rows for a homework preview, where a chapter header row
 * (type 0) is followed by its exercise rows (types 1 to 6), and each row type gets its own layout.
 * convert picks the branch by view type, and every exercise branch calls common for the shared
 * parts: the numbered title, the per-kind section header and the remove button. Removing an
 * exercise edits both the parent's sub-item list and the adapter's flat data, then hands the
 * updated data to the callback. Choice rows build their option text once with the recursive
 * optionSb and cache it on the entity.
 */
package app.teacher.code.modules.arrangehw;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import app.teacher.code.datasource.entity.ExerciseOptionEntity;
import app.teacher.code.datasource.entity.PreviewExerciseEntity;
import app.teacher.code.datasource.entity.PreviewExerciseParentsEntity;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.util.SpanUtils;
import app.teacher.code.view.blank.BlankView;
import app.teacher.code.view.line.LineView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rows come from getData() as one flattened list, so a header and its exercises sit at
 * neighbouring positions, and common relies on this when it looks at the previous row.
 */
public class PreviewExerciseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * Receives the adapter's full data list after an exercise is removed from it; it may be null,
     * and common checks for that.
     */
    private ValueCallback<List<MultiItemEntity>> callBack;
    private final static String JudgeCorrect = "1";//判断正确
    /**
     * The view type numbers fix which layout each row gets: 1 and 2 share the choice layout, and 3
     * and 4 share the banked-cloze layout, so each pair also shares a branch in convert.
     */
    public PreviewExerciseAdapter(List<MultiItemEntity> data, ValueCallback<List<MultiItemEntity>> callBack) {
        super(data);
        addItemType(0, R.layout.item_exercise_parents);
        addItemType(1, R.layout.item_exercise_choice);
        addItemType(2, R.layout.item_exercise_choice);
        addItemType(3, R.layout.item_exercise_banked_cloze);
        addItemType(4, R.layout.item_exercise_banked_cloze);
        addItemType(5, R.layout.item_exercise_judge);
        addItemType(6, R.layout.item_exercise_line);
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                PreviewExerciseParentsEntity previewExerciseParentsEntity  = (PreviewExerciseParentsEntity)item;
                // The count is the parent's current number of sub-items, so it drops after a
                // removal once this row is bound again; the two click listeners are reported
                // through the adapter's child-click mechanism, not handled here.
                helper.setText(R.id.book_name_tv, String.format(mContext.getResources().getString(R.string.preview_exercise_name),previewExerciseParentsEntity.getChapterName()))
                        .setText(R.id.exercise_count_tv, String.format(mContext.getResources().getString(R.string.aleady_choose_synchronized),previewExerciseParentsEntity.getSubItems().size()))
                        .addOnClickListener(R.id.another_batch_tv).addOnClickListener(R.id.remove_tv);
                break;
            case 1:
            case 2:
                final PreviewExerciseEntity previewExerciseEntity = (PreviewExerciseEntity)item;
                common(helper,previewExerciseEntity,false);
                // The highlighted option text is built only while the entity has none cached, so
                // later binds of the same entity reuse the stored SpannableString.
                if(TextUtils.isEmpty(previewExerciseEntity.getChooseOptions())) {
                    // The answer holds zero-based option indices separated by commas, for example
                    // "0,2" for the first and third options; an empty answer gives null, and
                    // nothing is then highlighted.
                    List<String> rightList = TextUtils.isEmpty(previewExerciseEntity.getAnswer())?null : Arrays.asList(previewExerciseEntity.getAnswer().split(","));
                    previewExerciseEntity.setChooseOptions(optionSb(previewExerciseEntity,new StringBuilder(),0,rightList,new StringBuffer()));
                    helper.setText(R.id.question_option_tv,previewExerciseEntity.getChooseOptions());
                }else {
                    helper.setText(R.id.question_option_tv,previewExerciseEntity.getChooseOptions());
                }
                break;
            case 3:
            case 4:
                final PreviewExerciseEntity item1 = (PreviewExerciseEntity)item;
                final BlankView blankView = helper.getView(R.id.blankView);
                blankView.setContent(item1.getContent(),item1.getOptions());
                // showAnswers is posted to the view's queue so that it runs after setContent has
                // been laid out, not while the view is still unmeasured.
                blankView.post(new Runnable() {
                    @Override
                    public void run() {
                        blankView.showAnswers(item1.getOptions(),item1.getAnswer().split(","));
                    }
                });
                common(helper,(PreviewExerciseEntity)item,true);
                final RecyclerView tagRecyclerView = helper.getView(R.id.tag_rv);
                // A null layout manager marks a BlankView holder that has not been set up, so the
                // tag adapter and its three-column grid are made only once per recycled holder.
                if(tagRecyclerView.getLayoutManager() == null) {
                    PreviewBlankTagAdapter previewBlankTagAdapter = new PreviewBlankTagAdapter(R.layout.item_preview_kind_knowledge);
                    tagRecyclerView.setAdapter(previewBlankTagAdapter);
                    previewBlankTagAdapter.setNewData(item1.getOptions());
                    tagRecyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
                }
                ((BaseQuickAdapter)(tagRecyclerView.getAdapter())).setNewData(item1.getOptions());
                break;
            case 5:
                PreviewExerciseEntity judgeEntity  = (PreviewExerciseEntity)item;
                common(helper,(PreviewExerciseEntity)item,false);
                // Only the answer "1" counts as correct; any other value, null included, shows the
                // icon pair for the opposite answer.
                boolean isCorrect = JudgeCorrect.equals(judgeEntity.getAnswer());
                if(isCorrect) {
                    helper.setImageResource(R.id.correct_iv,R.drawable.zuoye_preview_choose_right_right_icon);
                    helper.setImageResource(R.id.error_iv,R.drawable.zuoye_preview_choose_wrong_wrong_icon);
                }else {
                    helper.setImageResource(R.id.correct_iv,R.drawable.zuoye_preview_choose_right_wrong_icon);
                    helper.setImageResource(R.id.error_iv,R.drawable.zuoye_preview_choose_wrong_right_icon);
                }
                break;
            case 6://连线题
                PreviewExerciseEntity item2 = (PreviewExerciseEntity)item;
                common(helper,item2,false);
                final LineView lineView = helper.getView(R.id.lineView);
                lineView.setListTextSize(16);
                lineView.setLisTextPandingAndMarging(30);
                lineView.setOptions(item2.getLeft(),item2.getRight());
                // Each answer entry is the right-hand index matched to the left item at its
                // position, so the answer "2,0,1" becomes the pairs "0-2", "1-0" and "2-1".
                String[] answers = item2.getAnswer().split(",");
                final List<String > lineList = new ArrayList<>();
                for(int i = 0;i<answers.length;i++) {
                    lineList.add(i+"-"+answers[i]);
                }
                // The lines are drawn after the view has been laid out, because setOptions has
                // only just been given the items.
                lineView.post(new Runnable() {
                    @Override
                    public void run() {
                        lineView.setAnswerLineList(lineList);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Recurses once per option and shares sb and rightOptions across all calls; every level also
     * works out a return value, but only the outermost one, which runs last, sees the full text.
     */
    private SpannableString optionSb(PreviewExerciseEntity previewExerciseEntity,StringBuilder sb, int index, List<String> right, StringBuffer rightOptions) {
        if(index <= previewExerciseEntity.getOptions().size()-1) {
            ExerciseOptionEntity option = previewExerciseEntity.getOptions().get(index);
            String optionDetail = option.getCo()+"\n";
           // Indices 0 to 6 get the labels A to G; an option at index 7 or later is added without
           // a label.
           switch (index) {
               case 0:
                   optionDetail = "A.   "+optionDetail;
                   break;
               case 1:
                   optionDetail = "B.   "+optionDetail;
                   break;
               case 2:
                   optionDetail = "C.   "+optionDetail;
                   break;
               case 3:
                   optionDetail = "D.   "+optionDetail;
                   break;
               case 4:
                   optionDetail = "E.   "+optionDetail;
                   break;
               case 5:
                   optionDetail = "F.   "+optionDetail;
                   break;
               case 6:
                   optionDetail = "G.   "+optionDetail;
                   break;
           }
            // An option is marked correct when its index equals any answer entry; each answer
            // entry must parse as an integer, or Integer.valueOf throws a NumberFormatException.
            for(int i=0;right != null && i<=right.size()-1;i++) {
                if(index == Integer.valueOf(right.get(i))) {
                    rightOptions.append(optionDetail).append(",");
                    break;
                }
            }
            sb.append(optionDetail);
            // The pre-increment passes the next index; once index reaches the option count, the if
            // fails and the recursion stops.
            optionSb(previewExerciseEntity,sb,++index,right,rightOptions);
        }
        // Options x, y and z with answer "0,2" give sb "A.   x\nB.   y\nC.   z\n", and the
        // trailing newline is cut off here; with no options sb is empty, substring(0,-1) throws,
        // and null is returned.
        try {
            if(TextUtils.isEmpty(rightOptions.toString())) {
                return new SpannableString(sb.toString().substring(0,sb.toString().length()-1));
            }else {
                // Cutting the last two characters removes the final "\n," so the example splits
                // into the keywords "A.   x\n" and "C.   z", and each is drawn in the given blue.
                return SpanUtils.highlightKeywords(Color.parseColor("#50B5FF"),sb.toString().substring(0,sb.toString().length()-1),rightOptions.toString().substring(0,rightOptions.toString().length()-2).split(","));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Shared binding for every exercise row; isGap is true only for the banked-cloze types, which
     * use a fixed title in place of the question text.
     */
    public void common(final BaseViewHolder helper, PreviewExerciseEntity item, boolean isGap) {
        final PreviewExerciseEntity previewExerciseEntity = item;
        // The parent header is found through the adapter's parent lookup for this item, and its
        // sub-item position plus one gives the number shown before the title.
        final PreviewExerciseParentsEntity previewExerciseParentsEntity = (PreviewExerciseParentsEntity)(getData().get(getParentPosition(item)));
        helper.setText(R.id.exercise_type_tv,previewExerciseEntity.getKindName())
                .setText(R.id.knowledge_tv,previewExerciseEntity.getKnowledgeName())
                .addOnClickListener(R.id.report_tv);
        if(isGap) {
            helper.setText(R.id.exercise_name_tv,(previewExerciseParentsEntity.getSubItemPosition(previewExerciseEntity)+1)+".选择填空");
        }else {
            // Each occurrence of the two-character blank marker in the content is shown as "( )".
            helper.setText(R.id.exercise_name_tv,(previewExerciseParentsEntity.getSubItemPosition(previewExerciseEntity)+1)+"."+previewExerciseEntity.getContent().replaceAll("\u22b0\u22b1","( )"));
        }
        // A plain listener set on every bind replaces the one from an earlier bind, so a recycled
        // holder removes the entity it shows now.
        helper.getView(R.id.remove_tv).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The entity is removed from the parent's sub-items first, so the header count and
                // numbering read the new list on their next bind.
                previewExerciseParentsEntity.getSubItems().remove(previewExerciseEntity);
                getData().remove(previewExerciseEntity);
                if (callBack != null) {
                    callBack.call(getData());
                }
            }
        });
        // show the type title on the first exercise of each kind
        if (helper.getLayoutPosition() == 1) {
            helper.setVisible(R.id.title_exercise_ll, true);
            helper.setText(R.id.exercise_type_tv, previewExerciseEntity.getKindName());
            helper.setText(R.id.exercise_type_count_tv, "(" + previewExerciseEntity.getTypeCount() + "道题)");
        } else if (helper.getLayoutPosition() >= 2) {
            MultiItemEntity item2 = getData().get(helper.getLayoutPosition() - 1);
            if (!(item2 instanceof PreviewExerciseEntity) || !((PreviewExerciseEntity)item2).getKindName().equals(previewExerciseEntity.getKindName())) {
                helper.setVisible(R.id.title_exercise_ll, true);
                helper.setText(R.id.exercise_type_tv, previewExerciseEntity.getKindName());
                helper.setText(R.id.exercise_type_count_tv, "(" + previewExerciseEntity.getTypeCount() + "道题)");
            } else {
                helper.setVisible(R.id.title_exercise_ll, false);
            }
        } else {
            helper.setVisible(R.id.title_exercise_ll, false);
        }
    }
}
