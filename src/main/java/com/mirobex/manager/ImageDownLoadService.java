/*
 * Background service that fetches the teacher-type splash ad list, replaces the SplashDao rows
 * with it, and downloads each ad image into the ads directory. A download is written under a plain
 * name and renamed with an "ok.jpg" suffix once complete, and the DAO then stores that local path.
 * The success and failure counters are shared by the loop and the asynchronous download callbacks,
 * and the service stops itself when every list item is counted once. Each start command resets the
 * counters and the DAO.
 */
package com.mirobex.manager;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.mirobex.AdsView.AdsUtils;
import com.mirobex.Entity.AdsSplashBean;
import com.mirobex.Entity.AdsSplashResult;
import com.mirobex.base.ApiRequest;
import com.mirobex.base.SimpleResultCallback;
import com.mirobex.dao.SplashDao;
import com.elrira.library.utils.SharedPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Response;

public class ImageDownLoadService extends Service {

    /**
     * Counted per list item; stopSelf runs when successCount plus failureCount equals the list
     * size.
     */
    private int successCount = 0;
    private int failureCount = 0;
    private SplashDao splashDao;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent starts no work; START_NOT_STICKY tells Android not to recreate the service
        // after it is killed.
        if(intent!=null){
            successCount = 0;
            failureCount = 0;
            splashDao = new SplashDao();
            loadSplashAds();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void loadSplashAds() {
        // The type argument only counts if this is the first getInstance call; the token defaults
        // to "" when none is stored.
        AdsManager.getInstance(2).loadSplash(this,SharedPrefs.getString("token",""),new
                SimpleResultCallback<AdsSplashResult>(){
            @Override
            public void onException(String error, Exception exception) {
                super.onException(error, exception);
                stopSelf();
            }
            @Override
            public void onError(String error, int code) {
                super.onError(error, code);
                stopSelf();

            }

            @Override
            public void onSuccess(AdsSplashResult result) {
                super.onSuccess(result);
                Bundle bundle=new Bundle();
                bundle.putSerializable("adsSplashEntity",result.getData());
                //保存一份数据库
                if(result.getData()!=null){
                    // The table is cleared before saving so that ads missing from the new list do
                    // not remain.
                    splashDao.clear();
                    splashDao.saveAll(result.getData().getAdList());
                }
                // Runs even when getData() is null; downloadImages then stops the service at once.
                downloadImages(SharedPrefs.getString("token", ""), result);
            }

            @Override
            public void onCookies(List<String> cookies) {
                // Cookies from the splash reply are handed to AdsUtils for storage.
                AdsUtils.saveTokenCookies(cookies);
            }
        });
    }

    /**
     * Compares canonical paths, so "." or ".." parts are resolved first. With id "../x" the path
     * resolves to the parent directory and the check fails; an IOException also gives false.
     */
    private static boolean isDirectChild(File dir,File file){
        try {
            File parent=file.getCanonicalFile().getParentFile();
            return parent!=null&&parent.equals(dir.getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    private void downloadImages(String token,AdsSplashResult adsSplashResult){
        // With no items no callback would ever reach the counter check, so the service stops here.
        if(adsSplashResult.getData()==null||adsSplashResult.getData().getAdList()==null||adsSplashResult.getData().getAdList().size()==0){
            stopSelf();
            return;
        }
        final List<AdsSplashBean> list=adsSplashResult.getData().getAdList();
        String splashDir= AdsUtils.getAdsDir();
        File file=new File(splashDir);
        if(!file.exists()){
            //目录不存在，创建目录
            file.mkdirs();
        }

        for(int i=0; i<list.size(); i++){
            final AdsSplashBean bean=list.get(i);
            // A null entry counts as a failure so the counter sum can still reach the list size.
            if(bean==null){
                failureCount++;
                if(successCount+failureCount==list.size()){
                    stopSelf();
                }
                continue;
            }

            String[] names= list.get(i).getImgStandard().split("/");
            final String path=splashDir+File.separator+list.get(i).getId()+names[names.length-1];//本地的存储路径

            final File imageFile=new File(path);
            if(!isDirectChild(new File(splashDir+File.separator),imageFile)){
                failureCount++;
                if(successCount+failureCount==list.size()){
                    stopSelf();
                }
                continue;
            }
            // A finished copy from an earlier run is reused: its path is stored and it counts as a
            // success with no download.
            File imageOkFile=new File(path+"ok.jpg");
            if(imageOkFile.exists()){
                splashDao.updateLocalFilePath(bean.getId(),imageOkFile.getAbsolutePath());
                successCount++;
                if(successCount+failureCount==list.size()){
                    stopSelf();
                }
                continue;
            }

            // A file without the suffix is an unfinished download from an earlier run, so it is
            // removed and the stored path cleared.
            if(imageFile.exists()){
                //存在未下载完成的文件，先删除
                imageFile.delete();
                splashDao.updateLocalFilePath(bean.getId(),null);
            }

            try {
                // A create failure is only printed; the download still starts and writing the
                // stream creates the file.
                imageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Each download is asynchronous, so the loop queues all of them and the completion
            // check runs in the callbacks.
            ApiRequest.getInstance().initConfig(token).download(list.get(i).getImgStandard(), new ImageDownloadCallback() {
                @Override
                public void onFailure() {
                    // A failed request removes the empty placeholder and clears the stored path
                    // before counting the failure.
                    if(imageFile.exists()){
                        imageFile.delete();
                        splashDao.updateLocalFilePath(bean.getId(),null);
                    }
                    failureCount++;
                    if(successCount+failureCount==list.size()){
                        stopSelf();
                    }
                }
                @Override
                public void onResponse(Response response) {
                    // Copies the body into the plain-named file in 1024-byte chunks until read
                    // returns -1.
                    InputStream is = response.body().byteStream();
                    byte[] buf = new byte[1024];
                    int len;
                    FileOutputStream fos = null;
                    try {
                        // Only after the whole stream is written is the file renamed to the ok
                        // name and the DAO pointed at it, so an interrupted copy never looks
                        // finished.
                        fos = new FileOutputStream(imageFile);
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }

                        //下载成功后，对图片重命名
                        imageFile.renameTo(new File(path+"ok.jpg"));
                        //保存到数据库，以便取用
                        splashDao.updateLocalFilePath(bean.getId(),imageOkFile.getAbsolutePath());
                        successCount++;
                    }catch (Exception e){
                        // Any exception while copying discards the partial file, clears the stored
                        // path and counts a failure instead of a success.
                        if(imageFile.exists()){
                            imageFile.delete();
                        }
                        splashDao.updateLocalFilePath(bean.getId(),null);
                        failureCount++;
                        e.printStackTrace();
                    } finally {
                        try {
                            if (fos != null)
                                fos.close();
                            if (is != null)
                                is.close();
                        } catch (IOException e) {
                            e.printStackTrace();

                        }finally {
                            // The nested finally runs even if closing a stream throws, so each
                            // response reaches the completion check exactly once.
                            if(successCount+failureCount==list.size()){
                                stopSelf();
                            }
                        }
                    }
                }
            });

        }
    }
}
