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
import com.elrira.library.util.SharedPrefs;

import io.a.d.c;
import io.a.d.g;
import io.a.k;
import io.a.o;

public class ThemeDetailPresenter extends ThemeDetailContract.ThemeDetailBasePresenter<ThemeDetailContract.ThemeDetailView>{
    @Override
    public void onAttached() {
    }

    @Override
    void loadDetail(String id) {
        // showData runs as soon as the detail arrives, before the chapter requests start. The view
        // can fill in while those requests are still pending.
        TeacherRepository.getInstance().getThemeReadDetail(id).observeOn(io.a.a.b.a_2.a())
                .doOnNext(new g<ThemeReadDetailResult>() {
                    @Override
                    public void a(ThemeReadDetailResult data) {
                        mView.showData(data);
                    }
                }).flatMap(new ResultMapper<ThemeReadDetailResult, o<ChapterDataPair>>() {
            @Override
            public o<ChapterDataPair> map(final ThemeReadDetailResult data) {
                // Both requests use the book reading id taken from the detail. zip emits one
                // ChapterDataPair only after both have returned a value.
                return k.zip(fetchChapters(String.valueOf(data.getData().getBookReading().getId())),
                        fetchDoneIds(String.valueOf(data.getData().getBookReading().getId())), new c<ChapterEntityResults, DoneChaptersIdsResults, ChapterDataPair>() {
                            @Override
                            public ChapterDataPair a(ChapterEntityResults chapterEntityResults, DoneChaptersIdsResults doneChaptersIdsResults) throws Exception {
                                return new ChapterDataPair(chapterEntityResults, doneChaptersIdsResults);
                            }
                        });
            }
        }).compose(RxSchedulers.flowableIoMain())
                .subscribe(new LoadingObserver<ChapterDataPair>(this) {
                               @Override
                               public void onSuccess(ChapterDataPair data) {
                                   // The pair is stored only as a JSON string under this key.
                                   // Nothing from it is passed to the view here.
                                   SharedPrefs.putString("CHINESE_THEME_CHAPTERLIST", JsonUtil.toJson2(data));
                               }
                           }
                );

    }

    /**
     * 获取书籍章节列表
     */
    private k<ChapterEntityResults> fetchChapters(String bookid) {
        return ServiceFactory.createMainService(TeacherApi.class).getBookChapters(bookid+"")
                .subscribeOn(io.a.i.a_2.b());
    }

    /**
     * 获取已完成的章节ID列表
     */
    private k<DoneChaptersIdsResults> fetchDoneIds(String missionId) {
        return ServiceFactory.createMainService(TeacherApi.class).getDoneChapterIds(missionId).subscribeOn(io.a.i.a_2.b());
    }

    /**
     * Holds both zipped responses so they can be saved as one JSON entry.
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
