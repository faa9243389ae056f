/*
 * A lazily loaded fragment that shows a fixed four-page ViewPager of card views, with its header
 * chosen by the integer "tag" argument. With tag 0, the header reads "主题学习", shows the article and
 * video labels and a trailing icon, and the cards get alternating backgrounds. Any other tag shows
 * "课内同步", hides those labels and leaves the cards on their layout's background. Selecting the last
 * page reports its index to the callback set through setCallBack.
 */
package app.teacher.code.modules.subjectstudy.beike;

import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherLazyFragment;
import app.teacher.code.modules.listener.ValueCallback;

import butterknife.BindView;

import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

public class BeikeDetailFragment extends BaseTeacherLazyFragment {
    @BindView(R.id.theme_viewpager)
    ViewPager themeViewpager;

    private int tag;

    private ValueCallback callBack;

    @BindView(R.id.tv_zhutixuexi)
    TextView tv_zhutixuexi;
    @BindView(R.id.tv_article)
    TextView tv_article;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    @Override
    protected void onFirstUserVisible() {

    }

    public void setCallBack(ValueCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_beike_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // An arguments Bundle must be set before this runs. A missing "tag" key reads as 0, which
        // selects the first layout.
        tag = getArguments().getInt("tag");
        Drawable drawable = getResources().getDrawable(R.drawable.resource_vip);
        if (tag == 0) {
            tv_zhutixuexi.setText("主题学习");
            tv_article.setVisibility(View.VISIBLE);
            tv_video.setVisibility(View.VISIBLE);
            // Only tag 0 attaches the icon loaded above; the other branch clears all compound
            // drawables.
            tv_zhutixuexi.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            tv_zhutixuexi.setText("课内同步");
            tv_article.setVisibility(View.GONE);
            tv_video.setVisibility(View.GONE);
            tv_zhutixuexi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        themeViewpager.setVisibility(View.VISIBLE);
        themeViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflating with a null parent and adding the view by hand lets this method return
                // the view itself. isViewFromObject then compares it by identity, and destroyItem
                // removes it.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_theme_card_view_copy, null, false);
                RelativeLayout rl_bg = view.findViewById(R.id.rl_bg);
                if (tag == 0) {
                    // For tag 0, backgrounds follow position: 0 gives card1, 1 and 3 give card2
                    // because position + 1 is even, and 2 gives card3.
                    if (position <= 0) {
                        rl_bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.resource_card1));
                    } else if ((position + 1) % 2 == 0) {
                        rl_bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.resource_card2));
                    } else {
                        rl_bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.resource_card3));
                    }
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // A limit of 4 exceeds the three neighbours any of the four pages can have, so every page
        // stays attached once created.
        themeViewpager.setOffscreenPageLimit(4);
        initListener();
    }

    private void initListener() {
        themeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With four pages, this fires only for position 3, and only when a callback has
                // been set.
                if (position == themeViewpager.getAdapter().getCount() - 1 && callBack != null) {
                    callBack.call(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {

    }
}
