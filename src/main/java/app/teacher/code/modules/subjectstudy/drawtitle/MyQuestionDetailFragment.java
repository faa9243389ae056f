/*
 * Renders one question page from the arguments bundle that the host activity's pager sets: the
 * title, a list of answer options, and a panel for the review outcome. The bundle must contain the
 * serialized question under "QuestionsBean" and the activity's "status" string. The question's
 * numeric status decides which outcome panel is shown. The go-to-question button opens the index
 * page.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.datasource.entity.QuestionDetailEntity;

import com.elrira.yuwen.teacher.R;

public class MyQuestionDetailFragment extends Fragment{
    private RecyclerView mRecycleView;
    private AnswerAdapter adapter;
    private TextView mTitle;
    private TextView tvMoney;
    private LinearLayout llPassed;
    private TextView passedReason;
    private LinearLayout llSuccessed;
    private RelativeLayout rl_gotoQuestion;
    private TextView tvGotoQuestion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so the root's layout_ attributes are not resolved
        // against the container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_myquestion_detail,null);
        initView(view);
        return view;
    }

    private void initView(View view){
        QuestionDetailEntity.QuestionsBean questionsBean = (QuestionDetailEntity.QuestionsBean)getArguments().getSerializable("QuestionsBean");
        String status = getArguments().getString("status");
        mTitle = (TextView) view.findViewById(R.id.mTitle);
        rl_gotoQuestion = (RelativeLayout) view.findViewById(R.id.rl_gotoQuestion);
        // Only the exact string "1" hides the go-to-question row; any other value, including null,
        // shows it.
        if("1".equals(status)){
            rl_gotoQuestion.setVisibility(View.GONE);
        }else{
            rl_gotoQuestion.setVisibility(View.VISIBLE);
        }
        passedReason = (TextView) view.findViewById(R.id.passedReason);
        tvMoney = (TextView) view.findViewById(R.id.tv_money);
        view.findViewById(R.id.tvGotoQuestion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubjectStudyPrefKeys.openIndexPage(getActivity());
            }
        });
        llPassed = (LinearLayout) view.findViewById(R.id.ll_passed);
        llSuccessed = (LinearLayout) view.findViewById(R.id.ll_successed);
        mRecycleView =(RecyclerView) view.findViewById(R.id.mRecycleView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AnswerAdapter(questionsBean.getOptions());
        mRecycleView.setAdapter(adapter);

        if (questionsBean!=null){
            mTitle.setText(questionsBean.getTitle());
            // Status 0 hides both panels. Status 1 shows the success panel with the award prefixed
            // by "+", so an award of 5 reads "+5". Status 2 shows the not-passed panel with the
            // reviewer's opinion. For statuses 1 and 2 the other panel keeps its layout default,
            // and any other status changes neither panel.
            if(questionsBean.getStatus()==0){
                llSuccessed.setVisibility(View.GONE);
                llPassed.setVisibility(View.GONE);
            }else if(questionsBean.getStatus()==1){
                llSuccessed.setVisibility(View.VISIBLE);
                tvMoney.setText("+"+questionsBean.getAward());
            }else if(questionsBean.getStatus()==2) {
                llPassed.setVisibility(View.VISIBLE);
                passedReason.setText("不通过原因："+questionsBean.getOpinion());
            }
        }

    }

    /** Runs onCreateView for its around-closure. */
    static View onCreateView_aroundBody0(MyQuestionDetailFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Being static, it receives the fragment as its first argument and calls the instance
        // onCreateView on it, returning the inflated view unchanged.
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }
}
