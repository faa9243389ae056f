/*
 * Drives the read-aloud book screen. A normal open fetches the book list for the read type, keeps
 * the remembered book (or the first one), shows it, then fetches that book's chapters and shows
 * them as parent groups. Every successful chapter response is cached as JSON in SharedPrefs. When
 * the screen is reopened with a preview marker and a book in its extras, the list is rebuilt from
 * that cache without a request. bookResults, selectedBook and selectedChapterPosition are shared
 * by the load path, selectBook, buildBundle and buildGradeBookEntity.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;
import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.ResultMapper;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.AllGradeBookEntity;
import app.teacher.code.datasource.entity.ArrangeBookEntityResults;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.ReadAloudChapterEntitiy;
import app.teacher.code.datasource.entity.ReadAloudResults;
import app.teacher.code.datasource.entity.ReadAloudTaskEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.library.network.JsonUtil;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ArrangeBookPresenter extends ArrangeBookContract.Presenter<ArrangeBookContract.View2> {
    private static String readType = "read";//朗读
    /**
     * Last successful book-list response. It is set only inside loadBooks and read by the book
     * filter and by buildGradeBookEntity.
     */
    private ArrangeBookEntityResults bookResults;
    /**
     * Book whose chapters are shown. It comes from the extras, from the first book that passes the
     * filter, or from selectBook, and buildBundle hands it on.
     */
    private BookEntity selectedBook;
    /**
     * Index, as text, of the parent chapter that holds the last selected chapter.
     * buildChapterItems rewrites it before each bindRcyView call reads it.
     */
    private String selectedChapterPosition = "";
    /**
     * Subscription of the running loadBooks chain, kept so the mapper can dispose it when the list
     * is empty or the request did not succeed.
     */
    private Disposable disposable;
    /**
     * Non-empty only when the extras carry a PreviewFragment value. It switches onAttached to the
     * cached path, and buildBundle passes it back out.
     */
    private String previewFragment = "";

    @Override
    public void onAttached() {
        // The first read-aloud card opens this screen without extras: that is a plain first load.
        Bundle bundle = mView.getBundle();
        if (bundle != null) {
            previewFragment = bundle.getString("PreviewFragment");
            selectedBook = (BookEntity) bundle.getSerializable("readBookEntity");
        }
            // The cached path needs both a preview marker and a book. A marker without
            // readBookEntity falls through to a fresh network load.
            if (!TextUtils.isEmpty(previewFragment) && selectedBook != null) {
                // Clicking is turned off on this path, as loadBooks also does when only one book
                // exists.
                mView.clickable(false);
                mView.bindBookView(selectedBook);
                // Reads the chapter response that the last loadBooks or selectBook success saved
                // under this key.
                String chapterList = SharedPrefs.get("READ_ALOUD_CHAPTERLIST", "");
                ReadAloudResults readAloudResults =
                        JsonUtil.fromJson(chapterList, ReadAloudResults.class);
                List<MultiItemEntity> items = new ArrayList<>();
                // If nothing parses from the cache or it has no data, the chapter list is never
                // bound.
                if (readAloudResults != null) {
                    ReadAloudTaskEntity data = readAloudResults.getData();
                    if (data != null) {
                        items.addAll(buildChapterItems(data.getList(), data.getLastSelect(),
                                data.getLastSelectIds()));
                        // The index bound here is the one buildChapterItems just recomputed for
                        // this cached list.
                        mView.bindRcyView(items, selectedChapterPosition);
                    }
                }
            } else {
                mView.showLoading();
                loadBooks(readType);
            }
    }


    @Override
    void loadBooks(final String type) {
        // The chain runs: list request, then single books, then the remembered book, then one
        // taken, bound, its chapters requested, and those bound. onSubscribe stores the disposable
        // before any item flows, so the mapper can cancel the whole chain.
        ServiceFactory.createMainService(TeacherApi.class).getTbookBookList(type)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new
                                 ResultMapper<ArrangeBookEntityResults, Observable<BookEntity>>() {
                                     @Override
                                     public Observable<BookEntity> map
                                             (ArrangeBookEntityResults results) {
                                         Observable<BookEntity> bookEntityObservable = null;
                                         // Code 1 marks success; any other code toasts the server
                                         // message and disposes.
                                         if (results != null && results.code == 1) {
                                             bookResults = results;
                                             List<BookEntity> list = results.getData().getList();
                                             // True only when there is exactly one book.
                                             if (!ListUtils.isEmpty(list) && list.size() <= 1) {
                                                 mView.clickable(false);
                                             }
                                             // An empty list leaves the screen in its empty state
                                             // and disposes the chain, so no book or chapters are
                                             // fetched.
                                             if (ListUtils.isEmpty(list)) {
                                                 mView.dissLoading();
                                                 mView.setEmptyView();
                                                 RxSchedulers.dispose(disposable);
                                             }
                                             bookEntityObservable = Observable.fromIterable(list);
                                         } else {
                                             if (results != null) {
                                                 mView.toast(results.msg);
                                             }
                                             RxSchedulers.dispose(disposable);
                                         }
                                         return bookEntityObservable;
                                     }
                                 }
                ).filter(new Predicate<BookEntity>() {
            @Override
            public boolean test(BookEntity bookEntity) throws Exception {
                // Example: lastSelect 0 with books 12 and 15 keeps both and take(1) picks 12;
                // lastSelect 15 keeps only book 15.
                return isLastSelected(bookEntity);
            }

            // Keeps the last selected book, or every book when none was selected yet.
            public boolean isLastSelected(BookEntity bookEntity)
                    throws Exception {
                return bookResults.getData().getLastSelect() == 0 || bookEntity.getId() == bookResults.getData().getLastSelect();
            }
        })
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BookEntity>() {
                    @Override
                    public void accept(BookEntity bookEntity) throws Exception {
                        // Recorded before chapters are requested, so buildBundle can hand the book
                        // on even if that request fails.
                        selectedBook = bookEntity;
                        mView.bindBookView(bookEntity);
                    }
                })
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        // Switches to the chapter request for the single chosen book;
                        // fetchChapters subscribes it on the io scheduler.
                        return fetchChapters((BookEntity) o);
                    }
                })
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from both the list request and the chapter request reach this
                        // handler.
                        mView.showNetError();
                    }
                })
                .subscribe(new BaseObserver<ReadAloudResults>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(ReadAloudResults results) {
                        mView.dissLoading();
                        // Caches the raw response so onAttached can rebuild the list after a
                        // return from the preview.
                        SharedPrefs.put("READ_ALOUD_CHAPTERLIST", JsonUtil.toJson(results));
                        // Java evaluates buildChapterItems before reading selectedChapterPosition,
                        // so the index passed matches the list just built.
                        mView.bindRcyView(buildChapterItems(results.getData().getList(),
                                results.getData().getLastSelect(),
                                results.getData().getLastSelectIds()), selectedChapterPosition);
                    }
                });
    }


    @Override
    void selectBook(BookEntity bookEntity) {
        // Set before the request so buildBundle returns the new book even while its chapters are
        // still loading.
        selectedBook = bookEntity;
        // Same caching and binding as the loadBooks success, without the loading calls.
        fetchChapters(bookEntity)
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<ReadAloudResults>(this) {
                    @Override
                    public void onSuccess(ReadAloudResults results) {
                        SharedPrefs.put("READ_ALOUD_CHAPTERLIST", JsonUtil.toJson(results));
                        mView.bindRcyView(buildChapterItems(results.getData().getList(),
                                results.getData().getLastSelect(),
                                results.getData().getLastSelectIds()), selectedChapterPosition);
                    }
                });

    }

    @Override
    Bundle buildBundle() {
        // The keys match the ones onAttached reads, so a screen given this bundle back with a
        // non-empty previewFragment takes the cached path.
        Bundle bundle = new Bundle();
        bundle.putSerializable("readBookEntity", selectedBook);
        bundle.putString("PreviewFragment", previewFragment);
        return bundle;
    }

    @Override
    AllGradeBookEntity buildGradeBookEntity() {
        // Needs a successful loadBooks first, since bookResults is only assigned there. The
        // default book is the remembered lastSelect id.
        AllGradeBookEntity allGradeBookEntity = new AllGradeBookEntity();
        allGradeBookEntity.setBookList(bookResults.getData().getList());
        allGradeBookEntity.setGradeList(bookResults.getData().getGradeList());
        allGradeBookEntity.setDefaultBookId(bookResults.getData().getLastSelect());
        allGradeBookEntity.setDefaultGradeId(bookResults.getData().getSelectGrade());
        return allGradeBookEntity;
    }

    private Observable<ReadAloudResults> fetchChapters(BookEntity bookEntity) {
        return ServiceFactory.createMainService(TeacherApi.class)
                .getTbookChapterList(String.valueOf(bookEntity.getId()), readType)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Groups level-2 chapters under their level-1 parent, marks the done ones and
     * remembers the index of the parent holding the last selected chapter.
     */
    private ArrayList<MultiItemEntity> buildChapterItems(List<ReadAloudChapterEntitiy> list,
                                                         long lastSelected,
                                                         String lastSelectIds) {
        ArrayList<MultiItemEntity> dataList = new ArrayList<>();
        // An empty list returns an empty result and leaves selectedChapterPosition as it was.
        if (!ListUtils.isEmpty(list)) {
            List<ReadAloudChapterEntitiy> firstLevelList = new ArrayList<>();
            List<ReadAloudChapterEntitiy> secondLevelList = new ArrayList<>();
            for (ReadAloudChapterEntitiy chapterEntitiy : list) {
                if (chapterEntitiy.getLevel() == 1) {
                    firstLevelList.add(chapterEntitiy);
                } else if (chapterEntitiy.getLevel() == 2) {
                    secondLevelList.add(chapterEntitiy);
                }
            }
            // Defaults to the first parent when no child matches lastSelected.
            selectedChapterPosition = "0";
            for (int i = 0; i < firstLevelList.size(); i++) {
                ReadAloudChapterEntitiy firstLevel = firstLevelList.get(i);
                // Example: parents A (id 1) and B (id 2), child c (id 7, pId 2), lastSelected 7
                // and lastSelectIds "3,7". c goes under B, B is marked lastDone and the position
                // becomes "1". Because ",3,7," contains ",7,", c is done, while an id of 17 would
                // not match thanks to the wrapping commas.
                for (ReadAloudChapterEntitiy secondLevel : secondLevelList) {
                    if (firstLevel.getId() == secondLevel.getpId()) {
                        firstLevel.addSubItem(secondLevel);
                        // If several children match, the last matching parent's index wins.
                        if (secondLevel.getId() == lastSelected) {
                            firstLevel.setLastDone(true);
                            selectedChapterPosition = String.valueOf(i);
                        }
                    }
                    // Done marks come from lastSelectIds holding the id as one of its entries. This runs for
                    // every level-2 chapter on each parent pass, not only for its own children.
                    if (!TextUtils.isEmpty(lastSelectIds) && ("," + lastSelectIds + ",").contains("," + secondLevel.getId() + ","))
                        secondLevel.setDone(true);
                    else
                        secondLevel.setDone(false);
                }
                // Only parents go into the result and children travel as their sub items, so a
                // child whose pId matches no parent is not shown.
                dataList.add(firstLevel);
            }
        }
        return dataList;
    }


}
