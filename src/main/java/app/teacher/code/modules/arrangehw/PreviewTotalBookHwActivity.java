/*
 * Pages through the chapters passed in the "beanList" extra, with one PreviewTotalDetailHwFragment
 * per chapter that receives its position and chapter id. setQuestions stores a chapter's question
 * list by position, and the header shows the current chapter's name, its index out of the total,
 * and its question count once known. next_tv passes the launch extras unchanged to
 * ArrangeTotalBookFragment.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.TotalBookChapterListEntityResults;

import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 整本书布置：按章节预览题目，选好后去布置
 */
public class PreviewTotalBookHwActivity extends BaseTeacherActivity {
    ViewPager viewPager;
    TextView chapter_name_tv;

    /**
     * Copied from the extra. It stays empty when the extra is missing.
     */
    private List<TotalBookChapterListEntityResults.TotalBookChapterListEntity> chapters = new ArrayList<>();
    /**
     * Keyed by page position. An entry is null until setQuestions stores that chapter's list.
     */
    private SparseArray<List<?>> questions = new SparseArray<>();

    @Override
    protected app.teacher.code.base.BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.preview_total_book_hw_activity;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(getString(R.string.preview_total_book_hw));
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        chapter_name_tv = (TextView) findViewById(R.id.chapter_name_tv);
        findViewById(R.id.next_tv).setOnClickListener(this);
        List<TotalBookChapterListEntityResults.TotalBookChapterListEntity> beanList =
                (List<TotalBookChapterListEntityResults.TotalBookChapterListEntity>) getIntent().getExtras().getSerializable("beanList");
        if (beanList != null) {
            chapters.addAll(beanList);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putInt("position", position);
                args.putString("chapterId", chapters.get(position).getId());
                PreviewTotalDetailHwFragment fragment = new PreviewTotalDetailHwFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return chapters.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showChapterTitle(position);
            }
        });
        // onPageSelected does not fire for the starting page, so the first title is set here.
        showChapterTitle(0);
    }

    private void showChapterTitle(int position) {
        // With no chapters, the call for page 0 returns early and the header stays blank.
        if (position >= chapters.size()) {
            return;
        }
        List<?> list = questions.get(position);
        // For example, the 2nd of 10 chapters with 8 questions shows "name（2/10）  共8题".
        chapter_name_tv.setText(chapters.get(position).getName() + "（" + (position + 1) + "/" + chapters.size() + "）"
                + (list == null ? "" : "  共" + list.size() + "题"));
    }

    /**
     * 每章题目加载完成后回传
     */
    public void setQuestions(int position, List<?> list) {
        questions.put(position, list);
        // Only the current page's title refreshes now. Other positions show their count when they
        // are next selected.
        if (viewPager.getCurrentItem() == position) {
            showChapterTitle(position);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_tv:
                gotoFragmentActivity(ArrangeTotalBookFragment.class.getName(), getIntent().getExtras());
                break;
        }
    }
}
