/*
 * Pages through the user's own books and, when the stored see-others preference is on, through
 * other users' shared books shown in a list header. Each request uses the id of the previous
 * page's last item as its cursor. Attaching starts the own-books load and the share-setting load
 * and sets the see-others switch from preferences; refresh resets both cursors and does the same.
 * The first own-books page chains into the first shared page, and the loading flag tells
 * loadShareBooks whether it must dismiss the initial indicator. Both lists use a page size of 20.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.MineApi;
import app.teacher.code.datasource.entity.PrivateBookEntity;
import app.teacher.code.datasource.entity.PrivateBookResult;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.ShareSettingResult;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;
import com.elrira.library.utils.SharedPrefs;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PrivateBookPresenterImpl extends PrivateBookContract.PrivateBookPresenter<PrivateBookContract.PrivateBookView> {

    /**
     * Cursor for the user's own books: 0 asks for the first page; otherwise it holds the id of the
     * last book received.
     */
    long lastBookId = 0;

    /**
     * Cursor for shared books; refresh resets it to 0, and so does turning the see-others switch
     * on.
     */
    long lastShareId = 0;

    /**
     * Set on attach while the full-screen indicator is up, and cleared by loadBooks when it
     * dismisses the indicator itself; loadShareBooks only reads it.
     */
    boolean loading = false;

    /**
     * Share state last reported by the server; updateShareSwitch compares against it to skip
     * requests that would change nothing.
     */
    boolean shareEnabled = false;


    @Override
    public void onAttached() {
        mView.showLoading();
        loading = true;
        loadBooks();
        loadShareSettings();
        mView.setSeeOtherShareSwitch(isSeeOtherShare());
    }

    @Override
    public void refresh() {
        lastBookId = 0;
        lastShareId = 0;
        onAttached();
    }

    @Override
    public int getPageSize() {
        // Same value as the count passed to listSelfBooks and listSharedBooks.
        return 20;
    }

    @Override
    void loadBooks() {
        ServiceFactory.createGatewayService(MineApi.class)
                .listSelfBooks(lastBookId, 20)
                .compose(RxSchedulers.<PrivateBookResult>flowableIoMain())
                .subscribe(new BaseObserver<PrivateBookResult>(this) {
                    @Override
                    public void onSuccess(PrivateBookResult privateBookResult) {
                        PrivateBookResult.DataBean data = privateBookResult.getData();
                        // An isDel value of 1 ends loading and shows the account error instead of
                        // any list.
                        if (data.getIsDel() == 1) {
                            mView.dissLoading();
                            loading = false;
                            mView.showAccountError();
                        } else {
                            List<PrivateBookEntity> list = data.getBookList();
                            // An empty first page shows the empty state. An empty later page still
                            // passes the empty list to showList and leaves the cursor unchanged.
                            if (ListUtils.isEmpty(list)) {
                                if (lastBookId == 0) {
                                    mView.dissLoading();
                                    loading = false;
                                    mView.showEmpty();
                                } else {
                                    mView.showList(list);
                                }
                            } else {
                                // Only the first page, and only with see-others enabled, chains
                                // into the shared-books load, which then dismisses the indicator
                                // because loading is still true. Otherwise the header is hidden
                                // and loading ends here.
                                if (lastBookId == 0 && isSeeOtherShare()) {
                                    loadShareBooks(false);
                                } else {
                                    mView.hideHeader();
                                    mView.dissLoading();
                                    loading = false;
                                }
                                mView.showList(list);
                                // The cursor moves to the last item's id; for example, a page
                                // ending with id 875 makes the next listSelfBooks call pass 875.
                                lastBookId = list.get(list.size() - 1).getId();
                            }
                        }

                    }
                });

    }

    @Override
    void loadShareBooks(final boolean isShowProgress) {
        if (isShowProgress) {
            mView.showDialogLoading();
        }
        ServiceFactory.createGatewayService(MineApi.class)
                .listSharedBooks(lastShareId, 20)
                .compose(RxSchedulers.<PrivateBookResult>flowableIoMain())
                .subscribe(new BaseObserver<PrivateBookResult>(this) {
                    @Override
                    public void onSuccess(PrivateBookResult privateBookResult) {
                        // Dismisses the full-screen indicator when this load continues the initial
                        // attach load.
                        if (loading) {
                            mView.dissLoading();
                        }
                        if (isShowProgress) {
                            mView.dissDialogLoading();
                        }
                        PrivateBookResult.DataBean data = privateBookResult.getData();
                        if (data.getIsDel() == 1) {
                            mView.showAccountError();
                        } else {
                            List<PrivateBookEntity> list = data.getBookList();
                            if (ListUtils.isEmpty(list)) {
                                // An empty first shared page hides the header; an empty later page
                                // rebinds the header with the empty list and false for the switch
                                // flag.
                                if (lastShareId == 0) {
                                    mView.hideHeader();
                                } else {
                                    mView.bindHeaderList(list, false);
                                }
                            } else {
                                mView.setShareCount(privateBookResult.getData().getTotal());
                                // lastShareId == 0 marks the first page, so the header's switch
                                // flag is true only when binding from the start; the cursor then
                                // moves to the last id.
                                mView.bindHeaderList(list, lastShareId == 0);
                                mView.showHeader();
                                lastShareId = list.get(list.size() - 1).getId();
                            }
                        }
                    }
                });

    }

    @Override
    void updateShareSwitch(final boolean isChecked) {
        // The request is skipped when the toggle already matches the server state; the API takes 1
        // for on and -1 for off.
        if (isChecked != shareEnabled) {
            ServiceFactory.createGatewayService(MineApi.class)
                    .setBookShare(isChecked ? 1 : -1)
                    .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.setShareSwitch(!isChecked);
                        }
                    })
                    .subscribe(new BaseObserver<ResultUtils>(this) {
                        @Override
                        public void onSuccess(ResultUtils result) {
                            handleResult(result);
                        }

                        public void handleResult(ResultUtils result) {
                            // Any successful response resets the view, whatever its code.
                            mView.reset();
                        }
                    });
        }
    }


    @Override
    void loadShareSettings() {
        ServiceFactory.createGatewayService(MineApi.class)
                .getShareSettings()
                .compose(RxSchedulers.<ShareSettingResult>flowableIoMain())
                .subscribe(new BaseObserver<ShareSettingResult>(this) {
                    @Override
                    public void onSuccess(ShareSettingResult shareSettingResult) {
                        // Missing data counts as sharing off; only an isShare value of 1 means on.
                        boolean isOpen = false;
                        if (shareSettingResult.getData() != null) {
                            isOpen = shareSettingResult.getData().getIsShare() == 1;
                        }
                        shareEnabled = isOpen;
                        mView.setShareSwitch(isOpen);
                    }
                });
    }

    @Override
    boolean isSeeOtherShare() {
        // Read from SharedPrefs under the key show_share_book, defaulting to false.
        return SharedPrefs.getBoolean("show_share_book", false);
    }

    @Override
    void setSeeOtherShare(boolean isChecked) {
        // Does nothing when the value is unchanged. Turning the switch on restarts the shared list
        // from cursor 0 with a dialog indicator; turning it off only hides the header.
        if (isChecked != isSeeOtherShare()) {
            SharedPrefs.putBoolean("show_share_book", isChecked);
            if (isChecked) {
                lastShareId = 0;
                loadShareBooks(true);
            } else {
                mView.hideHeader();
            }

        }
    }

    @Override
    void deleteBook(long bookId, final int position) {
        mView.showDialogLoading();
        ServiceFactory.createGatewayService(MineApi.class)
                .deleteBook(bookId)
                .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissDialogLoading();
                    }
                })
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils result) {
                        handleResult(result);
                    }

                    public void handleResult(ResultUtils result) {
                        // The row at the given position is removed on any successful response,
                        // whatever its code.
                        mView.delete(position);
                    }
                });
    }
}
