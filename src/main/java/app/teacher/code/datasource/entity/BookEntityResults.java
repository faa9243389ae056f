/*
 * Carries a Stub with a list of BookEntity items and a selected grade id; both data and list are
 * public, so code can assign them without calling the setters.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class BookEntityResults extends ResultUtils {

	public Stub data;

	public Stub getData() {
		return data;
	}

	public void setData(Stub data) {
		this.data = data;
	}

	public static class Stub {
		public List<BookEntity> list;
		//记录修改基本信息 的书籍所属年级Id
		private String selectGradeId;

		public String getSelectGradeId() {
			return selectGradeId;
		}

		public void setSelectGradeId(String selectGradeId) {
			this.selectGradeId = selectGradeId;
		}

		public List<BookEntity> getList() {
			return list;
		}

		public void setList(List<BookEntity> list) {
			this.list = list;
		}

	}

}
