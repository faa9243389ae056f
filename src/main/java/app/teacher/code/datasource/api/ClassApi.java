/*
 * Declares the Retrofit endpoints the teacher side uses to manage classes. They cover listing
 * classes and their students, handling join requests and teacher applications, leaving or
 * unbinding a class, the class tooltip and a theme chapter query. Each method maps to one POST,
 * and with Retrofit's RxJava adapter the request is sent when the returned Observable is
 * subscribed, once per subscription. Methods marked @FormUrlEncoded send their @Field arguments as
 * a form body; every argument here is a String, so callers pass numbers such as page size or index
 * as text. Methods with no parameters leave out @FormUrlEncoded, because Retrofit rejects a
 * form-encoded method that has no @Field.
 */
package app.teacher.code.datasource.api;

import app.teacher.code.datasource.entity.ActivityClassInfosResult;
import app.teacher.code.datasource.entity.ClassApplyListResult;
import app.teacher.code.datasource.entity.ClassListResult;
import app.teacher.code.datasource.entity.ClassStudentListResult;
import app.teacher.code.datasource.entity.ContactWayResult;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.StringInfoResult;
import app.teacher.code.datasource.entity.TeacherAplyResult;
import app.teacher.code.datasource.entity.TeacherApplyListResult;
import app.teacher.code.datasource.entity.ThemeReadDetailResult;
import app.teacher.code.datasource.entity.openThemeResults;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 班级
 */

public interface ClassApi {
    /**
     * 获取班级列表
     */
    @POST("class/getClassInfoList")
    Observable<ClassListResult> fetchClassList();

    /**
     * 获取指定活动下的班级列表
     */
    @FormUrlEncoded
    @POST("/class/listActivityClassInfos")
    Observable<ActivityClassInfosResult> listActivityClasses(@Field("activityId") String activityId);


    /**
     * 退出班级
     *
     * @param classId    班级id
     * @param studentIds 学生id
     */
    @FormUrlEncoded
    @POST("class/quit")
    Observable<StringInfoResult> quitClass(
            @Field("classId") String classId,
            @Field("studentId") String studentIds);


    /**
     * 获取入班申请列表
     */
    @FormUrlEncoded
    @POST("classApply/getListForTeacher")
    Observable<ClassApplyListResult> listClassApplies(
            @Field("pageSize") String pageSize,
            @Field("pageIndex") String pageIndex,
            @Field("dataType") String dataType
    );


    /**
     * 获取待处理的入班申请数量
     */
    @POST("classApply/getPendingCount")
    Observable<StringInfoResult> getPendingApplyCount();


    /**
     * 设置允许入班
     */
    @FormUrlEncoded
    @POST("class/isAllowJoinAll")
    Observable<ResultUtils> setAllowJoinAll(@Field("isAllowJoin") String isAllowJoin);

    /**
     * 班级审核申请
     */
    @FormUrlEncoded
    @POST("classApply/auditBatch")
    Observable<ResultUtils> auditClassApplies(@Field("applyIds") String applyIds,
                                              @Field("result") String result);

    /**
     * 获取老师申请数量
     */
    @POST("classTeacherApply/applycount")
    Observable<TeacherAplyResult> getTeacherApplyCount();

    /**
     * 获取班级学生列表
     */
    @FormUrlEncoded
    @POST("class/getStudentByClassId")
    Observable<ClassStudentListResult> listClassStudents(@Field("classId") String classId);

    /**
     * 获取班级学生信息
     */
    @FormUrlEncoded
    @POST("school/student/getClassStudentInfo")
    Observable<openThemeResults> getClassStudentInfo(@Field("studentId") String studentId,
                                                     @Field("classId") String classId);
    /**
     * 获取联系方式
     */
    @POST("common/getContactWay")
    Observable<ContactWayResult> getContactWay();
    /**
     * 解除班级
     */
    @FormUrlEncoded
    @POST("class/unwrapClassInfo")
    Observable<StringInfoResult> unwrapClassInfo(@Field("classId") String classId);

    /**
     * 班级老师审核
     */
    @FormUrlEncoded
    @POST("classTeacherApply/applyaudit")
    Observable<ResultUtils> auditTeacherApply(@Field("id") String id,
                                              @Field("state") String state);

    /**
     * 获取老师班级审核记录
     */
    @POST("classTeacherApply/applylist")
    Observable<TeacherApplyListResult> listTeacherApplies();

    /**
     * 班级引导
     */
    @FormUrlEncoded
    @POST("class/showClassToolTip")
    Observable<StringInfoResult> showClassToolTip(@Field("existClass") String existClass);


    /**
     * 关闭班级提示
     */
    @POST("class/closeClassToolTip")
    Observable<StringInfoResult> closeClassToolTip();

    /**
     * Posts viewId as the only form field and returns the chapter detail as a
     * ThemeReadDetailResult. The path starts with a slash, so Retrofit drops any path part of the
     * base URL and resolves it from the host root. For a base URL whose path is /api/, this call
     * goes to /task/theme/guide/queryChapter, while fetchClassList goes to
     * /api/class/getClassInfoList. A null viewId is left out of the body rather than sent as text.
     */
    @FormUrlEncoded
    @POST("/task/theme/guide/queryChapter")
    Observable<ThemeReadDetailResult> queryThemeChapter(@Field("viewId") String viewId
                                                     );
}
