/*
 * Declares the contract between the homework-arranging screen and its presenter. View2 lists what
 * the presenter may ask of the screen: render exercises, questions, read-aloud tasks and Yuwen
 * preview items, add read-aloud entries, open the arranging view, and share to WeChat or QQ.
 * Presenter lists the operations the screen drives. Its setter and getter pairs (grade, textbook
 * id, book name, question count, Yuwen chapter ids and choose map) let selection state sit on the
 * presenter side. The screen later reads that state back through the bundle getters.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.ChapterEntity;
import app.teacher.code.datasource.entity.PreviewExerciseEntity;
import app.teacher.code.datasource.entity.ReadDeaconResult;
import app.teacher.code.datasource.entity.SubmitTaskEntity;
import app.teacher.code.datasource.entity.YuwenChapterListResult;
import app.teacher.code.datasource.entity.YuwenPreviewResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.Map;

public interface ArrangeHwContract {

    /**
     * Callbacks the presenter makes on the screen. getArgument supplies the launch arguments, and
     * the bind methods take data already shaped as MultiItemEntity lists for multi-type adapters.
     */
    interface View2 extends com.elrira.library.base.BaseView {
        Bundle getArgument();
        void bindExerciceData(List<MultiItemEntity> datas);

        void bindQuestionData(List<MultiItemEntity> datas);

        void gotoArrangeView(Bundle bundle);

        void bindReadAloudData(SubmitTaskEntity.RChapter rChapter);

        void bindReadAloudData3(ReadDeaconResult.ReadDeaconData data);

        void addReadAloud();
        void addReadAloud2();

        void initYuwenList(List<YuwenPreviewResult.YuwenPreviewEntity> data);

        void shareWechat(String datas);

        void shareQQ(String content);
    }

    /**
     * Generic in the view type so BasePresenter can hold the view. The abstract methods are
     * package-private, so any implementation must live in this package.
     */
    abstract class Presenter<V> extends BasePresenter<V> {

        abstract void loadExerciseData(BookEntity book, String chapterId, List<MultiItemEntity> list, String title, String files);

        abstract void reportExercise(String bookId, PreviewExerciseEntity tab);

        abstract void sharePdf(String bookId);

        abstract void loadReadAloudNewData(String bookId, String page, BookEntity book);

        abstract void changeExerciseBatch(BaseQuickAdapter baseQuickAdapter, int position);

        abstract void checkReadAloud2(List<SubmitTaskEntity.RChapter> readAloudList);

        abstract void setGradeId(String chapterId);

        abstract Bundle getReadTaskBundle();

        abstract void onReadAloudResult(Bundle bundle, BookEntity book);

        abstract int getQuestionCount();

        abstract void setTbookId(String id);

        abstract void setQuestionCount(int pageIndex);

        abstract void setYuwenChapterIdList(List<String> exerciseIds);

        abstract void updateExerciseData(List<MultiItemEntity> list);

        abstract void setBookName(String title);

        abstract Bundle getYuwenThemeBundle();

        abstract List<String> getYuwenChapterIdList();

        abstract void checkReadAloud(List<SubmitTaskEntity.RChapter> chapters);

        /**
         * One of three bundle builders, alongside getReadTaskBundle and getYuwenThemeBundle. This
         * one is built from the exercises the user selected.
         */
        abstract Bundle getExerciseBundle(List<MultiItemEntity> selectedList);

        abstract void bindChapterList(List<ChapterEntity> chapterEntities, BookEntity mBook, int chapterPosition);

        /**
         * Takes all four kinds of selection the screen keeps (Yuwen previews, read-aloud chapters,
         * read-deacon tasks and chosen questions) in a single call.
         */
        abstract void arrangeHomework(List<YuwenPreviewResult.YuwenPreviewEntity> mDatas, List<SubmitTaskEntity.RChapter> mChapterTab, List<ReadDeaconResult.ReadDeaconData> mTaskList, List<MultiItemEntity> mQuestions);

        /**
         * Map keyed by string, matching what setYuwenChooseMap accepts.
         */
        abstract Map<String, YuwenChapterListResult.YuwenChapterListEntity> getYuwenChooseMap();

        abstract void setYuwenChooseMap(Map<String, YuwenChapterListResult.YuwenChapterListEntity> yuwenChapters);

        abstract void loadYuwenPreview(List<String> selectedIds);

        abstract String getEmailParam();
    }

}
