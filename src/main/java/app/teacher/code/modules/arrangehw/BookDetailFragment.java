/*
 * Shows the detail page for one whole book in a teacher's homework flow and routes taps to the
 * book's reading resources. initViewsAndEvents reads classId, bookId and activityId from the
 * arguments and prepares the comment list. The presenter later pushes data back through
 * showViewDetails and bindCommit, and it reads the ids through the getters. showViewDetails caches
 * bookName, picUrl and the teaching list, and onClick then reads them to fill the bundles it
 * passes to each target screen. Loading and network-error states are drawn over the scroll view
 * through the base fragment.
 */
package app.teacher.code.modules.arrangehw;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.UrlBuilder;
import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.datasource.entity.ActivityDetailEntity;
import app.teacher.code.datasource.entity.BooksDetaisEntity;
import app.teacher.code.datasource.entity.CommitEntity;
import app.teacher.code.modules.lessonresource.TeachingPlanActivity;
import app.teacher.code.modules.subjectstudy.LayoutManager.MyLayoutManager;
import app.teacher.code.view.ExpandableTextView;
import app.teacher.code.view.MyRecycleView;
import app.teacher.code.view.ObserableScrollView;
import app.teacher.code.view.RatingBar;
import app.teacher.code.view.YMLToolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.ListUtils;
import com.common.code.utils.DateUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.event.EventLogger;
import com.pelnoria.reader.activity.CoreReadActivity;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * Acts as the view side of BookDetailContract; the presenter from createPresenter is reached as
 * mPresenter.
 */
public class BookDetailFragment extends BaseTeacherFragment<BookDetailContract.BookDetailPresenter> implements BookDetailContract.BookDetailView {


    @BindView(R.id.choose_book_tv)
    TextView chooseBookTv;          //选择
    @BindView(R.id.count_num_tv)
    TextView countNumTv;
    @BindView(R.id.mind_count_tv)
    TextView mindCountTv;          //思维导图
    @BindView(R.id.go_through_tv)
    TextView goThroughTv;
    @BindView(R.id.book_content_tv)
    ExpandableTextView bookContentTv;
    @BindView(R.id.pic_iv)
    ImageView pic_iv;
    @BindView(R.id.book_name_tv)
    TextView bookNameTv;
    @BindView(R.id.author_name_tv)
    TextView authorNameTv;

    @BindView(com.elrira.library.R.id.scrollView)
    ObserableScrollView scrollView;

    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_peoples)
    TextView tv_peoples;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.ll_no_resource)
    LinearLayout ll_no_resource;
    @BindView(R.id.ll_have_resource)
    LinearLayout ll_have_resource;
    @BindView(R.id.ll_student_resource)
    LinearLayout ll_student_resource;
    @BindView(R.id.ll_mind)
    LinearLayout ll_mind;
    @BindView(R.id.ll_round)
    LinearLayout ll_round;
    @BindView(R.id.ll_sound)
    LinearLayout ll_sound;
    @BindView(R.id.ll_ebook)
    LinearLayout ll_ebook;
    @BindView(R.id.ll_quwei)
    LinearLayout ll_quwei;
    @BindView(R.id.tv_mind_sum)
    TextView tv_mind_sum;
    @BindView(R.id.tv_round_sum)
    TextView tv_round_sum;
    @BindView(R.id.tv_sound_sum)
    TextView tv_sound_sum;
    @BindView(R.id.tv_ebook_sum)
    TextView tv_ebook_sum;
    @BindView(R.id.tv_guide_sum)
    TextView tv_guide_sum;
    @BindView(R.id.commit_recycle)
    MyRecycleView commit_recycle;
    @BindView(R.id.toolbar)
    YMLToolbar ymlToolbar;
    @BindView(R.id.ll_study_design)
    LinearLayout llStudyDesign;
    @BindView(R.id.tv_guide_read)
    TextView tv_guide_read;
    @BindView(R.id.tv_report_read)
    TextView tv_report_read;

    /**
     * Ids start as empty strings but are overwritten from the arguments; Bundle.getString returns
     * null for a missing key, so they can end up null.
     */
    private String classId = "";
    private String bookId = "";
    private String activityId = "";
    /**
     * Both stay null until showViewDetails runs, so taps made before the detail arrives pass null
     * names and cover URLs on.
     */
    private String bookName;
    private String picUrl;
    private CommitAdapter commitAdapter;
    /**
     * Filled by showViewDetails; the guide and report lessons are read by position, index 0 and
     * index 1.
     */
    private List<BooksDetaisEntity.TeachingListBean> bookTeachingList;

    @Override
    @OnClick({R.id.choose_book_tv, R.id.ll_quwei, R.id.ll_ebook, R.id.ll_sound, R.id.ll_round, R.id.ll_mind, R.id.tv_guide_read, R.id.tv_report_read})
    public void onClick(View view) {
        // Every branch logs an analytics event before navigating. The teaching-lesson branches
        // navigate only when the data allows it.
        switch (view.getId()) {
            case R.id.ll_ebook:
                EventLogger.onEvent("WholeBookDetailPage_EBook_Click_From_V1_5_0");
                //电子书
                Intent intent = new Intent(mContext, CoreReadActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bookId", bookId);
                bundle.putString("bookName", bookName);
                bundle.putString("picUrl", picUrl);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.ll_quwei: // 趣味百科
                EventLogger.onEvent("WholeBookDetailPage_Guide_Click_From_V1_5_0");
                bundle = new Bundle();
                bundle.putString("bookId", getBookId());
                bundle.putString("picUrl", getArguments().getString("picUrl"));
                bundle.putString("bookName", bookName);
                bundle.putString("author", getArguments().getString("author"));
                gotoActivity(IntroductionActivity.class, bundle);
                break;
            case R.id.ll_mind:
                //思路导图
                EventLogger.onEvent("WholeBookDetailPage_MindMap_Click_From_V1_5_0");
                bundle = new Bundle();
                bundle.putString("bookId", bookId);
                bundle.putString("bookName", bookName);
                gotoActivity(BookMapListActivity.class, bundle);
                break;
            case R.id.ll_round:
                // 圆桌派
                bundle = new Bundle();
                EventLogger.onEvent("WholeBookDetailPage_Round_Click_From_V1_5_0");
                // Opens a web page whose address UrlBuilder builds from a fixed relative path; it
                // does not depend on this book.
                bundle.putString("url", UrlBuilder.buildUrl("t/guideAct/showRound"));
                gotoActivity(WebViewActivity.class, bundle);
                break;
            case R.id.ll_sound:
                //声音书
                EventLogger.onEvent("WholeBookDetailPage_SoundBook_Click_From_V1_5_0");
                bundle = new Bundle();
                bundle.putString("bookId", getBookId());
                bundle.putString("picUrl", getArguments().getString("picUrl"));
                bundle.putString("bookName", bookName);
                bundle.putString("author", getArguments().getString("author"));
                gotoActivity(AudioPlayerActivity.class, bundle);
                break;
            case R.id.choose_book_tv:
                //选择这本书
                EventLogger.onEvent("WholeBookDetailPage_OKBtn_Click_From_V1_5_0");
                bundle = new Bundle();
                bundle.putString("classId", getClassId());
                bundle.putString("bookId", getBookId());
                // The arguments are null-checked only here; the other branches call getArguments()
                // directly and assume the fragment was started with arguments.
                if (getArguments() != null) {
                    bundle.putString("from", getArguments().getString("from"));
                }
                // Hands the presenter's current book object to the arrangement screen as a
                // Serializable, so the next screen starts from what this page loaded.
                bundle.putSerializable("totalBookBean", mPresenter.getTotalBookBean());
                gotoFragmentActivity(ArrangeTotalBookFragment.class.getName(), bundle);
                break;
            case R.id.tv_guide_read:
                EventLogger.onEvent("AllBook_GuideRead_Click");
                // Needs at least two teaching entries, the same test that showViewDetails uses to
                // reveal this row. With one entry or none, the tap only logs the event.
                if (!ListUtils.isEmpty(bookTeachingList) && bookTeachingList.size() >= 2) {
                    BooksDetaisEntity.TeachingListBean teachingListBean = bookTeachingList.get(0);
                    Bundle shareBundle = new Bundle();
                    // The design id is turned into a string by concatenation. resourceType "1"
                    // marks the guide lesson and "2" marks the report lesson in the sibling
                    // branch.
                    shareBundle.putString("bagId", teachingListBean.getTeachingDesignId() + "");
                    shareBundle.putString("from", "bookresource");
                    // The title is the book name inside book-title marks plus a fixed suffix for
                    // the lesson type.
                    shareBundle.putString("name", "《" + bookName + "》阅读导读课");
                    shareBundle.putString("resourceType", "1");
                    gotoActivity(TeachingPlanActivity.class, shareBundle);
                }
                break;
            case R.id.tv_report_read:
                EventLogger.onEvent("AllBook_ReportRead_Click");
                if (!ListUtils.isEmpty(bookTeachingList) && bookTeachingList.size() >= 2) {
                    BooksDetaisEntity.TeachingListBean teachingListBean = bookTeachingList.get(1);
                    Bundle shareBundle = new Bundle();
                    shareBundle.putString("bagId", teachingListBean.getTeachingDesignId() + "");
                    shareBundle.putString("from", "bookresource");
                    shareBundle.putString("name", "《" + bookName + "》阅读汇报课");
                    shareBundle.putString("resourceType", "2");
                    gotoActivity(TeachingPlanActivity.class, shareBundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected BookDetailContract.BookDetailPresenter createPresenter() {
        return new BookDetailPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.total_book_detail_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        // The base fragment draws its loading and error overlays on this view, so the scroll area
        // is what gets covered.
        return scrollView;
    }

    @Override
    protected void initViewsAndEvents() {
        // Arguments are read once here, before the presenter is asked for anything that needs
        // these ids.
        if (getArguments() != null) {
            classId = getArguments().getString("classId");
            bookId = getArguments().getString("bookId");
            activityId = getArguments().getString("activityId");
        }
        ymlToolbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
        scrollView.setScrollListener(new ObserableScrollView.OnScrollListener() {

            @Override
            public void onScrolled(int l, int t) {
            }
        });


        // Must run before the presenter calls bindCommit, which uses commitAdapter without a null
        // check.
        initCommit();
    }

    /**
     * 初始化评论
     */
    private void initCommit() {
        commitAdapter = new CommitAdapter();
        // The inflated placeholder is given to the adapter as its empty view, for when the comment
        // list has no items.
        View inflate = View.inflate(mContext, R.layout.empty_text, null);
        commitAdapter.setEmptyView(inflate);
        commit_recycle.setLayoutManager(new MyLayoutManager(mContext));
        commit_recycle.setAdapter(commitAdapter);
    }

    @Override
    public void showLoading() {
        // Both calls go to the base fragment, which toggles its overlay on the view from
        // getLoadingTargetView.
        toggleShowLoading();
    }

    @Override
    public void dissLoading() {
        toggleRestore();
    }

    @Override
    public void toast(String msg) {
    }


    public String getClassId() {
        return classId;
    }

    @Override
    public String getActivityId() {
        return activityId;
    }

    @Override
    public String getBookId() {
        return bookId;
    }

    @Override
    public void showViewDetails(BooksDetaisEntity data) {
        // Nothing is updated when the book info is null; the teaching list is also left unchanged
        // in that case.
        ActivityDetailEntity bookInfo = data.getBookinfo();
        if (data.getBookinfo() != null) {
            bookTeachingList = data.getTeachingList();
            // The study-design row is only ever made visible here and never hidden, so a later
            // load with fewer entries leaves it as it was.
            if (!ListUtils.isEmpty(bookTeachingList) && bookTeachingList.size() >= 2) {
                llStudyDesign.setVisibility(View.VISIBLE);
                tv_guide_read.setText(bookTeachingList.get(0).getTeachingDesignName());
                tv_report_read.setText(bookTeachingList.get(1).getTeachingDesignName());
            }
            ymlToolbar.setTitle(bookInfo.getBookName());

            if (!TextUtils.isEmpty(bookInfo.getSummary())) {
                // The summary is rendered as HTML, so markup from the server shows as formatted
                // text.
                bookContentTv.setText(Html.fromHtml(bookInfo.getSummary()));
            }
            // Cached for onClick: the e-book and mind-map targets and the lesson titles read these
            // fields.
            picUrl = bookInfo.getPicUrl();
            bookName = bookInfo.getBookName();
            ImageLoader.loadImage(mContext, picUrl, pic_iv);
            bookNameTv.setText(bookName);
            authorNameTv.setText(String.format(getString(R.string.author), bookInfo.getAuthor()));
            if (!TextUtils.isEmpty("" + bookInfo.getBookAvagScore())) {
                // The score is halved for the rating bar, so an average of 9 shows 4.5 stars,
                // while the text keeps the raw 9.
                ratingbar.setRating(Float.valueOf(bookInfo.getBookAvagScore()) / 2);
                tv_score.setText("" + bookInfo.getBookAvagScore());
                tv_peoples.setText("分(" + bookInfo.getScoreCount() + "名学生评)");
            } else {
                ratingbar.setRating(0);
                tv_score.setText("0");
                tv_peoples.setText("分(" + bookInfo.getScoreCount() + "名学生评)");
            }
            // start time still ahead: resources not yet available
            if (DateUtils.isAfter(bookInfo.getStartTime(), DateUtils.getCurrentTime())) {
                ll_no_resource.setVisibility(View.VISIBLE);
                // Expects the start time in the pattern shown. It is reparsed to show only month
                // and day, followed by a fixed suffix.
                long startTime = DateUtils.parseTime(bookInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                tv_start_date.setText(DateUtils.formatTime(startTime, "MM月dd日") + "上架配套资源");
                ll_have_resource.setVisibility(View.GONE);
            } else {
                // If none of the five resource kinds is present, the whole student-resource block
                // is hidden and the method returns before any per-resource row is touched.
                if (!(bookInfo.isHasEbook() || bookInfo.isHasGuide() || bookInfo.isHasMind() || bookInfo.isHasSound() || bookInfo.getRoundCount() > 0)) {
                    ll_student_resource.setVisibility(View.GONE);
                    return;
                }
                // Each row is only made visible and given its count here. A row whose flag is
                // false keeps whatever visibility the layout gave it.
                if (bookInfo.isHasSound()) {
                    ll_sound.setVisibility(View.VISIBLE);
                    String sound_count = String.valueOf(bookInfo.getSoundCount());
                    tv_sound_sum.setText(sound_count);

                }
                if (bookInfo.isHasMind()) {
                    ll_mind.setVisibility(View.VISIBLE);
                    String mind_count = String.valueOf(bookInfo.getMindCount());
                    tv_mind_sum.setText(mind_count);
                }
                if (bookInfo.isHasGuide()) {
                    ll_quwei.setVisibility(View.VISIBLE);
                    String mind_count = String.valueOf(bookInfo.getGuideCount());
                    tv_guide_sum.setText(mind_count);
                }
                if (bookInfo.isHasEbook()) {
                    ll_ebook.setVisibility(View.VISIBLE);
                    String mind_count = String.valueOf(bookInfo.getEbookChapterCount());
                    tv_ebook_sum.setText(mind_count);
                }
                // Round tables use their count instead of a boolean flag, so a count of 0 leaves
                // the row untouched.
                if (bookInfo.getRoundCount() > 0) {
                    ll_round.setVisibility(View.VISIBLE);
                    String mind_count = String.valueOf(bookInfo.getRoundCount());
                    tv_round_sum.setText(mind_count);
                }
            }
        }
    }

    @Override
    public void bindCommit(CommitEntity data) {
        // Replaces the adapter's whole list instead of appending, so each load shows only the
        // latest page of comments.
        commitAdapter.setNewData(data.getList());
    }

    @Override
    public void showNetError() {
        // The retry listener reloads through the presenter, which is expected to call showLoading
        // and the view callbacks again.
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadData();
            }
        });
    }
}
