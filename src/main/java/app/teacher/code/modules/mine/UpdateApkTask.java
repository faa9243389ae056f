/*
 * Downloads an APK from the url given to the constructor on a background thread while a dialog
 * shows progress, then lets the user start the system installer. onPreExecute builds the dialog
 * and wires its cancel and complete buttons; doInBackground calls downloadApk, whose listener
 * opens the target file on status 200, reads Content-Length, writes each chunk and posts progress
 * to the UI thread; onPostExecute hands the saved path or null to showResult. The cancelled flag
 * is set on the UI thread and read by the listener on the worker thread. The context must be an
 * Activity, because onChunk casts it to post UI updates.
 */
package app.teacher.code.modules.mine;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.common.code.transfer.HttpTransfer;
import com.common.code.utils.StorageUtils2;
import com.elrira.yuwen.teacher.R;

import app.teacher.code.util.VersionCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * apk下载对话框
 */
public class UpdateApkTask extends AsyncTask implements View.OnClickListener
 {
    CachedViewDialog dialog;
    ProgressBar progressBar;
    TextView speedTv;
    TextView progressTv;
    TextView completeTv;
    private TextView cancelTv;
    /**
     * Set by the cancel button; onChunk checks it before each chunk and returns false once it is
     * true.
     */
    boolean cancelled = false;
    private String url = null;
    /**
     * Filled by showResult with the downloaded file's path; onClick starts the installer only when
     * it is non-empty.
     */
    private String apkPath = null;
    Context context;
    long startTime;
    @Override
    protected Object doInBackground(Object[] objects) {
      // The array given to execute is passed on, but downloadApk reads the url field instead.
      return   downloadApk((String[]) objects);
    }
    @Override
    protected void onPostExecute(Object o) {
        // o is the absolute path from downloadApk, or null when downloadFile reported failure.
        showResult((String)o);
    }
    public UpdateApkTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }
    @Override
    protected void onPreExecute() {
        startTime=System.currentTimeMillis();
        // Runs on the UI thread before doInBackground, so every view field is set before onChunk
        // posts any progress update.
        dialog =  new CachedViewDialog(context, R.layout.download_dialog);
        progressBar = (ProgressBar) dialog.findCachedView(R.id.pb_download);
        speedTv = (TextView) dialog.findCachedView(R.id.tv_loading_speed);
        progressTv = (TextView) dialog.findCachedView(R.id.tv_loaded_progress);
        cancelTv = (TextView) dialog.findCachedView(R.id.tv_load_cancel);
        completeTv = (TextView) dialog.findCachedView(R.id.tv_load_complete);
        cancelTv.setOnClickListener(this);
        completeTv.setOnClickListener(this);
        dialog.show();
    }
    protected void showResult(String result) {
        // Null means failure: the complete button is made unclickable and given the 999 text
        // colour so it cannot start an install.
        if (result == null) {
            completeTv.setClickable(false);
            completeTv.setTextColor(context.getResources().getColor(R.color.textColor999));
            Toast.makeText(context, "更新失败!", Toast.LENGTH_SHORT).show();
        } else {
            apkPath=result;
            completeTv.setClickable(true);
            completeTv.setTextColor(context.getResources().getColor(R.color.textColor333));
            completeTv.setOnClickListener(this);
        }
    }
    protected String downloadApk(String... params) {
        final String downUrl = url;
        // One-element array lets the anonymous listener pass the file path back out, since a
        // captured local must be effectively final.
        final String[] path = new String[1];
        // downloadFile's boolean result picks the return value: the saved path when true, null
        // otherwise.
        return HttpTransfer.downloadFile(downUrl, 0L, new HttpTransfer.TransferListener() {
            private FileOutputStream fos=null;
            private int totalLength=0;
            private int loadLength=0;
            // Never asks to stop here; cancellation is signalled instead by onChunk returning
            // false.
            @Override public boolean shouldContinue() { return true; }
            @Override    public boolean acceptStatus(int status) {

                // Only HTTP 200 opens an output file; any other status returns false without
                // creating anything.
                if (status == 200) {
                    String sdcardDirectory = (StorageUtils2.getCachePath()) + "/down_load" ;
                    File sdcardDirectoryF = new File(sdcardDirectory);
                    sdcardDirectoryF.mkdirs();
                    // The file name is the text after the last slash, with .apk added if missing:
                    // a url ending in /app-2 gives app-2.apk, one ending in /app.apk stays
                    // app.apk; a url with no slash uses the whole string.
                    String fileNameNew = downUrl.substring(downUrl.lastIndexOf("/") + 1, downUrl.length());
                    if (!fileNameNew.endsWith(".apk")) {
                        fileNameNew += ".apk";
                    }
                    File file = new File(sdcardDirectoryF, fileNameNew);
                    // An existing file of the same name is reused; the FileOutputStream below
                    // truncates it, so an earlier download is overwritten, not appended to.
                    if (!file.exists()) {
                        try {  file.createNewFile();  } catch (IOException e) { e.printStackTrace(); return false;}
                    }
                    path[0] = file.getAbsolutePath();
                    try {     fos = new FileOutputStream(file); } catch (FileNotFoundException e) { e.printStackTrace(); return false;}
                    return true;
                } else {
                    return false;
                }
            }
            @Override
            public boolean acceptHeaders(Map<String, List<String>> headers) {
                // If the header appears more than once the last value is used; a missing header
                // makes this return false, and a value that is not a number or exceeds
                // Integer.MAX_VALUE throws NumberFormatException.
                List<String> contentLengthList = headers.get("Content-Length");
                if (contentLengthList != null) {
                    String contentLengthString = contentLengthList.get(contentLengthList.size() - 1);
                    totalLength = Integer.valueOf(contentLengthString);
                    return true;
                }
                return false;
            }
            @Override public boolean onChunk(byte[] chunk, int chunkLength) {
                if (!cancelled) {
                    //获取已下载进度百分比
                    loadLength += chunkLength;
                    // Worked in float then truncated: 1,572,864 of 3,145,728 bytes gives 0.5 * 100
                    // = 50.
                    int percent = (int) ((((float) loadLength) / totalLength) * 100);
                    // Copied into finals so the posted Runnable shows this chunk's values, not
                    // later increments of loadLength.
                    final int finalPercent = percent;
                    final int finalloadLength = loadLength;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        // Views may only be changed on the UI thread, so this is posted through
                        // the Activity; the write below does not wait for it.
                        @Override  public void run() {
                                String loadString=formatSize(finalloadLength);
                                String totalString=formatSize(totalLength);
                                speedTv.setText(loadString+"/"+totalString);
                                progressTv.setText("已下载" + finalPercent + "%");
                                progressBar.setProgress(finalPercent);
                                // Reaching 100 only recolours the complete button; onClick itself
                                // checks that the bar reads 100 before installing.
                                if (finalPercent==100){
                                    completeTv.setTextColor(context.getResources().getColor(R.color.textColor333));
                                }
                        }
                    });
                    // A failed write makes onChunk return false; otherwise each chunk's first
                    // chunkLength bytes are appended.
                    try {fos.write(chunk, 0, chunkLength);} catch (IOException e) {e.printStackTrace();return false; }  return true;
                } else { return false; }
            }
            // Closes the output stream on abort; fos stays null if acceptStatus never opened it.
            @Override public void onAbort() {
                if (fos != null) { try { fos.close(); } catch (IOException e) { e.printStackTrace(); }  }
            }
        }) ? path[0] : null;
    }

    /**
     * Divides by 1 MB to two places rounding up and shows MB only above 1, else KB: 1,572,864
     * gives 1.5MB, 512,000 gives 0.49 so 500.0KB, and exactly 1,048,576 gives 1.0, not above 1, so
     * 1024.0KB.
     */
    private String formatSize(long size){
        BigDecimal bd1=new BigDecimal(size);
        BigDecimal bd2=new BigDecimal(1024);
        BigDecimal bd3=new BigDecimal(1024*1024);
        float resultNum = bd1.divide(bd3, 2, BigDecimal.ROUND_UP).floatValue();
        if (resultNum>1) return resultNum+ "MB";
        float resultNum2 = bd1.divide(bd2, 2, BigDecimal.ROUND_UP).floatValue();
        return resultNum2+ "KB";
    }

    @Override
    public void onClick(View v) {
        // Cancel sets the flag onChunk polls, so no further chunks are written, and closes the
        // dialog.
        if (v.getId() == R.id.tv_load_cancel) {
            cancelled = true;
            dialog.dismiss();
        } else if (v.getId() == R.id.tv_load_complete &&   progressBar.getProgress() == 100) {
            // Reached only for the complete button once the bar reads 100, which happens when
            // loaded bytes reach Content-Length.
            try {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                    progressBar = null;
                }
                if  (!TextUtils.isEmpty(apkPath)) {
                    VersionCache.clearVersionCache();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK lets startActivity work from a Context that is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.parse("file://" + apkPath),
                            "application/vnd.android.package-archive");
                    context.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                // If no app handles the install intent, its message is shown as a toast.
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
