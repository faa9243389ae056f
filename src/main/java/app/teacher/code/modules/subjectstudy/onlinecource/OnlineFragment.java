/*
 * Hosts a two-page ViewPager of OnlineResourceFragment pages, one for courses not yet ended and
 * one for ended ones, with two tab labels kept in step with the pager. currentPosition is set from
 * the "videoTab" argument, from tab clicks and from page changes, and each path restyles the
 * labels and moves the pager. The filter label reads a cached grade dictionary from SharedPrefs,
 * adds "all" entries and shows a ChosseThemeGradeAndUnit dialog. It then sends the confirmed class
 * and unit ids as an "online_refresh" local broadcast. At view setup the pager is built only if
 * the fragment has already been seen or the arguments mark it as visible first.
 */
package app.teacher.code.modules.subjectstudy.onlinecource;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherLazyFragment;
import app.teacher.code.datasource.entity.AllGradeAndChapterEntity;
import app.teacher.code.datasource.entity.BaseDicInfoEntityResults;
import app.teacher.code.modules.subjectstudy.dialog.ChosseThemeGradeAndUnit;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.base.BasePresenter;
import com.elrira.library.network.JsonUtil;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class OnlineFragment extends BaseTeacherLazyFragment {

    @BindView(R.id.tv_started)
    TextView tvStarted;
    @BindView(R.id.tv_ended)
    TextView tvEnded;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Selected page index: 0 for not ended and 1 for ended.
     */
    private int currentPosition = 0;

    private OnlineResourceFragment fragment;

    /**
     * isInitlized becomes true on first visibility and isFirstvisible comes from the arguments;
     * either one lets initViewsAndEvents build the pager.
     */
    private boolean isInitlized = false;
    private boolean isFirstvisible = false;

    @Override
    protected void onFirstUserVisible() {
        isInitlized = true;
        // Guards the call, since createPresenter in this class returns null.
        if (mPresenter != null) {
            mPresenter.onAttached();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_online;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        if (getArguments() != null) {
            String videoTab = getArguments().getString("videoTab");
            isFirstvisible = getArguments().getBoolean("isFirstvisible");
            // Only "recommended" (0) and "ended" (1) are recognized; an empty or other value keeps
            // the default page 0.
            if (!TextUtils.isEmpty(videoTab)) {
                switch (videoTab) {
                    case "recommended":
                        currentPosition = 0;
                        break;
                    case "ended":
                        currentPosition = 1;
                        break;
                }
            }
        }
        if (isInitlized || isFirstvisible) {
            initViewPager();
        }
    }

    @Override
    @OnClick({R.id.tv_started, R.id.tv_ended, R.id.tv_shaixuan})
    public void onClick(View v) {

        // The filter label opens the dialog, while the tab labels set currentPosition before
        // switching pages.
        switch (v.getId()) {
            case R.id.tv_shaixuan:
                getBaseDicInfo();
                break;
            case R.id.tv_started:
                currentPosition = 0;
                scrollToRecommend();
                break;
            case R.id.tv_ended:
                currentPosition = 1;
                scrollToEnded();
                break;
        }
    }

    private void initViewPager() {
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page receives its index and an is_end flag: false for page 0, true for page
                // 1.
                OnlineResourceFragment fragment = new OnlineResourceFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                if (position == 0) {
                    bundle.putBoolean("is_end", false);
                } else if (position == 1) {
                    bundle.putBoolean("is_end", true);
                }
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Keeps the most recently instantiated page, which is not necessarily the page on
                // screen.
                fragment = (OnlineResourceFragment) super.instantiateItem(container, position);
                return fragment;
            }

        });
        // With only two pages, a limit of 2 keeps both pages alive while switching.
        viewpager.setOffscreenPageLimit(2);

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any index other than 0 is treated as the ended page.
                if (position == 0) {
                    currentPosition = 0;
                    scrollToRecommend();
                } else {
                    currentPosition = 1;
                    scrollToEnded();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Applies the starting tab style and page. For example, videoTab "ended" gives
        // currentPosition 1 and opens the ended page.
        if (currentPosition == 0) {
            scrollToRecommend();
        } else if (currentPosition == 1) {
            scrollToEnded();
        }
    }

    void getBaseDicInfo() {
        // When parsing gives null, nothing is emitted and no dialog opens. Otherwise the result
        // flows through map to the consumer on the schedulers set by RxSchedulers.
        Observable.create(new ObservableOnSubscribe<BaseDicInfoEntityResults>() {
            @Override
            public void subscribe(ObservableEmitter<BaseDicInfoEntityResults> e) throws Exception {
                String baseDicInfo = SharedPrefs.getString("getBaseDicInfo", "");
                BaseDicInfoEntityResults infoEntityResults = JsonUtil.fromJson(baseDicInfo, BaseDicInfoEntityResults.class);
                if (infoEntityResults == null) {
                    e.isDisposed();
                } else {
                    e.onNext(infoEntityResults);
                }
            }
        }).map(new Function<BaseDicInfoEntityResults, List<AllGradeAndChapterEntity>>() {
            @Override
            public List<AllGradeAndChapterEntity> apply(BaseDicInfoEntityResults baseDicInfoEntityResults) throws Exception {
                // Falls back to an empty list when data or its grade list is missing, and the
                // consumer then ignores it; otherwise addAll inserts the "all" entries.
                return baseDicInfoEntityResults == null || baseDicInfoEntityResults.getData() == null || ListUtils.isEmpty(baseDicInfoEntityResults.getData().getGradeInfo()) ? new ArrayList<AllGradeAndChapterEntity>() : addAll(baseDicInfoEntityResults.getData().getGradeInfo());
            }
        }).compose(RxSchedulers.<List<AllGradeAndChapterEntity>>flowableIoMain()).subscribe(new Consumer<List<AllGradeAndChapterEntity>>() {
            @Override
            public void accept(final List<AllGradeAndChapterEntity> allGradeAndChapterEntities) throws Exception {
                if (allGradeAndChapterEntities == null || ListUtils.isEmpty(allGradeAndChapterEntities))
                    return;
                // The dialog opens with the last confirmed class and unit ids preselected, both 0
                // before any choice.
                final ChosseThemeGradeAndUnit dialog = new ChosseThemeGradeAndUnit(getActivity(), allGradeAndChapterEntities, themeClassId, themeUnitId, true);
                dialog.setListener(new ChosseThemeGradeAndUnit.ChoiceListener() {
                    @Override
                    public void onChoiceConfirmed(String className, long themeClassId, String unitName, long themeUnitId) {
                        // The confirmed ids are stored for the next opening and broadcast under
                        // the extras unitId and classIdTheme.
                        OnlineFragment.this.themeClassId = themeClassId;
                        OnlineFragment.this.themeUnitId = themeUnitId;
                        Intent intent = new Intent();
                        intent.putExtra("unitId", themeUnitId);
                        intent.putExtra("classIdTheme", themeClassId);
                        intent.setAction("online_refresh");
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    }
                });
                dialog.showAtLocation(viewpager, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    private void scrollToRecommend() {
        // The selected label turns bold black and the other normal grey, and then the pager
        // scrolls smoothly to the page.
        tvEnded.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvEnded.setTextColor(Color.parseColor("#ACB1B9"));
        tvStarted.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvStarted.setTextColor(Color.parseColor("#000000"));
        viewpager.setCurrentItem(0, true);
    }

    private void scrollToEnded() {
        tvEnded.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvEnded.setTextColor(Color.parseColor("#000000"));
        tvStarted.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvStarted.setTextColor(Color.parseColor("#ACB1B9"));
        viewpager.setCurrentItem(1, true);
    }

    /**
     * Last confirmed filter ids; 0 matches the id of the added "all" entries.
     */
    long themeClassId = 0;
    long themeUnitId = 0;

    /**
     * Mutates and returns the given list. It puts a grade with id 0 and an empty unit list first,
     * then puts a unit with id 0 at the head of every grade's unit list, the new grade included.
     * For grades [G1: U1, U2] the result is [All: AllUnits] followed by [G1: AllUnits, U1, U2].
     * Each grade's unit list must be non-null.
     */
    private List<AllGradeAndChapterEntity> addAll(List<AllGradeAndChapterEntity> allGradeAndChapterEntities) {
        if (!ListUtils.isEmpty(allGradeAndChapterEntities)) {
            AllGradeAndChapterEntity allGradeAndChapterEntity = new AllGradeAndChapterEntity();
            allGradeAndChapterEntity.setGradeId(0);
            allGradeAndChapterEntity.setName("全部学期");
            allGradeAndChapterEntity.setUnitList(new ArrayList<AllGradeAndChapterEntity.UnitListBean>());
            allGradeAndChapterEntities.add(0, allGradeAndChapterEntity);
            for (int i = 0; i < allGradeAndChapterEntities.size(); i++) {
                List<AllGradeAndChapterEntity.UnitListBean> unitList = allGradeAndChapterEntities.get(i).getUnitList();
                AllGradeAndChapterEntity.UnitListBean unitListBean = new AllGradeAndChapterEntity.UnitListBean();
                unitListBean.setId(0);
                unitListBean.setName("全部单元");
                unitList.add(0, unitListBean);
            }
        }
        return allGradeAndChapterEntities;
    }
}
