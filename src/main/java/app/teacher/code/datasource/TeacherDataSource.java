/*
 * Gives teacher screens one access point for remote calls and for the local cache behind them.
 * Most methods only return a remote-call stream from one of several service factories. Some lists
 * use a timestamp cache instead. getCachedString reads the last saved timestamp for a url and key,
 * and that value goes into the request. A doOnNext step then stores the response rows and the new
 * timestamp through a DAO, and a final step re-reads the DAO so subscribers get the stored rows.
 * Callers reach everything through the lazily created singleton; checkAllowCreateGrade and
 * reportAction also show dialogs from the results.
 */
package app.teacher.code.datasource;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;

import app.teacher.code.App;
import app.teacher.code.base.BaseDataSource;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.ResultConsumer;
import app.teacher.code.base.ResultMapper;
import app.teacher.code.datasource.api.MineApi;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.dao.AudioDao;
import app.teacher.code.datasource.dao.AudioPlayRecordDao;
import app.teacher.code.datasource.dao.EBookDao;
import app.teacher.code.datasource.dao.EnumDao;
import app.teacher.code.datasource.dao.FoundReadRecordDao;
import app.teacher.code.datasource.dao.IntroductionDao;
import app.teacher.code.datasource.dao.SystemMessageDao;
import app.teacher.code.datasource.dao.TimestampDao;
import app.teacher.code.datasource.dao.TotalBookDao;
import app.teacher.code.datasource.entity.AllGradeBookListResults;
import app.teacher.code.datasource.entity.AllowCreateGradeEntityResults;
import app.teacher.code.datasource.entity.AudioEntity;
import app.teacher.code.datasource.entity.AudioEntityResult;
import app.teacher.code.datasource.entity.AudioPlayRecordEntity;
import app.teacher.code.datasource.entity.AuthPopEntityResults;
import app.teacher.code.datasource.entity.AvailableClassResults;
import app.teacher.code.datasource.entity.BookRecommendBooksResult;
import app.teacher.code.datasource.entity.BookRecommendResult;
import app.teacher.code.datasource.entity.CheckBookResult;
import app.teacher.code.datasource.entity.CheckBookStudentEntityResult;
import app.teacher.code.datasource.entity.CheckLangduItemResult;
import app.teacher.code.datasource.entity.CheckYuwenListResult;
import app.teacher.code.datasource.entity.CheckYuwenMindListResult;
import app.teacher.code.datasource.entity.CheckYuwenMindResult;
import app.teacher.code.datasource.entity.CheckYuwenWorkListResult;
import app.teacher.code.datasource.entity.ClassInfoEntityResults;
import app.teacher.code.datasource.entity.ClassManagerReadPointResults;
import app.teacher.code.datasource.entity.CommentResultResult;
import app.teacher.code.datasource.entity.EBookEntity;
import app.teacher.code.datasource.entity.EBookEntityResult;
import app.teacher.code.datasource.entity.EbookGetProgressResult;
import app.teacher.code.datasource.entity.EnumEntityResult;
import app.teacher.code.datasource.entity.EvaluateResult;
import app.teacher.code.datasource.entity.EvaluationClassListResults;
import app.teacher.code.datasource.entity.EvaluationHistoryListResults;
import app.teacher.code.datasource.entity.FineBookKindInfoEntityResults;
import app.teacher.code.datasource.entity.FineBookListEntityResults;
import app.teacher.code.datasource.entity.FineHomeBookRecommendEntityResults;
import app.teacher.code.datasource.entity.FoundReadRecordEntity;
import app.teacher.code.datasource.entity.FoundRedPointResults;
import app.teacher.code.datasource.entity.GetJiFenResult;
import app.teacher.code.datasource.entity.GradeAndPeriodResult;
import app.teacher.code.datasource.entity.GradeListResult;
import app.teacher.code.datasource.entity.IntroductionEntity;
import app.teacher.code.datasource.entity.IntroductionEntityResults;
import app.teacher.code.datasource.entity.LessonBagEntityNewResults;
import app.teacher.code.datasource.entity.LessonChapterEntityResults;
import app.teacher.code.datasource.entity.LessonGradeEntityResult;
import app.teacher.code.datasource.entity.MakeBookEntityResults;
import app.teacher.code.datasource.entity.MakeQuestionEntityResults;
import app.teacher.code.datasource.entity.MakeQuestionListResults;
import app.teacher.code.datasource.entity.MineCongshuDetilResult;
import app.teacher.code.datasource.entity.PageEntityResults;
import app.teacher.code.datasource.entity.PcLoadEntityResults;
import app.teacher.code.datasource.entity.PlusTeacherScoreEntityResult;
import app.teacher.code.datasource.entity.ProvinceCityCountResults;
import app.teacher.code.datasource.entity.ReadtEvaluationEntityResults;
import app.teacher.code.datasource.entity.ReceiveRedenvelopeResult;
import app.teacher.code.datasource.entity.RedenvelopeDetailResults;
import app.teacher.code.datasource.entity.RedenvelopeResults;
import app.teacher.code.datasource.entity.RedenvelopeShowResults;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.ShowGradeSelectorEntityResults;
import app.teacher.code.datasource.entity.ShowRedEntityResult;
import app.teacher.code.datasource.entity.StringInfoResult;
import app.teacher.code.datasource.entity.StudentGetUrlResult;
import app.teacher.code.datasource.entity.StudentReadDetailResult;
import app.teacher.code.datasource.entity.StudentSoundUrlListResult;
import app.teacher.code.datasource.entity.SystemMessageEntity;
import app.teacher.code.datasource.entity.SystemMessageResults;
import app.teacher.code.datasource.entity.TeacherAddClassResult;
import app.teacher.code.datasource.entity.TeacherApplyDialogResult;
import app.teacher.code.datasource.entity.ThemeClassCountResult;
import app.teacher.code.datasource.entity.ThemeClassListResult;
import app.teacher.code.datasource.entity.TotalBookChapterListEntityResults;
import app.teacher.code.datasource.entity.TotalBookEntity;
import app.teacher.code.datasource.entity.TotalBookShareResults;
import app.teacher.code.datasource.entity.TotalQuestionResults;
import app.teacher.code.datasource.entity.TotalTaskEntityResults;
import app.teacher.code.datasource.entity.TotalTimeResults;
import app.teacher.code.datasource.entity.UploadParamsResult;
import app.teacher.code.db.DatabaseHelper;
import app.teacher.code.modules.subjectstudy.datasource.api.SubjectStudyApi;
import app.teacher.code.modules.subjectstudy.network.SubjectServiceFactory;
import app.teacher.code.util.SpanUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.view.dialog.CommonTipsDialog;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.common.code.utils.StorageUtils;
import com.common.code.utils.event.EventLogger;
import com.j256.ormlite.misc.TransactionManager;
import com.elrira.library.network.ServiceFactory;
import com.elrira.library.utils.DialogUtils;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Declares no instance fields, so the singleton holds no state between calls: every method builds
 * its own service proxy or DAO when it is called or subscribed.
 */
public class TeacherDataSource extends BaseDataSource {


    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private TeacherDataSource() {
    }

    /**
     * volatile is what makes the double-checked locking in getInstance correct: without it,
     * another thread could see a non-null reference before the constructor's writes are visible.
     */
    private static volatile TeacherDataSource instance = null;

    public static TeacherDataSource getInstance() {
        // The first check skips the lock on every call after the instance exists, so the common
        // path costs one volatile read.
        if (instance == null) {
            synchronized (TeacherDataSource.class) {
                // Re-checked inside the lock because two threads can both pass the outer check
                // while the field is null; only the first one to enter creates the object.
                if (instance == null) {
                    instance = new TeacherDataSource();
                }
            }
        }
        return instance;
    }


    /**
     * Reads the stored timestamp for the message list, waits one second, and requests the current
     * user's messages with that timestamp. It then replaces the stored messages, and the stream
     * emits the raw server result. delay runs on RxJava's computation scheduler by default, so the
     * request and the DAO write that follow run there unless the caller moves them.
     */
    public Observable<SystemMessageResults> getSystemMessages() {
        return getCachedString("bookactivity/getMessage/v2", "messageList")
                .delay(1, TimeUnit.SECONDS)
                .flatMap(new Function<String, ObservableSource<SystemMessageResults>>() {
                    @Override
                    public ObservableSource<SystemMessageResults> apply(String timestamp) throws Exception {
                        // The user id is read when the request is built, after the delay, not when
                        // getSystemMessages is called.
                        return ServiceFactory.createGrayService(TeacherApi.class).getSystemMessages(App.getInstance().getUserInfo().getId(), timestamp);
                    }
                })
                .doOnNext(new ResultConsumer() {
                    @Override
                    public void onSuccess(ResultUtils result) {
                        // The cast is needed because the callback receives the base ResultUtils.
                        // Storing result.timestamp next to the rows is what makes the next
                        // getCachedString call for this url and name return the new value.
                        new SystemMessageDao().replaceAll(((SystemMessageResults) result).getData(), result.timestamp);
                    }
                });
    }


    /**
     * Emits exactly one string and then completes, reading the DAO at subscription time. Every
     * timestamp-cached method above and below starts its chain with this, using the endpoint path
     * as url and either a fixed name or a bookId as name.
     */
    public Observable<String> getCachedString(final String url, final String name) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String timestamp = new TimestampDao().getTimestampValue(url, name);
                // TextUtils.isEmpty is true for both null and "", so a missing timestamp becomes
                // "" and a null never reaches onNext, which RxJava would reject; for example, on
                // the first run for a book the request is sent with an empty timestamp.
                if (TextUtils.isEmpty(timestamp)) {
                    emitter.onNext("");
                } else {
                    emitter.onNext(timestamp);
                }
                emitter.onComplete();
            }
        });
    }


    /**
     * Reads one page of stored messages from the DAO on the subscribing thread and emits it as a
     * single list; no network request is involved.
     */
    public Observable<List<SystemMessageEntity>> getCachedSystemMessages(final int page) {
        return Observable.create(new ObservableOnSubscribe<List<SystemMessageEntity>>() {

            @Override
            public void subscribe(ObservableEmitter<List<SystemMessageEntity>> emitter) throws Exception {
                emitter.onNext(new SystemMessageDao().findPage(page));
            }
        });
    }


    /**
     * Emits the count of unread messages from SystemMessageDao.
     */
    public Observable<Long> getUnreadSystemMessageCount() {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                // The count is queried when the stream is subscribed, so each subscription sees
                // the table as it is at that moment, for example right after getSystemMessages has
                // replaced the rows.
                emitter.onNext(new SystemMessageDao().countUnread());
            }
        });

    }

    /**
     * Uses the main service; the result is passed through unchanged, with no caching.
     */
    public Observable<ClassInfoEntityResults> getClassInfo() {
        return ServiceFactory.createMainService(TeacherApi.class).getCurClassInfoList();
    }

    /*
     * 红包
     * */
    public Observable<RedenvelopeResults> getRedenvelopes() {
        // Each red-envelope call in this group goes to the gateway service; here the list request
        // is the endpoint named popRedenvelope.
        return ServiceFactory.createGatewayService(TeacherApi.class).popRedenvelope();
    }

    /*
     * 红包详情
     * */
    public Observable<RedenvelopeDetailResults> getRedenvelopeDetail(String redenvelopeId) {
        return ServiceFactory.createGatewayService(TeacherApi.class).getRedenvelope(redenvelopeId);
    }

    /*
     * 领取红包
     * */
    public Observable<ReceiveRedenvelopeResult> receiveRedenvelope(String id) {
        // Takes the envelope id as the only argument and returns the server's result as is;
        // nothing is written locally.
        return ServiceFactory.createGatewayService(TeacherApi.class).receiveRedenvelope(id);
    }

    public Observable<RedenvelopeShowResults> getRedenvelopeShow() {
        return ServiceFactory.createGatewayService(TeacherApi.class).getRedenvelopeShow();
    }


    /**
     * Sends the class number and grade id to the V2 add-class endpoint.
     */
    public Observable<TeacherAddClassResult> addTeacherClass(String classNo, String gradeId) {
        return ServiceFactory.createMainService(TeacherApi.class).addClassV2(classNo, gradeId);
    }

    /**
     * Same timestamp pattern as getSystemMessages, without the delay and without the user id. The
     * stored dictionary rows are replaced through EnumDao, and the stream emits the server result
     * rather than re-reading the table.
     */
    public Observable<EnumEntityResult> getEnums() {
        return getCachedString("common/getDicsForMobile", "getDicsForMobile")
                .flatMap(new Function<String, ObservableSource<EnumEntityResult>>() {
                    @Override
                    public ObservableSource<EnumEntityResult> apply(String timestamp) throws Exception {
                        return ServiceFactory.createMainService(TeacherApi.class).getDictionaries(timestamp);
                    }
                })
                .doOnNext(new ResultConsumer() {
                    @Override
                    public void onSuccess(ResultUtils result) {
                        new EnumDao().replaceAll(((EnumEntityResult) result).getData(), result.timestamp);
                    }
                });
    }


    public Observable<CheckYuwenListResult> getCheckYuwenList(String taskBaseId) {
        // The task base id maps to the endpoint that lists students whose task is not done.
        return ServiceFactory.createMainService(TeacherApi.class).getUndoneStudentTaskList(taskBaseId);
    }

    /*
     * 思维导图
     * */

    public Observable<CheckYuwenMindResult> getCheckYuwenMind(String taskId) {
        return ServiceFactory.createMainService(TeacherApi.class).getTaskMindList(taskId);
    }

    /*
     *批改题目
     * */
    public Observable<CheckYuwenWorkListResult> getCheckYuwenWorkList(String taskId) {
        return ServiceFactory.createMainService(TeacherApi.class).getTaskQuestionList(taskId);
    }

    /**
     * Takes the same three arguments as submitQuestionErrorV2 but calls a different endpoint and
     * returns the base ResultUtils type.
     */
    public Observable<ResultUtils> submitQuestionError(String questionId, String errorType, String errorDescription) {
        return ServiceFactory.createMainService(TeacherApi.class).submitQuestionError(questionId, errorType, errorDescription);
    }

    public Observable<CheckLangduItemResult> getCheckLangduItemList(String taskTBookReadId) {
        return ServiceFactory.createMainService(TeacherApi.class).getLangduScoreList(taskTBookReadId);
    }

    /*
     *学生声音
     * */
    public Observable<StudentSoundUrlListResult> getStudentSoundList(String taskTBookReadId, String studentId) {
        // Both ids are forwarded in the same order to the endpoint.
        return ServiceFactory.createMainService(TeacherApi.class).getStudentSoundUrlList(taskTBookReadId, studentId);
    }

    /*
     *批改思维导图
     * */
    public Observable<CheckYuwenMindListResult> getYuwenMindList(String chapterId, String taskId) {
        return ServiceFactory.createMainService(TeacherApi.class).getStudentMindList(chapterId, taskId);
    }

    public Observable<CheckBookResult> getCheckBook(String taskBaseId) {
        return ServiceFactory.createMainService(TeacherApi.class).getBookTaskInfo(taskBaseId);
    }

    /*
    * 有声资源
    * */
    public Observable<List<AudioEntity>> getAudioList(final String bookId) {
        // The cache name is the bookId, so each book keeps its own timestamp. Three steps run in
        // order: fetch with the stored timestamp, replace that book's rows and timestamp, then
        // read the rows back from the database and emit them.
        return getCachedString("bookSound/teacher/getSoundListByBookId_v2", bookId)
                .flatMap(new Function<String, ObservableSource<AudioEntityResult>>() {
                    @Override
                    public ObservableSource<AudioEntityResult> apply(String timestamp) throws Exception {
                        return ServiceFactory.createMainService(TeacherApi.class).getSoundListByBookId(bookId, timestamp);
                    }
                })
                .doOnNext(new io.reactivex.functions.Consumer<AudioEntityResult>() {
                    @Override
                    public void accept(AudioEntityResult audioEntityResult) throws Exception {
                        // getData() and getList() are used without null checks, so the response
                        // must carry a data object.
                        List<AudioEntity> entities = audioEntityResult.getData().getList();
                        // Replacement is scoped to bookId, so audio rows of other books stay
                        // untouched.
                        new AudioDao().replaceByBookId(entities, bookId, audioEntityResult.timestamp);
                    }
                })
                .flatMap(new ResultMapper<AudioEntityResult, ObservableSource<List<AudioEntity>>>() {
                    @Override
                    public ObservableSource<List<AudioEntity>> map(final AudioEntityResult audioEntityResult) {
                        return Observable.create(new ObservableOnSubscribe<List<AudioEntity>>() {
                            @Override
                            public void subscribe(ObservableEmitter<List<AudioEntity>> emitter) throws Exception {
                                // The emitted list comes from the database after the replace
                                // above, not from the response object.
                                List<AudioEntity> entities = new AudioDao().findByBookId(bookId);
                                //请求接口后有hasBuy字段，再赋值
                                if (audioEntityResult.getData().getHasBuy() == 1) {
                                    for (AudioEntity audioEntity :entities ) {
                                        audioEntity.setFree(true);
                                    }
                                }

                                // When ListUtils.isEmpty reports the read result as empty, a new
                                // empty ArrayList is emitted instead, so subscribers always
                                // receive a list object.
                                if (!ListUtils.isEmpty(entities)) {
                                    emitter.onNext(entities);
                                } else {
                                    emitter.onNext(new ArrayList<AudioEntity>());
                                }
                            }
                        });
                    }
                });
    }

    /*
     * 导读
     * */
    public Observable<List<IntroductionEntity>> getIntroductions(final String bookId) {
        // The stored timestamp read here is not passed on; the request carries only bookId. The
        // response timestamp is still handed to IntroductionDao.replaceAll with the rows.
        return getCachedString("bookGuide/getListForApp", bookId)
                .flatMap(new Function<String, ObservableSource<IntroductionEntityResults>>() {

                    @Override
                    public ObservableSource<IntroductionEntityResults> apply(String s) throws Exception {
                        return ServiceFactory.createMainService(TeacherApi.class).getBookGuideList(bookId);
                    }
                }).doOnNext(new io.reactivex.functions.Consumer<IntroductionEntityResults>() {
                    @Override
                    public void accept(IntroductionEntityResults entityResults) throws Exception {
                        List<IntroductionEntity> entities = entityResults.getData();
                        // Rows are replaced for this bookId, and the stream then re-reads them in
                        // the same way as getAudioList, with an empty list when none are stored.
                        new IntroductionDao().replaceAll(entities, bookId, entityResults.timestamp);
                    }
                })
                .flatMap(new ResultMapper<IntroductionEntityResults, ObservableSource<List<IntroductionEntity>>>() {
                    @Override
                    public ObservableSource<List<IntroductionEntity>> map(final IntroductionEntityResults introductionResults) {
                        return Observable.create(new ObservableOnSubscribe<List<IntroductionEntity>>() {
                            @Override
                            public void subscribe(ObservableEmitter<List<IntroductionEntity>> emitter) throws Exception {
                                List<IntroductionEntity> entities = new IntroductionDao().findByBookId(bookId);
                                if (!ListUtils.isEmpty(entities)) {
                                    emitter.onNext(entities);
                                } else {
                                    emitter.onNext(new ArrayList<IntroductionEntity>());
                                }
                            }
                        });
                    }
                });
    }

    /*
    * 获取上次播放记录
    * */
    public Observable<AudioPlayRecordEntity> getPlayRecord(final String bookId, final String userId) {
        // Emits a new, default AudioPlayRecordEntity when no record exists for the book and user
        // pair, so subscribers never need a null check; only default field values show that
        // nothing was found.
        return Observable.create(new ObservableOnSubscribe<AudioPlayRecordEntity>() {

            @Override
            public void subscribe(ObservableEmitter<AudioPlayRecordEntity> emitter) throws Exception {
                AudioPlayRecordEntity entity = new AudioPlayRecordDao().findRecord(bookId, userId);
                if (entity != null) {
                    emitter.onNext(entity);
                } else {
                    emitter.onNext(new AudioPlayRecordEntity());
                }
            }
        });
    }

    /*
    * 电子书
    * */
    public Observable<String> getEbookChapterList(final String bookId) {
        // Fetches and stores the chapter list for a book, but the stream's only item is the
        // response's hasBuy string; chapters must be read from EBookDao afterwards.
        return getCachedString("ebook/teacher/getChapters", bookId)
                .flatMap(new Function<String, ObservableSource<EBookEntityResult>>() {
                    @Override
                    public ObservableSource<EBookEntityResult> apply(String timestamp) throws Exception {
                        return ServiceFactory.createMainService(TeacherApi.class).getEbookChapters(bookId, timestamp);
                    }
                })
                .doOnNext(new io.reactivex.functions.Consumer<EBookEntityResult>() {
                    @Override
                    public void accept(EBookEntityResult eBookEntityResult) throws Exception {
                        // Sorting, saving and the version bump below all happen only when the
                        // chapter list is non-empty; an empty list leaves stored chapters, the
                        // timestamp and the version as they were.
                        final List<EBookEntity> entities = eBookEntityResult.getData().getList();
                        if (!ListUtils.isEmpty(entities)) {
                            // Sorts chapters ascending by getNo before saving; for example numbers
                            // 3, 1, 2 are stored as 1, 2, 3.
                            Collections.sort(entities, new Comparator() {
                                @Override
                                public int compare(Object o1, Object o2) {
                                    return compareEbookEntities((EBookEntity) o1, (EBookEntity) o2);
                                }

                                public int compareEbookEntities(EBookEntity lhs, EBookEntity rhs) {

                                    // Returns 1, -1 or 0 from comparisons rather than subtracting,
                                    // so very large or very negative numbers cannot overflow the
                                    // result.
                                    return lhs.getNo() > rhs.getNo() ? 1 : (lhs.getNo() < rhs.getNo() ? -1 : 0);
                                }
                            });
                            try {
                                // Chapters and timestamp are written in one ORMLite transaction,
                                // so if either write fails both roll back and the old timestamp
                                // stays, making the next call request the full list again.
                                TransactionManager.callInTransaction(DatabaseHelper.getInstance().getConnectionSource(),
                                        new Callable() {

                                            @Override
                                            public Object call() throws Exception {
                                                return saveChapters();
                                            }

                                            public Void saveChapters() throws Exception {
                                                new EBookDao().replaceByBookId(entities, bookId);
                                                new TimestampDao().saveTimestamp("ebook/teacher/getChapters", bookId + "", eBookEntityResult.timestamp);
                                                return null;
                                            }
                                        });
                            } catch (Exception e) {
                                // A failed save is logged and swallowed; the stream continues to
                                // the version bump and still emits hasBuy.
                                e.printStackTrace();
                                EventLogger.recordError(e);
                            }

                            // 删除当前版本的本地文件并递增版本号
                            int version = SharedPrefs.getInt("CoreReadActivity_BookVision" + bookId, 0);
                            // Paths combine the ebook directory, bookId and the current version;
                            // for bookId "12" at version 0 the names are 12iftrue0bb.yml and
                            // 12iffalse0bb.yml, and after the bump code using the version prefs
                            // key gets 1.
                            String ifTrueImgPath = StorageUtils.getEbookDir() + bookId + "iftrue" + version + "bb.yml";
                            String ifFalseImgPath = StorageUtils.getEbookDir() + bookId + "iffalse" + version + "bb.yml";
                            File ifTrueFile = new File(ifTrueImgPath);
                            File ifFalseFile = new File(ifFalseImgPath);
                            if (ifTrueFile.exists()) {
                                ifTrueFile.delete();
                            }
                            if (ifFalseFile.exists()) {
                                ifFalseFile.delete();
                            }
                            // Pre-increment stores the new value, so a book seen for the first
                            // time goes from the default 0 to 1.
                            SharedPrefs.putInt("CoreReadActivity_BookVision" + bookId, ++version);
                        }
                    }
                })
                .flatMap(new ResultMapper<EBookEntityResult, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> map(final EBookEntityResult entityResult) {
                        return Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                // The hasBuy value is emitted exactly as the server sent it, as a
                                // string.
                                String hasBuy = entityResult.getData().getHasBuy();
                                emitter.onNext(hasBuy);
                            }
                        });
                    }
                });
    }

    /*
    * 看到了那一页信息
    * */
    public Observable<EbookGetProgressResult> getEbookProgress(String bookId) {
        return ServiceFactory.createMainService(TeacherApi.class).getEbookProgress(bookId);
    }

    /*
    * 看到了那一页
    * */
    public Observable<StringInfoResult> recordEbookProgress(String bookId, String chapterId, String page, String ebookId) {
        return ServiceFactory.createMainService(TeacherApi.class).recordEbookProgress(bookId, chapterId, page, ebookId);
    }

    /**
     * isFree is forwarded as a string parameter; getEbookChapterList emits the response's hasBuy
     * string, a value of the same kind.
     */
    public Observable<StringInfoResult> getEbookUrl(String bookId, String isFree) {
        return ServiceFactory.createMainService(TeacherApi.class).getEbookUrl(bookId, isFree);
    }

    /*
     * 获取推荐书籍列表
     * */
    public Observable<BookRecommendBooksResult> searchBookBase(int pageIndex, String grade, String name, String category, String bookActivityContent, int pageSize) {
        // The six arguments are passed in the same order as received; pageIndex and pageSize are
        // ints, the filters are strings.
        return ServiceFactory.createMainService(TeacherApi.class).searchBookBase(pageIndex, grade, name, category, bookActivityContent, pageSize);
    }

    /*
     * 返回学段，年级数据
     * */
    public Observable<GradeListResult> getGradeList() {
        return ServiceFactory.createMainService(TeacherApi.class).getGradeAndPeriodList();
    }

    public Observable<GradeListResult> getSubjectGradeList() {
        return ServiceFactory.createMainService(TeacherApi.class).getGradeAndPeriodListV2();
    }

    /**
     * Unlike the grade lists above, the unit lists go through the subject service factory, keyed
     * by grade and periodId.
     */
    public Observable<GradeAndPeriodResult> getUnitList(int grade, long periodId) {
        return SubjectServiceFactory.createService(TeacherApi.class).getUnitList(grade, periodId);
    }

    public Observable<GradeAndPeriodResult> getUnitListV2(int grade, long periodId) {
        return SubjectServiceFactory.createService(TeacherApi.class).getUnitListV2(grade, periodId);
    }

    /*
     * 课程分类
     * */
    public Observable<ThemeClassListResult> getThemeClassList(String unitId) {
        // unitId is passed as both arguments of the request.
        return SubjectServiceFactory.createService(TeacherApi.class).getThemeClassList(unitId, unitId);
    }

    /*
     * 课程分类数量
     * */
    public Observable<ThemeClassCountResult> getThemeClassCount(String unitId) {
        // Shares the subject factory and the unitId argument with getThemeClassList but asks for
        // the count instead.
        return SubjectServiceFactory.createService(TeacherApi.class).getCoursewareClassCount(unitId);
    }


    /*
     * 是否显示选年级
     * */
    public Observable<ShowGradeSelectorEntityResults> getGradeSelector() {
        return ServiceFactory.createMainService(TeacherApi.class).showGradeSelector();
    }
    /*
    * 获取章节课时列表页
    * */
    public Observable<LessonChapterEntityResults> getLessonChapters(String gradeId) {
        // Chapter and bag lists go through the secondary service rather than the main one.
        return ServiceFactory.createSecondaryService(TeacherApi.class).getCoursewareChapterList(gradeId);
    }

    /*
     * 获取年级列表
     * */
    public Observable<LessonGradeEntityResult> getLessonGrade() {
        return ServiceFactory.createMainService(TeacherApi.class).getLessonGradeList();
    }

    /*
     * 课时详情
     * */
    public Observable<LessonBagEntityNewResults> getLessonBags(String unitId) {
        return ServiceFactory.createSecondaryService(TeacherApi.class).getCoursewareBagList(unitId);
    }

    /**
     * The three code fetches here each take one id and return the same PcLoadEntityResults type.
     */
    public Observable<PcLoadEntityResults> getCoursewareCode(String bagId) {
        return ServiceFactory.createMainService(TeacherApi.class).getCoursewareCode(bagId);
    }

    public Observable<PcLoadEntityResults> getTeachingCode(String designId) {
        return ServiceFactory.createMainService(TeacherApi.class).getTeachingCode(designId);
    }

    public Observable<PcLoadEntityResults> getCbookCourseCode(String classId) {
        return ServiceFactory.createMainService(TeacherApi.class).getCbookCourseCode(classId);
    }


    /**
     * Same inputs as submitQuestionError, but the result is read as PcLoadEntityResults.
     */
    public Observable<PcLoadEntityResults> submitQuestionErrorV2(String questionId, String errorType, String errorDescription) {
        return ServiceFactory.createMainService(TeacherApi.class).submitQuestionErrorV2(questionId, errorType, errorDescription);
    }

    /*
    *   查询可用班级
    * */
    public Observable<AvailableClassResults> getAvailableClasses() {
        return ServiceFactory.createMainService(TeacherApi.class).getAvailableClassForTask();
    }

    /*
    *  获取年级对应的书单
    * */
    public Observable<AllGradeBookListResults> getAllGradeBooks() {
        return ServiceFactory.createMainService(TeacherApi.class).getAllGradeBookList();
    }

    /*
    * 获取省份城市信息
    * */
    public Observable<ProvinceCityCountResults> getProvinceCityCount(String pid) {
        // pid is forwarded as the only argument; the request goes through the gray service, like
        // getSystemMessages.
        return ServiceFactory.createGrayService(TeacherApi.class).getProvinceList(pid);
    }

    public Observable<PlusTeacherScoreEntityResult> addClassEvaluate(Map<String, String> map) {
        // The map is forwarded to the request as is; its keys are whatever the caller puts in it.
        return SubjectServiceFactory.createService(TeacherApi.class).addClassEvaluate(map);
    }

    public Observable<EvaluateResult> getEvaluate() {
        return SubjectServiceFactory.createService(TeacherApi.class).getClassEvaluateTags();
    }

    public Observable<StudentReadDetailResult> getStudentReadDetail(String taskReadId, String studentId) {
        // The only call here that uses the task service.
        return ServiceFactory.createTaskService(TeacherApi.class).getStudentReadDetail(taskReadId, studentId);
    }

    public Observable<StudentGetUrlResult> getStudentUrl(String userDetailId) {
        return ServiceFactory.createMainService(TeacherApi.class).getStudentSoundUrl(userDetailId);
    }

    public Observable<StudentGetUrlResult> getTeacherUrl(String readUserId) {
        // Takes a read user id and calls the comment endpoint, while getStudentUrl uses a user
        // detail id; both return StudentGetUrlResult.
        return ServiceFactory.createMainService(TeacherApi.class).getCommentUrl(readUserId);
    }

    /*
     *获取上传参数
     * */
    public Observable<UploadParamsResult> getUploadParams(String suffix, String contentMd5) {
        // Forwards the file suffix and content MD5 unchanged.
        return ServiceFactory.createMainService(TeacherApi.class).getUploadParams(suffix, contentMd5);
    }

    public Observable<ResultUtils> submitTeacherRecord(String readUserId, String duration, String filename) {
        // Maps to the commentSound endpoint with the read user id, duration and file name.
        return ServiceFactory.createMainService(TeacherApi.class).commentSound(readUserId, duration, filename);
    }

    public Observable<ResultUtils> updateTaskState(String unitId) {
        // Despite its name, calls the endpoint addUnitIntegrationRead on the subject service.
        return SubjectServiceFactory.createService(TeacherApi.class).addUnitIntegrationRead(unitId);
    }

    /**
     * Paired with deleteUnitCommentPraise: both take the comment id and return
     * CommentResultResult.
     */
    public Observable<CommentResultResult> addUnitCommentPraise(String commentId) {
        return SubjectServiceFactory.createService(TeacherApi.class).addUnitCommentPraise(commentId);
    }

    public Observable<CommentResultResult> deleteUnitCommentPraise(String commentId) {
        return SubjectServiceFactory.createService(TeacherApi.class).deleteUnitCommentPraise(commentId);
    }


    public Observable<ResultUtils> applyClass(String classNo, String gradeId) {
        return ServiceFactory.createMainService(TeacherApi.class).applyClass(classNo, gradeId);
    }


    /*
     *申请教师弹框信息
     * */
    public Observable<TeacherApplyDialogResult> getTeacherApplyDialog() {
        return ServiceFactory.createMainService(TeacherApi.class).getTeacherApplyInfo();
    }

    public Observable<PageEntityResults> getPageEntities(String gradeId) {
        return ServiceFactory.createMainService(TeacherApi.class).getPageState(gradeId);
    }

    /**
     * The only method using MineApi; all six arguments are strings and are passed in the same
     * order.
     */
    public Observable<MineCongshuDetilResult> getMineCongshuDetail(String activityId, String pageIndex, String pageSize, String onlyMyPayed, String gradeId, String classNo) {
        return ServiceFactory.createMainService(MineApi.class).getActivityStudentOrdersV3(activityId, pageIndex, pageSize, onlyMyPayed, gradeId, classNo);
    }

    /*
    * 获取全部任务
    * */
    public Observable<TotalTaskEntityResults> getTotalTasks() {
        // getTotalBooksFromServer builds on this call.
        return ServiceFactory.createGatewayService(TeacherApi.class).getBookBaseNiceList();
    }


    /*
    * 数据库获取全部任务
    * */
    public Observable<List<TotalBookEntity>> getTotalBooks() {
        // Reads every stored total-book row. If the table is empty, the stream completes without
        // emitting, so subscribers see only onComplete.
        return Observable.create(new ObservableOnSubscribe<List<TotalBookEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TotalBookEntity>> emmitter) throws Exception {
                List<TotalBookEntity> totalBooks = new TotalBookDao().findAll();
                if (!ListUtils.isEmpty(totalBooks)) {
                    emmitter.onNext(totalBooks);
                }
                emmitter.onComplete();
            }
        });
    }

    /*
    * 从服务器获取全部任务并存入数据库
    * */
    public Observable<List<TotalBookEntity>> getTotalBooksFromServer() {
        // Calls getTotalTasks through the singleton, replaces the whole TotalBookDao table with
        // the server list, and emits that same list. Unlike getAudioList, the result is not
        // re-read from the database.
        return getInstance().getTotalTasks().flatMap(new Function<TotalTaskEntityResults, ObservableSource<List<TotalBookEntity>>>() {
            @Override
            public ObservableSource<List<TotalBookEntity>> apply(final TotalTaskEntityResults results) throws Exception {
                return Observable.create(new ObservableOnSubscribe<List<TotalBookEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<TotalBookEntity>> emmitter) throws Exception {
                        // replaceAll runs before onNext, so by the time subscribers get the list,
                        // getTotalBooks would return the same rows.
                        new TotalBookDao().replaceAll(results.getData().getList());
                        emmitter.onNext(results.getData().getList());
                        emmitter.onComplete();
                    }
                });
            }
        });
    }

    public Observable<TotalBookChapterListEntityResults> getTotalBookChapters(final String bookId) {
        // The bookId is forwarded to the endpoint that returns chapters together with question
        // counts.
        return ServiceFactory.createMainService(TeacherApi.class).getChapterWithQuestionCount(bookId);
    }


    /*
    * 获取图书推荐
    * */
    public Observable<BookRecommendResult> getBookRecommend() {
        return ServiceFactory.createMainService(TeacherApi.class).getBookRecommend();
    }

    /*
    * 图书推荐列表
    * */
    public Observable<BookRecommendBooksResult> recommendBooks(String pageIndex, String pageSize, String id) {
        // Paging values are strings here, while searchBookBase takes ints.
        return ServiceFactory.createMainService(TeacherApi.class).recommendBooks(pageIndex, pageSize, id);
    }

    public Observable<ResultUtils> addNoBook(String author, String press, String bookName, String source) {
        return ServiceFactory.createMainService(TeacherApi.class).addNoBook(author, press, bookName, source);
    }

    public Observable<TotalQuestionResults> getTotalQuestions(String chapterId) {
        // The question list goes through the web service, as does publishUgcBookTask.
        return ServiceFactory.createWebService(TeacherApi.class).getBookChapterQuestion(chapterId);
    }

    /*
    * 获取阅读时长
    * */
    public Observable<TotalTimeResults> getTotalTime(String bookId, String chapterIds, String chapterCount, String wordCount, String selectCount) {
        // All five values are forwarded as strings; chapterIds arrives as one string, and its
        // format is set by the caller.
        return ServiceFactory.createMainService(TeacherApi.class).getTaskBookTime(bookId, chapterIds, chapterCount, wordCount, selectCount);
    }

    /**
     * publishTaskBook uses the main service and publishUgcBookTask the web service; both take the
     * same three strings and return TotalBookShareResults.
     */
    public Observable<TotalBookShareResults> publishTaskBook(String endTime, String fromType, String taskJson) {
        return ServiceFactory.createMainService(TeacherApi.class).publishTaskBook(endTime, fromType, taskJson);
    }

    public Observable<TotalBookShareResults> publishUgcBookTask(String endTime, String fromType, String taskJson) {
        return ServiceFactory.createWebService(TeacherApi.class).publishUgcBookTask(endTime, fromType, taskJson);
    }

    public Observable<ClassManagerReadPointResults> getClassManagerReadPoint() {
        return ServiceFactory.createMainService(TeacherApi.class).getMineMenuRedPoint();
    }

    public Observable<FoundRedPointResults> getFoundRedPoint() {
        return ServiceFactory.createGatewayService(TeacherApi.class).getRedDot();
    }

    public Observable<ResultUtils> initUserInfoToSC() {
        return ServiceFactory.createMainService(TeacherApi.class).initUserInfoToSC();
    }

    /*
    * 查询认证提示弹框
    * */
    public Observable<AuthPopEntityResults> getAuthPopEntity() {
        return ServiceFactory.createGatewayService(TeacherApi.class).getPopups();
    }

    /*
    * 显示飘红
    * */
    public Observable<ShowRedEntityResult> getShowRed(String type, String userId) {
        // getShowRed and checkShowRed make the same request with the same arguments on
        // SubjectStudyApi.
        return SubjectServiceFactory.createService(SubjectStudyApi.class).checkRedActivity(type, userId);
    }

    public Observable<ShowRedEntityResult> checkShowRed(String type, String userId) {
        return SubjectServiceFactory.createService(SubjectStudyApi.class).checkRedActivity(type, userId);
    }

    public Single<ResultUtils> upgradeClass(String classIds) {
        // Returns a Single rather than an Observable, so it emits one result or one error.
        return ServiceFactory.createMainService(TeacherApi.class).upgradeClass(classIds);
    }

    /*
   * 章节列表
   * */
    public Observable<MakeBookEntityResults> searchChapterList(String bookId) {
        return ServiceFactory.createMainService(TeacherApi.class).searchChapterList(bookId);
    }

    /**
     * The thirteen strings are forwarded in order to saveQuestion; editQuestion takes the same
     * list with questionId in front.
     */
    public Observable<MakeQuestionEntityResults> makeQuestion(String no, String optionA, String optionB, String optionC,
            String optionD, String rightAnswer, String content, String parse, String bookId, String difficulty,
            String chapterId, String ability, String questionType) {
        return ServiceFactory.createMainService(TeacherApi.class)
                .saveQuestion(no, optionA, optionB, optionC, optionD, rightAnswer, content, parse, bookId,
                        difficulty, chapterId, ability, questionType);
    }

    public Observable<ResultUtils> commitBookQuestion(String bookId, String chapterId) {
        return ServiceFactory.createMainService(TeacherApi.class).commitBookQuestion(bookId, chapterId);
    }

    /*
    * 获取章节列表题目
    * */
    public Observable<MakeQuestionListResults> getMakeQuestionList(String chapterId) {
        return ServiceFactory.createMainService(TeacherApi.class).getStorageQuestions(chapterId);
    }

    public Observable<ResultUtils> editQuestion(String questionId, String no, String optionA, String optionB,
            String optionC, String optionD, String rightAnswer, String content, String parse, String bookId,
            String difficulty, String chapterId, String ability, String questionType) {
        return ServiceFactory.createMainService(TeacherApi.class)
                .editQuestion(questionId, no, optionA, optionB, optionC, optionD, rightAnswer, content, parse,
                        bookId, difficulty, chapterId, ability, questionType);
    }


    /**
     * The updates travel as a single string argument, encoded by the caller.
     */
    public Observable<ResultUtils> editQuestionBatch(String updateQuestionList) {
        return ServiceFactory.createMainService(TeacherApi.class).editQuestionBatch(updateQuestionList);
    }

    public Observable<ResultUtils> saveFeedback(String content, String contactWay) {
        return ServiceFactory.createMainService(TeacherApi.class).saveFeedback(content, contactWay);
    }

    public Observable<EvaluationClassListResults> getEvaluationClassList() {
        return ServiceFactory.createGatewayService(TeacherApi.class).getAllHistoryEvalClassList();
    }

    public Observable<ReadtEvaluationEntityResults> getReadEvaluation() {
        return ServiceFactory.createGatewayService(TeacherApi.class).getCurrentEvaluation();
    }

    /**
     * classId is a long here, while most other ids in this class are strings.
     */
    public Observable<EvaluationHistoryListResults> getEvaluationHistory(long classId) {
        return ServiceFactory.createGatewayService(TeacherApi.class).getClassAllHistoryEvalReport(classId);
    }

    public Observable<ResultUtils> addCBookCoursewareUnitOrder(String userId, String unitId, boolean isCancel) {
        // isCancel is forwarded with the user and unit ids.
        return SubjectServiceFactory.createService(TeacherApi.class).addCBookCoursewareUnitOrder(userId, unitId, isCancel);
    }

    public Observable<FineHomeBookRecommendEntityResults> getFineHomeBookRecommend() {
        return ServiceFactory.createMainService(TeacherApi.class).getBookBaseList();
    }

    public Observable<FineBookKindInfoEntityResults> getFineBookKindInfo(String bookListId) {
        return ServiceFactory.createMainService(TeacherApi.class).getBookListInfo(bookListId);
    }

    public Observable<FineBookListEntityResults> getFineBookList(String kindId, String pageIndex, String pageSize) {
        return ServiceFactory.createMainService(TeacherApi.class).getBookListKindList(kindId, pageIndex, pageSize);
    }

    /**
     * appType is forwarded as the only argument.
     */
    public Observable<CheckBookStudentEntityResult> getEduyunBaseInfo(String appType) {
        return ServiceFactory.createMainService(TeacherApi.class).getEduyunBaseInfo(appType);
    }

    /*
     * 检查学校的审核状态
     * */
    public Observable<AllowCreateGradeEntityResults> checkAllowCreateGrade(String schoolId, Activity activity) {

        // Fetches the school state and checks it in doOnNext on the thread chosen by
        // RxSchedulers.flowableIoMain. When creating classes is not allowed, it shows a review
        // dialog and fails the stream; otherwise the result passes through. For example,
        // createClass "1" passes, while "0" shows the dialog and ends in onError.
        return ServiceFactory.createMainService(TeacherApi.class).getSchoolState(schoolId)
                .compose(RxSchedulers.<AllowCreateGradeEntityResults>flowableIoMain())
                .doOnNext(new io.reactivex.functions.Consumer<AllowCreateGradeEntityResults>() {
                    @Override
                    public void accept(AllowCreateGradeEntityResults entityResults) throws Exception {
                        // The check uses "1".equals, so a null createClass counts as not allowed;
                        // a null result or null data lets the item pass without a dialog.
                        if (entityResults != null && entityResults.getData() != null && !"1".equals(entityResults.getData().getCreateClass())) {
                            SpannableString ss = null;
                            // If building the highlighted text throws, ss stays null and the
                            // dialog is still built and shown with that value.
                            try {
                                ss = SpanUtils.highlightRegex(Color.parseColor("#FF9065"),
                                        "老师您好，您创建的学校正在审核中，审核通过前，您暂时不能使用任务、班级管理功能，给您带来的不便敬请谅解。", "任务、班级管理");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            new CommonTipsDialog.CommonTipsDialogBuilder(activity).withTitle("审核提醒")
                                    .withButtonText("好的").withSpannableContent(ss)
                                    .withIconRes(R.drawable.login_audit_popoup_img)
                                    .withClickListener(new CommonTipsDialog.CommonTipsClickListener() {
                                        @Override
                                        public void onButtonClick(final Dialog dialog) {
                                            // The button only closes the dialog.
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                            // The analytics event is sent before the exception, so it is recorded
                            // even though the stream then fails.
                            AnalyticsTracker.trackReviewAndRemind("用户行为触发");
                            // Throwing inside doOnNext turns the item into onError, so it never
                            // reaches observeOn or the subscriber's success path, and the
                            // subscriber has to handle that error.
                            throw new RuntimeException(); //审核未通过时中断后续流程

                        }
                    }
                }).observeOn(io.reactivex.schedulers.Schedulers.io());
    }


    /*
    * 根据用户ID 获取读取数据
    * */
    public Observable<List<FoundReadRecordEntity>> getFoundReadRecords() {
        return Observable.create(new ObservableOnSubscribe<List<FoundReadRecordEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FoundReadRecordEntity>> emitter) throws Exception {
                FoundReadRecordDao dao = new FoundReadRecordDao();
                // The current user id is read at subscription, so records always belong to whoever
                // is logged in then.
                String userId = App.getInstance().getUserInfo().getId();
                emitter.onNext(dao.findByUserId(userId));
            }
        });
    }

    /*
    * 保存数据
    * */
    public Observable<Boolean> saveFoundReadRecord(final long id) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                FoundReadRecordDao dao = new FoundReadRecordDao();
                String userId = App.getInstance().getUserInfo().getId();
                // A new entity pairs the current user with the given id. The stream emits whatever
                // saveIfAbsent returns.
                FoundReadRecordEntity entity = new FoundReadRecordEntity();
                entity.setUserId(userId);
                entity.setTweetId(id);
                emitter.onNext(dao.saveIfAbsent(entity));
            }
        });
    }

    /**
     * Runs only when the current user's getIsCoSchool value is "1". It subscribes itself, so the
     * caller gets no result and cannot cancel the request. A dialog is shown only when type is "3"
     * and the response carries a non-empty integral; for example, an integral of "5" gives the
     * message "+5" followed by the points label.
     */
    public static void reportAction(String type,final Context activity) {
        if ("1".equals(App.getInstance().getUserInfo().getIsCoSchool())) {
            ServiceFactory.createGatewayService(TeacherApi.class).integrate(type)
                    .compose(RxSchedulers.<GetJiFenResult>flowableIoMain())
                    .subscribe(new BaseObserver<GetJiFenResult>(null) {
                        @Override
                        public void onSuccess(GetJiFenResult entityResults) {
                            GetJiFenResult.GetJiFenData data = entityResults.getData();
                            // A response without data is ignored, and no dialog appears.
                            if (data != null) {
                                String integral = data.getIntegral();
                                // TextUtils.isEmpty also guards a null integral, so the dialog
                                // never shows a literal "+null".
                                if (!TextUtils.isEmpty(integral) && "3".equals(type)) {
                                    DialogUtils.showMessageDialog(activity,"下载备课资源","+"+integral+"敬业积分");
                                }
                            }
                        }
                    });

        }
    }
}
