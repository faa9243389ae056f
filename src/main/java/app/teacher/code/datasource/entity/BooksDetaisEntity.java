/*
 * Combines one ActivityDetailEntity as bookinfo with a recommends string, a list of
 * teaching-design entries and an int question flag, each stored and returned unchanged by its
 * accessors.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class BooksDetaisEntity implements Serializable{

	private ActivityDetailEntity bookinfo;
	private String recommends;
	private List<TeachingListBean> teachingList;
	// 是否有问题 0没有 1有
	private int hasQuestion;
	
	public String getRecommends() {
		return recommends;
	}

	public void setRecommends(String recommends) {
		this.recommends = recommends;
	}

	public ActivityDetailEntity getBookinfo() {
		return bookinfo;
	}

	public void setBookinfo(ActivityDetailEntity bookinfo) {
		this.bookinfo = bookinfo;
	}

	public List<TeachingListBean> getTeachingList() {
		return teachingList;
	}

	public void setTeachingList(List<TeachingListBean> teachingList) {
		this.teachingList = teachingList;
	}

	/**
	 * Follows the 0/1 rule noted on the field, but the setter accepts any int, and an unset value
	 * reads as 0, the same as having no question.
	 */
	public int getHasQuestion() {
		return hasQuestion;
	}

	public void setHasQuestion(int hasQuestion) {
		this.hasQuestion = hasQuestion;
	}



	/**
	 * Static nested, so entries can be made without an outer BooksDetaisEntity; its three fields
	 * are Strings with no checks.
	 */
	public static class TeachingListBean {
		private String teachingDesignCode;
		private String teachingDesignId;
		private String teachingDesignName;

		public String getTeachingDesignId() {
			return teachingDesignId;
		}

		public void setTeachingDesignId(String teachingDesignId) {
			this.teachingDesignId = teachingDesignId;
		}

		public String getTeachingDesignCode() {
			return teachingDesignCode;
		}

		public void setTeachingDesignCode(String teachingDesignCode) {
			this.teachingDesignCode = teachingDesignCode;
		}

		public String getTeachingDesignName() {
			return teachingDesignName;
		}

		public void setTeachingDesignName(String teachingDesignName) {
			this.teachingDesignName = teachingDesignName;
		}
	}
}
