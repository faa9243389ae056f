/*
 * Lists the chapters of a whole-book reading task and links on to per-chapter and whole-book
 * reports. initViewsAndEvents reads taskBaseId, the name and class name for the toolbar title, and
 * chapterNames from the extras, then builds the adapter with a footer button. The presenter gets
 * taskBaseId through getTaskBaseId, returns the chapters through notifyList and returns the book
 * id through setBookId. Tapping a chapter opens CheckChapterReportActivity with that chapter's id
 * as taskId. Tapping the footer opens CheckAllBookReportActivity with taskBaseId, the stored book
 * id and chapterNames.
 */
package app.teacher.code.modules.checkwork;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.CheckBookDetialList;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class CheckBookDetialActivity extends BaseTeacherActivity<CheckBookDetailContract.CheckBookDetailBasePresenter> implements CheckBookDetailContract.CheckBookDetailView {

    @BindView(R.id.mPtrRecyclerView)
    PtrRecyclerView mPtrRecyclerView;
    private String taskBaseId;
    private CheckDetialBookListAdapter checkDetialBookListAdapter;
    private String chapterNames;
    private String name;
    /**
     * Set only by setBookId; until the presenter supplies it, it stays null and is passed on as
     * null.
     */
    private String mBookId;
    private Bundle bundle;
    TextView goto_book_report;
    @Override
    protected CheckBookDetailContract.CheckBookDetailBasePresenter createPresenter() {
        return new CheckBookDetailPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_book_detial_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        bundle = getIntent().getExtras();
        // Without extras, every string field stays null and the toolbar title is not set.
        if(bundle!=null) {
            taskBaseId = bundle.getString("taskBaseId");
            name = bundle.getString("name");
            String className = bundle.getString("className");
            chapterNames = bundle.getString("chapterNames");
            // The title joins class name and name with no separator.
            initToolBar(className + name);
        }
        checkDetialBookListAdapter = new CheckDetialBookListAdapter(R.layout.check_detial_book_item);
        View foot = View.inflate(this, R.layout.check_book_detial_foot, null);
        // Looked up here because initListener attaches a click listener to it.
        goto_book_report = (TextView) foot.findViewById(R.id.goto_book_report);
        checkDetialBookListAdapter.setFooterView(foot);
        mPtrRecyclerView.setAdapter(checkDetialBookListAdapter);
        mPtrRecyclerView.setEmptyPtrHandler();
        // Must come after the adapter and footer exist, since it registers listeners on both.
        initListener();
    }

    private void initListener() {
        checkDetialBookListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into the adapter's data list. Appending ""
                // turns the id into text and turns a null chapter name into the text null.
                CheckBookDetialList data = (CheckBookDetialList) adapter.getData().get(position);
                Bundle chapterBundle = new Bundle();
                chapterBundle.putString("taskId",data.getId()+"");
                chapterBundle.putString("chapterName",data.getChapterName()+"");
                gotoActivity(CheckChapterReportActivity.class,chapterBundle);
            }
        });
        goto_book_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the tap under a fixed event name before navigating.
                EventLogger.recordEvent("Homework_AllBook_Check_ScoreList_Click");
                Bundle bundle = new Bundle();
                bundle.putString("taskBaseId", taskBaseId);
                bundle.putString("bookId", mBookId);
                bundle.putString("chapterNames", chapterNames);
                gotoActivity(CheckAllBookReportActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void toast(String content) {
        showToast(content);
    }

    @Override
    public String getTaskBaseId() {
        return taskBaseId;
    }

    @Override
    public void notifyList(List<CheckBookDetialList> data) {
        mPtrRecyclerView.setPageData(data,0);
    }

    @Override
    public void setBookId(String bookId) {
        mBookId = bookId;
    }
}
