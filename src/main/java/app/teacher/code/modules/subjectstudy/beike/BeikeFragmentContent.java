/*
 * Hosts two NoScrollViewPager instances, each filled with BeikeDetailFragment pages from a
 * ContentPagerAdapter. The first pager uses tag 0 and the second tag 1, which the detail fragment
 * reads to pick its layout. Both adapters report as many pages as getTitle returns, which is two.
 * Page changes on the first pager are forwarded to callBack when one is set.
 */
package app.teacher.code.modules.subjectstudy.beike;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.subjectstudy.view.NoScrollViewPager;

import butterknife.BindView;

import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 备课中心 内容Fragment
 *
 */
public class BeikeFragmentContent extends BaseTeacherFragment {

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    @BindView(R.id.view_pager2)
    NoScrollViewPager viewPager2;


    private ValueCallback callBack;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_resource_content;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initViewpager();
        initListener();
    }

    private void initListener() {
        // Only the first pager is observed, so swipes in the second pager never reach callBack.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (callBack != null) {
                    // The callback receives an empty string, not the page index.
                    callBack.call("");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void initViewpager() {
        viewPager.setScroll(true);
        viewPager2.setScroll(true);
        // Both adapters share the child fragment manager. FragmentPagerAdapter names its fragments
        // by pager view id and position, so the two pagers' distinct ids keep their pages apart.
        viewPager.setAdapter(new ContentPagerAdapter(getChildFragmentManager(), 0));
        viewPager2.setAdapter(new ContentPagerAdapter(getChildFragmentManager(), 1));
    }

    class ContentPagerAdapter extends FragmentPagerAdapter {
        private int tag;

        public ContentPagerAdapter(FragmentManager fm, int tag) {
            super(fm);
            this.tag = tag;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem runs only when the fragment manager holds no fragment for this position.
            // Each new page gets its adapter's tag in the arguments and a callback that does
            // nothing.
            BeikeDetailFragment fragment = new BeikeDetailFragment();
            fragment.setCallBack(new ValueCallback() {
                @Override
                public void call(Object obj) {
                }
            });
            Bundle bundle = new Bundle();
            bundle.putInt("tag", tag);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return getTitle().size();
        }
    }


    /**
     * A new two-item list is built on every call; getCount uses only its size.
     */
    private List<String> getTitle() {
        List<String> list = new ArrayList<>();

        list.add("第一单元");
        list.add("第二单元");

        return list;
    }


    @Override
    public void onClick(View view) {

    }
}
