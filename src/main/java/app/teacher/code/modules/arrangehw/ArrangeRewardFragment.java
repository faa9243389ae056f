/*
 * Lets the teacher pick one reward from a list and a count from 1 to 5, then returns both to the
 * host activity as result extras. The presenter supplies the list through bindData and the
 * preselected item through setCurrEntity. Taps move a single selection tracked in currentEntity.
 * Tapping the entry with id "5" opens UserDefinedRewardActivity with request code 1, and its text
 * comes back through onActivityResult. Confirm writes RewardCount, and RewardId and rewardDes when
 * something is chosen, into the result, then finishes the activity.
 */
package app.teacher.code.modules.arrangehw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.ArrangeRewardEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ArrangeRewardFragment extends BaseTeacherFragment<ArrangeRewardContract.ArrangeRewardBasePresenter> implements ArrangeRewardContract.ArrangeRewardView {
    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.confire_arrange_tv)
    View confire_arrange_tv;

    private ArrangeRewardAdapter arrangeRewardAdapter;
    private TextView count_tv;
    /**
     * The chosen item, or null when nothing is chosen; confirm reads its id and name, and a new
     * choice unchecks it.
     */
    private ArrangeRewardEntity currentEntity = null;
    /**
     * The id-"5" item that was tapped last, kept so onActivityResult can rename it and select it.
     */
    private ArrangeRewardEntity definedEntity = null;
    /**
     * Set once the custom screen has returned successfully; after that the item's current name is
     * passed back to that screen as "mText".
     */
    private boolean isDefined = false;

    @Override
    protected ArrangeRewardPresenter createPresenter() {
        return new ArrangeRewardPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.preview_arrange_reward;
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(getView(), R.string.arrange_reward);
        ymlToolbar.setRightImage(R.drawable.zuoye_nav_award_what);
        ymlToolbar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrangeRewardDialog dialog = new ArrangeRewardDialog(mContext, mPresenter.getHelpText());
                dialog.show();
            }
        });
        // The help icon stays hidden until bindData runs, so the dialog can only open once the
        // list has arrived.
        ymlToolbar.getRightImage().setVisibility(View.GONE);

        arrangeRewardAdapter = new ArrangeRewardAdapter(R.layout.item_arrange_reward);
        arrangeRewardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data, so the footer row never reaches this
                // cast.
                ArrangeRewardEntity item = (ArrangeRewardEntity) adapter.getData().get(position);
                if ((item.getId() + "").equals("5")) {
                    EventLogger.recordEvent("Homework_Reward_SelfDefine_BtnClick");
                    Bundle bundle = new Bundle();
                    if (isDefined) {//如果已经自定义过奖励
                        bundle.putString("mText", item.getName());
                    }
                    // Selection is not changed here; the item becomes chosen only if the custom
                    // screen returns RESULT_OK.
                    definedEntity = item;
                    gotoActivityForResult(UserDefinedRewardActivity.class, bundle, 1);
                } else {
                    // Tapping the chosen item clears it and empties currentEntity. Tapping another
                    // item checks it and unchecks the previously tracked one, so the choice moves
                    // from row to row.
                    if (item.isChoose()) {
                        item.setChoose(false);
                        if (currentEntity == item) {
                            currentEntity = null;
                        }
                    } else {
                        item.setChoose(true);
                        if (currentEntity != null && currentEntity != item) {
                            currentEntity.setChoose(false);
                        }
                        currentEntity = item;
                    }
                    // Up to two rows can change, so the whole list is redrawn.
                    adapter.notifyDataSetChanged();
                }
            }
        });

        View footView = View.inflate(mContext, R.layout.item_reward_foot, null);
        count_tv = footView.findViewById(R.id.count_tv);
        // The count comes from the "RewardCount" argument; when that argument is empty or missing,
        // the footer keeps the text from its layout.
        if (!TextUtils.isEmpty(getArguments().getString("RewardCount"))) {
            count_tv.setText(getArguments().getString("RewardCount"));
            count_tv.setTag(getArguments().getString("RewardCount"));
        }
        footView.findViewById(R.id.reduce_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer text must be a whole number, because parseInt throws on anything
                // else.
                int count = Integer.parseInt(count_tv.getText().toString());
                count = count - 1;
                // The count never drops below 1: for example, 1 becomes 0 and is clamped back to
                // 1.
                count = count < 1 ? 1 : count;
                count_tv.setText(String.valueOf(count));
            }
        });
        footView.findViewById(R.id.add_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(count_tv.getText().toString());
                count = count + 1;
                // The count never rises above 5: for example, 5 becomes 6 and is capped to 5.
                count = count <= 5 ? count : 5;
                count_tv.setText(String.valueOf(count));
            }
        });
        // The footer sits below the reward rows, so the count controls scroll with the list.
        arrangeRewardAdapter.addFooterView(footView);
        mRecyclerView.setAdapter(arrangeRewardAdapter);
        mRecyclerView.setEmptyPtrHandler();
    }

    @Override
    public void bindData(List<ArrangeRewardEntity> entityList) {
        ymlToolbar.getRightImage().setVisibility(View.VISIBLE);
        arrangeRewardAdapter.setNewData(entityList);
    }

    @Override
    public String getDefaultReward() {
        // The presenter reads the preselected reward id passed in by the caller.
        return getArguments().getString("RewardId");
    }

    @Override
    public String getDefaultRewardDes() {
        return getArguments().getString("rewardDes");
    }

    @Override
    public void setCurrEntity(ArrangeRewardEntity entity) {
        // The presenter marks the preselected item here, so a later tap unchecks it properly and
        // confirm returns it.
        currentEntity = entity;
    }

    @Override
    @OnClick(R.id.confire_arrange_tv)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confire_arrange_tv:
                EventLogger.recordEvent("Home_Arrange_Exercise_AccomplishRewards");
                Intent intent = new Intent();
                intent.putExtra("RewardCount", count_tv.getText().toString().trim());
                // When nothing is chosen, only RewardCount is returned.
                if (currentEntity != null) {
                    intent.putExtra("RewardId", currentEntity.getId());
                    intent.putExtra("rewardDes", currentEntity.getName());
                }
                // mContext is used as the host activity: the result is set on it and then it is
                // closed.
                mContext.setResult(Activity.RESULT_OK, intent);
                mContext.finish();
                break;

        }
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
    public void toast(String msg) {
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // With RESULT_OK, the custom screen is expected to return a "definedWord" extra.
            String definedWord = data.getExtras().getString("definedWord");
            isDefined = true;
            // The previous choice is unchecked first, so only the custom entry remains selected.
            if (currentEntity != null) {
                currentEntity.setChoose(false);
            }
            // Only an item whose id reads as "5" takes the returned text and the check mark.
            if (definedEntity != null && ("5".equals("" + definedEntity.getId()))) {
                definedEntity.setChoose(true);
                definedEntity.setName(definedWord);
            }
            arrangeRewardAdapter.notifyDataSetChanged();
            // The custom entry becomes the selection; if definedEntity is null, this clears the
            // selection.
            currentEntity = definedEntity;
        }
    }
}
