/*
 * Holds one Retrofit instance, built on the first getRetrofit call. It uses the courseware base
 * URL, the shared main OkHttp client, a Gson converter and an RxJava2 call adapter.
 */
package app.teacher.code.modules.subjectstudy.network;

import com.elrira.library.network.OkHttpClients;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.teacher.code.TeacherUtils;

/**
 * 方法描述: 学科工具 使用 coursewareBase 域名的 Retrofit 对象
 */
public class RetrofitClient {

    //因为RetrofitClient是单例,可能多个线程同时访问getRetrofit方法,所以双重锁定保证线程安全
    private static volatile Retrofit retrofit = null;

    private RetrofitClient(){}

    public static Retrofit getRetrofit() {
        if(retrofit == null) {
            synchronized(RetrofitClient.class){
                if (retrofit == null) {
                    // The base URL is read only at this first build; later calls return the cached
                    // instance even if TeacherUtils starts returning another URL.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(TeacherUtils.getCoursewareBase())
                            .client(OkHttpClients.createMainClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }

}
