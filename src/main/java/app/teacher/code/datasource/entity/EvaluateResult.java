/*
 * Holds a list of EvaluateEntity as data; it starts as an empty ArrayList rather than null.
 */
package app.teacher.code.datasource.entity;

import java.util.ArrayList;
import java.util.List;

public class EvaluateResult extends ResultUtils {

	private List<EvaluateEntity> data = new ArrayList<EvaluateEntity>();

	public List<EvaluateEntity> getData() {
		return data;
	}

	public void setData(List<EvaluateEntity> data) {
		this.data = data;
	}
}
