/*
 * Shows a book list screen: a header with a cover picture and summary, a horizontal row of book
 * kinds, and a paged list of books below it. Kind data arrives through bindBookInfoAndGradeView
 * and books through bindBookList, both called back by the presenter. The fragment holds the page
 * counter, and refresh, load-more and kind taps change it before each request. The kind row exists
 * twice, once inside the list header and once in the pinned stickView, and both share one adapter.
 * The main list's scroll listener shows the pinned copy once the kind header has scrolled off, and
 * two more listeners keep the two rows' horizontal offsets in step.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.FineBookKindInfoEntityResults;
import app.teacher.code.datasource.entity.FineBookListEntityResults;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.ScreenUtils;
import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class FineBookListFragment extends BaseTeacherFragment<FineBookContract.Presenter> implements FineBookContract.View2 {
    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView stickKindRecyclerView;
    @BindView(R.id.stickView)
    View stickView;
    @BindView(R.id.root)
    View root;

    private ImageView picIv;
    private TextView summaryTv;
    private RecyclerView kindRecyclerView;
    @Override
    protected FineBookContract.Presenter createPresenter() {
        return new FineBookPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.find_book_list_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    /**
     * Zero-based page counter shared by refresh, load-more and kind selection, and read by
     * bindBookList to tell a first page from a later one.
     */
    private int pageIndex = 0;
    @Override
    protected void initViewsAndEvents() {
        View bookHeader = View.inflate(mContext, R.layout.find_book_list_book_header, null);
        picIv = (ImageView) bookHeader.findViewById(R.id.picIv);
        // The picture spans the screen less 28dp, with a fixed 17:6 aspect ratio; e.g. a 1080px
        // screen at density 3 gives width 1080 - 84 = 996 and height 996 * 6 / 17 = 351 (integer
        // division).
        picIv.getLayoutParams().width = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 28.0F);
        picIv.getLayoutParams().height = picIv.getLayoutParams().width * 6 / 17;
        summaryTv = (TextView) bookHeader.findViewById(R.id.summaryTv);
        View kindHeader = View.inflate(mContext, R.layout.find_book_list_kind_header, null);
        kindRecyclerView = (RecyclerView) kindHeader.findViewById(R.id.recyclerView);
        fineGradeListAdapter = new FineGradeListAdapter();
        fineGradeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Resets paging so the book list that follows a kind change is handled as page 0
                // in bindBookList.
                pageIndex = 0;
                FineBookKindInfoEntityResults.Kind kind = (FineBookKindInfoEntityResults.Kind) adapter.getData().get(position);
                mPresenter.selectKind(kind);
                // The adapter is shared by both kind rows, so this redraws the header row and the
                // pinned row together, re-reading each Kind's choose state.
                adapter.notifyDataSetChanged();
            }
        });
        kindRecyclerView.setAdapter(fineGradeListAdapter);
        kindRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        kindRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //首先判断是否是悬浮状态，如果不是悬浮状态 则处理横向列表的连动
                if (stickView.getVisibility() != View.VISIBLE) {
                    stickKindRecyclerView.scrollBy(dx, 0);
                }
            }
        });
        // Same adapter instance as the header row, so data and selection stay identical in both
        // rows.
        stickKindRecyclerView.setAdapter(fineGradeListAdapter);
        stickKindRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        stickKindRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //悬浮栏显示时，同步滚动头部的横向列表
                if (stickView.getVisibility() == View.VISIBLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getRecyclerView().getLayoutManager();
                    // 只有LinearLayoutManager才有查找第一个和最后一个可见view位置的方法
                    //获取第一个可见view的位置
                    int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // The header list mirrors whenever the main list has a first visible position,
                    // including 0, the header container.
                    if (firstItemPosition >= 0) {
                        kindRecyclerView.scrollBy(dx, 0);
                    }
                }
            }
        });
        final FineBookListAdapter fineBookListAdapter = new FineBookListAdapter();
        // BaseQuickAdapter stacks both header views in one LinearLayout at adapter position 0, and
        // the first book sits at position 1; the scroll logic below relies on this.
        fineBookListAdapter.addHeaderView(bookHeader);
        fineBookListAdapter.addHeaderView(kindHeader);
        mRecyclerView.setAdapter(fineBookListAdapter);
        mRecyclerView.setEmptyEnable(false);
        //设置刷新回调
        mRecyclerView.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                pageIndex = 0;
                // A refresh always restarts from page 0; the index is sent as a string.
                mPresenter.loadBooks(String.valueOf(pageIndex));
            }

            @Override
            public void loadMore() {
                // Incremented before the request, so the first load-more asks for page 1.
                pageIndex++;
                mPresenter.loadBooks(String.valueOf(pageIndex));
            }
        });
        mRecyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FineBookListEntityResults.Book book = (FineBookListEntityResults.Book) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Concatenating with "" turns whatever getBookId returns into a String for the
                // bundle.
                bundle.putString("bookId", book.getBookId()+"");
                bundle.putString("picUrl", book.getBookPic());
                bundle.putString("author", book.getAuthor());
                bundle.putString("itemId", book.getItemId());
                bundle.putString("bookForwardPath", "书单列表页");
                gotoActivity(BookDetailActivity2.class, bundle);
            }
        });
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Position 0 means the header container is still at least partly on screen, so
                // visibility depends on how far it has scrolled.
                if (firstItemPosition < 1) {
                    int itemTop = layoutManager.getChildAt(firstItemPosition).getTop();
                    // Child 0 of the header LinearLayout is the book header, so its height is the
                    // scroll distance at which the kind header reaches the top.
                    int itemHeigth = ((LinearLayout) layoutManager.getChildAt(0)).getChildAt(0).getHeight();
                    // The container's top is negative once scrolled; e.g. a 300px book header with
                    // the container at top -320 gives 320 >= 300, so the pinned row is shown.
                    if (Math.abs(itemTop) >= itemHeigth) {
                        if (stickView.getVisibility() == View.INVISIBLE) {
                            stickView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (stickView.getVisibility() == View.VISIBLE) {
                            stickView.setVisibility(View.INVISIBLE);
                        }
                    }
                } else if (firstItemPosition >= 1) {
                    if (stickView.getVisibility() == View.INVISIBLE) {
                        stickView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void bindBookInfoAndGradeView(FineBookKindInfoEntityResults fineBookKindInfoEntityResults) {
        // A null result leaves the header, the kind rows and the toolbar unchanged.
        if (fineBookKindInfoEntityResults != null) {
            ImageLoader.load(mContext, fineBookKindInfoEntityResults.getData().getPicUrl(), picIv);
            summaryTv.setText(fineBookKindInfoEntityResults.getData().getSummary());
            // Fills both kind rows at once through the shared adapter.
            fineGradeListAdapter.setNewData(fineBookKindInfoEntityResults.getData().getKindList());
            initToolBar(getView(), fineBookKindInfoEntityResults.getData().getName());
        }
    }
    private FineGradeListAdapter fineGradeListAdapter;

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    @Override
    public void showKindHeadView(String name) {
    }

    @Override
    public void bindBookList(List<FineBookListEntityResults.Book> booksList) {
        // pageIndex is passed along so the list can tell a first page from an appended one.
        mRecyclerView.setPageData(booksList, pageIndex);
        // After a refresh or kind change, a list scrolled past the first book is pulled back to
        // it.
        if(pageIndex==0){
            if(((LinearLayoutManager) mRecyclerView.getRecyclerView().getLayoutManager() ).findFirstVisibleItemPosition()>1){
                // Posted so the scroll runs after the list has laid out the new data; position 1
                // is the first book, placed 50dp below the top of the list.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        ((LinearLayoutManager) mRecyclerView.getRecyclerView().getLayoutManager() ).scrollToPositionWithOffset(1, DensityUtils.dp2px(mContext, 50.0F));
                    }
                });
            }
        }

    }

    @Override
    public void showEmptyView() {
        toggleShowEmpty();
    }
}
