/*
 * Loads the detail of a themed-reading item by id and shows it on the view. It then uses the
 * book-reading id in that result to request the book's chapter list and its finished chapter ids
 * at the same time. Both responses are cached together as JSON in shared preferences. The view
 * gets the detail before the two follow-up requests start, and the cached pair is never passed to
 * the view.
 */
package app.teacher.code.modules.homethemeread;

import app.teacher.code.base.LoadingObserver;
import app.teacher.code.base.ResultMapper;
import app.teacher.code.datasource.TeacherRepository;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.ChapterEntityResults;
import app.teacher.code.datasource.entity.DoneChaptersIdsResults;
import app.teacher.code.datasource.entity.ThemeReadDetailResult;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.JsonUtil;
import com.elrira.library.network.ServiceFactory;
import com.elrira.library.utils.SharedPrefs;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class ThemeDetailPresenter extends ThemeDetailContract.ThemeDetailBasePresenter<ThemeDetailContract.ThemeDetailView>{
    @Override
    public void onAttached() {
    }

    @Override
    void loadDetail(String id) {
        // Switching to the main thread here makes the doOnNext step, which calls showData, run on
        // the main thread.
        TeacherRepository.getInstance().getThemeReadDetail(id).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ThemeReadDetailResult>() {
                    @Override
                    public void accept(ThemeReadDetailResult data) {
                        mView.showData(data);
                    }
                }).flatMap(new ResultMapper<ThemeReadDetailResult, ObservableSource<ChapterDataPair>>() {
            @Override
            public ObservableSource<ChapterDataPair> map(final ThemeReadDetailResult data) {
                // zip waits for one response from each request and joins them into one pair. If
                // either request fails, the zipped stream fails. Each source subscribes on the io
                // scheduler, so the two calls run side by side. Both calls take the same
                // book-reading id.
                return Observable.zip(fetchChapters(String.valueOf(data.getData().getBookReading().getId())),
                        fetchDoneIds(String.valueOf(data.getData().getBookReading().getId())), new BiFunction<ChapterEntityResults, DoneChaptersIdsResults, ChapterDataPair>() {
                            @Override
                            public ChapterDataPair apply(ChapterEntityResults chapterEntityResults, DoneChaptersIdsResults doneChaptersIdsResults) throws Exception {
                                return new ChapterDataPair(chapterEntityResults, doneChaptersIdsResults);
                            }
                        });
            }
        }).compose(RxSchedulers.flowableIoMain())
                .subscribe(new LoadingObserver<ChapterDataPair>(this) {
                               @Override
                               public void onSuccess(ChapterDataPair data) {
                                   // The whole pair is stored under a fixed key and replaces any
                                   // list cached by an earlier load.
                                   SharedPrefs.putString("CHINESE_THEME_CHAPTERLIST", JsonUtil.toJson(data));
                               }
                           }
                );

    }

    /**
     * 获取书籍章节列表
     */
    private Observable<ChapterEntityResults> fetchChapters(String bookid) {
        // subscribeOn io keeps this network call off the calling thread and lets it run alongside
        // the other zipped request.
        return ServiceFactory.createMainService(TeacherApi.class).getBookChapters(bookid+"")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * 获取已完成的章节ID列表
     */
    private Observable<DoneChaptersIdsResults> fetchDoneIds(String missionId) {
        return ServiceFactory.createMainService(TeacherApi.class).getDoneChapterIds(missionId).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Carries both responses as one stream item, so they are serialized as a single JSON object
     * with one field for each response.
     */
    class ChapterDataPair {
        ChapterEntityResults chapterResults;
        DoneChaptersIdsResults doneChapterIds;

        public ChapterDataPair(ChapterEntityResults chapterResults, DoneChaptersIdsResults doneChapterIds) {
            this.chapterResults = chapterResults;
            this.doneChapterIds = doneChapterIds;
        }

    }


}
