/*
 * Shows the ranking screen: the user's own rank row, a podium in the list header for the first
 * three entries, and a paged list for the rest. Pull-to-refresh resets the page counter to 0 and
 * load-more increments it, each before calling mPresenter.loadRankList(). bindData then uses that
 * counter to route the returned entries into the podium, the list or the empty state. The podium
 * views live in a separately inflated header added to RankingListAdapter, so they are looked up by
 * hand in initHeadView.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.subjectstudy.config.CommonUtils;
import app.teacher.code.modules.subjectstudy.datasource.entity.TopRankEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.common.code.utils.ImageLoader;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * 冲榜--排行榜
 */

public class RankingTopActivity extends BaseTeacherActivity<AudioPlayContract.Presenter> implements AudioPlayContract.View {


    /**
     * Bound from the activity layout by RankingTopActivity_ViewBinding. The plain private view
     * fields below belong to the header layout instead.
     */
    @BindView(R.id.myrecycleview)
    PtrRecyclerView myrecycleview;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_ranking)
    TextView tv_ranking;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_nottop)
    TextView tvNottop;
    private RankingListAdapter adapter;
    private RelativeLayout rl_thrird;
    private RelativeLayout rl_center;
    private RelativeLayout rl_second;
    private ImageView iv_third;
    private TextView tv_third;
    private TextView money_third;
    private ImageView iv_first;
    private TextView tv_first;
    private TextView money_first;
    private TextView money_second;
    private ImageView head_second;
    private TextView tv_second;
    private LinearLayout ll_info2;
    private LinearLayout ll_info1;
    private LinearLayout ll_info3;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Page counter read by bindData and reported by getPageIndex; 0 marks the first page, which
     * feeds the podium.
     */
    private int pageIndex = 0;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @Override
    protected AudioPlayContract.Presenter createPresenter() {
        // Supplies the mPresenter on which the refresh and load-more handlers call loadRankList.
        return new AudioPlayerPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ranking_top;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rl_root);
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar("");
        ymlToolbar.setTitleBgColor(getResources().getColor(R.color.white));
        ymlToolbar.setLeftImage(R.drawable.iconfont_fanhui);
        ymlToolbar.getTitleTV().setTextColor(getResources().getColor(R.color.black));
        initRecycleView();
    }

    private void initRecycleView() {
        // With a null parent the header is inflated without being attached; it joins the list only
        // through addHeaderView below.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.header_top3, null, true);
        initHeadView(headView);
        adapter = new RankingListAdapter();
        adapter.addHeaderView(headView);
        // The adapter's own empty view is off; bindData toggles ll_empty and swipeRefresh instead.
        adapter.isUseEmpty(false);
        myrecycleview.setAdapter(adapter);
        // initListener sets the load-more listener on adapter, so it must run after adapter is
        // created.
        initListener();
    }

    private void initHeadView(View headView) {
        // Looked up on headView because the header is not part of the activity layout that the
        // binder searches.
        head_second = headView.findViewById(R.id.head_second);
        iv_first = headView.findViewById(R.id.iv_first);
        iv_third = headView.findViewById(R.id.iv_third);
        tv_second = headView.findViewById(R.id.tv_second);
        tv_second = headView.findViewById(R.id.tv_second);
        tv_first = headView.findViewById(R.id.tv_first);
        money_first = headView.findViewById(R.id.money_first);
        tv_third = headView.findViewById(R.id.tv_third);
        money_third = headView.findViewById(R.id.money_third);
        money_second = headView.findViewById(R.id.money_second);
        rl_thrird = headView.findViewById(R.id.rl_thrird);
        rl_center = headView.findViewById(R.id.rl_center);
        rl_second = headView.findViewById(R.id.rl_second);
        ll_info2 = headView.findViewById(R.id.ll_info2);
        ll_info1 = headView.findViewById(R.id.ll_info1);
        ll_info3 = headView.findViewById(R.id.ll_info3);

    }

    private void initListener() {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color._5630CB));
        myrecycleview.setEmptyPtrHandler();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 before loading makes bindData treat the response as a first page
                // and rebuild the podium.
                pageIndex = 0;
                mPresenter.loadRankList();
            }
        });
        adapter.setOnLoadMoreListener(new PtrRecyclerView.LoadMoreListener() {
            @Override
            public void loadMore() {
                // Incremented before loading, so bindData sees a non-zero page and passes the
                // whole result to the list.
                pageIndex++;
                mPresenter.loadRankList();
            }
        });
        myrecycleview.setEmptyEnable(false);
    }

    @Override
    public int defaultThemeId() {
        return CommonUtils.hasGetpropOutput() ? R.color.status_bar_color : R.color.white;
    }

    @Override
    public int getPageIndex() {
        // Reports the page counter set by the refresh and load-more handlers.
        return pageIndex;
    }

    @Override
    public void onClick(View view) {
        // Clicks are only tracked by the analytics aspect.
    }

    @Override
    public void bindData(TopRankEntity bean) {
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(false);
        TopRankEntity.RankBean myRankListEntity = bean.getMyRank();
        List<TopRankEntity.RankBean> rankListEntities = bean.getRank();
        // The user's own row is filled only while its name text is still empty, so a bind that
        // follows a filled row does not rewrite it.
        if (TextUtils.isEmpty(tvUsername.getText().toString())) {
            //我自己的信息
            tvUsername.setText(myRankListEntity.getUserName());
            // An empty rank is shown as "--".
            if (TextUtils.isEmpty(myRankListEntity.getRank())) {
                tv_ranking.setText("--");
            } else {
                tv_ranking.setText(myRankListEntity.getRank());
            }
            // An award of exactly 0 leaves the amount blank; any other value is shown as formatted
            // by CommonUtils.formatNumber.
            if (0f == myRankListEntity.getAwardAmount()) {
                tvNottop.setText("");
            } else {
                String awardAmount = CommonUtils.formatNumber(myRankListEntity.getAwardAmount(), "");
                tvNottop.setText(awardAmount + "");
            }
            ImageLoader.loadCircle(mContext, myRankListEntity.getUserPortrait(), R.drawable.kf_head_default_local, ivHead);
        }
        // Shows the list and hides ll_empty up front; only an empty first page switches them back.
        swipeRefresh.setVisibility(View.VISIBLE);
        ll_empty.setVisibility(View.GONE);
        if (pageIndex == 0) {
            // Three or fewer entries all go to the podium and the list gets null for page 0. With
            // two entries, only the first and second slots are filled.
            if (!ListUtils.isEmpty(rankListEntities) && rankListEntities.size() <= 3) {
                subListTop3(rankListEntities);
                myrecycleview.setPageData(null, pageIndex);
            } else if (!ListUtils.isEmpty(rankListEntities)) {
                // For ten entries, indexes 0 to 2 fill the podium and indexes 3 to 9 go to the
                // list, where RankingListAdapter shows them as ranks 4 to 10.
                subListTop3(rankListEntities.subList(0, 3));
                myrecycleview.setPageData(rankListEntities.subList(3, rankListEntities.size()), pageIndex);
            } else {
                // A first page that ListUtils.isEmpty reports as empty hides the list and shows
                // ll_empty.
                swipeRefresh.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        } else {
            // Later pages go to the list whole, with their page index; none of their entries reach
            // the podium.
            myrecycleview.setPageData(rankListEntities, pageIndex);
        }
    }

    /**
     * Fills one podium slot with a round portrait (the default head is the placeholder), the name
     * and the award formatted by CommonUtils.formatNumber.
     */
    private void setTop3Data(ImageView iv, TextView tvName, TextView tvJinE, TopRankEntity.RankBean rankListEntity) {
        ImageLoader.loadCircle(mContext, rankListEntity.getUserPortrait(), R.drawable.kf_head_default_local, iv);
        tvName.setText(rankListEntity.getUserName());
        tvJinE.setText("" + CommonUtils.formatNumber(rankListEntity.getAwardAmount(), ""));
    }

    /**
     * Index 0 fills the center slot, 1 the second and 2 the third, and each slot is made visible
     * first. Entries past index 2 are ignored. No slot is hidden here, so a slot left unfilled
     * keeps its earlier visibility.
     */
    private void subListTop3(List<TopRankEntity.RankBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                rl_center.setVisibility(View.VISIBLE);
                ll_info1.setVisibility(View.VISIBLE);
                setTop3Data(iv_first, tv_first, money_first, list.get(i));
            } else if (i == 1) {
                rl_second.setVisibility(View.VISIBLE);
                ll_info2.setVisibility(View.VISIBLE);
                setTop3Data(head_second, tv_second, money_second, list.get(i));
            } else if (i == 2) {
                rl_thrird.setVisibility(View.VISIBLE);
                ll_info3.setVisibility(View.VISIBLE);
                setTop3Data(iv_third, tv_third, money_third, list.get(i));
            }
        }
    }
}
