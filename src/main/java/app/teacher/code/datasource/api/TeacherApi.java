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

import io.a.k;
import io.a.s;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TeacherApi {

    @POST("task/winterTask/getBookList")
    k<BookEntityResults> getWinterBookList();

    /**
     * 成绩列表
     *
     * @param taskBaseId
     * @return
     */
    @FormUrlEncoded
    @POST("task/termReview/getScoreList")
    k<CheckExerciseResult> getTermReviewScoreList(@Field("taskBaseId") String taskBaseId);

    /**
     * Either id may be null; the server then gets only the other field, not an empty one.
     */
    @FormUrlEncoded
    @POST("tweet/countData")
    k<ResultUtils> countTweetData(@Field("signType") String signType,
                                           @Field("tweetId") String tweetId);

    @POST("task/winterTask/getTaskList")
    k<WinterTaskCountResults> getWinterTaskList();

    @FormUrlEncoded
    @POST("ebook/getProgress")
    k<EbookGetProgressResult> getEbookProgress(
            @Field("bookId") String bookId);

    @FormUrlEncoded
    @POST("task/winterTask/getTaskInfo")
    k<WinterTaskPreviewResults> getWinterTaskInfo(@Field("gradeId") String gradeId,
                                                           @Field("taskNo") String taskNo);

    @POST("task/winterTask/getTime")
    k<WinterTaskArrangeTimeResult> getWinterTaskTime();

    @FormUrlEncoded
    @POST("bookSound/getProgress")
    k<StringInfoResult> getBookSoundProgress(
            @Field("bookId") String bookId);

    @FormUrlEncoded
    @POST("task/tbookRead/student/getScoreList")
    k<ReadAloudWordScoreResult> getReadScoreListForStudent(@Field("readId") String readId, @Field("studentId") String studentId);

    @POST("bookBaseCertificate/getElectronicCertificate")
    k<ElectronicCertificateResult> getElectronicCertificate();

    @FormUrlEncoded
    @POST("bookGuide/getListForApp")
    k<IntroductionEntityResults> getBookGuideList(
            @Field("bookId") String bookId);

    @FormUrlEncoded
    @POST("task/theme/t/listThemeTbookChapters")
    k<YuwenChapterListResult> getThemeTbookChapterList(@Field("themeTbookId") String themeTbookId, @Field("gradeId") String gradeId);

    @POST("evaluationTeacher/getCurrentEval")
    k<ReadtEvaluationEntityResults> getCurrentEvaluation();

    @FormUrlEncoded
    @POST("bookGuide/getProgress")
    k<StringInfoResult> getBookGuideProgress(
            @Field("bookId") String bookId);

    @FormUrlEncoded
    @POST("courseware/addDownload")
    k<ResultUtils> addCoursewareDownload(
            @Field("bagId") String bagId,
            @Field("bagType") String bagType);

    @POST("evaluationTeacher/getAllHistoryEvalClass")
    k<EvaluationClassListResults> getAllHistoryEvalClassList();

    @FormUrlEncoded
    @POST("bookGuide/playGuide")
    k<StringInfoResult> playBookGuide(
            @Field("id") String id);

    @POST("task/teacher/taskBase/getTheHistory")
    k<CheckGetHistoryResult> getTaskHistory();

    @FormUrlEncoded
    @POST("task/deleteClassTaskForTeacher")
    k<StringInfoResult> deleteClassTask(@Field("taskBaseId") String taskBaseId);

    @POST("task/teacher/taskBase/getTaskType")
    k<CheckedListResult> getTaskTypes();

    @FormUrlEncoded
    @POST("bookMind/teacher/getListByBookId")
    k<BookMapResult> getBookMindListByBookId(@Field("bookId") String bookId);

    @POST("index/getSmallIcon")
    k<HomeSmallIconResult> getSmallIcons();

    @FormUrlEncoded
    @POST("courseware/getBagDetail")
    k<TeachingBagResult> getBagDetail(@Field("bagId") String bagId);

    @POST("index/getCourseList")
    k<HomeLivingResult> getCourseList();

    /**
     * The leading slash resolves this from the host root. With a base path of /x/, this call hits
     * /v2/cbook/courseware/getKindList, while toLike further down hits
     * /x/v2/cbook/courseware/toLike.
     */
    @FormUrlEncoded
    @POST("/v2/cbook/courseware/getKindList")
    k<TeachingBagResult> getCoursewareKindList(@Field("bagId") String bagId);

    @POST("task/theme/t/listGradeTbooks")
    k<YuwenClassListResult> getGradeTbookList();

    /**
     * The leading slash drops the base path. The neighbouring cbook/courseware calls such as
     * getClassCount have no slash and keep the base path, so moving one style to the other changes
     * the target.
     */
    @FormUrlEncoded
    @POST("/cbook/courseware/getClassDetail")
    k<TeachingBagResult> getCoursewareClassDetail(@Field("bagId") String bagId);

    @POST("integral/entIntegralInfo")
    k<JiFenResult> getEntIntegralInfo();

    @FormUrlEncoded
    @POST("book/teaching/getAppTeachingResourceList")
    k<TeachingBagResult> getTeachingResourceList(@Field("designId") String designId);

    @POST("courseware/getDownloadList")
    k<PLDownLoadListResult> getDownloadList();
    /**
     * Relative path: the call is sent under the base path, unlike getClassDetail above.
     */
    @FormUrlEncoded
    @POST("cbook/courseware/getClassCount")
    k<ThemeClassCountResult> getCoursewareClassCount(@Field("unitId") String unitId);

    @POST("courseware/getDownloadCount")
    k<StringInfoResult> getDownloadCount();

    @FormUrlEncoded
    @POST("courseware/getChapterList")
    k<LessonChapterEntityResults> getCoursewareChapterList(@Field("gradeId") String gradeId);

    @POST("newcomer/entry")
    k<NewcomerResult> enterNewcomer();

    @FormUrlEncoded
    @POST("courseware/getBagList")
    k<LessonBagEntityNewResults> getCoursewareBagList(@Field("unitId") String unitId);

    @POST("t/activity/noOrderStudentsDesc")
    k<StringInfoResult> getNoOrderStudentsDesc();

    @FormUrlEncoded
    @POST("courseware/getCode")
    k<PcLoadEntityResults> getCoursewareCode(@Field("bagId") String bagId);

    @POST("task/homework/listTaskMessages")
    k<TaskMessageResult> getTaskMessages();

    @FormUrlEncoded
    @POST("book/teaching/getCode")
    k<PcLoadEntityResults> getTeachingCode(@Field("designId") String designId);

    @POST("task/theme/t/getPrevAssignedThemeBook")
    k<ThemeBookResult> getPrevAssignedThemeBook();

    @FormUrlEncoded
    @POST("cbook/courseware/getCode")
    k<PcLoadEntityResults> getCbookCourseCode(@Field("classId") String classId);

    @POST("evaluation/queryEvaluationToast")
    k<EvaluationToastResult> getEvaluationToast();

    /**
     * The pid value is sent unchanged. A null pid is omitted from the body, not sent as an empty
     * value.
     */
    @FormUrlEncoded
    @POST("user-center/user/sch/getProvinceList")
    k<ProvinceCityCountResults> getProvinceList(@Field("pid") String pid);

    @FormUrlEncoded
    @POST("taskBase/getSoundUrl")
    k<StudentGetUrlResult> getStudentSoundUrl(@Field("userDetailId") String userDetailId);

    @FormUrlEncoded
    @POST("taskBase/getCommentUrl")
    k<StudentGetUrlResult> getCommentUrl(@Field("readUserId") String readUserId);

    @FormUrlEncoded
    @POST("cbook/courseware/addUnitIntegrationRead")
    k<ResultUtils> addUnitIntegrationRead(@Field("unitId") String unitId);

    /**
     * The value goes out under the wire name commentId; the Java parameter name plays no part in
     * the request. Callers must pass a comment id here.
     */
    @FormUrlEncoded
    @POST("cbook/courseware/addUnitCommentPraise")
    k<CommentResultResult> addUnitCommentPraise(@Field("commentId") String unitId);

    /**
     * Same wire name as the praise call above: the argument is sent as commentId.
     */
    @FormUrlEncoded
    @POST("cbook/courseware/deleteUnitCommentPraise")
    k<CommentResultResult> deleteUnitCommentPraise(@Field("commentId") String unitId);

    /**
     * The argument is sent as gradeId, whatever it is called in Java.
     */
    @FormUrlEncoded
    @POST("courseware/getPageState")
    k<PageEntityResults> getPageState(@Field("gradeId") String studyLevel);

    @FormUrlEncoded
    @POST("taskBookBase/getChapterWithTeacherQuestionCount")
    k<TotalBookChapterListEntityResults> getChapterWithQuestionCount(
            @Field("bookId") String bookId);

    @POST("class/getCurClassInfoList")
    k<ClassInfoEntityResults> getCurClassInfoList();

    /**
     * The leading slash makes this resolve from the host root, while getScoreList for the same
     * term review has no slash. The int is sent as dayCount, for example 7 becomes dayCount=7.
     * Being a primitive, it can never be left out.
     */
    @FormUrlEncoded
    @POST("/task/termReview/getTime")
    k<FinalArrangeTimeResult> getFinalExamTime(@Field("dayCount") int count);

    /**
     * Both paging values are ints and so are always present. This differs from the String paging
     * fields further down, which vanish when null.
     */
    @FormUrlEncoded
    @POST("tweet/getTweetPageList")
    k<TweetResult> getTweetPageList(
            @Field("size") int size, @Field("pageIndex") int pageIndex);

    /**
     * grade and periodId are primitives, so both are always sent in decimal; periodId 20L is sent
     * as periodId=20. getUnitListV2 takes exactly the same arguments.
     */
    @FormUrlEncoded
    @POST("cbook/courseware/getUnitList")
    k<GradeAndPeriodResult> getUnitList(
            @Field("grade") int grade,
            @Field("periodId") long periodId);

    /**
     * Only the field names reach the server: typeId is sent as category and activityId as
     * bookActivityContent. pageIndex and pageSize are always sent. A null grade, name, typeId or
     * activityId is simply omitted.
     */
    @FormUrlEncoded
    @POST("bookbase/search")
    k<BookRecommendBooksResult> searchBookBase(
            @Field("pageIndex") int pageIndex,
            @Field("grade") String grade,
            @Field("name") String name,
            @Field("category") String typeId,
            @Field("bookActivityContent") String activityId,
            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("evaluationTeacher/getClassAllHistoryEvalReport")
    k<EvaluationHistoryListResults> getClassAllHistoryEvalReport(
            @Field("classId") long classId);

    @FormUrlEncoded
    @POST("redenvelope/getRedenvelope")
    k<RedenvelopeDetailResults> getRedenvelope(@Field("redenvelopeId") String redenvelopeId);

    /**
     * If lastUpdatedTime is null, only userId is sent.
     */
    @FormUrlEncoded
    @POST("notification-center/pull/msg/getMessage/v4")
    k<SystemMessageResults> getSystemMessages(
            @Field("userId") String userId, @Field("lastUpdatedTime") String lastUpdatedTime);

    @FormUrlEncoded
    @POST("bookBase/ifReadPlan")
    k<IfReadPlanResult> checkIfReadPlan(
            @Field("bookId") String bookId,
            @Field("wordCount") String wordCount,
            @Field("grade") String grade);

    /**
     * All four values are Strings passed through as given; no date or number formatting happens
     * here.
     */
    @FormUrlEncoded
    @POST("plan/read/teacher/createReadPlan")
    k<CreateReadPlanResult> createReadPlan(
            @Field("classId") String classId,
            @Field("bookId") String bookId,
            @Field("planDuration") String planDuration,
            @Field("startDate") String startDate);

    /**
     * taskJson is a single form value and is percent-encoded like any other field; a value {"a":1}
     * travels as %7B%22a%22%3A1%7D. This differs from publishDayTask only by the extra startTime
     * field and the path.
     */
    @FormUrlEncoded
    @POST("taskBase/publishDayTaskTiming")
    k<ArrangeTimeEntityResults> publishDayTaskTiming(
            @Field("classId") String classId,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime,
            @Field("fromType") String fromType,
            @Field("taskJson") String taskJson);

    /**
     * All thirteen parameters are Strings, so swapping two arguments at a call site still compiles
     * and sends values under the wrong names. Keep call sites in this exact order.
     */
    @FormUrlEncoded
    @POST("courseware/v2/saveQuestionApp")
    k<MakeQuestionEntityResults> saveQuestion(@Field("no") String no,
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
     * This takes the same field list as saveQuestion, in the same order, with questionId added
     * first. A call written for saveQuestion is therefore shifted by one position if reused here.
     */
    @FormUrlEncoded
    @POST("courseware/v2/editQuestionApp")
    k<ResultUtils> editQuestion(@Field("questionId") String questionId,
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
     * The leading slash drops the base path. isCancel is a primitive and is always sent as the
     * text true or false.
     */
    @FormUrlEncoded
    @POST("/cbook/courseware/addCBookCoursewareUnitOrder")
    k<ResultUtils> addCBookCoursewareUnitOrder(
            @Field("userId") String userId,
            @Field("unitId") String unitId,
            @Field("isCancel") boolean isCancel);

    @FormUrlEncoded
    @POST("cbook/courseware/addClassEvaluate")
    k<PlusTeacherScoreEntityResult> addClassEvaluate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("task/tbookRead/teacher/teacherReadReport")
    k<CheckLangduResult> getTeacherReadReport(@Field("taskTBookReadId") String taskTBookReadId);

    @FormUrlEncoded
    @POST("index/getModels")
    k<HomeTipsResult> getHomeModels(@Field("gradeId") String gradeId);

    @FormUrlEncoded
    @POST("task/theme/t/listThemeChapters")
    k<YuwenChapterDetialResult> getThemeChapterDetail(@Field("themeTbookChapterId") String themeTbookChapterId);

    /**
     * chapterIds is one form value; any list must already be joined into that single String by the
     * caller.
     */
    @FormUrlEncoded
    @POST("task/themeQuestion/getQuestionByChapterIds")
    k<YuwenPreviewResult> getQuestionsByChapterIds(@Field("chapterIds") String chapterIds);

    @FormUrlEncoded
    @POST("integral/integr")
    k<GetJiFenResult> integrate(@Field("integrWay") String integrWay);

    @FormUrlEncoded
    @POST("class/getChooseGradeClerk")
    k<JustTitleResult> getChooseGradeClerk(@Field("roleType") String roleType);

    /**
     * ids is sent as one field; several ids must arrive here already joined.
     */
    @FormUrlEncoded
    @POST("courseware/delDownload")
    k<ResultUtils> deleteDownload(@Field("ids") String ids);

    /**
     * Relative path with a v2 prefix; compare getKindList above, which has a leading slash.
     */
    @FormUrlEncoded
    @POST("v2/cbook/courseware/toLike")
    k<StringInfoResult> toggleLike(@Field("id") String id);

    @FormUrlEncoded
    @POST("v2/cbook/courseware/getEvaluateCount")
    k<StringInfoResult> getEvaluateCount(@Field("bagId") String bagId);

    @FormUrlEncoded
    @POST("task/bookBase/getChapterQuestion")
    k<TotalQuestionResults> getBookChapterQuestion(@Field("chapterId") String chapterId);

    @FormUrlEncoded
    @POST("task/ugcBookTask/teacher/getTaskList")
    k<CheckBookDetialResult> getUgcBookTaskDetail(@Field("taskBaseId") String taskBaseId);

    @FormUrlEncoded
    @POST("taskBookBase/teacher/getScoreList/v2")
    k<CheckBookAllReportResult> getBookScoreReport(@Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("userinfoQRCode/checkQRCode")
    k<StringInfoResult> checkQRCode(@Field("code") String code);

    @FormUrlEncoded
    @POST("userinfoQRCode/bindUserQRCode")
    k<StringInfoResult> bindUserQRCode(@Field("code") String code);


    /**
     * This returns s rather than k. The call adapter set up on the Retrofit instance must handle
     * both types, or this method fails when it is first used.
     */
    @FormUrlEncoded
    @POST("class/upGradeClass")
    s<ResultUtils> upgradeClass(@Field("classIds") String classIds);

    @FormUrlEncoded
    @POST("bookBaseChapter/searchChapterListApp")
    k<MakeBookEntityResults> searchChapterList(@Field("bookId") String bookId);

    @FormUrlEncoded
    @POST("courseware/v2/getMyQuestionApp")
    k<MyQuestionListResult> getMyQuestions(@Field("chapterId") String chapterId);

    @FormUrlEncoded
    @POST("bookbaseUGC/shareQuestionPop")
    k<MyQuestionListDialogResult> getShareQuestionPop(@Field("bookId") String bookId);

    @FormUrlEncoded
    @POST("bookBaseQuestion/getChapterState")
    k<ChapterStateResult> getChapterState(@Field("chapterId") String chapterId);

    @FormUrlEncoded
    @POST("bookBaseQuestion/getOtherQuestionApp")
    k<OtherQuestionListResult> getOtherQuestions(@Field("chapterId") String chapterId);

    @FormUrlEncoded
    @POST("bookBaseQuestion/getStorageQuestionApp")
    k<MakeQuestionListResults> getStorageQuestions(@Field("chapterId") String chapterId);

    /**
     * The whole batch travels as one form value, updateQuestionList. Its size counts fully against
     * the request body.
     */
    @FormUrlEncoded
    @POST("courseware/v2/editQuestionBatchApp")
    k<ResultUtils> editQuestionBatch(@Field("updateQuestionList") String updateQuestionList);

    @FormUrlEncoded
    @POST("bookBaseList/teacher/getBookListInfo")
    k<FineBookKindInfoEntityResults> getBookListInfo(@Field("bookListId") String bookListId);

    @FormUrlEncoded
    @POST("school/teacher/getSchoolState")
    k<AllowCreateGradeEntityResults> getSchoolState(@Field("schoolId") String schoolId);

    @FormUrlEncoded
    @POST("plan/read/teacher/delete")
    k<ResultUtils> deleteReadPlan(@Field("id") String id);

    @FormUrlEncoded
    @POST("plan/read/teacher/getPlanInfo")
    k<ReadPlanInfoResult> getReadPlanInfo(@Field("planId") String planId);

    /**
     * shareTweetId is sent under the wire name tweetId.
     */
    @FormUrlEncoded
    @POST("tweet/getTweet")
    k<JiaxiaoVideoResult> getTweet(@Field("tweetId") String shareTweetId);

    /**
     * The leading slash drops the base path, like the other slash-prefixed term-review calls.
     */
    @FormUrlEncoded
    @POST("/task/termReview/getArrange")
    k<FinalExamDaysResult> getFinalExamArrange(@Field("bookId") String bookId);

    /**
     * The leading slash drops the base path. knowledgeIds is a single String field.
     */
    @FormUrlEncoded
    @POST("/task/termReview/getQuestionList")
    k<PreviewExerciseEntityResults> getFinalExamQuestions(@Field("knowledgeIds") String knowledgeIds);


    @FormUrlEncoded
    @POST("task/winterTask/getBookListForReadPlan")
    k<BookEntityResults> getBookListForReadPlan(@Field("gradeId") String gradeId);

    @FormUrlEncoded
    @POST("task/winterTask/getAvailableClass")
    k<WinterAvailableClassResults> getWinterAvailableClass(@Field("bookId") String bookId);

    @FormUrlEncoded
    @POST("eduyun/getBaseInfo")
    k<CheckBookStudentEntityResult> getEduyunBaseInfo(@Field("appType") String appType);

    @FormUrlEncoded
    @POST("UGCBook/saveQuestion")
    k<PrivateMakeQuestionSubmitResult> savePrivateQuestion(@Field("question") String question);

    @FormUrlEncoded
    @POST("UGCBook/queryChapterQuestion")
    k<PrivateQuestionResult> getPrivateChapterQuestion(@Field("chapterId") String chapterId);

    @FormUrlEncoded
    @POST("task/teacher/taskBase/getTheHistoryToCheck")
    k<CheckGetHistoryResult> getTaskHistoryToCheck(@Field("pageIndex") String pageIndex);

    @POST("redenvelope/popRedenvelope")
    k<RedenvelopeResults> popRedenvelope();

    /**
     * Same fields and result type as getUnitList; only the path differs.
     */
    @FormUrlEncoded
    @POST("cbook/courseware/getUnitListV2")
    k<GradeAndPeriodResult> getUnitListV2(
            @Field("grade") int grade,
            @Field("periodId") long periodId);

    @FormUrlEncoded
    @POST("redenvelope/receiveRedenvelope")
    k<ReceiveRedenvelopeResult> receiveRedenvelope(@Field("id") String id);

    @FormUrlEncoded
    @POST("class/teacher/addClass/v2")
    k<TeacherAddClassResult> addClassV2(
            @Field("classNo") String classNo,
            @Field("gradeId") String gradeId);

    /**
     * submitQuestionErrorV2 sends the same three fields to the /v2 path but returns a different
     * result type. Switching between them changes the parsing of the response.
     */
    @FormUrlEncoded
    @POST("question/submitError")
    k<ResultUtils> submitQuestionError(@Field("questionId") String questionId, @Field("errorType") String errorType, @Field("errorDescription") String errorDescription);

    /**
     * Same as publishDayTaskTiming without startTime. A null endTime or fromType is omitted, not
     * sent empty.
     */
    @FormUrlEncoded
    @POST("taskBase/publishDayTask")
    k<ArrangeTimeEntityResults> publishDayTask(@Field("classId") String classId,
                                                        @Field("endTime") String endTime,
                                                        @Field("fromType") String fromType,
                                                        @Field("taskJson") String taskJson);
    /**
     * All five values are Strings. Counts such as chapterCount and wordCount are sent as the
     * caller formats them, with no numeric checking here.
     */
    @FormUrlEncoded
    @POST("taskBookBase/getTime")
    k<TotalTimeResults> getTaskBookTime(@Field("bookId") String bookId,
                                                       @Field("chapterIds") String chapterIds ,
                                                       @Field("chapterCount") String chapterCount,
                                                       @Field("wordCount") String wordCount ,
                                                       @Field("selectCount") String selectCount );

    @POST("redenvelope/getShow")
    k<RedenvelopeShowResults> getRedenvelopeShow();

    /**
     * A null lastUpdatedTime sends an empty body.
     */
    @FormUrlEncoded
    @POST("common/getDicsForMobile")
    k<EnumEntityResult> getDictionaries(@Field("lastUpdatedTime") String lastUpdatedTime);

    @FormUrlEncoded
    @POST("book/teaching/getAppTeachingDesignList")
    k<ActivityDetailEntityResults> getTeachingDesignList(@Field("bookId") String bookId,
                                                                  @Field("itemId") String itemId);

    @FormUrlEncoded
    @POST("taskBase/getTheHistory")
    k<CheckListEntityResult> getTaskHistoryList(@Field("pageSize") String pageSize,
                                                             @Field("lastTaskBaseId") String lastTaskBaseId,
                                                             @Field("isChecked") String isChecked);

    /**
     * progress and duration are Strings sent as given, with no unit or format enforced here.
     */
    @FormUrlEncoded
    @POST("ebook/recordProgress/v2")
    k<StringInfoResult> recordEbookProgress(@Field("bookId")String bookId,
                                                     @Field("progress")String progress,
                                                     @Field("chapterId")String chapterId,
                                                     @Field("duration")String duration);

    @FormUrlEncoded
    @POST("v2/cbook/courseware/addClassEvaluate")
    k<StringInfoResult> addCoursewareClassEvaluate(@Field("bagId") String bagId,
                                                            @Field("score") String score,
                                                            @Field("classId") String classId,
                                                            @Field("tag") String tag,
                                                            @Field("content") String content);

    @POST("task/homework/getStatus")
    k<HWEnvironmenEntityResults> getHomeworkStatus();

    @FormUrlEncoded
    @POST("bookmanager/getChapterByBookId/v2")
    k<ChapterEntityResults> getBookChapters(@Field("bookId") String bookId);

    /**
     * Same classId and bookId pair as createReadPlan, without the duration and start fields.
     */
    @FormUrlEncoded
    @POST("plan/read/teacher/preCreateReadPlan")
    k<PreCreateReadPlanResult> preCreateReadPlan(@Field("classId") String classId,
                                                          @Field("bookId") String bookId);
    /**
     * The wire names differ from the Java names: questionID goes out as questionId, and id goes
     * out as contactQuestionId.
     */
    @FormUrlEncoded
    @POST("exercise/submitError")
    k<ResultUtils> submitExerciseError(@Field("questionId") String questionID,
                                       @Field("contactQuestionId") String id,
                                       @Field("errorType") String errorType,
                                       @Field("errorDescription") String errorDescription);


    /**
     * Like upgradeClass, this returns s instead of k, so the call adapter must support that type
     * too.
     */
    @FormUrlEncoded
    @POST("exercise/replaceQuestionList")
    s<PreviewExerciseEntityResults> replaceExerciseQuestions(@Field("knowledgeIds") String knowledgeIds,
                                                                 @Field("questionCount") String questionCount,
                                                                 @Field("questionIds") String questionIds);


    @POST("taskTiming/time")
    k<ArrangeTimeEntityResults> getTaskTimes();


    /**
     * The path carries a v3 suffix; it is the only version of this call in the interface.
     */
    @FormUrlEncoded
    @POST("task/getDoneChapterIds/v3")
    k<DoneChaptersIdsResults> getDoneChapterIds(@Field("bookId") String bookId);

    @FormUrlEncoded
    @POST("taskBase/getStudentSoundUrlList")
    k<StudentSoundUrlListResult> getStudentSoundUrlList(@Field("taskTBookReadId") String taskTBookReadId,
                                                                 @Field("studentId") String studentId);

    @FormUrlEncoded
    @POST("task/winterTask/getStudentTaskDetail")
    k<WinterTaskStudentDetialResult> getWinterStudentTaskDetail(@Field("taskBaseId") String taskBaseId,
                                                                         @Field("studentId") String studentId,
                                                                         @Field("taskNo") String taskNo);


    /**
     * Four String fields in a fixed order; swapped arguments still compile.
     */
    @FormUrlEncoded
    @POST("noBook/addnobook")
    k<ResultUtils> addNoBook(@Field("author") String author,
                                      @Field("press") String press,
                                      @Field("bookName") String bookName,
                                      @Field("source") String source);

    @POST("taskBase/getTheTiming")
    k<CheckListEntityResult> getTaskTimingConfig();

    @FormUrlEncoded
    @POST("plan/read/subscribe/getStatus")
    k<SubscribeStatusResult> getSubscribeStatus(@Field("bookId") String bookId);

    @FormUrlEncoded
    @POST("mind/getStudentMindList")
    k<CheckYuwenMindListResult> getStudentMindList(@Field("chapterId") String chapterId,
                                                            @Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("bookSound/setProgress")
    k<StringInfoResult> setBookSoundProgress(@Field("bookId")String bookId,
                                                      @Field("soundId")String soundId,
                                                      @Field("time")String time);

    /**
     * classIds is one form value holding every class id. gradeId and startTime are passed as
     * given.
     */
    @FormUrlEncoded
    @POST("task/winterTask/publish")
    k<ArrangeTimeEntityResults> publishWinterTask(@Field("gradeId") String gradeId, @Field("bookId") String bookId, @Field("startTime") String startTime, @Field("classIds") String classIds);

    @POST("taskBase/teacher/getRewardList/v2")
    k<ArrangeRewardResults> getRewardList();

    @FormUrlEncoded
    @POST("plan/read/subscribe/createBook")
    k<SubscribeBookResult> createSubscribeBook(@Field("bookId") String bookId);

    /**
     * bookId is sent under the wire name tbookId.
     */
    @FormUrlEncoded
    @POST("tbook/getChapterList")
    k<ReadAloudResults> getTbookChapterList(@Field("tbookId") String bookId,
                                                    @Field("taskType") String taskType);

    /**
     * guideId and bookId are both Strings, so their order matters at the call site.
     */
    @FormUrlEncoded
    @POST("bookGuide/setProgress")
    k<StringInfoResult> setBookGuideProgress(@Field("guideId") String guideId,
                                                      @Field("bookId") String bookId,
                                                      @Field("time") String time);

    @FormUrlEncoded
    @POST("bookBaseCertificate/saveExpressdelivery")
    k<ResultUtils> saveExpressDelivery(@Field("address") String address,
                                                      @Field("name") String name,
                                                      @Field("mobile") String mobile,
                                                      @Field("paperCertificateId") String paperCertificateId);

    @POST("cbook/courseware/getGradeAndPeriodList")
    k<GradeListResult> getGradeAndPeriodList();

    @FormUrlEncoded
    @POST("plan/read/teacher/getAvailableClassForPlan")
    k<PlanAvailableClassResults> getPlanAvailableClass(@Field("bookId") String bookId);

    @FormUrlEncoded
    @POST("exercise/getKindInfoList")
    k<ExerciseKindDetailEntityResults> getExerciseKindInfo(@Field("chapterId") String chapterId, @Field("kindId") String kindId);

    @FormUrlEncoded
    @POST("question/submitError/v2")
    k<PcLoadEntityResults> submitQuestionErrorV2(@Field("questionId") String questionId, @Field("errorType") String errorType, @Field("errorDescription") String errorDescription);

    /**
     * The paging values here are Strings, unlike searchBookBase, where they are ints. A null
     * pageIndex or pageSize is omitted entirely.
     */
    @FormUrlEncoded
    @POST("courseware/v2/searchBook")
    k<ChooseBookResult> searchBook(@Field("pageIndex") String pageIndex,
                                            @Field("name") String name,
                                            @Field("searchType") String searchType,
                                            @Field("pageSize") String pageSize);

    @POST("cbook/courseware/getGradeAndPeriodList_v2")
    k<GradeListResult> getGradeAndPeriodListV2();

    @FormUrlEncoded
    @POST("tbook/getReadChapterDetailList")
    k<ReadPhraseResults> getReadChapterDetails(@Field("chapterId") String chapterId);

    /**
     * Both id lists are single String fields. A null questionIds is dropped, and only knowledgeIds
     * is sent.
     */
    @FormUrlEncoded
    @POST("task/exercise/getQuestionList")
    k<PreviewExerciseEntityResults> getExerciseQuestions(@Field("knowledgeIds") String knowledgeIds,
                                                                  @Field("questionIds") String questionIds);

    @FormUrlEncoded
    @POST("taskBase/commentSound")
    k<ResultUtils> commentSound(@Field("readUserId") String readUserId,
                                         @Field("duration") String duration,
                                         @Field("filename") String filename);

    @POST("courseware/showGradeSelector")
    k<ShowGradeSelectorEntityResults> showGradeSelector();

    @FormUrlEncoded
    @POST("task/theme/getQuestionsForTask")
    k<QuestionsResults> getQuestionsForTask(@Field("chapterIds") String chapterIds);


    @FormUrlEncoded
    @POST("task/winterTask/getStudentTaskList")
    k<WinterTaskStudentResult> getWinterStudentTaskList(@Field("taskBaseId") String taskBaseId, @Field("studentId") String studentId);


    /**
     * The paging values are Strings, so a null page number is omitted rather than sent as 0.
     */
    @FormUrlEncoded
    @POST("bookbaserecommend/recommendbooks")
    k<BookRecommendBooksResult> recommendBooks(@Field("pageIndex") String pageIndex,
                                                        @Field("pageSize") String pageSize,
                                                        @Field("id") String id);

    @POST("courseware/getGradeList")
    k<LessonGradeEntityResult> getLessonGradeList();

    @FormUrlEncoded
    @POST("task/tbookRead/readDeaconList")
    k<ReadDeaconResult> getReadDeaconList(@Field("chapterId") String chapterId);

    /**
     * A null lastUpdateTime is left out, so only bookId is sent.
     */
    @FormUrlEncoded
    @POST("ebook/teacher/getChapters")
    k<EBookEntityResult> getEbookChapters(@Field("bookId") String bookId,
                                                   @Field("lastUpdateTime") String lastUpdateTime);
    /**
     * taskJson is percent-encoded as one form field, as in publishDayTaskTiming.
     */
    @FormUrlEncoded
    @POST("taskBookBase/publish")
    k<TotalBookShareResults> publishTaskBook(@Field("endTime") String endTime,
                                                        @Field("fromType") String fromType,
                                                        @Field("taskJson") String taskJson);

    @POST("task/getAvailableClassForTask")
    k<AvailableClassResults> getAvailableClassForTask();



    @FormUrlEncoded
    @POST("task/tbookRead/readWordDetail")
    k<ReadWordResult> getReadWordDetail(@Field("chapterId") String chapterId);


    @FormUrlEncoded
    @POST("ebook/teacher/getUrl")
    k<StringInfoResult> getEbookUrl(@Field("bookId") String bookId,
                                             @Field("isFree") String isFree);

    @FormUrlEncoded
    @POST("bookBaseList/teacher/getBookListKindList")
    k<FineBookListEntityResults> getBookListKindList(@Field("kindId") String kindId,
                                                              @Field("pageIndex") String pageIndex,
                                                              @Field("pageSize") String pageSize);

    @POST("bookmanager/getCurSchoolYearAllGradeBookList")
    k<AllGradeBookListResults> getAllGradeBookList();


    @FormUrlEncoded
    @POST("task/tbookRead/readClassTextDetail")
    k<ReadTextResult> getReadTextDetail(@Field("chapterId") String chapterId);

    /**
     * A null lastUpdatedTime is omitted from the form body.
     */
    @FormUrlEncoded
    @POST("bookSound/teacher/getSoundListByBookId")
    k<AudioEntityResult> getSoundListByBookId(@Field("bookId") String bookId,
                                                       @Field("lastUpdatedTime") String lastUpdatedTime);


    /**
     * The leading slash drops the base path. classIds is a single joined String.
     */
    @FormUrlEncoded
    @POST("/task/termReview/publish")
    k<ArrangeTimeEntityResults> publishFinalExam(@Field("bookId") String bookId,
                                                          @Field("startTime") String startTime,
                                                          @Field("classIds") String classIds);

    @POST("cbook/courseware/getClassEvaluateTag")
    k<EvaluateResult> getClassEvaluateTags();

    @FormUrlEncoded
    @POST("task/getStudentTaskListByTaskBaseIdwithNotDone/v2")
    k<CheckYuwenListResult> getUndoneStudentTaskList(@Field("taskBaseId") String taskBaseId);

    @FormUrlEncoded
    @POST("bookSound/teacher/getBookSoundWithOrderState")
    k<SoundRealUrlEntityResults> getBookSoundRealUrl(@Field("bookId") String bookId,
                                                              @Field("soundId") String soundId);
    /**
     * The leading slash resolves from the host root, whereas getTaskList under the same
     * ugcBookTask prefix has no slash. The two reach the same server prefix only when the base
     * path is "/".
     */
    @FormUrlEncoded
    @POST("/task/ugcBookTask/teacher/publish")
    k<TotalBookShareResults> publishUgcBookTask(@Field("endTime") String endTime,
                                                      @Field("fromType") String fromType,
                                                      @Field("taskJson") String taskJson);

    @POST("classTeacherApply/applyInfo")
    k<TeacherApplyDialogResult> getTeacherApplyInfo();

    @FormUrlEncoded
    @POST("mind/getTaskMindListForTeacherMobile")
    k<CheckYuwenMindResult> getTaskMindList(@Field("taskId")String taskId);

    @FormUrlEncoded
    @POST("cbook/courseware/getClassList")
    k<ThemeClassListResult> getThemeClassList(@Field("unitId") String unitId, @Field("baseUnitId") String baseUnitId);

    /**
     * All three filters are Strings; any that is null is not sent.
     */
    @FormUrlEncoded
    @POST("task/teacher/taskBase/getTheHistoryForChecked")
    k<CheckGetHistoryResult> getTaskHistoryForChecked(@Field("classId") String classId,
                                                               @Field("pageIndex") String pageIndex,
                                                               @Field("taskType") String taskType);

    @POST("index/getBookBaseNiceList")
    k<TotalTaskEntityResults> getBookBaseNiceList();

    @FormUrlEncoded
    @POST("task/getQuestionListByTaskId")
    k<CheckYuwenWorkListResult> getTaskQuestionList(@Field("taskId")String taskId);

    @FormUrlEncoded
    @POST("task/read/getStudentReadDetail")
    k<StudentReadDetailResult> getStudentReadDetail(@Field("taskReadId") String taskReadId,
                                                                  @Field("studentId") String studentId);

    @FormUrlEncoded
    @POST("user-center/user/base/getJpushTagByUserId")
    k<JpushResult> getJpushTag(@Field("userId") String userId,
                                        @Field("appVersion") String appVersion,
                                        @Field("deviceType") String deviceType);

    @POST("bookbaserecommend/recommend")
    k<BookRecommendResult> getBookRecommend();

    @FormUrlEncoded
    @POST("taskBase/getScoreListByTaskTBookReadId/v3")
    k<CheckLangduItemResult> getLangduScoreList(@Field("taskTBookReadId") String taskTBookReadId);


    /**
     * suffix and contentMd5 are sent exactly as given; nothing here computes or checks the digest.
     */
    @FormUrlEncoded
    @POST("attachment/getParams")
    k<UploadParamsResult> getUploadParams(@Field("suffix") String suffix,
                                                   @Field("contentMd5") String contentMd5);

    /**
     * This call pages with pageNum, while other calls use pageIndex. The field names must match
     * each endpoint.
     */
    @FormUrlEncoded
    @POST("v2/cbook/courseware/getClassEvaluateList")
    k<PreLessonCommentResult> getClassEvaluateList(@Field("bagId")String bagId,
                                                            @Field("pageSize")String pageSize,
                                                            @Field("pageNum")String pageNum);

    @POST("taskBookBase/getAvailableClassIds")
    k<AvailableClassResults> getAvailableClassIds();

    /**
     * ids is one form value; several ids must already be joined by the caller.
     */
    @FormUrlEncoded
    @POST("taskTiming/deleteBatch")
    k<ResultUtils> deleteTaskTimingBatch(@Field("ids") String ids);

    @FormUrlEncoded
    @POST("classTeacherApply/apply")
    k<ResultUtils> applyClass(@Field("classNo") String classNo,
                                       @Field("gradeId") String gradeId);

    @POST("courseware/getMineMenuRedPoint")
    k<ClassManagerReadPointResults> getMineMenuRedPoint();

    @FormUrlEncoded
    @POST("userinfo/validateSchoolCode")
    k<ValidateStateEntityResults> validateSchoolCode(@Field("schoolCode") String schoolCode);

    @FormUrlEncoded
    @POST("task/ugcBookTask/teacher/getClassChapter")
    k<CheckBookChapterResult> getClassChapter(@Field("taskBaseId") String taskBaseId, @Field("bookId") String bookId);

    @POST("userinfo/initUserInfoToSC")
    k<ResultUtils> initUserInfoToSC();

    @FormUrlEncoded
    @POST("userinfo/validateSchoolCodeSuccess")
    k<ValidateStateEntityResults> validateSchoolCodeSuccess(@Field("schoolId") String schoolId);

    @FormUrlEncoded
    @POST("taskBookBase/teacher/getClassUser")
    k<CheckBookStudentResult> getClassUsers(@Field("taskBaseId") String taskBaseId, @Field("bookId") String bookId);

    @POST("index/getPopups/v2")
    k<AuthPopEntityResults> getPopups();

    @FormUrlEncoded
    @POST("bookTask/getInfoByTaskBaseId")
    k<CheckBookResult> getBookTaskInfo(@Field("taskBaseId") String taskBaseId);

    /**
     * The content argument is sent under the wire name stem.
     */
    @FormUrlEncoded
    @POST("bookbaseUGC/querySimQuestion")
    k<QuestionsResults> querySimilarQuestions(@Field("stem") String content,
                                                       @Field("bookId") String bookId);

    @POST("bookBaseTeacher/getQuestionProcess")
    k<QuestionProcessResult> getQuestionProcess();
    /**
     * taskType is the only field. If it is null, the POST goes out with an empty form body.
     */
    @FormUrlEncoded
    @POST("tbook/getBookList/v2")
    k<ArrangeBookEntityResults> getTbookBookList(@Field("taskType") String taskType);

    @FormUrlEncoded
    @POST("bookBaseQuestion/commitApp")
    k<ResultUtils> commitBookQuestion(@Field("bookId") String bookId,
                                               @Field("chapterId") String chapterId);

    @POST("bookBaseList/teacher/getBooktList")
    k<FineHomeBookRecommendEntityResults> getBookBaseList();

    @FormUrlEncoded
    @POST("exercise/getKindList")
    k<KindEntityResults> getExerciseKindList(@Field("chapterId") String chapterId);

    @FormUrlEncoded
    @POST("teacherFeedback/saveFeedback")
    k<ResultUtils> saveFeedback(@Field("content") String content,
                                         @Field("contactWay") String contactWay);

    @POST("tweet/getRedDot")
    k<FoundRedPointResults> getRedDot();

    @FormUrlEncoded
    @POST("taskBase/getTaskBaseDetail")
    k<TaskDetialNewResult> getTaskBaseDetail(@Field("taskBaseId") String taskBaseId);

    @FormUrlEncoded
    @POST("plan/read/teacher/getPlanList")
    k<ReadPlanListResult> getReadPlanList(@Field("pageNum") String pageNum,
                                                   @Field("pageSize") String pageSize);

    /**
     * The leading slash drops the base path, unlike the relative winterTask getBookList at the
     * top.
     */
    @POST("/task/termReview/getBookList")
    k<BookEntityResults> getFinalExamBookList();

    /**
     * The leading slash and the v3 suffix both belong to the path; removing the slash moves the
     * call under the base path.
     */
    @FormUrlEncoded
    @POST("/exercise/getScoreListForTeacher/v3")
    k<CheckExerciseResult> getExerciseScoreList(@Field("exerciseId")String exerciseId);

    /**
     * id is sent under the wire name planId.
     */
    @FormUrlEncoded
    @POST("plan/read/student/getRankList")
    k<ReadPlanRankResult> getReadPlanRankList(@Field("planId") String id,
                                                       @Field("classId") String classId);

    /**
     * The leading slash drops the base path, like the other term-review calls.
     */
    @POST("/task/termReview/getAvailableClass")
    k<FinalAvailableClassResults> getFinalAvailableClass();

    @FormUrlEncoded
    @POST("task/winterTask/getProgress")
    k<WinterTaskResult> getWinterTaskProgress(@Field("taskBaseId") String taskBaseId);

    /**
     * bookId and classId are both Strings, so their order matters at the call site.
     */
    @FormUrlEncoded
    @POST("bookbase/getStudentGameRank")
    k<ReadPlanGameRankResult> getBookStudentGameRank(@Field("bookId") String bookId,
                                                              @Field("classId") String classId);

}
