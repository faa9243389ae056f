/*
 * Fills a read-plan list screen with two independent loads: a gateway request for the plan list
 * and an ad-library request for a banner. Attaching starts both and records an analytics event;
 * deleting a plan calls the gateway and, on success, starts a fresh list load. List results go
 * straight to the view through BaseObserver callbacks. Banner callbacks post their view updates
 * through the activity's runOnUiThread. This requires mView to be a ReadPlanActivity.
 */
package app.teacher.code.modules.readplan;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.ReadPlanListResult;
import app.teacher.code.datasource.entity.ResultUtils;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.mirobex.AdsView.AdsUtils;
import com.mirobex.Entity.AdsBannerBean;
import com.mirobex.Entity.AdsBannerResult;
import com.mirobex.base.SimpleResultCallback;
import com.mirobex.manager.AdsManager;
import com.elrira.library.network.ServiceFactory;
import com.elrira.library.utils.SharedPrefs;

import java.util.List;

public class ReadPlanPresenter extends ReadPlanListContract.ReadPlanListPresenter<ReadPlanListContract.ReadPlanListView> {

    @Override
    public void onAttached() {
        // The attach path always starts with "1" as the list argument, which loads both the list
        // and the banner.
        loadDefaultBanner("1");
        /** 打开精读计划列表 */
        AnalyticsTracker.trackPlanListLoad();
    }

    @Override
    public void loadDefaultBanner(String sex) {
        // The two loads are not chained, so the list and the banner may reach the view in either
        // order.
        loadReadPlanList(sex);
        loadBanner();
    }

    @Override
    void deleteReadPlan(String id) {
        // On success it reloads the list with "1", whatever list was shown.
        ServiceFactory.createGatewayService(TeacherApi.class)
                .deleteReadPlan(id)
                .compose(RxSchedulers.<ResultUtils> flowableIoMain())
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess( ResultUtils resultUtils) {
                        handleSubmitResult(resultUtils);
                    }

                    // The delete response is not inspected; any success callback triggers the
                    // reload.
                    public void handleSubmitResult(ResultUtils its){
                        loadReadPlanList("1");
                    }
                });
    }

    @Override
    void loadReadPlanList(String sex) {
        ServiceFactory.createGatewayService(TeacherApi.class)
                .getReadPlanList(sex,"10")
                .compose(RxSchedulers.<ReadPlanListResult> flowableIoMain())
                .subscribe(new BaseObserver<ReadPlanListResult>(this) {
                    @Override
                    public void onSuccess( ReadPlanListResult data) {
                        ReadPlanListResult.ReadPlanListData readPlanListEntity = data.getData();
                        // With no data object the view is left untouched, so the earlier list and
                        // banner URL stay on screen.
                        if(readPlanListEntity!=null) {
                            String bannerUrl = readPlanListEntity.getBannerUrl();
                            List<ReadPlanListResult.ReadPlanListEntity> lists = readPlanListEntity.getList();
                            // The list goes to the view before the banner URL, even when the list
                            // is null or empty.
                            mView.bindDataAndView(lists);
                            mView.setDefaultBannerUrl(bannerUrl);
                        }
                    }
                });
    }

    /**
     * Loads the banner ad by slot id, sending the stored token (empty if none is saved). Errors,
     * exceptions and an empty ad list all end in the default banner view.
     */
    public void loadBanner(){

        //banner
        AdsManager.getInstance(2).loadBannerById(App.getAppContext(), "T10203",SharedPrefs.getString("token",""), new SimpleResultCallback<AdsBannerResult>() {

            // Error and exception callbacks both fall back to the default banner. Each posts to
            // the UI thread before touching the view.
            @Override
            public void onError(String code, int errorType) {
                ((ReadPlanActivity)mView).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.showBannerDefaultView();
                    }
                });
            }

            @Override
            public void onException(String source, Exception e) {
                ((ReadPlanActivity)mView).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.showBannerDefaultView();
                    }
                });
            }

            @Override
            public void onSuccess(AdsBannerResult result) {
                // The ad list is read before posting, so only the final list reference crosses
                // into the UI-thread runnable.
                final List<AdsBannerBean> list =result.getData().getAdList();
                ((ReadPlanActivity)mView).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(ListUtils.isEmpty(list)){
                            mView.showBannerDefaultView();
                        }else{
                            /** 优先级取最高的 */
                            AdsBannerBean itemBanner=list.get(0);
                            // Keeps the entry with the smallest priority value, and the earliest
                            // one wins a tie. For example, priorities [3, 1, 2] pick the second
                            // entry, and [2, 2] picks the first.
                            for(int i=0;i<list.size();i++){
                                if(itemBanner.getPriority()>list.get(i).getPriority()){
                                    itemBanner=list.get(i);
                                }
                            }
                            mView.showBanner(itemBanner);
                        }
                    }
                });
            }

            @Override
            public void onCookies(List<String> cookies) {
                // Ad-service cookies are handed to AdsUtils for storage, not to the view.
                AdsUtils.saveTokenCookies(cookies);
            }

        });
    }
}
