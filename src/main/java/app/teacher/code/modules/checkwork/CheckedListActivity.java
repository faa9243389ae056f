/*
 * Shows a paged, pull-to-refresh list of checked homework, filtered by class and by task type
 * through two dropdown lists that share one overlay panel. initViewsAndEvents builds the adapters,
 * attaches an empty view whose button opens ChooseHwContentActivity, and then wires every
 * listener. Each reload goes through mPresenter.loadHistory with the current class id, the page
 * index as a string and the task type. Refreshing or picking a filter item resets the page to 0
 * first. The presenter answers through initList, initClassList and initTaskTypeList, and brackets
 * its work with showLoading and dissLoading.
 */
package app.teacher.code.modules.checkwork;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.CheckGetHistoryResult;
import app.teacher.code.datasource.entity.ClassListEntity;
import app.teacher.code.modules.arrangehw.ChooseHwContentActivity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 批改详情列表页面
 */
public class CheckedListActivity extends BaseTeacherActivity<CheckHistoryContract2.CheckHistoryBasePresenter> implements CheckHistoryContract2.CheckHistoryView{

    @BindView(R.id.back_iv)
    View back_iv;
    @BindView(R.id.class_type_rl)
    View class_type_rl;
    @BindView(R.id.task_type_rl)
    View task_type_rl;
    @BindView(R.id.control_ll)
    View control_ll;
    @BindView(R.id.rescouse_rl)
    View rescouse_rl;
    @BindView(R.id.class_tv)
    TextView class_tv;
    @BindView(R.id.task_tv)
    TextView task_tv;
    @BindView(R.id.class_iv)
    ImageView class_iv;
    @BindView(R.id.task_type_iv)
    ImageView task_type_iv;
    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    @BindView(R.id.class_recyclerview)
    RecyclerView class_recyclerview;
    @BindView(R.id.task_recyclerview)
    RecyclerView task_recyclerview;

    /**
     * Starts at 0. Refresh and filter picks set it back to 0, and loadMore raises it before
     * requesting, so the first loadMore asks for page "1". initList hands it to setPageData, so it
     * must still equal the page that was requested when the data arrives.
     */
    private int pageIndex = 0; //当前页码数值
    /**
     * Both filters start as empty strings and are sent unchanged to loadHistory until the user
     * picks an item. This one is filled from ClassListEntity.getId.
     */
    private String selectedClassId = "";
    /**
     * Filled from getType of the chosen entry, not its id, although both filter lists hold
     * ClassListEntity rows.
     */
    private String selectedTaskType = "";

    private CheckListNewAdapter checkedListAdapter; //已批改列表
    private CheckedListClassAdapter classAdapter;   //班级筛选列表
    /**
     * Same adapter class and row layout as classAdapter, so each list keeps its own
     * selectedPosition.
     */
    private CheckedListClassAdapter taskTypeAdapter;//作业类型筛选列表

    /**
     * Lives in the inflated empty view, not in the bound layout, so it is found by hand in
     * initViewsAndEvents. initListener would hit null if it ran before that lookup.
     */
    private View buzhi_button;  //布置按钮

    @Override
    protected CheckHistoryContract2.CheckHistoryBasePresenter createPresenter() {
        return new CheckHistoryPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.checked_list_layout;
    }

    @Override
    public int defaultThemeId() {
        return R.drawable.shape_35b9ff;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        checkedListAdapter = new CheckListNewAdapter(R.layout.check_listnew_item,this);
        checkedListAdapter.setmType("3");
        // The empty view is not part of the activity layout, so its button cannot be bound and
        // must be looked up from this view.
        View emptyView = View.inflate(this,R.layout.checked_empty_view,null);
        buzhi_button = emptyView.findViewById(R.id.buzhi_button);
        mRecyclerView.setAdapter(checkedListAdapter);
        mRecyclerView.setEmptyView(emptyView);

        // Each filter list needs a layout manager before its adapter can lay out rows.
        class_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        task_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        classAdapter = new CheckedListClassAdapter(R.layout.checked_class_item);
        class_recyclerview.setAdapter(classAdapter);
        taskTypeAdapter = new CheckedListClassAdapter(R.layout.checked_class_item);
        task_recyclerview.setAdapter(taskTypeAdapter);

        // Runs last because it uses buzhi_button and all three adapters created above.
        initListener();
    }

    private void initListener() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckedListActivity.this.finish();
            }
        });

        //跳转布置作业
        buzhi_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(ChooseHwContentActivity.class);
            }
        });

        // The overlay panel closes on a tap whichever list was open, and both headers go back to
        // gray with down arrows.
        rescouse_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                task_tv.setTextColor(Color.parseColor("#666666"));
                task_type_iv.setImageResource(R.drawable.icon_down_gray);
                class_tv.setTextColor(Color.parseColor("#666666"));
                class_iv.setImageResource(R.drawable.icon_down_gray);
                rescouse_rl.setVisibility(View.GONE);
            }
        });

        class_type_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This acts as a toggle. A second tap while the class list is open closes the
                // panel. Otherwise the panel opens, this header turns blue with an up arrow, the
                // task header is reset, and only the class list is shown. Example: with the task
                // list open, tapping here switches lists and leaves the panel visible.
                if(rescouse_rl.getVisibility()==View.VISIBLE
                        && class_recyclerview.getVisibility()==View.VISIBLE){
                    class_tv.setTextColor(Color.parseColor("#666666"));
                    class_iv.setImageResource(R.drawable.icon_down_gray);
                    rescouse_rl.setVisibility(View.GONE);
                }else{
                    class_tv.setTextColor(Color.parseColor("#50B5FF"));
                    task_tv.setTextColor(Color.parseColor("#666666"));
                    class_iv.setImageResource(R.drawable.icon_up);
                    task_type_iv.setImageResource(R.drawable.icon_down_gray);
                    rescouse_rl.setVisibility(View.VISIBLE);
                    class_recyclerview.setVisibility(View.VISIBLE);
                    task_recyclerview.setVisibility(View.GONE);
                }
            }
        });

        task_type_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the class header toggle, with the roles of the two lists swapped.
                if(rescouse_rl.getVisibility()==View.VISIBLE
                        && task_recyclerview.getVisibility()==View.VISIBLE){
                    task_tv.setTextColor(Color.parseColor("#666666"));
                    task_type_iv.setImageResource(R.drawable.icon_down_gray);
                    rescouse_rl.setVisibility(View.GONE);
                }else{
                    task_tv.setTextColor(Color.parseColor("#50B5FF"));
                    class_tv.setTextColor(Color.parseColor("#666666"));
                    task_type_iv.setImageResource(R.drawable.icon_up);
                    class_iv.setImageResource(R.drawable.icon_down_gray);
                    rescouse_rl.setVisibility(View.VISIBLE);
                    class_recyclerview.setVisibility(View.GONE);
                    task_recyclerview.setVisibility(View.VISIBLE);
                }
            }
        });

        mRecyclerView.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // A pull-to-refresh restarts from page 0 with the current filters.
                pageIndex = 0;
                mPresenter.loadHistory(selectedClassId,pageIndex + "",selectedTaskType);
            }

            @Override
            public void loadMore() {
                pageIndex ++;
                mPresenter.loadHistory(selectedClassId,pageIndex+"",selectedTaskType);
            }
        });

        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The new position is stored before notifyDataSetChanged, so convert redraws both
                // the old and the new row's mark.
                classAdapter.setSelectedPosition(position);
                classAdapter.notifyDataSetChanged();
                ClassListEntity model = (ClassListEntity)adapter.getData().get(position);
                class_tv.setText(model.getName());
                class_tv.setTextColor(Color.parseColor("#666666"));
                class_iv.setImageResource(R.drawable.icon_down_gray);
                // The new class is combined with the task type already chosen. The page resets
                // because the filtered result replaces the list instead of extending it.
                selectedClassId = model.getId();
                rescouse_rl.setVisibility(View.GONE);

                //刷新列表
                pageIndex = 0;
                mPresenter.loadHistory(selectedClassId,pageIndex+"",selectedTaskType);
            }
        });

        taskTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                taskTypeAdapter.setSelectedPosition(position);
                taskTypeAdapter.notifyDataSetChanged();
                ClassListEntity model = (ClassListEntity)adapter.getData().get(position);
                task_tv.setText(model.getName());
                task_tv.setTextColor(Color.parseColor("#666666"));
                task_type_iv.setImageResource(R.drawable.icon_down_gray);
                // The task filter is keyed by getType, while the class filter uses getId.
                selectedTaskType = model.getType();
                rescouse_rl.setVisibility(View.GONE);

                //刷新列表
                pageIndex = 0;
                mPresenter.loadHistory(selectedClassId,pageIndex+"",selectedTaskType);
            }
        });
    }

    // 本页面的点击均由各自的监听处理，此处不做任何操作
    @Override
    public void onClick(View view) {
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void initList(List<CheckGetHistoryResult.CheckGetHistoryEntity> data) {
        //设置批改状态列表数据
        mRecyclerView.setPageData(data,pageIndex);
    }

    @Override
    public void initClassList(List<ClassListEntity> data) {
        // Replaces the rows but leaves selectedPosition as it was, so the mark stays on the same
        // index in the new list.
        classAdapter.setNewData(data);
    }

    @Override
    public void initTaskTypeList(List<ClassListEntity> data) {
        taskTypeAdapter.setNewData(data);
    }

}
