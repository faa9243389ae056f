/*
 * Base for the response wrappers in this package: subclasses add a data field and share the public
 * code, msg and timestamp.
 */
package app.teacher.code.modules.data.entity;

/**
 * desc ：服务器返回状态码判断
 */

public class ResultUtils {

    public static final int SESSION_ERROR = -13; //没有登录
    public static final int DRAWPASSWORDERROR = -16; //限制登录
    public static final int UNKNOWN_ERROR = -3; //未知错误
    public static final int SUCCESS = 1; // 请求成功
    public static final int NO_UPDATE = 2; // 无更新内容

    /**
     * Any int is accepted here; only values equal to the constants above carry a named meaning.
     */
    public int code;
    public String msg;
    public String timestamp;

}
