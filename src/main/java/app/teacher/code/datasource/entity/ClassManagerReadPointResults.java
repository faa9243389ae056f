/*
 * Wraps a Stub that holds one int flag as data.
 */
package app.teacher.code.datasource.entity;

public class ClassManagerReadPointResults extends ResultUtils {

	private Stub data;
	/**
	 * The accessors for data are named getClassRedPoint and setClassRedPoint, like Stub's own, but
	 * these pass the whole Stub.
	 */
	public Stub getClassRedPoint() {
		return data;
	}

	public void setClassRedPoint(Stub classRedPoint) {
		this.data = classRedPoint;
	}

	public static class Stub {
		/**
		 * classRedPoint : 是否显示红点: 0 不显示 1 显示
		 */
		private int classRedPoint;

		public int getClassRedPoint() {
			return classRedPoint;
		}

		public void setClassRedPoint(int classRedPoint) {
			this.classRedPoint = classRedPoint;
		}
	}

}
