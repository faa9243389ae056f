/*
 * Carries a Stub payload describing one pop-up with an int type, a message and a list of Class
 * records. Stub declares int constants for the type codes, and each Class holds ids, names and two
 * teaching flags for one class.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class AuthPopEntityResults extends ResultUtils {

	public Stub data;

	public Stub getData() {
		return data;
	}

	public void setData(Stub data) {
		this.data = data;
	}

	/**
	 * Inner and non-static, so each Stub is tied to an enclosing AuthPopEntityResults and is
	 * created as results.new Stub().
	 */
	public class Stub {
		// 认证成功
		public static final int AUTH_SUCCESS = 1;
		public static final int NEW_REWARD = 2;
		// 升级
		public static final int GO_UP = 3;
		public static final int CE_PING = 4;

		// 认证弹框，1：通知用户认证通过 2：补贴通知 3:升级通知
		private int type;
		private String popMsg;
		private List<Class> info;

		public String getPopMsg() {
			return popMsg;
		}

		public void setPopMsg(String popMsg) {
			this.popMsg = popMsg;
		}

		/**
		 * Returns the raw int without checking it against AUTH_SUCCESS, NEW_REWARD, GO_UP or
		 * CE_PING, so any other value passes through.
		 */
		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public List<Class> getInfo() {
			return info;
		}

		public void setInfo(List<Class> info) {
			this.info = info;
		}

	}

	/**
	 * Static nested and Serializable with a fixed serialVersionUID, so instances need no outer
	 * object and keep a stable serialized form.
	 */
	public static class Class implements Serializable {

		private static final long serialVersionUID = 2800635704286306701L;
		// 旧班ID
		private String oldClassId;
		// 旧班名称
		private String oldClassName;
		// 新班名称
		private String newClassName;
		// 旧班的年级ID
		private String oldGradeId;
		// 旧班编号
		private String oldClassNo;
		// 是否带课 true：是
		private boolean teach;

		public String getOldClassId() {
			return oldClassId;
		}

		public void setOldClassId(String oldClassId) {
			this.oldClassId = oldClassId;
		}

		public String getOldClassNo() {
			return oldClassNo;
		}

		public void setOldClassNo(String oldClassNo) {
			this.oldClassNo = oldClassNo;
		}

		public String getOldGradeId() {
			return oldGradeId;
		}

		public void setOldGradeId(String oldGradeId) {
			this.oldGradeId = oldGradeId;
		}

		public String getOldClassName() {
			return oldClassName;
		}

		public void setOldClassName(String oldClassName) {
			this.oldClassName = oldClassName;
		}

		public String getNewClassName() {
			return newClassName;
		}

		public void setNewClassName(String newClassName) {
			this.newClassName = newClassName;
		}

		public boolean isTeach() {
			return teach;
		}

		public void setTeach(boolean teach) {
			this.teach = teach;
		}

		/**
		 * Stored apart from teach and never derived from it, so both flags can be true, or both
		 * false, at the same time.
		 */
		public boolean isNoteach() {
			return noteach;
		}

		public void setNoteach(boolean noteach) {
			this.noteach = noteach;
		}

		// 是否不带课 true：是
		private boolean noteach;
	}
}
