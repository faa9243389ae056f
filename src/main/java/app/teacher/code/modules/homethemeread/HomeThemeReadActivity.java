/*
 * Lets a teacher pick chapters of a theme-reading book and build a reading task from them.
 * onCreate asks the presenter to load the theme named by the viewId extra. showData then fills the
 * header, chapter list and book, and it also prepares analytics parameters. The list adapter's
 * check and uncheck callbacks keep themeChooseList, the chosen-chapter count and the question
 * total in step, and they cap selections at the book's maxChapter. The preview button hands the
 * chosen chapters, the book and the parameters to PreviewFragment.
 */
package app.teacher.code.modules.homethemeread;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.ChapterEntity;
import app.teacher.code.datasource.entity.ThemeReadBookChapterBean;
import app.teacher.code.datasource.entity.ThemeReadDetailResult;
import app.teacher.code.modules.arrangehw.PreviewFragment;
import app.teacher.code.modules.subjectstudy.datasource.entity.ThemeWorkParamEntity;
import app.teacher.code.view.MyRecycleView;
import app.teacher.code.view.YMLToolbar;

import butterknife.BindView;

import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeThemeReadActivity extends BaseTeacherActivity<ThemeDetailContract.ThemeDetailBasePresenter> implements ThemeDetailContract.ThemeDetailView {

    @BindView(R.id.yml_toolbar)
    YMLToolbar ymlToolbar;
    @BindView(R.id.tv_theme_name)
    TextView tvThemeName;
    @BindView(R.id.tv_theme_content)
    TextView tvThemeContent;
    @BindView(R.id.mrecyclerview_theme)
    MyRecycleView mRecyclerview;
    @BindView(R.id.tv_theme_timu)
    TextView tvThemeTimu;
    @BindView(R.id.tv_pre_task)
    TextView tvPreTask;
    private ThemeDetailAdapter themeDetailAdapter;
    /**
     * Chapters as delivered by showData; the adapter shows this list and the callbacks change its
     * checked flags by position, so each position must index into it.
     */
    private List<ThemeReadBookChapterBean> bookChapters;
    private BookEntity bookReading;// 推荐书
    /**
     * The cap counts this list, not the checked flags, and this list is what the preview receives.
     */
    private List<ChapterEntity> themeChooseList = new ArrayList<>(); // 将主题阅读中的书籍转为 同步练的相同格式
    /**
     * Built in showData and passed unchanged to the preview; stays null if the data had no book or
     * no chapters.
     */
    private ThemeWorkParamEntity themeWorkParamEntity;

    /**
     * Running sum of question counts over the selected chapters.
     */
    int themeQuestionNum = 0;
    /**
     * Number of selected chapters, used with themeQuestionNum for the summary text.
     */
    int themeQuestion = 0;

    @Override
    protected ThemeDetailContract.ThemeDetailBasePresenter createPresenter() {
        return new ThemeDetailPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_theme_read;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String viewId = getIntent().getStringExtra("viewId");
        // mPresenter is used right after super.onCreate, so it must exist by then; the result
        // arrives later through showData.
        mPresenter.loadDetail(viewId);

    }

    @Override
    protected void initViewsAndEvents() {
        ymlToolbar.setTitleBgColor(getResources().getColor(R.color.white));
        ymlToolbar.getLeftImage().setImageResource(R.drawable.icon_left_black);
        ymlToolbar.setTitle("主题阅读");

        ymlToolbar.getTitleTV().setTextColor(getResources().getColor(R.color.black));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(mLayoutManager);
        // Starts with an empty list; rows appear when showData calls refreshData.
        themeDetailAdapter = new ThemeDetailAdapter(R.layout.item_theme_read_detail, new ArrayList<>());
        mRecyclerview.setAdapter(themeDetailAdapter);
        setListener();
    }

    private void setListener() {

        tvPreTask.setOnClickListener(this);
        ymlToolbar.getLeftImage().setOnClickListener(this);

        themeDetailAdapter.setListner(new ThemeDetailAdapter.OnChapterCheckListener() {
            @Override
            public void onChapterChecked(ThemeReadBookChapterBean bean, int position) {

                // Checks are ignored until showData has delivered both a book and a non-empty
                // chapter list.
                if (bookReading == null || ListUtils.isEmpty(bookChapters)){
                    return;
                }

                // Rejects the pick when the list already holds maxChapter entries. For example,
                // with maxChapter 5 and five chosen, a sixth check shows the warning, resets that
                // row to unchecked and redraws the list so its checkbox clears.
                if (ListUtils.getSize(themeChooseList) >= bookReading.getMaxChapter()){
                    String gradeName = bookReading.getGradeName();
                    int maxChapter = bookReading.getMaxChapter();
                    toast("建议"+gradeName+"单次任务最多"+maxChapter+"篇");
                    bookChapters.get(position).setChecked(false);
                    themeDetailAdapter.refreshData(bookChapters);
                    return;
                }

                // Example: picking chapters with 3 and 4 questions gives themeQuestion 2 and
                // themeQuestionNum 7.
                themeQuestionNum = themeQuestionNum + bean.getQuestionNum();
                themeQuestion ++;

                ChapterEntity chapterEntity = new ChapterEntity();
                chapterEntity.setId(bean.getChapterId());
                chapterEntity.setBookId(bean.getBookId());
                chapterEntity.setName(bean.getName());
                chapterEntity.setWordCount(bean.getWordNum());
                // The entity holds the question count as a string.
                chapterEntity.setQuestionCount(""+bean.getQuestionNum());
                // The bean reports the mind flag as a number, and any nonzero value counts as
                // true.
                chapterEntity.setHasMind(bean.getHasMind() != 0);
                chapterEntity.setLevel(bean.getLevel());
                chapterEntity.setParentId(bean.getPid());
                chapterEntity.setParentName(bean.getPname());
                themeChooseList.add(chapterEntity);

                // The flag is set only after the cap check passes, so a rejected row is never left
                // checked.
                bookChapters.get(position).setChecked(true);

                String format = String.format(getResources().getString(R.string.home_theme_read_timu),
                        themeQuestion, themeQuestionNum);
                tvThemeTimu.setText(format);
            }

            @Override
            public void onChapterUnchecked(ThemeReadBookChapterBean bean, int position) {
                bookChapters.get(position).setChecked(false);

                // Removes entries whose id matches the chapter and subtracts that chapter's
                // questions per removal; continuing the example, unchecking the 4-question chapter
                // leaves 1 chapter and 3 questions.
                for (int i = 0; i < themeChooseList.size(); i++) {
                    if ( themeChooseList.get(i).getId() == bean.getChapterId() ){
                        themeChooseList.remove(i);
                        themeQuestionNum = themeQuestionNum - bean.getQuestionNum();
                        themeQuestion --;
                    }
                }

                // The summary is rewritten even when no entry matched, showing unchanged totals.
                String format = String.format(getResources().getString(R.string.home_theme_read_timu),
                        themeQuestion, themeQuestionNum);
                tvThemeTimu.setText(format);

            }
        });
    }

    @Override
    public int defaultThemeId() {
        return R.drawable.shape_black;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_pre_task: {
                // An empty selection only shows a hint; with chapters chosen, the preview also
                // needs bookReading, and without it the tap does nothing.
                if (ListUtils.isEmpty(themeChooseList)){
                    showToast("请至少选择一个章节");
                }else if (bookReading != null){

                    Bundle bundle = new Bundle();
                    // The cast holds because themeChooseList is an ArrayList, which is
                    // Serializable.
                    bundle.putSerializable("themeChooseList",(Serializable)themeChooseList);
                    // The cap is passed along so the preview receives the same limit used here.
                    bundle.putInt("maxSelectChapterCount", bookReading.getMaxChapter());
                    bundle.putString("exit","exit");
                    bundle.putSerializable("TbookInfo",bookReading);
                    bundle.putSerializable("ThemeWorkParamEntity",themeWorkParamEntity);
                    gotoFragmentActivity(PreviewFragment.class.getName(), bundle);
                }
            }
                break;
            // The toolbar's back image closes the screen.
            case R.id.iv_title_bar_left:
                finish();
                break;
        }
    }

    @Override
    public void showData(ThemeReadDetailResult themeReadDetailResult) {
        // A null result or missing data leaves the screen untouched.
        if (themeReadDetailResult == null || themeReadDetailResult.getData() == null){
            return;
        }
        tvThemeName.setText(themeReadDetailResult.getData().getTitle());
        tvThemeContent.setText(themeReadDetailResult.getData().getDesc());
        bookChapters = themeReadDetailResult.getData().getBookChapters();
        bookReading = themeReadDetailResult.getData().getBookReading();
        // Without a book or chapters, the header shows but the list stays empty and
        // themeWorkParamEntity stays null.
        if (bookReading == null || ListUtils.isEmpty(bookChapters)){
            return;
        }

        // Chapters whose flag equals "推荐" start checked and all others unchecked; this sets only
        // display flags, while the selection list and counters change only through the adapter
        // callbacks.
        for (int i = 0; i < bookChapters.size(); i++) {

            if ("推荐".equals(bookChapters.get(i).getFlag())){
                bookChapters.get(i).setChecked(true);
            }else{
                bookChapters.get(i).setChecked(false);
            }
        }
        themeDetailAdapter.refreshData(bookChapters);

        themeWorkParamEntity = new ThemeWorkParamEntity();
        // Grade and book id become strings by concatenation with an empty string, and the period
        // name serves as the semester.
        themeWorkParamEntity.setThemeBookGrade(""+bookReading.getGradeId());
        themeWorkParamEntity.setThemeBookID(""+bookReading.getId());
        themeWorkParamEntity.setThemeBookSemester(bookReading.getPeriodName());
        themeWorkParamEntity.setThemeHomeworkEntrance("选择主题阅读篇目页");
        // Reported only after the list and parameters are ready.
        AnalyticsTracker.trackSelectThemeSectionsLoaded();
    }
}
