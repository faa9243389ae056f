/*
 * Shows a paged, pull-to-refresh list of ticket release records through TicketRecordAdapter. The
 * activity is the presenter's view: it keeps pageIndex and returns it from getIndex, and it takes
 * results through bindData. Pull to refresh goes back to page 0, and loading more moves one page
 * forward. Loading, empty and error states are shown over the list by the base activity's toggles.
 */
package app.teacher.code.modules.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.TicketRecordResult;
import app.teacher.code.modules.arrangehw.TicketRecordAdapter;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 发放记录
 */

public class ReleaseRecordActivity extends BaseTeacherActivity<TicketRecordContract.TicketRecordPresenter>
        implements TicketRecordContract.TicketRecordView {

    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    private TicketRecordAdapter adapter;
    /**
     * Zero-based page number shared with the presenter through getIndex; the scroll callbacks
     * below are the only places that change it.
     */
    private int pageIndex = 0;

    @Override
    protected TicketRecordContract.TicketRecordPresenter createPresenter() {
        return new TicketRecordPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_release_record;
    }

    @Override
    protected View getLoadingTargetView() {
        return mRecyclerView;
    }

    @Override
    protected void initViewsAndEvents() {

        initToolBar(R.string.title_release_record);
        adapter = new TicketRecordAdapter();
		// A custom empty view with its own image and text is shown by the adapter when it has no
		// rows.
		View emptyView = View.inflate(mContext, R.layout.empty_list_view, null);
		((ImageView) emptyView.findViewById(R.id.list_empty_image)).setBackgroundResource(R.drawable.my_yuedubaogao_empty_image);
		((TextView) emptyView.findViewById(R.id.tv_des)).setText("无发放记录");
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // Refresh starts again from page 0, whatever page had been reached.
                pageIndex = 0;
                mPresenter.loadPage(pageIndex);
            }

            @Override
            public void loadMore() {
                // The index moves forward before the request, so getIndex already returns the
                // requested page while it loads. Example: after pages 0 and 1, loading more asks
                // for page 2.
                pageIndex++;
                mPresenter.loadPage(pageIndex);
            }
        });

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Left empty, so toast messages from the presenter are not shown on this screen.
     */
    @Override
    public void toast(String msg) {

    }


    @Override
    public void showLoading() {
        // The loading overlay covers mRecyclerView, the view returned by getLoadingTargetView.
        toggleShowLoading("");
    }

    @Override
    public void dissLoading() {
        toggleRestore();
    }

    @Override
    public void showNetError() {
    }




    @Override
    public int getIndex() {
        return pageIndex;
    }

    @Override
    public void bindData(TicketRecordResult result) {
        // A result without data leaves the list unchanged. Otherwise the page is handed over
        // together with the current page index.
        if (result.getData() != null) {
            mRecyclerView.setPageData(result.getData(), pageIndex);
        }
    }

    @Override
    public void showErrorView() {
        // The retry button calls onAttached again rather than loadPage, so the presenter decides
        // what to reload.
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onAttached();
            }
        });
    }

    @Override
    public void showEmptyView() {
        toggleShowEmpty();
    }
}
