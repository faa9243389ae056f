/*
 * Holds only static String constants, so compare values against them with equals rather than ==.
 */
package app.teacher.code.modules.data.entity;

public class BaseEntity {
    public static final String GONE = "-1";//不存在
    public static final String CLICKABLE = "1";//可点击
    public static final String UNCLICKABLE = "0";//不可点击
}
