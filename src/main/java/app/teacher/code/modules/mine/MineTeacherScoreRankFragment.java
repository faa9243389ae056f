/*
 * Shows one ranking, chosen by the "type" argument, page by page, together with a header row for
 * the current teacher's own standing. MineTeacherScoreRankPresenter does the loading: it calls
 * notifyList with each page of rows for the list adapter and setTeacherInfo with the teacher's own
 * entry, and reads the type back through getType. Paging state is split into a requested page and
 * a shown page so the shown index only advances once the requested page's rows have arrived.
 * Tapping the header row opens IntegralDetailActivity.
 */
package app.teacher.code.modules.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.MineTeacherScoreRankEntity;
import app.teacher.code.modules.subjectstudy.integral.IntegralDetailActivity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class MineTeacherScoreRankFragment extends BaseTeacherFragment<MineTeacherScoreRankContract.Presenter> implements MineTeacherScoreRankContract.View2 {
    public interface ScoreRankCallback {
        void initTitle(MineTeacherScoreRankEntity entity, String type);
    }

    @BindView(R.id.rank_rv)
    PtrRecyclerView rank_rv;
    @BindView(R.id.rank_count)
    TextView rankCount;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.week_cup_tv)
    TextView weekCupTv;
    @BindView(R.id.month_cup_tv)
    TextView monthCupTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    @BindView(R.id.ll_minerank)
    RelativeLayout llMinerank;
    @BindView(R.id.flag_iv)
    ImageView flag_iv;

    private MineTeacherScoreRankAdapter mineTeacherScoreRankAdapter;
    private String type;
    /**
     * Page index of the rows last handed to the list; it starts at 0 and is only changed in
     * notifyList.
     */
    private int indext = 0;
    /**
     * Page index most recently asked of the presenter; notifyList copies it into indext, so rows
     * delivered before any load-more are recorded as page 0.
     */
    private int pendingIndext = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected MineTeacherScoreRankContract.Presenter createPresenter() {
        return new MineTeacherScoreRankPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_teacher_score_rank_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The fragment must be created with arguments holding a "type" string; that same value is
        // sent with every page request and returned by getType.
        type = getArguments().getString("type");
        mineTeacherScoreRankAdapter = new MineTeacherScoreRankAdapter(R.layout.mine_score_rank_item);
        rank_rv.setAdapter(mineTeacherScoreRankAdapter);
        rank_rv.setEmptyPtrHandler();
        initListener();
    }

    private void initListener() {
        rank_rv.setOnLoadMoreListener(new PtrRecyclerView.LoadMoreListener() {
            @Override
            public void loadMore() {
                // The next page is the current index plus one, so the first load-more asks for
                // page 1. The index itself only moves once that page's data arrives.
                int next = indext + 1;
                // Page 9 is the last one asked for: with indext at 9, next becomes 10 and the list
                // shows its end instead of loading, so load-more fetches at most pages 1 to 9,
                // each with a page size of "10".
                if(next >9){
                    rank_rv.showLoadMoreEnd();
                }else {
                    pendingIndext = next;
                    mPresenter.loadScoreRank(type, next + "", "10");
                }
            }
        });
    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void showLoading() {
        showLoadingDialog("加载中");
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void notifyList(List<MineTeacherScoreRankEntity> mList) {
        // The requested page is committed only now that its rows are here, then the rows go to the
        // list together with that page index.
        indext = pendingIndext;
        rank_rv.setPageData(mList, indext);
    }

    @Override
    public void setTeacherInfo(MineTeacherScoreRankEntity data) {
        // Fills the header row with the teacher's own entry; unlike the adapter's zero-based
        // positions, the rank here is one-based, so rank 1 takes the first medal.
        ImageLoader.loadCircle(this, data.getAvatar()+"",R.drawable.morentouxiang,headIv);
        bindRank(data.getRank());
        nameTv.setText(data.getName());
        weekCupTv.setText(data.getWeekMedal()+"");
        monthCupTv.setText(data.getMonthMedal()+"");
        timeTv.setText(data.getSchoolName());
        scoreTv.setText(data.getScore()+"");
    }

    @Override
    public String getType() {
        return type;
    }

    /**
     * Decides how the header shows a rank: 0 or below and anything above 999 show the 未上榜 label in
     * the muted colour at size 12, 1 to 3 show the medal images, and 4 to 999 show the number in
     * the FFA647 colour at size 16, so 57 prints "57" and 1000 prints the label. Each branch sets
     * the visibility of both views, so a later call with a different rank does not leave the
     * previous view showing.
     */
    private void bindRank(int rank){
        if(rank<=0){
            rankCount.setVisibility(View.VISIBLE);
            flag_iv.setVisibility(View.GONE);
            rankCount.setTextColor(getResources().getColor(R.color.tablayout_textcolor_unchecked));
            rankCount.setTextSize(12);
            rankCount.setTypeface(Typeface.DEFAULT);
            rankCount.setText("未上榜");
        }else if(rank == 1){
            rankCount.setVisibility(View.GONE);
            flag_iv.setImageResource(R.drawable.reading_task_report_paihangbang1);
            flag_iv.setVisibility(View.VISIBLE);
        }else if(rank == 2){
            rankCount.setVisibility(View.GONE);
            flag_iv.setImageResource(R.drawable.reading_task_report_paihangbang2);
            flag_iv.setVisibility(View.VISIBLE);
        }else if(rank == 3){
            rankCount.setVisibility(View.GONE);
            flag_iv.setImageResource(R.drawable.reading_task_report_paihangbang3);
            flag_iv.setVisibility(View.VISIBLE);
        }else{
            rankCount.setVisibility(View.VISIBLE);
            flag_iv.setVisibility(View.GONE);
            if(rank>999){
                rankCount.setText("未上榜");
                rankCount.setTextColor(getResources().getColor(R.color.tablayout_textcolor_unchecked));
                rankCount.setTextSize(12);
            }else{
                rankCount.setText(rank+"");
                rankCount.setTextColor(getResources().getColor(R.color.FFA647));
                rankCount.setTextSize(16);
            }
        }
    }

    @Override
    @OnClick({R.id.ll_minerank,})
    public void onClick(View view) {
        // The header row is the only bound click target, and it opens IntegralDetailActivity.
        switch (view.getId()) {
            case R.id.ll_minerank:
                gotoActivity(IntegralDetailActivity.class);
                break;

        }
    }
}
