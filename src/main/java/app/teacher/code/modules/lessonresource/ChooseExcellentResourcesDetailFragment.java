/*
 * Shows a pull-to-refresh list of lesson bags, which the presenter loads the first time the
 * fragment becomes visible and hands back through bindData. Tapping a bag logs an event and
 * remembers its row in clickPosition. It then opens TeachingPlanActivity for a result, passing the
 * bag's name, id, an "excellent" source tag and its collected flag. When that activity returns
 * RESULT_OK, the remembered row is marked collected and its collect count goes up by one in place,
 * so the list is not reloaded.
 */
package app.teacher.code.modules.lessonresource;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.teacher.code.datasource.entity.LessonBagEntityResults;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.event.EventLogger;
import app.teacher.code.base.BaseLazyFragment;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ChooseExcellentResourcesDetailFragment extends BaseLazyFragment<ChooseExcellentResourcesDetailContract.Presenter> implements ChooseExcellentResourcesDetailContract.View2 {
    @BindView(R.id.ptrRecyclerView)
    PtrRecyclerView ptrRecyclerView;
    /**
     * Row of the last tapped bag. onActivityResult reads it to find which item to update, so it
     * has to be set before the activity starts.
     */
    private int clickPosition=0;

    @Override
    protected void onFirstUserVisible() {
        // Loading waits for the first time the user sees the fragment, not for view creation, so a
        // fragment that is never shown sends no request.
        mPresenter.loadData();
    }


    @Override
    protected ChooseExcellentResourcesDetailContract.Presenter createPresenter() {
        return new ChooseExcellentResourcesDetailPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.choose_excellent_resource_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return ptrRecyclerView;
    }


    @Override
    protected void initViewsAndEvents() {
        ChooseExcellResourceDetailAdapter chooseExcellResourceDetailAdapter=new ChooseExcellResourceDetailAdapter(R.layout.item_lesson_collection);
        ptrRecyclerView.setAdapter(chooseExcellResourceDetailAdapter);
        ptrRecyclerView.setup();

        ptrRecyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventLogger.track("Boutique_SourceListPage_PerSourceClick");
                clickPosition=position;
                LessonBagEntityResults.Bag dataByPosition= (LessonBagEntityResults.Bag) adapter.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putString("name",dataByPosition.getName());
                bundle.putString("bagId",dataByPosition.getId());
                bundle.putString("from","excellent");
                // Collected state is held as the string "1". Any other value, null included, gives
                // false.
                bundle.putBoolean("isCollected","1".equals(dataByPosition.getIsCollected()));
                // Request code 0 is not checked in onActivityResult; only the result code decides.
                gotoActivityForResult(TeachingPlanActivity.class,bundle,0);
            }
        });
    }

    @Override
    public void onClick(View v) {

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

    }

    @Override
    public void toast(String str) {
        showToast(str);
    }

    @Override
    public Bundle getBundle() {
        return getArguments();
    }


    @Override
    public void bindData(List<LessonBagEntityResults.Bag> list) {
        ptrRecyclerView.setData(list,0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is taken as "now collected". For example, a count of 4 becomes 5 and
        // isCollected becomes "1". Only that one row is then redrawn.
        if (resultCode==Activity.RESULT_OK){
            BaseQuickAdapter adapter= (BaseQuickAdapter) ptrRecyclerView.getAdapter();
            LessonBagEntityResults.Bag dataByPosition= (LessonBagEntityResults.Bag) adapter.getData().get(clickPosition);
            dataByPosition.setCollectCount(dataByPosition.getCollectCount()+1);
            dataByPosition.setIsCollected("1");
            adapter.notifyItemChanged(clickPosition);
        }
    }
}
