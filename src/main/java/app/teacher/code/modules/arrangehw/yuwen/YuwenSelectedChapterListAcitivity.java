/*
 * Lets a teacher pick Chinese textbook chapters across swipeable pages, keeps a running tally of
 * chosen chapters and questions, and hands the selection on to a preview screen.
 * initViewsAndEvents restores any earlier selection from the intent extras. initClassList then
 * settles on a textbook and asks the presenter for its chapters, and initViewpager builds one page
 * per chapter entry. refreshChooseIdList is the public entry point for selection changes and keeps
 * chooseIdList, chooseMap and mQuestionCount in step. Switching textbooks clears all three, and
 * the preview button either returns them as a result or opens PreviewFragment with them.
 */
package app.teacher.code.modules.arrangehw.yuwen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.YuwenChapterListResult;
import app.teacher.code.datasource.entity.YuwenClassListResult;
import app.teacher.code.modules.arrangehw.PreviewFragment;
import app.teacher.code.view.dialog.ThemeBookListDialog;
import app.teacher.code.view.smart.SmartTabLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc <p>已选择语文的章节列表</p>
 */
public class YuwenSelectedChapterListAcitivity extends BaseTeacherActivity<YuwenChapterContract.BaseChapterListPresenter> implements YuwenChapterContract.ChapterListView {

    @BindView(R.id.back_iv)
    View back_iv;

    @BindView(R.id.class_tab_ll)
    LinearLayout class_tab_ll;

    @BindView(R.id.class_tab_tv)
    TextView class_tab_tv;

    @BindView(R.id.class_tab_iv)
    ImageView class_tab_iv;

    @BindView(R.id.question_count)
    TextView question_count;

    @BindView(R.id.goto_preview)
    TextView goto_preview;

    @BindView(R.id.class_rl)
    View class_rl;

    @BindView(R.id.class_recyclerview)
    RecyclerView class_recyclerview;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.smartTabLayout)
    SmartTabLayout smartTabLayout;

    // 主题包相关
    @BindView(R.id.theme_book_rl)
    View theme_book_rl;

    @BindView(R.id.theme_book_iv)
    ImageView theme_book_iv;

    @BindView(R.id.theme_book_name)
    TextView theme_book_name;

    @BindView(R.id.progress_view_bg)
    View progress_view_bg;

    @BindView(R.id.progress_tv)
    TextView progress_tv;

    @BindView(R.id.book_progress_bar)
    ProgressBar book_progress_bar;

    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * Only created once initClassList receives a non-empty list, so it stays null until then.
     */
    private YuwenClassAdapter yuwenClassAdapter;
    //所有选中章节的 ID
    private List<String> chooseIdList;
    //所有选中章节的 Map 对象，带章节的名称和类型
    private Map<String, YuwenChapterListResult.YuwenChapterListEntity> chooseMap;

    private String currClassTbookId;//点击科目id
    private String gradBookId;//进来时科目id
    private String sChapterId;//主题包章节 id
    private String currClassBookName;
    private boolean isvisiable = false;
    private String currGradeId;
    /**
     * Sum of the question counts of all chosen chapters: each chapter's size is added or
     * subtracted in refreshChooseIdList, and the sum is reset to 0 when the textbook changes.
     */
    private int mQuestionCount = 0;
    /**
     * When this equals "preview", the preview button returns a result and closes instead of
     * opening a new screen.
     */
    private String mFrom;
    private String forwardPath;//从哪个界面跳过来

    private List<YuwenChapterListResult.YuwenThemeBookEntity> mThemeTbookList;//主题包列表
    /**
     * One entry per pager page, in page order, so a page position indexes it directly for titles,
     * the theme-book header and the dialog's jump lookup.
     */
    List<YuwenChapterListResult.YuwenChapterListEntity> mThemeTbookChapterList;
    /**
     * Starts non-null because initThemeBookTitle calls equals on it before anything is assigned.
     */
    private String mCurrThemeBookId = "";//当前选中的主题包id
    /**
     * Reused across chapter reloads: initViewpager clears and refills it rather than replacing it.
     */
    private List<YuwenSelecyedChapterListFragment> fragmetList;

    @Override
    protected YuwenChapterContract.BaseChapterListPresenter createPresenter() {
        return new ChapterListPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.yuwen_selecte_chapter_layout;
    }

    @Override
    public int defaultThemeId() {
        return R.drawable.shape_black;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // With no extras, none of the fields below are set and the count label and button keep
        // their layout defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mFrom = extras.getString("from");
            currClassTbookId = extras.getString("currClassTbookId");
            currGradeId = extras.getString("currGradeId");
            forwardPath = extras.getString("forwardPath");
            currClassBookName = extras.getString("currClassBookName");
            mQuestionCount = extras.getInt("mQuestionCount");
            // The selection passed in uses the same "yuwenChapterIdList" key that the preview
            // button writes, so an earlier selection round-trips.
            chooseIdList = (List<String>) extras.getSerializable("yuwenChapterIdList");
            chooseMap = (Map<String, YuwenChapterListResult.YuwenChapterListEntity>) extras.getSerializable("chooseMap");
            gradBookId = extras.getString("tbookId");
            sChapterId = extras.getString("themeTbookChapterId");

            // forwardPath arrives URL-encoded; if decoding throws, the exception is swallowed and
            // the encoded text is kept.
            if (!TextUtils.isEmpty(forwardPath)) {
                try {
                    forwardPath = URLDecoder.decode(forwardPath, "utf-8");
                } catch (Exception e) {}
            }

            // An empty incoming selection counts as a fresh start: a new list is made, a missing
            // source defaults to "其他", and the analytics event is logged only on this path.
            if (ListUtils.isEmpty(chooseIdList)) {
                chooseIdList = new ArrayList<String>();
                if (TextUtils.isEmpty(forwardPath)) {
                    forwardPath = "其他";
                }
                AnalyticsTracker.trackSelectThemeQuestions(forwardPath);
            }
            if (chooseMap == null) {
                chooseMap = new HashMap<String, YuwenChapterListResult.YuwenChapterListEntity>();
            }
            // A textbook id passed in hides the textbook tab.
            if (!TextUtils.isEmpty(currClassTbookId)) {
                class_tab_ll.setVisibility(View.GONE);
            }
            // For example, 3 chosen chapters totalling 12 questions shows "共选3篇，共计12题".
            question_count.setText("共选" + chooseIdList.size() + "篇，共计" + mQuestionCount + "题");
            initButtonView();
        }

    }

    @OnClick({R.id.back_iv, R.id.class_rl, R.id.class_tab_ll, R.id.goto_preview, R.id.theme_book_rl})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.class_rl:
                // Tapping the overlay background closes the textbook picker.
                class_rl.setVisibility(View.GONE);
                break;
            // 显示隐藏科目选择
            case R.id.class_tab_ll:
                // The arrow icon is flipped together with the picker so it points down when closed
                // and up when open.
                if (class_rl.getVisibility() == View.VISIBLE) {
                    class_rl.setVisibility(View.GONE);
                    class_tab_iv.setImageResource(R.drawable.my_b_right_down);
                } else {
                    class_rl.setVisibility(View.VISIBLE);
                    class_tab_iv.setImageResource(R.drawable.my_b_right_up);
                }
                break;
            case R.id.goto_preview:
                // Only the button's look changes when nothing is chosen, so the empty check is
                // repeated here before leaving.
                if (ListUtils.isEmpty(chooseIdList)) {
                    toast("请至少选择一个章节");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("currClassTbookId", currClassTbookId);
                    bundle.putString("currGradeId", currGradeId);
                    bundle.putString("currClassBookName", currClassBookName);
                    bundle.putInt("mQuestionCount", mQuestionCount);
                    bundle.putSerializable("yuwenChapterIdList", (Serializable) chooseIdList);
                    bundle.putSerializable("yuwenchooseMap", (Serializable) chooseMap);
                    // Opened from the preview screen, the bundle goes back with result code 10001
                    // and this screen closes; otherwise the same bundle opens PreviewFragment.
                    if ("preview".equals(mFrom)) {
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(10001, intent);
                        finish();
                    } else {
                        gotoFragmentActivity(PreviewFragment.class.getName(), bundle);
                    }
                }
                break;
            case R.id.theme_book_rl:
                // The dialog gets the current theme book id and the list stored by
                // setThemeTbookList; picking one jumps to the first page whose chapter belongs to
                // that theme book.
                new ThemeBookListDialog(mContext, mCurrThemeBookId, mThemeTbookList, new ThemeBookListDialog.ThemeBookSelectListener() {
                    @Override
                    public void onThemeBookSelected(String themeBookId) {
                        // Before any pages exist, a selection is ignored.
                        if (ListUtils.isEmpty(mThemeTbookChapterList)) return;
                        for (int i = 0; i < mThemeTbookChapterList.size(); i++) {
                            if (themeBookId.equals(mThemeTbookChapterList.get(i).getThemeBookId())) {
                                viewpager.setCurrentItem(i);
                                return;
                            }
                        }
                    }
                }).show();
                break;
        }
    }


    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void initClassList(List<YuwenClassListResult.YuwenClassListEntity> classlist) {
        // A null or empty list leaves the adapter unset and loads no chapters.
        if (!ListUtils.isEmpty(classlist)) {
            class_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
            yuwenClassAdapter = new YuwenClassAdapter(R.layout.yuwen_class_item);
            class_recyclerview.setAdapter(yuwenClassAdapter);
            // If several entries are flagged "1", the last one wins because each match overwrites
            // these defaults.
            int defaultSelectePos = -1;
            String defaultBookName = "";
            String defaultTbookId = "";
            String defaultGradeId = "";
            // i is declared outside the loop so its final value shows whether the loop ended on a
            // break.
            int i = 0;
            for (; i < classlist.size(); i++) {
                YuwenClassListResult.YuwenClassListEntity entity = classlist.get(i);
                // A match with the textbook id passed in as "tbookId" takes priority and stops the
                // scan.
                if (!TextUtils.isEmpty(gradBookId) && gradBookId.equals(entity.getTbookId())) {
                    currClassBookName = entity.getBookName();
                    currClassTbookId = entity.getTbookId();
                    currGradeId = entity.getGradeId();
                    break;
                } else {
                    if ("1".equals(entity.getIsSelected())) {
                        defaultSelectePos = i;
                        defaultBookName = entity.getBookName();
                        defaultTbookId = entity.getTbookId();
                        defaultGradeId = entity.getGradeId();
                    }
                }
            }
            // 未匹配到进来时的科目
            if (i >= classlist.size()) {
                i = -1;
            }
            // Resolution order: the "tbookId" match, else a currClassTbookId from the extras
            // (position i, which is -1 when unmatched), else the last entry flagged "1", else the
            // first entry. For example, with no ids passed in and only entry 1 flagged, entry 1 is
            // used at position 1; with nothing flagged the defaults stay empty and entry 0 is
            // chosen below.
            if (TextUtils.isEmpty(currClassTbookId)) {
                currClassBookName = defaultBookName;
                currClassTbookId = defaultTbookId;
                currGradeId = defaultGradeId;
            } else {
                defaultSelectePos = i;
            }
            if (TextUtils.isEmpty(currClassTbookId)) {
                currClassTbookId = classlist.get(0).getTbookId();
                currGradeId = classlist.get(0).getGradeId();
                currClassBookName = classlist.get(0).getBookName();
                defaultSelectePos = 0;
            }
            //加载这个科目的章节信息
            mPresenter.loadChapterList(currClassTbookId, currGradeId);

            class_tab_tv.setText(currClassBookName);
            yuwenClassAdapter.setSelectedPosition(defaultSelectePos);
            yuwenClassAdapter.setNewData(classlist);
            yuwenClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // 更换课程时重置已选章节
                    if (!ListUtils.isEmpty(chooseIdList)) {
                        chooseIdList.clear();
                    }
                    if (chooseMap != null) {
                        chooseMap.clear();
                    }
                    mQuestionCount = 0;
                    // After the reset this reads "共选0篇，共计0题".
                    question_count.setText("共选" + chooseIdList.size() + "篇，共计" + mQuestionCount + "题");
                    initButtonView();
                    //重置结束

                    YuwenClassListResult.YuwenClassListEntity entity = (YuwenClassListResult.YuwenClassListEntity) adapter.getData().get(position);
                    // The highlight moves to the tapped cell before its chapters are requested.
                    yuwenClassAdapter.setSelectedPosition(position);
                    yuwenClassAdapter.notifyDataSetChanged();
                    currClassTbookId = entity.getTbookId();
                    currGradeId = entity.getGradeId();
                    class_rl.setVisibility(View.GONE);
                    class_tab_iv.setImageResource(R.drawable.my_b_right_down);

                    currClassBookName = entity.getBookName();
                    class_tab_tv.setText(currClassBookName);

                    // Fetches chapters for the newly picked textbook with the updated ids.
                    mPresenter.loadChapterList(currClassTbookId, currGradeId);
                }
            });
        }
    }

    @Override
    public void initViewpager(final int marker, List<YuwenChapterListResult.YuwenChapterListEntity> themeTbookChapterList) {
        // The previous list is emptied before the reference is replaced, so anything still holding
        // that list object sees it empty.
        if (!ListUtils.isEmpty(mThemeTbookChapterList)) {
            mThemeTbookChapterList.clear();
        }
        mThemeTbookChapterList = themeTbookChapterList;
        // A null or empty result shows the empty view and returns, leaving the previous pager
        // adapter attached.
        if (ListUtils.isEmpty(mThemeTbookChapterList)) {
            empty_view.setVisibility(View.VISIBLE);
            return;
        }
        empty_view.setVisibility(View.GONE);
        if (fragmetList == null) {
            fragmetList = new ArrayList<>();
        } else {
            fragmetList.clear();
        }
        // Each fragment receives its chapter id, name and page index, with the index passed as a
        // string.
        for (int i = 0; i < mThemeTbookChapterList.size(); i++) {
            YuwenChapterListResult.YuwenChapterListEntity entity = mThemeTbookChapterList.get(i);
            YuwenSelecyedChapterListFragment fragment = new YuwenSelecyedChapterListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", entity.getId());
            bundle.putString("name", entity.getName());
            bundle.putString("position", "" + i);
            fragment.setArguments(bundle);
            fragmetList.add(fragment);
        }
        // getItem hands back the prebuilt fragments instead of creating new ones, so the page
        // count always equals fragmetList's size.
        FragmentStatePagerAdapter pageAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmetList.get(position);
            }

            @Override
            public int getCount() {
                return fragmetList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab titles come from each entry's label name, not its chapter name.
                return mThemeTbookChapterList.get(position).getLabelName();
            }
        };
        viewpager.setAdapter(pageAdapter);

        viewpager.setPageTransformer(false, new DepthPageTransformer());
        // Keeps one page on each side of the current one alive.
        viewpager.setOffscreenPageLimit(1);
        // marker is the starting page; it must be a valid index because the header lookup below
        // uses it directly.
        viewpager.setCurrentItem(marker);
        smartTabLayout.setViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Refreshes the theme-book header whenever a different page is shown.
                YuwenChapterListResult.YuwenThemeBookEntity themeBook = mThemeTbookChapterList.get(position).getThemeBook();
                initThemeBookTitle(themeBook);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is added after setCurrentItem, so the starting page's header has to be set
        // explicitly here.
        initThemeBookTitle(mThemeTbookChapterList.get(marker).getThemeBook());
    }

    /**
     * 初始化主题包标头部
     *
     * @param themeBook
     */
    private void initThemeBookTitle(YuwenChapterListResult.YuwenThemeBookEntity themeBook) {
        // Pages without a theme book hide the header.
        if (themeBook == null) {
            theme_book_rl.setVisibility(View.GONE);
            return;
        }
        theme_book_rl.setVisibility(View.VISIBLE);
        final String mCoverUrl = themeBook.getPicUrl();
        // Consecutive pages in the same theme book skip re-rendering. The header is made visible
        // before this check, so it reappears even when rendering is skipped.
        if (mCurrThemeBookId.equals(themeBook.getThemeBookId())) return;
        mCurrThemeBookId = themeBook.getThemeBookId();
        final float progress = themeBook.getProgress();
        final String mThemeName = themeBook.getThemeBookName();
        // Progress is treated as a fraction and truncated: 0.356 shows "35%".
        progress_tv.setText((int) (progress * 100) + "%");
        theme_book_name.setText(mThemeName);
        ImageLoader.loadWithPlaceholderColor((Object) mContext, mCoverUrl, theme_book_iv, R.drawable.morentushufengmian, DensityUtils.dip2px(mContext, 3.0F));

        // The bar's maximum is set to the background's pixel width so the filled part matches it.
        // For example, width 300 and progress 0.4 give max 300 and progress 120. Before layout the
        // width is 0, so the update is posted to run after the view has been measured.
        int measuredWidth = progress_view_bg.getMeasuredWidth();
        if (measuredWidth == 0) {
            progress_view_bg.post(new Runnable() {
                @Override
                public void run() {
                    int with = progress_view_bg.getMeasuredWidth();
                    book_progress_bar.setMax(with);
                    book_progress_bar.setProgress((int) (with * progress));
                }
            });
        } else {
            book_progress_bar.setMax(measuredWidth);
            book_progress_bar.setProgress((int) (measuredWidth * progress));
        }
    }

    @Override
    public String getCurrClassTbookId() {
        return currClassTbookId;
    }

    @Override
    public String getCurrGradeId() {
        return currGradeId;
    }

    @Override
    public String getSChapterId() {
        return sChapterId;
    }

    @Override
    public void setThemeTbookList(List<YuwenChapterListResult.YuwenThemeBookEntity> themeTbookList) {
        this.mThemeTbookList = themeTbookList;
    }

    /**
     * size is the chapter's question count. The list check stops double counting: checking chapter
     * "a" of size 5 twice leaves the total at 5, and unchecking it returns the total to 0. The map
     * is updated separately, and an existing entry is never overwritten.
     */
    public void refreshChooseIdList(String chapterId, int size, boolean isChecked, YuwenChapterListResult.YuwenChapterListEntity entity) {
        if (isChecked) {
            if (!chooseIdList.contains(chapterId)) {
                chooseIdList.add(chapterId);
                mQuestionCount = mQuestionCount + size;
            }
            if (!chooseMap.containsKey(chapterId)) {
                chooseMap.put(chapterId, entity);
            }

        } else {
            if (chooseIdList.contains(chapterId)) {
                chooseIdList.remove(chapterId);
                mQuestionCount = mQuestionCount - size;
            }
            if (chooseMap.containsKey(chapterId)) {
                chooseMap.remove(chapterId);
            }
        }
        initButtonView();
        question_count.setText("共选" + chooseIdList.size() + "篇，共计" + mQuestionCount + "题");
    }

    /**
     * Returns 0 for a null list as well as an empty one.
     */
    public int getChooseIdListSize() {
        return ListUtils.isEmpty(chooseIdList) ? 0 : chooseIdList.size();
    }

    /**
     * Returns the same list object this activity changes, not a copy.
     */
    public List<String> getChooseIdList() {
        return chooseIdList;
    }

    //设置预览按钮的状态
    public void initButtonView() {
        // An empty selection gets a grey background with "#999999" text; otherwise the button is
        // blue with white text.
        if (ListUtils.isEmpty(chooseIdList)) {
            goto_preview.setBackgroundResource(R.drawable.shape_dfe0e1_corner_22);
            goto_preview.setTextColor(Color.parseColor("#999999"));
        } else {
            goto_preview.setBackgroundResource(R.drawable.shape_50b5ff_corner_22);
            goto_preview.setTextColor(Color.WHITE);
        }
    }
}
