/*
 * Pairs a reader screen's view callbacks with a presenter whose abstract methods request a chapter
 * list, saved progress, a chapter URL, or a progress record by book id; each request's result
 * returns through the matching View method.
 */
package com.pelnoria.reader.activity;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.EbookGetProgressBean;

import com.elrira.library.base.BaseView;

public interface CoreReadContract {
/**
 * Methods are package-private, so implementations must live in com.pelnoria.reader.activity.
 */
public interface View extends BaseView{
    void processLogic();

    void initData(String data);

    void downloadEbook(String url);

    void getProgress( EbookGetProgressBean ebookGetProgressBean);
}

 /**
  * These abstract methods are package-private, so any subclass overriding them must sit in this
  * same package.
  */
 abstract class Presenter<V> extends BasePresenter<V> {
     abstract void RequestEbookChapterList(String bookId);

     abstract void ebookGetProgress(String bookId);

     abstract void ebookGetUrl(String bookId, String chapterId);

     abstract void ebookRecordProgress(String bookId, String chapterId, String page,String progress);
}
}
