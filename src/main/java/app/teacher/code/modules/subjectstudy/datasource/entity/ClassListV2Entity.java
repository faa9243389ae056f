/*
 * Serializable holder of two nested row types of the lesson list; the outer class has no fields,
 * so only the nested classes carry data, and both can be written with Java serialization.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import java.io.Serializable;

/**
 * 备课课时列表: 普通课例包 (BagListEntity) 与主题课例包 (ThemeClassEntity)
 */
public class ClassListV2Entity implements Serializable {

    /**
     * Ordinary package row: every field is a string except the float rating, and there are no
     * setters.
     */
    public static class BagListEntity implements Serializable {
        private String id;
        private String name;
        private String author;
        private String tagName;
        /**
         * A string flag, so callers compare it as text.
         */
        private String bagflag;//0 敬请期待
        private String picUrl;
        private String chapterName;
        private String coursewareChapterId;
        /**
         * Both counts arrive as strings, so any numeric use needs parsing.
         */
        private String downloadCount;
        private String collectCount;
        /**
         * Rating kept as a float, unlike the string counts.
         */
        private float evaluationStart;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public String getTagName() {
            return tagName;
        }

        public String getBagflag() {
            return bagflag;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getChapterName() {
            return chapterName;
        }

        public String getCoursewareChapterId() {
            return coursewareChapterId;
        }

        public String getDownloadCount() {
            return downloadCount;
        }

        public String getCollectCount() {
            return collectCount;
        }

        public float getEvaluationStart() {
            return evaluationStart;
        }
    }

    /**
     * Theme row with long ids; title, grade and unit have setters so they can be rewritten after
     * parsing, while the other fields are read-only.
     */
    public static class ThemeClassEntity implements Serializable {
        private long id;
        /**
         * Kept apart from id; both are longs.
         */
        private long classId;
        private String classTypeName;
        private String classTitle;
        private String targetName;
        private String tbookName;
        private String cbookName;
        private String gradeName;
        private String unitName;
        /**
         * downloadCount is a string here as well, while the ids are numbers.
         */
        private String downloadCount;
        private float evaluationStart;

        public long getId() {
            return id;
        }

        public long getClassId() {
            return classId;
        }

        public String getClassTypeName() {
            return classTypeName;
        }

        public String getClassTitle() {
            return classTitle;
        }

        public void setClassTitle(String classTitle) {
            this.classTitle = classTitle;
        }

        public String getTargetName() {
            return targetName;
        }

        public String getTbookName() {
            return tbookName;
        }

        public String getCbookName() {
            return cbookName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getDownloadCount() {
            return downloadCount;
        }

        public float getEvaluationStart() {
            return evaluationStart;
        }
    }
}
