package app.teacher.code.modules.subjectstudy.datasource;

import app.teacher.code.datasource.entity.AnswerEntityResult;
import app.teacher.code.datasource.entity.BaseDicInfoEntityResults;
import app.teacher.code.datasource.entity.BeikeNewResult;
import app.teacher.code.datasource.entity.CommentAddResults;
import app.teacher.code.datasource.entity.CommentAndroidResult;
import app.teacher.code.datasource.entity.GetQuestionEntityResult;
import app.teacher.code.datasource.entity.HomePageEntityObResult;
import app.teacher.code.datasource.entity.LivingInfoResults;
import app.teacher.code.datasource.entity.LivingRoomInfoResults;
import app.teacher.code.datasource.entity.MainPageEntityResults;
import app.teacher.code.datasource.entity.PlusTeacherScoreEntityResult;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.RewardQuestionListResuts;
import app.teacher.code.datasource.entity.ShowRedEntityResult;
import app.teacher.code.datasource.entity.TeacherRulesEntityResult;
import app.teacher.code.datasource.entity.TeacherScoreDetailEntityResult;
import app.teacher.code.datasource.entity.ThemeShareEntityResults;
import app.teacher.code.modules.subjectstudy.datasource.api.SubjectStudyApi;
import app.teacher.code.modules.subjectstudy.datasource.entity.AwardListResult;
import app.teacher.code.modules.subjectstudy.datasource.entity.DrawQuestionGradeListResult;
import app.teacher.code.modules.subjectstudy.datasource.entity.MillionAnswerMainResultV2;
import app.teacher.code.modules.subjectstudy.datasource.entity.MyQuestionInfoResult;
import app.teacher.code.modules.subjectstudy.datasource.entity.MyQuestionsListResult;
import app.teacher.code.modules.subjectstudy.datasource.entity.PutResultResult;
import app.teacher.code.modules.subjectstudy.datasource.entity.QuestionDetailResult;
import app.teacher.code.modules.subjectstudy.datasource.entity.QuestionResultEntityResults;
import app.teacher.code.modules.subjectstudy.datasource.entity.RandomChapterResult;
import app.teacher.code.modules.subjectstudy.datasource.entity.RedDotInfoEntityResult;
import app.teacher.code.modules.subjectstudy.datasource.entity.RevivalCardResult;
import app.teacher.code.modules.subjectstudy.datasource.entity.SaveGradeEntityResult;
import app.teacher.code.modules.subjectstudy.datasource.entity.TopRankResult;

import app.teacher.code.modules.subjectstudy.network.ServiceFactory;

import io.a.k;

/**
 * Thin gateway from presenters to SubjectStudyApi. Every method builds a service and returns the
 * API's stream unchanged. Nothing here subscribes, caches or checks arguments, so nulls and
 * out-of-range page values reach the API as given.
 */
public class SubjectStudyRepository {

    /**
     * volatile is needed by the double-checked lock in getInstance. Without it, another thread
     * could read a non-null reference before the constructor's writes are visible.
     */
    private static volatile SubjectStudyRepository instance = null;

    /**
     * Lazy singleton. The first null check avoids locking on every call. The second, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static SubjectStudyRepository getInstance() {
        if (instance == null) {
            synchronized (SubjectStudyRepository.class) {
                if (instance == null) {
                    instance = new SubjectStudyRepository();
                }
            }
        }
        return instance;
    }

    /**
     * pageIndex and pageSize are forwarded as they are; no conversion between page numbers and
     * offsets happens here.
     */
    public k<LivingInfoResults> fetchLivingInfo(int pageIndex, int pageSize, String paperState, String paperType, String keyword) {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchLivingInfo(pageIndex, pageSize, paperState, paperType, keyword);
    }

    /**
     * Same request as fetchLivingInfo plus isStud, which sits between paperType and keyword in
     * both this signature and the API call.
     */
    public k<LivingInfoResults> fetchLivingInfoWithFlag(int pageIndex, int pageSize, String paperState, String paperType, boolean isStud, String keyword) {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchLivingInfoWithFlag(pageIndex, pageSize, paperState, paperType, isStud, keyword);
    }

    public k<LivingRoomInfoResults> fetchLivingRoomInfo(String type, String teacherId, String examType, boolean flag) {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchLivingRoomInfo(type, teacherId, examType, flag);
    }

    public k<ResultUtils> updateStatus(String examId, String roomId, boolean isLiving) {
        return ServiceFactory.createService(SubjectStudyApi.class).updateStatus(examId, roomId, isLiving);
    }

    /**
     * All five values are strings, so swapped arguments still compile. The order here must match
     * the API method's parameter order.
     */
    public k<ResultUtils> saveQuestionDraft(String userName, String answerDraft, String isPublic, String type, String creator) {
        return ServiceFactory.createService(SubjectStudyApi.class).saveQuestionDraft(userName, answerDraft, isPublic, type, creator);
    }

    public k<CommentAddResults> addComment(String type, String commentController, String userName) {
        return ServiceFactory.createService(SubjectStudyApi.class).addComment(type, commentController, userName);
    }

    public k<ResultUtils> submitVote(String userName, String vote) {
        return ServiceFactory.createService(SubjectStudyApi.class).submitVote(userName, vote);
    }

    public k<MainPageEntityResults> fetchMainPage(String resourceId) {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchMainPage(resourceId);
    }

    public k<CommentAndroidResult> fetchComments(String type, String joinkey, int pageIndex, String userName) {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchComments(type, joinkey, pageIndex, userName);
    }

    public k<ThemeShareEntityResults> fetchThemeShare(String themeId, boolean isMatch) {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchThemeShare(themeId, isMatch);
    }

    public k<BaseDicInfoEntityResults> fetchDicInfo(String type) {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchDicInfo(type);
    }

    public k<ShowRedEntityResult> fetchRedDot(String keys, String subject, String joinkey) {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchRedDot(keys, subject, joinkey);
    }

    public k<GetQuestionEntityResult> fetchQuestion(String questionId) {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchQuestion(questionId);
    }

    /**
     * type and pageStart are both ints, so the compiler will not catch them being swapped.
     */
    public k<AnswerEntityResult> fetchAnswers(String questionId, int type, int pageStart) {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchAnswers(questionId, type, pageStart);
    }

    public k<ResultUtils> setQuestionStatus(String questionId, String status) {
        return ServiceFactory.createService(SubjectStudyApi.class).setQuestionStatus(questionId, status);
    }

    /**
     * IntegralSubmitPresenter passes the view's question id as recordId and its answer as
     * optValue.
     */
    public k<PlusTeacherScoreEntityResult> submitAnswerScore(String recordId, String optValue) {
        return ServiceFactory.createService(SubjectStudyApi.class).submitAnswerScore(recordId, optValue);
    }

    /**
     * AnswerSubmitPresenter passes mView.getQuestion() as administrateId.
     */
    public k<ResultUtils> submitQuestion(String administrateId) {
        return ServiceFactory.createService(SubjectStudyApi.class).submitQuestion(administrateId);
    }

    /**
     * DailyRewardListPresenter passes the view's question id as recordId.
     */
    public k<AnswerEntityResult> fetchAnswerDetail(String recordId) {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchAnswerDetail(recordId);
    }

    // 以下三个接口走公共库的主服务
    public k<TeacherScoreDetailEntityResult> fetchTeacherScoreDetail(int pageStart, int length, String operation, String semesterId) {
        return com.elrira.library.network.ServiceFactory.createMainService(SubjectStudyApi.class).fetchTeacherScoreDetail(pageStart, length, operation, semesterId);
    }

    public k<TeacherRulesEntityResult> fetchTeacherRules() {
        return com.elrira.library.network.ServiceFactory.createMainService(SubjectStudyApi.class).fetchTeacherRules();
    }

    /**
     * Same result type as submitAnswerScore, but this goes to the main service, so the two calls
     * reach different services.
     */
    public k<PlusTeacherScoreEntityResult> requestPlusTeacherScore(String paperExamId, String optValue) {
        return com.elrira.library.network.ServiceFactory.createMainService(SubjectStudyApi.class).requestPlusTeacherScore(paperExamId, optValue);
    }

    /**
     * From here on, calls go back to this module's ServiceFactory instead of the library's main
     * service.
     */
    public k<HomePageEntityObResult> fetchHomePage() {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchHomePage();
    }

    public k<RewardQuestionListResuts> fetchRewardQuestions(int page, int type) {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchRewardQuestions(page, type);
    }

    public k<SaveGradeEntityResult> saveGrade(String items) {
        return ServiceFactory.createService(SubjectStudyApi.class).saveGrade(items);
    }

    public k<RandomChapterResult> fetchRandomChapter(String items) {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchRandomChapter(items);
    }

    public k<QuestionResultEntityResults> fetchQuestionResult(String examId, String subUrl) {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchQuestionResult(examId, subUrl);
    }

    public k<MyQuestionInfoResult> fetchMyQuestionInfo() {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchMyQuestionInfo();
    }

    /**
     * startId and length are passed straight through, as in fetchTopRank and fetchAwardList. No
     * paging state is kept here.
     */
    public k<MyQuestionsListResult> fetchMyQuestionsList(String secondLevelId, int startId, int length) {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchMyQuestionsList(secondLevelId, startId, length);
    }

    public k<QuestionDetailResult> fetchQuestionDetail(String questionId) {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchQuestionDetail(questionId);
    }

    public k<MillionAnswerMainResultV2> fetchMillionAnswerMain() {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchMillionAnswerMain();
    }

    public k<TopRankResult> fetchTopRank(int startId, int length) {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchTopRank(startId, length);
    }

    public k<AwardListResult> fetchAwardList(String type, int startId, int length) {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchAwardList(type, startId, length);
    }

    /**
     * Three strings in a fixed order that the API receives positionally, so swapped arguments
     * compile silently.
     */
    public k<RevivalCardResult> fetchRevivalCard(String authType, String bloodCode, String bloodTime) {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchRevivalCard(authType, bloodCode, bloodTime);
    }

    public k<ResultUtils> cancelQuestion(String administrateId) {
        return ServiceFactory.createService(SubjectStudyApi.class).cancelQuestion(administrateId);
    }

    public k<PutResultResult> submitPutResult(String administrateId, String gradeId, String topicType){
        return ServiceFactory.createService(SubjectStudyApi.class).submitPutResult(administrateId, gradeId, topicType);
    }

    public k<DrawQuestionGradeListResult> fetchDrawGradeList() {
        return ServiceFactory.createService(SubjectStudyApi.class).fetchDrawGradeList();
    }

    public k<RedDotInfoEntityResult> fetchRedDotInfo(String redKey){
        return ServiceFactory.createService(SubjectStudyApi.class).fetchRedDotInfo(redKey);
    }

    /**
     * userId is taken as an argument and not read from App, unlike the suffixes in
     * SubjectStudyPrefKeys.
     */
    public k<BeikeNewResult> fetchBeikeNew(String actionName,String userId){
        return ServiceFactory.createService(SubjectStudyApi.class).fetchBeikeNew(actionName,userId);
    }
}
