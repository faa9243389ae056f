/*
 * Shared constants: an int TRUE of 1 and three String codes, "1", "0" and "-1".
 */
package app.teacher.code.datasource.entity;

public class BaseEntity {
	public static final int TRUE =	1;
	public static final String CLICKABLE = "1" ;
	public static final String UNCLICKABLE = "0" ;
	public static final String GONE = "-1" ;
}
