/*
 * Shows a paged three-column grid of books that can be filtered by one of four tabs. The user can
 * pull to refresh or scroll to load more, and tapping opens a book's detail screen or a search
 * screen. On start it decodes an optional incoming path, reports it to analytics, and then wires
 * the grid and its listeners. Every fetch goes through the presenter's loadBooks using the shared
 * pageIndex and searchType fields. The presenter calls back into initList, which reads pageIndex
 * again when the result arrives, so both fields must be set before each request is made.
 */
package app.teacher.code.modules.zhongbao;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ChooseBookResult;
import app.teacher.code.modules.arrangehw.SearchBookActivity;
import app.teacher.code.modules.makequestion.MakeBookDetailActivity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.net.URLDecoder;
import java.util.List;

/**
 * Implements View2 so the presenter can deliver book lists and show or hide the loading dialog.
 */
public class ZBChooseBookActivity extends BaseTeacherActivity<ZBChooseBookContract.Presenter> implements ZBChooseBookContract.View2{

    @BindView(R.id.back_iv)View back_iv;
    @BindView(R.id.title_search_rl)View title_search_rl;

    /**
     * Each of the four tabs has a clickable container, an underline view and a label; onClick
     * keeps exactly one underline visible and one label bold at 15sp.
     */
    @BindView(R.id.mtype1)View mtype1;
    @BindView(R.id.mtype_line1)View mtype_line1;
    @BindView(R.id.mtype_text1)TextView mtype_text1;
    @BindView(R.id.mtype2)View mtype2;
    @BindView(R.id.mtype_line2)View mtype_line2;
    @BindView(R.id.mtype_text2)TextView mtype_text2;
    @BindView(R.id.mtype3)View mtype3;
    @BindView(R.id.mtype_line3)View mtype_line3;
    @BindView(R.id.mtype_text3)TextView mtype_text3;
    @BindView(R.id.mtype4)View mtype4;
    @BindView(R.id.mtype_line4)View mtype_line4;
    @BindView(R.id.mtype_text4)TextView mtype_text4;

    @BindView(R.id.mRecyclerView)PtrRecyclerView mRecyclerView;
    /**
     * Created in initViewsAndEvents before initListener runs, because initListener registers the
     * item click listener on it.
     */
    private ZBChooseBookAdapter zBChooseBookAdapter;

    /**
     * Zero-based page counter, sent to the presenter as a string: reset to 0 on refresh and on tab
     * change, incremented on load more, so the third load more after a refresh sends "3".
     */
    private int pageIndex = 0;
    /**
     * Type sent with every request; it starts at "1", matching the first tab and the presenter's
     * initial load, and becomes "2" to "4" when another tab is chosen.
     */
    private String searchType="1";
    @Override
    protected ZBChooseBookContract.Presenter createPresenter() {
        return new ZBChooseBookPresenterImpl();
    }

    @Override
    public int defaultThemeId() {
        return R.drawable.shape_black;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.zb_choose_book_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        // Extras are absent when the screen is opened without a bundle, so the null check guards
        // the analytics call below.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            String forwardPath=bundle.getString("forwardPath");
            if(!TextUtils.isEmpty(forwardPath)){
                try{
                    // If decoding throws, the exception is only printed and the undecoded value is
                    // still tracked below.
                    forwardPath=  URLDecoder.decode(forwardPath, "utf-8");
                }catch (Exception e){
                    e.printStackTrace();
                }
                AnalyticsTracker.trackSelectBookNew(forwardPath);
            }
        }

        // Three items per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        zBChooseBookAdapter = new ZBChooseBookAdapter(R.layout.zb_choose_book_item);
        mRecyclerView.setAdapter(zBChooseBookAdapter);
        // Must run after the adapter is assigned, since it attaches the item click listener to it.
        initListener();
    }

    private void initListener() {
        mRecyclerView.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // Refresh starts over at page 0 with the current tab's type and an empty keyword.
                pageIndex=0;
                mPresenter.loadBooks(pageIndex+"","", searchType);
            }
            @Override
            public void loadMore() {
                // Increments before the request, so the first load more after a refresh asks for
                // page 1.
                pageIndex++;
                mPresenter.loadBooks(pageIndex+"","", searchType);
            }
        });

        zBChooseBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because this adapter stores only ChooseBookEntity items; position
                // indexes the adapter's current data list.
                ChooseBookResult.ChooseBookEntity bookEntity= (ChooseBookResult.ChooseBookEntity) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("bookId",bookEntity.getId());
                // The detail screen receives the fixed source label "选书页面" as its forwardPath.
                bundle.putString("forwardPath","选书页面");
                gotoActivity(MakeBookDetailActivity.class,bundle);
            }
        });
    }

    /**
     * Handles taps on the back button, the search bar and the four tabs, which the binding class
     * routes here.
     */
    @Override
    @OnClick({R.id.back_iv,R.id.title_search_rl,R.id.mtype1,R.id.mtype2,R.id.mtype3,R.id.mtype4})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_iv:
                finish();
                break;
            // Selecting a tab restyles all four labels and underlines, switches searchType and
            // reloads from page 0; the other three tab cases differ only in which index is
            // highlighted and in the type string.
            case R.id.mtype1:
                mtype_text1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //设置字体样式
                mtype_text2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //设置字体样式
                mtype_text3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //设置字体样式
                mtype_text4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //设置字体样式
                mtype_text1.setTextSize(15);
                mtype_text2.setTextSize(14);
                mtype_text3.setTextSize(14);
                mtype_text4.setTextSize(14);
                mtype_line1.setVisibility(View.VISIBLE);
                mtype_line2.setVisibility(View.INVISIBLE);
                mtype_line3.setVisibility(View.INVISIBLE);
                mtype_line4.setVisibility(View.INVISIBLE);
                searchType="1";
                pageIndex=0;
                // Calls the presenter directly, so page 0 of the new type is requested without
                // going through the pull-to-refresh handler.
                mPresenter.loadBooks(pageIndex+"","", searchType);
                break;
            case R.id.mtype2:
                mtype_text2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //设置字体样式
                mtype_text1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //设置字体样式
                mtype_text3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //设置字体样式
                mtype_text4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //设置字体样式
                mtype_text2.setTextSize(15);
                mtype_text1.setTextSize(14);
                mtype_text3.setTextSize(14);
                mtype_text4.setTextSize(14);
                mtype_line2.setVisibility(View.VISIBLE);
                mtype_line1.setVisibility(View.INVISIBLE);
                mtype_line3.setVisibility(View.INVISIBLE);
                mtype_line4.setVisibility(View.INVISIBLE);
                searchType="2";
                pageIndex=0;
                mPresenter.loadBooks(pageIndex+"","", searchType);
                break;
            case R.id.mtype3:
                mtype_text3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //设置字体样式
                mtype_text2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //设置字体样式
                mtype_text1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //设置字体样式
                mtype_text4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //设置字体样式
                mtype_text3.setTextSize(15);
                mtype_text2.setTextSize(14);
                mtype_text1.setTextSize(14);
                mtype_text4.setTextSize(14);
                mtype_line3.setVisibility(View.VISIBLE);
                mtype_line2.setVisibility(View.INVISIBLE);
                mtype_line1.setVisibility(View.INVISIBLE);
                mtype_line4.setVisibility(View.INVISIBLE);
                searchType="3";
                pageIndex=0;
                mPresenter.loadBooks(pageIndex+"","", searchType);
                break;
            case R.id.mtype4:
                mtype_text4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //设置字体样式
                mtype_text2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //设置字体样式
                mtype_text3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //设置字体样式
                mtype_text1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //设置字体样式
                mtype_text4.setTextSize(15);
                mtype_text2.setTextSize(14);
                mtype_text3.setTextSize(14);
                mtype_text1.setTextSize(14);
                mtype_line4.setVisibility(View.VISIBLE);
                mtype_line2.setVisibility(View.INVISIBLE);
                mtype_line3.setVisibility(View.INVISIBLE);
                mtype_line1.setVisibility(View.INVISIBLE);
                searchType="4";
                pageIndex=0;
                mPresenter.loadBooks(pageIndex+"","", searchType);
                break;
            // Opens the search screen with "有偿出题" as its forwardPath.
            case R.id.title_search_rl:
                Bundle bundle = new Bundle();
                bundle.putString("forwardPath","有偿出题");
                gotoActivity(SearchBookActivity.class, bundle);
                break;
        }
    }

    @Override
    public void initList(List<ChooseBookResult.ChooseBookEntity> list) {
        // Passes the list along with the page index as it stands when the result arrives, so the
        // grid gets the page number that was requested.
        mRecyclerView.setPageData(list,pageIndex);
    }

    @Override
    public void showLoading() {
        // The presenter calls this before each request and calls dissLoading once that request
        // ends.
        showLoadingDialog();
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }
}
