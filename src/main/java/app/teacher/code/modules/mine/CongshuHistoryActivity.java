/*
 * Lists book subscription activities in one of two modes, chosen by the "show_state" intent extra.
 * In "history" mode a tapped entry is returned to the calling screen and this screen closes. In
 * any other mode the tap opens a detail screen for the entry and this screen stays open. The
 * presenter from createPresenter supplies the rows through notifyList. show_state is read once
 * during setup and checked again on every tap, so it must be set before any click can happen.
 */
package app.teacher.code.modules.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.MineCongshuListEntity;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class CongshuHistoryActivity extends BaseTeacherActivity<CongshuContract.CongshuPresenter> implements CongshuContract.CongshuView{
    @BindView(R.id.mine_congshu_rv)
    PtrRecyclerView mineCongshuRv;
    /**
     * Mode flag taken from the intent. Only the exact value "history" selects the return-result
     * mode; every other value selects browse mode.
     */
    private String show_state;
    private MineCongshuListAdapter mineCongshuListAdapter;
    private View header;

    @Override
    protected CongshuContract.CongshuPresenter createPresenter() {
        return new CongshuListPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_congshu_history;
    }

    @Override
    protected View getLoadingTargetView() {
        return mineCongshuRv;
    }

    @Override
    protected void initViewsAndEvents() {
        // Callers must always pass this extra, because equals is called on the value directly.
        show_state=getIntent().getStringExtra("show_state");
        if (show_state.equals("history")) {
            initToolBar("征订记录");
        }else {
            initToolBar("本校图书征订活动");
            // The tracking event fires only in browse mode.
            ThemeEventTracker.trackSchoolOrderLoad();
        }

        header= LayoutInflater.from(mContext).inflate(R.layout.header_congshu_record,null);
        mineCongshuListAdapter=new MineCongshuListAdapter(R.layout.mine_congshu_list_item);

        mineCongshuRv.setAdapter(mineCongshuListAdapter);
        mineCongshuRv.setEmptyPtrHandler();
        initListener();
    }

    @Override
    public void notifyList(List<MineCongshuListEntity> mineCongshuListEntities) {
        // The presenter calls this method. The whole list goes to the recycler view at once, and
        // this class does no paging or empty-list handling of its own.
        mineCongshuRv.setData(mineCongshuListEntities);
    }

    private void initListener() {
        mineCongshuListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The clicked position is used as a direct index into the adapter's current data
                // list.
                MineCongshuListEntity entity = (MineCongshuListEntity) baseQuickAdapter.getData().get(i);
                Bundle bundle = new Bundle();
                if (show_state.equals("history")){
                    // In history mode, the whole entity is put into the result as a Serializable
                    // under the key "activity".
                    bundle.putSerializable("activity", entity);
                    Intent intent = new Intent(CongshuHistoryActivity.this, MineCongshuActivity.class);
                    intent.putExtras(bundle);
                    // The caller must check for result code 2 and the "activity" key. finish()
                    // then returns control to it.
                    setResult(2, intent);
                    finish();
                }else {
                    // In browse mode, the detail screen gets only the entry's name and id, under
                    // the keys "name" and "activityId", not the whole entity.
                    bundle.putString("name", entity.getName());
                    bundle.putString("activityId", entity.getId());
                    Intent intent = new Intent(CongshuHistoryActivity.this,MineCongshuDetilActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
    }

    /**
     * This callback and the three that follow are empty, so loading states, messages and network
     * errors from the presenter show nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void showNetError() {

    }


}
