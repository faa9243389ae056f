/*
 * Runs the preview step of arranging homework: it loads four kinds of selected work, turns the
 * teacher's final choice into one submit task, and can download and share a PDF of the chosen
 * theme chapters. onAttached reads the selections passed in the arguments Bundle and starts the
 * matching loaders (theme questions, yuwen preview, read-aloud and exercise questions). Each
 * loader calls TeacherApi off the main thread and hands its result to the view. The books,
 * sections and id strings these loaders store are read later by arrangeHomework, the bundle
 * getters and sharePdf. arrangeHomework serializes the result to JSON for gotoArrangeView.
 * sharePdf reads the chapter ids that bindQuestions records, so bindQuestions must have run before
 * it.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;
import android.text.TextUtils;

import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.ChapterEntity;
import app.teacher.code.datasource.entity.PreviewExerciseEntity;
import app.teacher.code.datasource.entity.PreviewExerciseEntityResults;
import app.teacher.code.datasource.entity.PreviewExerciseParentsEntity;
import app.teacher.code.datasource.entity.QuestionParentsEntity;
import app.teacher.code.datasource.entity.QuestionsEntity;
import app.teacher.code.datasource.entity.QuestionsResults;
import app.teacher.code.datasource.entity.ReadDeaconResult;
import app.teacher.code.datasource.entity.ReadPhraseEntity;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.SubmitTaskEntity;
import app.teacher.code.datasource.entity.YuwenChapterListResult;
import app.teacher.code.datasource.entity.YuwenPreviewResult;
import app.teacher.code.modules.subjectstudy.datasource.entity.ThemeWorkParamEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.code.transfer.HttpTransfer;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.common.code.utils.StorageUtils;
import com.elrira.library.network.JsonUtil;
import com.elrira.library.network.ServiceFactory;
import com.elrira.yuwen.teacher.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Holds the state of one preview screen between calls. onAttached fills the fields from the
 * arguments, and the bind, load and set methods the view calls later replace them.
 */
public class ArrangeHwPresenter extends ArrangeHwContract.Presenter<ArrangeHwContract.View2> {

    /**
     * themeChapters and questionParents are index-aligned. See arrangeHomework.
     */
    private List<ChapterEntity>                       themeChapters;
    /**
     * Book of the theme chapters, set by bindChapterList; arrangeHomework adds the theme part only
     * when it is non-null.
     */
    private BookEntity                                tBook;
    /**
     * Book for read-aloud work, set by onAttached, onReadAloudResult and loadReadAloudNewData (the
     * last only when given a non-null book); both read parts of the submit task require it.
     */
    private BookEntity                                readBook;
    /**
     * Book for exercise questions, set by loadExerciseData; the exercise part of the submit task
     * and getExerciseBundle use it.
     */
    private BookEntity                                exerciseBook;
    /**
     * Null until bindQuestions first runs, then rebuilt on each call.
     */
    private StringBuilder                             selectedIdsBuilder;
    /**
     * The existing exercise section whose chapter id matched in loadExerciseData; the later
     * network callback merges newly fetched questions into it.
     */
    private PreviewExerciseParentsEntity              exercisePreview;

    private int                                       maxSelectCount;
    /**
     * Read only to pass the theme homework entrance to analytics in arrangeHomework.
     */
    private ThemeWorkParamEntity                      themeWorkParam;
    /**
     * One parent per theme chapter, rebuilt by bindQuestions; a non-empty list alone counts as
     * content in arrangeHomework's emptiness check.
     */
    private List<QuestionParentsEntity>               questionParents = new ArrayList<>();

    /**
     * Either empty or one of the read_hw / exercise_hw strings; arrangeHomework compares it to
     * choose the analytics sub-job label.
     */
    private String taskType = "";
    /**
     * Output slot of downloadPdf, written by the header callback once the target file is opened.
     */
    private String pdfPath  = "";
    private List<String>                              yuwenChapterIds;
    /**
     * Maps a yuwen chapter id to the chapter entity chosen for it; arrangeHomework uses it for the
     * tchapter id and name of each yuwen chapter.
     */
    private Map<String, YuwenChapterListResult.YuwenChapterListEntity> yuwenChapterMap;
    /**
     * These four values are only carried through: read from the arguments or setters and handed
     * back in getYuwenThemeBundle or the yuwen part of the task.
     */
    private String                                    currClassTbookId;
    private String                                    currGradeId;
    private String                                    currClassBookName;
    private int                                       questionCount;

    /**
     * Reads the arguments in a fixed order: theme chapters, yuwen chapters, read-aloud phrases,
     * one read chapter, then exercise knowledge ids. When both read and exercise data are present,
     * taskType ends as the exercise label because it is assigned last.
     */
    @Override
    public void onAttached() {
        Bundle argument = mView.getArgument();
        if (argument != null) {
            // Unchecked casts; they hold only if the caller stored those exact types under these
            // keys.
            themeChapters = (List<ChapterEntity>) argument.getSerializable("themeChooseList");
            yuwenChapterIds = (List<String>) argument.getSerializable("yuwenChapterIdList");
            yuwenChapterMap = (Map<String, YuwenChapterListResult.YuwenChapterListEntity>) argument.getSerializable("yuwenchooseMap");
            currClassTbookId = argument.getString("currClassTbookId");
            currGradeId = argument.getString("currGradeId");
            currClassBookName = argument.getString("currClassBookName");
            questionCount = argument.getInt("mQuestionCount");
            maxSelectCount = argument.getInt("maxSelectChapterCount");
            themeWorkParam = (ThemeWorkParamEntity) argument.getSerializable("ThemeWorkParamEntity");
            if(!ListUtils.isEmpty(themeChapters)){
                // The loading shown here is dismissed in bindChapterList's success callback.
                mView.showLoading();
                bindChapterList(themeChapters,(BookEntity) argument.getSerializable("TbookInfo"),maxSelectCount);
            }
            if(!ListUtils.isEmpty(yuwenChapterIds)){
                loadYuwenPreview(yuwenChapterIds);
            }


            readBook = (BookEntity) argument.getSerializable("readBookEntity");//朗读课文
            if (this.readBook != null) {
                // The same arguments Bundle is passed on, so onReadAloudResult reads its phrase
                // keys from it; nothing is bound when no phrases were stored.
                onReadAloudResult(argument, readBook);
                taskType = getString(R.string.read_hw);
            }
            String rChapterId = argument.getString("chapterId");
            String chapterName = argument.getString("chapterName");
            // A chapter id here means a single read chapter was chosen; a null readBook leaves the
            // stored book unchanged inside loadReadAloudNewData.
            if (!TextUtils.isEmpty(rChapterId)) {//读单课选择完的
                loadReadAloudNewData(rChapterId,chapterName,readBook);
            }

            String knowledgeId = argument.getString("knowledgeIds");
            if (!TextUtils.isEmpty(knowledgeId)) {//练习
                taskType = getString(R.string.exercise_hw);
                exerciseBook = (BookEntity) argument.getSerializable("exerciseBookEntity");;
                String exerciseChapterName = argument.getString("chapterName");
                String exerciseChapterId = argument.getString("exerciseChapterId");
                // Passing null for the existing entries makes loadExerciseData create a new
                // section instead of merging.
                loadExerciseData(exerciseBook, knowledgeId, null, exerciseChapterName,exerciseChapterId);
            }
        }
    }


    /**
     * Stores the chapters, book and limit, then fetches the questions of all chapters in one
     * request and groups them through bindQuestions. On an empty list the fields are still
     * replaced but nothing is fetched and the view is not touched.
     */
    @Override
    void bindChapterList(List<ChapterEntity> themeChapters,BookEntity tBook,int maxSelectCount) {
        this.themeChapters = themeChapters;
        this.tBook = tBook;
        this.maxSelectCount = maxSelectCount;
        if(!ListUtils.isEmpty(themeChapters)){
            // Chapter ids in list order, joined by TeacherUtils.joinCollection into the single
            // query argument.
            List<String> kids = new ArrayList<>();
            for (ChapterEntity entity : themeChapters) {
                kids.add(String.valueOf(entity.getId()));
            }
            ServiceFactory.createWebService(TeacherApi.class)
                    .getThemeQuestions(TeacherUtils.joinCollection(kids))
                    .compose(RxSchedulers.flowableIoMain())
                    .subscribe(new BaseObserver<QuestionsResults>(this) {
                        @Override
                        public void onSuccess(QuestionsResults questionsResults) {
                            mView.dissLoading();
                            List<QuestionsEntity> data = questionsResults.getData();
                            bindQuestions(data,themeChapters);
                        }
                    });
        }

    }

    @Override
    public void loadReadAloudNewData(String chapterId,String chapterName,BookEntity bookEntity) {
        if (bookEntity != null) {
            readBook = bookEntity;
        }

        ServiceFactory.createTaskService(TeacherApi.class)
                .getReadDeacon(chapterId)
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<ReadDeaconResult>(this) {
                    @Override
                    public void onSuccess(ReadDeaconResult result) {
                        ReadDeaconResult.ReadDeaconData data = result.getData();
                        if (data != null) {
                            data.setChapterId(chapterId);
                            data.setChapterName(chapterName);
                            ReadDeaconResult.ReadDeaconEntity readPinYin = data.getReadPinYin();
                            ReadDeaconResult.ReadDeaconEntity readWord = data.getReadWord();
                            ReadDeaconResult.ReadDeaconEntity readClassText = data.getReadClassText();
                            if(readPinYin!=null) {
                                readPinYin.setCheckedQuestionNum(readPinYin.getTotalQuestionNum());
                            }
                            if(readWord!=null) {
                                readWord.setCheckedQuestionNum(readWord.getTotalQuestionNum());
                            }

                            if(readClassText!=null) {
                                readClassText.setCheckedQuestionNum(readClassText.getTotalQuestionNum());
                                // Selecting the whole class text: the checked text starts as the
                                // complete text content.
                                readClassText.setTextCheckeds(readClassText.getContext());
                            }

                            mView.bindReadAloudData3(data);
                        }
                    }
                });
    }

    @Override
    Bundle getReadTaskBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("PreviewFragment", "PreviewFragment");
        bundle.putSerializable("readBookEntity",readBook);
        return bundle;
    }

    @Override
    Bundle getYuwenThemeBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("yuwenChapterIdList",(Serializable) yuwenChapterIds);
        bundle.putSerializable("chooseMap",(Serializable) yuwenChapterMap);
        bundle.putString("from","preview");
        bundle.putString("currClassTbookId",currClassTbookId);
        bundle.putString("currGradeId",currGradeId);
        bundle.putString("currClassBookName",currClassBookName);
        bundle.putInt("mQuestionCount",questionCount);
        return bundle;
    }


    @Override
    public void onReadAloudResult(Bundle bundle, BookEntity book) {
        this.readBook = book;
        if(bundle!=null) {
            List<ReadPhraseEntity> phrases = (List<ReadPhraseEntity>) bundle.getSerializable("choosePhaseList");
            String rChapterId = bundle.getString("rChapterId");
            int readAloudTimes = bundle.getInt("readAloudTimes");
            if (!ListUtils.isEmpty(phrases)) {
                SubmitTaskEntity.RChapter chapter = new SubmitTaskEntity.RChapter();
                // A read count of 0, which getInt also returns when the key is absent, is sent as
                // null instead of "0".
                chapter.setReadTimes(readAloudTimes==0?null:readAloudTimes+"");
                chapter.setId(Long.parseLong(rChapterId));
                chapter.setName(bundle.getString("rChapterName"));
                StringBuilder detailIdsSb = new StringBuilder();
                StringBuilder detailNosSb = new StringBuilder();
                for (int i = 0; i < phrases.size(); i++) {
                    ReadPhraseEntity phraseEntity = phrases.get(i);

                    // The last phrase gets no trailing comma, so phrases with ids 11 and 12 and
                    // numbers 1 and 2 give "11,12" and "1,2".
                    if (i == phrases.size() - 1) {
                        detailIdsSb.append(phraseEntity.getId());
                        detailNosSb.append(phraseEntity.getNo());

                    } else {
                        detailIdsSb.append(phraseEntity.getId()).append(",");
                        detailNosSb.append(phraseEntity.getNo()).append(",");
                    }
                }
                chapter.setDetailIds(detailIdsSb.toString());
                chapter.setDetailNos(detailNosSb.toString());
                mView.bindReadAloudData(chapter);
            }
        }

    }

    /**
     * Builds the submit task from the view's lists plus the stored theme state, then navigates
     * with its JSON. Read-aloud chapters become ReadTask3 chapters first, and chapters with
     * nothing checked are dropped. Each task part is added only when its list is non-empty and,
     * except for yuwen, its book is set. With nothing chosen in any source, the user gets a toast
     * instead.
     */
    @Override
    void arrangeHomework(List<YuwenPreviewResult.YuwenPreviewEntity> strings,
                     List<SubmitTaskEntity.RChapter> rChapters,
                     List<ReadDeaconResult.ReadDeaconData> readDeacon3,
                     List<MultiItemEntity> exerciseChapters) {
        List<SubmitTaskEntity.ReadTask3Chapter> newReadChapters = new ArrayList<>();
        if (!ListUtils.isEmpty(readDeacon3)) {
            for (ReadDeaconResult.ReadDeaconData entity : readDeacon3) {
                String wordIds = "";
                String word = "";
                // Sums the checked words and checked class-text items; pinyin selections are not
                // counted, so a chapter with only pinyin checked is left out.
                int count = 0;
                String textCheckedIds = "";
                String textChecked = "";
                ReadDeaconResult.ReadDeaconEntity wordContent = entity.getReadWord();
                ReadDeaconResult.ReadDeaconEntity classText = entity.getReadClassText();
                if(wordContent!=null){
                    int wordsCount = wordContent.getCheckedQuestionNum();
                    count+=wordsCount;
                    // Ids and text are copied only for a part with at least one checked item;
                    // otherwise they stay empty strings.
                    if (wordsCount > 0) {
                        wordIds = wordContent.getIds();
                        word = wordContent.getContext();
                    }
                }
                if(classText!=null){
                    int classTextCount = classText.getCheckedQuestionNum();
                    count+=classTextCount;
                    if (classTextCount > 0) {
                        textCheckedIds = classText.getIds();
                        textChecked = classText.getTextCheckeds();
                    }
                }

                if (count > 0) {
                    SubmitTaskEntity.ReadTask3Chapter chapter = new SubmitTaskEntity.ReadTask3Chapter();
                    // Swaps the enumeration comma 、 for an ASCII comma, so "a、b" becomes "a,b" in
                    // every id and text list.
                    String wordIdsCsv = wordIds.replace("、", ",");
                    String wordsCsv = word.replace("、", ",");
                    String textIdsCsv = textCheckedIds.replace("、", ",");
                    String textsCsv = textChecked.replace("、", ",");
                    chapter.setId(entity.getChapterId());
                    chapter.setName(entity.getChapterName());
                    chapter.setWordIds(wordIdsCsv);
                    chapter.setWords(wordsCsv);
                    chapter.setDetailIds(textIdsCsv);
                    chapter.setDetailNos(textsCsv);
                    newReadChapters.add(chapter);
                }
            }
        }

        // Any one non-empty source is enough to continue; parts that then lack their book are
        // simply not added.
        if (!ListUtils.isEmpty(strings) ||
                !ListUtils.isEmpty(rChapters) ||
                !ListUtils.isEmpty(newReadChapters)||
                !ListUtils.isEmpty(questionParents)||
                !ListUtils.isEmpty(exerciseChapters)) {
            Bundle bundle = new Bundle();
            SubmitTaskEntity submitTask = new SubmitTaskEntity();
            if (readBook != null&&!ListUtils.isEmpty(newReadChapters)) {
                SubmitTaskEntity.ReadTask3 readTask = new SubmitTaskEntity.ReadTask3();
                readTask.setTbookId(readBook.getId() + "");
                readTask.setChapters(newReadChapters);
                submitTask.setReadObj3(readTask);
            }

            if (readBook != null&&!ListUtils.isEmpty(rChapters)) {
                SubmitTaskEntity.ReadTask readTask = new SubmitTaskEntity.ReadTask();
                readTask.setTbookId(readBook.getId());
                readTask.setChapters(rChapters);
                submitTask.setReadObj(readTask);
            }

            // Walks questionParents by index and reads the chapter at the same index in
            // themeChapters, which depends on the alignment kept by bindQuestions.
            if (tBook != null&&!ListUtils.isEmpty(questionParents)) {
                SubmitTaskEntity.ThemeTask taskObj = new SubmitTaskEntity.ThemeTask();
                taskObj.setBookId(tBook.getId());
                taskObj.setBookName(tBook.getName());
                List<SubmitTaskEntity.TChapters> tChapters = new ArrayList<>();
                for (int i=0;i<questionParents.size();i++) {
                    QuestionParentsEntity chapter = questionParents.get(i);
                    SubmitTaskEntity.TChapters tChapters1 = new SubmitTaskEntity.TChapters();
                    ChapterEntity chapterEntity = themeChapters.get(i);
                    tChapters1.setId(chapterEntity.getId());
                    tChapters1.setName(chapterEntity.getName());
                    tChapters1.setpId(chapterEntity.getParentId());
                    tChapters1.setpName(chapterEntity.getParentName());
                    tChapters1.setWordCount(chapterEntity.getWordCount());
                    tChapters1.setLevel(chapterEntity.getLevel());
                    // The boolean flag is sent as 1 or 0.
                    tChapters1.setHasMind(chapterEntity.isHasMind()?1:0);
                    tChapters1.setpName(chapterEntity.getParentName());
                    tChapters1.setWordCount(chapterEntity.getWordCount());
                    List<String> qids = new ArrayList<>();
                    // A chapter without questions gets an empty id list passed to joinCollection.
                    if(!ListUtils.isEmpty(chapter.getSubItems())){
                        for (QuestionsEntity question : chapter.getSubItems()) {
                            qids.add(String.valueOf(question.getId()));
                        }
                    }
                    tChapters1.setQuestionIds(TeacherUtils.joinCollection(qids));
                    tChapters.add(tChapters1);
                }

                taskObj.setChapters(tChapters);
                submitTask.setTaskObj(taskObj);
            }

            // The yuwen part takes its book from the current class fields, while each chapter
            // carries its own book id and name from the preview entity.
            if(!ListUtils.isEmpty(strings)){
                SubmitTaskEntity.ThemeTask2 taskObj2 = new SubmitTaskEntity.ThemeTask2();
                taskObj2.setTbookId(currClassTbookId);
                taskObj2.setTbookName(currClassBookName);

                List<SubmitTaskEntity.TChapters2> tChapters2 = new ArrayList<>();

                for (YuwenPreviewResult.YuwenPreviewEntity entity : strings) {
                    SubmitTaskEntity.TChapters2 chapters2 = new SubmitTaskEntity.TChapters2();
                    chapters2.setBookId(entity.getBookId());
                    chapters2.setBookName(entity.getBookName());
                    chapters2.setId(entity.getChapterId());
                    chapters2.setName(entity.getChapterName());
                    chapters2.setWordCount(entity.getWordCount());
                    // yuwenChapterMap must be non-null whenever yuwen chapters are present;
                    // chapters missing from the map are sent without tchapter fields.
                    if(yuwenChapterMap.containsKey(entity.getChapterId())){
                        chapters2.setTchapterId(yuwenChapterMap.get(entity.getChapterId()).getId());
                        chapters2.setTchapterName(yuwenChapterMap.get(entity.getChapterId()).getName());
                    }
                    // A chapter with no questions keeps its question ids unset.
                    if(!ListUtils.isEmpty(entity.getQuestionList())){
                        List<String> qids2 = new ArrayList<>();
                        for (YuwenPreviewResult.YuwenPreviewDetialEntity entity1 : entity.getQuestionList()) {
                            qids2.add(entity1.getId());
                        }
                        chapters2.setQuestionIds(TeacherUtils.joinCollection(qids2));
                    }
                    tChapters2.add(chapters2);

                }
                taskObj2.setChapters(tChapters2);
                submitTask.setTaskObj2(taskObj2);
            }

            if (exerciseBook != null&&!ListUtils.isEmpty(exerciseChapters)) {
                SubmitTaskEntity.ExerciseTask exerciseTask = new SubmitTaskEntity.ExerciseTask();
                exerciseTask.setTbookId(exerciseBook.getId());
                // fromIterable without a scheduler emits synchronously, so every chapter is
                // appended before setExerciseObj and toJson run below. The filter keeps only
                // section entries that have questions.
                Observable.fromIterable(exerciseChapters).filter(new Predicate<MultiItemEntity>() {
                    @Override
                    public boolean test(MultiItemEntity multiItemEntity) throws Exception {
                        return multiItemEntity instanceof PreviewExerciseParentsEntity && !ListUtils.isEmpty(((PreviewExerciseParentsEntity) multiItemEntity).getSubItems());//有子项的章节
                    }
                }).subscribe(new LoadingObserver<MultiItemEntity>(this) {
                    @Override
                    public void onSuccess(MultiItemEntity multiItemEntity) {
                        PreviewExerciseParentsEntity entity = (PreviewExerciseParentsEntity) multiItemEntity;
                        SubmitTaskEntity.EChpaters eChpaters = new SubmitTaskEntity.EChpaters();
                        eChpaters.setId(entity.getChapterId());
                        eChpaters.setName(entity.getChapterName());
                        List<SubmitTaskEntity.Question> questions = new ArrayList<>();
                        for (PreviewExerciseEntity entity1 : entity.getSubItems()) {
                            SubmitTaskEntity.Question question = new SubmitTaskEntity.Question();
                            question.setId(String.valueOf(entity1.getId()));
                            question.setContactQuestionId(entity1.getContactId());
                            questions.add(question);
                        }
                        // The question count of a chapter is its number of sub-items, e.g. 3
                        // questions give 3.
                        eChpaters.setQuestionCount(questions.size());
                        eChpaters.setQuestions(questions);
                        exerciseTask.getChapters().add(eChpaters);
                    }
                });
                submitTask.setExerciseObj(exerciseTask);
            }

            // The JSON is fixed here; the statistics below only feed the bundle counts and
            // analytics.
            String json = JsonUtil.toJson(submitTask);
            bundle.putString("taskJson", json);
            // Any exception in counting or tracking is printed and navigation still happens.
            try{
                int exerciseQuestionTypeCount = 0;
                int readQuestionTypeCount = 0;
                int readAloudQuestionCount = 0;
                int themeWorkCount = 0;
                int allCounts = 0;
                String stats = "";
                String subJobs = "";
                // Exercise contributes its total question count, e.g. two chapters with 3 and 4
                // questions add 7.
                if(submitTask.getExerciseObj()!=null){
                    for (SubmitTaskEntity.EChpaters chaptersEntity : submitTask.getExerciseObj().getChapters()) {
                        exerciseQuestionTypeCount+=chaptersEntity.getQuestionCount();
                    }
                    if(taskType.equals(getString(R.string.read_hw))){
                        subJobs = getString(R.string.exercise_hw);
                    }

                    stats+= "同步练习;";
                }
                if(submitTask.getReadObj()!=null){
                    // Read work contributes its number of chapters; when both read parts exist,
                    // ReadObj3's chapter count replaces this one.
                    readQuestionTypeCount = submitTask.getReadObj().getChapters().size();
                    if(taskType.equals(getString(R.string.exercise_hw))){
                        subJobs = getString(R.string.read_hw);
                    }
                    stats+="朗读课文;";
                }
                if(submitTask.getReadObj3()!=null){
                    readQuestionTypeCount = submitTask.getReadObj3().getChapters().size();
                    if(taskType.equals(getString(R.string.exercise_hw))){
                        subJobs = getString(R.string.read_hw);
                    }
                    stats+="朗读课文;";
                }
                if(submitTask.getTaskObj2()!=null){
                    themeWorkCount+=submitTask.getTaskObj2().getChapters().size();
                    stats+="主题学习;";
                }
                // Drops the trailing ";", so labels "A;B;" become "A;B".
                if(!TextUtils.isEmpty(stats))
                    stats = stats.substring(0,stats.length()-1);
                // Sums exercise questions, yuwen chapters and read chapters; the theme part is not
                // counted. E.g. 7 exercise questions, 2 yuwen chapters and 1 read chapter give
                // "10".
                allCounts = exerciseQuestionTypeCount+themeWorkCount+readQuestionTypeCount;
                bundle.putString("questionNumber","" + allCounts);
                // Set only when exercise work exists: exercise chapters plus read and yuwen
                // counts.
                if(submitTask.getExerciseObj()!=null)
                    bundle.putString("subJobNumber",""+(submitTask.getExerciseObj().getChapters().size()+readQuestionTypeCount+themeWorkCount));


                if(!TextUtils.isEmpty(stats)){
                    // Tracks the labels, the exercise plus read count, a "1"/"0" flag for more
                    // than one item, the sub-job label, and the sub-job number minus one (or "0"
                    // without exercise work).
                    AnalyticsTracker.trackPreviewJobs(stats,""+(exerciseQuestionTypeCount+readQuestionTypeCount),(readQuestionTypeCount+exerciseQuestionTypeCount > 1) ?"1" : "0",
                            subJobs,submitTask.getExerciseObj()!=null ? ""+((themeWorkCount + readQuestionTypeCount + submitTask.getExerciseObj().getChapters().size())-1) : "0");
                }
                // The theme entrance is tracked only when the theme part was built and a parameter
                // was passed in.
                if(submitTask.getTaskObj()!=null&&this.themeWorkParam!=null){
                    AnalyticsTracker.trackPreviewThemeAssignments(themeWorkParam.getThemeHomeworkEntrance());
                }
            }catch (Exception e){
                e.printStackTrace();
            }


            mView.gotoArrangeView(bundle);
        } else {
            // Reached only when every list and questionParents is empty.
            mView.toast("布置任务不能为空");
        }
    }

    /**
     * Marks runs of consecutive questions with the same kind name: the first question of each run
     * gets the run length as typeCount and the others get 0. For kinds A, A, B, A the counts are
     * 2, 0, 1, 1. Only adjacent items group, so callers sort by kind first when order is mixed.
     * Kind names must be non-null, since equals is called on them.
     */
    private static PreviewExerciseParentsEntity countKindTypes(PreviewExerciseParentsEntity data1) {

        List<PreviewExerciseEntity> subItems = data1.getSubItems();
        PreviewExerciseEntity temp = null;
        for (int i = 0; i < subItems.size(); i++) {
            // Resetting every count first keeps repeated calls on the same section from adding to
            // earlier totals.
            subItems.get(i).setTypeCount(0);
            if (i == 0) {
                temp = subItems.get(i);
            } else {
                if (temp != null && !temp.getKindName().equals(subItems.get(i).getKindName())) {
                    temp = subItems.get(i);
                }
            }
            if (temp != null)
                temp.setTypeCount(temp.getTypeCount() + 1);
        }
        return data1;
    }

    /**
     * Allows at most five read chapters: with five or more a toast is shown, otherwise the view
     * opens the add screen.
     */
    @Override
    void checkReadAloud(List<SubmitTaskEntity.RChapter> data) {
        if (!ListUtils.isEmpty(data) && data.size() >= 5) {
            mView.toast(getString(R.string.arrange_max_five));
        } else {
            mView.addReadAloud();
        }
    }

    @Override
    void checkReadAloud2(List<SubmitTaskEntity.RChapter> data) {
        // Same limit of five as checkReadAloud.
        if (!ListUtils.isEmpty(data) && data.size() >= 5) {
            mView.toast(getString(R.string.arrange_max_five));
        } else {
            // Same check as checkReadAloud, but opens the view's second add entry.
            mView.addReadAloud2();
        }
    }


    /**
     * Fetches exercise questions for the knowledge ids. If a section with the same chapter id
     * already exists, its question ids go to the server as extra ids and the results are merged
     * into it. Otherwise a new section is appended after the existing entries. The merge lookup
     * runs synchronously, so extraIds is complete before the request is built.
     */
    @Override
    void loadExerciseData(BookEntity entity, String ids,
                    List<MultiItemEntity> bindEntiies,
                    String chapterName,String chapterId) {
        exerciseBook = entity;
        StringBuilder extraIds = new StringBuilder();
        if (!ListUtils.isEmpty(bindEntiies)) {//已有同一章节时合并题目
            Observable.fromIterable(bindEntiies).filter(new Predicate<MultiItemEntity>() {
                @Override
                public boolean test(MultiItemEntity multiItemEntity) throws Exception {
                    // Entries of item type 0 are cast to the section type and must have a non-null
                    // chapter id.
                    return multiItemEntity.getItemType() == 0 && ((PreviewExerciseParentsEntity) multiItemEntity).getChapterId().equals(chapterId);
                }
            }).take(1).flatMap(new Function<MultiItemEntity, ObservableSource<PreviewExerciseEntity>>() {
                @Override
                public ObservableSource<PreviewExerciseEntity> apply(MultiItemEntity multiItemEntity) throws Exception {
                    exercisePreview = (PreviewExerciseParentsEntity) multiItemEntity;
                    return Observable.fromIterable(exercisePreview.getSubItems());
                }
            }).map(new Function<PreviewExerciseEntity, String>() {
                @Override
                public String apply(PreviewExerciseEntity previewExerciseEntity) throws Exception {
                    return previewExerciseEntity.getId()+",";
                }
            }).subscribe(new LoadingObserver<String>(this) {
                @Override
                public void onSuccess(String s) {
                    extraIds.append(s);
                }
            });
        }
        ServiceFactory.createWebService(TeacherApi.class)
                .getExerciseQuestions(
                        ids, TextUtils.isEmpty(extraIds.toString())?"": extraIds.toString().substring(0,extraIds.toString().length()-1))
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<PreviewExerciseEntityResults>(this) {
                    @Override
                    public void onSuccess(PreviewExerciseEntityResults previewExerciseEntityResults) {
                        List<PreviewExerciseEntity> exerciseChapters = previewExerciseEntityResults.getData().getQuestionList();
                        // Empty extra ids mean no matching section, or one with no questions, so a
                        // fresh section is built.
                        if (TextUtils.isEmpty(extraIds.toString())) {
                            PreviewExerciseParentsEntity newSection = new PreviewExerciseParentsEntity();
                            newSection.setChapterName(chapterName);
                            newSection.setChapterId(chapterId);
                            newSection.setKnowledgeIds(ids);
                            newSection.setSubItems(exerciseChapters);
                            // initSize records how many questions were fetched;
                            // changeExerciseBatch later sends it to the server.
                            newSection.setInitSize(exerciseChapters.size());
                            newSection = countKindTypes(newSection);

                            List<MultiItemEntity> datas = new ArrayList<>();
                            if (!ListUtils.isEmpty(bindEntiies)) {
                                // The new section goes after a copy of the existing entries, so
                                // the view's list itself is not modified here.
                                datas.addAll(bindEntiies);
                            }
                            datas.add(newSection);
                            updateExerciseData(datas);
                        } else {
                            if (exercisePreview != null) {
                                // Merge path: questions are appended and initSize grows by the
                                // number fetched.
                                exercisePreview.getSubItems().addAll(exerciseChapters);
                                exercisePreview.setInitSize(exercisePreview.getInitSize() + exerciseChapters.size());
                                // Sorting by kind id puts questions of one kind next to each
                                // other, which countKindTypes needs; Collections.sort is stable,
                                // so order within a kind is kept.
                                Collections.sort(exercisePreview.getSubItems(), new Comparator() {
                                    @Override
                                    public int compare(Object o1, Object o2) {
                                        return compareKindId((PreviewExerciseEntity) o1, (PreviewExerciseEntity) o2);
                                    }

                                    public int compareKindId(PreviewExerciseEntity k1, PreviewExerciseEntity k2) {
                                        // Compares by the sign of the kind id difference: negative
                                        // sorts first, positive after.
                                        if (k1.getKindId() - k2.getKindId() < 0) {
                                            return -1;
                                        } else if (k1.getKindId() - k2.getKindId() > 0) {
                                            return 1;
                                        } else {
                                            return 0;
                                        }
                                    }
                                });
                                // The merged section's knowledge ids become its old ids followed
                                // by the newly added ids, joined back by TeacherUtils.joinArray.
                                // The emission is synchronous, so it is set before countKindTypes
                                // and updateExerciseData run.
                                Observable.just((exercisePreview.getKnowledgeIds() + "," + ids).split(",")).distinct().subscribe(new LoadingObserver<String[]>(ArrangeHwPresenter.this) {
                                    @Override
                                    public void onSuccess(String[] kids) {
                                        exercisePreview.setKnowledgeIds(TeacherUtils.joinArray(new LinkedHashSet<>(Arrays.asList(kids)).toArray(new String[0])));
                                    }
                                });
                                // Recounts runs after the sort and merge.
                                exercisePreview = countKindTypes(exercisePreview);
                            }
                            // The merged section was changed in place, so the original list is
                            // rebound.
                            updateExerciseData(bindEntiies);

                        }
                    }
                });
    }

    @Override
    void updateExerciseData(List<MultiItemEntity> data) {
        List<MultiItemEntity> datas = new ArrayList<>();
        for (MultiItemEntity entity : data) {
            if (entity.getItemType() == 0) {
                PreviewExerciseParentsEntity entity1 = (PreviewExerciseParentsEntity) entity;
                entity1 = countKindTypes(entity1);
                entity1.setExpanded(false);
                datas.add(entity);
            }
        }

        mView.bindExerciceData(datas);
    }

    @Override
    Bundle getExerciseBundle(List<MultiItemEntity> mDatas) {
        Bundle extraBundle = new Bundle();
        if (!ListUtils.isEmpty(mDatas)) {
            // Maps chapter id to its current question count, e.g. {"c1"=5}; a repeated chapter id
            // keeps the later count. With an empty list no map is added.
            HashMap<String, Integer> map = new HashMap<>();//每个章节选择的题目数
            for (MultiItemEntity obj : mDatas) {
                if (obj.getItemType() == 0) {
                    PreviewExerciseParentsEntity p = (PreviewExerciseParentsEntity) obj;
                    map.put(p.getChapterId(), p.getSubItems().size());
                }
            }
            extraBundle.putSerializable("questionSumInfo", map);
        }
        extraBundle.putSerializable("exerciseBookEntity", exerciseBook);
        // Marks the preview screen as the caller for the exercise selection screen.
        extraBundle.putString("PreviewFragment", "PreviewFragment");
        return extraBundle;
    }

    @Override
    void changeExerciseBatch(final BaseQuickAdapter adapter, int position) {
        final PreviewExerciseParentsEntity section = (PreviewExerciseParentsEntity) adapter.getData().get(position);

        Observable.fromIterable(section.getSubItems()).map(new Function<PreviewExerciseEntity, String>() {
            @Override
            public String apply(PreviewExerciseEntity previewExerciseEntity) throws Exception {
                return String.valueOf(previewExerciseEntity.getId());
            }
        }).toList().map(new Function<List<String>, String>() {
            @Override
            public String apply(List<String> strings) throws Exception {
                // All current question ids of the section become one joined string for the replace
                // request.
                return TeacherUtils.joinCollection(strings);
            }
        }).flatMap(new Function<String, SingleSource<PreviewExerciseEntityResults>>() {
            @Override
            public SingleSource<PreviewExerciseEntityResults> apply(String s) throws Exception {
                return ServiceFactory.createMainService(TeacherApi.class)
                        .replaceExerciseQuestions(section.getKnowledgeIds(), String.valueOf(section.getInitSize()), s);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {

                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                }).subscribe(new SingleObserver<PreviewExerciseEntityResults>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(PreviewExerciseEntityResults results) {
                // The server's list replaces the section's questions entirely.
                section.setSubItems(results.getData().getQuestionList());
                // A replace count of 0 shows the "none replaced" toast; otherwise the count is
                // formatted into the message.
                if (results.getData().getReplaceCount() != 0) {
                    mView.toast(String.format(getString(R.string.replace_sum), results.getData().getReplaceCount()));
                } else {
                    mView.toast(getString(R.string.replace_none));
                }
                // Rebinding the adapter's whole list recounts kind runs and collapses every
                // section again.
                updateExerciseData(adapter.getData());
            }

            @Override
            public void onError(Throwable e) {
                mView.toast(e.getMessage());
            }
        });

    }

    @Override
    void reportExercise(String feedBackId, PreviewExerciseEntity data) {

        if (!TextUtils.isEmpty(feedBackId)) {
            String[] last = feedBackId.split(",");
            ServiceFactory.createMainService(TeacherApi.class)
                    .feedbackQuestion(String.valueOf(data.getId()),
                            data.getContactId(), last[0], last.length > 1 ? last[1] : "")
                    .compose(RxSchedulers.flowableIoMain())
                    .doFinally(new Action() {

                        @Override
                        public void run() throws Exception {
                            mView.dissLoading();
                        }
                    }).subscribe(new BaseObserver(this) {
                @Override
                public void onSuccess(Object fbr) {
                    // The raw observer hands over an Object, which is cast to ResultUtils; only
                    // the success toast uses it.
                    showFeedbackSuccess((ResultUtils) fbr);
                }

                public void showFeedbackSuccess(ResultUtils fbr) {
                    mView.toast(getString(R.string.feed_back_success));
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // The base observer's subscription handling runs first, then loading is shown;
                    // doFinally hides it.
                    super.onSubscribe(d);
                    mView.showLoading();
                }
            });
        }
    }

    /**
     * Builds one parent per chapter in list order and attaches every fetched question whose
     * chapter id equals that chapter's id. Questions for chapters not in the list are dropped.
     * Clearing questionParents first makes each call replace, not extend, the previous result,
     * keeping it index-aligned with themeChapters.
     */
    private void bindQuestions(List<QuestionsEntity> data, List<ChapterEntity> list) {
        List<MultiItemEntity> parents = new ArrayList<>();
        questionParents.clear();
        // A new builder on each call means only the latest chapter list is recorded.
        selectedIdsBuilder = new StringBuilder();
        for (int i=0;i<list.size();i++) {
            QuestionParentsEntity questionsEntity = new QuestionParentsEntity();
            questionsEntity.setId(list.get(i).getId());
            questionsEntity.setName(list.get(i).getName());
            for (QuestionsEntity questionsEntity1 : data) {
                if (questionsEntity1.getChapterId() == questionsEntity.getId()) {
                    questionsEntity.addSubItem(questionsEntity1);
                }
            }

            parents.add(questionsEntity);
            questionParents.add(questionsEntity);

            // selectedIdsBuilder holds the chapter ids in list order, comma-joined, for example
            // "4,7". getEmailParam and downloadPdf read it.
            if(!TextUtils.isEmpty(selectedIdsBuilder)){
                selectedIdsBuilder.append(",").append(list.get(i).getId()+"");
            }else{
                selectedIdsBuilder.append(list.get(i).getId());
            }

        }

        mView.bindQuestionData(parents);
    }



    @Override
    public void sharePdf(String shareType) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String path = downloadPdf(emitter);
                if (!TextUtils.isEmpty(path)) {
                    emitter.onNext(path);
                } else if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable("下载失败"));
                }
            }
        })
         .compose(RxSchedulers.<String>flowableIoMain())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showDialogLoading();
                    }
                    @Override
                    public void onNext(String path) {
                        showShare(path);
                    }

                    public void showShare(String path) {
                        mView.dissDialogLoading();
                        // Only "qq" and "wechat" share; any other type just closes the dialog.
                        if ("qq".equals(shareType)) {
                            mView.shareQQ(path);
                        }else if("wechat".equals(shareType)){
                            mView.shareWechat(path);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dissDialogLoading();
                        mView.toast(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    void loadYuwenPreview(List<String> ids) {
        this.yuwenChapterIds = ids;
        String idStr = "";
        for (String id : ids) {
            idStr+=id+",";
        }
        if(!TextUtils.isEmpty(idStr))
            idStr = idStr.substring(0,idStr.length()-1);
        ServiceFactory.createWebService(TeacherApi.class)
                .getYuwenPreview(idStr)
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<YuwenPreviewResult>(this) {
                    @Override
                    public void onSuccess(YuwenPreviewResult yuwenPreviewResult) {
                        mView.initYuwenList(yuwenPreviewResult.getData().getList());
                    }
                });
    }

    @Override
    String getEmailParam() {
        // Returns "" until bindQuestions has run.
        return selectedIdsBuilder==null?"":selectedIdsBuilder.toString();
    }

    @Override
    List<String> getYuwenChapterIdList() {
        return yuwenChapterIds;
    }

    @Override
    void setYuwenChapterIdList(List<String> selectedIds) {
        // Replaces the id list read by getYuwenChapterIdList and getYuwenThemeBundle.
        this.yuwenChapterIds = selectedIds;
    }

    @Override
    void setYuwenChooseMap(Map<String, YuwenChapterListResult.YuwenChapterListEntity> yuwenChooseMaps) {
        // The map set here decides the tchapter fields in arrangeHomework.
        this.yuwenChapterMap = yuwenChooseMaps;
    }

    @Override
    Map<String, YuwenChapterListResult.YuwenChapterListEntity> getYuwenChooseMap() {
        return yuwenChapterMap;
    }

    @Override
    void setTbookId(String bookId) {
        currClassTbookId = bookId;
    }

    @Override
    void setGradeId(String chapterId) {
        currGradeId = chapterId;
    }

    @Override
    void setBookName(String title) {
       currClassBookName = title;
    }

    @Override
    void setQuestionCount(int selectQuestionCount) {
        this.questionCount = selectQuestionCount;
    }

    @Override
    int getQuestionCount() {
        return questionCount;
    }

    /**
     * Posts the chosen chapter ids with type "C" to the courseware download endpoint and streams
     * the response into a PDF file. It returns pdfPath as it stands when postFormDownload returns.
     * selectedIdsBuilder must be non-null, so bindQuestions has to run first.
     */
    private String downloadPdf(final ObservableEmitter<String> emitter) {
        // Cleared first so a failed download returns "" and not an earlier file's path.
        pdfPath = "";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("value", selectedIdsBuilder.toString());
        params.put("type", "C");
        final String url = TeacherUtils.getCoursewareBase() + "/task/down";
        HttpTransfer.postFormDownload(url, 0L, params, new HttpTransfer.TransferListener() {

            // Opened in acceptHeaders, written in onChunk, and closed in onAbort.
            private FileOutputStream fos   = null;
            private File             pdfFile;

            @Override
            public boolean acceptStatus(int status) {
                // Only HTTP 200 is accepted.
                return status == 200;
            }

            @Override
            public boolean acceptHeaders(Map<String, List<String>> headers) {
                // A result code of "1" opens the target file; any other code turns the decoded
                // X-result-msg header into the error.
                List<String> codeList = headers.get("X-result-code");
                boolean result = true;
                if ("1".equals(codeList.get(0))) {
                    List<String> pdfNames;
                    try {
                        pdfNames = headers.get("X-Content-FileName");
                        // The file name arrives URL-encoded in UTF-8 and is decoded before use.
                        String pdfName = URLDecoder.decode(pdfNames.get(0),
                                "utf-8");
                        // keep only the file name so the header cannot point outside the pdf folder
                        pdfName = new File(pdfName).getName();
                        String path = StorageUtils.getPdfDir();
                        File direFile = new File(path);
                        // Creates the PDF folder when it does not exist yet.
                        direFile.mkdirs();
                        // Adds the extension when missing, e.g. "unit3" becomes "unit3.pdf".
                        if (!pdfName.endsWith(".pdf")) {
                            pdfName = pdfName + ".pdf";
                        }
                        pdfFile = new File(direFile, pdfName);
                        // An existing file of the same name is reused; opening the
                        // FileOutputStream truncates it.
                        if (!pdfFile.exists()) {
                            pdfFile.createNewFile();
                        }
                        pdfPath = pdfFile.getAbsolutePath();
                        // pdfPath is set before the stream opens, so a FileNotFoundException here
                        // still leaves a path behind.
                        fos = new FileOutputStream(pdfFile);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        emitter.onError(new Throwable(e.getMessage()));
                        result = false;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        emitter.onError(new Throwable(e.getMessage()));
                        result = false;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        emitter.onError(new Throwable(e.getMessage()));
                        result = false;
                    } catch (IOException e) {
                        e.printStackTrace();
                        result = false;
                    }

                } else {

                    List<String> messages = headers.get("X-result-msg");
                    try {
                        emitter.onError(new Throwable(URLDecoder.decode(messages.get(0), "utf-8")));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    result = false;
                }
                return result;
            }

            @Override
            public boolean shouldContinue() {
                // The transfer is not cancelled from this side.
                return true;
            }

            @Override
            public void onAbort() {
                // Closes the stream only if acceptHeaders got as far as opening it.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public boolean onChunk(byte[] chunk, int length) {
                boolean result = true;
                try {
                    fos.write(chunk, 0, length);
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(new Throwable(e.getMessage()));
                    result = false;
                }
                return result;
            }
        });
        return pdfPath;
    }
}
