/*
 * Carries a Stub with the same class-creation flag, certification state and failure reason as
 * AddSchoolEntityResults.Stub, but without a school id.
 */
package app.teacher.code.datasource.entity;

public class AllowCreateGradeEntityResults extends ResultUtils {

	private Stub data;

	public Stub getData() {
		return data;
	}

	public void setData(Stub data) {
		this.data = data;
	}
	
	/**
	 * A separate type from the Stub in AddSchoolEntityResults, so a value of one cannot be passed
	 * where the other is expected; its codes are held as Strings.
	 */
	public static class Stub{
		/**
		 * 是否允许创建班级 1：允许，0：不允许，-1：未认证
		 */
		private String createClass;
		/**
		 * 此人在该校 的认证状态 0：未认证、1：认证中、2：认证通过、3：认证失败
		 */
		private String state;
		/**
		 * 创建班级 时,认证不通过原因
		 */
		private String createClassFailReason;
		public String getCreateClass() {
			return createClass;
		}
		public void setCreateClass(String createClass) {
			this.createClass = createClass;
		}
		public String getState() {
			return state;
		}
		public void setState(String state) {
			this.state = state;
		}
		public String getCreateClassFailReason() {
			return createClassFailReason;
		}
		public void setCreateClassFailReason(String createClassFailReason) {
			this.createClassFailReason = createClassFailReason;
		}
		
		
	}
}
