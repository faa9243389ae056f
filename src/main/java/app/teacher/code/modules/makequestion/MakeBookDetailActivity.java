/*
 * Shows a book's header and its chapter list, in an all-chapters tab or a to-be-published tab.
 * Each onResume asks the presenter to load the book; bindBookData fills the header and clicks one
 * tab, and that click asks the presenter for all or part chapters. The presenter answers through
 * showAllDataView or showToBePublisn, which set the adapter type and the data. In the all tab, a
 * tap routes by the chapter's canUp value; in the other tab it moves a single selection that the
 * bottom button hands to the presenter. goNextType then opens the question screen at once or after
 * a rule or certification screen, resuming through onActivityResult.
 */
package app.teacher.code.modules.makequestion;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.MakeBookEntityResults;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.mine.TeacherCertificationActivity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.net.URLDecoder;
import java.util.List;

/**
 * 出题-章节列表
 */
public class MakeBookDetailActivity extends BaseTeacherActivity<MakeBookContract.MakeBookBasePresenter> implements MakeBookContract.MakeBookView {


    @BindView(R.id.separationLine)
    View separationLine;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.bookNameTv)
    TextView bookNameTv;
    @BindView(R.id.authorTv)
    TextView authorTv;
    @BindView(R.id.pressTv)
    TextView pressTv;
    @BindView(R.id.pressTimeTv)
    TextView pressTimeTv;
    @BindView(R.id.bonusTv)
    TextView bonusTv;
    @BindView(R.id.allChapterTv)
    TextView allChapterTv;
    @BindView(R.id.toBePublishTv)
    TextView toBePublishTv;
    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.bottomFl)
    View bottomFl;
    @BindView(R.id.helpIv)
    View helpIv;
    @BindView(R.id.picIv)
    ImageView picIv;
    @BindView(R.id.grade_tv)
    TextView grade_tv;
    /**
     * The book's author from bindBookData, passed as "reporter" to the question screen.
     */
    private String reporter;
    /**
     * Chapter given to goNextType, kept so gotoMake can use it once a screen opened with request 2
     * returns.
     */
    private MakeBookEntityResults.Chapter currentChapter;
    /**
     * Set in bindBookData and passed to every screen opened for a chapter.
     */
    private String bookName;

    @Override
    protected MakeBookContract.MakeBookBasePresenter createPresenter() {
        return new BookChapterBasePresenter();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.make_book_detail;
    }


    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    @Override
    public int defaultThemeId() {
        return R.color.white;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any opened screen reloads the header and
        // chapter list.
        mPresenter.loadBook();
    }

    /**
     * The caller's path from the intent, decoded and sent to analytics once when the screen is set
     * up.
     */
    private String forwardPath;
    @Override
    protected void initViewsAndEvents() {
        forwardPath = getIntent().getStringExtra("forwardPath");
        if(!TextUtils.isEmpty(forwardPath)){
            // A decoding failure is only logged; the undecoded value is still tracked.
            try {
                forwardPath = URLDecoder.decode(forwardPath,"utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackBookChapterPage(forwardPath);
        }

        mRecyclerView.setEmptyPtrHandler();
        makeBookAdapter = new MakeBookAdapter();
        mRecyclerView.setAdapter(makeBookAdapter);

        mRecyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MakeBookEntityResults.Chapter chapter = (MakeBookEntityResults.Chapter) adapter.getData().get(position);
                if(chapter!=null){
                    // Tap handling depends on the tab the adapter currently shows.
                    if("ALL".equals(makeBookAdapter.type)){
                        // canUp "1" or "2" goes to the presenter, "3" opens the question list
                        // marked FailureAudit, "4" opens it for result with request 1; any other
                        // value does nothing.
                        if("1".equals(chapter.getCanUp()) || "2".equals(chapter.getCanUp())){
                            mPresenter.selectChapter(chapter);
                        }else if("3".equals(chapter.getCanUp())){
                            Bundle bundle = new Bundle();
                            bundle.putString("chapterId", chapter.getId());
                            bundle.putString("bookId", mPresenter.getBookId());
                            bundle.putString("from","FailureAudit");
                            bundle.putString("chapterName", "" + chapter.getName());
                            bundle.putString("bookName", MakeBookDetailActivity.this.bookName);
                            gotoActivity(MyQuestionListActivity.class, bundle);
                        }else if("4".equals(chapter.getCanUp())){
                            Bundle bundle = new Bundle();
                            bundle.putString("chapterId", chapter.getId());
                            bundle.putString("bookId", mPresenter.getBookId());
                            bundle.putString("from","myQuestion");
                            bundle.putString("chapterName", "" + chapter.getName());
                            bundle.putString("bookName", MakeBookDetailActivity.this.bookName);
                            gotoActivityForResult(MyQuestionListActivity.class, bundle,1);
                        }
                    }else{
                        // To-be-published tab: single choice, clearing the previous row's flag
                        // before marking the tapped one.
                        if(preChapter!=null){
                            preChapter.setChoose(false);
                        }
                        preChapter = chapter;
                        preChapter.setChoose(true);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }



    /**
     * Does nothing for a null chapter; otherwise opens the question screen with the chapter, book
     * and author, and a fixed forward path.
     */
    private void gotoMake(MakeBookEntityResults.Chapter currentChapter) {
        if(currentChapter!=null) {
            Bundle bundle = new Bundle();
            bundle.putString("chapterId", currentChapter.getId());
            bundle.putString("bookId", mPresenter.getBookId());
            bundle.putString("chapterName", "" + currentChapter.getName());
            bundle.putString("bookName", MakeBookDetailActivity.this.bookName);
            bundle.putString("reporter", reporter);
            bundle.putString("forwardPath", "出题章节页");
            gotoActivity(MakeQuestionActivity.class, bundle);
        }
    }


    @Override
    @OnClick({R.id.backIv,R.id.allChapterTv,R.id.toBePublishTv,R.id.helpIv,R.id.atOnceMakeTv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.atOnceMakeTv:
                // Hands over preChapter, which is null until a row is chosen or showToBePublisn
                // preselects its first row.
                mPresenter.selectChapter(preChapter);
                break;
            case R.id.helpIv:
                Bundle bundle = new Bundle();
                // Help page opened in the in-app web view with a white theme.
                bundle.putString("url", TeacherUtils.apiUrl("webapp/bookBase/setThemeHelp"));
                bundle.putString("theme", "whiteTheme");
                gotoActivity(WebViewActivity.class, bundle);
                break;
            case R.id.toBePublishTv:
                // The chosen tab is drawn at 18dp in the darker colour, the other at 14dp in the
                // lighter one; the all tab below does the reverse.
                toBePublishTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18f);
                toBePublishTv.setTextColor(mContext.getResources().getColor(R.color.textColor333));
                allChapterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f);
                allChapterTv.setTextColor(mContext.getResources().getColor(R.color.textColor999));
                mPresenter.showPartChapters();
                break;
            case R.id.allChapterTv:
                toBePublishTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f);
                toBePublishTv.setTextColor(mContext.getResources().getColor(R.color.textColor999));
                allChapterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18f);
                allChapterTv.setTextColor(mContext.getResources().getColor(R.color.textColor333));
                mPresenter.showAllChapters();
                break;
            case R.id.backIv:
                popBackStack();
                break;
        }
    }

    @Override
    public Bundle getBundle() {
        // The presenter reads the screen's intent extras through this.
        return getIntent().getExtras();
    }

    @Override
    public void bindBookData(MakeBookEntityResults.Stub stub) {
        if (stub != null) {
            ImageLoader.loadRoundedImage((Object) mContext, stub.getPicUrl(), picIv, com.elrira.library.R.drawable.book_default_img, DensityUtils.dp2px(mContext, 4));
            bookName = stub.getBookName();
            reporter = stub.getAuthor();
            String gradeNames = stub.getGradeNames();
            bookNameTv.setText(stub.getBookName());
            if (!TextUtils.isEmpty(gradeNames)) {
                grade_tv.setText("适合" + gradeNames);
            } else {
                grade_tv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(stub.getAuthor())) {
                authorTv.setText(String.format(getString(R.string.author), stub.getAuthor()));
            }
            if (!TextUtils.isEmpty(stub.getPress())) {
                pressTv.setText(String.format(getString(R.string.press), stub.getPress()));
            }
            if (!TextUtils.isEmpty(stub.getPublishTime())) {
                // publishTime must have at least 11 characters, since substring(0, 11) throws
                // otherwise; only those first 11 are shown.
                pressTimeTv.setText(String.format(getString(R.string.pressTime), stub.getPublishTime().substring(0, 11)));
            }
            if (!TextUtils.isEmpty(stub.getMaxReward())) {
                bonusTv.setText(String.format("最高奖金：%s元", stub.getMaxReward()));
            }


            // With no part chapters, the to-be-published tab and its divider are hidden and the
            // all tab is forced.
            if (ListUtils.isEmpty(stub.getPartChapter())) {
                toBePublishTv.setVisibility(View.GONE);
                separationLine.setVisibility(View.GONE);
                // performClick runs onClick, so tab styling and the presenter request happen as
                // for a real tap.
                allChapterTv.performClick();
            } else {
                // The intent tag "ALL", or an adapter already in ALL mode after a reload from
                // onResume, keeps the all tab; otherwise the to-be-published tab is opened.
                if("ALL".equals(getIntent().getStringExtra("tag")) || "ALL".equals(makeBookAdapter.type)){
                    allChapterTv.performClick();
                }else{
                    toBePublishTv.performClick();
                }

            }

        }
    }

    @Override
    public void showAllDataView(List<MakeBookEntityResults.Chapter> data) {
        // The all tab has no bottom button, so the bar is hidden.
        makeBookAdapter.setType(ALL);
        mRecyclerView.setData(data);
        bottomFl.setVisibility(View.GONE);
    }

    @Override
    public void showToBePublisn(List<MakeBookEntityResults.Chapter> data) {
        // The first row is preselected, so the bottom button has a chapter even before any tap.
        if(!ListUtils.isEmpty(data)){
            preChapter = data.get(0);
            preChapter.setChoose(true);
        }
        makeBookAdapter.setType(WILL);
        mRecyclerView.setData(data);
        bottomFl.setVisibility(View.VISIBLE);
    }

    private MakeBookAdapter makeBookAdapter;
    private MakeBookEntityResults.Chapter preChapter;
    /**
     * Adapter type values, matched by MakeBookAdapter and the tap handler.
     */
    public static final String WILL = "WILL";
    public static final String ALL = "ALL";

    @Override
    public void goNextType(String nextType, MakeBookEntityResults.Chapter chapter) {
        // Saved first so that either detour below can finish with the same chapter.
        this.currentChapter = chapter;
        // nextType  1支付出题 2直接出题 3:跳转到认证页面
        if("1".equals(nextType)){
            Bundle bundle = new Bundle();
            bundle.putString("url", TeacherUtils.apiUrl("webapp/teacherPaidUp/lookRule"));
            gotoActivityForResult(WebViewActivity.class, bundle,2);
        }else if("2".equals(nextType)){
            gotoMake(chapter);
        }else if("3".equals(nextType)){
            Bundle bundle = new Bundle();
            bundle.putString("forwardPath", "有偿出题");
            gotoActivityForResult(TeacherCertificationActivity.class,bundle,2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the question list opened for canUp "4"; result code 1 replaces forwardPath.
        if(requestCode == 1){
            if(resultCode == 1){
                forwardPath = "题目已满-查看题目";
            }
        }else if(requestCode == 2){
            // Request 2 covers both the rule and the certification page; only RESULT_OK goes on to
            // the question screen for the saved chapter.
            if(resultCode == RESULT_OK){
                gotoMake(currentChapter);
            }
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
}
