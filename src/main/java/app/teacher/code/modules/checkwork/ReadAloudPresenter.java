/*
 * Runs the teacher's side of a read-aloud check for one student: it loads the scored words and
 * text, counts how many items passed, and lets the teacher fetch, record and upload a spoken
 * remark. State is shared through fields: loadDetail stores recordId, which loadTeacherUrl and
 * submitRecord send, and startTimer keeps seconds, which becomes the duration once an upload
 * succeeds. A recording is sent in three steps, uploadFile, doUpload and submitRecord, each
 * started from the previous step's success, and a successful submit shows the recording view.
 */
package app.teacher.code.modules.checkwork;

import android.util.Log;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.ReadAloudWordScoreResult;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.StudentGetUrlResult;
import app.teacher.code.datasource.entity.UploadParamsData;
import app.teacher.code.datasource.entity.UploadParamsResult;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ReadAloudPresenter extends ReadAloudContract.Presenter<ReadAloudContract.View2> {

    /**
     * Id of the loaded detail record; it stays null until loadDetail succeeds with data, so
     * teacher-url and submit calls made before that pass null.
     */
    private String recordId;
    /**
     * Whole seconds counted by the running timer; reset to 0 each time the timer starts and read
     * as the duration when an upload completes.
     */
    private int seconds;
    /**
     * Newest scheduled tick task; its cancel override also cancels the Timer that runs it.
     */
    private TimerTask timerTask;

    @Override
    public void onAttached() {
        loadDetail(mView.getTaskTBookReadId(), mView.getStudentId());
    }

    public void loadDetail(String taskBookReadId, String studentId) {
        // The indicator is cleared in doFinally, so it goes away after success, error or disposal
        // alike.
        mView.showLoading();
        ServiceFactory.createTaskService(TeacherApi.class)
                .getWinterStudentTaskDetail(taskBookReadId, studentId)
                .compose(RxSchedulers.<ReadAloudWordScoreResult>flowableIoMain())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<ReadAloudWordScoreResult>(this) {

                    @Override
                    public void onSuccess(ReadAloudWordScoreResult result){
                        ReadAloudWordScoreResult.ReadAloudWordScoreData data = result.getData();
                        if (data != null) {
                            List<ReadAloudWordScoreResult.ReadAloudWordEntity> wordList = data.getWordList();
                            List<ReadAloudWordScoreResult.ReadAloudTextEntity> detailList = data.getDetailList();
                            mView.refreshWordList(wordList);
                            mView.refreshTextList(detailList);
                            String isRemark = data.getIsRemark();
                            // Stored before the counting so that later teacher-url and submit
                            // calls refer to this record.
                            recordId = data.getId();
                            // An isRemark of "1" shows the recording view at once; other values
                            // leave the view as it is.
                            if ("1".equals(isRemark)) {
                                mView.showRecordView();
                            }

                            // Words and text entries are counted together, and an entry counts as
                            // correct when its level is above 0. For example, word levels 2, 0, 1
                            // and text levels 0, 3 give 3 correct out of 5, sent as "3" and "5".
                            // Empty or null lists add nothing.
                            int correctCount = 0;
                            int totalCount = 0;
                            if (!ListUtils.isEmpty(wordList)) {
                                for (ReadAloudWordScoreResult.ReadAloudWordEntity entity : wordList) {
                                    if (entity.getLevel() > 0) {
                                        correctCount++;
                                    }
                                    totalCount++;
                                }
                            }
                            if (!ListUtils.isEmpty(detailList)) {
                                for (ReadAloudWordScoreResult.ReadAloudTextEntity entity : detailList) {
                                    if (entity.getLevel() > 0) {
                                        correctCount++;
                                    }
                                    totalCount++;
                                }
                            }
                            // The score rate is passed on as received; only the two counts are
                            // computed here.
                            mView.refreshHeader(data.getScoreRate(), "" + correctCount, "" + totalCount);
                        }
                    }
                });
    }

    @Override
    public void loadTeacherUrl() {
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
    public void uploadFile(final String filePath, String type) {
        // The value from UpYunUtils.md5 is computed on the calling thread, before any request, and
        // is sent with the type to obtain upload parameters.
        String md5 = com.upyun.library.utils.UpYunUtils.md5(new File(filePath));
        mView.showLoading();
        TeacherDataSource.getInstance().getUploadParams(type, md5).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UploadParamsResult>(this) {
            @Override
            public void onSuccess(UploadParamsResult result){
                mView.dissLoading();
                UploadParamsData data = result.getData();
                // Without data nothing is uploaded; the returned filename becomes the save path
                // that is later submitted with the record.
                if (data != null) {
                    String operatorname = data.getOperatorname();
                    String policy = data.getPolicy();
                    String signature = data.getSignature();

                    doUpload(data.getFilename(), operatorname, filePath, policy, signature);
                }
            }
        });
    }

    /**
     * Form-uploads the file with the server-issued policy, operator and signature, and ignores
     * progress. On success the seconds value at that moment is submitted, so a timer stopped at 37
     * gives the duration "37"; on failure the user gets a retry toast and nothing is submitted.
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

    public void submitRecord(String duration, String savePath) {
        mView.showLoading();
        // Sends recordId, the duration string and the uploaded save path; on success the view
        // switches to its recording view.
        TeacherDataSource.getInstance().submitTeacherRecord(recordId, duration, savePath).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultUtils>(this) {
            @Override
            public void onSuccess(ResultUtils baseResult){
                mView.dissLoading();
                mView.showRecordView();
            }
        });
    }

    @Override
    public void startTimer() {
        // counts recorded seconds and stops the recording at 60
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Integer>() {

            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Integer> e) throws Exception {
                // Each subscription resets the count and builds a new Timer and task, and the task
                // field is overwritten, so only the newest task can be cancelled through it.
                seconds = 0;
                final Timer timer = new Timer();
                timerTask = new TimerTask() {
                    // Cancelling the task also cancels its Timer, so stopping the task ends the
                    // Timer's thread instead of leaving it idle.
                    @Override
                    public boolean cancel() {
                        timer.cancel();
                        return super.cancel();
                    }

                    @Override
                    public void run() {
                        // Runs on the Timer's own thread, not on the thread that subscribed.
                        seconds++;
                        e.onNext(seconds);
                        Log.i("cadscasd", seconds + "");
                    }
                };
                // The first tick comes after 1 second and then one every second, so the 60th tick
                // lands about a minute after the start.
                timer.schedule(timerTask, 1000, 1000);

            }
        }).compose(RxSchedulers.<Integer>flowableIoMain())
                .subscribe(new LoadingObserver<Integer>(ReadAloudPresenter.this) {
                    @Override
                    public void onSuccess(Integer o) {
                        mView.setTimerTv(o + "");
                        // At 60 or more the view is told to stop recording, and the task, and with
                        // it the Timer, is cancelled so the counting stops.
                        if (o >= 60) {
                            mView.stopRecord();
                            if (timerTask != null) {
                                timerTask.cancel();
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
    }
}
