/*
 * Drives the winter book-arranging screen. On attach it loads the winter book list and the
 * teacher's class info together, derives one grade from the classes, and preselects that grade's
 * book. It then loads the read-plan books for that book's grade and the winter task list in
 * parallel, and binds both to the view through bindBookAndTaskData. onBookChanged repeats that
 * second load for a book the user picks. onBookClick toggles a single checked read-plan book
 * tracked in checkedIndex, which getCheckedBook reads back.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.LoadingObserver;
import app.teacher.code.base.ResultMapper;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.BookEntityResults;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.ClassInfoEntityResults;
import app.teacher.code.datasource.entity.WinterTaskCountResults;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ArrangeBookPresenter2 extends WinterBookContract.Presenter<WinterBookContract.View2> {
    /**
     * Grade derived by parseGradeId on load, then replaced by the picked book's grade in
     * onBookChanged.
     */
    int gradeId;
    /**
     * Winter book shown in the title; the loaded list's first entry is the fallback when no book
     * matches gradeId.
     */
    BookEntity currentBook;

    //存储年级对应的点读年级书本
    BookEntityResults gradeBookResults;
    //年级对应的书本列表
    BookEntityResults bookResults;
    /**
     * Last task-count response, kept so the task list bound to the view stays reachable.
     */
    WinterTaskCountResults winterTaskCountResults;
    /**
     * Number of tasks in the last bound task list; it keeps its previous value when that response
     * could not be read.
     */
    int taskCount;
    /**
     * Subscription of the load chain, stored in onSubscribe so the empty-book branch can dispose
     * it.
     */
    private Disposable disposable;
    /**
     * Id of the book picked through onBookChanged, as a string; stays null until a book is picked.
     */
    String selectedBookId;

    @Override
    public void onAttached() {
        // Loading is shown before the request and dismissed in the load chain's onSuccess.
        mView.showLoading();
        loadData();
    }

    public void loadData() {
        // Both first requests run on io threads, and zip waits until each has emitted before
        // pairing them.
        Observable.zip(
                ServiceFactory.createWebService(TeacherApi.class)
                        .getWinterBookList()
                        .subscribeOn(Schedulers.io()),
                TeacherDataSource.getInstance().getClassInfo().subscribeOn(Schedulers.io()),
                new BiFunction<BookEntityResults, ClassInfoEntityResults, BookClassInfoPair>() {

                    @Override
                    public BookClassInfoPair apply(BookEntityResults bookEntityResults, ClassInfoEntityResults classInfoEntityResults) throws Exception {
                        return new BookClassInfoPair(bookEntityResults, classInfoEntityResults);
                    }
                })
                .compose(RxSchedulers.flowableIoMain())
                .flatMap(new ResultMapper<BookClassInfoPair, Observable<BookWinterTaskPair>>() {
                    @Override
                    public Observable<BookWinterTaskPair> map(BookClassInfoPair bookClassInfoPair) {
                        // Grade must be known before choosing the book, because the loop below
                        // matches on it.
                        gradeId = parseGradeId(bookClassInfoPair.classInfoResults);
                        gradeBookResults = bookClassInfoPair.bookResults;


                        final List<BookEntity> list = gradeBookResults.getData().getList();
                        if (!ListUtils.isEmpty(list)) {
                            for (BookEntity bookEntity : list) {
                                if (bookEntity.getGradeId() == gradeId) {
                                    currentBook = bookEntity;
                                    break;
                                }
                            }
                            // The first book is the fallback only while currentBook is still null,
                            // so an earlier selection survives a reload that finds no match.
                            if (currentBook == null)
                                currentBook = list.get(0);
                            currentBook.setChecked(true);
                            mView.setBookTitle(currentBook);
                            mView.bindGradeBookData(list);

                        } else {
                            //no book
                            RxSchedulers.dispose(disposable);
                            mView.showEmptyView();
                            return Observable.empty();
                        }

                        // The grade is sent as a string, so grade 3 becomes "3".
                        Observable<BookWinterTaskPair> observable = Observable.zip(
                                ServiceFactory.createWebService(TeacherApi.class)
                                        .getBookListForReadPlan("" + currentBook.getGradeId())
                                        .subscribeOn(Schedulers.io()),
                                ServiceFactory.createWebService(TeacherApi.class)
                                        .getWinterTaskList()
                                        .subscribeOn(Schedulers.io()),
                                new BiFunction<BookEntityResults, WinterTaskCountResults, BookWinterTaskPair>() {

                                    @Override
                                    public BookWinterTaskPair apply(BookEntityResults bookEntityResults,
                                                                    WinterTaskCountResults winterTaskCountResults) throws Exception {
                                        return new BookWinterTaskPair(bookEntityResults, winterTaskCountResults);
                                    }
                                });

                        return observable;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showNetError();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<BookWinterTaskPair>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(BookWinterTaskPair bookWinterTaskPair) {
                        mView.dissLoading();
                        bindBookAndTaskData(bookWinterTaskPair);
                    }
                });


    }

    /**
     * Returns one shared grade only when every class has the same grade string and it parses to at
     * most 6; any other case gives 1. Example: classes "3","3" give 3; "3","4" give 1; "7" gives
     * 1; "x" fails to parse and gives 1. Null or empty class info also gives 1, while a parsed
     * value of 0 or below is returned unchanged.
     */
    private int parseGradeId(ClassInfoEntityResults classInfoResults) {
        try {
            if (classInfoResults != null && !ListUtils.isEmpty(classInfoResults.getData())) {
                String s = classInfoResults.getData().get(0).getGradeId();
                for (ClassInfoEntity classInfoEntity : classInfoResults.getData()) {
                    if (!s.equals(classInfoEntity.getGradeId())) {
                        return 1;
                    }
                }


                int i = Integer.parseInt(s);
                if (i > 6)
                    return 1;
                return i;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 1;
        }
        return 1;
    }


    /**
     * Rebinds both lists from one response pair. Each half has its own try, so a bad book response
     * does not stop the task list from binding.
     */
    private void bindBookAndTaskData(BookWinterTaskPair bookWinterTaskPair) {
        bookResults = bookWinterTaskPair.bookResults;

        try {
            //书籍
            checkedIndex = 0;
            bookResults.getData().getList().get(0).setChecked(true);
            // Only the first six books are kept; for example 9 books become 6. The first one is
            // marked checked before the cut, so it stays checked.
            if (bookResults.data.getList().size() > 6) {
                bookResults.data.setList(bookResults.data.getList().subList(0, 6));
            }
            mView.bindBookData(bookResults.data.getList(), 0);

        } catch (Exception e) {
            // Any failure, such as an empty or missing list, leaves nothing selected, so
            // getCheckedBook returns null.
            checkedIndex = -1;
            e.printStackTrace();
        }

        winterTaskCountResults = bookWinterTaskPair.taskCountResults;
        try {
            taskCount = winterTaskCountResults.getData().getList().size();
            mView.bindData(winterTaskCountResults.getData().getList());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index of the checked book in the trimmed bookResults list, or -1 when none is checked.
     */
    int checkedIndex = 0;

    @Override
    public void onBookChanged(final BookEntity book, final List<BookEntity> books) {
        Observable.zip(ServiceFactory.createWebService(TeacherApi.class)
                        .getBookListForReadPlan("" + book.getGradeId())
                        .subscribeOn(Schedulers.io()),
                ServiceFactory.createWebService(TeacherApi.class)
                        .getWinterTaskList()
                        .subscribeOn(Schedulers.io()),
                new BiFunction<BookEntityResults, WinterTaskCountResults, BookWinterTaskPair>() {
                    @Override
                    public BookWinterTaskPair apply(BookEntityResults bookEntityResults,
                                                    WinterTaskCountResults winterTaskCountResults) throws Exception {
                        return new BookWinterTaskPair(bookEntityResults, winterTaskCountResults);
                    }
                })
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new LoadingObserver<BookWinterTaskPair>(this) {
                    @Override
                    public void onSuccess(BookWinterTaskPair bookWinterTaskPair) {
                        bindBookAndTaskData(bookWinterTaskPair);
                        gradeId = book.getGradeId();
                        currentBook = book;
                        selectedBookId="" + currentBook.getId();
                        mView.setBookTitle(book);
                        // Marks only the picked book as checked. It compares references, so the
                        // picked book must be an element of the passed list.
                        for (BookEntity bookEntity : books) {
                            bookEntity.setChecked(bookEntity == book);
                        }


                    }
                });

    }

    @Override
    public BookEntity getCheckedBook() {
        if (checkedIndex >= 0) {
            return bookResults.getData().getList().get(checkedIndex);
        }
        return null;
    }

    @Override
    public BookEntity getCurrentBook() {
        return currentBook;
    }

    @Override
    public int getGradeId() {
        return gradeId;
    }

    @Override
    public void onBookClick(int position) {
        List<BookEntity> list = bookResults.data.getList();
        BookEntity bookEntity = list.get(position);
        if (bookEntity.isChecked()) {
            //取消
            bookEntity.setChecked(false);
            checkedIndex = -1;

        } else {
            //选定
            if (checkedIndex != -1) {
                list.get(checkedIndex).setChecked(false);
            }
            checkedIndex = position;
            bookEntity.setChecked(true);
        }
        mView.bindBookData(bookResults.data.getList(), checkedIndex);
    }


    /**
     * Holds the zipped results of the winter book list and the class-info request, so flatMap
     * receives both together.
     */
    class BookClassInfoPair {
        BookEntityResults bookResults;
        ClassInfoEntityResults classInfoResults;

        public BookClassInfoPair(BookEntityResults bookResults, ClassInfoEntityResults classInfoResults) {
            this.bookResults = bookResults;
            this.classInfoResults = classInfoResults;
        }
    }


    /**
     * Holds the zipped read-plan book list and task-count responses for bindBookAndTaskData.
     */
    class BookWinterTaskPair {
        BookEntityResults bookResults;
        WinterTaskCountResults taskCountResults;

        public BookWinterTaskPair(BookEntityResults bookResults, WinterTaskCountResults taskCountResults) {
            this.bookResults = bookResults;
            this.taskCountResults = taskCountResults;
        }

    }
}
