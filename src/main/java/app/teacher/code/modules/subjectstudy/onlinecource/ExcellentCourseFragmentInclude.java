/*
 * Shows a paged two-column grid of LivingInfoEntity courses behind a thin grey header strip. Pages
 * load through a ThemeStudyContract presenter, and this fragment answers that presenter's view
 * calls. A load starts on first visibility, on pull-to-refresh or load-more, on the network-error
 * retry, or on an "excellent_refresh" local broadcast, which also sets new unit and class filters.
 * pageIndex, unitId and themeClassId are the state shared by these paths and by the getters of the
 * view interface. Tapping a course opens LoginJumpActivity with its id and end time.
 */
package app.teacher.code.modules.subjectstudy.onlinecource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherLazyFragment;
import app.teacher.code.datasource.entity.LivingInfoEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import rennelix.activity.LoginJumpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DensityUtils;
import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class ExcellentCourseFragmentInclude extends BaseTeacherLazyFragment<ThemeStudyContract.ThemeStudyPresenter> implements ThemeStudyContract.ThemeStudyView {
    @BindView(R.id.recycleview)
    PtrRecyclerView recycle;
    private ThemeStudyAdapter adapter;
    /**
     * Zero-based page number. Load-more increments it before requesting, while refresh and the
     * filter broadcast reset it to 0. notifyList hands it to setPageData with each result.
     */
    private int pageIndex = 0;
    /**
     * Filter ids, where 0 means no filter; getUnit and getGrade turn 0 into an empty string.
     */
    private long unitId = 0;
    private long themeClassId = 0;
    private RefreshReceiver refreshBroadCast;

    @Override
    protected void onFirstUserVisible() {
        if (mPresenter != null) {
            mPresenter.loadData(false);
        }
    }

    @Override
    protected ThemeStudyContract.ThemeStudyPresenter createPresenter() {
        return new ThemeStudyPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playback_recource;
    }

    @Override
    protected View getLoadingTargetView() {
        return recycle;
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new ThemeStudyAdapter();
        adapter.addHeaderView(createTextView());
        recycle.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycle.setAdapter(adapter);
        recycle.setEmptyView("暂无资源，正在准备中");
        recycle.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void loadMore() {
                // Refresh, load-more and the broadcast receiver all call setLoading(false) and
                // then loadData(true), whereas first visibility and the error retry call
                // loadData(false) alone.
                pageIndex++;
                mPresenter.setLoading(false);
                mPresenter.loadData(true);
            }

            @Override
            public void onRefresh(PtrFrameLayout frame) {
                pageIndex = 0;
                mPresenter.setLoading(false);
                mPresenter.loadData(true);
            }

        });
        recycle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("isZb","2");
                // The course id is sent as a string built by concatenation, so id 305 becomes
                // "305"; isZb is always "2" from this list.
                bundle.putString("courseId",""+((LivingInfoEntity)adapter.getItem(position)).getId());
                bundle.putString("themeCourseEntrance","录播课列表");
                bundle.putString("courseEndTime",((LivingInfoEntity)adapter.getItem(position)).getEndTime());
                gotoActivity(LoginJumpActivity.class,bundle);
            }
        });
        refreshBroadCast = new ExcellentCourseFragmentInclude.RefreshReceiver();
        // Registered here and removed in onDestroy; the null check there covers a fragment
        // destroyed before its views were set up.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(refreshBroadCast, new IntentFilter("excellent_refresh"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshBroadCast != null)
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(refreshBroadCast);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void notifyList(List<LivingInfoEntity> list) {
        recycle.setPageData(list, pageIndex);
    }

    @Override
    public int getPosition() {
        // Needs arguments to be set; a missing "position" key reads as 0.
        return getArguments().getInt("position");
    }

    @Override
    public int getPage() {
        return pageIndex;
    }

    @Override
    public String getGrade() {
        // Position 2 always drops the filter; otherwise a class id of 15 gives "15" and 0 gives
        // "".
        if (getArguments().getInt("position") == 2) return "";
        return themeClassId == 0 ? "" : themeClassId + "";
    }

    @Override
    public String getUnit() {
        if (getArguments().getInt("position") == 2) return "";
        return unitId == 0 ? "" : unitId + "";
    }

    @Override
    public String getCourseTyoe() {
        return getArguments().getString("course_type");
    }

    public Bundle getBundle() {
        return getArguments();
    }

    @Override
    public void showLoading() {
        toggleShowLoading();
    }

    @Override
    public void dissLoading() {
        toggleRestore();
    }

    @Override
    public void showNetError() {
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadData(false);
            }
        });
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    View createTextView() {
        TextView textView = new TextView(mContext);
        // A full-width strip 12 dp high, used only as a grey spacer header above the grid.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext,12.0F));
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundColor(Color.parseColor("#F7F7F7"));
        return textView;
    }

    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "excellent_refresh":
                    // Missing extras fall back to 0, which clears that filter. The page resets so
                    // the filtered list starts again from page 0.
                    unitId = intent.getLongExtra("unitId", 0);
                    themeClassId = intent.getLongExtra("classIdTheme", 0);
                    pageIndex = 0;
                    mPresenter.setLoading(false);
                    mPresenter.loadData(true);
                    break;
            }
        }
    }
}
