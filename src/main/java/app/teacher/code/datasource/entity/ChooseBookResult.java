/*
 * Holds a list of book entries under the data field, on top of whatever ResultUtils supplies. Each
 * entry is a plain bean of book fields, read and written only through its getters and setters,
 * with no logic or checks.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class ChooseBookResult extends ResultUtils {

	/**
	 * This list is null until setData is called. getData returns the very list passed to setData,
	 * so changes made through either holder are seen by both.
	 */
	private List<ChooseBookEntity> data;

	public List<ChooseBookEntity> getData() {
		return data;
	}

	public void setData(List<ChooseBookEntity> data) {
		this.data = data;
	}

	/**
	 * This is a non-static inner class, so each entry keeps a reference to an enclosing
	 * ChooseBookResult and can only be constructed through one.
	 */
	public class ChooseBookEntity implements Serializable {
        private String id;
        private String name;
        private String author;
        private String picUrl;
        /**
         * This is the only numeric field here; readedCount below is a String, so callers must
         * parse it themselves.
         */
        private int peopleCount;
        private String maxReward;
        private String readedCount;
        /**
         * This flag and isReaded are Strings, not booleans, so any comparison must match their
         * exact text values.
         */
        private String isQuestionEnough;
        private String grades;
        private String isReaded;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getPeopleCount() {
            return peopleCount;
        }

        public void setPeopleCount(int peopleCount) {
            this.peopleCount = peopleCount;
        }

        public String getMaxReward() {
            return maxReward;
        }

        public void setMaxReward(String maxReward) {
            this.maxReward = maxReward;
        }

        public String getReadedCount() {
            return readedCount;
        }

        public void setReadedCount(String readedCount) {
            this.readedCount = readedCount;
        }

		public String getIsQuestionEnough() {
			return isQuestionEnough;
		}

		public void setIsQuestionEnough(String isQuestionEnough) {
			this.isQuestionEnough = isQuestionEnough;
		}

		public String getGrades() {
			return grades;
		}

		public void setGrades(String grades) {
			this.grades = grades;
		}

        public String getIsReaded() {
            return isReaded;
        }

        public void setIsReaded(String isReaded) {
            this.isReaded = isReaded;
        }
    }

}
