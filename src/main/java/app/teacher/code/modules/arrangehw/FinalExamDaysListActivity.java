/*
 * Shows the daily final-exam review plan for a chosen textbook and leads on to the day preview or
 * the arrange screen. The presenter holds the selected book, grade, day count and knowledge ids.
 * bindGradeBookData fills a two-column book picker inside the root overlay, bindData fills the day
 * list, and setBookTitle shows the chosen book's name. buildBundle copies the presenter's state at
 * click time, so each screen opened gets the book selected at that moment.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.FinalExamDayEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * 期末专项复习：选择教材，查看每天的复习内容，预览或直接去布置
 */
public class FinalExamDaysListActivity extends BaseTeacherActivity<ExamDaysContract.ExamDaysContractPresenter> implements ExamDaysContract.ExamDaysContractView {
    /**
     * fl is the loading and empty target. root is the book-picker overlay, which is shown and
     * hidden by toggling its visibility.
     */
    private View fl;
    private TextView tv_part_title_name;
    private TextView tv_day_count;
    private View root;
    private RecyclerView pop_recyclerView;
    private FinalExamDayTaskAdapter dayAdapter;

    @Override
    protected ExamDaysContract.ExamDaysContractPresenter createPresenter() {
        return new ExamDaysPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_final_exam_days;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fl);
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar("期末专项复习");
        fl = findViewById(R.id.fl);
        tv_part_title_name = (TextView) findViewById(R.id.tv_part_title_name);
        tv_day_count = (TextView) findViewById(R.id.tv_day_count);
        root = findViewById(R.id.root);
        pop_recyclerView = (RecyclerView) findViewById(R.id.pop_recyclerView);
        tv_part_title_name.setOnClickListener(this);
        root.setOnClickListener(this);
        findViewById(R.id.next_bt).setOnClickListener(this);

        RecyclerView rv_days = (RecyclerView) findViewById(R.id.rv_days);
        dayAdapter = new FinalExamDayTaskAdapter(R.layout.item_final_exam_day);
        dayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = buildBundle();
                // Days are one-based, so the first row (position 0) sends day 1.
                // FinalTaskPreviewPresenterImpl then reads knowledgeIds index 0 for that day.
                bundle.putInt("day", position + 1);
                gotoActivity(FinalTaskPreviewActivity.class, bundle);
            }
        });
        rv_days.setLayoutManager(new LinearLayoutManager(mContext));
        rv_days.setAdapter(dayAdapter);
    }

    /**
     * Collects the keys that both FinalTaskPreviewActivity and FinalArrangeActivity receive:
     * bookId, bookName, gradeId, dayCount and knowledgeIds.
     */
    private Bundle buildBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("bookId", mPresenter.getBookId());
        bundle.putString("bookName", mPresenter.getBookName());
        bundle.putString("gradeId", mPresenter.getGradeId());
        bundle.putInt("dayCount", mPresenter.getExamDayCount());
        bundle.putStringArrayList("knowledgeIds", mPresenter.getKnowledgeIds());
        return bundle;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_part_title_name:
                // Tapping the title opens the picker, and tapping it again closes it.
                root.setVisibility(root.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.root:
                // A tap on the overlay outside the grid closes it.
                root.setVisibility(View.GONE);
                break;
            case R.id.next_bt:
                // A day count of zero or less is treated as no textbook chosen, so the toast asks
                // for one and nothing opens.
                if (mPresenter.getExamDayCount() <= 0) {
                    toast("请先选择复习教材");
                    return;
                }
                Bundle bundle = buildBundle();
                // The arrange screen is opened with is_LookQuestions set to false.
                bundle.putBoolean("is_LookQuestions", false);
                gotoActivity(FinalArrangeActivity.class, bundle);
                break;
        }
    }

    @Override
    public void bindData(List<FinalExamDayEntity> list) {
        // A null or empty list leaves the previous count text and rows as they were.
        if (!ListUtils.isEmpty(list)) {
            // For example, 12 entries show "共12天".
            tv_day_count.setText("共" + list.size() + "天");
            dayAdapter.setNewData(list);
        }
    }

    @Override
    public void bindGradeBookData(List<BookEntity> list) {
        FinalExamBookAdapter bookAdapter = new FinalExamBookAdapter(R.layout.item_final_book);
        bookAdapter.setNewData(list);
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BookEntity> books = adapter.getData();
                BookEntity book = books.get(position);
                // Tapping the book that is already checked does nothing. Otherwise the presenter
                // gets both the tapped book and the whole list, the overlay closes, and the whole
                // grid rebinds so every row shows its checked state again.
                if (book != null && !book.isChecked()) {
                    mPresenter.selectBook(book, books);
                    root.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        pop_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        pop_recyclerView.setAdapter(bookAdapter);
    }

    @Override
    public void setBookTitle(BookEntity bookEntity) {
        tv_part_title_name.setText(bookEntity.getName());
    }

    @Override
    public void showEmptyView() {
        toggleShowEmpty("期末专项复习暂时只支持1-6年级\n正在努力完善中");
    }
}
