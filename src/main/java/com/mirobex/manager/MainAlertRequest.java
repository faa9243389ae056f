/*
 * Requests home-page alert ads and shows at most one as a dialog. The reply goes to the caller's
 * callback first, and the ad list is then sorted by ascending priority. The first ad not blocked
 * by its display-cycle record in preferences becomes pendingAlert and is shown on the UI thread.
 * After the dialog shows, its cycle record is saved so later requests skip it.
 */
package com.mirobex.manager;

import android.app.Activity;
import android.content.Context;

import rennelix.utils.PreferenceUtils;

import com.mirobex.AdsView.AdsUtils;
import com.mirobex.AdsView.MainAdsDialog;
import com.mirobex.Entity.AdsMainALertEntity;
import com.mirobex.Entity.AdsMainALertResult;
import com.mirobex.Entity.AdsMainAlertBean;
import com.mirobex.base.ApiRequest;
import com.mirobex.base.BaseResult;
import com.mirobex.base.ResultCallback;
import com.mirobex.base.SimpleResultCallback;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 首页alert
 */
public class MainAlertRequest extends AdRequest{

    public MainAlertRequest(Context context) {
        super(context);
    }

    public MainAlertRequest setBaseUrl(String baseUrl){
        this.baseUrl=baseUrl;
        return this;
    }

    public MainAlertRequest setPath(String path){
        this.path=path;
        return this;
    }

    public<T extends BaseResult> MainAlertRequest setCallback(ResultCallback<T> callback){
        this.callback=callback;
        return this;
    }

    public void requestAlerts(String spaceId){
        // An unset context, base URL or path means no request and no callback.
        if (isConfigured()) {
            ApiRequest
                    .getInstance()
                    .initConfig(baseUrl)
                    .addParam("spaceId", spaceId)
                    .request(path, AdsMainALertResult.class, new SimpleResultCallback<AdsMainALertResult>(){
                        @Override
                        public void onSuccess(AdsMainALertResult result) {
                            // The caller's callback is optional and gets the result before any
                            // dialog work. Only onSuccess and onError are forwarded to it.
                            if (null != callback) {
                                callback.onSuccess(result);
                            }
                            AdsMainALertEntity entity = result.getData();
                            if (entity != null) {
                                handleEntity(entity);
                            }
                        }

                        @Override
                        public void onError(String error, int code) {
                            if(null!=callback){
                                callback.onError(error,code);
                            }
                        }
                    });
        }
    }

    /**
     * Set by showFirstEligible and read later in the UI-thread runnable, so it belongs to this
     * request instance.
     */
    private AdsMainAlertBean pendingAlert = null;

    private void handleEntity(AdsMainALertEntity entity){
        List<AdsMainAlertBean> adList = entity.getAdList();
        if(adList==null||adList.size()==0){
            return;
        }

        // Lower priority values sort first: priorities 3, 1, 2 become 1, 2, 3. Collections.sort is
        // stable, so equal priorities keep server order.
        Collections.sort(adList, new Comparator<AdsMainAlertBean>() {
            @Override
            public int compare(AdsMainAlertBean o1, AdsMainAlertBean o2) {
                return compareByPriority(o1,o2);
            }

            public int compareByPriority(AdsMainAlertBean o1, AdsMainAlertBean o2){
                if(o1.getPriority()>o2.getPriority()){
                    return 1;
                }else if(o1.getPriority()<o2.getPriority()){
                    return -1;
                }else{
                    return 0;
                }
            }
        });
        //显示弹窗
        showFirstEligible(adList);
    }

    /**
     * 显示第一个满足条件的广告
     */
    void showFirstEligible(List<AdsMainAlertBean> adList){
        // Reset so that a list with no eligible ad shows nothing.
        pendingAlert=null;
        for(int i=0;i<adList.size(); i++){
            AdsMainAlertBean bean=adList.get(i);
            
            // Cycle 1 means show once ever, tracked by a boolean under the id plus
            // "is_main_alert_once".
            if(bean.getCycle()==1&&PreferenceUtils.getBoolean(context, bean.getId()+"is_main_alert_once")){
                //只显示一次,并且已经显示过
                continue;
            }

            // Cycle 2 means once per day: the key stores the last show time in milliseconds, and
            // AdsUtils.isToday decides. Any other cycle value is always eligible.
            if(bean.getCycle()==2&&AdsUtils.isToday(PreferenceUtils.getLong(context, bean.getId()+"is_main_alert_day"))){
                //每天只显示一次，并且当天显示过
                continue;
            }

            pendingAlert=bean;
            break;
        }

        // The dialog needs an Activity; with any other context nothing is shown or recorded, so
        // the ad stays eligible.
        if(pendingAlert!=null&&context instanceof Activity){
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The cycle record below is written only here, after show(), so an ad counts
                    // as shown only once its dialog was opened.
                    MainAdsDialog dialog=new MainAdsDialog(context);
                    dialog.bindData(pendingAlert);
                    dialog.show();

                    //保存
                    if(pendingAlert.getCycle()==1){
                        //记录已经显示过
                        PreferenceUtils.putBoolean(context, pendingAlert.getId()+"is_main_alert_once",true);
                    }else if(pendingAlert.getCycle()==2){
                        //记录日期
                        PreferenceUtils.putLong(context, pendingAlert.getId()+"is_main_alert_day",System.currentTimeMillis());
                    }
                }
            });
        }
    }

}
