/*
 * Extends ResultUtils with a data payload whose nested types form a tree: CheckLangduData holds
 * summary figures plus two lists, one of TaskStudentEntity rows and one of ToBePromotedEntity
 * rows, and each ToBePromotedEntity points to one ToBePromotedWordEntity and one
 * ToBePromotedTextEntity. All five nested classes are non-static inner classes, so each instance
 * is tied to an enclosing CheckLangduResult, and plain Java code outside must create one as
 * result.new CheckLangduData(). Every nested field is a reference or primitive with a plain getter
 * and setter and no validation.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class CheckLangduResult extends ResultUtils {
    /**
     * Null until setData runs; callers reach every nested list through it.
     */
    private CheckLangduData data;

    public CheckLangduData getData() {
        return data;
    }

    public void setData(CheckLangduData data) {
        this.data = data;
    }

    /**
     * Summary payload: one chapterName, counts and times kept as strings, an int complianceRate,
     * and the two row lists.
     */
    public class CheckLangduData implements Serializable {

        /**
         * isShowBePromoted is a String, not a boolean, so code reading it compares text rather
         * than testing a truth value.
         */
        private String isShowBePromoted;
        private String feUrl;
        private String taskTBookReadId;
        private String chapterName;
        /**
         * The only int here, defaulting to 0; complianceRate holds whole numbers only, while
         * growthRate as a String keeps whatever text was set.
         */
        private int complianceRate;
        private String growthRate;
        /**
         * finishCount and totalCount are strings, so a ratio such as "18" of "24" needs both
         * parsed first; 18 / 24 with ints gives 0 in Java integer division, so cast to double to
         * get 0.75.
         */
        private String finishCount;
        private String totalCount;
        private String toBePromotedCount;
        /**
         * Both durations are text, and nothing here checks that averageUseTime relates to
         * totalUseTime in any way.
         */
        private String totalUseTime;
        private String averageUseTime;

        /**
         * Both lists are null until set, so callers see a missing list as null and an empty one as
         * size 0.
         */
        private List<TaskStudentEntity> taskStudentList;
        private List<ToBePromotedEntity> toBePromotedList;

        public String getIsShowBePromoted() {
            return isShowBePromoted;
        }

        public void setIsShowBePromoted(String isShowBePromoted) {
            this.isShowBePromoted = isShowBePromoted;
        }

        public String getFeUrl() {
            return feUrl;
        }

        public void setFeUrl(String feUrl) {
            this.feUrl = feUrl;
        }

        public String getTaskTBookReadId() {
            return taskTBookReadId;
        }

        public void setTaskTBookReadId(String taskTBookReadId) {
            this.taskTBookReadId = taskTBookReadId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public int getComplianceRate() {
            return complianceRate;
        }

        public void setComplianceRate(int complianceRate) {
            // Stores any int, including negative values or values above 100, with no range check.
            this.complianceRate = complianceRate;
        }

        public String getGrowthRate() {
            return growthRate;
        }

        public void setGrowthRate(String growthRate) {
            this.growthRate = growthRate;
        }

        public String getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(String finishCount) {
            this.finishCount = finishCount;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public String getToBePromotedCount() {
            return toBePromotedCount;
        }

        public void setToBePromotedCount(String toBePromotedCount) {
            this.toBePromotedCount = toBePromotedCount;
        }

        public String getTotalUseTime() {
            return totalUseTime;
        }

        public void setTotalUseTime(String totalUseTime) {
            this.totalUseTime = totalUseTime;
        }

        public String getAverageUseTime() {
            return averageUseTime;
        }

        public void setAverageUseTime(String averageUseTime) {
            this.averageUseTime = averageUseTime;
        }

        public List<TaskStudentEntity> getTaskStudentList() {
            // Returns the live list reference, so a caller adding rows changes this payload.
            return taskStudentList;
        }

        public void setTaskStudentList(List<TaskStudentEntity> taskStudentList) {
            this.taskStudentList = taskStudentList;
        }

        public List<ToBePromotedEntity> getToBePromotedList() {
            return toBePromotedList;
        }

        public void setToBePromotedList(List<ToBePromotedEntity> toBePromotedList) {
            this.toBePromotedList = toBePromotedList;
        }
    }

    /**
     * One student row: id, name, picture and state strings, with level, level message and time
     * also kept as text.
     */
    public class TaskStudentEntity implements Serializable {
        private String studentId, studentName, pic, state;
        /**
         * taskLevel and taskLevelMsg are stored separately, and setting one never updates the
         * other.
         */
        private String taskLevel,userTime, taskLevelMsg;

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTaskLevel() {
            return taskLevel;
        }

        public void setTaskLevel(String taskLevel) {
            this.taskLevel = taskLevel;
        }

        public String getUserTime() {
            return userTime;
        }

        public void setUserTime(String userTime) {
            this.userTime = userTime;
        }

        public String getTaskLevelMsg() {
            return taskLevelMsg;
        }

        public void setTaskLevelMsg(String taskLevelMsg) {
            this.taskLevelMsg = taskLevelMsg;
        }
    }

    /**
     * Links one wordVo and one detailVo with three string figures; either reference stays null if
     * only the other is set.
     */
    public class ToBePromotedEntity implements Serializable {
        private ToBePromotedWordEntity wordVo;
        private ToBePromotedTextEntity detailVo;
        /**
         * finishNum, standardNum and rate are independent strings; rate is not computed from the
         * two counts here, so a setter call on one leaves the others unchanged.
         */
        private String finishNum, standardNum, rate;

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getStandardNum() {
            return standardNum;
        }

        public void setStandardNum(String standardNum) {
            this.standardNum = standardNum;
        }

        public String getFinishNum() {
            return finishNum;
        }

        public void setFinishNum(String finishNum) {
            this.finishNum = finishNum;
        }

        public ToBePromotedWordEntity getWordVo() {
            // Returns the nested word object itself, so edits to it are seen through this entity.
            return wordVo;
        }

        public void setWordVo(ToBePromotedWordEntity wordVo) {
            this.wordVo = wordVo;
        }

        public ToBePromotedTextEntity getDetailVo() {
            return detailVo;
        }

        public void setDetailVo(ToBePromotedTextEntity detailVo) {
            this.detailVo = detailVo;
        }
    }

    /**
     * Word entry: an id, chapter and book references, the word itself, and text fields for
     * picture, sound, structure, radicals, stroke data, pinyin and a second words string.
     */
    public class ToBePromotedWordEntity implements Serializable {
        private String id;

        private String chapterId;
        private String tbookId;
        private String word;

        private String no;
        private String picUrl;
        private String picType;
        private String soundUrl;
        private String struct;
        private String radicals;
        /**
         * strokeNumber is a String, so a count like "7" must be parsed before arithmetic;
         * strokeOrder is kept as the text given.
         */
        private String strokeNumber;
        private String strokeOrder;
        private String pinyin;
        /**
         * word and words are separate fields, and setting one does not touch the other.
         */
        private String words;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getTbookId() {
            return tbookId;
        }

        public void setTbookId(String tbookId) {
            this.tbookId = tbookId;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPicType() {
            return picType;
        }

        public void setPicType(String picType) {
            this.picType = picType;
        }

        public String getSoundUrl() {
            return soundUrl;
        }

        public void setSoundUrl(String soundUrl) {
            this.soundUrl = soundUrl;
        }

        public String getStruct() {
            return struct;
        }

        public void setStruct(String struct) {
            this.struct = struct;
        }

        public String getRadicals() {
            return radicals;
        }

        public void setRadicals(String radicals) {
            this.radicals = radicals;
        }

        public String getStrokeNumber() {
            return strokeNumber;
        }

        public void setStrokeNumber(String strokeNumber) {
            this.strokeNumber = strokeNumber;
        }

        public String getStrokeOrder() {
            return strokeOrder;
        }

        public void setStrokeOrder(String strokeOrder) {
            this.strokeOrder = strokeOrder;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }

    /**
     * Text entry: an id, a chapter id and name, a no value, content and its pinyin, all as
     * strings.
     */
    public class ToBePromotedTextEntity implements Serializable {
        private String id;
        private String chapterId;
        private String chapterName;
        private String no;
        /**
         * content and pinyin are stored independently, so nothing here keeps them in step or of
         * matching length.
         */
        private String content;
        private String pinyin;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}
