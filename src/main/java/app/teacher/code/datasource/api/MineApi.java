/*
 * Declares the Retrofit endpoints behind the teacher's personal area. These cover password
 * changes, pay account binding, balance and payout, income records, teacher certificates and
 * real-name checks, score details and ranks, activity orders, ticket grants, the user's own
 * uploaded books with their chapters, and status checks such as protocol acceptance and the WeChat
 * account guide. Each method is one POST whose request is sent when the returned Observable is
 * subscribed. Paging comes in two styles: pageIndex with pageSize, as text or as int, and for the
 * book lists a startId cursor with an int pageSize. Some paths serve several methods with
 * different fields: /UGCBook/submitBook takes either a base book id or an upload id with ISBN,
 * name, author and publisher.
 */
package app.teacher.code.datasource.api;

import app.teacher.code.datasource.entity.AccountEntityResults;
import app.teacher.code.datasource.entity.AddChapterResult;
import app.teacher.code.datasource.entity.AmountResults;
import app.teacher.code.datasource.entity.CertificateIsShowResult;
import app.teacher.code.datasource.entity.EntryResults;
import app.teacher.code.datasource.entity.HotlineResult;
import app.teacher.code.datasource.entity.IsbnBookResult;
import app.teacher.code.datasource.entity.MineCongshuDetilResult;
import app.teacher.code.datasource.entity.MineCongshuListResult;
import app.teacher.code.datasource.entity.MineMenuStateEntityResults;
import app.teacher.code.datasource.entity.MineQuestionResult;
import app.teacher.code.datasource.entity.MineTeacherScoreDataResult;
import app.teacher.code.datasource.entity.MineTeacherScoreDetielResult;
import app.teacher.code.datasource.entity.PayIncomeDetailResults;
import app.teacher.code.datasource.entity.PrivateBookResult;
import app.teacher.code.datasource.entity.PrivateBookWithChapterResult;
import app.teacher.code.datasource.entity.ProtocolAcceptionResult;
import app.teacher.code.datasource.entity.RedenvelopeTeacherInfoReault;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.ShareSettingResult;
import app.teacher.code.datasource.entity.StringInfoResult;
import app.teacher.code.datasource.entity.TeacherAuditResult;
import app.teacher.code.datasource.entity.TeacherQualifiedResult;
import app.teacher.code.datasource.entity.TicketInfoResult;
import app.teacher.code.datasource.entity.TicketRecordResult;
import app.teacher.code.datasource.entity.VersionInfoResult;
import app.teacher.code.datasource.entity.WechatGuideResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 我的
 */

public interface MineApi {

    /**
     * 获取学校活动列表
     */
    @POST("activity/getSchoolActivityList/v2")
    Observable<MineCongshuListResult> listSchoolActivities();


    /**
     * Sends userUploadAgreement to the same userinfo/isProtocol path that getProtocolAcceptance
     * calls with no body, and gets back the same ProtocolAcceptionResult. The int is written as
     * decimal text, so 1 becomes userUploadAgreement=1. Being primitive it is always present in
     * the body, unlike a null String field, which Retrofit leaves out.
     */
    @FormUrlEncoded
    @POST("userinfo/isProtocol")
    Observable<ProtocolAcceptionResult> loadProtocolAcceptance(@Field("userUploadAgreement") int userUploadAgreement);


    /**
     * 教师端 获取电子书券赠送记录
     */
    @FormUrlEncoded
    @POST("ticket/teacher/grantBookTicketRecord")
    Observable<TicketRecordResult> listTicketRecords(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize);

    /**
     * 提交图书
     */
    @FormUrlEncoded
    @POST("/UGCBook/submitBook")
    Observable<ResultUtils> submitBaseBook(@Field("bookBaseId") long bookBaseId);

    /**
     * 获取私有书籍列表
     */
    @FormUrlEncoded
    @POST("/UGCBook/querySelfBooks")
    Observable<PrivateBookResult> listSelfBooks(@Field("startId") long startId,
                                                @Field("pageSize") int pageSize);
    /**
     * 删除私有书籍章节
     */
    @FormUrlEncoded
    @POST("/UGCBook/delBookChapter")
    Observable<ResultUtils> deleteBookChapter(@Field("bookId") long bookId,
                                              @Field("chapterId") long chapterId);


    /**
     * 添加私有书籍章节
     */
    @FormUrlEncoded
    @POST("/UGCBook/addBookChapter")
    Observable<AddChapterResult> addBookChapter(@Field("bookId") long bookId,
                                                @Field("name") String name);
    /**
     * 上传图书
     */
    @FormUrlEncoded
    @POST("/UGCBook/submitBook")
    Observable<ResultUtils> submitUploadedBook(@Field("uploadId") long bookId,
                                               @Field("isbn") String isbn,
                                               @Field("name") String name,
                                               @Field("author") String author,
                                               @Field("publishCompany") String publishCompany);


    /**
     * 获取老师是否合格
     */
    @FormUrlEncoded
    @POST("teacherCertificate/isTeacherQualified")
    Observable<TeacherQualifiedResult> checkTeacherQualified(@Field("teacherId") String teacherId);
    /**
     * 获取老师积分明细
     * */
    @FormUrlEncoded
    @POST("school/teacherScore/getTeacherScoreDetail")
    Observable<MineTeacherScoreDetielResult> getTeacherScoreDetail(@Field("pageIndex") String pageIndex,
                                                                 @Field("pageSize") String pageSize);

    /**
     * 获取老师积分排行
     *
     * @param type 老师排行类型
     */
    @FormUrlEncoded
    @POST("school/teacherScore/getTeacherScoreRank")
    Observable<MineTeacherScoreDataResult> getTeacherScoreRank(@Field("type") String type,
                                                               @Field("pageIndex") String pageIndex,
                                                               @Field("pageSize") String pageSize);

    /**
     * 获取活动学生订单列表
     */
    @FormUrlEncoded
    @POST("t/activity/getStudentsOrderForMobile")
    Observable<MineCongshuDetilResult> getActivityStudentOrders(@Field("activityId") String activityId,
                                                                @Field("pageIndex") String pageIndex,
                                                                @Field("pageSize") String pageSize,
                                                                @Field("gradeId") String gradeId,
                                                                @Field("classCode") String classCode,
                                                                @Field("onlyMyPayed") String onlyMyPayed);

    /**
     * app版本检测
     */
    @FormUrlEncoded
    @POST("app/checkVersion")
    Observable<VersionInfoResult> checkAppVersion(@Field("userId") String userId,
                                                  @Field("appVersion") String appVersion,
                                                  @Field("deviceType") String deviceType,
                                                  @Field("appType") String appType,
                                                  @Field("deviceType2") String deviceType2,
                                                  @Field("appVersion2") String appVersion2,
                                                  @Field("deviceId") String deviceId,
                                                  @Field("deviceVersion") String deviceVersion);

    /**
     * 登出
     */
    @POST("user-center/user/lg/logout")
    Observable<ResultUtils> logout();

    /**
     * 打开关闭分享
     */
    @FormUrlEncoded
    @POST("/UGCBook/setShare")
    Observable<ResultUtils> setBookShare(@Field("isShare") int isShare);

    /***删除私有图书
     *
     */
    @FormUrlEncoded
    @POST("/UGCBook/delBook")
    Observable<ResultUtils> deleteBook(@Field("bookId") long bookBaseId);

    /**
     * 查询分享图书列表
     */
    @FormUrlEncoded
    @POST("/UGCBook/queryShareBooks")
    Observable<PrivateBookResult> listSharedBooks(@Field("startId") long startId,
                                                  @Field("pageSize") int pageSize);

    /**
     * 更新章节名
     */
    @FormUrlEncoded
    @POST("/UGCBook/updateBookChapter")
    Observable<ResultUtils> updateBookChapter(@Field("chapterId") long chapterId,
                                              @Field("name") String name);

    /**
     * 解除绑定
     */
    @FormUrlEncoded
    @POST("payuserbind/unbind")
    Observable<ResultUtils> unbindPayAccount(@Field("payAccountType") String payAccountType);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("userinfo/changePassword")
    Observable<ResultUtils> changePassword(@Field("oldPassword") String oldPassword,
                                           @Field("newPassword") String newPassword);


    /**
     * 申请提现
     */
    @FormUrlEncoded
    @POST("payuser/postal")
    Observable<ResultUtils> requestPayout(@Field("amount") String amount,
                                          @Field("payType") String payType,
                                          @Field("inputAuthCode") String inputAuthCode);
    /**
     * 获取活动学生订单列表（v3）
     */
    @FormUrlEncoded
    @POST("t/activity/getStudentsOrderForMobile/v3")
    Observable<MineCongshuDetilResult> getActivityStudentOrdersV3(@Field("activityId") String activityId,
                                                                @Field("pageIndex") String pageIndex,
                                                                @Field("pageSize") String pageSize,
                                                                @Field("onlyMyPayed") String onlyMyPayed,
                                                                @Field("gradeId") String grade,
                                                                @Field("classNo") String classNo);

    /**
     * 获取客服电话
     */
    @POST("/system/hotline")
    Observable<HotlineResult> getHotline();


    /**
     * Loads one private book together with its chapters by id, with the long sent as decimal text.
     * updateBookInfo returns the same result type, so a fetched book and an updated book arrive in
     * the same shape.
     */
    @FormUrlEncoded
    @POST("/UGCBook/queryBookInfo")
    Observable<PrivateBookWithChapterResult> getBookInfo(@Field("bookId") long bookId);


    /**
     * Looks a book up by ISBN exactly as given; the String is not checked or normalised here, so
     * hyphens or spaces reach the server unchanged. Like every /UGCBook call, the leading slash
     * makes the path resolve from the host root rather than below the base URL's path.
     */
    @FormUrlEncoded
    @POST("/UGCBook/queryBookByIsbn")
    Observable<IsbnBookResult> findBookByIsbn(@Field("isbn") String isbn);


    /**
     * Sets a new password using an auth code, whereas changePassword sends the old password. Both
     * values go out as plain form fields, and a null one is omitted from the body rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("userinfo/setPassword")
    Observable<ResultUtils> setPassword(@Field("authCode") String authCode,
                                        @Field("newPassword") String newPassword);

    /**
     * 保存支付绑定
     */
    @FormUrlEncoded
    @POST("payuserbind/bind")
    Observable<ResultUtils> bindPayAccount(@Field("openId") String openId,
                                           @Field("payUserId") String payUserId,
                                           @Field("payAccountType") String payAccountType,
                                           @Field("authCode") String authCode,
                                           @Field("payAccount") String payAccount,
                                           @Field("payName") String payName);


    @POST("ticket/teacher/getTicket")
    Observable<TicketInfoResult> getTicket();


    /**
     * Sends the whole edited book as a single String in the book field, so the caller must encode
     * it into one value before calling. The form encoding then escapes characters such as quotes,
     * braces and ampersands. The reply has the same type as getBookInfo.
     */
    @FormUrlEncoded
    @POST("/UGCBook/updateBookInfo")
    Observable<PrivateBookWithChapterResult> updateBookInfo(@Field("book") String book);

    /**
     * 教师端 个人授课电子书券赠送
     */
    @FormUrlEncoded
    @POST("ticket/teacher/grantBookTicket")
    Observable<ResultUtils> grantBookTicket(@Field("classId") String classId,
                                            @Field("ticketNum") String ticketNum);

    /**
     * Bare POST with no fields that returns MineMenuStateEntityResults. Each subscription sends a
     * new request, so several subscribers to one returned Observable each trigger their own call.
     */
    @POST("courseware/getMineMenuState")
    Observable<MineMenuStateEntityResults> getMineMenuState();


    /**
     * 教师添加证书
     */
    @FormUrlEncoded
    @POST("teacherCertificate/add")
    Observable<ResultUtils> addTeacherCertificate(@Field("attachmentId") String shenfenzheng,
                                                  @Field("fromType") String fromType);


    /**
     * 获取老师审核结果
     */
    @POST("teacherCertificate/auditResult")
    Observable<TeacherAuditResult> getCertificateAuditResult();


    /**
     * 获取支付收入记录
     */
    @FormUrlEncoded
    @POST("payincomedetail/getpayincomedetail")
    Observable<PayIncomeDetailResults> getPayIncomeDetails(@Field("pageIndex") String pageIndex,
                                                           @Field("pageSize") String pageSize);

    /**
     * Reads the pay balance as AmountResults from a bare POST. requestPayout later sends the
     * amount to withdraw as a String, together with a payType and an inputAuthCode.
     */
    @POST("payuser/getamount")
    Observable<AmountResults> getPayAmount();


    /**
     * 获取我的题目图书列表
     */
    @FormUrlEncoded
    @POST("bookBaseQuestion/getMyQuestionBookList")
    Observable<MineQuestionResult> getQuestionList(@Field("pageIndex") String pageIndex,
                                                      @Field("pageSize") String pageSize);


    /**
     * Lists the bound pay accounts with no parameters. bindPayAccount adds one, and
     * unbindPayAccount removes one by payAccountType alone, so unbinding names an account type
     * rather than an account id.
     */
    @POST("payuserbind/getAccountList")
    Observable<AccountEntityResults> getPayAccounts();


    /**
     * 提交实名信息
     */
    @FormUrlEncoded
    @POST("realNameVerification/submitRealName")
    Observable<ResultUtils> submitRealName(@Field("realName") String realName,
                                           @Field("cardCode") String cardCode);

    /**
     * 获取当前用户key
     * 秘钥
     */
    @POST("payuser/getkey")
    Observable<StringInfoResult> getPayKey();

    /**
     * 获取老师红包金余
     */
    @POST("redenvelope/getRedenvelopeTeacherInfo")
    Observable<RedenvelopeTeacherInfoReault> getRedenvelopeTeacherInfo();

    /**
     * 判断图书证书是否展示
     */
    @POST("bookBaseCertificate/isShow")
    Observable<CertificateIsShowResult> getCertificateIsShow();


    /**
     * 检查引导关注微信公众号状态
     */
    @POST("wechatGuideFrame/check")
    Observable<WechatGuideResult> checkWechatGuide();



    /**
     * 记录点击微信公众号引导
     */
    @POST("wechatGuideFrame/clicked")
    Observable<WechatGuideResult> recordWechatGuideClick();

    /**
     * 获取协议接受状态
     */
    @POST("userinfo/isProtocol")
    Observable<ProtocolAcceptionResult> getProtocolAcceptance();

    /**
     * 查看是否认证
     */
    @POST("realNameVerification/check")
    Observable<EntryResults> checkRealName();

    /**
     * Reads the user's book sharing setting from a bare POST to a host-root path. setBookShare
     * writes that setting as an int isShare field under the same /UGCBook prefix.
     */
    @POST("/UGCBook/queryUserSetting")
    Observable<ShareSettingResult> getShareSettings();

    /**
     * Sends the same bare POST to wechatGuideFrame/check as checkWechatGuide and getWechatGuide
     * and returns the same WechatGuideResult type. The three differ only in name, and each
     * subscription to any of them is a separate request.
     */
    @POST("wechatGuideFrame/check")
    Observable<WechatGuideResult> getWechatGuideTips();

    /**
     * Identical request to getWechatGuideTips and checkWechatGuide. recordWechatGuideClick instead
     * posts to wechatGuideFrame/clicked, and it returns the same result type.
     */
    @POST("wechatGuideFrame/check")
    Observable<WechatGuideResult> getWechatGuide();
}
