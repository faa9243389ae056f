/*
 * Shows a teacher's homework assignments for checking, split across three lists, and lets the
 * teacher delete assignments or move on to related screens. The main adapter (tag "1") holds the
 * main rows. Its header view holds a nested list of items to check (tag "0"), and its footer view
 * holds another nested list (tag "2"). The presenter fills all three lists through initList.
 * Deletions go through the presenter, and the presenter calls back deleteRefreshView to drop the
 * row. Leaving the screen pops this activity and, for some caller extras, opens MainActivity.
 */
package app.teacher.code.modules.checkwork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.CheckGetHistoryResult;
import app.teacher.code.modules.arrangehw.ChooseHwContentActivity;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.subjectstudy.dialog.RedEnvelopeDialog;
import app.teacher.code.view.dialog.NomalIosDialog;
import app.teacher.code.view.dialog.ShareCodeImageDialog;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DateUtils;
import com.common.code.utils.ListUtils;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * 批作业 新的界面
 */
public class CheckListNewActivity extends BaseTeacherActivity<CheckHistoryContract.CheckHistoryPresenter> implements CheckHistoryContract.CheckHistoryView {

    @BindView(R.id.back_iv)
    View back_iv;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.checked_tv)
    View checked_tv;
    @BindView(R.id.out_question_tips)
    View out_question_tips;
    @BindView(R.id.buzhi_button)
    View buzhi_button;

    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;

    /**
     * Main adapter tagged "1". It owns the header and footer views, so the other two lists scroll
     * as part of its rows.
     */
    private CheckListNewAdapter checkListAdapter;//正式列表的adapter
    RecyclerView mFooterRecyclerView;

    /**
     * Footer adapter tagged "2". Its deletions go through deleteTimingTask instead of deleteTask.
     */
    private CheckListNewAdapter footerCheckListAdapter;//底部已完成

    RecyclerView mHeaderRecyclerView;
    /**
     * Header adapter tagged "0". It is the only one marked with setToCheck(true).
     */
    private CheckListNewAdapter headerCheckListAdapter;


    /**
     * Link inside the header view that opens CheckToMoreActivity. It is visible only when the
     * header list has two or more entries.
     */
    View more_to_check;
    /**
     * Kept as a field because the confirm listener is created before builder.build() returns the
     * dialog, and the listener still has to dismiss it.
     */
    private NomalIosDialog deleteDialog;
    /**
     * Stays "" when the intent has no extras. If extras exist but lack this key, Bundle.getString
     * returns null and that null is passed to all three adapters.
     */
    private String themeCheckHomeworkEntrance = "";//主题班会进入批作业列表标识


    @Override
    protected CheckHistoryContract.CheckHistoryPresenter createPresenter() {
        return new CheckHistoryPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_listnew_layout;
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
        Bundle extras = getIntent().getExtras();
        if (null != extras){
            themeCheckHomeworkEntrance = extras.getString("themeCheckHomeworkEntrance");
        }

        checkListAdapter = new CheckListNewAdapter(R.layout.check_listnew_item,this);
        // The header is built from the footer layout, so both nested lists are found under the
        // same id, mRecyclerView_footer.
        final View headerView = View.inflate(mContext, R.layout.checklistnew_footerview, null);
        mHeaderRecyclerView = headerView.findViewById(R.id.mRecyclerView_footer);
        more_to_check = headerView.findViewById(R.id.more_to_check);
        checkListAdapter.setHeaderView(headerView);
        checkListAdapter.setmType("1");
        checkListAdapter.setThemeCheckHomeworkEntrance(themeCheckHomeworkEntrance);
        mHeaderRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        headerCheckListAdapter = new CheckListNewAdapter(R.layout.check_listnew_item,this);
        headerCheckListAdapter.setToCheck(true);
        headerCheckListAdapter.setmType("0");
        headerCheckListAdapter.setThemeCheckHomeworkEntrance(themeCheckHomeworkEntrance);
        mHeaderRecyclerView.setAdapter(headerCheckListAdapter);

        final View footerView = View.inflate(mContext, R.layout.checklistnew_footerview, null);
        mFooterRecyclerView = footerView.findViewById(R.id.mRecyclerView_footer);
        checkListAdapter.setFooterView(footerView);
        mFooterRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        footerCheckListAdapter = new CheckListNewAdapter(R.layout.check_listnew_item,this);
        footerCheckListAdapter.setThemeCheckHomeworkEntrance(themeCheckHomeworkEntrance);
        footerCheckListAdapter.setmType("2");
        mFooterRecyclerView.setAdapter(footerCheckListAdapter);
        // Set only after the header and footer views are attached to checkListAdapter, so the main
        // list appears with both nested lists in place.
        mRecyclerView.setAdapter(checkListAdapter);
        mRecyclerView.setEmptyPtrHandler();
        // Lets the header and footer stay visible when the main adapter has no rows, so
        // header-only or footer-only data still shows.
        checkListAdapter.setHeaderFooterEmpty(true, true);
        // Must run after all three adapters and more_to_check exist, because the listeners are
        // attached to them here.
        initListener();
    }

    private void initListener() {
        // Delete on a main-list row. It is refused silently once the row's end time has passed,
        // and also, for type "128", when the day count from today to the start time is 3 or more.
        // Otherwise the row is deleted after a confirm dialog.
        checkListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.delete_iv:
                        final CheckGetHistoryResult.CheckGetHistoryEntity entity = (CheckGetHistoryResult.CheckGetHistoryEntity) adapter.getData().get(position);
                        // The end time string is parsed with DateUtils and compared in epoch
                        // milliseconds against the device clock.
                        long endTime = DateUtils.parseDateTime(entity.getEndTime()).getTime();
                        long nowTime = System.currentTimeMillis();

                        if (nowTime > endTime) {
                            return;/*截止时间已过不可删除*/
                        }

                        if ("128".equals(entity.getType())){
                            String taskDateTime = entity.getStartTime();
                            int i = DateUtils.daysBetween(DateUtils.getToday(), taskDateTime);
                            if (i >= 3){//布置后3天内才可删除
                                return;
                            }
                        }
                        final NomalIosDialog.NomalIosDialogBuilder builder = new NomalIosDialog.NomalIosDialogBuilder(CheckListNewActivity.this);
                        builder.setOnebtnListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventLogger.recordEvent("Home_CheckHW_Delete");
                                // Only asks the presenter to delete. The row itself is removed
                                // later, when the presenter calls deleteRefreshView with this same
                                // position.
                                mPresenter.deleteTask(entity.getId(), position);
                                // chapterNames is a ':'-separated list of comma-separated fields.
                                // For example, "2,x:4,y" splits into "2,x" and "4,y". The second
                                // segment's first field is "4", so one bookshelf refresh broadcast
                                // is sent and the loop stops. The break ensures at most one
                                // broadcast per deletion.
                                if (!TextUtils.isEmpty(entity.getChapterNames())){
                                    String chapterNames = entity.getChapterNames();
                                    String[] split = chapterNames.split(":");
                                    for (String s : split) {
                                        String[] split1 = s.split(",");
                                        if ("4".equals(split1[0])){
                                            //通知书架刷新
                                            Intent intent = new Intent("refresh_booklist_action");
                                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                                            break;
                                        }
                                    }

                                }
                                // Dismisses the dialog right after the request is sent, without
                                // waiting for the presenter's result.
                                deleteDialog.dismiss();
                            }
                        });

                        deleteDialog = builder.build();
                        deleteDialog.show();

                        break;
                }
            }
        });
        // Delete on a footer row. Unlike the main list there is no end-time check; only the 3-day
        // rule for type "128" applies, and deletion calls deleteTimingTask.
        footerCheckListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.delete_iv:
                        final CheckGetHistoryResult.CheckGetHistoryEntity entity = (CheckGetHistoryResult.CheckGetHistoryEntity) adapter.getData().get(position);
                        if ("128".equals(entity.getType())){
                            String taskDateTime = entity.getStartTime();
                            int i = DateUtils.daysBetween(DateUtils.getToday(), taskDateTime);
                            if (i >= 3){//布置后3天内才可删除
                                return;
                            }
                        }
                        final NomalIosDialog.NomalIosDialogBuilder builder = new NomalIosDialog.NomalIosDialogBuilder(CheckListNewActivity.this);
                        builder.setOnebtnListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventLogger.recordEvent("Home_CheckHW_Delete");
                                mPresenter.deleteTimingTask(entity.getId(), position);
                                if (!TextUtils.isEmpty(entity.getChapterNames())){
                                    String chapterNames = entity.getChapterNames();
                                    String[] split = chapterNames.split(":");
                                    for (String s : split) {
                                        String[] split1 = s.split(",");
                                        if ("4".equals(split1[0])){
                                            //通知书架刷新
                                            Intent intent = new Intent("refresh_booklist_action");
                                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                                            break;
                                        }
                                    }

                                }
                                deleteDialog.dismiss();
                            }
                        });

                        deleteDialog = builder.build();
                        deleteDialog.show();

                        break;
                }

            }
        });



        // more_to_check comes from the inflated header view, not from a ButterKnife binding, so
        // its listener is set by hand.
        more_to_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(CheckToMoreActivity.class);
            }
        });
    }

    /**
     * Reached through the debouncing listeners that the binding class attaches to these four
     * views.
     */
    @Override
    @OnClick({R.id.back_iv, R.id.checked_tv,R.id.out_question_tips,R.id.buzhi_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv://返回
                exitApp();
                break;
            case R.id.checked_tv://已批
                gotoActivity(CheckedListActivity.class);
                break;
            case R.id.out_question_tips://公众号弹窗
                // The click is reported to the presenter before the share-code dialog opens.
                mPresenter.recordWechatGuideClick();
                new ShareCodeImageDialog(this).show();
                break;
            case R.id.buzhi_button://布置
                gotoActivity(ChooseHwContentActivity.class);
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    /**
     * Called by the presenter with all three lists. The empty view shows only when main, footer
     * and header are all empty.
     */
    @Override
    public void initList(List<CheckGetHistoryResult.CheckGetHistoryEntity> mainList, List<CheckGetHistoryResult.CheckGetHistoryEntity> footerList, List<CheckGetHistoryResult.CheckGetHistoryEntity> headerList) {
        if (ListUtils.isEmpty(mainList) && ListUtils.isEmpty(footerList) && ListUtils.isEmpty(headerList)) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
        // An empty main list clears the rows already shown, and header and footer lists are
        // always replaced.
        if (!ListUtils.isEmpty(mainList)){
            mRecyclerView.setData(mainList);
        } else {
            checkListAdapter.setNewData(null);
        }
        footerCheckListAdapter.setNewData(footerList);
        headerCheckListAdapter.setNewData(headerList);
        // With zero or one header entries the "more" link is hidden; with two or more it is shown.
        if (ListUtils.isEmpty(headerList) || headerList.size() < 2) {
            more_to_check.setVisibility(View.GONE);
        }else {
            more_to_check.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteRefreshView(int pos,String type) {
        if("1".endsWith(type)){
            checkListAdapter.remove(pos);
        }else if("2".equals(type)){
            footerCheckListAdapter.remove(pos);
        }
    }

    @Override
    public void showWeichatGuideTips(boolean isShowTips) {
        // Controls whether the button that opens the share-code dialog in onClick is shown.
        if(isShowTips){
            out_question_tips.setVisibility(View.VISIBLE);
        }else{
            out_question_tips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A request code of 1 reloads the whole history through the presenter, which then calls
        // initList again.
        if (requestCode == 1){
            //刷新
            mPresenter.loadHistory();
        }
    }

    @Override
    public String getIsShow() {
        return getIntent().getStringExtra("show_redenvelope");
    }
    //弹出红包
    @Override
    public void showRedDialog() {
        // The class ids come from the launching intent and are passed to the dialog unchanged.
        String classIds = getIntent().getStringExtra("class_ids");
        new RedEnvelopeDialog(mContext,classIds).show();
    }

    /**
     * The system back key takes the same path as the back_iv button.
     */
    @Override
    public void onBackPressed() {
        exitApp();
    }

    /**
     * Pops this screen first, then opens MainActivity when any of the three caller extras holds a
     * value equal to its own key name.
     */
    private void exitApp() {
        popBackStack();
        if ("ArrangeFragment".equals(getIntent().getStringExtra("ArrangeFragment"))) {
            startActivity(new Intent(this, MainActivity.class));
        } else if ("FinalArrangeActivity".equals(getIntent().getStringExtra("FinalArrangeActivity"))){
            startActivity(new Intent(this, MainActivity.class));
        } else if ("WinterTaskArrangeActivity".equals(getIntent().getStringExtra("WinterTaskArrangeActivity"))){
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}
