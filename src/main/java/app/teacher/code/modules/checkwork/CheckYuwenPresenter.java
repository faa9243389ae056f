/*
 * Presents a task's report. It loads the task summary, then optionally its mind map, and shares
 * the report as a downloaded PDF through QQ or WeChat. loadTaskInfo stores the task id in a field
 * that loadMindmap and downloadFile use later, so sharing relies on an earlier successful summary
 * load. share wraps downloadFile in an Observable run on an IO thread. downloadFile streams the
 * response into a file under the PDF directory through HttpTransfer callbacks and records its path
 * in filePath, which becomes the Observable's value.
 */
package app.teacher.code.modules.checkwork;

import android.text.TextUtils;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.CheckYuwenDataEntity;
import app.teacher.code.datasource.entity.CheckYuwenListResult;
import app.teacher.code.datasource.entity.CheckYuwenMindResult;
import com.common.code.transfer.HttpTransfer;
import com.common.code.utils.RxSchedulers;
import com.common.code.utils.StorageUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckYuwenPresenter extends YuwenReportContract.YuwenReportPresenter<YuwenReportContract.YuwenReportView> {
    /**
     * Set from the summary response in loadTaskInfo and sent as the value parameter of the
     * download request.
     */
    private String taskId;
    /**
     * Path of the last downloaded PDF. downloadFile resets it to empty, and acceptHeaders fills it
     * once the target file is ready.
     */
    private String filePath = "";

    @Override
    public void onAttached() {
        // Appending the empty string makes the view's task base id a String.
        loadTaskInfo(mView.getTaskBaseId() + "");
    }

    public void loadTaskInfo(String taskBaseId) {
        mView.showLoading();
        TeacherDataSource.getInstance()
                .getCheckYuwenList(taskBaseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CheckYuwenListResult>(this) {
                    @Override
                    public void onSuccess(CheckYuwenListResult checkYuwenListResult) {
                        // Loading is dismissed first, so an empty result still clears the
                        // indicator before the empty view shows.
                        mView.dissLoading();
                        CheckYuwenDataEntity data = checkYuwenListResult.getData();
                        // A null data object shows the empty view and stops here, leaving taskId
                        // unchanged.
                        if (data == null) {
                            mView.setEmptyView();
                            return;
                        }

                        taskId = data.getTaskId();
                        mView.setTaskId(taskId);
                        mView.notifyList(checkYuwenListResult.getData().getList());
                        // The mind map count is compared as text. A count of 0 gives "0" and hides
                        // the mind map, while 3 gives "3" and calls loadMindmap with the new task
                        // id.
                        String mindCount = data.getMindCount() + "";
                        mView.setPepoCountAndAverageScore(data.getPeopleCount() + "", data.getAverageScore());
                        if ("0".equals(mindCount)) {
                            mView.setMindmapVisiable(false);
                        } else {
                            loadMindmap(taskId + "");
                        }

                        // Only a hasHonor value of exactly 1 shows the rank list button.
                        if (1 == checkYuwenListResult.getData().getHasHonor()) {
                            mView.showRankListBtn(true);
                        } else {
                            mView.showRankListBtn(false);
                        }
                    }
                });
    }

    /**
     * Shows loading again because loadTaskInfo dismissed it before calling here; it is hidden when
     * the mind map data arrives.
     */
    public void loadMindmap(String taskId) {
        mView.showLoading();
        TeacherDataSource.getInstance()
                .getCheckYuwenMind(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CheckYuwenMindResult>(this) {
                    @Override
                    public void onSuccess(CheckYuwenMindResult checkYuwenMindResult) {
                        mView.dissLoading();
                        mView.notifyMindList(checkYuwenMindResult.getData());
                    }
                });
    }

    @Override
    public void share(final String type) {

        // The emitter is passed into downloadFile so its callbacks can report header, naming or
        // write failures directly. An empty path afterwards emits an error unless the stream is
        // already disposed.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String s = downloadFile(e);
                if (!TextUtils.isEmpty(s)) {
                    e.onNext(s);
                } else if (!e.isDisposed()) {
                    e.onError(new Throwable("下载失败"));
                }
            }
        }).compose(RxSchedulers.<String>flowableIoMain()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The dialog-style loading is shown at subscription, before the download starts.
                mView.showDialogLoading();
            }

            @Override
            public void onNext(String path) {
                handleResult(path);
            }

            public void handleResult(String s) {
                mView.dissDialogLoading();
                // Type "qq" shares to QQ and "wechat" to WeChat; any other type only dismisses the
                // dialog.
                if ("qq".equals(type))
                    mView.shareQQ(s);
                else if ("wechat".equals(type)) {
                    mView.shareWechat(s);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On any error only the dialog is dismissed; this observer shows the user no
                // message.
                mView.dissDialogLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    // Downloads the task report as a PDF and returns its local path
    private String downloadFile(final ObservableEmitter<String> e) {
        // The request form carries the task id as value and the fixed type "T".
        HashMap<String, String> params = new HashMap<>();
        params.put("value", taskId);
        params.put("type", "T");
        // Reset so that a download which never reaches a usable file returns an empty path, which
        // share turns into an error.
        filePath = "";

        HttpTransfer.postFormDownload(TeacherUtils.getCoursewareBase() + "/task/down", 0L, params, new HttpTransfer.TransferListener() {

            // Opened in acceptHeaders once the target file is known; onChunk writes into it and
            // onAbort closes it if it is open.
            FileOutputStream outStream = null;
            File outFile;

            @Override
            public boolean shouldContinue() {
                return true;
            }

            @Override
            public boolean acceptHeaders(Map<String, List<String>> headers) {

                // A result code of "1" in the response headers means the server is sending the
                // file. Any other code carries a URL-encoded message in X-result-msg, which
                // becomes the error.
                String code = headers.get("X-result-code").get(0);
                if ("1".equals(code)) {
                    try {
                        // The file name arrives URL-encoded in UTF-8 and is decoded before use.
                        String originName = URLDecoder.decode(headers.get("X-Content-FileName").get(0), "utf-8");
                        String subjectName = originName;
                        String path = StorageUtils.getPdfDir();
                        File dir = new File(path);
                        dir.mkdirs();
                        // A missing .pdf suffix is appended, so "report" is saved as "report.pdf",
                        // while "report.pdf" is kept as it is.
                        if (!subjectName.endsWith(".pdf")) {
                            subjectName = subjectName + ".pdf";
                        }
                        outFile = new File(dir, subjectName);
                        // Comparing canonical paths keeps the file inside the PDF directory. A
                        // name such as "../x.pdf" resolves outside it, so the download is rejected
                        // with an error.
                        String dirPath = dir.getCanonicalPath() + File.separator;
                        if (!outFile.getCanonicalPath().startsWith(dirPath)) {
                            e.onError(new Throwable("Invalid file name: " + originName));
                            return false;
                        }
                        if (!outFile.exists()) {
                            outFile.createNewFile();
                        }
                        // filePath is set only after the target passes the directory check and
                        // exists, just before the output stream opens.
                        filePath = outFile.getAbsolutePath();
                        outStream = new FileOutputStream(outFile);
                        return true;
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                        e.onError(new Throwable(e1.getMessage()));
                        return false;
                    } catch (java.lang.NullPointerException e1) {
                        e1.printStackTrace();
                        e.onError(new Throwable(e1.getMessage()));
                        return false;
                    } catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                        e.onError(new Throwable(e1.getMessage()));
                        return false;
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        e.onError(new Throwable(e1.getMessage()));
                        return false;
                    }
                } else {
                    String messageDecode = headers.get("X-result-msg").get(0);
                    try {
                        messageDecode = URLDecoder.decode(messageDecode, "utf-8");
                        e.onError(new Throwable(messageDecode));
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                    return false;
                }
            }

            @Override
            public boolean acceptStatus(int status) {
                // Only HTTP status 200 lets the body through.
                return status == 200;
            }

            @Override
            public boolean onChunk(byte[] buffer, int len) {
                try {
                    // Writes exactly len bytes of the buffer; a write failure reports an error and
                    // returns false.
                    outStream.write(buffer, 0, len);
                    return true;
                } catch (IOException e1) {
                    e1.printStackTrace();
                    e.onError(new Throwable(e1.getMessage()));
                }
                return false;
            }

            @Override
            public void onAbort() {
                // Failures to close the stream are only printed.
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
        // Returns the path acceptHeaders recorded, or an empty string if it never recorded one.
        return this.filePath;
    }
}
