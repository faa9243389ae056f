/*
 * Edits a book passed in serialized form through the view's bundle, keeping that object as the
 * working copy that every chapter and info request reads and mutates. Chapter add, rename and
 * delete each call the gateway service first and change the local chapter list only in the success
 * callback, then ask the view to redraw chapters. Cover upload runs an attachment upload and keeps
 * the returned attachment, whose id saveBookInfo later copies into the book before posting the
 * book's JSON. The changed flag is set by each successful chapter edit or save and by every upload
 * result that arrives.
 */
package app.teacher.code.modules.makequestion;

import android.text.TextUtils;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.MineApi;
import app.teacher.code.datasource.entity.AddChapterResult;
import app.teacher.code.datasource.entity.Attachment;
import app.teacher.code.datasource.entity.AttachmentResult;
import app.teacher.code.datasource.entity.PrivateBookEntity;
import app.teacher.code.datasource.entity.PrivateBookWithChapterResult;
import app.teacher.code.datasource.entity.PrivateChapterEntity;
import app.teacher.code.datasource.entity.ResultUtils;

import com.common.code.transfer.HttpTransfer;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.ArrayList;

public class BookEditPresenterImpl extends BookEditContract.BookEditPresenter<BookEditContract.BookEditView> {

    /**
     * Working copy from the bundle; getBookId and every chapter and save method dereference it, so
     * they need loadBook to have found a book.
     */
    PrivateBookEntity book;
    /**
     * Starts false and is never reset, so once any edit succeeds it stays true for the life of the
     * presenter.
     */
    boolean changed;
    /**
     * Attachment from the last successful cover upload; while it is null, saveBookInfo leaves the
     * book's changed picture id untouched.
     */
    Attachment cover;

    @Override
    public void onAttached() {

        loadBook();
    }

    public void loadBook() {

        // A missing bundle entry yields null, and the view shows its network-error state instead
        // of the form.
        book = (PrivateBookEntity) mView.getBundle().getSerializable("book");
        if (book != null) {
            mView.bindBookData(book);
        } else {
            mView.showNetError();
        }
    }

    public long getBookId() {
        return book.getId();
    }

    @Override
    public void addChapter(final String chapterName) {
        if (!TextUtils.isEmpty(chapterName)) {
            // The dialog opened here is closed in doFinally whatever the outcome.
            mView.showDialogLoading();
            ServiceFactory
                    .createGatewayService(MineApi.class)
                    .addBookChapter(getBookId(), chapterName)
                    .compose(RxSchedulers.<AddChapterResult>flowableIoMain())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            mView.dissDialogLoading();
                        }
                    })
                    .subscribe(new BaseObserver<AddChapterResult>(this) {
                        @Override
                        public void onSuccess(AddChapterResult addChapterResult) {

                            changed = true;

                            PrivateChapterEntity addChapter = new PrivateChapterEntity();
                            addChapter.setBookId(getBookId());
                            // The server's new id is kept so later rename or delete calls on this
                            // chapter address it.
                            addChapter.setId(addChapterResult.getData().getId());
                            addChapter.setName(chapterName);
                            addChapter.setQuestionNum(0);

                            if (book.getTotalChapter() == null) {
                                book.setTotalChapter(new ArrayList<PrivateChapterEntity>());
                            }

                            // Appending keeps the positions of existing chapters unchanged, so
                            // positions the view already holds still index the same entries here.
                            book.getTotalChapter().add(addChapter);
                            mView.bindChapterData(book);

                        }
                    });
        }
    }

    @Override
    public void deleteChapter(final int position) {

        // position indexes the cached chapter list; the id is read before the request so it names
        // the chapter at that position when the user chose it.
        long id = book.getTotalChapter().get(position).getId();

        mView.showDialogLoading();

        ServiceFactory
                .createGatewayService(MineApi.class)
                .deleteBookChapter(getBookId(), id)
                .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissDialogLoading();
                    }
                })
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils resultUtils) {

                        handleResult(resultUtils);
                    }

                    private void handleResult(ResultUtils resultUtils) {
                        changed = true;
                        // Removes by the same position once the server confirms; e.g. deleting
                        // position 1 of [A, B, C] leaves [A, C], moving C to position 1.
                        book.getTotalChapter().remove(position);
                        mView.bindChapterData(book);

                    }
                });
    }

    @Override
    public void renameChapter(final int position, final String chapterName) {
        if (!TextUtils.isEmpty(chapterName)) {

            mView.showDialogLoading();

            // Only the chapter id and the new name are sent; the book id is not part of this
            // request.
            long id = book.getTotalChapter().get(position).getId();
            ServiceFactory
                    .createGatewayService(MineApi.class)
                    .updateBookChapter(id, chapterName)
                    .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            mView.dissDialogLoading();
                        }
                    })
                    .subscribe(new BaseObserver<ResultUtils>(this) {
                        @Override
                        public void onSuccess(ResultUtils resultUtils) {
                            handleResult(resultUtils);
                        }

                        private void handleResult(ResultUtils resultUtils) {

                            changed = true;
                            // The cached entity is renamed in place, keeping its id and question
                            // count.
                            PrivateChapterEntity renameChapter = book.getTotalChapter().get(position);
                            renameChapter.setName(chapterName);
                            mView.bindChapterData(book);

                        }
                    });
        }
    }

    @Override
    boolean isChanged() {
        return changed;
    }

    @Override
    void saveBookInfo(String bookName, String author, String press) {

        // 0 means no cover was uploaded in this session, so the book's picture id field is left as
        // it was.
        long changedPicId = cover != null ? cover.getId() : 0;
        mView.showDialogLoading();
        book.setName(bookName);
        book.setAuthor(author);
        book.setPublishCompany(press);
        if (changedPicId != 0) {
            book.setChangedPicId(changedPicId);
        }

        mView.showDialogLoading();

        // Built after the three setters above, so the JSON carries the new name, author, publisher
        // and, when set, the new picture id.
        String uploadObjectJson = book.getUploadObjectJson();
        ServiceFactory
                .createGatewayService(MineApi.class)
                .updateBookInfo(uploadObjectJson)
                .compose(RxSchedulers.<PrivateBookWithChapterResult>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissDialogLoading();
                    }
                })
                .subscribe(new BaseObserver<PrivateBookWithChapterResult>(this) {
                    @Override
                    public void onSuccess(PrivateBookWithChapterResult privateBookWithChapterResult) {
                        // A response code of 1 counts as success; any other code keeps the screen
                        // open with an error toast, while the local book already holds the new
                        // values.
                        if (privateBookWithChapterResult.code == 1) {

                            changed = true;

                            mView.goBackToDetail();

                        } else {
                            // 错误提示
                            mView.toast("信息不符，请修改后重新保存");
                        }
                    }
                });
    }


    @Override
    public void uploadCover(final String urls) {

        // The emitter body calls the upload helper synchronously and emits its result; an
        // exception thrown there is routed by Observable.create to onError, which closes the
        // dialog and shows a retry toast.
        Observable.create(new ObservableOnSubscribe<AttachmentResult>() {
            @Override
            public void subscribe(ObservableEmitter<AttachmentResult> e) throws Exception {

                Attachment attachment = new Attachment();
                attachment.setUrl(urls);
                // The attachment carries the path passed in as urls and a fixed .jpg display name.
                attachment.setDisplayName(".jpg");
                AttachmentResult postForm = HttpTransfer.uploadAttachment(TeacherUtils.getApiBase() + "/attachment/add", AttachmentResult.class, attachment);

                // Only onNext is emitted, so on the success path it is handleUpload, not
                // onComplete, that closes the dialog.
                e.onNext(postForm);
            }
        })
                .compose(RxSchedulers.<AttachmentResult>flowableIoMain())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AttachmentResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AttachmentResult attachmentResult) {
                handleUpload(attachmentResult);
            }

            @Override
            public void onError(Throwable e) {
                mView.dissDialogLoading();
                mView.toast("上传失败，请重试");
            }

            @Override
            public void onComplete() {
                mView.dissDialogLoading();
            }

            public void handleUpload(AttachmentResult result) {
                mView.dissDialogLoading();
                // changed is set for any delivered result before the code check; the cover and
                // image state update only for a non-null result with code 1.
                changed = true;
                if (result != null && result.code == 1) {
                    cover = result.getData();
                    mView.showImageState();
                }
            }
        });

    }
}
