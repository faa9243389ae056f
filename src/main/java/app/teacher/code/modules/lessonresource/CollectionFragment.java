/*
 * Lists the teacher's collected lesson bags, which the presenter supplies through bindView, and
 * offers a toolbar switch into a delete mode. In normal mode, tapping a bag opens
 * TeachingPlanActivity with its bag id and collected flag. In delete mode, row taps are ignored
 * and a row's delete icon asks the presenter to delete that collection by id and row position. The
 * presenter then calls remove, which drops the row. Once the list is empty, remove shows the empty
 * state and hides both toolbar controls.
 */
package app.teacher.code.modules.lessonresource;

import android.os.Bundle;
import android.view.View;

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.LessonBagEntityResults;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class CollectionFragment extends BaseTeacherFragment<CollectionContract.Presenter> implements CollectionContract.View2 {
    @BindView(R.id.recyclerView)
    PtrRecyclerView recyclerView;
    @BindView(R.id.root)
    View root;
    /**
     * Kept as a field because the click handlers and remove read its delete mode and its data.
     */
    private ChooseExcellResourceDetailAdapter chooseExcellResourceDetailAdapter;

    @Override
    protected CollectionContract.Presenter createPresenter() {
        return new CollectionPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.lesson_collection;
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    @Override
    protected void initViewsAndEvents() {
        chooseExcellResourceDetailAdapter = new ChooseExcellResourceDetailAdapter(R.layout.item_lesson_collection);
        recyclerView.setAdapter(chooseExcellResourceDetailAdapter);
        recyclerView.setup();
        recyclerView.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LessonBagEntityResults.Bag dataByPosition = (LessonBagEntityResults.Bag) adapter.getData().get(position);
                switch (view.getId()) {
                    // Only clicks on delete_iv do anything; other child view ids fall through the
                    // switch.
                    case R.id.delete_iv:
                        // Both the bag id and the row position go to the presenter; remove(int)
                        // later takes a row position.
                        mPresenter.deleteCollection(dataByPosition.getId(), position);
                        break;
                }
            }
        });

        recyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While delete mode is on, a row tap must not open the plan, so only the delete
                // icon acts.
                if (!chooseExcellResourceDetailAdapter.getDelete()) {
                    LessonBagEntityResults.Bag dataByPosition = (LessonBagEntityResults.Bag) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", dataByPosition.getName());
                    bundle.putString("bagId", dataByPosition.getBagId());
                    bundle.putBoolean("isCollected", "1".equals(dataByPosition.getIsCollected()));
                    bundle.putString("from", "excellent");
                    gotoActivity(TeachingPlanActivity.class, bundle);
                }
            }
        });

        initToolBar(getView(), getString(R.string.lesson_collection));
        // The right image starts as a delete icon. Tapping it swaps in a done label and turns
        // delete mode on. Tapping done swaps back and turns delete mode off.
        ymlToolbar.getRightImage().setImageResource(R.drawable.resources1_icon_delete);
        ymlToolbar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ymlToolbar.getRightImage().setVisibility(View.GONE);
                ymlToolbar.getRightTv().setText(getString(R.string.crop__done));
                ymlToolbar.getRightTv().setVisibility(View.VISIBLE);
                // The done listener is set again each time delete mode is entered;
                // setOnClickListener replaces the old one, so only one stays attached.
                ymlToolbar.getRightTv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ymlToolbar.getRightTv().setVisibility(View.GONE);
                        ymlToolbar.getRightImage().setVisibility(View.VISIBLE);
                        chooseExcellResourceDetailAdapter.setDelete(false);
                    }
                });
                chooseExcellResourceDetailAdapter.setDelete(true);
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
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry calls the presenter's onAttached again.
                mPresenter.onAttached();
            }
        });
    }

    @Override
    public void toast(String str) {
        showToast(str);
    }

    @Override
    public void bindView(List<LessonBagEntityResults.Bag> list) {
        recyclerView.setData(list, 0);


    }

    @Override
    public void showEmpty() {
        // The empty view's button calls popBackStack to leave this list.
        toggleShowEmpty("暂无收藏，去查看备课资源并进行收藏吧~", "备课资源", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
    }


    @Override
    public void showDialogLoading() {
        showLoadingDialog();
    }

    @Override
    public void dissDialogLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void remove(int position) {
        chooseExcellResourceDetailAdapter.remove(position);
        // For example, deleting the only remaining bag leaves zero rows. The empty view then
        // replaces the list, and both the delete icon and the done label are hidden, so delete
        // mode cannot be entered on an empty list.
        if (ListUtils.isEmpty(chooseExcellResourceDetailAdapter.getData())) {
            showEmpty();
            ymlToolbar.getRightImage().setVisibility(View.GONE);
            ymlToolbar.getRightTv().setVisibility(View.GONE);
        }
    }
}
