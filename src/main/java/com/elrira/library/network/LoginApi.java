/*
 * Retrofit declaration of one form-encoded POST that sends userId and dtoken as fields and parses
 * the reply into UserInfoResult.
 */
package com.elrira.library.network;

import app.teacher.code.datasource.entity.UserInfoResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @Description: dtoken换自己的token
 */
public interface LoginApi {


    /**
     * The path is relative and is resolved against the base URL of whichever Retrofit creates this
     * interface.
     */
    @POST("user-center/user/lg/loginByDtoken")
    @FormUrlEncoded
    Call<UserInfoResult> loginByDtoken(@Field("userId") String userId,@Field("dtoken") String dtoken);

}
