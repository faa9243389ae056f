/*
 * Lets a teacher pick question types and knowledge points for one chapter, spread over tabs built
 * from the kind entities passed to initView. Each tab is a nested KindPage whose two lists render
 * stubs and send taps to toggleKnowledge on this host, so every page shares one set of chosen ids.
 * The confirm button leaves the next step to the presenter's loadEnvironment. gotoPreview opens
 * the preview screen with a bundle, and backPreview returns a bundle to the caller as a result.
 * The arguments are expected to carry "chapterId" and "chapterName".
 */
package app.teacher.code.modules.arrangehw;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.ExerciseKindDetailEntity;
import app.teacher.code.datasource.entity.KindEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 同步练习：选择章节的题型和知识点。One tab per exercise kind; the chosen ids go to the preview.
 */
public class ExerciseDetailFragment extends BaseTeacherFragment<ChooseHwContract.ChooseHwPresenter> implements ChooseHwContract.ChooseHwView {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Ids of the chosen stubs, shared by every KindPage through getParentFragment. Only
     * toggleKnowledge changes it, and the row adapters read it to set each checkbox.
     */
    private final Set<String> checkedIds = new HashSet<>();

    @Override
    protected ChooseHwContract.ChooseHwPresenter createPresenter() {
        return new ArrangeKnowledgePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.exercise_detail_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        // The view with id root is the target for loading and empty states. getView is non-null
        // only after the view is created, so this works only from then on.
        return getView().findViewById(R.id.root);
    }

    @Override
    protected void initViewsAndEvents() {
        // The toolbar title is the "chapterName" argument.
        initToolBar(getView(), getChapterName());
        tabLayout = getView().findViewById(R.id.tab_layout);
        viewPager = getView().findViewById(R.id.view_pager);
        // Taps on confire_tv reach onClick below, because this fragment is the listener.
        getView().findViewById(R.id.confire_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.confire_tv) {
            mPresenter.loadEnvironment();
        }
    }

    @Override
    public void initView(final List<KindEntity> kindEntities) {
        // The child fragment manager makes each KindPage a child of this fragment, which its
        // adapters rely on when they cast getParentFragment. FragmentPagerAdapter keeps pages by
        // position, so getItem runs only when a page is first created.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // Each page receives its index, its kind entity and the chapter id copied from
                // this fragment's own arguments.
                bundle.putSerializable("bean", kindEntities.get(position));
                bundle.putString("chapterId", getBundle().getString("chapterId"));
                KindPage page = new KindPage();
                page.setArguments(bundle);
                return page;
            }

            @Override
            public int getCount() {
                return kindEntities.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return kindEntities.get(position).getName();
            }
        });
        // setupWithViewPager makes one tab per page and titles each tab with getPageTitle, which
        // is the kind name.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Returns whether the knowledge point is now chosen; the presenter refuses more than its cap.
     */
    boolean toggleKnowledge(String kindName, ExerciseKindDetailEntity.Stub stub) {
        // A stub that is already chosen is removed and reported to the presenter, and the method
        // returns false. For example, a first tap on stub "a" adds it if checkTaskStatus agrees,
        // and a second tap removes it.
        if (checkedIds.remove(stub.getId())) {
            mPresenter.reportTask(stub.getId(), kindName, stub.getName());
            return false;
        }
        // A stub that is not yet chosen is added only when checkTaskStatus returns true. Otherwise
        // the set stays unchanged and the method returns false.
        if (mPresenter.checkTaskStatus(stub.getId(), kindName, stub.getName())) {
            checkedIds.add(stub.getId());
            return true;
        }
        return false;
    }

    @Override
    public String getChapterName() {
        return getBundle().getString("chapterName");
    }

    @Override
    public void gotoPreview(Bundle bundle) {
        gotoFragmentActivity(PreviewFragment.class.getName(), bundle);
    }

    @Override
    public void backPreview(Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // The bundle is sent as extras with result code PreviewFragment.ExerciseCode on the
        // hosting context, and then this fragment is popped.
        mContext.setResult(PreviewFragment.ExerciseCode, intent);
        popBackStack();
    }

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    @Override
    public void showEmpty() {
        toggleShowEmpty();
    }

    /**
     * One exercise kind: its question types and knowledge points. Only the first page loads on
     * attach; the others load when first shown.
     */
    public static class KindPage extends BaseTeacherFragment<ArrangeKnowledgeContract.KnowledgeContractPresenter> implements ArrangeKnowledgeContract.KnowledgeContractView {
        private RecyclerView itemRv;
        private RecyclerView knowledgeRv;

        @Override
        protected ArrangeKnowledgeContract.KnowledgeContractPresenter createPresenter() {
            return new KindDetailPresenter();
        }

        @Override
        protected int getContentViewLayoutID() {
            return R.layout.exercise_kind_page;
        }

        @Override
        protected View getLoadingTargetView() {
            return null;
        }

        @Override
        protected void initViewsAndEvents() {
            itemRv = getView().findViewById(R.id.item_rv);
            knowledgeRv = getView().findViewById(R.id.knowledge_rv);
            itemRv.setLayoutManager(new LinearLayoutManager(mContext));
            knowledgeRv.setLayoutManager(new LinearLayoutManager(mContext));
        }

        /**
         * This hint can arrive before the presenter exists, and the null check skips retry in that
         * case. After that, every time the page becomes visible it calls retry again.
         */
        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser && mPresenter != null) {
                mPresenter.retry();
            }
        }

        @Override
        public void onClick(View view) {
        }

        @Override
        public void bindData(List<ExerciseKindDetailEntity.Stub> itemKnowledge, List<ExerciseKindDetailEntity.Stub> sourceKnowledge) {
            // Question-type stubs go in the upper list and knowledge stubs in the lower one. Both
            // lists read and change the same checked set on the host.
            itemRv.setAdapter(adapter(itemKnowledge));
            knowledgeRv.setAdapter(adapter(sourceKnowledge));
        }

        private BaseQuickAdapter adapter(List<ExerciseKindDetailEntity.Stub> list) {
            // The cast holds because the host's pager builds these pages with the host's child
            // fragment manager.
            final ExerciseDetailFragment host = (ExerciseDetailFragment) getParentFragment();
            BaseQuickAdapter<ExerciseKindDetailEntity.Stub, BaseViewHolder> adapter =
                    new BaseQuickAdapter<ExerciseKindDetailEntity.Stub, BaseViewHolder>(R.layout.item_exercise_knowledge, list) {
                        @Override
                        protected void convert(BaseViewHolder helper, ExerciseKindDetailEntity.Stub item) {
                            helper.setText(R.id.name_tv, item.getName());
                            // The checkbox is set from the host's set each time the row binds, not
                            // from the stub itself.
                            helper.setChecked(R.id.check_cb, host.checkedIds.contains(item.getId()));
                        }
                    };
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The boolean that toggleKnowledge returns is ignored. Instead, rebinding only
                    // this row lets convert read the updated set and redraw the checkbox.
                    host.toggleKnowledge(mPresenter.getKindName(), (ExerciseKindDetailEntity.Stub) adapter.getData().get(position));
                    adapter.notifyItemChanged(position);
                }
            });
            return adapter;
        }

        @Override
        public Bundle getBundle() {
            return getArguments();
        }
    }
}
