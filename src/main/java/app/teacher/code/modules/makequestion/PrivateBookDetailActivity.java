/*
 * Shows one private book's details and its chapters in two modes, held in the adapter's type:
 * "WILL" lists unpublished chapters, and "ALL" lists every chapter. A tab click styles the tabs
 * and asks the presenter for a list. The presenter replies through bindBookData, showAllDataView
 * and showToBePublish, which set the mode, the rows and the bottom button. In "WILL", tapping a
 * row moves the single selection held in preChapter, and the button opens question making for that
 * chapter. In "ALL", tapping a row opens question making directly, and the button opens task
 * arranging. The presenter is called on every resume.
 */
package app.teacher.code.modules.makequestion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.PrivateBookEntity;
import app.teacher.code.datasource.entity.PrivateChapterEntity;
import app.teacher.code.modules.arrangehw.TotalBookChapterListFragment;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.KeyboardUtils;
import com.common.code.utils.ListUtils;
import com.elrira.library.utils.ThemeUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * 私有书籍详情
 */
public class PrivateBookDetailActivity extends BaseTeacherActivity<BookDetailContract.BookDetailPresenter> implements BookDetailContract.BookDetailView {

    @BindView(R.id.picIv)
    ImageView picIv;
    @BindView(R.id.bookNameTv)
    TextView bookNameTv;
    @BindView(R.id.authorTv)
    TextView authorTv;
    @BindView(R.id.pressTv)
    TextView pressTv;
    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.toBePublishTv)
    TextView toBePublishTv;
    @BindView(R.id.allChapterTv)
    TextView allChapterTv;
    @BindView(R.id.separationLine)
    View separationLine;
    @BindView(R.id.bottomFl)
    View bottomFl;
    @BindView(R.id.atOnceMakeTv)
    TextView atOnceMakeTv;


    /**
     * The adapter's type ("ALL" or "WILL") is the mode that the row-click and bottom-button
     * handlers branch on.
     */
    private PrivateChapterAdapter adapter;
    /**
     * Holds the chapter selected in "WILL" mode, which atOnceMakeTv passes to gotoMake. Only this
     * chapter should have its choose flag set.
     */
    private PrivateChapterEntity preChapter;//前选择的章节

    @Override
    protected void initViewsAndEvents() {
        initToolBar("");
        ymlToolbar.setTitleBgColor(Color.WHITE);
        ymlToolbar.setLeftImage(R.drawable.icon_left_black);
        // The listener is this activity, so a tap on the toolbar's right text reaches onClick
        // under tv_title_bar_right and opens the edit screen.
        ymlToolbar.setRightText("编辑").setOnClickListener(this);
        ymlToolbar.setRightTextColor(getResources().getColor(R.color.textColor333));
        mRecyclerView.setEmptyPtrHandler();
        adapter = new PrivateChapterAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEmptyEnable(false);
        View v = getLayoutInflater().inflate(R.layout.footer_add_chapter, null);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddingChapter();
            }
        });
        adapter.addFooterView(v);
        // In "ALL" mode a row tap navigates. Otherwise the flag is cleared on the old selection
        // and set on the new one, and notifyDataSetChanged redraws both rows. Example: with B
        // selected, tapping D leaves only D flagged.
        mRecyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ad, View view, int position) {
                PrivateChapterEntity chapterEntity = (PrivateChapterEntity) ad.getData().get(position);
                if (chapterEntity != null) {
                    if ("ALL".equals(adapter.type)){
                        //跳转到编辑 出题页面
                        gotoMake(chapterEntity);
                    }else {
                        if (preChapter != null) {
                            preChapter.setChoose(false);
                        }
                        preChapter = chapterEntity;
                        preChapter.setChoose(true);
                    }
                    ad.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public Bundle getBundle() {
        // Returns the launching intent's extras, which are null if the activity was started
        // without any.
        return getIntent().getExtras();
    }


    /**
     * 编辑操作
     */
    public void gotoEdit() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("book", mPresenter.getBook());
        // Request code 100 is the one onActivityResult checks to pass the edit result on.
        gotoActivityForResult(PrivateBookDetailEditActivity.class, bundle, 100);
    }

    /**
     * 添加章节
     */
    public void showAddingChapter() {
        InputContentDialog detailDialog = new InputContentDialog(mContext, new ValueCallback() {
            @Override
            public void call(Object data) {
                submitChapter((String) data);
            }

            // The trim is used only to reject blank input, so "   " is ignored. " Ch1 " is sent to
            // the presenter untrimmed.
            public void submitChapter(String data) {
                if (!TextUtils.isEmpty(data.trim())) {
                    mPresenter.addChapter(data);
                }
            }
        }, "请输入章节名", null, ContentType.CHAPTER, null, null);
        detailDialog.show();
        KeyboardUtils.showKeyboard(picIv);
    }


    @Override
    public void bindBookData(PrivateBookEntity book) {
        // With a null book nothing is updated and no tab is clicked, so the list is not loaded.
        if (book != null) {
            ImageLoader.loadWithBorder(mContext, book.getPicUrl(), picIv, DensityUtils.dp2px(mContext, 4.0F));
            // These are cached because gotoMake forwards them as "bookName" and "reporter".
            bookName = book.getName();
            reporter = book.getAuthor();
            bookNameTv.setText(bookName);
            // An empty author clears the line instead of showing the formatted label with nothing
            // after it. The publisher line below works the same way.
            if (!TextUtils.isEmpty(reporter)) {
                authorTv.setText(getString(R.string.author, reporter));
            } else {
                authorTv.setText("");
            }
            if (!TextUtils.isEmpty(book.getPublishCompany())) {
                pressTv.setText(getString(R.string.press, book.getPublishCompany()));
            } else {
                pressTv.setText("");
            }

            // Picks the tab: "ALL" when the intent's "tag" extra says so or the list is already in
            // "ALL" mode, otherwise "WILL". performClick runs the tab's click listener, so the
            // styling and the presenter request happen just as for a real tap.
            if ("ALL".equals(getIntent().getStringExtra("tag")) || "ALL".equals(adapter.type)){
                allChapterTv.performClick();
            }else {
                toBePublishTv.performClick();
            }

        }

    }

    @Override
    public void showAllDataView(List<PrivateChapterEntity> data) {

        // Records the mode so that later row taps and button taps route to gotoMake and
        // gotoArrange.
        adapter.setType("ALL");
        mRecyclerView.setData(data);
        atOnceMakeTv.setText("布置任务");
        // The button is enabled only if some chapter has questions. Example: question counts [0,
        // 0, 3] enable it, and all zeros or an empty list disable it.
        boolean has = false;
        for (PrivateChapterEntity entity : data) {
            if (entity.getQuestionNum() > 0) {
                has = true;
                break;
            }
        }
        atOnceMakeTv.setEnabled(has);
    }

    @Override
    public void showToBePublish(List<PrivateChapterEntity> data) {

        // Keeps the first chapter already flagged as chosen. If none is flagged, it flags the
        // first chapter, so a non-empty "WILL" list always has a selection. Example: for [A, B]
        // with no flags, A becomes preChapter.
        if (!ListUtils.isEmpty(data)) {
            boolean hasChoose = false;
            for (PrivateChapterEntity entity : data) {
                if (entity.isChoose()) {
                    hasChoose = true;
                    preChapter = entity;
                    break;
                }
            }
            if (!hasChoose) {
                preChapter = data.get(0);
                preChapter.setChoose(true);
            }

        }

        adapter.setType("WILL");
        mRecyclerView.setData(data);
        atOnceMakeTv.setText("立即出题");
        // The button is enabled whenever the list has rows, because the code above has ensured a
        // selection in that case.
        atOnceMakeTv.setEnabled(!ListUtils.isEmpty(data));
    }



    /**
     * Author and name from the last bindBookData.
     */
    private String reporter;
    private String bookName;

    @Override
    @OnClick({R.id.toBePublishTv, R.id.allChapterTv, R.id.atOnceMakeTv})
    public void onClick(View view) {
        // The two tabs and the bottom button reach here through the bound click listeners.
        // tv_title_bar_right reaches here through the toolbar listener set in initViewsAndEvents.
        switch (view.getId()) {
            case R.id.atOnceMakeTv:
                if("ALL".equals(adapter.type)){
                    //布置作业
                    gotoArrange();
                }else {
                    gotoMake(preChapter);
                }
                break;
            case R.id.toBePublishTv:
                // The selected tab gets 18dp text and the darker color, and the other tab gets
                // 14dp text and the lighter color. The presenter then loads the matching list.
                toBePublishTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                toBePublishTv.setTextColor(mContext.getResources().getColor(R.color.textColor333));
                allChapterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                allChapterTv.setTextColor(mContext.getResources().getColor(R.color.textColor999));
                mPresenter.showUnpublishedChapters();
                break;
            case R.id.allChapterTv:
                toBePublishTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                toBePublishTv.setTextColor(mContext.getResources().getColor(R.color.textColor999));
                allChapterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                allChapterTv.setTextColor(mContext.getResources().getColor(R.color.textColor333));
                mPresenter.showAllChapters();
                break;


            case R.id.tv_title_bar_right:
                gotoEdit();
                break;
        }
    }

    private void gotoArrange() {
        Bundle bundle = new Bundle();
        PrivateBookEntity book = mPresenter.getBook();

        // The id is turned into a string by concatenation. The forward-path label is fixed because
        // this route always starts from a private book.
        bundle.putString("bookId", "" + book.getId());
        bundle.putString("bookName", book.getName());
        bundle.putString("reporter", book.getAuthor());
        bundle.putString("bookForwardPath", "我的私有书籍");
        bundle.putBoolean("isPrivate", true);
        gotoFragmentActivity(TotalBookChapterListFragment.class.getName(), bundle);
    }

    private void gotoMake(PrivateChapterEntity chapterEntity) {
        // Returns without navigating when there is no chapter, for example when preChapter was
        // never set.
        if (chapterEntity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Concatenating with "" turns the values into strings, so a null chapter name is sent as
        // "null".
        bundle.putString("chapterId", "" + chapterEntity.getId());
        bundle.putString("bookId", "" + mPresenter.getBookId());
        bundle.putString("chapterName", "" + chapterEntity.getName());
        bundle.putString("bookName", bookName);
        bundle.putString("reporter", reporter);
        bundle.putString("forwardPath", forwardPath);
        gotoActivity(PrivateMakeQuestionActivity.class, bundle);
        // Setting RESULT_OK here means the activity that opened this one gets RESULT_OK when this
        // one finishes.
        setResult(Activity.RESULT_OK);
    }

    private String forwardPath;

    boolean isChanged;

    @Override
    protected BookDetailContract.BookDetailPresenter createPresenter() {
        return new BookDetailPresenterImpl();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_private_book_detail;
    }

    @Override
    public int defaultThemeId() {
        // The background color follows the dark-theme setting.
        return ThemeUtils.isDarkTheme() ? R.color.black : R.color.white;
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first start, so returning from the edit, question or
        // arrange screens calls the presenter again.
        mPresenter.onAttached();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a successful edit result on: if the edit screen opened with code 100 returns OK,
        // this activity also reports OK to its own caller.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK);
        }


    }
}
