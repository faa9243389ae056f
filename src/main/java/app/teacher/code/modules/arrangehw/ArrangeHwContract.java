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

/**
 * Contract for arranging homework. The view binds exercises, questions, read-aloud chapters and
 * previews and shares text. The presenter tracks book, chapter, page and selected ids and builds
 * the bundles for the next screens.
 */
public interface ArrangeHwContract {

    interface View2 extends com.elrira.library.base.BaseView {
        Bundle getArgument();
        /**
         * Both lists hold MultiItemEntity, so one adapter can show several item types.
         */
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

    abstract class Presenter<V> extends BasePresenter<V> {

        /**
         * files is passed as one string, not a list.
         */
        abstract void submitTask(BookEntity book, String chapterId, List<MultiItemEntity> list, String title, String files);

        abstract void loadExercise(String bookId, PreviewExerciseEntity tab);

        abstract void loadChapters(String bookId);

        abstract void loadBook(String bookId, String page, BookEntity book);

        /**
         * Receives the adapter and the index of the clicked item.
         */
        abstract void onItemSelected(BaseQuickAdapter baseQuickAdapter, int position);

        abstract void bindReadAloud(List<SubmitTaskEntity.RChapter> readAloudList);

        abstract void setChapterId(String chapterId);

        abstract Bundle buildBundle();

        abstract void bindBookBundle(Bundle bundle, BookEntity book);

        abstract int getSelectedCount();

        abstract void setBookId(String id);

        abstract void setPageIndex(int pageIndex);

        abstract void setPendingIds(List<String> exerciseIds);

        abstract void bindExercises(List<MultiItemEntity> list);

        abstract void setTitle(String title);

        abstract Bundle buildExtras();

        abstract List<String> getSelectedIds();

        abstract void bindChapters(List<SubmitTaskEntity.RChapter> chapters);

        /**
         * Builds the bundle from the chosen items only.
         */
        abstract Bundle buildExerciseBundle(List<MultiItemEntity> selectedList);

        /**
         * chapterPosition is an index into chapterEntities.
         */
        abstract void bindChapterList(List<ChapterEntity> chapterEntities, BookEntity mBook, int chapterPosition);

        abstract void bindAllData(List<YuwenPreviewResult.YuwenPreviewEntity> mDatas, List<SubmitTaskEntity.RChapter> mChapterTab, List<ReadDeaconResult.ReadDeaconData> mTaskList, List<MultiItemEntity> mQuestions);

        /**
         * Map keyed by string, matching what bindYuwenChapters accepts.
         */
        abstract Map<String, YuwenChapterListResult.YuwenChapterListEntity> getYuwenChapters();

        abstract void bindYuwenChapters(Map<String, YuwenChapterListResult.YuwenChapterListEntity> yuwenChapters);

        abstract void setSelectedIds(List<String> selectedIds);

        abstract String getChapterId2();
    }

}
