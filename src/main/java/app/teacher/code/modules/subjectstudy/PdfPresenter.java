/*
 * Downloads a unit's PDF into the document directory and passes the file to the view, while
 * separately reporting the unit as viewed. onAttached checks connectivity first, then starts
 * loadPdf and recordView in that order. loadPdf wraps downloadPdf in an Observable, and the
 * anonymous TransferListener names the file after the unit title, writes each chunk to it and
 * sends failures through the emitter. downloadPdf returns the shared pdfPath field, which
 * acceptHeaders sets when it creates the file.
 */
package app.teacher.code.modules.subjectstudy;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.ResultUtils;

import com.common.code.transfer.HttpTransfer;
import com.common.code.utils.RxSchedulers;
import com.common.code.utils.StorageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

/**
 * Desc:  PDF
 */
public class PdfPresenter extends PdfContract.PdfPresenterBase<PdfContract.PdfView> {

    /**
     * Stays empty until acceptHeaders creates the target file, and downloadPdf returns whatever it
     * holds once downloadFile returns.
     */
    private String pdfPath = "";

    @Override
    public void onAttached() {
        // With no network, neither the download nor the view record starts.
        if(!mView.isNetWorkAvailable()){
            mView.showNetError();
        }else {
            loadPdf();
            recordView(mView.getUnitId());
        }


    }

    @Override
    void recordView(String unitId) {
        // The task-state update runs independently of the download, and its result goes to
        // onResult.
        TeacherDataSource.getInstance()
                .updateTaskState(unitId)
                .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils resultUtils) {
                        onResult(resultUtils);
                    }
                });
    }


    /*
    * 下载pdf到本地后显示
    * */
    public void loadPdf() {

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The path is emitted only after downloadFile returns; if a listener callback has
                // already called onError, the emitter drops this onNext.
                String path = downloadPdf(emitter);
                emitter.onNext(path);
            }
        }).compose(RxSchedulers.<String>flowableIoMain()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure only the loading indicator is cleared here; the error message is not
                // shown.
                mView.dissLoading();
            }
        }).subscribe(new LoadingObserver<String>(this) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mView.showLoading();
            }

            @Override
            public void onSuccess(String path) {
                mView.dissLoading();
                try {
                    // The file opened is the one written under the unit title in the document
                    // directory.
                    mView.showPdfView(new File(path));
                } catch (Exception e) {
                    mView.dissLoading();
                }
            }
        });
    }

    private String downloadPdf(final ObservableEmitter<String> emitter) {
        HttpTransfer.downloadFile(mView.getDownloadUrl(), 0L, new HttpTransfer.TransferListener() {

            FileOutputStream fileOutputStream = null;
            File file;

            @Override
            public boolean shouldContinue() {
                // Returning true lets the transfer run to the end; the download is never stopped
                // from here.
                return true;
            }

            @Override
            public boolean acceptHeaders(Map<String, List<String>> headers) {

                try {
                    // The file name is the unit title plus .pdf, so units with the same title
                    // share one file; an existing file is reused, and FileOutputStream truncates
                    // it before writing.
                    String name = mView.getUnitTitle() + ".pdf";
                    String dir = StorageUtils.getDocDir();
                    File fileDir = new File(dir);
                    fileDir.mkdirs();
                    file = new File(fileDir, name);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    pdfPath = file.getAbsolutePath();
                    fileOutputStream = new FileOutputStream(file);
                    return true;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    emitter.onError(new Throwable(e.getMessage()));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    emitter.onError(new Throwable(e.getMessage()));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    emitter.onError(new Throwable(e.getMessage()));
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(new Throwable(e.getMessage()));
                }
                return false;
            }

            @Override
            public boolean acceptStatus(int status) {
                // Only status 200 proceeds; any other status errors the stream with a network
                // message and returns false.
                if(status == 200){
                    return true;
                }
                emitter.onError(new Throwable("网络异常"));
                return false;
            }

            @Override
            public boolean onChunk(byte[] bytes, int i) {
                try {
                    // i is the count of valid bytes in this chunk, so only that prefix of the
                    // buffer is written.
                    fileOutputStream.write(bytes, 0, i);
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(new Throwable(e.getMessage()));
                }
                return false;
            }

            @Override
            public void onAbort() {
                // The stream is null when acceptHeaders failed before opening it, so the check
                // avoids a NullPointerException on close.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        return pdfPath;
    }

    @Override
    protected void onDetached() {
    }


    private void onResult(ResultUtils resultUtils) {

    }
}
