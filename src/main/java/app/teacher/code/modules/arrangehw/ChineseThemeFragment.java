/*
 * Lets a teacher pick a textbook and its chapters for a themed Chinese homework, then passes that
 * choice on to a preview screen. The presenter loads the data and drives this screen through the
 * contract callbacks: bindHeadView fills the header card and the theme book fields,
 * bindChapterView fills the expandable chapter list, and bottomView updates the selected count.
 * Tapping the header opens a book picker, and the picked book is sent back to the presenter. A
 * chapter tick is applied only when the presenter accepts it. The confirm button builds the theme
 * parameters, which gotoPreviewView and returnToPreviewView later attach to the outgoing bundle
 * together with the book.
 */
package app.teacher.code.modules.arrangehw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.AllGradeBookEntity;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.ChapterEntity;
import app.teacher.code.datasource.entity.GradeListBean;
import app.teacher.code.modules.subjectstudy.datasource.entity.ThemeWorkParamEntity;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ChineseThemeFragment extends BaseTeacherActivity<ArrangeHwContract2.ArrangeHwBasePresenter> implements ArrangeHwContract2.ArrangeHwView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.choose_chapter_count_tv)
    TextView choose_chapter_count_tv;
    @BindView(R.id.choose_ok_tv)
    TextView choose_ok_tv;
    @BindView(R.id.root)
    View popRoot;
    @BindView(R.id.rl)
    View rl;
    @BindView(R.id.pop_recyclerView)
    RecyclerView pop_recyclerView;

    /**
     * Header row inflated by hand in initViewsAndEvents and added to the chapter adapter; its
     * child views below are looked up from it rather than bound by annotation.
     */
    private View headView;
    private View head_rl;
    private ImageView book_iv;
    private TextView book_name_tv;
    private TextView class_tv;
    private ImageView book_state_iv;
    private ChineseBookChapterAdapter bookChapterAdapter;
    private BookEntity bookEntity;          //课本默认选中,传递给预览
    /**
     * Id, grade, semester and name of the current book, written both by bindHeadView and by a pick
     * from the book window, and read when the confirm button is pressed.
     */
    private String themeBookID;
    private String themeBookGrade;
    private String themeBookSemester;
    private String themeBookName;
    /**
     * Built anew on each confirm click and put into the bundle by gotoPreviewView and
     * returnToPreviewView; null until the first click.
     */
    private ThemeWorkParamEntity themeWorkParamEntity;
    /**
     * Read once from the launching intent; it stays null if the extra is absent, and it is passed
     * on to the parameters and the tracking event.
     */
    private String themeHomeworkEntrance;


    /**
     * Callbacks from the chapter adapter when a chapter row is ticked or unticked; parent is the
     * group row whose selected count is kept in step, and position is the adapter position to
     * redraw.
     */
    public interface ChapterSelectListener{
        void onChapterChecked(ChapterEntity e,ChapterEntity parent,int position);
        void onChapterUnchecked(ChapterEntity e,ChapterEntity parent,int position);
    }

    @Override
    protected ArrangeHwContract2.ArrangeHwBasePresenter createPresenter()
    {
        return new ChooseHwContentPresenter();
    }

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.choose_chinese_theme_frgament;
    }

    @Override
    protected View getLoadingTargetView()
    {
        // rl is the view given to the base class as the target of the loading, error and empty
        // toggles.
        return rl;
    }

    /**
     * android 中的物理按键
     */
    @Override
    public void onBackPressed()
    {
        // When the pop-up layer is showing, back only hides it; otherwise it leaves this screen,
        // and the super call is reached only when popRoot is null.
        if (popRoot != null)
        {
            if (popRoot.getVisibility() == View.VISIBLE)
            {
                popRoot.setVisibility(View.GONE);
            }
            else
            {
                popBackStack();
            }
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    protected void initViewsAndEvents()
    {
        initToolBar(getString(R.string.title_choose_chapter));
        themeHomeworkEntrance = mContext.getIntent().getStringExtra("themeHomeworkEntrance");
        // The count starts at zero until the presenter reports a selection through bottomView.
        choose_chapter_count_tv.setText(String.format(getString(R.string.aleady_choose_chapter_num), 0));
        headView = getLayoutInflater().inflate(R.layout.head_chapter_list, null, false);
        book_iv = (ImageView) headView.findViewById(R.id.book_iv);
        book_name_tv = (TextView) headView.findViewById(R.id.book_name_tv);
        class_tv = (TextView) headView.findViewById(R.id.class_tv);
        book_state_iv = (ImageView) headView.findViewById(R.id.book_state_iv);
        head_rl = headView.findViewById(R.id.head_rl);
        head_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens until the presenter holds the book list; a tap before that is
                // ignored.
                AllGradeBookEntity allGradeBook = mPresenter.getAllGradeBook();
                if (allGradeBook == null)
                {
                    return;
                }
                new ChineseBookPopWindow(mContext, allGradeBook, new ChineseBookPopWindow.OnBookSelectListener() {
                    @Override
                    public void onBookSelected(BookEntity book, GradeListBean bookData)
                    {
                        themeBookID = book.getId() + "";
                        themeBookGrade = book.getGradeName();
                        themeBookSemester = book.getPeriodName();
                        themeBookName = book.getName();
                        popRoot.setVisibility(View.GONE);
                        // The presenter gets the book id as a string together with the grade data
                        // of the pick, and the header is redrawn at once from the picked book.
                        mPresenter.selectGrade(String.valueOf(book.getId()),bookData);
                        bindHeadView(book);
                    }
                }).showAsDropDown(ymlToolbar);
            }
        });
        bookChapterAdapter = new ChineseBookChapterAdapter(null, new ChapterSelectListener() {
            @Override
            public void onChapterChecked(ChapterEntity e, ChapterEntity parent,int position)
            {
                // The presenter decides whether the tick is allowed; only on true are the chapter
                // flag and the parent's count changed and the row redrawn, so a group showing 2
                // chosen goes to 3.
                if(mPresenter.onChapterChecked(e,position)){
                    e.setChecked(true);
                    parent.setChooseCount(parent.getChooseCount()+1);
                    bookChapterAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onChapterUnchecked(ChapterEntity e, ChapterEntity parent,int position)
            {
                // Same gate as a tick; an accepted untick lowers the parent's count, for example
                // from 3 to 2.
                if(mPresenter.onChapterUnchecked(e,position)){
                    e.setChecked(false);
                    parent.setChooseCount(parent.getChooseCount()-1);
                    bookChapterAdapter.notifyItemChanged(position);
                }
            }
        });
        bookChapterAdapter.addHeaderView(headView);
        // 空布局和头布局支持全部铺满屏幕
        bookChapterAdapter.setHeaderAndEmpty(true);
        mRecyclerView.setAdapter(bookChapterAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Tapping the pop-up layer itself hides it, just as back does.
        popRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popRoot.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.choose_ok_tv) //确认选择
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_ok_tv:
                // A fresh parameter object replaces any earlier one and takes the book fields as
                // they are at this moment; the same values go to the tracking event before the
                // presenter is asked to load.
                themeWorkParamEntity = new ThemeWorkParamEntity();
                themeWorkParamEntity.setThemeBookGrade(themeBookGrade);
                themeWorkParamEntity.setThemeBookID(themeBookID);
                themeWorkParamEntity.setThemeBookSemester(themeBookSemester);
                themeWorkParamEntity.setThemeHomeworkEntrance(themeHomeworkEntrance);
                ThemeEventTracker.trackSelectThemeQuestions(themeBookID, themeBookGrade, themeHomeworkEntrance,
                        themeBookSemester, themeBookName);
                mPresenter.loadBookData();
                break;
        }
    }

    @Override
    public void showLoading()
    {
        toggleShowLoading("");
    }

    @Override
    public void dissLoading()
    {
        toggleRestore();
    }

    @Override
    public void toast(String msg)
    {
        showToast(msg);
    }

    @Override
    public void showNetError()
    {
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Retry calls onAttached again so the presenter repeats its start-up loading.
                mPresenter.onAttached();
            }
        });
    }

    @Override
    public Bundle getBundle()
    {
        // Returns the launching intent's extras, which are null when the intent carries none.
        return getIntent().getExtras();
    }

    @Override
    public void bindHeadView(BookEntity bookEntity)
    {
        // Kept so the preview bundle can carry the book; this also resets the four theme book
        // fields to this book, and the class label is the grade, a space, then the semester.
        this.bookEntity = bookEntity;
        book_name_tv.setText(bookEntity.getName());
        ImageLoader.loadDefault(this, bookEntity.getPicUrl(), book_iv);
        themeBookID = bookEntity.getId() + "";
        themeBookGrade = bookEntity.getGradeName();
        themeBookSemester = bookEntity.getPeriodName();
        themeBookName = bookEntity.getName();
        class_tv.setText(bookEntity.getGradeName() + " " + bookEntity.getPeriodName());
    }

    @Override
    public void bindChapterView(List<MultiItemEntity> data,String bookName)
    {
        // Replaces the list and opens every group so that all chapters show at once.
        bookChapterAdapter.setNewData(data);
        bookChapterAdapter.expandAll();
        bookChapterAdapter.expand(data.size());
    }

    @Override
    public void gotoPreviewView(Bundle bundle)
    {
        // The exit extra of the launching intent is passed on unchanged, or null if it is absent.
        String exit = mContext.getIntent().getStringExtra("exit");
        bundle.putSerializable("TbookInfo",bookEntity);
        bundle.putSerializable("ThemeWorkParamEntity",themeWorkParamEntity);
        bundle.putString("exit", exit);
        gotoFragmentActivity(PreviewFragment.class.getName(),bundle);
    }

    @Override
    public void returnToPreviewView(Bundle bundle)
    {
        // Instead of opening a new preview, this sends the selection back to the caller as a
        // result with code 10001 and closes this screen.
        Intent intent = new Intent();
        bundle.putSerializable("TbookInfo",bookEntity);
        bundle.putSerializable("ThemeWorkParamEntity",themeWorkParamEntity);
        intent.putExtras(bundle);
        setResult(10001,intent);
        popBackStack();
    }

    @Override
    public void bottomView(String bottom)
    {
        choose_chapter_count_tv.setText(bottom);
    }

    @Override
    public void headerClickable(boolean isClickable)
    {
        // The state icon is shown exactly when the header accepts taps.
        head_rl.setClickable(isClickable);
        if(isClickable){
            book_state_iv.setVisibility(View.VISIBLE);
        }else{
            book_state_iv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEmptyView()
    {
        toggleShowEmpty("暂无数据");
    }

    @Override
    public void exitActivity()
    {
        popBackStack();
    }
}
