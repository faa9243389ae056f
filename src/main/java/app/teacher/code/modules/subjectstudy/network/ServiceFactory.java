/*
 * Turns a service interface into a Retrofit implementation backed by RetrofitClient's single
 * shared instance.
 */
package app.teacher.code.modules.subjectstudy.network;

/**
 * 方法描述: 学科工具 响应服务工厂
 */
public class ServiceFactory {

    /**
     * 获取自定义的requestService
     */
    public static <T> T createService(Class<T> service) {
        return RetrofitClient.getRetrofit().create(service);
    }
}
