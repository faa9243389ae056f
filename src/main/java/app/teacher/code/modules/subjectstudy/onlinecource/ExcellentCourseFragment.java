/*
 * Hosts three course tabs in a ViewPager, each page a fragment given its position and a
 * course_type of "0", "1" or "2", with header labels styled to mark the selected tab.
 * initViewsAndEvents reads the starting tab from the videoTab argument and builds the pager only
 * when isFirstvisible is passed or isInitlized was already set by onFirstUserVisible. Header
 * clicks, swipes and the starting tab all go through the same scroll methods, which restyle the
 * labels, move the pager and set whether the filter button shows. The filter button reads a cached
 * grade and unit dictionary, adds "all" entries and opens a picker whose confirmed choice is kept
 * and sent out as a local broadcast.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherLazyFragment;
import app.teacher.code.datasource.entity.AllGradeAndChapterEntity;
import app.teacher.code.datasource.entity.BaseDicInfoEntityResults;
import app.teacher.code.modules.subjectstudy.dialog.ChosseThemeGradeAndUnit;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.JsonUtil;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class ExcellentCourseFragment extends BaseTeacherLazyFragment {


    @BindView(R.id.rl_living)
    RelativeLayout rlLiving;
    @BindView(R.id.rl_excellent)
    RelativeLayout rlExcellent;
    @BindView(R.id.rl_concept)
    RelativeLayout rlConcept;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_shaixuan)
    TextView tv_shaixuan;

    @BindView(R.id.tv_living)
    TextView tvLiving;
    @BindView(R.id.tv_excellent)
    TextView tvExcellent;
    @BindView(R.id.tv_concept)
    TextView tvConcept;
    /**
     * Overwritten by each getItem call, so it holds only the most recently created page.
     */
    private ExcellentCourseFragmentInclude fragmentInclude;
    /**
     * Set in onFirstUserVisible; initViewsAndEvents checks it, or isFirstvisible, before building
     * the pager.
     */
    private boolean isInitlized = false;
    private boolean isFirstvisible = false;
    /**
     * Tab index from 0 to 2 taken from the videoTab argument; it stays 0 when that argument is
     * missing or unrecognized.
     */
    private int currentPosition = 0;
    /**
     * Last grade and unit confirmed in the picker, passed back to the picker the next time it
     * opens; both are 0 until a choice is made.
     */
    long themeClassId = 0; //主题年级Id
    long themeUnitId = 0; //主题单元Id

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_excellent_couse;
    }

    @Override
    protected void initViewsAndEvents() {
        if (getArguments() != null) {
            isFirstvisible = getArguments().getBoolean("isFirstvisible");
            String videoTab = getArguments().getString("videoTab");

            // unitIntegration maps to page 0, classVideo to 1 and conceptInterpretation to 2; any
            // other value leaves the position at 0.
            if (!TextUtils.isEmpty(videoTab)) {
                switch (videoTab) {
                    case "unitIntegration":
                        currentPosition = 0;
                        break;
                    case "classVideo":
                        currentPosition = 1;
                        break;
                    case "conceptInterpretation":
                        currentPosition = 2;
                        break;
                }
            }
        }
        // Otherwise the pager is left without an adapter at this point.
        if (isInitlized || isFirstvisible) {
            initViewPager();
        }
    }

    @Override
    protected com.elrira.library.base.BasePresenter createPresenter() {
        return null  ;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    private void initViewPager() {

        // getItem builds a new page fragment for each position, with a Bundle holding the position
        // and a course_type string equal to that position as text.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                fragmentInclude = new ExcellentCourseFragmentInclude();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                if (position == 0) {
                    bundle.putString("course_type", "0");
                } else if (position == 1) {
                    bundle.putString("course_type", "1");
                } else if (position == 2) {
                    bundle.putString("course_type", "2");
                }
                fragmentInclude.setArguments(bundle);
                return fragmentInclude;
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        // Any limit of 2 or more retains all three pages whichever is current, so switching tabs
        // does not recreate them.
        viewpager.setOffscreenPageLimit(3);
        // Swipes run the same scroll methods as header clicks so the labels follow the page; since
        // the page is already current when this fires, the setCurrentItem inside them raises no
        // second selection.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        scrollUnit();
                        break;
                    case 1:
                        scrollClassVideo();
                        break;
                    case 2:
                        scrollConcept();
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Applies the starting tab taken from the arguments.
        if (currentPosition == 0) {
            scrollUnit();
        } else if (currentPosition == 1) {
            scrollClassVideo();
        } else if (currentPosition == 2) {
            scrollConcept();
        }
    }

    @OnClick({R.id.rl_living, R.id.rl_excellent, R.id.rl_concept, R.id.tv_shaixuan})
    @Override
    public void onClick(View v) {
        // Header tabs select their pages directly, while the filter text opens the grade and unit
        // picker.
        switch (v.getId()) {
            case R.id.rl_living:
                scrollUnit();
                break;
            case R.id.rl_excellent:
                scrollClassVideo();
                break;
            case R.id.rl_concept:
                scrollConcept();
                break;
            case R.id.tv_shaixuan:
                getBaseDicInfo();
                break;
        }
    }

    /**
     * Resets all three labels to the unselected color and normal weight so each scroll method can
     * then mark just its own label.
     */
    private void clearAll() {
        tvLiving.setTextColor(Color.parseColor("#ACB1B9"));
        tvLiving.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvExcellent.setTextColor(Color.parseColor("#ACB1B9"));
        tvExcellent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvConcept.setTextColor(Color.parseColor("#ACB1B9"));
        tvConcept.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    protected void onFirstUserVisible() {
        isInitlized = true;
        if (mPresenter != null) {
            mPresenter.onAttached();
        }
    }

    void getBaseDicInfo() {
        // Parses the JSON cached under the getBaseDicInfo key in SharedPrefs; when it yields no
        // result nothing is emitted, so no picker opens.
        Observable.create(new ObservableOnSubscribe<BaseDicInfoEntityResults>() {
            @Override
            public void subscribe(ObservableEmitter<BaseDicInfoEntityResults> e) throws Exception {
                BaseDicInfoEntityResults resultsLocal = JsonUtil.fromJson(SharedPrefs.getString("getBaseDicInfo", ""), BaseDicInfoEntityResults.class);
                if (resultsLocal == null) {
                    e.isDisposed();
                } else {
                    e.onNext(resultsLocal);
                }

            }
        }).map(new Function<BaseDicInfoEntityResults, List<AllGradeAndChapterEntity>>() {
            @Override
            public List<AllGradeAndChapterEntity> apply(BaseDicInfoEntityResults baseDicInfoEntityResults) throws Exception {
                // Missing data or an empty grade list maps to an empty list, which the subscriber
                // below ignores.
                if (baseDicInfoEntityResults == null || baseDicInfoEntityResults.getData() == null || ListUtils.isEmpty(baseDicInfoEntityResults.getData().getGradeInfo()))
                    return new ArrayList<AllGradeAndChapterEntity>();
                return addAll(baseDicInfoEntityResults.getData().getGradeInfo());
            }
        }).compose(RxSchedulers.<List<AllGradeAndChapterEntity>>flowableIoMain()).subscribe(new Consumer<List<AllGradeAndChapterEntity>>() {
            @Override
            public void accept(List<AllGradeAndChapterEntity> allGradeAndChapterEntities) throws Exception {
                if (allGradeAndChapterEntities == null || ListUtils.isEmpty(allGradeAndChapterEntities))
                    return;
                //缓存用户选择的年级和单元
                ChosseThemeGradeAndUnit chosseLessonGradeAndUnit = new ChosseThemeGradeAndUnit(getActivity(), allGradeAndChapterEntities, themeClassId, themeUnitId, true);
                chosseLessonGradeAndUnit.setListener(new ChosseThemeGradeAndUnit.ChoiceListener() {
                    @Override
                    public void onChoiceConfirmed(String bookId, long classId, String name, long unitId) {
                        // Keeping the choice lets the next picker start from it; the broadcast
                        // with action excellent_refresh carries unitId and classIdTheme to
                        // whatever is registered for it.
                        themeClassId = classId;
                        themeUnitId = unitId;
                        Intent intent = new Intent();
                        intent.putExtra("unitId", unitId);
                        intent.putExtra("classIdTheme", classId);
                        intent.setAction("excellent_refresh");
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    }
                });
                chosseLessonGradeAndUnit.showAtLocation(viewpager, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    /**
     * The selected label turns black and bold, the pager animates to page 0 and the filter button
     * is shown.
     */
    private void scrollUnit() {
        clearAll();
        tvLiving.setTextColor(Color.parseColor("#000000"));
        tvLiving.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewpager.setCurrentItem(0, true);
        tv_shaixuan.setVisibility(View.VISIBLE);
    }

    private void scrollClassVideo() {
        clearAll();
        tvExcellent.setTextColor(Color.parseColor("#000000"));
        tvExcellent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewpager.setCurrentItem(1, true);
        tv_shaixuan.setVisibility(View.VISIBLE);
    }

    /**
     * The concept tab hides the filter with INVISIBLE, which keeps its layout space, so the header
     * does not shift.
     */
    private void scrollConcept() {
        clearAll();
        tvConcept.setTextColor(Color.parseColor("#000000"));
        tvConcept.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewpager.setCurrentItem(2, true);
        tv_shaixuan.setVisibility(View.INVISIBLE);
    }

    //每个年级下面添加一个“全部单元”条目
    private List<AllGradeAndChapterEntity> addAll(List<AllGradeAndChapterEntity> result) {
        // An empty list comes back unchanged, with no "all" entries added.
        if (ListUtils.isEmpty(result)) {
            return result;
        } else {
            // The list is changed in place: a grade with id 0 named "全部学期" goes first, given an
            // empty unit list so the loop fills it with only the "全部单元" unit. For example
            // [A(u1,u2)] becomes [全部学期(全部单元), A(全部单元,u1,u2)]. Each grade's unit list must be
            // non-null, since the loop adds to it directly.
            AllGradeAndChapterEntity allGradeAndChapterEntity = new AllGradeAndChapterEntity();
            allGradeAndChapterEntity.setGradeId(0);
            allGradeAndChapterEntity.setName("全部学期");
            allGradeAndChapterEntity.setUnitList(new ArrayList<AllGradeAndChapterEntity.UnitListBean>());
            result.add(0, allGradeAndChapterEntity);
            for (int i = 0; i < result.size(); i++) {
                List<AllGradeAndChapterEntity.UnitListBean> list = result.get(i).getUnitList();
                AllGradeAndChapterEntity.UnitListBean allUnitListBean = new AllGradeAndChapterEntity.UnitListBean();
                allUnitListBean.setId(0);
                allUnitListBean.setName("全部单元");
                list.add(0, allUnitListBean);
            }
            return result;
        }
    }
}
