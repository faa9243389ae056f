/*
 * Drives the reader screen by calling the shared data source and handing results to the view.
 * Attaching the view hands control straight back to it through processLogic. Each request method
 * subscribes on an IO thread and delivers on the Android main thread, so view calls happen on the
 * UI thread. Each observer is built with this presenter, and each override here handles only the
 * success case; every other outcome is left to SimpleObserver or ResultObserver.
 */
package com.pelnoria.reader.activity;

import app.teacher.code.base.ResultObserver;
import app.teacher.code.base.SimpleObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.EbookGetProgressBean;
import app.teacher.code.datasource.entity.EbookGetProgressResult;
import app.teacher.code.datasource.entity.StringInfoResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CoreReadPresenter extends CoreReadContract.Presenter<CoreReadContract.View> {
    @Override
    public void onAttached() {
        // The view decides what to request first; the presenter starts nothing on its own.
        mView.processLogic();
    }


    @Override
    void RequestEbookChapterList(String materialId) {
        // The chapter list arrives as a raw string and goes to initData unparsed.
        TeacherDataSource.getInstance().getEbookChapterList(materialId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<String>(this) {
            @Override
            public void onSuccess(String result) {
                mView.initData(result);
            }
        });
    }

    @Override
    void ebookGetProgress(String bookId) {
        TeacherDataSource.getInstance().getEbookProgress(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<EbookGetProgressResult>(this) {
            @Override
            public void onSuccess(EbookGetProgressResult result) {
                // The payload is unwrapped from the result wrapper and passed to the view as is.
                EbookGetProgressBean data = result.getData();
                mView.getProgress(data);
            }
        });
    }

    @Override
    void ebookGetUrl(String bookId, String chapterId) {
        TeacherDataSource.getInstance().getEbookUrl(bookId, chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<StringInfoResult>(this) {
            @Override
            public void onSuccess(StringInfoResult result) {
                String data = result.getData();
                mView.downloadEbook(data);
            }
        });
    }

    @Override
    void ebookRecordProgress(String bookId, String chapterId, String progress, String pageIndex) {
        // Arguments pass through in the order received, and the contract names these same two
        // positions page and progress.
        TeacherDataSource.getInstance().recordEbookProgress(bookId, chapterId, progress, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<StringInfoResult>(this) {
            @Override
            public void onSuccess(StringInfoResult result) {
                // Success only dismisses the loading indicator, and the response body is ignored.
                mView.dissLoading();
            }
        });
    }
}
