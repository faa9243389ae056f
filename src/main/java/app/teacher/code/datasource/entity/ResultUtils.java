/*
 * Base of the response wrappers, holding public code, msg and timestamp fields.
 */
package app.teacher.code.datasource.entity;

public class ResultUtils {
	public static final int SUCCESS = 1;
	public static final int SESSION_ERROR = -13;

	/**
	 * An int default of 0 matches neither constant.
	 */
	public int code;// 1为成功，-13为未登录；
	public String msg;
	public String timestamp;
}
