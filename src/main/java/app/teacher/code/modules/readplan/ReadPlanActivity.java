/*
 * A paged list of reading plans with a banner header, backed by a presenter that loads the banner,
 * loads pages and deletes plans. Pull-to-refresh resets the page counter to 1 and asks for the
 * banner; load-more advances the counter and asks for that page; the presenter answers through
 * bindDataAndView and the banner methods. The banner tap uses the ad data from showBanner when
 * there is any, and otherwise the fallback URL from setDefaultBannerUrl. Deleting asks for
 * confirmation first, and the create button opens the book list.
 */
package app.teacher.code.modules.readplan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ReadPlanListResult;
import app.teacher.code.modules.arrangehw.TotalBookLIstActivity;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ImageLoader;
import com.mirobex.Entity.AdsBannerBean;
import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class ReadPlanActivity extends BaseTeacherActivity<ReadPlanListContract.ReadPlanListPresenter> implements ReadPlanListContract.ReadPlanListView {

    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    @BindView(R.id.makeNewReadPlanTv)
    TextView makeNewReadPlanTv;
    private ImageView banner_bg;


    /**
     * Current page, 1-based: refresh sets it to 1 and each load-more adds one before the request.
     */
    private int pageNum = 1;
    /**
     * Set by showBanner; when non-null, a banner tap goes to the ad link instead of the fallback
     * URL.
     */
    private AdsBannerBean bannerEntity;
    private String bannerUrl;

    @Override
    protected ReadPlanListContract.ReadPlanListPresenter createPresenter() {
        return new ReadPlanPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.read_plan_activity;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(getString(R.string.read_plan));

        View headerView = View.inflate(this, R.layout.readplan_header_layout, null);
        banner_bg = headerView.findViewById(R.id.banner_bg);

        // The header sits above the plans, and setHeaderAndEmpty keeps it shown even when the list
        // is empty.
        final ReadPlanAdapter adapter = new ReadPlanAdapter(R.layout.item_read_plan);
        adapter.addHeaderView(headerView);
        adapter.setHeaderAndEmpty(true);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                pageNum = 1;
                // Refresh requests the banner with the page number rather than the list directly.
                mPresenter.loadDefaultBanner(pageNum + "");
            }

            @Override
            public void loadMore() {
                // The counter is raised before the request, so after three pages it reads 3 and
                // asks for page "3".
                pageNum += 1;
                mPresenter.loadReadPlanList(pageNum + "");
            }
        });
        mRecyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list item at the tapped position supplies the plan id handed to the detail
                // screen.
                ReadPlanListResult.ReadPlanListEntity readPlanListEntity = (ReadPlanListResult.ReadPlanListEntity) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("planId", readPlanListEntity.getId());
                bundle.putString("forwardPath", "阅读计划列表页");
                gotoActivity(ReadPlanDetailActivity.class, bundle);
            }
        });

        banner_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ad data wins, but it opens only if it carries a standard image; with ad data
                // lacking one, the tap does nothing and the fallback URL is not tried.
                if (bannerEntity != null  ) {
                    if (!TextUtils.isEmpty(bannerEntity.getImgStandard())){
                        com.mirobex.AdsView.AdsUtils.openAdLink(bannerEntity.getId(), bannerEntity.getDoneType(),
                                bannerEntity.getGoUrl(), bannerEntity.getShareFlag(), bannerEntity.getShareTitle(),
                                bannerEntity.getShareSubTitle(), bannerEntity.getShareUrl(), "Banner", ReadPlanActivity.this);
                    }
                }else {
                    // Without ad data, the fallback URL opens in the in-app web view, and an empty
                    // URL means no action.
                    if (!TextUtils.isEmpty(bannerUrl)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", bannerUrl);
                        gotoActivity(WebViewActivity.class, bundle);
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.delete_iv:
                        AlertDialog.Builder builder = new AlertDialog.Builder(ReadPlanActivity.this.mContext);
                        builder.setMessage("学生已完成的记录将全部丢失");
                        builder.setTitle("确定要删除么");

                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The plan is read when the confirm button is pressed, using the
                                // position captured at tap time.
                                ReadPlanListResult.ReadPlanListEntity readPlanListEntity = (ReadPlanListResult.ReadPlanListEntity) adapter.getData().get(position);
                                mPresenter.deleteReadPlan(readPlanListEntity.getId());
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });

                        builder.show();
                        break;
                }
            }
        });

    }

    @OnClick(R.id.makeNewReadPlanTv)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.makeNewReadPlanTv:
                AnalyticsTracker.trackPlanListChooseClick();
                Bundle bundle = new Bundle();
                bundle.putString("forwardPath", "阅读计划");
                gotoActivity(TotalBookLIstActivity.class, bundle);
                break;
        }

    }

    @Override
    public void bindDataAndView(List<ReadPlanListResult.ReadPlanListEntity> list) {
        // The page counter is shifted to 0-based here, so page 1 passes 0 and page 2 passes 1.
        mRecyclerView.setPageData(list, pageNum - 1);
    }

    @Override
    public void setDefaultBannerUrl(String url) {
        this.bannerUrl = url;
    }

    @Override
    public void showBannerDefaultView() {
        // Shows the bundled banner image when the presenter has no banner to load.
        banner_bg.setImageResource(com.elrira.library.R.drawable.readplan_banner);
    }

    @Override
    public void showBanner(AdsBannerBean result) {
        // The ad is stored before its image loads, so a tap from then on uses the ad link.
        bannerEntity = result;
        ImageLoader.load(this, result.getImgStandard(), banner_bg);
    }
}
