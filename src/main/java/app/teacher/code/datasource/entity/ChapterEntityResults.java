/*
 * Carries a Stub that pairs a list of ChapterEntity items with a long parent id for a default
 * chapter.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class ChapterEntityResults extends ResultUtils {

	private Stub data;

	public Stub getData() {
		return data;
	}

	public void setData(Stub data) {
		this.data = data;
	}

	public static class Stub {
		// 默认课时所属章节ID
		private long defaultChapterPId;
		// 章节列表
		private List<ChapterEntity> list;

		/**
		 * Primitive long, so an unset id reads as 0 and cannot be told apart from an id that
		 * really is 0.
		 */
		public long getDefaultChapterPId() {
			return defaultChapterPId;
		}

		public void setDefaultChapterPId(long defaultChapterPId) {
			this.defaultChapterPId = defaultChapterPId;
		}

		public List<ChapterEntity> getList() {
			return list;
		}

		public void setList(List<ChapterEntity> list) {
			this.list = list;
		}
	}
}
