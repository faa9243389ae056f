/*
 * Shows a swipeable detail view of a read-aloud report, with one page per scored item, either for
 * character-recognition words or for text paragraphs. initViewsAndEvents reads the type, the
 * starting position and the two item lists from the launching Intent extras. It then builds one
 * ReadAloudReportDetailWordFragment per item of the list that matches the type and hands them to a
 * ViewPager. The title and the page counter show "current/total" and are refreshed whenever the
 * pager changes page.
 */
package app.teacher.code.modules.checkwork;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ReadAloudWordScoreResult;

import butterknife.BindView;

import com.common.code.utils.ListUtils;
import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 朗读报告详情页：认读生字/朗读课文
 */

public class ReadAloudReportDetailActivity extends BaseTeacherActivity {
    
    @BindView(R.id.read_back)
    View read_back;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.page_count_tv)
    TextView page_count_tv;
    @BindView(R.id.mviewpager)
    ViewPager mviewpager;
    /**
     * One page per entry of whichever list matches type. It stays empty when type is neither
     * "word" nor "text" or when that list is empty, and the pager then shows no pages.
     */
    private List<ReadAloudReportDetailWordFragment> fragmentList;
    private List<ReadAloudWordScoreResult.ReadAloudWordEntity> wordList;
    private List<ReadAloudWordScoreResult.ReadAloudTextEntity> textList;
    /**
     * Either "word" or "text"; it selects which list becomes pages and which title prefix is
     * shown.
     */
    private String type;
    /**
     * Zero-based index of the page to open first, taken from the extras; the counters show it plus
     * one.
     */
    private int position = 0;
    
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.read_aloud_detail_layout;
    }
    
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    
    @Override
    protected View getLoadingTargetView() {
        return null;
    }
    
    @Override
    protected void initViewsAndEvents() {
        // The caller must supply extras holding at least type, position and the list for that
        // type.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        position = bundle.getInt("position");
        wordList = (List<ReadAloudWordScoreResult.ReadAloudWordEntity>) bundle.getSerializable("wordList");
        textList = (List<ReadAloudWordScoreResult.ReadAloudTextEntity>) bundle.getSerializable("textList");
        
        // Order matters: fragmentList must exist before initViewPager creates the adapter that
        // reads it.
        initListener();
        initFragmentList();
        initViewPager();
    }
    
    private void initListener() {
        // The back control only closes this screen.
        read_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    
    private void initFragmentList() {
        fragmentList = new ArrayList<>();
        if ("word".equals(type)) {
            if (!ListUtils.isEmpty(wordList)) {
                // Counter text for the first page shown. For example, position 2 with 5 words
                // gives "3/5", and the title repeats it after the 认读生字 prefix.
                page_count_tv.setText(position + 1 + "/" + wordList.size());
                title_tv.setText("认读生字" + (position + 1) + "/" + wordList.size());
                // Each word entity goes to its own fragment through its arguments under key
                // readAloudWordEntity, which the fragment reads back to pick the word layout.
                for (ReadAloudWordScoreResult.ReadAloudWordEntity entity : wordList) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("readAloudWordEntity", entity);
                    ReadAloudReportDetailWordFragment fragment = new ReadAloudReportDetailWordFragment();
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);
                }
            }
        } else if ("text".equals(type)) {
            if (!ListUtils.isEmpty(textList)) {
                page_count_tv.setText(position + 1 + "/" + textList.size());
                title_tv.setText("朗读课文" + (position + 1) + "/" + textList.size());
                // Text entities use key readAloudTextEntity but the same fragment class, which
                // shows the paragraph layout when it finds that key.
                for (ReadAloudWordScoreResult.ReadAloudTextEntity entity : textList) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("readAloudTextEntity", entity);
                    ReadAloudReportDetailWordFragment fragment = new ReadAloudReportDetailWordFragment();
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);
                }
            }
        }
    }
    
    private void initViewPager() {
        // getItem returns the prebuilt fragment at that index, so the page count and order follow
        // fragmentList.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }
            
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        };
        mviewpager.setAdapter(fragmentPagerAdapter);
        mviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            
            @Override
            public void onPageSelected(int position) {
                // Chooses the label by which list holds items, checking wordList first. The
                // parameter here is the newly selected page and shadows the field.
                if (!ListUtils.isEmpty(wordList)) {
                    page_count_tv.setText(position + 1 + "/" + wordList.size());
                    title_tv.setText("认读生字" + (position + 1) + "/" + wordList.size());
                } else if (!ListUtils.isEmpty(textList)) {
                    page_count_tv.setText(position + 1 + "/" + textList.size());
                    title_tv.setText("朗读课文" + (position + 1) + "/" + textList.size());
                }
            }
            
            @Override
            public void onPageScrollStateChanged(int i) {
            
            }
        });
        // Page 0 is the pager's default, so only a later start page needs an explicit jump. The
        // counter was already set for this position in initFragmentList.
        if (position > 0) {
            mviewpager.setCurrentItem(position);
        }
    }

    /**
     * Overrides a base-class callback with no action; the back button uses its own listener from
     * initListener.
     */
    @Override
    public void onClick(View v) {
    }
}
