/*
 * Lazy-loaded fragment for the student-scores tab. It reads the task and book ids from its
 * arguments, builds a header view above a CheckAllBookStudentAdapter list, and acts as the view
 * for a CheckBookStudentPresenter through the contract's id getters and notifyList. notifyList
 * fills the list and also writes the class average into the header.
 */
package app.teacher.code.modules.checkwork;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseLazyFragment;
import app.teacher.code.datasource.entity.CheckBookStudentListEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.elrira.yuwen.teacher.R;

import java.util.List;

public class CheckAllBookStudentFragment extends BaseLazyFragment<CheckBookStudentContract.CheckBookStudentBasePresenter> implements CheckBookStudentContract.CheckBookStudentView {
    @BindView(R.id.mrecyclerview)
    PtrRecyclerView mrecyclerview;
    private CheckAllBookStudentAdapter checkAllBookStudentAdapter;
    private String taskBaseId;
    private String mBookId;
    /**
     * These header views are assigned in initViewsAndEvents and written in notifyList, so that
     * method must run first.
     */
    private TextView exercise_title;
    private TextView exercise_content;
    private TextView count_tv;

    @Override
    protected void onFirstUserVisible() {

    }


    @Override
    protected CheckBookStudentContract.CheckBookStudentBasePresenter createPresenter() {
        return new CheckBookStudentPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_book_student_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        if(arguments!=null){
            taskBaseId = arguments.getString("taskBaseId");
            mBookId = arguments.getString("bookId");
        }

        // The header is inflated with a null parent and handed to the adapter, which places it at
        // position 0 and shifts each student to position 1 onward.
        View view = View.inflate(mContext, R.layout.check_exercise_header, null);

         exercise_title = view.findViewById(R.id.exercise_title);
         exercise_content = view.findViewById(R.id.exercise_content);
        count_tv = (TextView) view.findViewById(R.id.count_tv);
        // The header's count column gets the completion-times caption, matching the submit count
        // shown in each row.
        count_tv.setText("完成次数");

        checkAllBookStudentAdapter = new CheckAllBookStudentAdapter(R.layout.check_exercise_item);
        checkAllBookStudentAdapter.setHeaderView(view);
        mrecyclerview.setAdapter(checkAllBookStudentAdapter);
        // Keeps the header visible alongside the empty view when no students are loaded.
        checkAllBookStudentAdapter.setHeaderAndEmpty(true);
        mrecyclerview.setEmptyPtrHandler();

    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public String getTaskBaseId() {
        return taskBaseId;
    }

    @Override
    public String getBookId() {
        return mBookId;
    }

    @Override
    public void notifyList(List<CheckBookStudentListEntity> list) {
        mrecyclerview.setPageData(list,0);

        // header shows the mean of each student's average score
        int sum=0;
        int count =0;
        // count includes every student, but sum only grows for students with a non-zero total and
        // submit count, so unscored students pull the mean down. The cast happens after each
        // addition and drops the fraction of that student's average.
        for (CheckBookStudentListEntity item:list){
            count++;
            float totalScore = item.getTotalScore();
            int submitTimes = item.getSubmitTimes();
           if(totalScore!=0&&submitTimes!=0){
               sum=(int)(totalScore/submitTimes+sum);
           }
        }

        exercise_content.setText("成绩");
        // For example, averages of 45 and 80 plus one unscored student give sum 125 and count 3,
        // and integer division shows 41. An empty list shows "--", and a list with no scores shows
        // "0".
        if(count<=0){
            exercise_title.setText("--");
        }else {
            if(sum<=0){
                exercise_title.setText("0");
            }else {
                exercise_title.setText(""+(sum/count));

            }
        }

    }
}
