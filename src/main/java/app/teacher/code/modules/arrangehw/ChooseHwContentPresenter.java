/*
 * Drives the screen where a teacher picks chapters for homework. Attaching first fetches the
 * homework environment and caches it. Then the presenter either restores an earlier pick from the
 * bundle and the cached chapter list, or loads the grade and book list, picks a book, fetches its
 * chapters and the already-done names in parallel, builds a two-level tree and binds it. Check and
 * uncheck calls change chosenChapters, capped at maxChapterCount, and loadBookData hands that list
 * to the preview. loadData needs dataSource, which is set only after onAttached succeeds.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;
import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.base.ResultMapper;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.AllGradeBookEntity;
import app.teacher.code.datasource.entity.AllGradeBookListResults;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.ChapterEntity;
import app.teacher.code.datasource.entity.ChapterEntityResults;
import app.teacher.code.datasource.entity.DoneChaptersIdsResults;
import app.teacher.code.datasource.entity.GradeListBean;
import app.teacher.code.datasource.entity.HWEnvironmenEntityResults;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.library.network.JsonUtil;
import com.elrira.library.network.ServiceFactory;
import com.elrira.yuwen.teacher.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChooseHwContentPresenter extends ArrangeHwContract2.ArrangeHwBasePresenter<ArrangeHwContract2.ArrangeHwView> {
    /**
     * Assigned only in the success callback of onAttached; loadData dereferences it, so loadData
     * must not run earlier.
     */
    TeacherDataSource dataSource;
    /**
     * Subscription of the current loadData chain, kept so the mapping step can dispose it on the
     * error and empty branches.
     */
    private Disposable disposable;
    /**
     * Selected chapters in click order; replaced by the bundle list when restoring, and its size
     * is compared against maxChapterCount.
     */
    private List<ChapterEntity> chosenChapters = new ArrayList<>();
    private AllGradeBookListResults gradeBookResults;
    /**
     * Stays 0 until set from the bundle, the default grade or selectGrade; while it is 0,
     * onChapterChecked refuses every check because any size is >= 0.
     */
    private int maxChapterCount = 0;
    private String gradeName = "";
    private String defaultChapterIndex = "";//进入本页面默认展开第几个章节

    @Override
    public void onAttached() {

        ServiceFactory.createWebService(TeacherApi.class).getHwEnvironment()
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dissDialogLoading();
                        mView.toast(throwable.getMessage());
                        mView.exitActivity();
                    }
                })
                .subscribe(new BaseObserver<HWEnvironmenEntityResults>(this) {
                    @Override
                    public void onSuccess(HWEnvironmenEntityResults result) {
                        mView.dissDialogLoading();
                        SharedPrefs.putString("ChooseHwContentPresenter", JsonUtil.toJson(result.getData()));
                        dataSource = TeacherDataSource.getInstance();
                        // With a null bundle nothing more is loaded, so no chapters are bound.
                        if (mView.getBundle() != null){
                            Bundle bundle = mView.getBundle();
                            // A book under "TbookInfo" means an earlier selection is being
                            // restored: the header is locked, the list and cap come from the
                            // bundle, and chapters are rebuilt from the cache instead of the
                            // network.
                            BookEntity tbookInfo = (BookEntity) bundle.getSerializable("TbookInfo");
                            maxChapterCount = mView.getBundle().getInt("maxSelectChapterCount");
                            if (tbookInfo != null){
                                mView.headerClickable(false);
                                // size() is read on the next line, so this path expects
                                // "themeChooseList" in the bundle whenever "TbookInfo" is present.
                                chosenChapters = (List<ChapterEntity>) bundle.getSerializable("themeChooseList");
                                mView.bottomView(String.format(getString(R.string.have_choose_chapters), chosenChapters.size()));
                                // Reads the pair cached by the last successful loadData or
                                // selectGrade under the same key.
                                ChapterResultsPair chapterPair = JsonUtil.fromJson(SharedPrefs.getString(
                                        "CHINESE_THEME_CHAPTERLIST", ""), ChapterResultsPair.class);
                                List<ChapterEntity> dataList = chapterPair.chapterResults.getData().getList();
                                if (!ListUtils.isEmpty(chosenChapters)) {
                                    // Marks each cached chapter whose id matches a chosen one as
                                    // checked, so buildChapterItems counts it under its parent;
                                    // e.g. chosen ids 4 and 9 check exactly those two entries.
                                    for (ChapterEntity em : dataList) {//回显选择的章节
                                        for (ChapterEntity chosen : chosenChapters) {
                                            if (em.getId() == chosen.getId()) {
                                                em.setChecked(true);
                                            }
                                        }
                                    }
                                }
                                mView.bindHeadView(tbookInfo);
                                bindChapters(chapterPair);
                            } else {
                                // No book in the bundle means a normal first entry with a full
                                // network load.
                                mView.showLoading();
                                loadData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // Any failure reported to the observer closes the screen.
                        mView.exitActivity();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showDialogLoading();
                    }
                });

    }

    @Override
    void loadData() {
        // Chain: grade and book list, then one BookEntity, then the header, then chapter list and
        // done names zipped, then cache and bind.
        dataSource.getAllGradeBooks().observeOn(AndroidSchedulers.mainThread())
                .map(new ResultMapper<AllGradeBookListResults, BookEntity>() {
                    @Override
                    public BookEntity map(AllGradeBookListResults allBookData) {
                        BookEntity bookEntity = null;
                        // A null response or any code other than 1 is treated as failure: toast
                        // the message if there is one, hide loading, dispose the chain and return
                        // an empty BookEntity.
                        if (allBookData == null || allBookData.code != 1) {
                            if (allBookData != null) {
                                mView.toast(allBookData.msg);
                            }
                            mView.dissLoading();
                            RxSchedulers.dispose(disposable);
                            return new BookEntity();
                        }
                        gradeBookResults = allBookData;
                        if (allBookData.getData() != null) {
                            List<GradeListBean> gradetList = allBookData.getData().getGradeList();
                            // Copies the cap and name from the grade whose id equals the default
                            // grade id; if none matches, the earlier values stay.
                            for (GradeListBean gradeEm : gradetList) {//获取当前默认年级下设定章节最大数
                                if (gradeEm.getId() == allBookData.getData().getDefaultGradeId()) {
                                    maxChapterCount = gradeEm.getMaxChapterCount();
                                    gradeName = gradeEm.getName();
                                }
                            }

                            List<BookEntity> bookList = new ArrayList<BookEntity>();

                            // Collects the books of the default grade and, among them, the default
                            // book.
                            if (!ListUtils.isEmpty(allBookData.getData().getBookList()) && allBookData.getData().getBookList().size() > 0) {
                                for (BookEntity entity : allBookData.getData().getBookList()) {
                                    if (entity.getGradeId() == allBookData.getData().getDefaultGradeId()) {
                                        bookList.add(entity);
                                        if (allBookData.getData().getDefaultBookId() == entity.getId()) {
                                            bookEntity = entity;

                                        }
                                    }
                                }
                            }

                            // An empty grade list shows the empty view and disposes, but execution
                            // still continues to the book choice below.
                            if (ListUtils.isEmpty(allBookData.getData().getGradeList())){
                                mView.dissLoading();
                                mView.setEmptyView();
                                RxSchedulers.dispose(disposable);
                            }


                            // Fallback order: default book in the default grade, then the first
                            // book of that grade, then the first book of the whole list. E.g.
                            // default grade 3 with books 11 and 12 and default book 99 gives 11.
                            if (bookEntity == null) {
                                if (!ListUtils.isEmpty(bookList)) {
                                    bookEntity = bookList.get(0);
                                }
                            }

                            // 换一个年级但是这个年级下面没有书
                            if (bookEntity == null) {
                                if (!ListUtils.isEmpty(allBookData.getData().getBookList())) {
                                    bookEntity = allBookData.getData().getBookList().get(0);
                                }
                            }
                            // No book anywhere: empty view, dispose, and an empty BookEntity.
                            if (bookEntity == null) {
                                mView.dissLoading();
                                mView.setEmptyView();
                                RxSchedulers.dispose(disposable);
                                return new BookEntity();
                            }
                            return bookEntity;
                        } else {
                            // Null data shows the empty view; the method still returns an empty
                            // BookEntity below.
                            mView.dissLoading();
                            mView.setEmptyView();
                            RxSchedulers.dispose(disposable);
                        }

                        return new BookEntity();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<BookEntity>() {
            @Override
            public void accept(BookEntity bookEntity) throws Exception {
                // The header is bound with the chosen book before its chapters arrive.
                mView.bindHeadView(bookEntity);
            }
        }).flatMap(new ResultMapper<BookEntity, ObservableSource<ChapterResultsPair>>() {
            @Override
            public ObservableSource<ChapterResultsPair> map(BookEntity bookEntity) {
                // zip waits for both requests and pairs the first result of each; each fetch
                // subscribes on the io scheduler, so the two run concurrently.
                return Observable.zip(fetchChapterList(String.valueOf(bookEntity.getId())),
                        fetchDoneChapterIds(String.valueOf(bookEntity.getId())),
                        new BiFunction<ChapterEntityResults, DoneChaptersIdsResults, ChapterResultsPair>() {
                            @Override
                            public ChapterResultsPair apply(ChapterEntityResults t1, DoneChaptersIdsResults t2) throws Exception {
                                return new ChapterResultsPair(t1, t2);
                            }
                        });
            }
        }).compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors anywhere in the chain show the network error view.
                        mView.showNetError();
                    }
                })
                .subscribe(new LoadingObserver<ChapterResultsPair>(this) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored so the mapping step above can dispose this subscription.
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(ChapterResultsPair chapterPair) {
                        mView.dissLoading();
                        // Caches the pair as JSON; the restore path in onAttached reads it back
                        // under this key.
                        SharedPrefs.putString("CHINESE_THEME_CHAPTERLIST", JsonUtil.toJson(chapterPair));
                        bindChapters(chapterPair);
                    }
                });
    }

    /**
     * Builds the tree first, because buildChapterItems sets defaultChapterIndex, which is passed
     * right after.
     */
    private void bindChapters(ChapterResultsPair chapterPair) {
        List<MultiItemEntity> data = buildChapterItems(chapterPair);
        mView.bindChapterView(data, defaultChapterIndex);
    }

    /**
     * 根据课本加载章节
     */
    private Observable<ChapterEntityResults> fetchChapterList(String bookId) {
        // Subscribing on io lets this request run in parallel with fetchDoneChapterIds inside zip.
        return ServiceFactory.createMainService(TeacherApi.class).getChapterList(String.valueOf(bookId))
                .subscribeOn(Schedulers.io());
    }

    /**
     * 已安排的作业
     */
    private Observable<DoneChaptersIdsResults> fetchDoneChapterIds(String bookId) {
        return ServiceFactory.createMainService(TeacherApi.class).getDoneChapterIds(bookId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    void selectGrade(String bookId, GradeListBean gradeBean) {
        // A null gradeBean keeps the previous cap and grade name.
        if (gradeBean != null) {
            maxChapterCount = gradeBean.getMaxChapterCount();
            gradeName = gradeBean.getName();
        }
        // Refetches chapters and done names for the given book; loading is hidden in doFinally
        // whether the request succeeds or fails.
        Observable.zip(fetchChapterList(bookId), fetchDoneChapterIds(bookId), new BiFunction<ChapterEntityResults, DoneChaptersIdsResults, ChapterResultsPair>() {
            @Override
            public ChapterResultsPair apply(ChapterEntityResults t1, DoneChaptersIdsResults t2) throws Exception {
                return new ChapterResultsPair(t1, t2);
            }
        })
                .compose(RxSchedulers.flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new LoadingObserver<ChapterResultsPair>(this) {
                    @Override
                    public void onSuccess(ChapterResultsPair chapterPair) {
                        // chosenChapters is left as it is across this reload.
                        SharedPrefs.putString("CHINESE_THEME_CHAPTERLIST", JsonUtil.toJson(chapterPair));
                        bindChapters(chapterPair);
                    }
                });
    }

    @Override
    void loadBookData() {
        // At least one chapter must be chosen; otherwise only a toast is shown.
        if (!ListUtils.isEmpty(chosenChapters)) {
            //****非预览页面跳转过来****//
            if (TextUtils.isEmpty(mView.getBundle().getString("PreviewFragment"))) {

                // Both branches build the same bundle; they differ only in whether the view opens
                // the preview or returns to it.
                Bundle bundle = new Bundle();
                bundle.putSerializable("themeChooseList", (Serializable) chosenChapters);
                bundle.putInt("maxSelectChapterCount", maxChapterCount);
                mView.gotoPreviewView(bundle);
            } else {//***从预览返回***//
                Bundle bundle = new Bundle();
                bundle.putSerializable("themeChooseList", (Serializable) chosenChapters);
                bundle.putInt("maxSelectChapterCount", maxChapterCount);
                mView.returnToPreviewView(bundle);
            }
        } else {
            mView.toast(getString(R.string.not_empty));
        }
    }

    /**
     * 选中某一章节
     */
    @Override
    boolean onChapterChecked(ChapterEntity chapter, int chapterPosition) {
        // Cap check: with a cap of 5 and 5 chosen, the sixth is refused with a toast and false is
        // returned.
        if (chosenChapters.size() >= maxChapterCount) {
            mView.toast(String.format(getString(R.string.suggest_theme_rule), gradeName, maxChapterCount));
            return false;
        } else {
            // The first accepted check locks the header, so the grade and book cannot change while
            // chapters are chosen.
            mView.headerClickable(false);
            chosenChapters.add(chapter);
            mView.bottomView(String.format(getString(R.string.have_choose_chapters), chosenChapters.size()));
            return true;
        }
    }

    /**
     * 取消选中某一章节
     */
    @Override
    boolean onChapterUnchecked(ChapterEntity chapter, int chapterPosition) {
        // Removes the first entry with the same id; the break right after the removal is required,
        // because continuing a for-each after remove throws ConcurrentModificationException.
        for (ChapterEntity deleChapter : chosenChapters) {//移除选中章节
            if (chapter.getId() == deleChapter.getId()) {
                chosenChapters.remove(deleChapter);
                // When the list becomes empty and the screen was not opened from the preview, the
                // header is unlocked again.
                if (ListUtils.isEmpty(chosenChapters)) {
                    if (TextUtils.isEmpty(mView.getBundle().getString("PreviewFragment")))
                        mView.headerClickable(true);
                }
                break;
            }
        }
        // The count is refreshed even when no chosen chapter matched.
        mView.bottomView(String.format(getString(R.string.have_choose_chapters), chosenChapters.size()));
        return true;
    }

    /**
     * 获取本地的年级课本列表
     */
    @Override
    AllGradeBookEntity getAllGradeBook() {
        // Null until loadData has received a response with code 1.
        return gradeBookResults == null ? null : gradeBookResults.getData();
    }

    /**
     * 构造章节tree
     */
    private List<MultiItemEntity> buildChapterItems(ChapterResultsPair chapterPair) {
        // Level 1 entries become parents and level 2 entries become children; entries at any other
        // level are dropped.
        List<MultiItemEntity> res = new ArrayList<>();
        List<ChapterEntity> data = chapterPair.chapterResults.getData().getList();
        List<String> repeatName = chapterPair.doneChapterIds.getData();//重复作业名称
        // A HashSet removes repeated names, so each matching child is marked once; e.g.
        // ["A","A","B"] becomes A and B, in no fixed order.
        List<String> doneNames = new ArrayList<String>(new HashSet(repeatName));//去重后章节名称

        if (!ListUtils.isEmpty(data)) {
            List<ChapterEntity> parents = new ArrayList<>();
            List<ChapterEntity> children = new ArrayList<>();
            for (ChapterEntity entity : data) {
                if (entity.getLevel() == 1) {
                    parents.add(entity);
                } else if (entity.getLevel() == 2) {
                    children.add(entity);
                }
            }
            // Reset to the first parent, then replaced by the index of the parent whose id equals
            // defaultChapterPId.
            defaultChapterIndex = "0";
            for (int i = 0; i < parents.size(); i++) {
                ChapterEntity parent = parents.get(i);
                if (parent.getId() == chapterPair.chapterResults.getData().getDefaultChapterPId()) {
                    // 默认选中  那个章节
                    defaultChapterIndex = String.valueOf(i);
                }
                // Scans every child for each parent, linking those whose parentId equals the
                // parent id.
                for (ChapterEntity child : children) {
                    if (parent.getId() == child.getParentId()) {
                        child.setParentName(parent.getName());
                        parent.addSubItem(child);
                        // Checked flags come from the restore path in onAttached; chooseCount
                        // counts them per parent.
                        if (child.isChecked()) {
                            parent.setChooseCount(parent.getChooseCount() + 1);
                        }
                        if (!ListUtils.isEmpty(doneNames)) {//判断是否章节是否已安排
                            for (String name : doneNames) {
                                // Done status is matched by child name, not id; e.g. a done name
                                // "Unit 1" marks every child named exactly "Unit 1".
                                if (name.equals(child.getName())) {
                                    child.setDone(true);
                                    parent.setArrangeCount(parent.getArrangeCount() + 1);
                                }
                            }
                        }
                    }
                }
                // Only parents are put in the result; children are reached through their parent's
                // sub items.
                res.add(parent);
            }
        }

        return res;
    }

    /**
     * Holds both responses together; it is serialized to JSON for the cache and read back from it
     * in onAttached.
     */
    class ChapterResultsPair {
        public ChapterResultsPair(ChapterEntityResults chapterResults, DoneChaptersIdsResults doneChapterIds) {
            this.chapterResults = chapterResults;
            this.doneChapterIds = doneChapterIds;
        }

        ChapterEntityResults chapterResults;
        DoneChaptersIdsResults doneChapterIds;
    }
}
