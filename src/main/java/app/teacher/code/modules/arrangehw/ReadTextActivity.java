/*
 * Lets a teacher pick a lesson text for a reading task and then either opens the next screen or
 * returns the choice to the caller. The intent's "type" and "fromAdd" extras are read once at
 * setup and decide where a click leads. The presenter loads the book and chapters and calls back
 * into bindBookView and bindRcyView. A header row above the list opens a book picker, and choosing
 * a book there reloads the list through the presenter. Result codes 10003 and 10000 carry the
 * chosen chapter back to the screen that started this one.
 */
package app.teacher.code.modules.arrangehw;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.datasource.entity.AllGradeBookEntity;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.GradeListBean;
import app.teacher.code.datasource.entity.ReadAloudChapterEntitiy;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * Des:选择课文
 */
public class ReadTextActivity extends BaseTeacherActivity<ArrangeBookContract.Presenter> implements ArrangeBookContract.View2 {

    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.fl)
    View fl;
    private View headView;
    private ImageView book_iv;
    private TextView book_name_tv;
    private TextView class_tv;
    private ImageView book_state_iv;
    private View head_rl;
    private ReadAloudAdapter readAloudAdapter;
    private String mType;
    /**
     * Read in initViewsAndEvents, this decides whether a "readTask3" pick is returned at once as a
     * result or opens the preview screen.
     */
    private boolean fromAdd;//是否从添加作业跳转过来

    @Override
    protected ArrangeBookContract.Presenter createPresenter() {
        return new ArrangeBookPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.choose_text_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return fl;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(getString(R.string.title_choose_text));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mType = bundle.getString("type");
            fromAdd = bundle.getBoolean("fromAdd");
        }
        // The header is inflated without a parent because the adapter adds it as its own first
        // row.
        headView = getLayoutInflater().inflate(R.layout.head_chapter_list, null, false);
        book_iv = (ImageView) headView.findViewById(R.id.book_iv);
        book_name_tv = (TextView) headView.findViewById(R.id.book_name_tv);
        class_tv = (TextView) headView.findViewById(R.id.class_tv);
        book_state_iv = (ImageView) headView.findViewById(R.id.book_state_iv);
        head_rl = headView.findViewById(R.id.head_rl);
        head_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllGradeBookEntity gradeBookEntity = mPresenter.buildGradeBookEntity();
                new ChineseBookPopWindow(mContext, gradeBookEntity, new ChineseBookPopWindow.OnBookSelectListener() {
                    @Override
                    public void onBookSelected(BookEntity book, GradeListBean bean) {
                        root.setVisibility(View.GONE);
                        mPresenter.selectBook(book);
                        bindBookView(book);
                    }
                }).showAsDropDown(ymlToolbar);
            }
        });
        readAloudAdapter = new ReadAloudAdapter(null);
        readAloudAdapter.setmFrom("1");
        readAloudAdapter.addHeaderView(headView);
        readAloudAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the child view with id root are handled, and only chapters whose
                // readStatus is "1" move on; others show a "coming soon" toast.
                ReadAloudChapterEntitiy entitiy = (ReadAloudChapterEntitiy) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.root:
                        if ("1".equals(entitiy.getReadStatus())) {
                            Bundle bundle = mPresenter.buildBundle();
                            bundle.putSerializable("readAloudChapterBean", entitiy);
                            bundle.putString("type", mType);
                            // An empty or absent "PreviewFragment" value in the presenter's bundle
                            // chooses the first branch, which starts a screen or ends with 10003.
                            // A non-empty value chooses the second, which returns 10003 or starts
                            // ReadPhaseFragment for a result.
                            if (TextUtils.isEmpty(bundle.getString("PreviewFragment"))) {
                                if ("readTask3".equals(mType)) {
                                    if (!fromAdd) {
                                        bundle.putString("chapterId", "" + entitiy.getId());
                                        bundle.putString("chapterName", "" + entitiy.getName());
                                        gotoFragmentActivity(PreviewFragment.class.getName(), bundle);
                                    } else {
                                        // When opened from an add-homework flow, only the chapter
                                        // id and name go back under result code 10003, not the
                                        // whole presenter bundle.
                                        Intent intent = new Intent();
                                        Bundle resultBundle = new Bundle();
                                        resultBundle.putString("chapterId", "" + entitiy.getId());
                                        resultBundle.putString("chapterName", "" + entitiy.getName());
                                        intent.putExtras(resultBundle);
                                        setResult(10003, intent);
                                        finish();
                                    }
                                } else {
                                    gotoFragmentActivity(ReadPhaseFragment.class.getName(), bundle);
                                }
                            } else {

                                if ("readTask3".equals(mType)) {
                                    Intent intent = new Intent();
                                    bundle.putString("chapterId", "" + entitiy.getId());
                                    bundle.putString("chapterName", "" + entitiy.getName());
                                    intent.putExtras(bundle);
                                    setResult(10003, intent);
                                    finish();
                                } else {
                                    gotoFragmentActivityForResult(ReadPhaseFragment.class.getName(), bundle, 0);
                                }
                            }
                            // Tracking runs after navigation or finish() and sits in its own try
                            // block, so a failure here cannot undo or block the chosen path.
                            try {
                                AnalyticsTracker.trackSelectJobContent(getString(R.string.read_hw),book_name_tv.getText().toString(),entitiy.getName());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            toast("资源更新中，敬请期待");
                        }
                        break;
                }
            }
        });
        mRecyclerView.setEmptyPtrHandler();
        mRecyclerView.setAdapter(readAloudAdapter);
    }

    @Override
    @OnClick({R.id.root})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root:
                // A tap on the overlay itself just hides it.
                root.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void bindBookView(BookEntity book) {
        book_name_tv.setText(book.getName());
        ImageLoader.loadDefault(mContext, book.getPicUrl(), book_iv);
        // Grade and period names are joined with one space for the subtitle.
        class_tv.setText(book.getGradeName() + " " + book.getPeriodName());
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
    public void toast(String s) {
        showToast(s);
    }

    @Override
    public void showNetError() {
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onAttached();
            }
        });
    }

    @Override
    public void bindRcyView(List<MultiItemEntity> mData, String chapterNum) {
        readAloudAdapter.setNewData(mData);
        readAloudAdapter.expandAll();
        readAloudAdapter.expand(mData.size());
        if (!TextUtils.isEmpty(chapterNum)) {
            // A non-numeric chapterNum throws NumberFormatException here.
            int num = Integer.parseInt(chapterNum);
            if (num > 0) {
                int scrolly = 0;
                if (!ListUtils.isEmpty(mData)) {
                    int k = 0;
                    // Each type 0 entry counts as a chapter and adds one row plus one per sub
                    // item. For num 2, with chapters of 3 and 2 sub items, scrolly becomes 4 and
                    // then 7 before the loop breaks.
                    for (int i = 0; i < mData.size(); i++) {
                        ReadAloudChapterEntitiy entitiy = (ReadAloudChapterEntitiy) mData.get(i);
                        if (entitiy.getItemType() == 0) {
                            k++;
                            scrolly++;
                            List<ReadAloudChapterEntitiy> readAloudPhaseEntities = entitiy.getSubItems();
                            if (!ListUtils.isEmpty(readAloudPhaseEntities)) {
                                scrolly = scrolly + readAloudPhaseEntities.size();
                            }
                            if (k >= num) {
                                break;
                            }
                        }
                    }

                }
                // The scroll happens only when the count is below the list size, and the extra 1
                // allows for the header that holds adapter position 0.
                if (scrolly < mData.size()) {
                    mRecyclerView.getRecyclerView().scrollToPosition(scrolly + 1);
                }
            }

        }
    }

    @Override
    public Bundle getBundle() {
        return this.getIntent().getExtras();
    }


    /**
     * The header's clickability follows the argument, but the state icon is hidden in every case.
     */
    @Override
    public void clickable(boolean clickable) {
        head_rl.setClickable(clickable);
        book_state_iv.setVisibility(View.GONE);
    }

    @Override
    public void setEmptyView() {
        mRecyclerView.setEmptyView("正在努力更新，敬请期待");
        // Empty page data with count 0 makes the list show the empty message set just above.
        mRecyclerView.setPageData(null, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 10000 result from ReadPhaseFragment, started with request 0, is passed on unchanged to
        // this screen's caller, and this screen closes.
        if (resultCode == 10000) {
            setResult(10000, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back hides the overlay first if it is visible, so it takes a second back press to leave.
        if (root.getVisibility() == View.VISIBLE) {
            root.setVisibility(View.GONE);
        } else {
            finish();
        }
    }
}
