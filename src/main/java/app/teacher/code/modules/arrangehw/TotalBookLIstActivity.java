/*
 * Shows a paged, pull-to-refresh list of books with three filter tabs (grade, type, resource) and
 * a search entry, acting as the view for a BookFilterPresenter. Refresh, load-more and filter
 * picks go to the presenter, which answers through bindBookData and bindFilterView. pageIndex is
 * the page counter both sides rely on. Tapping a tab asks the presenter for that tab's options,
 * which appear in a four-column grid inside the floatFl overlay. Picking an option relabels the
 * tab, resets paging and hands the choice back through selectFilter, while sensorFrom and
 * forwardPath are passed on to the detail and search screens.
 */
package app.teacher.code.modules.arrangehw;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.datasource.entity.BookRecommendBooksResult;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.TotalBookEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.net.URLDecoder;
import java.util.List;

public class TotalBookLIstActivity extends BaseTeacherActivity<FilterBookContract.FilterBookPresenter> implements FilterBookContract.FilterBookView {
    @Override
    protected FilterBookContract.FilterBookPresenter createPresenter() {
        return new BookFilterPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.read_book_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    @BindView(R.id.back_image)
    View back_image;
    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    @BindView(R.id.suitgrade_tv)
    TextView suitgradeTv;
    @BindView(R.id.grade_fl)
    FrameLayout gradeFl;
    @BindView(R.id.book_type_tv)
    TextView bookTypeTv;
    @BindView(R.id.book_category_fl)
    FrameLayout bookCategoryFl;

    @BindView(R.id.book_ziyuan_tv)
    TextView bookZiyuanTv;
    @BindView(R.id.book_ziyuan_fl)
    FrameLayout bookZiyuanFl;
    @BindView(R.id.filter_ll)
    View filter_ll;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private TotalBookAdapter bookAdapter;
    private TotalBookFilterAdapter bookFilterAdapter;
    @BindView(R.id.root)
    View root;      //父view
    @BindView(R.id.title_search_rl)
    View title_search_rl;
    @BindView(R.id.floatFl)
    View floatFl;
    /**
     * Zero-based page being requested. Refresh and filter picks set it back to 0, load-more adds
     * one, and bindBookData passes its current value to setPageData together with the results.
     */
    private int pageIndex = 0;

    private String forwardPath;
    /**
     * Source label sent to the detail screen as bookForwardPath. It starts as the list label and
     * becomes the filter label once any filter tab is tapped, and no shown code sets it back.
     */
    private String sensorFrom = "列表展示";

    @Override
    protected void initViewsAndEvents() {
        // The extra may arrive URL-encoded, so it is decoded as UTF-8 only when non-empty; if
        // decoding throws, the raw value is kept and the stack trace is printed.
        forwardPath = getIntent().getStringExtra("forwardPath");
        if (!TextUtils.isEmpty(forwardPath)) {
            try {
                forwardPath = URLDecoder.decode(forwardPath, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bookAdapter = new TotalBookAdapter(R.layout.item_book_list);
        mRecyclerView.setAdapter(bookAdapter);
        mRecyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the detail arguments from the tapped book: bookId, and the entity id as
                // activityId, both turned into strings, plus cover URL, author and the current
                // source label.
                TotalBookEntity book = (TotalBookEntity) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("bookId", String.valueOf(book.getBookId()));
                bundle.putString("activityId", String.valueOf(book.getId()));
                bundle.putString("picUrl", book.getPicUrl());
                bundle.putString("author", book.getAuthor());
                bundle.putString("bookForwardPath", sensorFrom);
                gotoActivity(BookDetailActivity2.class, bundle);
                //记录点击书籍神策
                AnalyticsTracker.trackBookFilterClick(String.valueOf(position + 1), String.valueOf(book.getBookId()), book.getBookName());
            }
        });

        mRecyclerView.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // Refresh restarts from page 0 so the first page is requested again.
                pageIndex = 0;
                mPresenter.loadNextPage(pageIndex);
            }

            @Override
            public void loadMore() {
                // The counter is incremented before the request, so the first load-more after a
                // refresh asks for page 1.
                pageIndex++;
                mPresenter.loadNextPage(pageIndex);
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the filter grid closes the overlay and resets the tab colours.
                // Returning false leaves the event unconsumed, so the grid's own handling still
                // receives it.
                goneView();
                return false;
            }
        });
    }

    @OnClick({R.id.grade_fl, R.id.book_category_fl, R.id.book_ziyuan_fl, R.id.title_search_rl, R.id.floatFl,R.id.back_image})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tab asks the presenter for its options by number (1 grade, 2 type, 3 resource,
            // the same numbers bindFilterView switches on). It then highlights itself and sets the
            // other two labels to system black.
            case R.id.grade_fl:
                EventLogger.recordEvent("Home_Arrange_Choose_Content_Masterpiece_All_Grade");
                mPresenter.loadFilterOptions(1);
                sensorFrom = "筛选";
                suitgradeTv.setTextColor(getResources().getColor(R.color.C3BB0ED));
                bookTypeTv.setTextColor(Resources.getSystem().getColor(android.R.color.black));
                bookZiyuanTv.setTextColor(Resources.getSystem().getColor(android.R.color.black));
                break;
            case R.id.book_category_fl:
                EventLogger.recordEvent("Home_Arrange_Choose_Content_Masterpiece_All_Type");
                mPresenter.loadFilterOptions(2);
                bookTypeTv.setTextColor(getResources().getColor(R.color.C3BB0ED));
                suitgradeTv.setTextColor(Resources.getSystem().getColor(android.R.color.black));
                bookZiyuanTv.setTextColor(Resources.getSystem().getColor(android.R.color.black));
                sensorFrom = "筛选";
                break;
            case R.id.book_ziyuan_fl:
                EventLogger.recordEvent("Home_Arrange_Choose_Content_Masterpiece_All_Resource");
                mPresenter.loadFilterOptions(3);
                bookZiyuanTv.setTextColor(getResources().getColor(R.color.C3BB0ED));
                suitgradeTv.setTextColor(Resources.getSystem().getColor(android.R.color.black));
                bookTypeTv.setTextColor(Resources.getSystem().getColor(android.R.color.black));
                sensorFrom = "筛选";
                break;
            // The decoded forwardPath goes to the search screen, while the tracking call below
            // reads the raw intent extra. Tracking runs after startActivity, and an exception from
            // it is printed, not rethrown.
            case R.id.title_search_rl:
                EventLogger.recordEvent("WholeBookListPage_Search_Click_From_V1_5_0");
                Bundle bundle = new Bundle();
                bundle.putString("forwardPath", forwardPath);
                Intent intent = new Intent(mContext, SearchBookActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                try {
                    AnalyticsTracker.trackSearchClick(getIntent().getStringExtra("forwardPath"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.floatFl:
                goneView();
                break;
            case R.id.back_image:
                popBackStack();
                break;
        }
    }

    @Override
    public void bindBookData(BookRecommendBooksResult data) {
        // The page number handed over is whatever pageIndex holds when the result arrives.
        mRecyclerView.setPageData(data.getData(), pageIndex);
    }

    @Override
    public void bindFilterView(final List<EnumEntity> list, final int filterType) {
        // The grid adapter and its four-column layout are created once and reused for all three
        // tabs.
        if (bookFilterAdapter == null) {
            bookFilterAdapter = new TotalBookFilterAdapter(R.layout.item_filter_book);
            recyclerView.setAdapter(bookFilterAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        }
        // The listener is set again on every call so that it captures this call's filterType.
        // Keeping the first listener would apply later picks to the tab that was opened first.
        bookFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EnumEntity entity = (EnumEntity) adapter.getData().get(position);
                // goneView sets the tabs to grey, and the next lines then set all three to system
                // black, so no tab stays highlighted after a pick.
                goneView();
                // A new filter always starts again from the first page.
                pageIndex = 0;
                suitgradeTv.setTextColor(Resources.getSystem().getColor(android.R.color.black));
                bookTypeTv.setTextColor(Resources.getSystem().getColor(android.R.color.black));
                bookZiyuanTv.setTextColor(Resources.getSystem().getColor(android.R.color.black));
                // Only the label of the tab whose options are showing takes the picked name; for
                // example, filterType 2 with an entity named X puts X on the type tab.
                switch (filterType) {
                    case 1:
                        //年级
                        suitgradeTv.setText(entity.getName());
                        break;
                    case 2:
                        //类型
                        bookTypeTv.setText(entity.getName());
                        break;
                    case 3:
                        bookZiyuanTv.setText(entity.getName());
                        //资源类型
                        break;
                }
                // The presenter receives the picked entity and its tab number.
                mPresenter.selectFilter(entity, filterType);
            }
        });
        // The overlay is shown, and the new options replace any options an earlier tab left in the
        // grid.
        floatFl.setVisibility(View.VISIBLE);
        bookFilterAdapter.setNewData(list);
    }

    @Override
    public Bundle getBundle() {
        // Returns this screen's launch extras, which are null if it was started without any.
        return getIntent().getExtras();
    }

    /**
     * Sets the grade tab's label and gives it the same highlight colour a tapped tab gets.
     */
    public void initGradeFilterName(String name) {
        suitgradeTv.setText(name);
        suitgradeTv.setTextColor(getResources().getColor(R.color.C3BB0ED));
    }

    /**
     * Closes the filter overlay and puts all three tab labels back to neutral grey. It is called
     * from the overlay tap, grid touches, the back key and each option pick.
     */
    private void goneView() {
        suitgradeTv.setTextColor(getResources().getColor(R.color.c4A4A4A));
        bookTypeTv.setTextColor(getResources().getColor(R.color.c4A4A4A));
        bookZiyuanTv.setTextColor(getResources().getColor(R.color.c4A4A4A));
        floatFl.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the overlay is open, the back key only closes it and the event is consumed;
        // otherwise normal back handling runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && floatFl.getVisibility() == View.VISIBLE) {
            goneView();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLoading() {
        toggleShowLoading("");
    }

    @Override
    public void dissLoading() {
        toggleRestore();
    }

    @Override
    public void toast(String text) {

    }

    @Override
    public void showNetError() {
        // The retry action calls onAttached on the presenter again.
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onAttached();
            }
        });
    }
}
