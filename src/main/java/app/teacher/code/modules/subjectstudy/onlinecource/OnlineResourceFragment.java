/*
 * Shows a paged, pull-to-refresh list of live courses and lets the user book or cancel a reminder
 * for a course that has not started yet. The fragment keeps the paging and filter state (page,
 * unit id, theme class id), and the presenter reads it back through the view getters at request
 * time, so that state must be set before loadData is called. Pull-to-refresh, load-more, the
 * network-error retry, first visibility and the "online_refresh" local broadcast all lead to
 * loadData, and results return through notifyList. Booking results return through updateState,
 * which patches the row in place and sends a "refresh_order_state" local broadcast.
 */
package app.teacher.code.modules.subjectstudy.onlinecource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import app.teacher.code.App;
import app.teacher.code.base.BaseTeacherLazyFragment;
import app.teacher.code.datasource.entity.LivingInfoEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import rennelix.activity.LoginJumpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DateUtils;
import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class OnlineResourceFragment extends BaseTeacherLazyFragment<OnlineResourceContract.OnlineResourcePresenter> implements
        OnlineResourceContract.OnlineResourceView {
    @BindView(R.id.recycleview)
    PtrRecyclerView recycleview;
    private OnlineResourceAdapter adapter;
    /**
     * Zero-based page index. It is reset to 0 on refresh or a filter change and incremented on
     * load-more, and it is passed with each result to setPageData.
     */
    private int page = 0;
    /**
     * Filter ids taken from the "online_refresh" broadcast. A value of 0 means no filter, and
     * getUnit and getGrade send it as an empty string.
     */
    private long unitId = 0;
    private long themeClassId = 0;

    /**
     * Registered in initViewsAndEvents and unregistered in onDestroy, so it only receives
     * broadcasts while the fragment is alive.
     */
    private RefreshReceiver broadCastReceiver;

    @Override
    protected OnlineResourceContract.OnlineResourcePresenter createPresenter() {
        return new OnlineResourcePresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_onlierecource;
    }

    @Override
    protected View getLoadingTargetView() {
        return recycleview;
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new OnlineResourceAdapter();
        recycleview.setAdapter(adapter);
        // Change animations are turned off so that the notifyItemChanged call in updateState
        // redraws the booked row without a cross-fade.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recycleview.getRecyclerView().getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
        recycleview.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                page = 0;
                // Clears the presenter's in-flight flag first; otherwise onAttached would skip the
                // request while an earlier load is still marked as running. Silent mode keeps the
                // full-screen loading view hidden during the pull.
                mPresenter.setLoading(false);
                mPresenter.loadData(true);
            }

            @Override
            public void loadMore() {
                // The page is advanced before the request because the presenter reads it back
                // through getPage.
                page++;
                mPresenter.setLoading(false);
                mPresenter.loadData(true);
            }
        });
        initListener();
        //注册广播
        broadCastReceiver = new RefreshReceiver();
        // Listens for filter changes under the "online_refresh" action; the receiver handles only
        // that action.
        IntentFilter intentFilter = new IntentFilter("online_refresh");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(broadCastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadCastReceiver != null)
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(broadCastReceiver);
    }

    @Override
    public void onClick(View v) {

    }

    private void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_order:
                        // The start time is parsed with the pattern "yyyy-MM-dd HH:mm:ss". Tapping
                        // the button does nothing once that moment has passed.
                        long starTime = DateUtils.parseToMillis(((LivingInfoEntity) adapter.getData().get(position)).getStartTime(), "yyyy-MM-dd HH:mm:ss");
                        // Before the start, isPredate 0 books the course (isCancel false) and 1
                        // cancels the booking (isCancel true); any other value is ignored.
                        if (System.currentTimeMillis() < starTime) {
                            //isPredate=1时代表用户已预约提醒，否则未预约
                            if (((LivingInfoEntity) adapter.getData().get(position)).getIsPredate() == 0) {
                                //未预约,调用预约接口
                                mPresenter.updateOrder(App.getInstance().getUserInfo().getId(), ((LivingInfoEntity) adapter.getData().get(position)).getId() + "", false, position);
                            } else if (((LivingInfoEntity) adapter.getData().get(position)).getIsPredate() == 1) {
                                //已预约提醒，取消预约
                                mPresenter.updateOrder(App.getInstance().getUserInfo().getId(), ((LivingInfoEntity) adapter.getData().get(position)).getId() + "", true, position);
                            }
                        }
                        break;
                }
            }
        });
        recycleview.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens LoginJumpActivity with fixed marker strings plus the tapped course's id
                // and end time.
                Bundle bundle = new Bundle();
                bundle.putString("isZb", "1");
                bundle.putString("courseId", ((LivingInfoEntity) adapter.getItem(position)).getId() + "");
                bundle.putString("themeCourseEntrance", "直播课列表");
                bundle.putString("courseEndTime", ((LivingInfoEntity) adapter.getItem(position)).getEndTime());
                gotoActivity(LoginJumpActivity.class, bundle);
            }
        });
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
            public void onClick(View view) {
                // The retry is not silent, so the loading view shows again while the page reloads.
                mPresenter.loadData(false);
            }
        });
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void notifyList(List<LivingInfoEntity> beans) {
        if (recycleview != null) {
            // The current page is passed with the data so the list can place this result in the
            // right page.
            recycleview.setPageData(beans, page);
        }
    }

    @Override
    public int getPosition() {
        // Read from the fragment arguments. The presenter only loads on attach when this is 0;
        // other positions wait for loadData.
        return getArguments().getInt("position");
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getGrade() {
        // Converts the numeric id to a string, for example 35 becomes "35" and 0 becomes "".
        return themeClassId == 0 ? "" : themeClassId + "";
    }

    @Override
    public String getUnit() {
        return unitId == 0 ? "" : unitId + "";
    }

    @Override
    public boolean getIsEnd() {
        // Read from the "is_end" argument and forwarded to the presenter as isEnd.
        return getArguments().getBoolean("is_end");
    }

    public String getCourseTyoe() {
        return null;
    }

    @Override
    public void updateState(boolean isOrder, int position) {
        //更新本地
        LivingInfoEntity livingInfoBean = adapter.getData().get(position);
        // isOrder carries the isCancel flag that updateOrder sent. False means a booking just
        // succeeded, so the row is marked booked and its count goes up (5 becomes 6); true
        // reverses both changes.
        if (!isOrder) {
            livingInfoBean.setIsPredate(1);
            livingInfoBean.setPredateNum(livingInfoBean.getPredateNum() + 1);
        } else {
            livingInfoBean.setIsPredate(0);
            livingInfoBean.setPredateNum(livingInfoBean.getPredateNum() - 1);
        }
        // Redraws only this row instead of reloading the page.
        adapter.notifyItemChanged(position);
        //并且发送广播通知预约状态
        Intent intent = new Intent();
        // Announces the changed booking state so other receivers of "refresh_order_state" can
        // refresh.
        intent.setAction("refresh_order_state");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }


    public Bundle getBundle() {
        return getArguments();
    }

    @Override
    protected void onFirstUserVisible() {
        // Loads non-silently the first time the fragment becomes visible, so the loading view is
        // shown.
        if (mPresenter != null) {
            mPresenter.loadData(false);
        }
    }

    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "online_refresh":
                    // Stores the new filters (missing extras become 0) and rewinds to page 0. It
                    // then clears the in-flight flag and reloads silently so the request is not
                    // skipped.
                    unitId = intent.getLongExtra("unitId", 0);
                    themeClassId = intent.getLongExtra("classIdTheme", 0);
                    page = 0;
                    mPresenter.setLoading(false);
                    mPresenter.loadData(true);
                    break;
            }
        }
    }
}
