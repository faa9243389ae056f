/*
 * Backs the student-read review screen: it loads a student's read detail, fetches the student's or
 * the teacher's audio URL, and records, uploads and submits a teacher's spoken remark. loadDetail
 * stores recordId, which startRecord and submitRecord send to the server, so both depend on that
 * load having succeeded first. An upload runs uploadRecord, then doUpload, then submitRecord, each
 * started from the previous success, and the seconds counted by startTimer become the submitted
 * duration.
 */
package app.teacher.code.modules.checkwork;

import android.util.Log;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.StudentGetUrlResult;
import app.teacher.code.datasource.entity.StudentReadDetailData;
import app.teacher.code.datasource.entity.StudentReadDetailResult;
import app.teacher.code.datasource.entity.UploadParamsData;
import app.teacher.code.datasource.entity.UploadParamsResult;

import com.common.code.utils.RxSchedulers;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class RecordPresenter extends StudentReadContract.StudentReadBasePresenter<StudentReadContract.StudentReadView> {

    /**
     * Elapsed whole seconds of the current recording; reset when the timer starts and submitted as
     * the duration.
     */
    private int seconds;
    /**
     * Set from the loaded detail, and null until then.
     */
    private String recordId;
    /**
     * Newest tick task; stopping cancels it together with timer.
     */
    private TimerTask timerTask;
    /**
     * The Timer that runs timerTask; cancelled together with it so its thread ends.
     */
    private volatile Timer timer;

    @Override
    public void onAttached() {
        loadDetail(mView.getTaskTBookReadId(), mView.getStudentId());
    }

    /**
     * The list is handed over whatever the flag is, an isRemark of "1" also shows the recording
     * view, and null data changes nothing.
     */
    public void loadDetail(String taskBookReadId, String studentId) {
        mView.showLoading();
        TeacherDataSource.getInstance().getStudentReadDetail(taskBookReadId, studentId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<StudentReadDetailResult>(this) {
            @Override
            public void onSuccess(StudentReadDetailResult result){
                mView.dissLoading();
                StudentReadDetailData data = result.getData();
                if (data != null) {
                    recordId = data.getId();
                    mView.notifyList(data.getList());
                    String isRemark = data.getIsRemark();
                    if ("1".equals(isRemark)) {
                        mView.showRecordView();
                    }
                }
            }
        });
    }


    @Override
    public void loadStudentRead(String studentReadId) {
        mView.showLoading();
        TeacherDataSource.getInstance().getStudentUrl(studentReadId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<StudentGetUrlResult>(this) {
            @Override
            public void onSuccess(StudentGetUrlResult result){
                mView.dissLoading();
                if (result.getData() != null) {
                    mView.setStudentUrl(result.getData().getUrl());
                }
            }
        });
    }

    @Override
    public void startRecord() {
        mView.showLoading();
        TeacherDataSource.getInstance().getTeacherUrl(recordId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<StudentGetUrlResult>(this) {
            @Override
            public void onSuccess(StudentGetUrlResult result){
                mView.dissLoading();
                if (result.getData() != null) {
                    mView.setTeacherUrl(result.getData().getUrl());
                }
            }
        });
    }

    @Override
    public void uploadRecord(final String filePath, String type) {
        // The UpYunUtils.md5 value of the file is computed on the calling thread and sent with the
        // type; the returned filename becomes the save path submitted later, and null data ends
        // the chain.
        String md5 = com.upyun.library.utils.UpYunUtils.md5(new File(filePath));
        mView.showLoading();
        TeacherDataSource.getInstance().getUploadParams(type, md5).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UploadParamsResult>(this) {
            @Override
            public void onSuccess(UploadParamsResult result){
                mView.dissLoading();
                UploadParamsData data = result.getData();
                if (data != null) {
                    String operatorname = data.getOperatorname();
                    String policy = data.getPolicy();
                    String signature = data.getSignature();

                    doUpload(data.getFilename(), operatorname, filePath, policy, signature);
                }
            }
        });
    }

    public void submitRecord(String duration, String savePath) {
        mView.showLoading();
        // On success the view shows its recording view; recordId comes from loadDetail.
        TeacherDataSource.getInstance().submitTeacherRecord(recordId, duration, savePath).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultUtils>(this) {
            @Override
            public void onSuccess(ResultUtils baseResult){
                mView.dissLoading();
                mView.showRecordView();
            }
        });
    }


    /**
     * Form-uploads the file with the issued policy, operator and signature, and ignores progress.
     * On success the seconds value at that moment is submitted, so a timer stopped at 42 gives the
     * duration "42"; on failure a retry toast appears and nothing is submitted.
     */
    public void doUpload(final String savePath, final String operatorName, String filePath, final String policy, final String signature) {
        mView.showLoading();
        File file = new File(filePath);
        com.upyun.library.listener.UpProgressListener progress = new com.upyun.library.listener.UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWritten, long contentLength) {

            }
        };

        com.upyun.library.listener.UpCompleteListener complete = new com.upyun.library.listener.UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                mView.dissLoading();
                if (isSuccess) {
                    submitRecord("" + seconds, savePath);
                } else {
                    mView.toast("发送失败，请重试！");
                }
            }
        };

        com.upyun.library.common.UploadEngine.getInstance().formUpload(file, policy, operatorName, signature, complete, progress);
    }

    @Override
    public void startTimer() {
        // counts recorded seconds and stops the recording at 60
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Integer>() {

            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Integer> e) throws Exception {
                // A new Timer and task replace both fields on each start, and only these newest
                // ones are reached by stopTimer.
                seconds = 0;
                timer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        seconds++;
                        e.onNext(seconds);
                        Log.i("cadscasd", seconds + "");
                    }
                };
                timer.schedule(timerTask, 1000, 1000);

            }
        }).compose(RxSchedulers.<Integer>flowableIoMain())
                .subscribe(new LoadingObserver<Integer>(RecordPresenter.this) {
                    @Override
                    public void onSuccess(Integer o) {
                        mView.setTimerTv(o + "");
                        // Reaching 60 stops the recording and cancels both the task and its Timer,
                        // because cancelling the task alone would leave the Timer's thread alive.
                        if (o >= 60) {
                            mView.stopRecord();
                            if (timerTask != null) {
                                timerTask.cancel();
                            }
                            if (timer != null) {
                                timer.cancel();
                            }
                        }
                    }

                });
    }

    @Override
    public void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }
}
