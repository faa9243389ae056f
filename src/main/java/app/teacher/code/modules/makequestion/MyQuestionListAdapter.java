/*
 * Adapter for question cards in a BaseQuickAdapter list. For each entity, convert fills in the
 * explanation, difficulty, ability dimension and failure reason, rebuilds four option rows with
 * the correct one highlighted, and numbers the title from the adapter position. The "from" mode,
 * set through setFrom, only changes how the failure reason is labelled.
 */
package app.teacher.code.modules.makequestion;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.datasource.entity.MyQuestionListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class MyQuestionListAdapter extends BaseQuickAdapter<MyQuestionListEntity, BaseViewHolder> {
    /**
     * setFrom must be called before rows are bound, because convert switches on this string and a
     * Java switch on null throws NullPointerException.
     */
    private String from;
    public MyQuestionListAdapter(int layoutResId)
    {
            super(layoutResId);
    }

    public void setFrom(String from)
    {
        this.from = from;
    }

    @Override
    public void addData(MyQuestionListEntity facetEntity)
    {
        super.addData(facetEntity);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyQuestionListEntity item)
    {
        // The title number is this position plus one; for example, adapter position 0 gives "1.".
        final int position = helper.getAdapterPosition();
        TextView tv_failed = helper.getView(R.id.failed_tv);
        TextView tv_title = helper.getView(R.id.title_tv);
        TextView tv_parse = helper.getView(R.id.parse_tv);
        TextView tv_difficulty_name = helper.getView(R.id.difficulty_tv);
        TextView tv_ability_name = helper.getView(R.id.ability_name);

        LinearLayout option_ll = helper.getView(R.id.option_ll);

        // A null or empty explanation hides its view. Otherwise the text is prefixed with "解析："
        // and a line break.
        if (TextUtils.isEmpty(item.getParse()))
        {
            tv_parse.setVisibility(View.GONE);
        } else
        {
            tv_parse.setVisibility(View.VISIBLE);
            tv_parse.setText("解析：" + "\n" + item.getParse());
        }
        tv_difficulty_name.setText("难度：" + item.getDifficultyName());
        tv_ability_name.setText("能力维度：" + item.getAbilityName());
        // The reason is shown as it is, unless the "FailureAudit" case below rewrites it with a
        // prefix.
        String reason = item.getReason();
        if (TextUtils.isEmpty(reason))
        {
            tv_failed.setVisibility(View.GONE);
        } else
        {
            tv_failed.setVisibility(View.VISIBLE);
            tv_failed.setText(reason + "");
        }
        // Recycled holders still contain the option rows from an earlier item, so without this
        // clear each rebind would add four more rows.
        option_ll.removeAllViews();

        // Letters A to D map to 0 to 3; for example, "C" gives 2, which is the third row. Any
        // other value, including null (which becomes "null"), leaves -1, so no row is highlighted.
        int right_answer = -1;
        switch (item.getRightAnswer() + "")
        {
            case "A":
                right_answer = 0;
                break;
            case "B":
                right_answer = 1;
                break;
            case "C":
                right_answer = 2;
                break;
            case "D":
                right_answer = 3;
                break;
        }
        // Exactly four rows are built, with option1 to option4 placed under the letters A to D.
        for (int i = 0; i < 4; i++)
        {
            View view_option = View.inflate(mContext, R.layout.my_question_option_right, null);
            View answer_rl = view_option.findViewById(R.id.answer_rl);
            TextView answer_type = view_option.findViewById(R.id.answer_type);
            TextView answer_tv = view_option.findViewById(R.id.answer_tv);
            ImageView answer_type_image = view_option.findViewById(R.id.answer_type_image);


            switch (i)
            {
                case 0:
                    answer_type.setText("A");
                    answer_tv.setText(item.getOption1());
                    break;
                case 1:
                    answer_type.setText("B");
                    answer_tv.setText(item.getOption2());
                    break;
                case 2:
                    answer_type.setText("C");
                    answer_tv.setText(item.getOption3());
                    break;
                case 3:
                    answer_type.setText("D");
                    answer_tv.setText(item.getOption4());
                    break;
            }
            // Only the correct row gets the tinted background, the blue letter tab, the visible
            // image and white letter text. Every row is freshly inflated, so the others keep the
            // layout's default look.
            if (i == right_answer)
            {
                answer_rl.setBackgroundResource(R.drawable.shape_corner6_e0f4ff);
                answer_type.setBackgroundResource(R.drawable.shape_corner6_blue_left);
                answer_type_image.setVisibility(View.VISIBLE);
                answer_type.setTextColor(0xffffffff);
            }
            option_ll.addView(view_option);
        }
        tv_title.setText((position + 1) + "." + item.getContent());
        switch (from)
        {
            case "FailureAudit":
                // In "FailureAudit" mode, a question with audit state "2" gets its reason prefixed
                // with "审核失败原因：". Appending "" makes a null state compare as "null", so that
                // question keeps the plain reason.
                if ("2".equals(item.getAuditState() + ""))
                {
                    tv_failed.setText("审核失败原因：" + reason);
                }
                break;
            case "myQuestion":
                break;
            case "otherQuestion":
                break;
            case "submitNetSuccess":
                tv_title.setText((position + 1) + "." + item.getContent());
                break;
            case "":
            default:
                break;
        }


    }


}
