/*
 * Shows a paged, pull-to-refresh list of income and payment detail entries, with an empty layout
 * shown instead when there are none. The refresh and load-more handlers set the `page` index and
 * then ask the presenter for that page. When results arrive, showData reads `page` again, so each
 * result is treated as belonging to the most recently requested page. A separate text view opens a
 * web page through the hosting activity.
 */
package app.teacher.code.modules.wallet;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.PayIncomeDetailResults;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class BalanceofPaymentsDetailFragment extends BaseTeacherFragment<PayIncomeContract.PayIncomeContractPresenter> implements PayIncomeContract.PayIncomeContractView {
    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    @BindView(R.id.outQuestionTv)
    TextView outQuestionTv;
    @BindView(R.id.emptyLl)
    LinearLayout emptyLl;

    /**
     * Zero-based index of the last requested page. It is written by the ptr handlers before each
     * request and read by showData when that request's results come back.
     */
    private int page = 0;

    @Override
    protected PayIncomeContract.PayIncomeContractPresenter createPresenter() {
        return new PayIncomePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.balance_pay_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        return mRecyclerView;
    }

    @Override
    protected void initViewsAndEvents() {

        initToolBar(getView(), R.string.balanceofPaymentsDetail);
        // The adapter and vertical layout manager are set before the ptr handler, so the list can
        // take data as soon as the first request answers.
        mRecyclerView.setAdapter(new BalanceofPaymentsAdapter());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        mRecyclerView.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // A refresh restarts from page 0, so showData treats the next result as a first
                // page again.
                page = 0;
                mPresenter.loadIncomeDetails(String.valueOf(page));
            }

            @Override
            public void loadMore() {
                // The index is raised before the request. For example, after a refresh at 0, the
                // first load-more asks for "1" and the second asks for "2".
                page++;
                mPresenter.loadIncomeDetails(String.valueOf(page));
            }
        });

        outQuestionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires mContext to be a BaseTeacherActivity, or this click throws
                // ClassCastException.
                TeacherUtils.openWebPage((BaseTeacherActivity) mContext, "我的钱包");
            }
        });
    }

    @Override
    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    public void showEmpty() {

    }

    @Override
    public void showData(List<PayIncomeDetailResults.Stub> list) {
        // First page with no entries shows the empty view instead of the list
        if (page == 0 && ListUtils.isEmpty(list)) {
            mRecyclerView.setVisibility(View.GONE);
            emptyLl.setVisibility(View.VISIBLE);
            return;
        }
        // Non-empty first pages, and every later page even when it is empty, go to the list
        // together with the page index.
        mRecyclerView.setPageData(list, page);
    }
}
