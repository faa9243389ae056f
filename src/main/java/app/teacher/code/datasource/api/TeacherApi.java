/*
 * Declares a set of HTTP endpoints as a Retrofit service interface: each method maps to one POST
 * path, and Retrofit builds the request from the method's annotations. Methods marked
 * FormUrlEncoded turn each Field argument into a name=value pair in an
 * application/x-www-form-urlencoded body, while methods without it post no form fields. Every call
 * returns a cold RxJava 2 stream, so no request goes out until something subscribes, and each new
 * subscription sends the request again. Responses are decoded into the entity result types by
 * whatever converter the Retrofit instance was built with.
 */
package app.teacher.code.datasource.api;

import app.teacher.code.datasource.entity.ActivityDetailEntityResults;
import app.teacher.code.datasource.entity.AllGradeBookListResults;
import app.teacher.code.datasource.entity.AllowCreateGradeEntityResults;
import app.teacher.code.datasource.entity.ArrangeBookEntityResults;
import app.teacher.code.datasource.entity.ArrangeRewardResults;
import app.teacher.code.datasource.entity.ArrangeTimeEntityResults;
import app.teacher.code.datasource.entity.AudioEntityResult;
import app.teacher.code.datasource.entity.AuthPopEntityResults;
import app.teacher.code.datasource.entity.AvailableClassResults;
import app.teacher.code.datasource.entity.BookEntityResults;
import app.teacher.code.datasource.entity.BookMapResult;
import app.teacher.code.datasource.entity.BookRecommendBooksResult;
import app.teacher.code.datasource.entity.BookRecommendResult;
import app.teacher.code.datasource.entity.ChapterEntityResults;
import app.teacher.code.datasource.entity.ChapterStateResult;
import app.teacher.code.datasource.entity.CheckBookAllReportResult;
import app.teacher.code.datasource.entity.CheckBookChapterResult;
import app.teacher.code.datasource.entity.CheckBookDetialResult;
import app.teacher.code.datasource.entity.CheckBookResult;
import app.teacher.code.datasource.entity.CheckBookStudentEntityResult;
import app.teacher.code.datasource.entity.CheckBookStudentResult;
import app.teacher.code.datasource.entity.CheckExerciseResult;
import app.teacher.code.datasource.entity.CheckGetHistoryResult;
import app.teacher.code.datasource.entity.CheckLangduItemResult;
import app.teacher.code.datasource.entity.CheckLangduResult;
import app.teacher.code.datasource.entity.CheckListEntityResult;
import app.teacher.code.datasource.entity.CheckYuwenListResult;
import app.teacher.code.datasource.entity.CheckYuwenMindListResult;
import app.teacher.code.datasource.entity.CheckYuwenMindResult;
import app.teacher.code.datasource.entity.CheckYuwenWorkListResult;
import app.teacher.code.datasource.entity.CheckedListResult;
import app.teacher.code.datasource.entity.ChooseBookResult;
import app.teacher.code.datasource.entity.ClassInfoEntityResults;
import app.teacher.code.datasource.entity.ClassManagerReadPointResults;
import app.teacher.code.datasource.entity.CommentResultResult;
import app.teacher.code.datasource.entity.CreateReadPlanResult;
import app.teacher.code.datasource.entity.DoneChaptersIdsResults;
import app.teacher.code.datasource.entity.EBookEntityResult;
import app.teacher.code.datasource.entity.EbookGetProgressResult;
import app.teacher.code.datasource.entity.ElectronicCertificateResult;
import app.teacher.code.datasource.entity.EnumEntityResult;
import app.teacher.code.datasource.entity.EvaluateResult;
import app.teacher.code.datasource.entity.EvaluationClassListResults;
import app.teacher.code.datasource.entity.EvaluationHistoryListResults;
import app.teacher.code.datasource.entity.EvaluationToastResult;
import app.teacher.code.datasource.entity.ExerciseKindDetailEntityResults;
import app.teacher.code.datasource.entity.FinalArrangeTimeResult;
import app.teacher.code.datasource.entity.FinalAvailableClassResults;
import app.teacher.code.datasource.entity.FinalExamDaysResult;
import app.teacher.code.datasource.entity.FineBookKindInfoEntityResults;
import app.teacher.code.datasource.entity.FineBookListEntityResults;
import app.teacher.code.datasource.entity.FineHomeBookRecommendEntityResults;
import app.teacher.code.datasource.entity.FoundRedPointResults;
import app.teacher.code.datasource.entity.GetJiFenResult;
import app.teacher.code.datasource.entity.GradeAndPeriodResult;
import app.teacher.code.datasource.entity.GradeListResult;
import app.teacher.code.datasource.entity.HWEnvironmenEntityResults;
import app.teacher.code.datasource.entity.HomeLivingResult;
import app.teacher.code.datasource.entity.HomeSmallIconResult;
import app.teacher.code.datasource.entity.HomeTipsResult;
import app.teacher.code.datasource.entity.IfReadPlanResult;
import app.teacher.code.datasource.entity.IntroductionEntityResults;
import app.teacher.code.datasource.entity.JiFenResult;
import app.teacher.code.datasource.entity.JiaxiaoVideoResult;
import app.teacher.code.datasource.entity.JpushResult;
import app.teacher.code.datasource.entity.JustTitleResult;
import app.teacher.code.datasource.entity.KindEntityResults;
import app.teacher.code.datasource.entity.LessonBagEntityNewResults;
import app.teacher.code.datasource.entity.LessonBagEntityResults;
import app.teacher.code.datasource.entity.LessonChapterEntityResults;
import app.teacher.code.datasource.entity.LessonGradeEntityResult;
import app.teacher.code.datasource.entity.MakeBookEntityResults;
import app.teacher.code.datasource.entity.MakeQuestionEntityResults;
import app.teacher.code.datasource.entity.MakeQuestionListResults;
import app.teacher.code.datasource.entity.MyQuestionListDialogResult;
import app.teacher.code.datasource.entity.MyQuestionListResult;
import app.teacher.code.datasource.entity.NewcomerResult;
import app.teacher.code.datasource.entity.OtherQuestionListResult;
import app.teacher.code.datasource.entity.PLDownLoadListResult;
import app.teacher.code.datasource.entity.PageEntityResults;
import app.teacher.code.datasource.entity.PcLoadEntityResults;
import app.teacher.code.datasource.entity.PlanAvailableClassResults;
import app.teacher.code.datasource.entity.PlusTeacherScoreEntityResult;
import app.teacher.code.datasource.entity.PreCreateReadPlanResult;
import app.teacher.code.datasource.entity.PreLessonCommentResult;
import app.teacher.code.datasource.entity.PreviewExerciseEntityResults;
import app.teacher.code.datasource.entity.PrivateMakeQuestionSubmitResult;
import app.teacher.code.datasource.entity.PrivateQuestionResult;
import app.teacher.code.datasource.entity.ProvinceCityCountResults;
import app.teacher.code.datasource.entity.QuestionProcessResult;
import app.teacher.code.datasource.entity.QuestionsResults;
import app.teacher.code.datasource.entity.ReadAloudResults;
import app.teacher.code.datasource.entity.ReadAloudWordScoreResult;
import app.teacher.code.datasource.entity.ReadDeaconResult;
import app.teacher.code.datasource.entity.ReadPhraseResults;
import app.teacher.code.datasource.entity.ReadPlanGameRankResult;
import app.teacher.code.datasource.entity.ReadPlanInfoResult;
import app.teacher.code.datasource.entity.ReadPlanListResult;
import app.teacher.code.datasource.entity.ReadPlanRankResult;
import app.teacher.code.datasource.entity.ReadTextResult;
import app.teacher.code.datasource.entity.ReadWordResult;
import app.teacher.code.datasource.entity.ReadtEvaluationEntityResults;
import app.teacher.code.datasource.entity.ReceiveRedenvelopeResult;
import app.teacher.code.datasource.entity.RedenvelopeDetailResults;
import app.teacher.code.datasource.entity.RedenvelopeResults;
import app.teacher.code.datasource.entity.RedenvelopeShowResults;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.ShowGradeSelectorEntityResults;
import app.teacher.code.datasource.entity.SoundRealUrlEntityResults;
import app.teacher.code.datasource.entity.StringInfoResult;
import app.teacher.code.datasource.entity.StudentGetUrlResult;
import app.teacher.code.datasource.entity.StudentReadDetailResult;
import app.teacher.code.datasource.entity.StudentSoundUrlListResult;
import app.teacher.code.datasource.entity.SubscribeBookResult;
import app.teacher.code.datasource.entity.SubscribeStatusResult;
import app.teacher.code.datasource.entity.SystemMessageResults;
import app.teacher.code.datasource.entity.TaskDetialNewResult;
import app.teacher.code.datasource.entity.TaskMessageResult;
import app.teacher.code.datasource.entity.TeacherAddClassResult;
import app.teacher.code.datasource.entity.TeacherApplyDialogResult;
import app.teacher.code.datasource.entity.TeachingBagResult;
import app.teacher.code.datasource.entity.ThemeBookResult;
import app.teacher.code.datasource.entity.ThemeClassCountResult;
import app.teacher.code.datasource.entity.ThemeClassListResult;
import app.teacher.code.datasource.entity.TotalBookChapterListEntityResults;
import app.teacher.code.datasource.entity.TotalBookShareResults;
import app.teacher.code.datasource.entity.TotalQuestionResults;
import app.teacher.code.datasource.entity.TotalTaskEntityResults;
import app.teacher.code.datasource.entity.TotalTimeResults;
import app.teacher.code.datasource.entity.TweetResult;
import app.teacher.code.datasource.entity.UploadParamsResult;
import app.teacher.code.datasource.entity.ValidateStateEntityResults;
import app.teacher.code.datasource.entity.WinterAvailableClassResults;
import app.teacher.code.datasource.entity.WinterTaskArrangeTimeResult;
import app.teacher.code.datasource.entity.WinterTaskCountResults;
import app.teacher.code.datasource.entity.WinterTaskPreviewResults;
import app.teacher.code.datasource.entity.WinterTaskResult;
import app.teacher.code.datasource.entity.WinterTaskStudentDetialResult;
import app.teacher.code.datasource.entity.WinterTaskStudentResult;
import app.teacher.code.datasource.entity.YuwenChapterDetialResult;
import app.teacher.code.datasource.entity.YuwenChapterListResult;
import app.teacher.code.datasource.entity.YuwenClassListResult;
import app.teacher.code.datasource.entity.YuwenPreviewResult;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit supplies the implementation from the annotations alone, since no method here has a
 * body. Paths without a leading slash are appended to the base URL's path, while those starting
 * with a slash resolve from the host root: with a base URL whose path is /api/, task/x becomes
 * /api/task/x but /task/x stays /task/x. A null String given to a Field is dropped from the form
 * body rather than sent empty. For body-typed streams, a non-2xx status or a network failure
 * reaches the subscriber through onError.
 */
public interface TeacherApi {

    /**
     * Takes no arguments and is not form-encoded, so the POST to task/winterTask/getBookList
     * carries no fields; it decodes BookEntityResults, the same type getBookListForReadPlan and
     * getFinalExamBookList emit.
     */
    @POST("task/winterTask/getBookList")
    Observable<BookEntityResults> getWinterBookList();

    /**
     * 成绩列表
     *
     * @param taskBaseId
     * @return
     */
    @FormUrlEncoded
    @POST("task/termReview/getScoreList")
    Observable<CheckExerciseResult> getTermReviewScoreList(@Field("taskBaseId") String taskBaseId);

    /**
     * Sends signType and tweetId as two form fields; if either argument is null, that pair is left
     * out and only the other one is posted.
     */
    @FormUrlEncoded
    @POST("tweet/countData")
    Observable<ResultUtils> countTweetData(@Field("signType") String signType,
                                           @Field("tweetId") String tweetId);

    /**
     * Empty POST to task/winterTask/getTaskList, decoded as WinterTaskCountResults.
     */
    @POST("task/winterTask/getTaskList")
    Observable<WinterTaskCountResults> getWinterTaskList();

    /**
     * The matching write is recordEbookProgress, which posts to ebook/recordProgress/v2 with the
     * same bookId field; nothing here orders the two calls, so a caller that reads right after
     * writing must chain the subscriptions itself.
     */
    @FormUrlEncoded
    @POST("ebook/getProgress")
    Observable<EbookGetProgressResult> getEbookProgress(
            @Field("bookId") String bookId);

    /**
     * gradeId and taskNo are both Strings, so numeric values are formatted by the caller; gradeId
     * "3" and taskNo "1" produce gradeId=3&taskNo=1.
     */
    @FormUrlEncoded
    @POST("task/winterTask/getTaskInfo")
    Observable<WinterTaskPreviewResults> getWinterTaskInfo(@Field("gradeId") String gradeId,
                                                           @Field("taskNo") String taskNo);

    /**
     * No parameters; an empty POST to task/winterTask/getTime decoded as
     * WinterTaskArrangeTimeResult.
     */
    @POST("task/winterTask/getTime")
    Observable<WinterTaskArrangeTimeResult> getWinterTaskTime();

    /**
     * Read side of setBookSoundProgress, which posts to bookSound/setProgress; this call needs
     * only bookId and decodes the generic StringInfoResult.
     */
    @FormUrlEncoded
    @POST("bookSound/getProgress")
    Observable<StringInfoResult> getBookSoundProgress(
            @Field("bookId") String bookId);

    /**
     * Shares its name with the three-argument getWinterStudentTaskDetail further down; Java picks
     * between them by argument count, and the two post to different paths and decode different
     * types, so a call with two strings always lands here on task/tbookRead/student/getScoreList.
     */
    @FormUrlEncoded
    @POST("task/tbookRead/student/getScoreList")
    Observable<ReadAloudWordScoreResult> getWinterStudentTaskDetail(@Field("readId") String readId, @Field("studentId") String studentId);

    /**
     * Empty POST to bookBaseCertificate/getElectronicCertificate; submitCertificateAddress is the
     * other call under this path prefix.
     */
    @POST("bookBaseCertificate/getElectronicCertificate")
    Observable<ElectronicCertificateResult> getElectronicCertificate();

    /**
     * Posts bookId to bookGuide/getListForApp; getBookGuideProgress and setBookGuideProgress use
     * the same bookId field name under the bookGuide prefix.
     */
    @FormUrlEncoded
    @POST("bookGuide/getListForApp")
    Observable<IntroductionEntityResults> getBookGuideList(
            @Field("bookId") String bookId);

    /**
     * Sends themeTbookId and gradeId; getGradeTbookList, which takes no arguments, posts under the
     * same task/theme/t prefix.
     */
    @FormUrlEncoded
    @POST("task/theme/t/listThemeTbookChapters")
    Observable<YuwenChapterListResult> getThemeTbookChapterList(@Field("themeTbookId") String themeTbookId, @Field("gradeId") String gradeId);

    /**
     * Empty POST to evaluationTeacher/getCurrentEval; getAllHistoryEvalClassList and
     * getClassAllHistoryEvalReport share the evaluationTeacher prefix.
     */
    @POST("evaluationTeacher/getCurrentEval")
    Observable<ReadtEvaluationEntityResults> getCurrentEvaluation();

    /**
     * Read side of setBookGuideProgress; this one sends only bookId, while the write also sends
     * guideId and time.
     */
    @FormUrlEncoded
    @POST("bookGuide/getProgress")
    Observable<StringInfoResult> getBookGuideProgress(
            @Field("bookId") String bookId);

    /**
     * bagId and bagType are both plain Strings; deleteDownload under the same courseware prefix
     * takes a single ids field instead.
     */
    @FormUrlEncoded
    @POST("courseware/addDownload")
    Observable<ResultUtils> addCoursewareDownload(
            @Field("bagId") String bagId,
            @Field("bagType") String bagType);

    /**
     * No fields are sent; the per-class report is a separate call, getClassAllHistoryEvalReport,
     * which takes the class id as a long.
     */
    @POST("evaluationTeacher/getAllHistoryEvalClass")
    Observable<EvaluationClassListResults> getAllHistoryEvalClassList();

    /**
     * Posts only the id field and decodes StringInfoResult; the argument is sent as given, and a
     * null id leaves the form body with no fields at all.
     */
    @FormUrlEncoded
    @POST("bookGuide/playGuide")
    Observable<StringInfoResult> playBookGuide(
            @Field("id") String id);

    /**
     * Empty-body variant of the task-history read; getTaskHistoryToCheck adds a pageIndex and
     * getCheckHistory adds classId and taskType, and all three decode CheckGetHistoryResult.
     */
    @POST("task/teacher/taskBase/getTheHistory")
    Observable<CheckGetHistoryResult> getTaskHistory();

    /**
     * Sends taskBaseId to task/deleteClassTaskForTeacher; since every subscription sends a new
     * POST, re-subscribing after success repeats the delete request.
     */
    @FormUrlEncoded
    @POST("task/deleteClassTaskForTeacher")
    Observable<StringInfoResult> deleteClassTask(@Field("taskBaseId") String taskBaseId);

    /**
     * Empty POST to task/teacher/taskBase/getTaskType, decoded as CheckedListResult.
     */
    @POST("task/teacher/taskBase/getTaskType")
    Observable<CheckedListResult> getCheckedTaskTypes();

    /**
     * Posts bookId under the bookMind/teacher prefix and decodes BookMapResult.
     */
    @FormUrlEncoded
    @POST("bookMind/teacher/getListByBookId")
    Observable<BookMapResult> getBookMindListByBookId(@Field("bookId") String bookId);

    /**
     * Empty POST to index/getSmallIcon; the index prefix is shared with getCourseList,
     * getHomeModels, getBookBaseNiceList and getPopups.
     */
    @POST("index/getSmallIcon")
    Observable<HomeSmallIconResult> getSmallIcons();

    /**
     * One of several calls that decode TeachingBagResult from different paths, alongside
     * getCoursewareKindList, getCoursewareClassDetail and getTeachingResourceList, so one result
     * type is filled from differently shaped requests.
     */
    @FormUrlEncoded
    @POST("courseware/getBagDetail")
    Observable<TeachingBagResult> getBagDetail(@Field("bagId") String bagId);

    /**
     * Empty POST to index/getCourseList; like every other call in this interface it uses POST even
     * though it sends no data.
     */
    @POST("index/getCourseList")
    Observable<HomeLivingResult> getCourseList();

    /**
     * The leading slash in /v2/cbook/courseware/getKindList makes Retrofit resolve it from the
     * host root, so any path segments in the base URL are dropped; toggleLike and getEvaluateCount
     * use v2/cbook/courseware without the slash and keep them.
     */
    @FormUrlEncoded
    @POST("/v2/cbook/courseware/getKindList")
    Observable<TeachingBagResult> getCoursewareKindList(@Field("bagId") String bagId);

    /**
     * Empty POST to task/theme/t/listGradeTbooks, decoded as YuwenClassListResult.
     */
    @POST("task/theme/t/listGradeTbooks")
    Observable<YuwenClassListResult> getGradeTbookList();

    /**
     * Also rooted at the host by its leading slash, unlike getCoursewareClassCount and
     * getThemeClassList, which use relative cbook/courseware paths.
     */
    @FormUrlEncoded
    @POST("/cbook/courseware/getClassDetail")
    Observable<TeachingBagResult> getCoursewareClassDetail(@Field("bagId") String bagId);

    /**
     * Empty POST to integral/entIntegralInfo; integrate posts to integral/integr under the same
     * prefix but decodes GetJiFenResult instead of JiFenResult.
     */
    @POST("integral/entIntegralInfo")
    Observable<JiFenResult> getEntIntegralInfo();

    /**
     * Sends designId, the same field name getTeachingCode posts to book/teaching/getCode.
     */
    @FormUrlEncoded
    @POST("book/teaching/getAppTeachingResourceList")
    Observable<TeachingBagResult> getTeachingResourceList(@Field("designId") String designId);

    /**
     * Empty POST to courseware/getDownloadList; getDownloadCount reads under the same prefix, and
     * deleteDownload takes the ids to remove as one string.
     */
    @POST("courseware/getDownloadList")
    Observable<PLDownLoadListResult> getDownloadList();
    /**
     * Sends unitId as a String field to the relative cbook/courseware/getClassCount path and
     * decodes ThemeClassCountResult.
     */
    @FormUrlEncoded
    @POST("cbook/courseware/getClassCount")
    Observable<ThemeClassCountResult> getCoursewareClassCount(@Field("unitId") String unitId);

    /**
     * Empty POST; the reply is decoded as the generic StringInfoResult rather than a dedicated
     * type.
     */
    @POST("courseware/getDownloadCount")
    Observable<StringInfoResult> getDownloadCount();

    /**
     * Posts gradeId to courseware/getChapterList and decodes LessonChapterEntityResults.
     */
    @FormUrlEncoded
    @POST("courseware/getChapterList")
    Observable<LessonChapterEntityResults> getCoursewareChapterList(@Field("gradeId") String gradeId);

    /**
     * Empty POST to newcomer/entry; with no fields, repeated subscriptions send identical requests
     * each time.
     */
    @POST("newcomer/entry")
    Observable<NewcomerResult> enterNewcomer();

    /**
     * Sends unitId to courseware/getBagList; getUnitBagList posts the same field name to
     * courseware/getUnitBagList but decodes LessonBagEntityResults instead of
     * LessonBagEntityNewResults.
     */
    @FormUrlEncoded
    @POST("courseware/getBagList")
    Observable<LessonBagEntityNewResults> getCoursewareBagList(@Field("unitId") String unitId);

    /**
     * Empty POST under the t/activity prefix, decoded as StringInfoResult.
     */
    @POST("t/activity/noOrderStudentsDesc")
    Observable<StringInfoResult> getNoOrderStudentsDesc();

    /**
     * Three calls decode PcLoadEntityResults from a getCode path: this one keyed by bagId,
     * getTeachingCode by designId and getCbookCourseCode by classId; submitQuestionErrorV2 also
     * decodes that type.
     */
    @FormUrlEncoded
    @POST("courseware/getCode")
    Observable<PcLoadEntityResults> getCoursewareCode(@Field("bagId") String bagId);

    /**
     * Empty POST to task/homework/listTaskMessages, decoded as TaskMessageResult.
     */
    @POST("task/homework/listTaskMessages")
    Observable<TaskMessageResult> getTaskMessages();

    /**
     * Sends designId to book/teaching/getCode; see getCoursewareCode for the sibling calls sharing
     * this result type.
     */
    @FormUrlEncoded
    @POST("book/teaching/getCode")
    Observable<PcLoadEntityResults> getTeachingCode(@Field("designId") String designId);

    /**
     * Empty POST to task/theme/t/getPrevAssignedThemeBook, decoded as ThemeBookResult.
     */
    @POST("task/theme/t/getPrevAssignedThemeBook")
    Observable<ThemeBookResult> getThemeBook();

    /**
     * Sends classId, not bagId, to cbook/courseware/getCode, which differs from
     * getCoursewareCode's courseware/getCode only by the cbook prefix.
     */
    @FormUrlEncoded
    @POST("cbook/courseware/getCode")
    Observable<PcLoadEntityResults> getCbookCourseCode(@Field("classId") String classId);

    /**
     * Empty POST to evaluation/queryEvaluationToast, decoded as EvaluationToastResult.
     */
    @POST("evaluation/queryEvaluationToast")
    Observable<EvaluationToastResult> getEvaluationToast();

    /**
     * Posts pid to user-center/user/sch/getProvinceList; the path has no leading slash, so it is
     * appended after any path the base URL carries, the same as getJpushTag.
     */
    @FormUrlEncoded
    @POST("user-center/user/sch/getProvinceList")
    Observable<ProvinceCityCountResults> getProvinceList(@Field("pid") String pid);

    /**
     * Sends userDetailId to taskBase/getSoundUrl; getCommentUrl decodes the same
     * StudentGetUrlResult but keys on readUserId.
     */
    @FormUrlEncoded
    @POST("taskBase/getSoundUrl")
    Observable<StudentGetUrlResult> getStudentSoundUrl(@Field("userDetailId") String userDetailId);

    /**
     * readUserId is also the key commentSound posts, alongside duration and filename.
     */
    @FormUrlEncoded
    @POST("taskBase/getCommentUrl")
    Observable<StudentGetUrlResult> getCommentUrl(@Field("readUserId") String readUserId);

    /**
     * Sends unitId and decodes only the generic ResultUtils wrapper.
     */
    @FormUrlEncoded
    @POST("cbook/courseware/addUnitIntegrationRead")
    Observable<ResultUtils> addUnitIntegrationRead(@Field("unitId") String unitId);

    /**
     * Paired with deleteUnitCommentPraise: both post the same commentId field and decode
     * CommentResultResult, differing only in the add or delete path segment.
     */
    @FormUrlEncoded
    @POST("cbook/courseware/addUnitCommentPraise")
    Observable<CommentResultResult> addUnitCommentPraise(@Field("commentId") String commentId);

    /**
     * Reverse of addUnitCommentPraise; nothing in this interface stops both being subscribed at
     * once, so callers sequence them.
     */
    @FormUrlEncoded
    @POST("cbook/courseware/deleteUnitCommentPraise")
    Observable<CommentResultResult> deleteUnitCommentPraise(@Field("commentId") String commentId);

    /**
     * The Java parameter is named studyLevel but the form field is gradeId, so whatever is passed
     * goes out as gradeId; studyLevel "2" sends gradeId=2.
     */
    @FormUrlEncoded
    @POST("courseware/getPageState")
    Observable<PageEntityResults> getPageState(@Field("gradeId") String studyLevel);

    /**
     * Sends bookId under the taskBookBase prefix and decodes TotalBookChapterListEntityResults.
     */
    @FormUrlEncoded
    @POST("taskBookBase/getChapterWithTeacherQuestionCount")
    Observable<TotalBookChapterListEntityResults> getChapterWithQuestionCount(
            @Field("bookId") String bookId);

    /**
     * Empty POST to class/getCurClassInfoList, decoded as ClassInfoEntityResults.
     */
    @POST("class/getCurClassInfoList")
    Observable<ClassInfoEntityResults> getCurClassInfoList();

    /**
     * dayCount is an int, so it is always present in the body: 7 becomes dayCount=7 and 0 becomes
     * dayCount=0, never omitted the way a null String would be; the leading slash roots the path
     * at the host.
     */
    @FormUrlEncoded
    @POST("/task/termReview/getTime")
    Observable<FinalArrangeTimeResult> getFinalExamTime(@Field("dayCount") int count);

    /**
     * size and pageIndex are ints converted to text; size 20 with pageIndex 1 posts
     * size=20&pageIndex=1. No bounds are applied here, so zero or negative values are sent
     * unchanged.
     */
    @FormUrlEncoded
    @POST("tweet/getTweetPageList")
    Observable<TweetResult> getTweetPageList(
            @Field("size") int size, @Field("pageIndex") int pageIndex);

    /**
     * grade is an int and periodId a long, both always sent; grade 3 with periodId 12 posts
     * grade=3&periodId=12. getUnitListV2 takes the identical pair but posts to
     * cbook/courseware/getUnitListV2.
     */
    @FormUrlEncoded
    @POST("cbook/courseware/getUnitList")
    Observable<GradeAndPeriodResult> getUnitList(
            @Field("grade") int grade,
            @Field("periodId") long periodId);

    /**
     * Six fields, of which typeId goes out as category and activityId as bookActivityContent;
     * pageIndex and pageSize are ints and always present, while any null String filter is dropped
     * from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("bookbase/search")
    Observable<BookRecommendBooksResult> searchBookBase(
            @Field("pageIndex") int pageIndex,
            @Field("grade") String grade,
            @Field("name") String name,
            @Field("category") String typeId,
            @Field("bookActivityContent") String activityId,
            @Field("pageSize") int pageSize);

    /**
     * classId is a long here while most other calls take classId as a String; 1024L is posted as
     * classId=1024.
     */
    @FormUrlEncoded
    @POST("evaluationTeacher/getClassAllHistoryEvalReport")
    Observable<EvaluationHistoryListResults> getClassAllHistoryEvalReport(
            @Field("classId") long classId);

    /**
     * Sends redenvelopeId to redenvelope/getRedenvelope; the same prefix also serves
     * popRedenvelope, receiveRedenvelope (keyed by id) and getRedenvelopeShow.
     */
    @FormUrlEncoded
    @POST("redenvelope/getRedenvelope")
    Observable<RedenvelopeDetailResults> getRedenvelope(@Field("redenvelopeId") String redenvelopeId);

    /**
     * Posts userId and lastUpdatedTime to a versioned notification-center path; both are Strings,
     * so the time value is sent in whatever text form the caller produces.
     */
    @FormUrlEncoded
    @POST("notification-center/pull/msg/getMessage/v4")
    Observable<SystemMessageResults> getSystemMessages(
            @Field("userId") String userId, @Field("lastUpdatedTime") String lastUpdatedTime);

    /**
     * All three fields are Strings, wordCount included; a caller holding a number converts it
     * first, so 50000 is posted as wordCount=50000.
     */
    @FormUrlEncoded
    @POST("bookBase/ifReadPlan")
    Observable<IfReadPlanResult> checkIfReadPlan(
            @Field("bookId") String bookId,
            @Field("wordCount") String wordCount,
            @Field("grade") String grade);

    /**
     * Sends four String fields; preCreateReadPlan posts only classId and bookId to a separate
     * path, and this interface does not require calling it first.
     */
    @FormUrlEncoded
    @POST("plan/read/teacher/createReadPlan")
    Observable<CreateReadPlanResult> createReadPlan(
            @Field("classId") String classId,
            @Field("bookId") String bookId,
            @Field("planDuration") String planDuration,
            @Field("startDate") String startDate);

    /**
     * Five String fields; taskJson carries the whole task payload as one pre-encoded string, so
     * Retrofit form-encodes it as a single value, escaping its characters, without looking at its
     * structure. publishDayTask posts the same fields minus startTime to taskBase/publishDayTask.
     */
    @FormUrlEncoded
    @POST("taskBase/publishDayTaskTiming")
    Observable<ArrangeTimeEntityResults> publishDayTaskTiming(
            @Field("classId") String classId,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime,
            @Field("fromType") String fromType,
            @Field("taskJson") String taskJson);

    /**
     * Thirteen String fields; difficulty, ability and questionType are free text here, so no range
     * or allowed set is checked by this interface. editQuestion sends the same thirteen plus
     * questionId.
     */
    @FormUrlEncoded
    @POST("courseware/v2/saveQuestionApp")
    Observable<MakeQuestionEntityResults> saveQuestion(@Field("no") String no,
                                                       @Field("optionA") String optionA,
                                                       @Field("optionB") String optionB,
                                                       @Field("optionC") String optionC,
                                                       @Field("optionD") String optionD,
                                                       @Field("rightAnswer") String rightAnswer,
                                                       @Field("content") String content,
                                                       @Field("parse") String parse,
                                                       @Field("bookId") String bookId,
                                                       @Field("difficulty") String difficulty,
                                                       @Field("chapterId") String chapterId,
                                                       @Field("ability") String ability,
                                                       @Field("questionType") String questionType);

    /**
     * Same fields as saveQuestion with questionId first; it decodes only ResultUtils, while
     * saveQuestion decodes MakeQuestionEntityResults. editQuestionBatch takes many edits as one
     * updateQuestionList string instead.
     */
    @FormUrlEncoded
    @POST("courseware/v2/editQuestionApp")
    Observable<ResultUtils> editQuestion(@Field("questionId") String questionId,
                                         @Field("no") String no,
                                         @Field("optionA") String optionA,
                                         @Field("optionB") String optionB,
                                         @Field("optionC") String optionC,
                                         @Field("optionD") String optionD,
                                         @Field("rightAnswer") String rightAnswer,
                                         @Field("content") String content,
                                         @Field("parse") String parse,
                                         @Field("bookId") String bookId,
                                         @Field("difficulty") String difficulty,
                                         @Field("chapterId") String chapterId,
                                         @Field("ability") String ability, @Field("questionType") String questionType);

    /**
     * isCancel is a boolean, posted as isCancel=true or isCancel=false and never omitted, so one
     * path serves both ordering and cancelling; the leading slash roots the path at the host.
     */
    @FormUrlEncoded
    @POST("/cbook/courseware/addCBookCoursewareUnitOrder")
    Observable<ResultUtils> addCBookCoursewareUnitOrder(
            @Field("userId") String userId,
            @Field("unitId") String unitId,
            @Field("isCancel") boolean isCancel);

    /**
     * Takes an arbitrary FieldMap instead of named fields, so every entry becomes one form pair;
     * Retrofit fails the call on a null map, key or value, so callers must drop empty entries
     * before passing the map. addCoursewareClassEvaluate posts to the v2 path with five fixed
     * fields.
     */
    @FormUrlEncoded
    @POST("cbook/courseware/addClassEvaluate")
    Observable<PlusTeacherScoreEntityResult> addClassEvaluate(@FieldMap Map<String, String> params);

    /**
     * Sends taskTBookReadId, the same key used by getStudentSoundUrlList and getLangduScoreList.
     */
    @FormUrlEncoded
    @POST("task/tbookRead/teacher/teacherReadReport")
    Observable<CheckLangduResult> getTeacherReadReport(@Field("taskTBookReadId") String taskTBookReadId);

    /**
     * Posts gradeId to index/getModels and decodes HomeTipsResult.
     */
    @FormUrlEncoded
    @POST("index/getModels")
    Observable<HomeTipsResult> getHomeModels(@Field("gradeId") String gradeId);

    /**
     * Sends themeTbookChapterId to task/theme/t/listThemeChapters, decoded as
     * YuwenChapterDetialResult.
     */
    @FormUrlEncoded
    @POST("task/theme/t/listThemeChapters")
    Observable<YuwenChapterDetialResult> getThemeChapterDetail(@Field("themeTbookChapterId") String themeTbookChapterId);

    /**
     * chapterIds is one String, so any list of ids has to be joined into that single value by the
     * caller; getThemeQuestions takes a field of the same name for task/theme/getQuestionsForTask.
     */
    @FormUrlEncoded
    @POST("task/themeQuestion/getQuestionByChapterIds")
    Observable<YuwenPreviewResult> getYuwenPreview(@Field("chapterIds") String chapterIds);

    /**
     * integrWay is the only field; integral/integr decodes GetJiFenResult, while
     * getEntIntegralInfo under the same prefix decodes JiFenResult.
     */
    @FormUrlEncoded
    @POST("integral/integr")
    Observable<GetJiFenResult> integrate(@Field("integrWay") String integrWay);

    /**
     * Sends roleType to class/getChooseGradeClerk, decoded as JustTitleResult.
     */
    @FormUrlEncoded
    @POST("class/getChooseGradeClerk")
    Observable<JustTitleResult> getChooseGradeClerk(@Field("roleType") String roleType);

    /**
     * ids is a single String, so removing several downloads means joining them into one value
     * before calling; compare deleteCollect, which sends a single id.
     */
    @FormUrlEncoded
    @POST("courseware/delDownload")
    Observable<ResultUtils> deleteDownload(@Field("ids") String ids);

    /**
     * Empty POST to courseware/getCollectList; decodes the same LessonBagEntityResults as
     * getUnitBagList.
     */
    @POST("courseware/getCollectList")
    Observable<LessonBagEntityResults> getCollectList();

    /**
     * Sends a single id field; deleteTaskTimingBatch and deleteDownload take an ids field instead.
     */
    @FormUrlEncoded
    @POST("courseware/delCollect")
    Observable<ResultUtils> deleteCollect(@Field("id") String id);

    /**
     * Sends unitId; see getCoursewareBagList for the sibling path that decodes a different result
     * type.
     */
    @FormUrlEncoded
    @POST("courseware/getUnitBagList")
    Observable<LessonBagEntityResults> getUnitBagList(@Field("unitId") String unitId);

    /**
     * Sends only id, with no on or off flag, so two subscriptions post two identical requests.
     */
    @FormUrlEncoded
    @POST("v2/cbook/courseware/toLike")
    Observable<StringInfoResult> toggleLike(@Field("id") String id);

    /**
     * Posts bagId under v2/cbook/courseware, relative like toggleLike.
     */
    @FormUrlEncoded
    @POST("v2/cbook/courseware/getEvaluateCount")
    Observable<StringInfoResult> getEvaluateCount(@Field("bagId") String bagId);

    /**
     * Sends chapterId to task/bookBase/getChapterQuestion and decodes TotalQuestionResults.
     */
    @FormUrlEncoded
    @POST("task/bookBase/getChapterQuestion")
    Observable<TotalQuestionResults> getBookChapterQuestion(@Field("chapterId") String chapterId);

    /**
     * Sends taskBaseId to task/ugcBookTask/teacher/getTaskList; getBookChapterList uses the same
     * prefix with taskBaseId plus bookId.
     */
    @FormUrlEncoded
    @POST("task/ugcBookTask/teacher/getTaskList")
    Observable<CheckBookDetialResult> getBookDetail(@Field("taskBaseId") String taskBaseId);

    /**
     * The field is taskId, not taskBaseId, even though it sits among calls keyed by taskBaseId;
     * the path carries a v2 suffix.
     */
    @FormUrlEncoded
    @POST("taskBookBase/teacher/getScoreList/v2")
    Observable<CheckBookAllReportResult> getBookAllReport(@Field("taskId") String taskId);

    /**
     * checkQRCode and bindUserQRCode post the same code field to sibling userinfoQRCode paths; the
     * interface does not order them, so callers decide whether to check before binding.
     */
    @FormUrlEncoded
    @POST("userinfoQRCode/checkQRCode")
    Observable<StringInfoResult> checkQRCode(@Field("code") String code);

    /**
     * Second half of the QR code pair described at checkQRCode, decoded the same way as
     * StringInfoResult.
     */
    @FormUrlEncoded
    @POST("userinfoQRCode/bindUserQRCode")
    Observable<StringInfoResult> bindUserQRCode(@Field("code") String code);


    /**
     * This returns a Single rather than an Observable; the RxJava 2 call adapter set up on the Retrofit
     * instance handles both types.
     */
    @FormUrlEncoded
    @POST("class/upGradeClass")
    Single<ResultUtils> upgradeClass(@Field("classIds") String classIds);

    /**
     * Sends bookId to bookBaseChapter/searchChapterListApp, decoded as MakeBookEntityResults.
     */
    @FormUrlEncoded
    @POST("bookBaseChapter/searchChapterListApp")
    Observable<MakeBookEntityResults> searchChapterList(@Field("bookId") String bookId);

    /**
     * Keyed by chapterId like getOtherQuestions, getStorageQuestions and getChapterState, but
     * posted under courseware/v2 while those use bookBaseQuestion.
     */
    @FormUrlEncoded
    @POST("courseware/v2/getMyQuestionApp")
    Observable<MyQuestionListResult> getMyQuestions(@Field("chapterId") String chapterId);

    /**
     * Posts bookId to bookbaseUGC/shareQuestionPop; querySimilarQuestions shares the bookbaseUGC
     * prefix.
     */
    @FormUrlEncoded
    @POST("bookbaseUGC/shareQuestionPop")
    Observable<MyQuestionListDialogResult> getShareQuestionPop(@Field("bookId") String bookId);

    /**
     * Sends chapterId to bookBaseQuestion/getChapterState, decoded as ChapterStateResult.
     */
    @FormUrlEncoded
    @POST("bookBaseQuestion/getChapterState")
    Observable<ChapterStateResult> getChapterState(@Field("chapterId") String chapterId);

    /**
     * Sends chapterId to bookBaseQuestion/getOtherQuestionApp, decoded as OtherQuestionListResult.
     */
    @FormUrlEncoded
    @POST("bookBaseQuestion/getOtherQuestionApp")
    Observable<OtherQuestionListResult> getOtherQuestions(@Field("chapterId") String chapterId);

    /**
     * Sends chapterId to bookBaseQuestion/getStorageQuestionApp; commitBookQuestion posts bookId
     * and chapterId under the same prefix.
     */
    @FormUrlEncoded
    @POST("bookBaseQuestion/getStorageQuestionApp")
    Observable<MakeQuestionListResults> getStorageQuestions(@Field("chapterId") String chapterId);

    /**
     * The whole batch travels in the one updateQuestionList field and is form-encoded as a single
     * value; an empty string still sends the field, while null omits it and leaves an empty body.
     */
    @FormUrlEncoded
    @POST("courseware/v2/editQuestionBatchApp")
    Observable<ResultUtils> editQuestionBatch(@Field("updateQuestionList") String updateQuestionList);

    /**
     * Sends bookListId under bookBaseList/teacher; getBookListKindList and getBookBaseList share
     * that prefix.
     */
    @FormUrlEncoded
    @POST("bookBaseList/teacher/getBookListInfo")
    Observable<FineBookKindInfoEntityResults> getBookListInfo(@Field("bookListId") String bookListId);

    /**
     * Posts schoolId to school/teacher/getSchoolState and decodes AllowCreateGradeEntityResults.
     */
    @FormUrlEncoded
    @POST("school/teacher/getSchoolState")
    Observable<AllowCreateGradeEntityResults> getSchoolState(@Field("schoolId") String schoolId);

    /**
     * Sends the plan key as field id, while getReadPlanInfo and getReadPlanRankList name their key
     * planId.
     */
    @FormUrlEncoded
    @POST("plan/read/teacher/delete")
    Observable<ResultUtils> deleteReadPlan(@Field("id") String id);

    /**
     * Sends planId to plan/read/teacher/getPlanInfo, decoded as ReadPlanInfoResult.
     */
    @FormUrlEncoded
    @POST("plan/read/teacher/getPlanInfo")
    Observable<ReadPlanInfoResult> getReadPlanInfo(@Field("planId") String planId);

    /**
     * The parameter shareTweetId is posted as tweetId, the same field countTweetData sends.
     */
    @FormUrlEncoded
    @POST("tweet/getTweet")
    Observable<JiaxiaoVideoResult> getTweet(@Field("tweetId") String shareTweetId);

    /**
     * The leading slash roots this at the host; every term-review path in this interface takes
     * that form except getTermReviewScoreList, which is relative.
     */
    @FormUrlEncoded
    @POST("/task/termReview/getArrange")
    Observable<FinalExamDaysResult> getFinalExamArrange(@Field("bookId") String bookId);

    /**
     * knowledgeIds is one String; getExerciseQuestions and replaceExerciseQuestions send a field
     * of the same name to other paths.
     */
    @FormUrlEncoded
    @POST("/task/termReview/getQuestionList")
    Observable<PreviewExerciseEntityResults> getFinalExamQuestions(@Field("knowledgeIds") String knowledgeIds);


    /**
     * Sends gradeId to task/winterTask/getBookListForReadPlan, decoded as BookEntityResults.
     */
    @FormUrlEncoded
    @POST("task/winterTask/getBookListForReadPlan")
    Observable<BookEntityResults> getBookListForReadPlan(@Field("gradeId") String gradeId);

    /**
     * Sends bookId to task/winterTask/getAvailableClass; getPlanAvailableClass and
     * getFinalAvailableClass fetch their class lists from other paths with other result types.
     */
    @FormUrlEncoded
    @POST("task/winterTask/getAvailableClass")
    Observable<WinterAvailableClassResults> getWinterAvailableClass(@Field("bookId") String bookId);

    /**
     * Posts appType to eduyun/getBaseInfo and decodes CheckBookStudentEntityResult.
     */
    @FormUrlEncoded
    @POST("eduyun/getBaseInfo")
    Observable<CheckBookStudentEntityResult> getEduyunBaseInfo(@Field("appType") String appType);

    /**
     * The whole question goes in one question field as a pre-encoded string; the matching read is
     * getPrivateChapterQuestion under the same UGCBook prefix.
     */
    @FormUrlEncoded
    @POST("UGCBook/saveQuestion")
    Observable<PrivateMakeQuestionSubmitResult> savePrivateQuestion(@Field("question") String question);

    /**
     * Sends chapterId to UGCBook/queryChapterQuestion, decoded as PrivateQuestionResult.
     */
    @FormUrlEncoded
    @POST("UGCBook/queryChapterQuestion")
    Observable<PrivateQuestionResult> getPrivateChapterQuestion(@Field("chapterId") String chapterId);

    /**
     * pageIndex is a String here, so page numbers are formatted by the caller; "2" posts
     * pageIndex=2.
     */
    @FormUrlEncoded
    @POST("task/teacher/taskBase/getTheHistoryToCheck")
    Observable<CheckGetHistoryResult> getTaskHistoryToCheck(@Field("pageIndex") String pageIndex);

    /**
     * Empty POST to redenvelope/popRedenvelope, decoded as RedenvelopeResults.
     */
    @POST("redenvelope/popRedenvelope")
    Observable<RedenvelopeResults> popRedenvelope();

    /**
     * Same two primitive fields as getUnitList, always present in the body; only the path's V2
     * suffix differs.
     */
    @FormUrlEncoded
    @POST("cbook/courseware/getUnitListV2")
    Observable<GradeAndPeriodResult> getUnitListV2(
            @Field("grade") int grade,
            @Field("periodId") long periodId);

    /**
     * Sends id to redenvelope/receiveRedenvelope; every subscription posts again, so
     * re-subscribing repeats the request.
     */
    @FormUrlEncoded
    @POST("redenvelope/receiveRedenvelope")
    Observable<ReceiveRedenvelopeResult> receiveRedenvelope(@Field("id") String id);

    /**
     * Posts classNo and gradeId, the same pair applyClass sends to classTeacherApply/apply.
     */
    @FormUrlEncoded
    @POST("class/teacher/addClass/v2")
    Observable<TeacherAddClassResult> addClassV2(
            @Field("classNo") String classNo,
            @Field("gradeId") String gradeId);

    /**
     * Three String fields; submitQuestionErrorV2 sends the identical three to the v2 path but
     * decodes PcLoadEntityResults instead of ResultUtils.
     */
    @FormUrlEncoded
    @POST("question/submitError")
    Observable<ResultUtils> submitQuestionError(@Field("questionId") String questionId, @Field("errorType") String errorType, @Field("errorDescription") String errorDescription);

    /**
     * Same fields as publishDayTaskTiming except startTime, posted to taskBase/publishDayTask.
     */
    @FormUrlEncoded
    @POST("taskBase/publishDayTask")
    Observable<ArrangeTimeEntityResults> publishDayTask(@Field("classId") String classId,
                                                        @Field("endTime") String endTime,
                                                        @Field("fromType") String fromType,
                                                        @Field("taskJson") String taskJson);
    /**
     * Five String fields; chapterIds is one joined string, and chapterCount, wordCount and
     * selectCount are converted to text by the caller, so 3 chapters posts chapterCount=3.
     */
    @FormUrlEncoded
    @POST("taskBookBase/getTime")
    Observable<TotalTimeResults> getTaskBookTime(@Field("bookId") String bookId,
                                                       @Field("chapterIds") String chapterIds ,
                                                       @Field("chapterCount") String chapterCount,
                                                       @Field("wordCount") String wordCount ,
                                                       @Field("selectCount") String selectCount );

    /**
     * Empty POST to redenvelope/getShow, decoded as RedenvelopeShowResults.
     */
    @POST("redenvelope/getShow")
    Observable<RedenvelopeShowResults> getRedenvelopeShow();

    /**
     * lastUpdatedTime is sent as a String; passing null omits it from the body, unlike an empty
     * string, which sends the field with no value.
     */
    @FormUrlEncoded
    @POST("common/getDicsForMobile")
    Observable<EnumEntityResult> getDictionaries(@Field("lastUpdatedTime") String lastUpdatedTime);

    /**
     * Posts bookId and itemId to book/teaching/getAppTeachingDesignList.
     */
    @FormUrlEncoded
    @POST("book/teaching/getAppTeachingDesignList")
    Observable<ActivityDetailEntityResults> getTeachingDesignList(@Field("bookId") String bookId,
                                                                  @Field("itemId") String itemId);

    /**
     * pageSize, lastTaskBaseId and isChecked are Strings; this call takes a lastTaskBaseId field
     * rather than the pageIndex used by getTaskHistoryToCheck, and a null lastTaskBaseId is
     * dropped from the body.
     */
    @FormUrlEncoded
    @POST("taskBase/getTheHistory")
    Observable<CheckListEntityResult> getTaskHistoryList(@Field("pageSize") String pageSize,
                                                             @Field("lastTaskBaseId") String lastTaskBaseId,
                                                             @Field("isChecked") String isChecked);

    /**
     * Four String fields; the read counterpart getEbookProgress posts only bookId to
     * ebook/getProgress, without the v2 suffix.
     */
    @FormUrlEncoded
    @POST("ebook/recordProgress/v2")
    Observable<StringInfoResult> recordEbookProgress(@Field("bookId")String bookId,
                                                     @Field("progress")String progress,
                                                     @Field("chapterId")String chapterId,
                                                     @Field("duration")String duration);

    /**
     * Five fixed fields under the v2 path, in contrast to addClassEvaluate's free-form FieldMap;
     * score is a String, so 5 is posted as score=5.
     */
    @FormUrlEncoded
    @POST("v2/cbook/courseware/addClassEvaluate")
    Observable<StringInfoResult> addCoursewareClassEvaluate(@Field("bagId") String bagId,
                                                            @Field("score") String score,
                                                            @Field("classId") String classId,
                                                            @Field("tag") String tag,
                                                            @Field("content") String content);

    /**
     * Empty POST to task/homework/getStatus; getHwEnvironment posts to the same path and decodes
     * the same type.
     */
    @POST("task/homework/getStatus")
    Observable<HWEnvironmenEntityResults> getHomeworkStatus();

    /**
     * Same path, field and result type as getChapterList.
     */
    @FormUrlEncoded
    @POST("bookmanager/getChapterByBookId/v2")
    Observable<ChapterEntityResults> getBookChapters(@Field("bookId") String bookId);

    /**
     * Posts classId and bookId; createReadPlan adds planDuration and startDate under the same
     * plan/read/teacher prefix.
     */
    @FormUrlEncoded
    @POST("plan/read/teacher/preCreateReadPlan")
    Observable<PreCreateReadPlanResult> preCreateReadPlan(@Field("classId") String classId,
                                                          @Field("bookId") String bookId);
    /**
     * Same path, fields and result as feedbackQuestion; the parameter id is posted as
     * contactQuestionId.
     */
    @FormUrlEncoded
    @POST("exercise/submitError")
    Observable<ResultUtils> submitExerciseError(@Field("questionId") String questionID,
                                       @Field("contactQuestionId") String id,
                                       @Field("errorType") String errorType,
                                       @Field("errorDescription") String errorDescription);


    /**
     * Like upgradeClass, this returns a Single rather than an Observable.
     */
    @FormUrlEncoded
    @POST("exercise/replaceQuestionList")
    Single<PreviewExerciseEntityResults> replaceExerciseQuestions(@Field("knowledgeIds") String knowledgeIds,
                                                                 @Field("questionCount") String questionCount,
                                                                 @Field("questionIds") String questionIds);


    /**
     * Empty POST to taskTiming/time; deleteTaskTimingBatch posts under the same taskTiming prefix.
     */
    @POST("taskTiming/time")
    Observable<ArrangeTimeEntityResults> getTaskTimes();


    /**
     * Sends bookId to task/getDoneChapterIds/v3, decoded as DoneChaptersIdsResults.
     */
    @FormUrlEncoded
    @POST("task/getDoneChapterIds/v3")
    Observable<DoneChaptersIdsResults> getDoneChapterIds(@Field("bookId") String bookId);

    /**
     * Posts taskTBookReadId and studentId to taskBase/getStudentSoundUrlList.
     */
    @FormUrlEncoded
    @POST("taskBase/getStudentSoundUrlList")
    Observable<StudentSoundUrlListResult> getStudentSoundUrlList(@Field("taskTBookReadId") String taskTBookReadId,
                                                                 @Field("studentId") String studentId);

    /**
     * Three-String overload of getWinterStudentTaskDetail; it posts taskBaseId, studentId and
     * taskNo to task/winterTask/getStudentTaskDetail and decodes WinterTaskStudentDetialResult,
     * not the two-argument overload's type.
     */
    @FormUrlEncoded
    @POST("task/winterTask/getStudentTaskDetail")
    Observable<WinterTaskStudentDetialResult> getWinterStudentTaskDetail(@Field("taskBaseId") String taskBaseId,
                                                                         @Field("studentId") String studentId,
                                                                         @Field("taskNo") String taskNo);


    /**
     * Four String fields; source is free text, so any allowed values are not checked by this
     * interface.
     */
    @FormUrlEncoded
    @POST("noBook/addnobook")
    Observable<ResultUtils> addNoBook(@Field("author") String author,
                                      @Field("press") String press,
                                      @Field("bookName") String bookName,
                                      @Field("source") String source);

    /**
     * Empty POST to taskBase/getTheTiming; it decodes CheckListEntityResult like
     * getTaskHistoryList.
     */
    @POST("taskBase/getTheTiming")
    Observable<CheckListEntityResult> getTaskTimingConfig();

    /**
     * Posts bookId to plan/read/subscribe/getStatus; createSubscribeBook shares the subscribe
     * prefix.
     */
    @FormUrlEncoded
    @POST("plan/read/subscribe/getStatus")
    Observable<SubscribeStatusResult> getSubscribeStatus(@Field("bookId") String bookId);

    /**
     * Posts chapterId and taskId to mind/getStudentMindList.
     */
    @FormUrlEncoded
    @POST("mind/getStudentMindList")
    Observable<CheckYuwenMindListResult> getStudentMindList(@Field("chapterId") String chapterId,
                                                            @Field("taskId") String taskId);

    /**
     * time is a String, so values are formatted by the caller; getBookSoundProgress reads back
     * under bookSound with only bookId.
     */
    @FormUrlEncoded
    @POST("bookSound/setProgress")
    Observable<StringInfoResult> setBookSoundProgress(@Field("bookId")String bookId,
                                                      @Field("soundId")String soundId,
                                                      @Field("time")String time);

    /**
     * classIds is one String holding every target class and startTime is text, so both are
     * formatted by the caller; publishFinalExam posts bookId, startTime and classIds without
     * gradeId.
     */
    @FormUrlEncoded
    @POST("task/winterTask/publish")
    Observable<ArrangeTimeEntityResults> publishWinterTask(@Field("gradeId") String gradeId, @Field("bookId") String bookId, @Field("startTime") String startTime, @Field("classIds") String classIds);

    /**
     * Empty POST to taskBase/teacher/getRewardList/v2, decoded as ArrangeRewardResults.
     */
    @POST("taskBase/teacher/getRewardList/v2")
    Observable<ArrangeRewardResults> getRewardList();

    /**
     * Posts bookId to plan/read/subscribe/createBook, decoded as SubscribeBookResult.
     */
    @FormUrlEncoded
    @POST("plan/read/subscribe/createBook")
    Observable<SubscribeBookResult> createSubscribeBook(@Field("bookId") String bookId);

    /**
     * Same path and fields as getReadAloudChapters; the bookId parameter is posted as tbookId.
     */
    @FormUrlEncoded
    @POST("tbook/getChapterList")
    Observable<ReadAloudResults> getTbookChapterList(@Field("tbookId") String bookId,
                                                    @Field("taskType") String taskType);

    /**
     * Posts guideId, bookId and time; the read side getBookGuideProgress sends bookId alone.
     */
    @FormUrlEncoded
    @POST("bookGuide/setProgress")
    Observable<StringInfoResult> setBookGuideProgress(@Field("guideId") String guideId,
                                                      @Field("bookId") String bookId,
                                                      @Field("time") String time);

    /**
     * Posts address, name, mobile and paperCertificateId as given; no format is checked here, and
     * a null value drops that field.
     */
    @FormUrlEncoded
    @POST("bookBaseCertificate/saveExpressdelivery")
    Observable<ResultUtils> submitCertificateAddress(@Field("address") String address,
                                                      @Field("name") String name,
                                                      @Field("mobile") String mobile,
                                                      @Field("paperCertificateId") String paperCertificateId);

    /**
     * Empty POST; getGradeAndPeriodListV2 decodes the same GradeListResult from the _v2 path.
     */
    @POST("cbook/courseware/getGradeAndPeriodList")
    Observable<GradeListResult> getGradeAndPeriodList();

    /**
     * Posts bookId to plan/read/teacher/getAvailableClassForPlan.
     */
    @FormUrlEncoded
    @POST("plan/read/teacher/getAvailableClassForPlan")
    Observable<PlanAvailableClassResults> getPlanAvailableClass(@Field("bookId") String bookId);

    /**
     * Posts chapterId and kindId; getExerciseKindList takes chapterId alone under the same
     * exercise prefix.
     */
    @FormUrlEncoded
    @POST("exercise/getKindInfoList")
    Observable<ExerciseKindDetailEntityResults> getExerciseKindInfo(@Field("chapterId") String chapterId, @Field("kindId") String kindId);

    /**
     * See submitQuestionError for the v1 path with the same three fields.
     */
    @FormUrlEncoded
    @POST("question/submitError/v2")
    Observable<PcLoadEntityResults> submitQuestionErrorV2(@Field("questionId") String questionId, @Field("errorType") String errorType, @Field("errorDescription") String errorDescription);

    /**
     * All four fields are Strings, pageIndex and pageSize included; page 1 with 20 per page posts
     * pageIndex=1&pageSize=20 alongside name and searchType.
     */
    @FormUrlEncoded
    @POST("courseware/v2/searchBook")
    Observable<ChooseBookResult> searchBook(@Field("pageIndex") String pageIndex,
                                            @Field("name") String name,
                                            @Field("searchType") String searchType,
                                            @Field("pageSize") String pageSize);

    /**
     * Empty POST to the _v2 grade-and-period path.
     */
    @POST("cbook/courseware/getGradeAndPeriodList_v2")
    Observable<GradeListResult> getGradeAndPeriodListV2();

    /**
     * Posts chapterId to tbook/getReadChapterDetailList, decoded as ReadPhraseResults.
     */
    @FormUrlEncoded
    @POST("tbook/getReadChapterDetailList")
    Observable<ReadPhraseResults> getReadPhraseList(@Field("chapterId") String chapterId);

    /**
     * knowledgeIds and questionIds are single Strings; replaceExerciseQuestions sends the same two
     * plus questionCount to exercise/replaceQuestionList.
     */
    @FormUrlEncoded
    @POST("task/exercise/getQuestionList")
    Observable<PreviewExerciseEntityResults> getExerciseQuestions(@Field("knowledgeIds") String knowledgeIds,
                                                                  @Field("questionIds") String questionIds);

    /**
     * Three String fields, sent as text only; no file content travels in this form body.
     */
    @FormUrlEncoded
    @POST("taskBase/commentSound")
    Observable<ResultUtils> commentSound(@Field("readUserId") String readUserId,
                                         @Field("duration") String duration,
                                         @Field("filename") String filename);

    /**
     * Empty POST to courseware/showGradeSelector.
     */
    @POST("courseware/showGradeSelector")
    Observable<ShowGradeSelectorEntityResults> showGradeSelector();

    /**
     * Posts chapterIds to task/theme/getQuestionsForTask; querySimilarQuestions also decodes
     * QuestionsResults.
     */
    @FormUrlEncoded
    @POST("task/theme/getQuestionsForTask")
    Observable<QuestionsResults> getThemeQuestions(@Field("chapterIds") String chapterIds);


    /**
     * Posts taskBaseId and studentId to task/winterTask/getStudentTaskList.
     */
    @FormUrlEncoded
    @POST("task/winterTask/getStudentTaskList")
    Observable<WinterTaskStudentResult> getWinterStudentTaskList(@Field("taskBaseId") String taskBaseId, @Field("studentId") String studentId);


    /**
     * pageIndex, pageSize and id are Strings; this and searchBookBase both decode
     * BookRecommendBooksResult, but searchBookBase takes its paging values as ints.
     */
    @FormUrlEncoded
    @POST("bookbaserecommend/recommendbooks")
    Observable<BookRecommendBooksResult> recommendBooks(@Field("pageIndex") String pageIndex,
                                                        @Field("pageSize") String pageSize,
                                                        @Field("id") String id);

    /**
     * Empty POST to courseware/getGradeList, decoded as LessonGradeEntityResult.
     */
    @POST("courseware/getGradeList")
    Observable<LessonGradeEntityResult> getLessonGradeList();

    /**
     * Posts chapterId to task/tbookRead/readDeaconList; getReadWordDetail and getReadTextDetail
     * follow the same one-field shape under that prefix.
     */
    @FormUrlEncoded
    @POST("task/tbookRead/readDeaconList")
    Observable<ReadDeaconResult> getReadDeacon(@Field("chapterId") String chapterId);

    /**
     * Posts bookId and lastUpdateTime, spelled without the d that getDictionaries and
     * getSoundListByBookId use in lastUpdatedTime.
     */
    @FormUrlEncoded
    @POST("ebook/teacher/getChapters")
    Observable<EBookEntityResult> getEbookChapters(@Field("bookId") String bookId,
                                                   @Field("lastUpdateTime") String lastUpdateTime);
    /**
     * Posts endTime, fromType and taskJson, the last carried as one pre-encoded string;
     * publishUgcBookTask posts the same three to a host-rooted path.
     */
    @FormUrlEncoded
    @POST("taskBookBase/publish")
    Observable<TotalBookShareResults> publishTaskBook(@Field("endTime") String endTime,
                                                        @Field("fromType") String fromType,
                                                        @Field("taskJson") String taskJson);

    /**
     * Empty POST to task/getAvailableClassForTask; getAvailableClassIds decodes the same type from
     * taskBookBase.
     */
    @POST("task/getAvailableClassForTask")
    Observable<AvailableClassResults> getAvailableClassForTask();



    /**
     * Posts chapterId to task/tbookRead/readWordDetail.
     */
    @FormUrlEncoded
    @POST("task/tbookRead/readWordDetail")
    Observable<ReadWordResult> getReadWordDetail(@Field("chapterId") String chapterId);


    /**
     * isFree is a String rather than a boolean, so the caller decides its text form, unlike
     * addCBookCoursewareUnitOrder's boolean isCancel, which Retrofit writes as true or false.
     */
    @FormUrlEncoded
    @POST("ebook/teacher/getUrl")
    Observable<StringInfoResult> getEbookUrl(@Field("bookId") String bookId,
                                             @Field("isFree") String isFree);

    /**
     * Posts kindId, pageIndex and pageSize, all Strings.
     */
    @FormUrlEncoded
    @POST("bookBaseList/teacher/getBookListKindList")
    Observable<FineBookListEntityResults> getBookListKindList(@Field("kindId") String kindId,
                                                              @Field("pageIndex") String pageIndex,
                                                              @Field("pageSize") String pageSize);

    /**
     * Empty POST to bookmanager/getCurSchoolYearAllGradeBookList.
     */
    @POST("bookmanager/getCurSchoolYearAllGradeBookList")
    Observable<AllGradeBookListResults> getAllGradeBookList();


    /**
     * Posts chapterId to task/tbookRead/readClassTextDetail.
     */
    @FormUrlEncoded
    @POST("task/tbookRead/readClassTextDetail")
    Observable<ReadTextResult> getReadTextDetail(@Field("chapterId") String chapterId);

    /**
     * Posts bookId and lastUpdatedTime; a null lastUpdatedTime is dropped from the body.
     */
    @FormUrlEncoded
    @POST("bookSound/teacher/getSoundListByBookId")
    Observable<AudioEntityResult> getSoundListByBookId(@Field("bookId") String bookId,
                                                       @Field("lastUpdatedTime") String lastUpdatedTime);


    /**
     * Posts bookId, startTime and classIds, with classIds as one String; the leading slash roots
     * the path at the host.
     */
    @FormUrlEncoded
    @POST("/task/termReview/publish")
    Observable<ArrangeTimeEntityResults> publishFinalExam(@Field("bookId") String bookId,
                                                          @Field("startTime") String startTime,
                                                          @Field("classIds") String classIds);

    /**
     * Empty POST to cbook/courseware/getClassEvaluateTag, decoded as EvaluateResult.
     */
    @POST("cbook/courseware/getClassEvaluateTag")
    Observable<EvaluateResult> getClassEvaluateTags();

    /**
     * Posts taskBaseId to a v2 path and decodes CheckYuwenListResult.
     */
    @FormUrlEncoded
    @POST("task/getStudentTaskListByTaskBaseIdwithNotDone/v2")
    Observable<CheckYuwenListResult> getUndoneStudentTaskList(@Field("taskBaseId") String taskBaseId);

    /**
     * Posts bookId and soundId to bookSound/teacher/getBookSoundWithOrderState.
     */
    @FormUrlEncoded
    @POST("bookSound/teacher/getBookSoundWithOrderState")
    Observable<SoundRealUrlEntityResults> getBookSoundRealUrl(@Field("bookId") String bookId,
                                                              @Field("soundId") String soundId);
    /**
     * Host-rooted counterpart of publishTaskBook with the same three fields; the two differ in
     * path and share TotalBookShareResults.
     */
    @FormUrlEncoded
    @POST("/task/ugcBookTask/teacher/publish")
    Observable<TotalBookShareResults> publishUgcBookTask(@Field("endTime") String endTime,
                                                      @Field("fromType") String fromType,
                                                      @Field("taskJson") String taskJson);

    /**
     * Empty POST; applyClass sends classNo and gradeId under the same classTeacherApply prefix.
     */
    @POST("classTeacherApply/applyInfo")
    Observable<TeacherApplyDialogResult> getTeacherApplyInfo();

    /**
     * Posts taskId to mind/getTaskMindListForTeacherMobile.
     */
    @FormUrlEncoded
    @POST("mind/getTaskMindListForTeacherMobile")
    Observable<CheckYuwenMindResult> getTaskMindList(@Field("taskId")String taskId);

    /**
     * Posts unitId and baseUnitId; a null baseUnitId is left out rather than sent empty.
     */
    @FormUrlEncoded
    @POST("cbook/courseware/getClassList")
    Observable<ThemeClassListResult> getThemeClassList(@Field("unitId") String unitId, @Field("baseUnitId") String baseUnitId);

    /**
     * classId, pageIndex and taskType are Strings; getCheckHistory shares CheckGetHistoryResult
     * with getTaskHistory and getTaskHistoryToCheck.
     */
    @FormUrlEncoded
    @POST("task/teacher/taskBase/getTheHistoryForChecked")
    Observable<CheckGetHistoryResult> getCheckHistory(@Field("classId") String classId,
                                                               @Field("pageIndex") String pageIndex,
                                                               @Field("taskType") String taskType);

    /**
     * Empty POST to index/getBookBaseNiceList, decoded as TotalTaskEntityResults.
     */
    @POST("index/getBookBaseNiceList")
    Observable<TotalTaskEntityResults> getBookBaseNiceList();

    /**
     * Posts taskId to task/getQuestionListByTaskId.
     */
    @FormUrlEncoded
    @POST("task/getQuestionListByTaskId")
    Observable<CheckYuwenWorkListResult> getTaskQuestionList(@Field("taskId")String taskId);

    /**
     * Posts taskReadId and studentId to task/read/getStudentReadDetail.
     */
    @FormUrlEncoded
    @POST("task/read/getStudentReadDetail")
    Observable<StudentReadDetailResult> getStudentReadDetail(@Field("taskReadId") String taskReadId,
                                                                  @Field("studentId") String studentId);

    /**
     * userId, appVersion and deviceType are all Strings sent as form fields to a user-center path
     * resolved relative to the base URL.
     */
    @FormUrlEncoded
    @POST("user-center/user/base/getJpushTagByUserId")
    Observable<JpushResult> getJpushTag(@Field("userId") String userId,
                                        @Field("appVersion") String appVersion,
                                        @Field("deviceType") String deviceType);

    /**
     * Empty POST to bookbaserecommend/recommend; recommendBooks adds paging fields under the same
     * prefix.
     */
    @POST("bookbaserecommend/recommend")
    Observable<BookRecommendResult> getBookRecommend();

    /**
     * Posts taskTBookReadId to a v3 path, decoded as CheckLangduItemResult.
     */
    @FormUrlEncoded
    @POST("taskBase/getScoreListByTaskTBookReadId/v3")
    Observable<CheckLangduItemResult> getLangduScoreList(@Field("taskTBookReadId") String taskTBookReadId);


    /**
     * Posts suffix and contentMd5; the checksum is computed by the caller and only passed through
     * as text.
     */
    @FormUrlEncoded
    @POST("attachment/getParams")
    Observable<UploadParamsResult> getUploadParams(@Field("suffix") String suffix,
                                                   @Field("contentMd5") String contentMd5);

    /**
     * bagId, pageSize and pageNum are Strings; this call names its page field pageNum, while most
     * paged calls here use pageIndex.
     */
    @FormUrlEncoded
    @POST("v2/cbook/courseware/getClassEvaluateList")
    Observable<PreLessonCommentResult> getClassEvaluateList(@Field("bagId")String bagId,
                                                            @Field("pageSize")String pageSize,
                                                            @Field("pageNum")String pageNum);

    /**
     * Empty POST to taskBookBase/getAvailableClassIds.
     */
    @POST("taskBookBase/getAvailableClassIds")
    Observable<AvailableClassResults> getAvailableClassIds();

    /**
     * ids is one String, so a batch is joined by the caller into that value.
     */
    @FormUrlEncoded
    @POST("taskTiming/deleteBatch")
    Observable<ResultUtils> deleteTaskTimingBatch(@Field("ids") String ids);

    /**
     * Posts classNo and gradeId; see addClassV2 for the same pair.
     */
    @FormUrlEncoded
    @POST("classTeacherApply/apply")
    Observable<ResultUtils> applyClass(@Field("classNo") String classNo,
                                       @Field("gradeId") String gradeId);

    /**
     * Empty POST to courseware/getMineMenuRedPoint.
     */
    @POST("courseware/getMineMenuRedPoint")
    Observable<ClassManagerReadPointResults> getMineMenuRedPoint();

    /**
     * Posts schoolCode; validateSchoolCodeSuccess posts schoolId to a sibling path and decodes the
     * same ValidateStateEntityResults.
     */
    @FormUrlEncoded
    @POST("userinfo/validateSchoolCode")
    Observable<ValidateStateEntityResults> validateSchoolCode(@Field("schoolCode") String schoolCode);

    /**
     * Posts taskBaseId and bookId under task/ugcBookTask/teacher.
     */
    @FormUrlEncoded
    @POST("task/ugcBookTask/teacher/getClassChapter")
    Observable<CheckBookChapterResult> getBookChapterList(@Field("taskBaseId") String taskBaseId, @Field("bookId") String bookId);

    /**
     * Empty POST to userinfo/initUserInfoToSC, decoded as ResultUtils.
     */
    @POST("userinfo/initUserInfoToSC")
    Observable<ResultUtils> initUserInfoToSC();

    /**
     * See validateSchoolCode; this sibling is keyed by schoolId instead of schoolCode.
     */
    @FormUrlEncoded
    @POST("userinfo/validateSchoolCodeSuccess")
    Observable<ValidateStateEntityResults> validateSchoolCodeSuccess(@Field("schoolId") String schoolId);

    /**
     * Posts taskBaseId and bookId to taskBookBase/teacher/getClassUser.
     */
    @FormUrlEncoded
    @POST("taskBookBase/teacher/getClassUser")
    Observable<CheckBookStudentResult> getBookStudentList(@Field("taskBaseId") String taskBaseId, @Field("bookId") String bookId);

    /**
     * Empty POST to index/getPopups/v2, decoded as AuthPopEntityResults.
     */
    @POST("index/getPopups/v2")
    Observable<AuthPopEntityResults> getPopups();

    /**
     * Posts taskBaseId to bookTask/getInfoByTaskBaseId.
     */
    @FormUrlEncoded
    @POST("bookTask/getInfoByTaskBaseId")
    Observable<CheckBookResult> getBookTaskInfo(@Field("taskBaseId") String taskBaseId);

    /**
     * The content parameter is posted as stem, with bookId as a second field.
     */
    @FormUrlEncoded
    @POST("bookbaseUGC/querySimQuestion")
    Observable<QuestionsResults> querySimilarQuestions(@Field("stem") String content,
                                                       @Field("bookId") String bookId);

    /**
     * Empty POST to bookBaseTeacher/getQuestionProcess.
     */
    @POST("bookBaseTeacher/getQuestionProcess")
    Observable<QuestionProcessResult> getQuestionProcess();
    /**
     * Same path, field and result type as getArrangeBooks.
     */
    @FormUrlEncoded
    @POST("tbook/getBookList/v2")
    Observable<ArrangeBookEntityResults> getTbookBookList(@Field("taskType") String taskType);

    /**
     * Posts bookId and chapterId to bookBaseQuestion/commitApp.
     */
    @FormUrlEncoded
    @POST("bookBaseQuestion/commitApp")
    Observable<ResultUtils> commitBookQuestion(@Field("bookId") String bookId,
                                               @Field("chapterId") String chapterId);

    /**
     * Empty POST; the path spelling getBooktList is used as it stands.
     */
    @POST("bookBaseList/teacher/getBooktList")
    Observable<FineHomeBookRecommendEntityResults> getBookBaseList();

    /**
     * Posts chapterId to exercise/getKindList.
     */
    @FormUrlEncoded
    @POST("exercise/getKindList")
    Observable<KindEntityResults> getExerciseKindList(@Field("chapterId") String chapterId);

    /**
     * Posts content and contactWay as given; a null contactWay is omitted.
     */
    @FormUrlEncoded
    @POST("teacherFeedback/saveFeedback")
    Observable<ResultUtils> saveFeedback(@Field("content") String content,
                                         @Field("contactWay") String contactWay);

    /**
     * Empty POST to tweet/getRedDot.
     */
    @POST("tweet/getRedDot")
    Observable<FoundRedPointResults> getRedDot();

    /**
     * Posts taskBaseId to taskBase/getTaskBaseDetail.
     */
    @FormUrlEncoded
    @POST("taskBase/getTaskBaseDetail")
    Observable<TaskDetialNewResult> getTaskDetail(@Field("taskBaseId") String taskBaseId);

    /**
     * pageNum and pageSize are Strings; page 1 of 10 posts pageNum=1&pageSize=10.
     */
    @FormUrlEncoded
    @POST("plan/read/teacher/getPlanList")
    Observable<ReadPlanListResult> getReadPlanList(@Field("pageNum") String pageNum,
                                                   @Field("pageSize") String pageSize);

    /**
     * Host-rooted empty POST; like getWinterBookList it decodes BookEntityResults.
     */
    @POST("/task/termReview/getBookList")
    Observable<BookEntityResults> getFinalExamBookList();

    /**
     * Posts exerciseId to a host-rooted v3 path; getTermReviewScoreList decodes the same
     * CheckExerciseResult.
     */
    @FormUrlEncoded
    @POST("/exercise/getScoreListForTeacher/v3")
    Observable<CheckExerciseResult> getExerciseDetail(@Field("exerciseId")String exerciseId);

    /**
     * The parameter id is posted as planId, next to classId.
     */
    @FormUrlEncoded
    @POST("plan/read/student/getRankList")
    Observable<ReadPlanRankResult> getReadPlanRankList(@Field("planId") String id,
                                                       @Field("classId") String classId);

    /**
     * Host-rooted empty POST to the term-review available-class path.
     */
    @POST("/task/termReview/getAvailableClass")
    Observable<FinalAvailableClassResults> getFinalAvailableClass();

    /**
     * Posts taskBaseId to task/winterTask/getProgress.
     */
    @FormUrlEncoded
    @POST("task/winterTask/getProgress")
    Observable<WinterTaskResult> getWinterTask(@Field("taskBaseId") String taskBaseId);

    /**
     * Posts bookId and classId to bookbase/getStudentGameRank.
     */
    @FormUrlEncoded
    @POST("bookbase/getStudentGameRank")
    Observable<ReadPlanGameRankResult> getReadPlanGameRankList(@Field("bookId") String bookId,
                                                              @Field("classId") String classId);

    /**
     * Same path, field and result type as getTbookBookList.
     */
    @FormUrlEncoded
    @POST("tbook/getBookList/v2")
    Observable<ArrangeBookEntityResults> getArrangeBooks(@Field("taskType") String taskType);

    /**
     * Same path and fields as getTbookChapterList; bookId is posted as tbookId.
     */
    @FormUrlEncoded
    @POST("tbook/getChapterList")
    Observable<ReadAloudResults> getReadAloudChapters(@Field("tbookId") String bookId,
                                                      @Field("taskType") String taskType);

    /**
     * Same request and result as getBookChapters.
     */
    @FormUrlEncoded
    @POST("bookmanager/getChapterByBookId/v2")
    Observable<ChapterEntityResults> getChapterList(@Field("bookId") String bookId);

    /**
     * Same request and result as getHomeworkStatus.
     */
    @POST("task/homework/getStatus")
    Observable<HWEnvironmenEntityResults> getHwEnvironment();

    /**
     * Same path, fields and result as submitExerciseError; questionID goes out as questionId and
     * id as contactQuestionId.
     */
    @FormUrlEncoded
    @POST("exercise/submitError")
    Observable<ResultUtils> feedbackQuestion(@Field("questionId") String questionID,
                                             @Field("contactQuestionId") String id,
                                             @Field("errorType") String errorType,
                                             @Field("errorDescription") String errorDescription);

}
