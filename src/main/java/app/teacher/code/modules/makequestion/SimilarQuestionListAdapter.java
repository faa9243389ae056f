/*
 * Adapter that shows each similar question as a numbered stem followed by four option rows, A to
 * D. For every bind it clears the option container, works out which index is correct from the
 * entity's answer letter, and inflates one row per option. The correct row is highlighted.
 */
package app.teacher.code.modules.makequestion;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.datasource.entity.QuestionsEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class SimilarQuestionListAdapter extends BaseQuickAdapter<QuestionsEntity, BaseViewHolder> {
    /**
     * The argument is the item layout resource passed to the base adapter.
     */
    public SimilarQuestionListAdapter(int item_success_list) {
        super(item_success_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionsEntity entity) {
        // Zero-based position, used only to number the title.
        int adapterPosition = helper.getAdapterPosition();


        TextView title_tv = (TextView) helper.getView(R.id.title_tv);

        LinearLayout optionLl = helper.getView(R.id.option_ll);
        // Holders are recycled, so rows from a previously bound question must be removed before
        // four new ones are added.
        optionLl.removeAllViews();

        //正确答案的下标，从0开始
        int a = -1;
        if (!TextUtils.isEmpty(entity.getRightAnswer())) {
            switch (entity.getRightAnswer()) {
                case "A":
                    a = 0;
                    break;
                case "B":
                    a = 1;
                    break;
                case "C":
                    a = 2;
                    break;
                case "D":
                    a = 3;
                    break;
            }
        }

        // Exactly four rows are always built. Option1 to option4 map to the labels A to D by loop
        // index.
        for (int i = 0; i < 4; i++) {
            View inflate = View.inflate(mContext, R.layout.my_question_option_right, null);
            //答案
            View answerRl = inflate.findViewById(R.id.answer_rl);
            TextView answerType = (TextView) inflate.findViewById(R.id.answer_type);
            TextView answerTv = (TextView) inflate.findViewById(R.id.answer_tv);
            ImageView answerTypeImage = (ImageView) inflate.findViewById(R.id.answer_type_image);
            switch (i) {
                case 0:
                    answerType.setText("A");
                    answerTv.setText(entity.getOption1());
                    break;
                case 1:
                    answerType.setText("B");
                    answerTv.setText(entity.getOption2());
                    break;
                case 2:
                    answerType.setText("C");
                    answerTv.setText(entity.getOption3());
                    break;
                case 3:
                    answerType.setText("D");
                    answerTv.setText(entity.getOption4());
                    break;
            }
            // For example, right answer "C" gives a = 2, so only the third row gets the light
            // background, the blue label, white label text and the visible marker.
            if (i == a) {//正确答案高亮显示。
                answerRl.setBackgroundResource(R.drawable.shape_corner6_e0f4ff);
                answerType.setBackgroundResource(R.drawable.shape_corner6_blue_left);
                answerTypeImage.setVisibility(View.VISIBLE);
                answerType.setTextColor(Color.WHITE);
            }
            optionLl.addView(inflate);
        }
        // Evaluation runs left to right, so adapterPosition + 1 is added as a number before "." is
        // joined. Position 0 gives "1." followed by the content.
        title_tv.setText(adapterPosition + 1 + "." + entity.getContent());
    }
}
