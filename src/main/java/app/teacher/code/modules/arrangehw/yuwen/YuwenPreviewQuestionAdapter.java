/*
 * Binds each previewed homework question into a row by inflating a type-specific layout into the
 * row's question container, selected by the item's question type string. Every branch fills the
 * same header pieces (number, stem, knowledge name, analysis) and hides the remove icon, then
 * renders the answer in its own way: judge icons, answer lines, highlighted option text, or blanks
 * filled after layout. Choice text is built once by the recursive optionSb and cached on the item
 * through setChooseOptions, so later binds reuse it. Each bind also registers the report button as
 * a child click for the adapter's listener.
 */
package app.teacher.code.modules.arrangehw.yuwen;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.datasource.entity.ExerciseOptionEntity;
import app.teacher.code.datasource.entity.YuwenPreviewResult;
import app.teacher.code.modules.arrangehw.PreviewBlankTagAdapter;
import app.teacher.code.util.SpanUtils;
import app.teacher.code.view.blank.BlankView;
import app.teacher.code.view.line.LineView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Read-only preview list: the remove control in each layout is hidden and only the report button
 * is made clickable.
 */
public class YuwenPreviewQuestionAdapter extends BaseQuickAdapter<YuwenPreviewResult.YuwenPreviewDetialEntity, BaseViewHolder> {
    /**
     * The given layout must contain a RelativeLayout with id question_rl and a report_tv view,
     * since convert looks both up on every bind.
     */
    public YuwenPreviewQuestionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final YuwenPreviewResult.YuwenPreviewDetialEntity item) {
        // Numbering comes from the holder's adapter position, so the first row shows "1." and the
        // stem text shifts if items are inserted or removed.
        final int position = helper.getAdapterPosition();
        final RelativeLayout questionLayout = helper.getView(R.id.question_rl);
        // Views from the previous bind are cleared because each type inflates a fresh layout here;
        // an unknown type leaves the container empty.
        questionLayout.removeAllViews();
        switch (item.getQuestionType()) {
            case "5":
                View judgeView = View.inflate(mContext, R.layout.item_exercise_judge, questionLayout);
                ImageView correctIv = judgeView.findViewById(R.id.correct_iv);
                ImageView errorIv = judgeView.findViewById(R.id.error_iv);
                TextView contentTV = judgeView.findViewById(R.id.exercise_name_tv);
                ImageView removeIV = judgeView.findViewById(R.id.remove_tv);
                TextView knowledgeTV = judgeView.findViewById(R.id.knowledge_tv);
                TextView jiexiTv = judgeView.findViewById(R.id.jiexi_tv);
                if (!TextUtils.isEmpty(item.getAnalysis())) {
                    jiexiTv.setVisibility(View.VISIBLE);
                    jiexiTv.setText("解析：" + item.getAnalysis());
                } else {
                    jiexiTv.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getKnowledgeName())) {
                    knowledgeTV.setText(item.getKnowledgeName());
                } else {
                    knowledgeTV.setText("");
                }
                removeIV.setVisibility(View.GONE);
                // The marker pair in the stem is replaced by "( )" as a regex replace; its two
                // characters are not regex metacharacters, so they match literally.
                contentTV.setText((position + 1) + "." + item.getContent().replaceAll("⊰⊱", "( )"));
                // An answer of exactly "1" highlights the correct icon; any other value, including
                // null, highlights the wrong icon.
                if ("1".equals(item.getAnswer())) {
                    correctIv.setImageResource(R.drawable.zuoye_preview_choose_right_right_icon);
                    errorIv.setImageResource(R.drawable.zuoye_preview_choose_wrong_wrong_icon);
                } else {
                    correctIv.setImageResource(R.drawable.zuoye_preview_choose_right_wrong_icon);
                    errorIv.setImageResource(R.drawable.zuoye_preview_choose_wrong_right_icon);
                }
                break;
            case "6":
                View  view = View.inflate(mContext, R.layout.item_exercise_line, questionLayout);
                final LineView lineView = view.findViewById(R.id.lineView);
                TextView contentTv = view.findViewById(R.id.exercise_name_tv);
                ImageView removeTv = view.findViewById(R.id.remove_tv);
                TextView knowLedgeTv = view.findViewById(R.id.knowledge_tv);
                TextView jiexiTvmatch = view.findViewById(R.id.jiexi_tv);
                if (!TextUtils.isEmpty(item.getAnalysis())) {
                    jiexiTvmatch.setVisibility(View.VISIBLE);
                    jiexiTvmatch.setText("解析：" + item.getAnalysis());
                } else {
                    jiexiTvmatch.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getKnowledgeName())) {
                    knowLedgeTv.setText(item.getKnowledgeName());
                } else {
                    knowLedgeTv.setText("");
                }
                removeTv.setVisibility(View.GONE);
                contentTv.setText((position + 1) + "." + item.getContent().replaceAll("⊰⊱", "( )"));
                lineView.setListTextSize(16);
                lineView.setLisTextPandingAndMarging(30);
                // Options go in before the answer lines, which the posted runnable below adds on a
                // later pass of the message loop.
                lineView.setOptions(item.getLeft(), item.getRight());
                // A comma-separated answer is paired with its left-side index, e.g. "2,0,1"
                // becomes "0-2", "1-0", "2-1".
                String[] ansers = item.getAnswer().split(",");
                final List<String> choices = new ArrayList<>();
                for (int i = 0; i < ansers.length; i++) {
                    choices.add(i + "-" + ansers[i]);
                }
                lineView.post(new Runnable() {
                    @Override
                    public void run() {
                        lineView.setAnswerLineList(choices);
                    }
                });
                break;
            case "1":
            case "2":
                View multipleView = View.inflate(mContext, R.layout.item_exercise_choice, questionLayout);
                TextView optionTV = multipleView.findViewById(R.id.question_option_tv);
                TextView nameTV = multipleView.findViewById(R.id.exercise_name_tv);
                ImageView removeTV = multipleView.findViewById(R.id.remove_tv);
                TextView knowTv = multipleView.findViewById(R.id.knowledge_tv);
                TextView jiexitv = multipleView.findViewById(R.id.jiexi_tv);
                if (!TextUtils.isEmpty(item.getAnalysis())) {
                    jiexitv.setVisibility(View.VISIBLE);
                    jiexitv.setText("解析：" + item.getAnalysis());
                } else {
                    jiexitv.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getKnowledgeName())) {
                    knowTv.setText(item.getKnowledgeName());
                } else {
                    knowTv.setText("");
                }
                removeTV.setVisibility(View.GONE);
                nameTV.setText((position + 1) + "." + item.getContent().replaceAll("⊰⊱", "( )"));
                // Option text is only built when the item has none cached; a null result from
                // optionSb stays empty and is rebuilt on the next bind.
                if (TextUtils.isEmpty(item.getChooseOptions())){
                    // An empty answer gives a null list, so optionSb highlights nothing and
                    // returns plain option text.
                    final List<String> answers=TextUtils.isEmpty(item.getAnswer())?null:Arrays.asList(item.getAnswer().split(","));
                    SpannableString sbSpan = optionSb(item, new StringBuilder(), 0,answers,new StringBuffer());
                    item.setChooseOptions(sbSpan);
                }
                optionTV.setText(item.getChooseOptions());
                break;
            case "3":
            case "4":
                View blankView = View.inflate(mContext, R.layout.item_exercise_banked_cloze, questionLayout);
                TextView nameTv = blankView.findViewById(R.id.exercise_name_tv);
                final BlankView blankTv = blankView.findViewById(R.id.blankView);
                RecyclerView rvBank = blankView.findViewById(R.id.tag_rv);
                ImageView remove = blankView.findViewById(R.id.remove_tv);
                TextView knowledge = blankView.findViewById(R.id.knowledge_tv);
                TextView jiexiBanked = blankView.findViewById(R.id.jiexi_tv);
                if (!TextUtils.isEmpty(item.getAnalysis())) {
                    jiexiBanked.setVisibility(View.VISIBLE);
                    jiexiBanked.setText("解析：" + item.getAnalysis());
                } else {
                    jiexiBanked.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getKnowledgeName())) {
                    knowledge.setText(item.getKnowledgeName());
                } else {
                    knowledge.setText("");
                }
                remove.setVisibility(View.GONE);
                final PreviewBlankTagAdapter blankTagAdapter;
                // Content and options are set first so the blank view can lay them out before
                // showAnswers runs.
                blankTv.setContent(item.getContent(), item.getOptions());
                nameTv.setText((position + 1) + ".选择填空");
                //布局完成后显示正确答案
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // This listener removes itself on the first layout pass, so showAnswers runs
                    // once per bind.
                    blankTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            blankTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // The answer is split on commas and passed with the options so each
                            // blank can show its correct option.
                            blankTv.showAnswers(item.getOptions(), item.getAnswer().split(","));
                        }
                    });
                } else {
                    blankTv.post(new Runnable() {
                        @Override
                        public void run() {
                            blankTv.showAnswers(item.getOptions(), item.getAnswer().split(","));
                        }
                    });
                }
                // A missing layout manager is taken as a RecyclerView not yet set up; it then gets
                // a tag adapter and a three-column grid.
                if (rvBank.getLayoutManager() == null) {
                    blankTagAdapter = new PreviewBlankTagAdapter(R.layout.item_preview_kind_knowledge);
                    rvBank.setAdapter(blankTagAdapter);
                    blankTagAdapter.setNewData(item.getOptions());
                    rvBank.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
                ((BaseQuickAdapter) rvBank.getAdapter()).setNewData(item.getOptions());
                break;
            default:
                break;

        }
        // Registered after the switch so the report button is clickable for every type, including
        // unknown ones.
        helper.addOnClickListener(R.id.report_tv);
    }
    /**
     * Recursive builder: each call appends the option at index to sb, adds it to answerSb when
     * index appears in answers, then recurses to index + 1. Every level builds a SpannableString
     * from the shared buffers, but only the outermost call's result, made after all options are
     * appended, reaches the caller.
     */
    private SpannableString optionSb(YuwenPreviewResult.YuwenPreviewDetialEntity item, StringBuilder sb, int index, List<String> answers, StringBuffer answerSb) {
        //递归遍历选项问题
        if (index <= item.getOptions().size() - 1) {
            // Every option ends in a newline; the final substring strips only the last one.
            String option = item.getOptions().get(index).getCo() + "\n";
            // Indexes 0 to 6 get letters A to G; an eighth or later option gets no letter prefix.
            switch (index) {
                case 0:
                    option = "A" + "." + "   " + option;
                    break;
                case 1:
                    option = "B" + "." + "   " + option;
                    break;
                case 2:
                    option = "C" + "." + "   " + option;
                    break;
                case 3:
                    option = "D" + "." + "   " + option;
                    break;
                case 4:
                    option = "E" + "." + "   " + option;
                    break;
                case 5:
                    option = "F" + "." + "   " + option;
                    break;
                case 6:
                    option = "G" + "." + "   " + option;
                    break;
                default:
                    break;
            }
            //筛选正确答案,逻辑转化
            for (int i = 0; answers != null && i <= answers.size() - 1; i++) {
                // Answer entries are matched as zero-based option indexes, so "1" marks the second
                // option.
                if (index == Integer.valueOf(answers.get(i))) {
                    // Each matched option is stored with its trailing newline plus a comma, e.g.
                    // "B.   dog\n,", which is why two characters are cut off at the end.
                    answerSb.append(option).append(",");
                    break;
                }
            }
            sb.append(option);
            optionSb(item, sb, index + 1,answers,answerSb);
        }
        SpannableString spannableString;
        try {
            if (TextUtils.isEmpty(answerSb.toString())) {
                // With no matched answer the plain text is returned. With no options at all sb is
                // empty, substring(0, -1) throws, and the catch returns null.
                spannableString = new SpannableString(sb.toString().substring(0, sb.toString().length() - 1));
            } else {
                // Example: options cat and dog with answers ["1"] yield the text "A.   cat\nB.
                // dog" with "B.   dog" highlighted in blue; the keyword list is made by splitting
                // on commas, so more than one answer gives more than one keyword.
                spannableString = SpanUtils.highlightKeywords(Color.parseColor("#50B5FF"), sb.toString().substring(0, sb.toString().length() - 1),
                        answerSb.toString().substring(0, answerSb.toString().length()-2).split(","));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building or highlighting gives null, which the caller stores and
            // sets on the TextView.
            spannableString = null;
        }
        return spannableString;
    }
}
