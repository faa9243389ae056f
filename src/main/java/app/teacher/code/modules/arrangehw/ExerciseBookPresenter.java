/*
 * Shows an exercise book and its chapter tree. When attaching with a book in the bundle, the
 * presenter binds that book and rebuilds the tree from cached JSON without any request. Otherwise
 * it requests the books of type "exercise", keeps the last-selected one (or the first when none
 * was selected), binds it, fetches its chapters, caches them and binds the tree. arrangeResults
 * feeds getGradeBookEntity, and buildChapterTree sets defaultChapterIndex before the view reads
 * it.
 */
package app.teacher.code.modules.arrangehw;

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

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

public class ExerciseBookPresenter extends ArrangeBookContract2.ArrangeBookPresenter<ArrangeBookContract2.ArrangeBookView> {
    /**
     * Null until the book list response arrives; getGradeBookEntity dereferences it.
     */
    private ArrangeBookEntityResults arrangeResults;
    private String defaultChapterIndex = "";//进入本页面默认展开第几个章节
    private Disposable disposable;
    private BookEntity book;

    @Override
    public void onAttached() {
        if (mView.getBundle() != null){
            // A bundled book locks the header, and the tree comes from the
            // "SYNCHRONIZED_EXERCISELIST" cache; if the cache is absent or has no data, nothing is
            // bound.
            book = (BookEntity) mView.getBundle().getSerializable("exerciseBookEntity");
            if (book == null){
                mView.showLoading();
                loadExerciseBooks("exercise");
            }else {
                mView.bookViewClick(false);
                mView.bindBookData(book);
                ReadAloudResults results = JsonUtil.fromJson(SharedPrefs.getString("SYNCHRONIZED_EXERCISELIST",""),ReadAloudResults.class);
                if (results!=null){
                    ReadAloudTaskEntity data = results.getData();
                    // Java evaluates arguments left to right, so buildChapterTree sets
                    // defaultChapterIndex before it is passed as the second argument.
                    if (data!=null) mView.bindData(buildChapterTree(data.getList(),
                            data.getLastSelect(),data.getLastSelectIds()),defaultChapterIndex);
                }
            }
        }else {
            mView.showLoading();
            loadExerciseBooks("exercise");
        }


    }
    /**
     * 点读练习——>获取当前页默认的年级书本列表
     */

    public void loadExerciseBooks(String type){
        ServiceFactory.createMainService(TeacherApi.class)
                .getArrangeBooks(type).observeOn(AndroidSchedulers.mainThread())

                .flatMap(new ResultMapper<ArrangeBookEntityResults, Observable<BookEntity>>() {
                    @Override
                    public Observable<BookEntity> map(ArrangeBookEntityResults arrangeBookEntityResults) {
                        arrangeResults = arrangeBookEntityResults;
                        List<BookEntity> dataList = arrangeBookEntityResults.getData().getList();
                        if(ListUtils.isEmpty(dataList)){
                            RxSchedulers.dispose(disposable);
                            mView.showEmptyView();
                        }
                        else if(dataList.size()==1){
                            mView.bookViewClick(false);
                        }
                        return Observable.fromIterable(dataList);
                    }
                })
                .filter(new Predicate() { // 找到这本书
                    @Override
                    public boolean test(Object entity) throws Exception {
                        return isMatch((BookEntity) entity);
                    }
                    /**
                     * 找到匹配的书
                     */
                    public boolean isMatch(BookEntity newentry) throws Exception {
                        return (arrangeResults.getData().getLastSelect()==0) || newentry.getId() == arrangeResults.getData().getLastSelect();
                    }
                })
                .take(1)
                .doOnNext(new Consumer<BookEntity>() { //设置书目信息
                    @Override
                    public void accept(BookEntity book) throws Exception {
                        mView.bindBookData(book);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new ResultMapper<BookEntity, Observable<ReadAloudResults>>() {
                    @Override
                    public Observable<ReadAloudResults> map(BookEntity bookEntity) {
                        // Chapters are requested with the same type used for the book list.
                        return ServiceFactory.createMainService(TeacherApi.class)
                                .getReadAloudChapters(String.valueOf(bookEntity.getId()),type);
                    }
                })
                .compose(RxSchedulers.<ReadAloudResults>flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showNetError();
                    }
                })
                .subscribe(new BaseObserver<ReadAloudResults>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so the first flatMap can dispose the chain when the list is empty.
                        disposable = d;

                    }

                    @Override
                    public void onSuccess(ReadAloudResults readAloudResults) {
                        mView.dissLoading();

                        bindExerciseList(readAloudResults);
                    }
                });

    }

    /**
     * 显示
     * */
    private void  bindExerciseList(ReadAloudResults readAloudResults){
        // Caches the raw response; onAttached reads it back when it restores a bundled book.
        SharedPrefs.putString("SYNCHRONIZED_EXERCISELIST", JsonUtil.toJson(readAloudResults));
        ArrayList<MultiItemEntity> chapterList = buildChapterTree(readAloudResults.getData().getList(),
                readAloudResults.getData().getLastSelect(),readAloudResults.getData().getLastSelectIds());
        // An empty tree leaves the current view untouched.
        if(!ListUtils.isEmpty(chapterList)) mView.bindData(chapterList,defaultChapterIndex);

    }

    /**
     * 获取章节信息  根据年级->书->章节
     * @param bookId
     */
    @Override
    public void loadExerciseChapters(String bookId) {
        // Always uses the "exercise" type; unlike loadExerciseBooks, it neither shows nor hides
        // loading.
        ServiceFactory.createMainService(TeacherApi.class)
                .getReadAloudChapters(bookId,"exercise").compose(RxSchedulers.<ReadAloudResults>flowableIoMain())
                .subscribe(new BaseObserver<ReadAloudResults>(this) {
                    @Override
                    public void onSuccess(ReadAloudResults result) {
                    bindExerciseList(result);

                    }
                });
    }

    /** 构造目录树
     * @param ids   已经同步过的章节
     * */
    private ArrayList<MultiItemEntity> buildChapterTree(List<ReadAloudChapterEntitiy> data , long lastSelect,String ids) {
        // Level 1 entries become parents and level 2 entries become children, linked by pId; a
        // child whose id equals lastSelect marks its parent as last done and sets the index to
        // open.
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        if (!ListUtils.isEmpty(data)) {
            List<ReadAloudChapterEntitiy> parents = new ArrayList<>();
            List<ReadAloudChapterEntitiy> children = new ArrayList<>();
            for (ReadAloudChapterEntitiy entity : data) {
                if (entity.getLevel() == 1) {
                    parents.add(entity);
                } else if (entity.getLevel() == 2) {
                    children.add(entity);
                }
            }
            defaultChapterIndex = "0";
            for (int i = 0; i < parents.size(); i++) {
                ReadAloudChapterEntitiy parent = parents.get(i);

                // Each pass recomputes the done flag for every child, not just the linked ones;
                // the flag depends only on the child, so repeated passes give the same result.
                for (ReadAloudChapterEntitiy child : children) {
                    if (parent.getId() == child.getpId()) {
                        parent.addSubItem(child);
                        if (child.getId()==lastSelect){
                            parent.setLastDone(true);
                            // If lastSelect sits under the third parent the index becomes "2";
                            // when several match, the last one wins.
                            defaultChapterIndex = String.valueOf(i);
                        }
                    }
                    // A child is marked done when its id occurs in ids as a whole number. An empty ids
                    // marks every child not done.
                    if (TextUtils.isEmpty(ids) || !containsId(ids, "" +child.getId()))child.setDone(false);
                    else child.setDone(true);

                }
                res.add(parent);
            }
        }

        return res;
    }

    /**
     * Reports whether id occurs in ids as a whole digit run, with any non-digit as separator. E.g.
     * ids "12,3" with id "2": the match at 1 follows the digit '1' and is rejected, and nothing
     * follows, so false; id "3" follows ',' and ends the string, so true.
     */
    private static boolean containsId(String ids, String id) {
        int from = ids.indexOf(id);
        while (from >= 0) {
            int end = from + id.length();
            boolean startOk = from == 0 || !Character.isDigit(ids.charAt(from - 1));
            boolean endOk = end == ids.length() || !Character.isDigit(ids.charAt(end));
            if (startOk && endOk) return true;
            // Searching again from from + 1 also checks overlapping occurrences.
            from = ids.indexOf(id, from + 1);
        }
        return false;
    }

    /**
     * 相关信息填充
     */
    @Override
    public AllGradeBookEntity getGradeBookEntity() {
        // Maps the arrange response into the shape used for grade and book choice: lastSelect
        // becomes the default book and selectGrade the default grade. Requires a prior
        // loadExerciseBooks response.
        AllGradeBookEntity entity = new AllGradeBookEntity();
        entity.setBookList(arrangeResults.getData().getList());
        entity.setGradeList(arrangeResults.getData().getGradeList());
        entity.setDefaultBookId(arrangeResults.getData().getLastSelect());
        entity.setDefaultGradeId(arrangeResults.getData().getSelectGrade());
        return entity;
    }
}
