/*
 * Declares the Retrofit endpoints the subject-study module calls. Each method is a POST to the
 * path in its annotation and returns an RxJava Observable of a result class, so no request goes
 * out until something subscribes. Methods with @Field parameters are marked @FormUrlEncoded and
 * send those values as form pairs. Methods with no parameters send a POST with an empty body.
 * Paths with a leading slash resolve against the host root, while share/get, user/getEmail,
 * task/sendEmail and zbQuestion/getQuestionDetail have none and so resolve under the base URL's
 * own path.
 */
package app.teacher.code.modules.subjectstudy.datasource.api;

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
import app.teacher.code.modules.subjectstudy.datasource.entity.AwardListResult;
import app.teacher.code.modules.subjectstudy.datasource.entity.DrawQuestionGradeListResult;
import app.teacher.code.modules.subjectstudy.datasource.entity.EmailEntityResult;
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

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SubjectStudyApi {
    /**
     * 老师规划查询接口
     *
     * @return
     */
    @POST("/school/teacherScore/getRule")
    Observable<TeacherRulesEntityResult> getTeacherRules();

    /**
     * 有奖问答问题列表
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("/awardQuiz/getQuestionList")
    Observable<RewardQuestionListResuts> getRewardQuestionList(@Field("pageIndex") int pageIndex,
                                                      @Field("pageSize") int pageSize);

    /**
     * 规划详情查询接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/school/teacherScore/getTeacherScoreDetail")
    Observable<TeacherScoreDetailEntityResult> getTeacherScoreDetail(@Field("pageIndex") int offset,
                                                                     @Field("pageSize") int offest,
                                                                     @Field("year") String year,@Field("month")String month);

    /**
     * 老师规划加分
     *
     * @param taskId
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/school/teacherScore/addTeacherScore")
    Observable<PlusTeacherScoreEntityResult> addTeacherScore(@Field("taskId") String taskId,
                                                             @Field("type") String type);

    /**
     * 回放列表
     *
     * @param page
     * @param size
     * @param courseGrade
     * @param courserUnit
     * @param courseType
     * @return
     */
    @FormUrlEncoded
    @POST("/course/getLBCourseList")
    Observable<LivingInfoResults> getLbCourseList(@Field("page") int page, @Field("size") int size,
                                                  @Field("courseGrade") String courseGrade,
                                                  @Field("courserUnit") String courserUnit,
                                                  @Field("courseType") String courseType);

    /**
     * 直播列表
     */
    @FormUrlEncoded
    @POST("/course/getZBCourseList")
    Observable<LivingInfoResults> getZbCourseList(@Field("page") int page, @Field("size") int size,
                                                  @Field("courseGrade") String courseGrade,
                                                  @Field("courserUnit") String courserUnit,
                                                  @Field("isEnd") boolean isEnd,
                                                  @Field("userId") String userId);

    /**
     * 首页
     *
     * @param baseUnitId
     * @return
     */
    @FormUrlEncoded
    @POST("/index/mainPage")
    Observable<MainPageEntityResults> getMainPage(@Field("baseUnitId") String baseUnitId);

    /**
     * 答案列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/awardQuiz/getAnswerList")
    Observable<AnswerEntityResult> getAnswerList(@Field("questionId") String questionId,
                                                 @Field("pageSize") int pageSize, @Field("pageIndex") int pageIndex);

    /**
     * 点赞
     *
     * @param discussionId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/discussion/thumbsUp")
    Observable<ResultUtils> thumbsUpDiscussion(@Field("discussionId") String discussionId, @Field("userId") String userId);

    /**
     * 评论列表
     *
     * @param courseId
     * @param userId
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("/discussion/getListForAndroid")
    Observable<CommentAndroidResult> getDiscussionList(@Field("courseId") String courseId,
                                                       @Field("userId") String userId, @Field("size") int size,
                                                       @Field("maxDiscussionId") String maxDiscussionId);

    /**
     * 添加讨论
     *
     * @param courseId
     * @param userId
     * @param discussionContent
     * @return
     */
    @FormUrlEncoded
    @POST("/discussion/add")
    Observable<CommentAddResults> addDiscussion(@Field("courseId") String courseId,
                                                @Field("userId") String userId,
                                                @Field("discussionContent") String discussionContent);

    /**
     * 添加评价
     *
     * @param courseId
     * @param userId
     * @param starLevel
     * @param impression
     * @param proposal
     * @return
     */
    @FormUrlEncoded
    @POST("/evaluate/add")
    Observable<ResultUtils> addEvaluate(@Field("courseId") String courseId,
                                        @Field("userId") String userId,
                                        @Field("starLevel") String starLevel,
                                        @Field("impression") String impression,
                                        @Field("proposal") String proposal);

    /**
     * 进入讲堂
     *
     * @param courseId
     * @param userId
     * @param userName
     * @param isZb
     * @return
     */
    @FormUrlEncoded
    @POST("/course/accessCourse")
    Observable<LivingRoomInfoResults> accessCourse(@Field("courseId") String courseId,
                                                   @Field("userId") String userId,
                                                   @Field("userName") String userName,
                                                   @Field("isZb") boolean isZb);

    /**
     * 预约课程
     *
     * @param userId
     * @param courseId
     * @param isCancel
     * @return
     */
    @FormUrlEncoded
    @POST("/predate/doPredate")
    Observable<ResultUtils> doPredate(@Field("userId") String userId, @Field("courseId") String courseId, @Field("isCancel") boolean isCancel);

    /**
     * 分享itemInfo
     *
     * @param courseId
     * @param isZb
     * @return
     */
    @FormUrlEncoded
    @POST("share/get")
    Observable<ThemeShareEntityResults> getShareInfo(@Field("courseId") String courseId, @Field("isZb") boolean isZb);

    /**
     * OB 首页
     *
     * @return
     */
    @POST("/index/firstPageForOB")
    Observable<HomePageEntityObResult> getFirstPageForOb();

    /**
     * 百万答题排行
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("/millionAnswer/getRank")
    Observable<TopRankResult> getMillionAnswerRank(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * 获取基础数据
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/index/getBaseDicInfo")
    Observable<BaseDicInfoEntityResults> getBaseDicInfo(@Field("version") String version);

    /**
     * 我的提问列表
     *
     * @param status
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("/zbQuestion/getMyQuestions")
    Observable<MyQuestionsListResult> getMyQuestions(@Field("status") String status, @Field("pageIndex") int pageIndex,
                                                     @Field("pageSize") int pageSize);

    /**
     * 检查是否有活动
     *
     * @param type
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/activity/isShow")
    Observable<ShowRedEntityResult> checkRedActivity(@Field("type") String type,
                                                     @Field("userId") String userId);

    /**
     * 奖励活动
     *
     * @param userId
     * @param classId
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/activity/getMoney")
    Observable<ShowRedEntityResult> getActivityMoney(@Field("userId") String userId,
                                                     @Field("classId") String classId,
                                                     @Field("type") String type);

    /**
     * 提问统计
     *
     * @return
     */
    @POST("/zbQuestion/questionStatistic")
    Observable<MyQuestionInfoResult> getQuestionStatistic();


    /**
     * 大家问列表
     *
     * @param questionId
     * @return
     */
    @FormUrlEncoded
    @POST("/awardQuiz/getQuestion")
    Observable<GetQuestionEntityResult> getQuestion(@Field("questionId") String questionId);

    /**
     * 获奖列表
     *
     * @param answerId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("/millionAnswer/getAwardList")
    Observable<AwardListResult> getAwardList(@Field("answerId") String answerId,
                                             @Field("pageIndex") int pageIndex,
                                             @Field("pageSize") int pageSize);

    /**
     * 点赞答案
     *
     * @param answerId
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/awardQuiz/praise")
    Observable<ResultUtils> praiseAnswer(@Field("answerId") String answerId,
                                         @Field("type") String type);

    /**
     * 复活卡操作
     *
     * @param answerId    活动id
     * @param cardFlag
     * @param InviterCard
     * @return
     */
    @FormUrlEncoded
    @POST("/millionAnswer/operationCard")
    Observable<RevivalCardResult> operateCard(@Field("answerId") String answerId,
                                              @Field("cardFlag") String cardFlag,
                                              @Field("InviterCard") String InviterCard);


    /**
     * 百万答题首页v2
     *
     * @return
     */
    @POST("/millionAnswer/getIndex/v2")
    Observable<MillionAnswerMainResultV2> getMillionAnswerIndex();


    /**
     * 大家问提问
     *
     * @param question
     * @return
     */
    @FormUrlEncoded
    @POST("/awardQuiz/addUserQuestion")
    Observable<ResultUtils> addUserQuestion(@Field("question") String question);

    /**
     * 大家问添加回答
     *
     * @param questionId
     * @param answer
     * @return
     */
    @FormUrlEncoded
    @POST("/awardQuiz/addAnswer")
    Observable<PlusTeacherScoreEntityResult> addAnswer(@Field("questionId") String questionId,
                                                       @Field("answer") String answer);

    /**
     * 添加本次答题结果
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/millionAnswer/putResult")
    Observable<PutResultResult> putResult(@Field("answerId") String answerId,
                                        @Field("resultFlag") String resultFlag,
                                        @Field("failQuestionIds") String failQuestionIds);

    /**
     * 好题抽签年级列表
     *
     * @return
     */
    @POST("/zbQuestion/getSelectedGrade")
    Observable<DrawQuestionGradeListResult> getSelectedGrade();

    /**
     * 我的回答列表
     *
     * @param questionId
     * @return
     */
    @FormUrlEncoded
    @POST("/awardQuiz/getMyAnswerList")
    Observable<AnswerEntityResult> getMyAnswerList(@Field("questionId") String questionId);
    /**
     * 获取邮箱地址
     */
    @POST("user/getEmail")
    Observable<EmailEntityResult> getEmail();

    /**
     * 发送邮件/信息
     *
     * @param userName
     * @param userTeam
     * @param email
     * @return
     */
    @FormUrlEncoded
    @POST("task/sendEmail")
    Observable<ResultUtils> sendEmail(@Field("type") String userName,
                                      @Field("value") String userTeam,
                                      @Field("email") String email);

    /**
     * 保存用户选择列表
     *
     * @param grade
     * @return
     */

    @FormUrlEncoded
    @POST("/zbQuestion/saveGrade")
    Observable<SaveGradeEntityResult> saveGrade(@Field("grade") String grade);

    /**
     * 视图返回章节内的问题编号
     *
     * @param chapterId 章节ID
     */
    @FormUrlEncoded
    @POST("/zbQuestion/putQuestions")
    Observable<QuestionResultEntityResults> putQuestions(@Field("chapterId") String chapterId,
                                                         @Field("questions") String questions);

    /**
     * 随机获取一个章节信息
     *
     * @param isPositive
     * @return
     */
    @FormUrlEncoded
    @POST("/zbQuestion/randomChapter")
    Observable<RandomChapterResult> getRandomChapter(@Field("isPositive") String isPositive);

    /**
     * 获取克隆班级列表信息
     *
     * @param unitId
     * @param teacherUnitId
     * @return
     */
    @FormUrlEncoded
    @POST("/v2/cbook/courseware/getClassList")
    Observable<BeikeNewResult> getClassList(@Field("unitId") String unitId, @Field("teacherUnitId") String teacherUnitId);

    /**
     * 按照问题ID获取问题信息
     *
     * @param questionId 问题ID
     * @return
     */
    @FormUrlEncoded
    @POST("zbQuestion/getQuestionDetail")
    Observable<QuestionDetailResult> getQuestionDetail(@Field("questionId") String questionId);

    /**
     * 预约百万答题消息提醒
     *
     * @param answerId
     */
    @FormUrlEncoded
    @POST("/millionAnswer/orderActivity")
    Observable<ResultUtils> orderActivity(@Field("answerId") String answerId);

    /**
     * 获取备课红点展示
     *
     * @param gradeId
     */
    @FormUrlEncoded
    @POST("/cbook/courseware/getRedDotInfo")
    Observable<RedDotInfoEntityResult> getRedDotInfo(@Field("gradeId") String gradeId);
}
