/*
 * Shows a three-column grid of ability entries handed in through the fragment arguments and keeps
 * at most one of them chosen. getInstance packs the list into a Bundle; initViewsAndEvents unpacks
 * it, remembers any entry already marked chosen and binds the list to the grid. Each tap clears
 * the old choice, marks the tapped entry, redraws the grid and reports the entry through the
 * callback. The callback must be set before initViewsAndEvents runs, or the report for a
 * preselected entry is skipped, since a null callback is never called.
 */
package app.teacher.code.modules.makequestion;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.MakeAbilityEntity;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

import java.io.Serializable;
import java.util.List;

/**
 * 能力要求选择
 */
public class AbilityFragment extends BaseTeacherFragment {


    /**
     * Filled by the generated view binding from the layout.
     */
    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    /**
     * Receives each newly chosen entry; may stay null, in which case choices are only shown, not
     * reported.
     */
    private ValueCallback<MakeAbilityEntity> mCallBack;
    /**
     * The entry currently marked chosen, kept so the next tap can clear its flag without scanning
     * the list.
     */
    private MakeAbilityEntity preMakeAbilityEntity;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.make_ability_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        mRecyclerView.setEmptyPtrHandler();
        mRecyclerView.setAdapter(new MakeAbilityAdapter());
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        mRecyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MakeAbilityEntity makeAbilityEntity = (MakeAbilityEntity) adapter.getData().get(position);

                // On the first tap there is no earlier choice to clear, so only the reference is
                // set.
                if(preMakeAbilityEntity == null){
                    preMakeAbilityEntity = makeAbilityEntity;
                }else{
                    preMakeAbilityEntity.setChoose(false);
                    preMakeAbilityEntity = makeAbilityEntity;
                }
                makeAbilityEntity.setChoose(true);
                // A full refresh is used because two rows change at once: the old choice loses its
                // highlight and the new one gains it.
                adapter.notifyDataSetChanged();
                if(mCallBack!=null){
                    mCallBack.call(makeAbilityEntity);
                }
            }
        });

        if(getArguments() != null){
            // The list comes from getInstance under the "list" key.
            List<MakeAbilityEntity> list = (List<MakeAbilityEntity>) getArguments().getSerializable("list");

            // If several entries arrive marked chosen, the callback fires for each and the last
            // one becomes the tracked choice.
            for(MakeAbilityEntity makeAbilityEntity : list){
                if(makeAbilityEntity.isChoose()){
                    preMakeAbilityEntity = makeAbilityEntity;
                    if(mCallBack!=null){
                        mCallBack.call(makeAbilityEntity);
                    }
                }
            }
            mRecyclerView.setData(list);
        }
    }


    @Override
    public void onClick(View v) {
    }

    public void setCallBack(ValueCallback<MakeAbilityEntity> callBack) {
        mCallBack = callBack;
    }


    /**
     * The list object must really be Serializable, since the cast throws ClassCastException
     * otherwise.
     */
    public static AbilityFragment getInstance(List<MakeAbilityEntity> list){
        AbilityFragment abilityFragment = new AbilityFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        abilityFragment.setArguments(bundle);
        return abilityFragment;
    }




}
