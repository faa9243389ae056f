/*
 * Screen for picking chapters of a whole book to assign as homework. A presenter loads the book
 * and passes it to bindData, which fills a header with the cover, title and author and hands the
 * chapter list to the adapter. Tapping a chapter that has questions asks the presenter to toggle
 * it and redraws that row. The confirm button opens the preview screen with a bundle the presenter
 * builds from the selection. Loading, network-error and toast callbacks arrive from the presenter
 * through the view contract, and the presenter reads this fragment's arguments through getBundle.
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
import app.teacher.code.datasource.entity.TotalBookChapterListEntityResults;
import app.teacher.code.util.SpanUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class TotalBookChapterListFragment extends BaseTeacherFragment<ChapterListContract.ChapterListPresenter> implements ChapterListContract.ChapterListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.chooseChapterTv)
    TextView chooseChapterTv;
    @BindView(R.id.chooseOkTv)
    TextView chooseOkTv;
    @BindView(R.id.root)
    LinearLayout root;

    private TotalBookChapterListAdapter totalBookChapterListAdapter;
    private ImageView picIv;
    private TextView book_name_tv;
    private TextView author_name_tv;

    @Override
    protected ChapterListContract.ChapterListPresenter createPresenter() {
        return new ChapterListPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.total_book_chapter_list;
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(getView(), R.string.arrangeTotalRead);

        // The header is inflated without a parent and its views are kept in three fields so
        // bindData can fill them later.
        View headView = View.inflate(mContext, R.layout.total_book_header, null);
        picIv=headView.findViewById(R.id.picIv);
        book_name_tv=headView.findViewById(R.id.book_name_tv);
        author_name_tv=headView.findViewById(R.id.author_name_tv);


        totalBookChapterListAdapter=new TotalBookChapterListAdapter(R.layout.item_total_chpater_list);
        // The header takes the first adapter position, which shifts every chapter row down by the
        // header count.
        totalBookChapterListAdapter.addHeaderView(headView);
        recyclerView.setAdapter(totalBookChapterListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));

        totalBookChapterListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // i is the index into the data list, not the adapter position.
                TotalBookChapterListEntityResults.TotalBookChapterListEntity chaper = (TotalBookChapterListEntityResults.TotalBookChapterListEntity) baseQuickAdapter.getData().get(i);
                //无题目的不能选择
                if (chaper == null || chaper.getQuestionCount() <= 0) {
                    return;
                }
                mPresenter.toggleChapter(chaper);
                // The header count is added back because notifyItemChanged works on adapter
                // positions, so with one header the chapter at data index 2 is row 3.
                totalBookChapterListAdapter.notifyItemChanged(totalBookChapterListAdapter.getHeaderLayoutCount()+i);

            }
        });

        // The footer starts at zero chosen before any data arrives.
        showCountView("0");
    }

    @OnClick({ R.id.chooseOkTv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chooseOkTv:
                List<TotalBookChapterListEntityResults.TotalBookChapterListEntity> chapterLis = mPresenter.getSelectedChapters();
                // Confirming with nothing selected shows a toast and stays on this screen.
                if (ListUtils.isEmpty(chapterLis)){
                    toast("选择章节不能为空");
                    return;
                }

                gotoActivity(PreviewTotalBookHwActivity.class, mPresenter.buildBundle());
                break;
        }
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
            public void onClick(View view) {
                // Retrying after a network error reruns the presenter's onAttached.
                mPresenter.onAttached();
            }
        });
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public android.os.Bundle getBundle() {
        return getArguments();
    }

    @Override
    public void bindData(TotalBookChapterListEntityResults resultsData) {
        if(resultsData!=null){
            // setNewData replaces the whole chapter list, so rows from an earlier load are
            // dropped.
            totalBookChapterListAdapter.setNewData(resultsData.getData().getList());
            ImageLoader.loadDefault(mContext,resultsData.getData().getPicUrl(),picIv);
            book_name_tv.setText(resultsData.getData().getBookName());
            author_name_tv.setText(resultsData.getData().getAuthor());
        }
    }
    /**
     * 设置所选章节底部UI展示
     * @param count
     */
    @Override
    public void showCountView(String count) {
        // count serves both as the format argument and as the highlight pattern, so the number
        // inside the sentence gets text_orange_color. If highlighting throws, the unhighlighted
        // sentence is set instead.
        try {
            chooseChapterTv.setText(SpanUtils.highlightRegex(getContext().getResources().getColor(R.color.text_orange_color), String.format(getString(R.string.total_choose_des), count), count));
        } catch (Exception e) {
            e.printStackTrace();
            chooseChapterTv.setText(String.format(getString(R.string.total_choose_des), count));
        }
    }

    @Override
    public void showRightVisiable() {
    }

    @Override
    public boolean isPrivateBook() {
        Bundle bundle = getBundle();
        // Reads the isPrivate flag from the fragment arguments and falls back to false when the
        // key is absent.
        return bundle.getBoolean("isPrivate", false);
    }
}
