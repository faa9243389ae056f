/*
 * Wraps SubjectStudyApi behind a lazily created singleton. Each method builds a service for the
 * call and returns the API's Observable unchanged, adding no caching, threading or error handling.
 * Most calls use the module's own ServiceFactory; fetchTeacherScoreDetail, fetchTeacherRules and
 * requestPlusTeacherScore use createMainService from the shared library instead. The repository
 * keeps no state besides its instance, so callers such as the presenters apply schedulers and
 * subscribe themselves.
 */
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

import io.reactivex.Observable;

public class SubjectStudyRepository {

    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * read it in the unlocked first check of getInstance.
     */
    private static volatile SubjectStudyRepository instance = null;

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each building one.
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
     * page and size are forwarded as they are; no conversion between page numbers and
     * offsets happens here.
     */
    public Observable<LivingInfoResults> getLbCourseList(int page, int size, String courseGrade, String courserUnit, String courseType) {
        return ServiceFactory.createService(SubjectStudyApi.class).getLbCourseList(page, size, courseGrade, courserUnit, courseType);
    }

    /**
     * Same request as getLbCourseList plus isEnd, which sits between courserUnit and userId in
     * both this signature and the API call.
     */
    public Observable<LivingInfoResults> getZbCourseList(int page, int size, String courseGrade, String courserUnit, boolean isEnd, String userId) {
        return ServiceFactory.createService(SubjectStudyApi.class).getZbCourseList(page, size, courseGrade, courserUnit, isEnd, userId);
    }

    /**
     * The same API call is made for either value of isZb; the repository does not pick a different
     * request.
     */
    public Observable<LivingRoomInfoResults> accessCourse(String courseId, String userId, String userName, boolean isZb) {
        return ServiceFactory.createService(SubjectStudyApi.class).accessCourse(courseId, userId, userName, isZb);
    }

    public Observable<ResultUtils> doPredate(String userId, String courseId, boolean isCancel) {
        // isCancel is forwarded in the same call, so both of its values go to the one API method.
        return ServiceFactory.createService(SubjectStudyApi.class).doPredate(userId, courseId, isCancel);
    }

    public Observable<ResultUtils> addEvaluate(String courseId, String userId, String starLevel, String impression, String proposal) {
        // starLevel is a String here, so any number formatting is left to the caller; all five
        // values reach the API in the order received.
        return ServiceFactory.createService(SubjectStudyApi.class).addEvaluate(courseId, userId, starLevel, impression, proposal);
    }

    public Observable<CommentAddResults> addComment(String courseId, String userId, String discussionContent) {
        // Named addComment but forwards to addDiscussion with discussionContent last, and its
        // result type is CommentAddResults rather than the ResultUtils of thumbsUpDiscussion.
        return ServiceFactory.createService(SubjectStudyApi.class).addDiscussion(courseId, userId, discussionContent);
    }

    public Observable<ResultUtils> thumbsUpDiscussion(String discussionId, String userId) {
        // Takes a discussion id, not a course id, followed by the user id.
        return ServiceFactory.createService(SubjectStudyApi.class).thumbsUpDiscussion(discussionId, userId);
    }

    public Observable<MainPageEntityResults> fetchMainPage(String baseUnitId) {
        // Maps to getMainPage and sends only baseUnitId; no user id is passed.
        return ServiceFactory.createService(SubjectStudyApi.class).getMainPage(baseUnitId);
    }

    public Observable<CommentAndroidResult> fetchComments(String courseId, String userId, int size, String maxDiscussionId) {
        // Forwards to getDiscussionList; size and maxDiscussionId are passed unchanged, so paging
        // through the list is left to the caller.
        return ServiceFactory.createService(SubjectStudyApi.class).getDiscussionList(courseId, userId, size, maxDiscussionId);
    }

    public Observable<ThemeShareEntityResults> fetchThemeShare(String courseId, boolean isZb) {
        // Unlike accessCourse, this lookup takes no user id, only the course id and isZb.
        return ServiceFactory.createService(SubjectStudyApi.class).getShareInfo(courseId, isZb);
    }

    public Observable<BaseDicInfoEntityResults> fetchDicInfo(String version) {
        // version is forwarded as a String; it is not compared with any stored value here.
        return ServiceFactory.createService(SubjectStudyApi.class).getBaseDicInfo(version);
    }

    public Observable<ShowRedEntityResult> getActivityMoney(String userId, String classId, String type) {
        // The three Strings go to getActivityMoney in the order userId, classId, type, and none of
        // them is checked here.
        return ServiceFactory.createService(SubjectStudyApi.class).getActivityMoney(userId, classId, type);
    }

    public Observable<GetQuestionEntityResult> fetchQuestion(String questionId) {
        return ServiceFactory.createService(SubjectStudyApi.class).getQuestion(questionId);
    }

    /**
     * pageSize and pageIndex are both ints, so the compiler will not catch them being swapped.
     */
    public Observable<AnswerEntityResult> fetchAnswers(String questionId, int pageSize, int pageIndex) {
        return ServiceFactory.createService(SubjectStudyApi.class).getAnswerList(questionId, pageSize, pageIndex);
    }

    public Observable<ResultUtils> praiseAnswer(String answerId, String type) {
        // type is forwarded as a String next to answerId; the repository does not limit its
        // values.
        return ServiceFactory.createService(SubjectStudyApi.class).praiseAnswer(answerId, type);
    }

    public Observable<PlusTeacherScoreEntityResult> addAnswer(String questionId, String answer) {
        // IntegralSubmitPresenter calls this, and the PlusTeacherScoreEntityResult it emits
        // carries the isShow flag and message that presenter checks.
        return ServiceFactory.createService(SubjectStudyApi.class).addAnswer(questionId, answer);
    }

    public Observable<ResultUtils> submitQuestion(String question) {
        // Forwards to addUserQuestion; AnswerSubmitPresenter casts the emitted value to
        // ResultUtils, which matches this return type.
        return ServiceFactory.createService(SubjectStudyApi.class).addUserQuestion(question);
    }

    public Observable<AnswerEntityResult> fetchAnswerDetail(String questionId) {
        // Maps to getMyAnswerList rather than getAnswerList as fetchAnswers does, and sends no
        // paging values; DailyRewardListPresenter calls it on attach.
        return ServiceFactory.createService(SubjectStudyApi.class).getMyAnswerList(questionId);
    }

    // 以下三个接口走公共库的主服务
    public Observable<TeacherScoreDetailEntityResult> fetchTeacherScoreDetail(int pageStart, int length, String operation, String semesterId) {
        // pageStart and length are forwarded as given; their names differ from the pageIndex and
        // pageSize pairs used by the module-service calls.
        return com.elrira.library.network.ServiceFactory.createMainService(SubjectStudyApi.class).getTeacherScoreDetail(pageStart, length, operation, semesterId);
    }

    public Observable<TeacherRulesEntityResult> fetchTeacherRules() {
        return com.elrira.library.network.ServiceFactory.createMainService(SubjectStudyApi.class).getTeacherRules();
    }

    /**
     * Same result type as addAnswer, but this goes to the main service, so the two calls
     * reach different services.
     */
    public Observable<PlusTeacherScoreEntityResult> requestPlusTeacherScore(String taskId, String type) {
        return com.elrira.library.network.ServiceFactory.createMainService(SubjectStudyApi.class).addTeacherScore(taskId, type);
    }

    public Observable<HomePageEntityObResult> fetchHomePage() {
        return ServiceFactory.createService(SubjectStudyApi.class).getFirstPageForOb();
    }

    public Observable<RewardQuestionListResuts> fetchRewardQuestions(int pageIndex, int pageSize) {
        // Argument order here is pageIndex then pageSize, the reverse of fetchAnswers; both are
        // ints, so a swap still compiles.
        return ServiceFactory.createService(SubjectStudyApi.class).getRewardQuestionList(pageIndex, pageSize);
    }

    public Observable<SaveGradeEntityResult> saveGrade(String grade) {
        // grade is sent as a String, and the SaveGradeEntityResult comes back without being
        // inspected.
        return ServiceFactory.createService(SubjectStudyApi.class).saveGrade(grade);
    }

    public Observable<RandomChapterResult> fetchRandomChapter(String isPositive) {
        // isPositive is a String, not a boolean, and goes to getRandomChapter unchanged.
        return ServiceFactory.createService(SubjectStudyApi.class).getRandomChapter(isPositive);
    }

    public Observable<QuestionResultEntityResults> putQuestions(String chapterId, String questions) {
        // questions is a single String, so any set of questions has to be encoded into it by the
        // caller; chapterId comes first.
        return ServiceFactory.createService(SubjectStudyApi.class).putQuestions(chapterId, questions);
    }

    public Observable<MyQuestionInfoResult> fetchMyQuestionInfo() {
        return ServiceFactory.createService(SubjectStudyApi.class).getQuestionStatistic();
    }

    /**
     * pageIndex and pageSize are passed straight through, as in fetchTopRank and fetchAwardList. No
     * paging state is kept here.
     */
    public Observable<MyQuestionsListResult> fetchMyQuestionsList(String status, int pageIndex, int pageSize) {
        return ServiceFactory.createService(SubjectStudyApi.class).getMyQuestions(status, pageIndex, pageSize);
    }

    public Observable<QuestionDetailResult> fetchQuestionDetail(String questionId) {
        return ServiceFactory.createService(SubjectStudyApi.class).getQuestionDetail(questionId);
    }

    public Observable<MillionAnswerMainResultV2> fetchMillionAnswerMain() {
        return ServiceFactory.createService(SubjectStudyApi.class).getMillionAnswerIndex();
    }

    public Observable<TopRankResult> fetchTopRank(int pageIndex, int pageSize) {
        return ServiceFactory.createService(SubjectStudyApi.class).getMillionAnswerRank(pageIndex, pageSize);
    }

    public Observable<AwardListResult> fetchAwardList(String answerId, int pageIndex, int pageSize) {
        // answerId comes before the paging pair, which keeps the pageIndex then pageSize order of
        // fetchTopRank.
        return ServiceFactory.createService(SubjectStudyApi.class).getAwardList(answerId, pageIndex, pageSize);
    }

    public Observable<RevivalCardResult> fetchRevivalCard(String answerId, String cardFlag, String inviterCard) {
        // Named fetchRevivalCard but forwards to operateCard with cardFlag and inviterCard;
        // neither flag is read here.
        return ServiceFactory.createService(SubjectStudyApi.class).operateCard(answerId, cardFlag, inviterCard);
    }

    public Observable<ResultUtils> orderActivity(String answerId) {
        return ServiceFactory.createService(SubjectStudyApi.class).orderActivity(answerId);
    }

    public Observable<PutResultResult> submitPutResult(String answerId, String resultFlag, String failQuestionIds){
        // failQuestionIds is one String, so several ids must already be joined by the caller;
        // resultFlag is passed unchanged.
        return ServiceFactory.createService(SubjectStudyApi.class).putResult(answerId, resultFlag, failQuestionIds);
    }

    public Observable<DrawQuestionGradeListResult> fetchDrawGradeList() {
        // Maps to getSelectedGrade and takes no arguments.
        return ServiceFactory.createService(SubjectStudyApi.class).getSelectedGrade();
    }

    public Observable<RedDotInfoEntityResult> fetchRedDotInfo(String gradeId){
        // Only gradeId is sent; no SubjectStudyPrefKeys key is read or written here.
        return ServiceFactory.createService(SubjectStudyApi.class).getRedDotInfo(gradeId);
    }

    /**
     * teacherUnitId is taken as an argument and not read from App, unlike the suffixes in
     * SubjectStudyPrefKeys.
     */
    public Observable<BeikeNewResult> getBeikeList(String unitId,String teacherUnitId){
        return ServiceFactory.createService(SubjectStudyApi.class).getClassList(unitId,teacherUnitId);
    }
}
