/*
 * Each start command reads a download URL, thread count and target path from the intent extras
 * into fields, then starts a new downloadTask with them. The service cannot be bound, because
 * onBind returns null.
 */
package app.teacher.code.modules.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.pelnoria.reader.activity.downloadTask;

/**
  * 图书下载服务  
  * @filename BookDownLoadService.java
 */
public class BookDownLoadService  extends Service{
    private String downloadUrl;
    private int threadNum;
    private String filePath;

    @Override
    public void onCreate(){
        super.onCreate();
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
    }
    @Override
    public int onStartCommand(Intent intent,int flag,int id){
        if(intent!=null){
            Bundle extras = intent.getExtras();
            downloadUrl = (String)extras.get("downloadUrl");
            threadNum = (int)extras.get("threadNum");
            filePath = (String)extras.get("filePath");
            downloadTask task =new downloadTask(downloadUrl, threadNum, filePath);
            task.start();
        }
        // With START_NOT_STICKY the system does not recreate the service after killing it, so an
        // interrupted download is not restarted from here.
        return START_NOT_STICKY;
    }
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

}
