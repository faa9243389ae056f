/*
 * Loads the final-exam book list, picks a default book and then loads that book's exam-day
 * arrangement. loadBooks chains the two requests: the book list is handled on the main thread to
 * choose a book and fill bookId, bookName and gradeId, then the chosen id drives the exam-day
 * request on the io scheduler. selectBook repeats only the second request for a tapped book.
 * bindExamDays stores the result and its day count, which the getters and getKnowledgeIds read for
 * the next screen.
 */
package app.teacher.code.modules.arrangehw;

import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.ResultMapper;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.BookEntityResults;
import app.teacher.code.datasource.entity.FinalExamDayEntity;
import app.teacher.code.datasource.entity.FinalExamDaysResult;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ExamDaysPresenter extends ExamDaysContract.ExamDaysContractPresenter<ExamDaysContract.ExamDaysContractView> {

    /**
     * Set on each loadBooks response; nothing else in this class reads it.
     */
    BookEntityResults bookResults;
    /**
     * gradeId 年级id
     */
    String bookId, bookName,gradeId;
    /**
     * Number of exam days in the last bound result; 0 when that result had no list.
     */
    int examDayCount;
    FinalExamDaysResult examDaysResult;
    ArrayList<String> knowledgeIds;
    /**
     * Subscription of the loadBooks chain, stored in onSubscribe so an empty book list can end it.
     */
    private Disposable disposable;

    @Override
    public void onAttached() {

        mView.showLoading();
        loadBooks();
    }

    public void loadBooks() {
        // The chain switches to the main thread before the first mapper because that mapper
        // updates the view.
        ServiceFactory.createWebService(TeacherApi.class).getFinalExamBookList()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new ResultMapper<BookEntityResults, Observable<String>>() {
                    @Override
                    public Observable<String> map(BookEntityResults data) {
                        bookResults = data;
                        // If the list is empty, bookId, bookName and gradeId are read from this
                        // unpopulated entity.
                        BookEntity bookFirst = new BookEntity();
                        String selectGradeId = data.getData().getSelectGradeId();
                        List<BookEntity> books = data.getData().getList();

                        if (ListUtils.isEmpty(books)){
                            // The subscription stored by onSubscribe is disposed here, ending the
                            // chain for an empty list.
                            RxSchedulers.dispose(disposable);
                            mView.showEmptyView();
                        }else {
                            boolean matched = false;
                            // A book matches when its grade id, turned into a string, equals
                            // selectGradeId; the first match is checked and titled, and the loop
                            // stops there.
                            if (!TextUtils.isEmpty(selectGradeId)){
                                for(BookEntity entity : books){
                                    if (selectGradeId.equals(entity.getGradeId()+"")){
                                        bookFirst = entity;
                                        bookFirst.setChecked(true);
                                        matched = true;
                                        mView.setBookTitle(entity);
                                        break;
                                    }else {
                                        continue;
                                    }
                                }
                            }
                            if (!matched) {
                                // Without a preferred grade or a matching book the first book is the default.
                                bookFirst = books.get(0);
                                books.get(0).setChecked(true);
                                mView.setBookTitle(books.get(0));
                            }

                            mView.bindGradeBookData(books);
                        }


                        // Appending "" turns each value into a string, e.g. id 42 becomes "42".
                        bookId = bookFirst.getId()+"";
                        bookName =  bookFirst.getName()+"";
                        gradeId = bookFirst.getGradeId()+"";

                        // Wraps the chosen id in a one-item observable so the next flatMap can
                        // request exam days for it.
                        return Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                emitter.onNext(bookId);
                            }
                        });
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new ResultMapper<String, Observable<FinalExamDaysResult>>() {
                    @Override
                    public Observable<FinalExamDaysResult> map(String data) {
                        // The chain has moved back to the io scheduler for this request.
                        return ServiceFactory.createWebService(TeacherApi.class).getFinalExamArrange(data);
                    }
                })
                .compose(RxSchedulers.<FinalExamDaysResult>flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error in the chain shows the network-error view before BaseObserver
                        // handles it.
                        mView.showNetError();
                    }
                })
                 .subscribe(new BaseObserver<FinalExamDaysResult>(this){
                    @Override
                        public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        ExamDaysPresenter.this.disposable = d;
                    }

                    @Override
                    public void onSuccess(FinalExamDaysResult finalExamDaysResult) {
                        mView.dissLoading();
                        bindExamDays(finalExamDaysResult);

                    }
                });
    }



    /**
     * Stores the result and sets examDayCount from its list size before binding, so
     * getExamDayCount matches what the view shows.
     */
    private void bindExamDays(FinalExamDaysResult data) {
        examDaysResult = data;
        try {
            // If the data or list is null, the exception is printed, examDayCount is reset and
            // nothing is bound.
            examDayCount = examDaysResult.getData().getList().size();
        } catch (Exception e) {
           e.printStackTrace();
           examDayCount = 0;
           return;
        }
        mView.bindData(data
                .getData().getList());
    }

    @Override
    public void selectBook(final BookEntity book, final List<BookEntity> books) {
        // Requests the tapped book's exam days; the book fields, title and checked flags change
        // only when the request succeeds, so a failure leaves the earlier book in place.
        ServiceFactory.createWebService(TeacherApi.class).getFinalExamArrange(String.valueOf(book.getId()))
                .compose(RxSchedulers.<FinalExamDaysResult>flowableIoMain())
                .subscribe(new BaseObserver<FinalExamDaysResult>(this){

                    @Override
                    public void onSuccess(FinalExamDaysResult data) {
                        bookId = book.getId()+"";
                        bookName = book.getName()+"";
                        gradeId = book.getGradeId()+"";
                        bindExamDays(data);
                        mView.setBookTitle(book);

                        for(BookEntity entity: books){
                            // Compares by identity, so only the exact object passed in is checked
                            // and every other book in the list is unchecked.
                            entity.setChecked(entity==book);
                        }
                    }

                });

    }

    @Override
    public String getBookId() {
        return bookId;
    }

    @Override
    public String getBookName() {
        return bookName;
    }

    @Override
    public String getGradeId() {
        return gradeId;
    }

    @Override
    public int getExamDayCount() {
        return examDayCount;
    }


    @Override
    public ArrayList<String> getKnowledgeIds() {
        // Builds a fresh list on each call with one knowledgeIds string per exam day, in list
        // order. It reads examDaysResult without a null check, so a result must have loaded first.
        knowledgeIds = new ArrayList<>();
        for (FinalExamDayEntity entity : examDaysResult.getData().getList()) {
            knowledgeIds.add(entity.getKnowledgeIds());
        }
        return knowledgeIds;
    }
}
