/*
 * Lazy-loaded fragment for the chapter-scores tab. It reads the task and book ids from its
 * arguments, attaches a CheckAllBookChapterAdapter to a pull-to-refresh list, and serves as the
 * view for a CheckBookChapterPresenter. The contract exposes the ids through getTaskBaseId and
 * getBookId and takes results through notifyList. The loading calls map onto the base class
 * dialog.
 */
package app.teacher.code.modules.checkwork;

import android.os.Bundle;
import android.view.View;

import app.teacher.code.base.BaseLazyFragment;
import app.teacher.code.datasource.entity.CheckBookChapterListEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.elrira.yuwen.teacher.R;

import java.util.List;

public class CheckAllBookChapterFragment extends BaseLazyFragment<BookChapterContract.BookChapterPresenter> implements BookChapterContract.BookChapterView {

    @BindView(R.id.mrecyclerview)
    PtrRecyclerView mrecyclerview;
    private CheckAllBookChapterAdapter checkAllBookChapterAdapter;
    /**
     * Both ids stay null when the fragment has no arguments; CheckAllBookReportActivity supplies
     * them under the keys "taskBaseId" and "bookId".
     */
    private String taskBaseId;
    private String mBookId;

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected BookChapterContract.BookChapterPresenter createPresenter() {
        return new CheckBookChapterPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_book_chapter_layout;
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

        // The adapter fills the chapter_name_tv, people_count and score_tv views, so the
        // check_all_book_chapter_item layout must contain all three ids.
        checkAllBookChapterAdapter = new CheckAllBookChapterAdapter(R.layout.check_all_book_chapter_item);
        mrecyclerview.setAdapter(checkAllBookChapterAdapter);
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
    public void notifyList(List<CheckBookChapterListEntity> list) {
        // Hands the whole delivered chapter list to the PtrRecyclerView in one call rather than
        // adding rows one at a time.
        mrecyclerview.setPageData(list,0);
    }
}
