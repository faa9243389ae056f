/*
 * Shows one full ranking list passed in through intent extras. When the "mType" extra equals
 * "type1", it shows the reading progress ranking with the progress adapter. Any other value,
 * including a missing key, shows the level-challenge ranking with the game adapter. The list comes
 * from the serializable "mList" extra, and no network loading happens on this page.
 */
package app.teacher.code.modules.readplan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ReadPlanGameRankResult;
import app.teacher.code.datasource.entity.ReadPlanRankResult;

import butterknife.BindView;

import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ReadPlanRankListActivity extends BaseTeacherActivity<ReadPlanContract.ReadPlanBasePresenter> implements ReadPlanContract.ReadPlanView {
    @BindView(R.id.mrecyclerview)
    RecyclerView mrecyclerview;
    @BindView(R.id.title_ll1)
    LinearLayout title_ll1;
    @BindView(R.id.title_ll2)
    LinearLayout title_ll2;

    private String mType;

    /**
     * Only one of these two lists is filled, depending on which branch mType selects.
     */
    private List<ReadPlanRankResult.ReadPlanRankEntity> mList1;
    private List<ReadPlanGameRankResult.ReadPlanGameRankEntity> mList2;
    @Override
    protected ReadPlanContract.ReadPlanBasePresenter createPresenter() {
        // The presenter has no loading role here, because all the data arrives in the extras.
        return new EmptyReadPlanPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.readplan_rank_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle extras = getIntent().getExtras();
        // Without extras, neither header is toggled and the recycler view gets no adapter.
        if(extras!=null){
             mType = extras.getString("mType");
            if("type1".equals(mType)){
                initToolBar("阅读打卡进度排名");
                AnalyticsTracker.trackPlanDetailProcessRankLoad();
                // Unchecked cast. The caller must put a list of ReadPlanRankEntity under "mList"
                // for this branch.
                mList1 = (List<ReadPlanRankResult.ReadPlanRankEntity>) extras.getSerializable("mList");
                title_ll1.setVisibility(View.VISIBLE);
                title_ll2.setVisibility(View.GONE);
                mrecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                ReadPlanDetailRankListAdapter1 adapter1 = new ReadPlanDetailRankListAdapter1(R.layout.readplan_rank_item);
                // "1" lifts the five-row cap that the adapter uses by default.
                adapter1.setmType("1");
                mrecyclerview.setAdapter(adapter1);
                adapter1.setNewData(mList1);
            }else{
                initToolBar("闯关及思维导图排名");
                AnalyticsTracker.trackPlanDetailBreakRankLoad();
                // In this branch "mList" must hold ReadPlanGameRankEntity items.
                mList2 = (List<ReadPlanGameRankResult.ReadPlanGameRankEntity>) extras.getSerializable("mList");
                title_ll1.setVisibility(View.GONE);
                title_ll2.setVisibility(View.VISIBLE);
                mrecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                ReadPlanDetailRankListAdapter2 adapter2 = new ReadPlanDetailRankListAdapter2(R.layout.readplan_rank_item2);
                adapter2.setmType("1");
                mrecyclerview.setAdapter(adapter2);
                adapter2.setNewData(mList2);
            }
        }
    }

    /**
     * Clicks on this page do nothing.
     */
    @Override
    public void onClick(View view) {
    }

}
