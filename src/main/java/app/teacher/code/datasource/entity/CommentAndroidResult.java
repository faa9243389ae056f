/*
 * Wraps a list of CommentAndroidEntity items as data.
 */
package app.teacher.code.datasource.entity;

import java.util.ArrayList;
import java.util.List;

public class CommentAndroidResult extends ResultUtils {

	/**
	 * Starts as an empty ArrayList, so getData never returns null unless setData is given null.
	 */
	List<CommentAndroidEntity> data = new ArrayList<CommentAndroidEntity>();

	public List<CommentAndroidEntity> getData() {
		return data;
	}

	public void setData(List<CommentAndroidEntity> data) {
		this.data = data;
	}
}
