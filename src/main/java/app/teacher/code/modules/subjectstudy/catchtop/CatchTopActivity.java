/*
 * Hosts the quiz screen: a horizontal strip of sessions on top, and in container rlLayout one of
 * four fragments chosen by the selected session's answerFlag. The presenter reloads the index on
 * every resume and on pull-to-refresh, then calls bindData. bindData restores the chosen tab
 * through showPage, starts a countdown for sessions in flags "2" or "3", and switches the
 * fragment. add and addOrShowFragment keep exactly one content fragment visible, tracked in
 * currentFragment. The countdown keeps endTimeMill current so the in-progress fragment receives
 * the remaining time whenever it is shown.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.subjectstudy.config.CommonUtils;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.datasource.entity.MillionAnswerIndexEntity;
import app.teacher.code.modules.subjectstudy.datasource.entity.NowAnswerBean;
import app.teacher.code.modules.subjectstudy.datasource.entity.RevivalCardEntity;
import app.teacher.code.modules.subjectstudy.dialog.MillionResultDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CatchTopActivity extends BaseTeacherActivity<MillionAnswerContract.MillionAnswerPresenterBase> implements SwipeRefreshLayout.OnRefreshListener, ValueCallback, MillionAnswerContract.MillionAnswerView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.title_recycle)
    RecyclerView titleRecycle;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.iv_new)
    ImageView iv_new;
    private AnswerTitleAdapter mAdapter;
    private CountDownTimer countDownTimer;
    /**
     * Remaining milliseconds until the end of the in-progress session, updated every tick by
     * countDownTimer; it is 0 when the end time has already passed.
     */
    private long endTimeMill;
    private MillionAnswerIndexEntity mData;
    /**
     * Each content fragment is created once and reused; later selections hand it a new bean
     * through its setter.
     */
    private ActingdFragment actingFragment;
    private CommingFragment commingFragment;
    private FragmentFinishedFragment fragmentFinishedFragment;
    private EmptyFragment emptyFragment;
    /**
     * The fragment now visible in rlLayout; it is hidden before another one is added or shown.
     */
    private Fragment currentFragment;
    private String getAnswerId = "";
    /**
     * Comes from the index data, so tapping rl_tips does nothing until the first load has
     * finished.
     */
    private MillionAnswerIndexEntity.RushSecretBean secretBean;

    @Override
    protected MillionAnswerContract.MillionAnswerPresenterBase createPresenter() {
        return new MillionAnswerPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_catch_top;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        //页面初始化操作
        initToolBar(R.string.million_question);
        ymlToolbar.setTitleBgColor(getResources().getColor(R.color.white));
        ymlToolbar.setLeftImage(R.drawable.iconfont_fanhui);
        ymlToolbar.getTitleTV().setTextColor(getResources().getColor(R.color.black));
        initRecycle();
        initRefresh();
    }

    private void initRefresh() {
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorScheme(com.elrira.library.R.color.colorPrimary, com.elrira.library.R.color.colorPrimaryDark);
    }

    private void initRecycle() {
        titleRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new AnswerTitleAdapter();
        titleRecycle.setAdapter(mAdapter);
    }

    @Override
    @OnClick({R.id.rl_tips, R.id.rl_rank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tips:
                if (secretBean != null) {
                    SubjectStudyPrefKeys.openWebViewPage(mContext, secretBean.getPassBook(), secretBean.getPassBook(), true, true, secretBean.getSharePic(), secretBean.getShareTitle(), secretBean.getShareTitle2());
                    // Records the secret's id under "through_tips"; the next bindData then hides
                    // the iv_new badge for this secret.
                    if (secretBean != null) {
                        SharedPrefs.putString("through_tips", secretBean.getId());
                    }
                }
                break;
            case R.id.rl_rank:
                gotoActivity(RankingTopActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public int defaultThemeId() {
        return CommonUtils.hasGetpropOutput() ? R.color.status_bar_color : R.color.white;
    }

    /**
     * Prefers a fragment already registered under the tag, for example one restored by the
     * FragmentManager, over the passed instance. Fragments not yet added are added over the hidden
     * current one; added ones go through addOrShowFragment. Either way the chosen fragment becomes
     * currentFragment.
     */
    public void add(Fragment fragment, int res, String tag) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment existing = manager.findFragmentByTag(tag);
        if (existing != null) {
            fragment = existing;
        }
        if (fragment.isAdded()) { //如果已经被add则show出来
            addOrShowFragment(transaction, fragment, res, tag);
        } else {//否则就是没被加入队列还是只隐藏
            if (currentFragment != null && currentFragment.isAdded()) {
                transaction.hide(currentFragment).add(res, fragment, tag).commit();
            } else {
                transaction.add(res, fragment, tag).commit();
            }
            currentFragment = fragment;
        }
    }

    private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment, int res, String tag) {
        // Selecting the fragment that is already visible leaves the transaction uncommitted and
        // changes nothing.
        if (currentFragment == fragment) {
            return;
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (!fragment.isAdded()) {// 如果当前fragment未被添加，则添加到Fragment管理器中
            transaction.add(res, fragment, tag).commit();
        } else {
            transaction.show(fragment).commit();
        }
        currentFragment = fragment;
    }

    @Override
    public void showLastActivityDialog(String lastTitle, String startTime, String winPrizer) {
        new MillionResultDialog(mContext, lastTitle, startTime, winPrizer).show();
    }

    @Override
    public void bindData(MillionAnswerIndexEntity data) {
        mData = data;
        if (data != null) {
            secretBean = data.getRushSecret();
            // A positive showPage means the user tapped a tab earlier, so it overrides the
            // server's page and a refresh stays on that tab.
            if (showPage > 0) {
                data.setShowPage(showPage);
            }
            // showPage is 1-based and must lie within 1..size; otherwise no tab is highlighted, no
            // countdown starts and the fragment is left unchanged.
            if (data.getShowPage() > 0 && data.getShowPage() <= data.getAnswerList().size()) {
                for (NowAnswerBean nowAnswerBean : data.getAnswerList()) {
                    nowAnswerBean.setShow(false);
                    // Only sessions with flags "2" or "3" get a countdown, with the end time
                    // parsed as yyyy-MM-dd HH:mm:ss. Each start cancels the previous timer, so the
                    // last such session in the list sets endTimeMill.
                    if (nowAnswerBean != null && ("3".equals(nowAnswerBean.getAnswerFlag()) || "2".equals(nowAnswerBean.getAnswerFlag()))) {
                        Date now = new Date();
                        DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date endDate = date.parse(nowAnswerBean.getEndTime());
                            // Example: end 20:00:00 and now 19:58:30 give endTimeMill 90000 and a
                            // 90-second timer.
                            if (endDate.getTime() >= now.getTime()) {
                                endTimeMill = endDate.getTime() - now.getTime();
                                startCountDownTimer(endTimeMill);
                            } else {
                                endTimeMill = 0;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Converts to a 0-based index: showPage 3 highlights and opens answerList.get(2).
                int target = data.getShowPage() - 1;
                data.getAnswerList().get(target).setShow(true);
                if (!ListUtils.isEmpty(data.getAnswerList())) {
                    changePage(data.getAnswerList().get(target));
                }
            }
            // The strip is refreshed even when showPage is out of range, so the list still appears
            // with nothing highlighted.
            mAdapter.setNewData(data.getAnswerList());
            mAdapter.setOnItemClickListener(this);
            String id = secretBean.getId();
            // The badge stays visible until the id stored under "through_tips" matches the current
            // secret's id.
            if (!SharedPrefs.getString("through_tips", "").equals(id)) {
                iv_new.setVisibility(View.VISIBLE);
            } else {
                iv_new.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String getAnswerId() {
        return getAnswerId;
    }

    @Override
    public void InviteSuccess(RevivalCardEntity data) {
        showRightImageToast(data.getReturnMsg());
    }

    @Override
    public void completeRefresh() {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the data is fresh on first display and after returning from
        // another screen.
        mPresenter.loadIndex();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks do not keep running after the activity is gone.
        cancelCountDownTimer();
        super.onDestroy();
    }

    @Override
    public void call(Object value) {
        mPresenter.inviteFriend("", "1");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (NowAnswerBean bean : mAdapter.getData()) {
            bean.setShow(false);
        }
        mAdapter.getItem(position).setShow(true);
        mAdapter.notifyDataSetChanged();
        changePage(mAdapter.getItem(position));
        showPage = position + 1;
    }

    private void changePage(NowAnswerBean bean) {
        // A null or empty flag shows EmptyFragment; "1" shows finished, "2" and "3" show acting,
        // and "4" shows coming. Any other value keeps the current fragment.
        if (TextUtils.isEmpty(bean.getAnswerFlag())) {
            createEmptyFragment();
        } else {
            switch (bean.getAnswerFlag()) {
                case "1":
                    createFinishedFragment(bean);
                    break;
                case "2":
                    createActingFragment(bean);
                    break;
                case "3":
                    createActingFragment(bean);
                    break;
                case "4":
                    createCommingFragment(bean);
                    break;
            }
        }
    }

    private void createEmptyFragment() {
        if (emptyFragment == null) {
            emptyFragment = new EmptyFragment();
        }
        add(emptyFragment, R.id.rlLayout, "EmptyFragment");
    }

    private void createCommingFragment(NowAnswerBean bean) {
        // The bean goes in as an argument only when the fragment is first created; later
        // selections update the existing instance through setAnswerBean.
        if (commingFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("AfterAnswerBean", bean);
            commingFragment = new CommingFragment();
            commingFragment.setArguments(bundle);
        } else {
            commingFragment.setAnswerBean(bean);
        }
        add(commingFragment, R.id.rlLayout, "commingFragment");
    }

    private void createActingFragment(NowAnswerBean bean) {
        // Copies the index's answer start and question end times, plus the current remaining
        // milliseconds, onto the bean, so the fragment sees the countdown value at the moment of
        // switching.
        if (mData != null) {
            bean.setAnswerStartTime(mData.getAnswerStartTime());
            bean.setQuestionEndTime(mData.getQuestionEndTime());
            bean.setEndTimeMill(endTimeMill);
        }
        if (actingFragment == null) {
            actingFragment = new ActingdFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("NowAnswerBean", bean);
            actingFragment.setArguments(bundle);
        } else {
            actingFragment.setAnswer(bean);
        }
        add(actingFragment, R.id.rlLayout, "actingFragment");
    }

    private void createFinishedFragment(NowAnswerBean bean) {
        if (fragmentFinishedFragment == null) {
            fragmentFinishedFragment = new FragmentFinishedFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("BeforeAnswerBean", bean);
            fragmentFinishedFragment.setArguments(bundle);
        } else {
            fragmentFinishedFragment.setAnswerBean(bean);
        }
        add(fragmentFinishedFragment, R.id.rlLayout, "fragmentFinishedFragment");
    }

    @Override
    public void onRefresh() {
        mPresenter.loadIndex();
    }

    /**
     * Takes milliseconds, passed straight to CountDownTimer with a 1000 ms interval; 90000 gives
     * about one tick per second for 90 seconds. It cancels any earlier timer first, so only one
     * runs.
     */
    public void startCountDownTimer(long countDownSecond) {
        //倒计时，每1秒触发一次
        cancelCountDownTimer();
        countDownTimer = new CountDownTimer(countDownSecond, 1000) {
            public void onTick(long millisUntilFinished) {//每隔countDownInterval秒会回调一次onTick()方法

                // Keeps endTimeMill in step with the timer, so the next createActingFragment
                // passes the time actually left.
                endTimeMill = millisUntilFinished;
            }

            public void onFinish() {
            }
        }.start();
    }

    public void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 1-based index of the tab the user last tapped; 0 means none has been tapped and the server's
     * showPage is used.
     */
    int showPage;
}
