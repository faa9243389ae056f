/*
 * Fragment that shows a list of banners in a ViewPager. setDate may be called before or after the
 * view exists: it keeps the list, and onCreateView applies it once the pager is built. The handler
 * and setDate share the pager and adapter. setDate posts MSG_NEXT when the pages loop, and each
 * handled message moves one page and posts the next, until onDestroyView removes pending messages
 * and drops the pager.
 */
package app.teacher.code.modules.banner;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;
import com.mirobex.Entity.AdsBannerBean;

import org.aspectj.lang.JoinPoint;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 首页轮播图：ViewPager + ImagePagerAdapter，多于一张时无限循环并每3秒翻页
 */
public class ImagePagerPage extends Fragment {
    private static final int MSG_NEXT = 1;
    private static final long INTERVAL = 3000;
    private ViewPager viewPager;
    private ImagePagerAdapter adapter;
    private List<AdsBannerBean> bannerList;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The chain continues only while the pager exists and the adapter loops; once either
            // check fails, no new message is posted and the auto-advance stops.
            if (viewPager != null && adapter != null && adapter.isInfiniteLoop()) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                sendEmptyMessageDelayed(MSG_NEXT, INTERVAL);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) new OnCreateViewClosure(new Object[]{this, inflater, container, savedInstanceState, null}).run(null);
    }

    static View onCreateView_aroundBody0(ImagePagerPage page, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        View view = inflater.inflate(R.layout.image_pager_page, container, false);
        page.viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        page.viewPager.setPageTransformer(true, new MyPageTransformer());
        try {
            // mScroller is a private field of ViewPager, reached by reflection to swap in
            // DurationScroller with scale factor 3. If the field is missing or inaccessible, the
            // exception is printed and the default scroller stays.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            DurationScroller durationScroller = new DurationScroller(page.getActivity(), new AccelerateDecelerateInterpolator());
            durationScroller.setScaleFactor(3);
            scroller.set(page.viewPager, durationScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new view needs a new adapter, so the old one is dropped and setDate below builds one
        // for the fresh pager.
        page.adapter = null;
        if (page.bannerList != null) {
            page.setDate(page.bannerList);
        }
        return view;
    }

    /**
     * The list is stored even when no pager exists yet, so onCreateView can apply it later. A null
     * or empty list leaves the current pages as they are.
     */
    public void setDate(List<AdsBannerBean> list) {
        bannerList = list;
        if (viewPager == null || ListUtils.isEmpty(list)) {
            return;
        }
        // Pending advances are removed first so that a repeated call does not run two timer chains
        // at once.
        handler.removeMessages(MSG_NEXT);
        if (adapter == null) {
            // Looping is turned on only when there is more than one banner; a single banner stays
            // still.
            adapter = new ImagePagerAdapter(getActivity(), list).setInfiniteLoop(list.size() > 1);
            viewPager.setAdapter(adapter);
        } else {
            adapter.setInfiniteLoop(list.size() > 1).resetData(list);
        }
        if (adapter.isInfiniteLoop()) {
            // Starting near the middle of the int range leaves room to swipe both ways.
            // Subtracting middle % size lands on a multiple of the list size: with 4 banners,
            // middle is 1073741823, 1073741823 % 4 is 3, and the start position is 1073741820.
            int middle = Integer.MAX_VALUE / 2;
            viewPager.setCurrentItem(middle - middle % list.size(), false);
            handler.sendEmptyMessageDelayed(MSG_NEXT, INTERVAL);
        }
    }

    @Override
    public void onDestroyView() {
        // Stopping the timer and dropping the pager keep the handler from touching a destroyed
        // view; bannerList survives, so the next onCreateView reapplies it.
        handler.removeMessages(MSG_NEXT);
        viewPager = null;
        super.onDestroyView();
    }
}
