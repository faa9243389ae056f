/*
 * Lists the mind maps of one book and opens a chosen map in a web page. initViewsAndEvents reads
 * the book id and name from the launching intent's extras, titles the toolbar with the name, and
 * puts a BookMapListAdapter into the pull-to-refresh list. The presenter made by createPresenter
 * is the other side of this view contract: getBookId gives it the id read at start-up, and
 * notifyData receives a list and puts it into the list view.
 */
package app.teacher.code.modules.arrangehw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.BookMindListBean;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * 选择思维导图列表
 */
public class BookMapListActivity extends BaseTeacherActivity<BookMindContract.BookMindPresenter> implements BookMindContract.BookMindView {
    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    private BookMapListAdapter bookMapListAdapter;
    private String bookId;
    private String bookName;


    @Override
    protected BookMindContract.BookMindPresenter createPresenter() {
        return new BookMindPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.book_map_list_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The launching intent must carry extras holding bookId and bookName, since the bundle is
        // read directly.
        Bundle bundle = getIntent().getExtras();
        bookId = bundle.getString("bookId");
        bookName = bundle.getString("bookName");
        initToolBar(bookName+"思维导图");

        bookMapListAdapter = new BookMapListAdapter(R.layout.bookmind_list_item);
        mRecyclerView.setAdapter(bookMapListAdapter);
        mRecyclerView.setEmptyPtrHandler();

        bookMapListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's bean supplies the mind id appended to the show path, and
                // TeacherUtils.apiUrl turns that path into the address the web page loads; isShare
                // is passed as false.
                BookMindListBean bookMindListBean = (BookMindListBean) adapter.getData().get(position);
                Intent intent=new  Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", TeacherUtils.apiUrl("t/bookMind/show?mindId="+bookMindListBean.getId()));
                intent.putExtra("isShare",false);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public String getBookId() {
        // Returns the id captured in initViewsAndEvents, so it is null until that has run.
        return bookId;
    }

    @Override
    public void notifyData(List<BookMindListBean> lists) {
        // Hands the whole list to the pull-to-refresh view in one call.
        mRecyclerView.setPageData(lists,0);
    }
}
