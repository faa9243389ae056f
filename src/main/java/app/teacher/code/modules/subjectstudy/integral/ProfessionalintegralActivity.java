/*
 * Hosts two pages of the same ranking fragment under a two-tab header, one for the month and one
 * for the school year. A tab tap moves the pager and a page swipe moves the tab, and both set the
 * toolbar title for that page. The toolbar's right-hand text opens IntegralRulesActivity.
 * initViewsAndEvents sets up the tabs, then the pager, then the listeners, so both exist before
 * they are linked.
 */
package app.teacher.code.modules.subjectstudy.integral;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.modules.mine.MineTeacherScoreRankFragment;

import butterknife.BindView;

import rennelix.entity.TabEntity;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;

public class ProfessionalintegralActivity extends BaseTeacherActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.common_tablayout)
    CommonTabLayout mCommonTabLayout;

    /**
     * Tab labels in display order: index 0 is the month tab and index 1 the school-year tab,
     * matching the pager's page order.
     */
    private ArrayList<CustomTabEntity> mTabEntities= new ArrayList<>();
    private ArrayList<BaseTeacherFragment> fragmentList;
    /**
     * Passed to the fragments under the key type to choose which ranking period each one shows.
     */
    private String monthType= "month";
    private String yearType= "schoolYear";

    /**
     * This screen has no presenter of its own; the ranking work lives in the fragments.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_professional_intefral;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rl_root);
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(R.string.title_of_integral);
        ymlToolbar.getRightTv().setText(R.string.rule_of_integral);
        ymlToolbar.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(IntegralRulesActivity.class);
            }
        });
        ymlToolbar.getTitleTV().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initTabLayout();
        initViewpager();
        initListener();
    }

    private void initListener() {
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager fires onPageSelected below when the page actually changes,
                // which sets the same tab and title again.
                viewPager.setCurrentItem(position);
                if( position == 0){
                    initToolBar("敬业积分月榜");
                } else if( position == 1){
                    initToolBar("敬业积分年榜");
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // setOnPageChangeListener replaces any earlier listener rather than adding to it.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCommonTabLayout.setCurrentTab(position);
                if( position == 0){
                    initToolBar("敬业积分月榜");
                } else if( position == 1){
                    initToolBar("敬业积分年榜");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void initTabLayout(){
        mCommonTabLayout.setTextBold(0);
        mCommonTabLayout.setIndicatorColor(getResources().getColor(R.color.white));
        mCommonTabLayout.setTextSelectColor(getResources().getColor(R.color.white));
        // Selected and unselected text share one colour, so only the indicator marks the chosen
        // tab.
        mCommonTabLayout.setTextUnselectColor(getResources().getColor(R.color.white));
        // The order of these entries must match the order of fragmentList, since tab position and
        // page position are used interchangeably.
        mTabEntities.add(new TabEntity("月榜",0,0));
        mTabEntities.add(new TabEntity("学年榜",0,0));
        mCommonTabLayout.setTabData(mTabEntities);
    }

    private void initViewpager() {
        // Both pages are the same fragment class; only the type argument decides which ranking
        // each loads.
        fragmentList = new ArrayList<>();
        final MineTeacherScoreRankFragment monthFragment = new MineTeacherScoreRankFragment();
        final MineTeacherScoreRankFragment yearFragment = new MineTeacherScoreRankFragment();
        Bundle monthBundle = new Bundle();
        monthBundle.putString("type",monthType);
        Bundle yearBundle = new Bundle();
        yearBundle.putString("type",yearType);
        monthFragment.setArguments(monthBundle);
        yearFragment.setArguments(yearBundle);
        fragmentList.add(monthFragment);
        fragmentList.add(yearFragment);
        // FragmentPagerAdapter keeps fragments in the fragment manager once added, so getItem is
        // only called the first time a position is needed; after the activity is recreated, the
        // manager's restored fragments are used instead of the ones in fragmentList.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                // This fixed count of 2 must stay equal to the sizes of fragmentList and
                // mTabEntities, or getItem would index past the list.
                return 2;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only delegates to the superclass, which detaches the fragment's view but keeps
                // the fragment in the manager.
                super.destroyItem(container, position, object);
            }
        });
    }


    @Override
    public void onClick(View v) {
    }
}
