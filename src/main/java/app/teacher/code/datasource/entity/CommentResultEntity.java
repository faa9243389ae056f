/*
 * Pairs a comment id with an int isPraise value, both set and read through plain accessors.
 */
package app.teacher.code.datasource.entity;

public class CommentResultEntity {
	private String commentId;
	/**
	 * Because this is an int, it reads 0 until it is set.
	 */
	private int isPraise;

	public String getCommentId() {
		return commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public int getIsPraise() {
		return isPraise;
	}

	public void setIsPraise(int isPraise) {
		this.isPraise = isPraise;
	}
}
