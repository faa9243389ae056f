/*
 * Holds an info string and a list of UnitListBean records. Each record describes one unit: its
 * grade and school period, its name and theme, a class count, an audio attachment, a word
 * attachment, unit integration links, a read count and two time strings. Every accessor only reads
 * or writes its field. There is no validation and no derived value, and the whole graph is
 * Serializable so it can be passed on in one piece.
 */
package app.teacher.code.modules.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GradeAndPeriodEntity implements Serializable{

	private String info;
	/**
	 * The list is created empty, so getUnitList returns null only if setUnitList(null) was called.
	 * The getter returns this same list, so changes made through it change the entity.
	 */
	private List<UnitListBean> unitList = new ArrayList<UnitListBean>();

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public List<UnitListBean> getUnitList() {
		return unitList;
	}

	public void setUnitList(List<UnitListBean> unitList) {
		this.unitList = unitList;
	}

	/**
	 * Flat record for one unit. Primitive fields such as id, grade, schoolPeriod, classCount and
	 * the counts and sizes read as 0 when no value was set, and the String fields read as null.
	 */
	public static class UnitListBean implements Serializable{
		private long id;
		/**
		 * The accessors for this field are named isFlag and setFlag, not after the field name
		 * itself.
		 */
		private boolean isFlag;
		private int grade;
		/**
		 * schoolPeriod is a long while grade is an int, so the two must not be swapped in setters
		 * or comparisons.
		 */
		private long schoolPeriod;
		private String unitName;
		private String unitTheme;
		private int classCount;//课时
		/**
		 * audioTitle, audioDuration, audioAttachId, audioAttachUrl and audioAttachSize describe
		 * one audio attachment. Duration and size are plain ints with no unit fixed by this class.
		 */
		private String audioTitle;
		private int audioDuration;
		private String audioAttachId;
		private String audioAttachUrl;
		private int audioAttachSize;
		/**
		 * unitIntegrationPic is declared here, while the other unit integration fields come after
		 * the word fields, and its accessors come first in the class.
		 */
		private String unitIntegrationPic;
		/**
		 * wordTitle, wordAttachId and wordAttachUrl describe one word attachment. Unlike the audio
		 * group, it has no size or duration.
		 */
		private String wordTitle;
		private String wordAttachId;
		private String wordAttachUrl;
		private String unitIntegrationTitle;
		private String unitIntegrationUrl;
		private int readUserCount;
		/**
		 * Both time values are kept as raw strings and never parsed, so any ordering or comparison
		 * has to be done by the caller.
		 */
		private String createdTime;
		private String updatedTime;

		public String getUnitIntegrationPic() {
			return unitIntegrationPic;
		}

		public void setUnitIntegrationPic(String unitIntegrationPic) {
			this.unitIntegrationPic = unitIntegrationPic;
		}

		public long getId() {
			return id;
		}

		/**
		 * Returns isFlag. It is false when the flag was never set.
		 */
		public boolean isFlag() {
			return isFlag;
		}

		public void setFlag(boolean flag) {
			isFlag = flag;
		}

		public void setId(long id) {
			this.id = id;
		}

		public int getGrade() {
			return grade;
		}

		public void setGrade(int grade) {
			this.grade = grade;
		}

		public long getSchoolPeriod() {
			return schoolPeriod;
		}

		public void setSchoolPeriod(long schoolPeriod) {
			this.schoolPeriod = schoolPeriod;
		}

		public String getUnitName() {
			return unitName;
		}

		public void setUnitName(String unitName) {
			this.unitName = unitName;
		}

		public String getUnitTheme() {
			return unitTheme;
		}

		public void setUnitTheme(String unitTheme) {
			this.unitTheme = unitTheme;
		}

		public int getClassCount() {
			return classCount;
		}

		public void setClassCount(int classCount) {
			this.classCount = classCount;
		}

		public String getAudioTitle() {
			return audioTitle;
		}

		public void setAudioTitle(String audioTitle) {
			this.audioTitle = audioTitle;
		}

		public int getAudioDuration() {
			return audioDuration;
		}

		public void setAudioDuration(int audioDuration) {
			this.audioDuration = audioDuration;
		}

		public String getAudioAttachId() {
			return audioAttachId;
		}

		public void setAudioAttachId(String audioAttachId) {
			this.audioAttachId = audioAttachId;
		}

		public String getAudioAttachUrl() {
			return audioAttachUrl;
		}

		public void setAudioAttachUrl(String audioAttachUrl) {
			this.audioAttachUrl = audioAttachUrl;
		}

		public int getAudioAttachSize() {
			return audioAttachSize;
		}

		public void setAudioAttachSize(int audioAttachSize) {
			this.audioAttachSize = audioAttachSize;
		}

		public String getWordTitle() {
			return wordTitle;
		}

		public void setWordTitle(String wordTitle) {
			this.wordTitle = wordTitle;
		}

		public String getWordAttachId() {
			return wordAttachId;
		}

		public void setWordAttachId(String wordAttachId) {
			this.wordAttachId = wordAttachId;
		}

		public String getWordAttachUrl() {
			return wordAttachUrl;
		}

		public void setWordAttachUrl(String wordAttachUrl) {
			this.wordAttachUrl = wordAttachUrl;
		}

		public String getUnitIntegrationTitle() {
			return unitIntegrationTitle;
		}

		public void setUnitIntegrationTitle(String unitIntegrationTitle) {
			this.unitIntegrationTitle = unitIntegrationTitle;
		}

		public String getUnitIntegrationUrl() {
			return unitIntegrationUrl;
		}

		public void setUnitIntegrationUrl(String unitIntegrationUrl) {
			this.unitIntegrationUrl = unitIntegrationUrl;
		}

		public int getReadUserCount() {
			return readUserCount;
		}

		public void setReadUserCount(int readUserCount) {
			this.readUserCount = readUserCount;
		}

		public String getCreatedTime() {
			return createdTime;
		}

		public void setCreatedTime(String createdTime) {
			this.createdTime = createdTime;
		}

		public String getUpdatedTime() {
			return updatedTime;
		}

		public void setUpdatedTime(String updatedTime) {
			this.updatedTime = updatedTime;
		}
	}
}
