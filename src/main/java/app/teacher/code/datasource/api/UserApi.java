/*
 * Declares the Retrofit endpoints for sign-in and account setup: password and SMS-code login,
 * registration, password recovery, the user profile, and school search or creation. Each method is
 * one POST sent when its Observable is subscribed, and every parameter is a String. The login,
 * registration and recovery methods end with the same device fields in the same order:
 * deviceVersion, deviceType, roleType, deviceId, appVersion, distinctId. Because all are Strings,
 * swapping two of them still compiles. No path here starts with a slash, so each resolves below
 * the base URL's path.
 */
package app.teacher.code.datasource.api;

import app.teacher.code.datasource.entity.AddSchoolEntityResults;
import app.teacher.code.datasource.entity.CodeLoginResult;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.SchoolEntityResult;
import app.teacher.code.datasource.entity.UserInfoResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户相关
 *
 */

public interface UserApi {


    /**
     * Logs in with name and password plus the device fields. Like loginByMobile, registerByMobile,
     * registerUser and resetPassword, it returns a UserInfoResult, so every sign-in route ends
     * with the same result type.
     */
    @FormUrlEncoded
    @POST("userinfo/loginByNameAndPwd")
    Observable<UserInfoResult> loginByPassword(
            @Field("loginName") String loginName,
            @Field("password") String password,
            @Field("deviceVersion") String deviceVersion,
            @Field("deviceType") String deviceType,
            @Field("roleType") String roleType,
            @Field("deviceId") String deviceId,
            @Field("appVersion") String appVersion,
            @Field("distinctId") String distinctId);


    /**
     * Bare POST with no fields, so it names no user itself. Its reply shares the UserInfoResult
     * type with the login methods.
     */
    @POST("userinfo/getUserInfo")
    Observable<UserInfoResult> getUserInfo();

    /**
     * Posts only the userId and gets back the generic ResultUtils.
     */
    @FormUrlEncoded
    @POST("school/v2/noSearchSchool")
    Observable<ResultUtils> getNoSearchSchool(@Field("userId") String userId);

    /**
     * Checks a mobile number for a given role. The Java parameter roletype feeds the roleType
     * field, because the wire name comes from the annotation, not from the parameter name.
     */
    @FormUrlEncoded
    @POST("user-center/user/lg/isMobileExist")
    Observable<CodeLoginResult> checkMobileExists(@Field("mobile") String mobile, @Field("roleType") String roletype);


    /**
     * Updates the profile with five form fields. A null argument is left out of the body instead
     * of being sent empty, so passing null omits that field from the request.
     */
    @FormUrlEncoded
    @POST("userinfo/updateUserInfo")
    Observable<ResultUtils> updateUserInfo(
            @Field("userId") String userId,
            @Field("name") String name,
            @Field("tType") String tType,
            @Field("schoolId") String schoolId,
            @Field("attachmentId") String attachmentId);

    /**
     * 通过手机验证码注册
     */
    @FormUrlEncoded
    @POST("user-center/user/lg/registerByMobile")
    Observable<UserInfoResult> registerByMobile(
            @Field("mobile") String mobile,
            @Field("authCode") String authCode,
            @Field("deviceVersion") String deviceVersion,
            @Field("deviceType") String deviceType,
            @Field("roleType") String roleType,
            @Field("deviceId") String deviceId,
            @Field("appVersion") String appVersion,
            @Field("distinctId") String distinctId);

    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST("userinfo/register")
    Observable<UserInfoResult> registerUser(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("authCode") String authCode,
            @Field("deviceVersion") String deviceVersion,
            @Field("deviceType") String deviceType,
            @Field("roleType") String roleType,
            @Field("deviceId") String deviceId,
            @Field("appVersion") String appVersion,
            @Field("distinctId") String distinctId);

    /**
     * 发送验证码
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("user-center/user/code/sendAuthCode")
    Observable<ResultUtils> sendAuthCode(@Field("mobile") String mobile, @Field("roleType") String roleType);


    /**
     * 搜索学校
     */
    @FormUrlEncoded
    @POST("school-center/school/search/getYuwenSchoolFromSolr")
    Observable<SchoolEntityResult> searchYuwenSchools(@Field("districtId") String district,
                                                      @Field("schoolName") String name,
                                                      @Field("cooperationOnline") String cooperationOnline,
                                                      @Field("pageIndex") String pageIndex,
                                                      @Field("pageSize") String pageSize);

    /**
     * Posts to the same search path as searchYuwenSchools but sends only districtId and
     * schoolName. cooperationOnline, pageIndex and pageSize are absent from the body, so whatever
     * the server does without paging applies.
     */
    @FormUrlEncoded
    @POST("school-center/school/search/getYuwenSchoolFromSolr")
    Observable<SchoolEntityResult> searchYuwenSchoolsByDistrict(@Field("districtId") String district,
                                                                @Field("schoolName") String name);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("userinfo/getbackPassword")
    Observable<UserInfoResult> resetPassword(
            @Field("mobile") String mobile,
            @Field("password") String newPwd,
            @Field("authCode") String authCode,
            @Field("deviceVersion") String deviceVersion,
            @Field("deviceType") String deviceType,
            @Field("roleType") String roleId,
            @Field("deviceId") String deviceId,
            @Field("appVersion") String appVersion,
            @Field("distinctId") String distInctId
    );

    /**
     * 添加学校
     */
    @FormUrlEncoded
    @POST("school/v2/addByTeacher")
    Observable<AddSchoolEntityResults> addSchoolByTeacher(@Field("name") String schoolName,
                                                          @Field("provinceId") String provinceId,
                                                          @Field("cityId") String cityId,
                                                          @Field("districtId") String districtId,
                                                          @Field("mobile") String mobile
    );

    /**
     * 手机验证登录
     */
    @FormUrlEncoded
    @POST("user-center/user/lg/loginByMobile")
    Observable<UserInfoResult> loginByMobile(
            @Field("mobile") String mobile,
            @Field("authCode") String authCode,
            @Field("deviceVersion") String deviceVersion,
            @Field("deviceType") String deviceType,
            @Field("roleType") String roleId,
            @Field("deviceId") String deviceId,
            @Field("appVersion") String appVersion,
            @Field("distinctId") String distInctId
    );

}
