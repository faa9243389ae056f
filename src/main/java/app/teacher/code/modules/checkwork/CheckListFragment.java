/*
 * Shows a paged, pull-to-refresh list of homework check entries for a teacher and handles taps and
 * long-presses on its rows. The presenter chooses which setup runs: willPublishView enables
 * long-press deletion behind a confirm dialog, while aleadyPublishView installs an empty view,
 * refresh and load-more paging, and tap navigation that picks a detail screen from the entry's
 * type string. pageIndex is shared state: the refresh and load-more handlers set it before calling
 * the presenter, and bindData hands it back with each page of results. Deletion is requested from
 * the presenter, and rows are removed through deleteRefreshView.
 */
package app.teacher.code.modules.checkwork;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.CheckListEntity;
import app.teacher.code.modules.arrangehw.ChooseHwContentActivity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DateUtils;
import com.common.code.utils.event.EventLogger;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

@SensorsDataIgnoreTrackAppViewScreen
public class CheckListFragment extends BaseTeacherFragment<CheckListContract.CheckListPresenter> implements CheckListContract.CheckListView {

    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;

    /**
     * Kept so that deleteRefreshView can remove a row directly; the same instance is attached to
     * mRecyclerView in initViewsAndEvents.
     */
    private CheckListAdapter checkListAdapter;

    /**
     * Zero-based index of the page requested last: reset to 0 on refresh, incremented on
     * load-more, and passed to setPageData with each result set.
     */
    private int pageIndex;
    /**
     * Read from the fragment arguments and forwarded unchanged to every detail screen opened by a
     * tap.
     */
    private String themeCheckHomeworkEntrance;

    public CheckListFragment(){
        pageIndex = 0;
    }

    @Override
    protected CheckListContract.CheckListPresenter createPresenter() {
        return new CheckListPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_check_list_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Requires arguments to be set on the fragment before its views are initialised; getBundle
        // exposes this same Bundle.
        themeCheckHomeworkEntrance = getArguments().getString("themeCheckHomeworkEntrance");
        checkListAdapter = new CheckListAdapter(R.layout.item_check_list , false);
        mRecyclerView.setAdapter(checkListAdapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showLoading() {
        showLoadingDialog("");
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void bindData(List<CheckListEntity.Entity> datas) {
        // pageIndex was already updated by the refresh or load-more handler before the request, so
        // it is the index of the page these rows belong to.
        mRecyclerView.setPageData(datas , pageIndex);
    }

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    @Override
    public void willPublishView() {
        // Long-press only acts while the entry is still open, meaning now is before its end time;
        // otherwise it consumes the event and does nothing.
        mRecyclerView.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener(){
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                final CheckListEntity.Entity entity = (CheckListEntity.Entity)adapter.getData().get(position);
                // Example: an entry ending tomorrow passes this check and can reach the dialog,
                // while one whose end time has passed falls through to return true with no dialog.
                if (System.currentTimeMillis() < DateUtils.parseDateTime(entity.getEndTime()).getTime()) {
                    // Holiday tasks can no longer be deleted once the day gap reaches 3
                    if ("128".equals(entity.getType())) {
                        String startTime = entity.getStartTime();
                        // Argument order is today first, then the start time; returning true below
                        // still consumes the long-press, so no dialog appears.
                        int diff = DateUtils.daysBetween(DateUtils.currentDateString(), startTime);
                        if (diff >= 3) {
                            return true;
                        }
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage(getString(R.string.confire_delete));
                    builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EventLogger.recordEvent("Home_CheckHW_Delete");
                            // Carries the row position alongside the id; deleteRefreshView removes
                            // rows by that same adapter position.
                            mPresenter.deleteItem(entity.getId(), position);

                            // chapterNames holds colon-separated records, each with
                            // comma-separated fields. If any record's first field is "4", one
                            // local broadcast is sent. For example, "4,a:7,b" sends it once, and
                            // "7,b" sends nothing.
                            if (!TextUtils.isEmpty(entity.getChapterNames())) {
                                String[] split2 = entity.getChapterNames().split(":");
                                for (String split3 : split2) {
                                    if ("4".equals(split3.split(",")[0])) {
                                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("refresh_booklist_action"));
                                        break;
                                    }
                                }
                            }
                        }
                    });

                    builder.setNegativeButton(getString(R.string.cancel), null);
                    builder.create().show();
                }
                return true;
            }
        });
        // Unlike aleadyPublishView, this setup installs no refresh or load-more listener of its
        // own.
        mRecyclerView.setEmptyPtrHandler();
    }

    @Override
    public void aleadyPublishView() {
        // Shown when the list has no rows; its button opens ChooseHwContentActivity.
        View inflate = View.inflate(mContext, R.layout.check_list_empty, null);
        inflate.findViewById(R.id.arrange_hw_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(ChooseHwContentActivity.class, true);

            }
        });
        mRecyclerView.setEmptyView(inflate);

        mRecyclerView.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // A refresh restarts paging from the first page.
                pageIndex = 0;
                mPresenter.loadList(pageIndex);
            }

            @Override
            public void loadMore() {
                // Advances before the request, so the data that arrives in bindData is paired with
                // the new index.
                pageIndex ++;
                mPresenter.loadList(pageIndex);
            }
        });

        mRecyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every branch forwards id, name, type, chapterNames and the entrance value. Some
                // branches add class or time fields on top of these.
                CheckListEntity.Entity entity = (CheckListEntity.Entity) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("taskBaseId", entity.getId());//id
                bundle.putString("name", entity.getName());
                bundle.putString("type", entity.getType());
                bundle.putString("chapterNames", entity.getChapterNames());
                bundle.putString("themeCheckHomeworkEntrance", themeCheckHomeworkEntrance);

                // The type string picks the screen: "4", "32", "64" and "128" each open their own
                // activity, and any other type opens CheckDetialNewActivity with class and time
                // fields added.
                if ("4".equals(entity.getType())) {
                    EventLogger.recordEvent("Homework_AllBook_Check_ScoreList_Click_Before_V1_8_0");
                    gotoActivity(CheckBookActivity.class, bundle);

                } else if ("32".equals(entity.getType())) {
                    EventLogger.recordEvent("Homework_AllBook_Check_Click");
                    bundle.putString("className", entity.getClassName());
                    gotoActivity(CheckBookDetialActivity.class, bundle);
                    String chapterNames = entity.getChapterNames();
                    // Reads the fourth comma-separated field of chapterNames. A null value, or one
                    // with fewer than four fields, throws here. The exception is caught, and the
                    // activity launch above has already happened.
                    try {
                        AnalyticsTracker.trackCheckJob("阅读整本书",chapterNames.split(",")[3],entity.getName()+"",entity.getClassName()+"",entity.getClassId()+"",entity.getStartTime()+"",entity.getEndTime()+"");
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                } else if ("64".equals(entity.getType())) {
                    gotoActivity(CheckQiMoActivity.class, bundle);
                    // Here the name fills both the second and third slots, where the "32" branch
                    // passes a chapterNames field and then the name.
                    AnalyticsTracker.trackCheckJob("期末专项复习",entity.getName()+"",entity.getName()+"",entity.getClassName()+"",entity.getClassId()+"",entity.getStartTime()+"",entity.getEndTime()+"");

                } else if ("128".equals(entity.getType())) {
                    AnalyticsTracker.trackCheckJob("假期任务",entity.getName()+"",entity.getName()+"",entity.getClassName()+"",entity.getClassId()+"",entity.getStartTime()+"",entity.getEndTime()+"");
                    gotoActivity(CheckHanjiaActivity.class, bundle);

                } else {
                    bundle.putString("className", entity.getClassName());
                    bundle.putString("classId", entity.getClassId());
                    bundle.putString("startTime", entity.getStartTime());
                    bundle.putString("endTime", entity.getEndTime());
                    gotoActivity(CheckDetialNewActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void deleteRefreshView(int position) {
        // Removes the row by adapter position, so the position must still point at the deleted row
        // when this runs.
        checkListAdapter.remove(position);
    }



}
