/*
 * Drives a screen for choosing a grade book and a reading book and for browsing a numbered task
 * list, then hands those choices to other screens. The presenter pushes data in through
 * bindGradeBookData, bindBookData and bindData, and user actions go back to it through
 * onBookChanged and onBookClick. The read and task sections behave like an accordion: opening one
 * collapses the other, and each change decides whether the read header scrolls with the app bar. A
 * book's detail screen is started for a result, and the grid position saved when it opened is used
 * to apply any selection change it reports.
 */
package app.teacher.code.modules.arrangehw;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.WinterTaskCountEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class WinterTaskActivity extends BaseTeacherActivity<WinterBookContract.Presenter> implements WinterBookContract.View2 {
    /**
     * Request code for the book detail screen; onActivityResult acts only on results that carry
     * it.
     */
    private static final int REQUEST_CODE=600;

    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_book)
    ImageView iv_book;
    @BindView(R.id.tv_book)
    TextView tv_book;
    @BindView(R.id.rv_books)
    RecyclerView rv_books;
    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    @BindView(R.id.tv_task_count)
    TextView tv_task_count;
    @BindView(R.id.next_bt)
    Button next_bt;
    @BindView(R.id.ll_read_collapse)
    View ll_read_collapse;
    @BindView(R.id.ll_read_header)
    View ll_read_header;
    @BindView(R.id.ll_task_collapse)
    View ll_task_collapse;
    @BindView(R.id.ll_task_header)
    View ll_task_header;
    @BindView(R.id.iv_read_arrow)
    ImageView iv_read_arrow;
    @BindView(R.id.tv_part_title_name)
    TextView tv_part_title_name;
    //下拉列表容器
    @BindView(R.id.root)
    View root;
    @BindView(R.id.iv_task_arrow)
    ImageView iv_task_arrow;
    //下拉列表
    @BindView(R.id.pop_recyclerView)
    RecyclerView pop_recyclerView;


    @BindView(R.id.tv_left_mark)
    TextView tv_left_mark;
    @BindView(R.id.tv_right_mark)
    TextView tv_right_mark;


    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * Grid position of the book whose detail screen was last opened; onActivityResult reads it
     * when that screen returns.
     */
    int detailBook_index;
    private WinterTaskCountAdapter taskAdapter;
    private WinterBookAdapter winterBookAdapter;
    private BookEntity exerciseBookEntity;

    @Override
    protected WinterBookContract.Presenter createPresenter() {
        return new ArrangeBookPresenter2();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_winter_task;
    }

    @Override
    protected View getLoadingTargetView() {
        return fl;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViewsAndEvents() {
        // Tapping the popup container closes it, the same as the root case in onClick.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                root.setVisibility(View.GONE);
            }
        });
        // Three books per row.
        rv_books.setLayoutManager(new GridLayoutManager(this,3));
        winterBookAdapter=new WinterBookAdapter(R.layout.item_winter_book);
        winterBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The book comes from the adapter's own data, so position indexes the list last
                // given to setNewData.
                BookEntity bookEntity= (BookEntity) adapter.getData().get(position);
                Bundle bundle=new Bundle();
                // The id is sent as a string by concatenation, e.g. id 42 becomes "42".
                bundle.putString("bookId",bookEntity.getId()+"");
                bundle.putBoolean("winterCheck",bookEntity.isChecked());
                // oldBookName is added only when a book is already selected; otherwise the detail
                // screen gets no such key.
                if(mPresenter.getCheckedBook()!=null){
                    bundle.putString("oldBookName",mPresenter.getCheckedBook().getName());
                }
                // Saved so a selection change reported by the detail screen can be applied to this
                // same position.
                detailBook_index =position;
                gotoActivityForResult(BookDetailActivity2.class,bundle,REQUEST_CODE);
            }
        });
        winterBookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only checkbox taps change selection, and the presenter handles it by position.
                if(view instanceof CheckBox){
                    CheckBox checkBox= (CheckBox) view;
                    mPresenter.onBookClick(position);
                }
            }
        });
        rv_books.setAdapter(winterBookAdapter);
        taskAdapter = new WinterTaskCountAdapter(R.layout.item_winter_count);
        // An empty 12dp-high footer leaves space below the last task row; the width is 0 because
        // only the height matters.
        View mfootView = new View(mContext);
        mfootView.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtils.dp2px(mContext, 12.0F)));
        taskAdapter.addFooterView(mfootView);
        taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // dayCount is the number of task entries in the adapter's data, which does not
                // include the footer view.
                bundle.putInt("taskNo", ((WinterTaskCountEntity) adapter.getData().get(position)).getNo());
                bundle.putInt("gradeId", mPresenter.getGradeId());
                bundle.putInt("dayCount",adapter.getData().size());
                bundle.putSerializable("book",mPresenter.getCheckedBook());
                bundle.putSerializable("gradeBook",mPresenter.getCurrentBook());
                gotoActivity(WinterTaskPreviewActivity.class, bundle);
            }
        });
        mRecyclerView.setup();
        mRecyclerView.setAdapter(taskAdapter);
        // Reports the calling page, read from the launch intent's from_page extra.
        AnalyticsTracker.trackFromPage(getBundle().getInt("from_page"));
    }

    @Override
    @OnClick({R.id.tv_part_title_name, R.id.next_bt,R.id.iv_title_bar_left,R.id.root,R.id.ll_read_header, R.id.ll_task_header})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_part_title_name:
                // Acts as a toggle; the list is made visible again because bindGradeBookData may
                // have hidden it while the container was open.
                if (root.getVisibility() == View.GONE) {
                    pop_recyclerView.setVisibility(View.VISIBLE);
                    root.setVisibility(View.VISIBLE);
                }else{
                    root.setVisibility(View.GONE);
                }
                break;
            case R.id.root:
                root.setVisibility(View.GONE);
                break;
            case  R.id.ll_read_header:
                // Each header toggles its own section based on whether that section is currently
                // visible.
                if(ll_read_collapse.getVisibility()==View.VISIBLE){
                    collapseRead();
                }else{
                    openRead();
                }
                break;
            case  R.id.ll_task_header:
                if(ll_task_collapse.getVisibility()==View.VISIBLE){
                    collapseTask();
                }else{
                    openTask();
                }
                break;

            case R.id.next_bt:
                gotoNext();
                break;

            case R.id.iv_title_bar_left:
                popBackStack();
                break;
        }
    }

    /**
     * The header keeps scrolling with the app bar only if the task section is still open.
     */
    private void collapseRead(){
        ll_read_collapse.setVisibility(View.GONE);
        iv_read_arrow.setImageResource(R.drawable.zuoye_down);
        ll_read_header.setBackgroundResource(R.drawable.shape_white_corner_4);
        setHeaderScroll(ll_task_collapse.getVisibility()==View.VISIBLE);
    }

    /**
     * Ends by collapsing the task section, whose collapseTask sees this section visible and so
     * calls setHeaderScroll(true).
     */
    private void openRead(){
        ll_read_collapse.setVisibility(View.VISIBLE);
        iv_read_arrow.setImageResource(R.drawable.zuoye_up);
        ll_read_header.setBackgroundResource(R.drawable.shape_white_top_corner_4);
        collapseTask();
    }

    // the header scrolls away with the app bar only while a section is expanded
    void setHeaderScroll(boolean hasScroll){
        // The cast only works while ll_read_header is a direct child of the AppBarLayout.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) ll_read_header.getLayoutParams();
        layoutParams.setScrollFlags(hasScroll?AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL:0);
    }

    private void collapseTask(){
        ll_task_collapse.setVisibility(View.GONE);
        iv_task_arrow.setImageResource(R.drawable.zuoye_down);
        ll_task_header.setBackgroundResource(R.drawable.shape_white_corner_4);
        // The task list is hidden together with its section so no rows show under a collapsed
        // header.
        mRecyclerView.setVisibility(View.GONE);
        setHeaderScroll(ll_read_collapse.getVisibility()==View.VISIBLE);
    }

    private void openTask(){
        ll_task_collapse.setVisibility(View.VISIBLE);
        iv_task_arrow.setImageResource(R.drawable.zuoye_up);
        ll_task_header.setBackgroundResource(R.drawable.shape_white_top_corner_4);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Mirror of openRead: collapseRead then sees the task section visible and enables header
        // scrolling.
        collapseRead();
    }

    public Bundle getBundle(){
        // Returns the launch intent's extras, or null if it was started without any.
        Bundle bundle = getIntent().getExtras();
        return bundle;
    }


    @Override
    public void bindData(List<WinterTaskCountEntity> data) {

        // A null or empty list leaves the previous count and rows as they were.
        if (!(ListUtils.isEmpty(data))) {
            // The count is shown as text, e.g. 30 entries display "30".
            tv_task_count.setText(data.size()+"");
            taskAdapter.setNewData(data);
        }
    }

    @Override
    public void bindGradeBookData(List<BookEntity> data) {
        // The popup grid is built only while the container is hidden; if it is open, the list is
        // hidden instead, and tapping the title shows it again.
        if(root.getVisibility()==View.GONE){
            FinalExamBookAdapter finalExamBookAdapter=new FinalExamBookAdapter(R.layout.item_final_book);
            finalExamBookAdapter.setNewData(data);
            GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,2);
            pop_recyclerView.setLayoutManager(gridLayoutManager);
            // 10dp of padding above and below the two-column grid.
            int padding=DensityUtils.dp2px(this,10.0F);
            pop_recyclerView.setPadding(0,padding,0,padding);
            pop_recyclerView.setAdapter(finalExamBookAdapter);
            finalExamBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                    List<BookEntity> bookEntityList=adapter.getData();
                    BookEntity bookEntity= bookEntityList.get(position);
                    // Picking the book that is already checked does nothing and leaves the popup
                    // open.
                    if(bookEntity!=null&&!bookEntity.isChecked()){
                        mPresenter.onBookChanged(bookEntity,bookEntityList);
                        root.setVisibility(View.GONE);
                        // Redraws the popup grid after the presenter has handled the change.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            pop_recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any touch on the list hides the container; returning false lets the touch
                    // continue, so an item click can still fire.
                    root.setVisibility(View.GONE);
                    return false;
                }
            });
        }else{
            pop_recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void bindBookData(List<BookEntity> data, int position) {


        // A negative position means no book is selected, so the marks are hidden and placeholder
        // text and image are shown.
        if (position < 0) {
            //没有选择书本
            tv_left_mark.setVisibility(View.GONE);
            tv_right_mark.setVisibility(View.GONE);
            tv_book.setText("未选择书目");
            iv_book.setImageResource(R.drawable.book_not_theselected);
        } else {
            // Otherwise position must be a valid index into data.
            BookEntity bookEntity = data.get(position);
            tv_left_mark.setVisibility(View.VISIBLE);
            tv_right_mark.setVisibility(View.VISIBLE);
            tv_book.setText(bookEntity.getName());
            ImageLoader.load(this, bookEntity.getPicUrl(), iv_book);
        }
        // The grid gets the full list in both cases, so the book grid always reflects the
        // presenter's latest data.
        winterBookAdapter.setNewData(data);
    }

    @Override
    public void setBookTitle(BookEntity bookEntity) {
        tv_part_title_name.setText(bookEntity.getName());
    }

    @Override
    public void toast(String msg) {
    }

    @Override
    public void showEmptyView() {
        // Shown in place of the content when the presenter reports that there is no data.
        toggleShowEmpty("假期任务暂时只支持1-6年级上册\n正在努力完善中");
    }

    public void gotoNext(){
        Bundle bundle=new Bundle();
        bundle.putInt("gradeId",mPresenter.getGradeId());
        // dayCount is the number of task entries, or 0 if bindData has not yet received a
        // non-empty list.
        bundle.putInt("dayCount",taskAdapter.getData().size());
        bundle.putSerializable("book",mPresenter.getCheckedBook());
        bundle.putSerializable("gradeBook",mPresenter.getCurrentBook());
        bundle.putBoolean("is_LookQuestions",false);
        gotoActivity(WinterTaskArrangeActivity.class,bundle);
    }

    @Override
    public void showLoading() {
        toggleShowLoading();
    }

    @Override
    public void dissLoading() {
        toggleRestore();
    }

    @Override
    public void showNetError() {
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying repeats the presenter's initial load by calling onAttached again.
                mPresenter.onAttached();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the detail screen that end with RESULT_OK are handled; data is read
        // without a null check in that case.
        if(requestCode==REQUEST_CODE&&resultCode==RESULT_OK){
            boolean changeCheck=data.getBooleanExtra("changeCheck",false);
            // A reported change replays a checkbox tap at the saved position, so the effect
            // matches tapping that book's checkbox in the grid.
            if(changeCheck){
                mPresenter.onBookClick(detailBook_index);
            }
        }
    }
}
