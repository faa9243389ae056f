/*
 * Loads a book's chapter list, tracks which chapters the user selects and turns the selection into
 * a Bundle for the next step. onAttached starts loading using the book id in the view's bundle.
 * Loading uses the gateway endpoint for private books and the shared data source otherwise, and
 * both paths store the result in chapterData before binding it. toggleChapter flips each entity's
 * choose flag and keeps selectedChapters in step with it. buildBundle reads both chapterData and
 * selectedChapters, so it needs a finished load and at least one selection.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;
import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.MineApi;
import app.teacher.code.datasource.entity.PrivateBookWithChapterResult;
import app.teacher.code.datasource.entity.TotalBookChapterListEntityResults;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class ChapterListPresenterImpl extends ChapterListContract.ChapterListPresenter<ChapterListContract.ChapterListView> {

    /**
     * Set only by a successful load and null until then; buildBundle dereferences it.
     */
    private TotalBookChapterListEntityResults chapterData;
    /**
     * Kept in toggle order until buildBundle sorts it in place by chapter number.
     */
    public ArrayList<TotalBookChapterListEntityResults.TotalBookChapterListEntity> selectedChapters = new ArrayList<>();//选中的章节列表

    @Override
    public void onAttached() {
        // Without a bundle there is no book id, so nothing is loaded.
        if (mView.getBundle() != null) {
            loadChapters(getBookId());
        }
    }

    @Override
    void loadChapters(String bookId) {
        if (mView.isPrivateBook()) {
            // bookId must parse as a long here; a non-numeric id throws before any request is
            // made.
            ServiceFactory.createGatewayService(MineApi.class).getBookInfo(Long.parseLong(bookId))
                    .compose(RxSchedulers.<PrivateBookWithChapterResult>flowableIoMain())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.showNetError();
                        }
                    })
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            mView.dissLoading();
                        }
                    })
                    .subscribe(new BaseObserver<PrivateBookWithChapterResult>(this) {

                        @Override
                        public void onSuccess(PrivateBookWithChapterResult privateBookWithChapterResult) {
                            // Private-book results are converted to the shared result type, so
                            // chapterData has a single type for both sources.
                            chapterData = privateBookWithChapterResult.toTotalBookChapterListEntityResults();
                            mView.bindData(chapterData);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // Loading is shown on subscribe and hidden in doFinally, which runs
                            // after either success or error.
                            mView.showLoading();
                        }
                    });
        } else {
            TeacherDataSource.getInstance().getTotalBookChapters(bookId).compose(RxSchedulers.<TotalBookChapterListEntityResults>flowableIoMain())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.showNetError();
                        }
                    })
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            mView.dissLoading();
                        }
                    })
                    .subscribe(new BaseObserver<TotalBookChapterListEntityResults>(this) {

                        @Override
                        public void onSuccess(TotalBookChapterListEntityResults totalBookChapterListEntityResults) {
                            chapterData = totalBookChapterListEntityResults;
                            // Stops at the first chapter with zero questions, so showRightVisiable
                            // is called at most once per load, and always before bindData.
                            for (TotalBookChapterListEntityResults.TotalBookChapterListEntity chapter : totalBookChapterListEntityResults.getData().getList()) {
                                if (chapter.getQuestionCount() == 0) {
                                    mView.showRightVisiable();
                                    break;
                                }
                            }
                            mView.bindData(chapterData);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mView.showLoading();
                        }
                    });
        }
    }

    @Override
    void toggleChapter(TotalBookChapterListEntityResults.TotalBookChapterListEntity bookChapterListEntity) {
        // The entity's own choose flag decides the direction, so that flag and selectedChapters
        // must stay in sync; removal depends on the entity's equals.
        if (bookChapterListEntity.isChoose()) {
            bookChapterListEntity.setChoose(false);
            selectedChapters.remove(bookChapterListEntity);
        } else {
            bookChapterListEntity.setChoose(true);
            selectedChapters.add(bookChapterListEntity);
        }
        // The count is passed as a string; for example, after two chapters are selected the view
        // receives "2".
        mView.showCountView(String.valueOf(selectedChapters.size()));
    }

    @Override
    List<TotalBookChapterListEntityResults.TotalBookChapterListEntity> getSelectedChapters() {
        return selectedChapters;
    }

    @Override
    Bundle buildBundle() {
        // Writes into the bundle returned by mView.getBundle() and returns that same object with
        // the keys below added.
        Bundle bundle = mView.getBundle();
        bundle.putString("selectCount", String.valueOf(selectedChapters.size()));
        bundle.putString("wordCount", chapterData.getData().getWordCount());
        StringBuilder sb = new StringBuilder();
        String chapterNos = "";
        int questionTotal = 0;
        for (int i = 0; i < selectedChapters.size(); i++) {
            TotalBookChapterListEntityResults.TotalBookChapterListEntity chapter = selectedChapters.get(i);
            sb.append(chapter.getId()).append(",");
            // Each chapter contributes at most 10 questions; for example, chapters with 15 and 4
            // questions give a questionTotal of 14.
            questionTotal += chapter.getQuestionCount() > 10 ? 10 : chapter.getQuestionCount();
            chapterNos = TextUtils.isEmpty(chapterNos) ? "" + (i + 1) : chapterNos;
        }
        // Sorting happens after the loop, so chapterIds keeps the selection order while hwContent
        // and beanList use ascending chapter number.
        Collections.sort(selectedChapters, new Comparator<TotalBookChapterListEntityResults.TotalBookChapterListEntity>() {
            @Override
            public int compare(TotalBookChapterListEntityResults.TotalBookChapterListEntity o1, TotalBookChapterListEntityResults.TotalBookChapterListEntity o2) {
                return o1.getNo() - o2.getNo();
            }
        });
        // More than one chapter uses the multi-chapter template, which includes the count; a
        // single chapter uses the other template. Both take the first chapter after sorting and
        // the capped question total.
        if (selectedChapters.size() > 1) {
            bundle.putString("hwContent", String.format(getString(R.string.totalContent), chapterData.getData().getBookName(), selectedChapters.get(0).getName(),
                    String.valueOf(selectedChapters.size()), String.valueOf(questionTotal)));
        } else {
            bundle.putString("hwContent", String.format(getString(R.string.totalContent2), chapterData.getData().getBookName(), selectedChapters.get(0).getName(), String.valueOf(questionTotal)));
        }
        // Drops the trailing comma, so ids selected as 7 then 3 give "7,3". With nothing selected,
        // lastIndexOf returns -1, so at least one selection is required.
        bundle.putString("chapterIds", sb.toString().substring(0, sb.toString().lastIndexOf(",")));
        // This is the total number of chapters in the book, not the number selected.
        bundle.putString("chapterCount", String.valueOf(chapterData.getData().getList().size()));//书的章节数量
        bundle.putString("bookId", mView.getBundle().getString("bookId"));
        bundle.putSerializable("beanList", selectedChapters);
        return bundle;
    }

    @Override
    String getBookId() {
        return mView.getBundle().getString("bookId");
    }
}
