/*
 * Lists tasks waiting to be published, loaded by a CheckManagePresenterImpl presenter. The
 * presenter reports back through bindData, remove, toast and the loading toggles, which cover the
 * root view. Long-pressing a row asks for confirmation and then calls deleteTimingTask with that
 * row's id and position. The tip close button hides the reading-plan tip and stores a SharedPrefs
 * flag that bindData checks before showing it again. Both the toolbar left button and the back key
 * go through exitApp, which pops the back stack and may open MainActivity depending on intent
 * extras.
 */
package app.teacher.code.modules.checkwork;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.CheckListEntity;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.subjectstudy.dialog.RedEnvelopeDialog;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class CheckWillPublishActivity extends BaseTeacherActivity<CheckManageContract.CheckManagePresenter> implements CheckManageContract.CheckManageView {

    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    @BindView(R.id.root)
    View root;

    @BindView(R.id.close_tip)
    View close_tip;
    @BindView(R.id.out_question_tips)
    View out_question_tips;

    private CheckListAdapter checkListAdapter;


    @Override
    protected CheckManageContract.CheckManagePresenter createPresenter() {
        return new CheckManagePresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.customer_toolbar_recycleview;
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    @Override
    protected void initViewsAndEvents() {
        checkListAdapter = new CheckListAdapter(R.layout.item_check_list,true);
        mRecyclerView.setAdapter(checkListAdapter);
        initToolBar(getString(R.string.will_publish));
        // Sends the toolbar's left image clicks to this activity's onClick.
        ymlToolbar.getLeftImage().setOnClickListener(this);
        mRecyclerView.setEmptyPtrHandler();
        mRecyclerView.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(getString(R.string.confire_delete))
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The entity id is read from the adapter's data at the
                                // long-pressed position. The position is sent as well, matching
                                // the remove(position) callback this view offers.
                                mPresenter.deleteTimingTask(((CheckListEntity.Entity)adapter.getData().get(position)).getId(),position);
                            }
                        })
                ;
                builder.create().show();
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }


    @Override
    @OnClick({R.id.close_tip,R.id.iv_title_bar_left})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_title_bar_left://退出界面

                exitApp();
                break;
            case R.id.close_tip://关闭说明

                out_question_tips.setVisibility(View.GONE);
                // The stored flag stops bindData from showing the tip again, including after the
                // app restarts.
                SharedPrefs.putBoolean("HanJia_ReadPlan_Tip_IsClose",true);
                break;
            default:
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
    public void showNetError() {

    }

    @Override
    public void toast(String str) {
        showToast(str);
    }

    @Override
    public void bindData(List<CheckListEntity.Entity> result) {
        // The whole result is always passed as page 0, so each bindData call replaces the list
        // with one page.
        mRecyclerView.setPageData(result,0);

        //只要有一个是阅读计划就都显示说明
        if(!SharedPrefs.getBoolean("HanJia_ReadPlan_Tip_IsClose",false)) {
            // With item types "1", "128", "3", the tip is shown at the second item and the loop
            // stops. The tip is only ever made visible here, never hidden.
            for (CheckListEntity.Entity item : result) {
                if ("128".equals(item.getType())) {
                    out_question_tips.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    @Override
    public void remove(int position){
        checkListAdapter.remove(position);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag=true;
        // Only the first ACTION_DOWN of the back key, with repeat count 0, runs exitApp and
        // returns true, so the default back handling is skipped for it. ACTION_UP, repeats and
        // other keys go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {

                exitApp();
            }else{
                flag=super.onKeyDown(keyCode, event);
            }
        }else{
            flag=super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    private void exitApp(){
        // The back stack is popped in every case. MainActivity is started only when one of three
        // extras holds a value equal to its own key name; for example, extra "ArrangeFragment"
        // with value "ArrangeFragment". All three branches start the same activity.
        popBackStack();
        if ("ArrangeFragment".equals(getIntent().getStringExtra("ArrangeFragment")))
        {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }else if("FinalArrangeActivity".equals(getIntent().getStringExtra("FinalArrangeActivity")))
        {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }else if("WinterTaskArrangeActivity".equals(getIntent().getStringExtra("WinterTaskArrangeActivity")))
        {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public String getIsShow() {
        // Returns null when the launching intent has no "show_redenvelope" extra.
        return getIntent().getStringExtra("show_redenvelope");
    }

    @Override
    public void showRedDialog() {
        // class_ids is passed on exactly as read from the intent, including null if that extra is
        // absent.
        String class_ids = getIntent().getStringExtra("class_ids");
        new RedEnvelopeDialog(mContext, class_ids).show();
    }

}
