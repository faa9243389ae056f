/*
 * Models the scoring result of one read-aloud task. ResultUtils supplies code and msg, and data
 * holds a ReadAloudWordScoreData that nests per-word results, per-passage results and an honor
 * entry. Every nested type except ReadAloudWrongData is a non-static inner class, so each instance
 * is bound to an enclosing ReadAloudWordScoreResult, and code outside the class must create one as
 * result.new ReadAloudWordEntity(). ReadAloudWrongData is static and pairs one word entry with one
 * passage entry. All fields are plain holders; no method here computes or checks a value.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class ReadAloudWordScoreResult extends ResultUtils {
    /**
     * Null until setData is called; nothing here ties its presence to the inherited code.
     */
    private ReadAloudWordScoreData data;

    public ReadAloudWordScoreData getData() {
        return data;
    }

    public void setData(ReadAloudWordScoreData data) {
        this.data = data;
    }

    /**
     * Inner class, so its instances keep a reference to the enclosing result and can only be built
     * through one. Fields are set one by one through setters, and none is derived from another, so
     * scoreRate, level and levelName can disagree if they are set inconsistently.
     */
    public class ReadAloudWordScoreData implements Serializable {
        private String id; //任务id
        /**
         * Held as text, so a check against the state codes must compare strings such as "1", not
         * the number 1.
         */
        private String state; //(0,评分中 1,待批阅 2,已批阅)
        /**
         * Held as text, so any arithmetic on it needs parsing first; its format is not checked
         * here.
         */
        private String scoreRate; //(评分百分比)
        /**
         * An int, so a level that was never set reads 0, the same value as the lowest level; an
         * absent level cannot be told apart from a normal one.
         */
        private int level; //(0,普通 1,良好 2,优秀)
        private String levelName; //(等级描述)
        private String useTime; //(练习使用时间)
        /**
         * A text label only; no chapter id is kept alongside it in this class.
         */
        private String chapterName;
        /**
         * Null when never set, not an empty list, so code that iterates it needs a null check.
         */
        private List<String> soundUrlList; //课文录音列表
        private String isRemark;//是否评价
        /**
         * A single nested GoodHonorEntity whose only field is a ranking string; null when never
         * set.
         */
        private GoodHonorEntity goodHonor;
        /**
         * Per-word entries for this result, kept in the order given; the setter stores the passed
         * list itself, not a copy.
         */
        private List<ReadAloudWordEntity> wordList;
        /**
         * Per-passage entries holding the four sub-scores; stored by reference like wordList, so
         * later changes to the passed list show through.
         */
        private List<ReadAloudTextEntity> detailList;

        public GoodHonorEntity getGoodHonor() {
            return goodHonor;
        }

        public void setGoodHonor(GoodHonorEntity goodHonor) {
            this.goodHonor = goodHonor;
        }

        public String getIsRemark() {
            return isRemark;
        }

        public void setIsRemark(String isRemark) {
            this.isRemark = isRemark;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getScoreRate() {
            return scoreRate;
        }

        public void setScoreRate(String scoreRate) {
            this.scoreRate = scoreRate;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public List<String> getSoundUrlList() {
            return soundUrlList;
        }

        public void setSoundUrlList(List<String> soundUrlList) {
            this.soundUrlList = soundUrlList;
        }

        public List<ReadAloudWordEntity> getWordList() {
            return wordList;
        }

        public void setWordList(List<ReadAloudWordEntity> wordList) {
            this.wordList = wordList;
        }

        public List<ReadAloudTextEntity> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<ReadAloudTextEntity> detailList) {
            this.detailList = detailList;
        }

    }

    /**
     * Static, unlike its siblings, so it can be created without an enclosing result, although the
     * objects it holds are inner-class instances that do need one. Either field can be null, and
     * nothing here requires exactly one of them to be set.
     */
    public static class ReadAloudWrongData implements Serializable {
        private ReadAloudWordEntity wordEntity;
        private ReadAloudTextEntity textEntity;

        public ReadAloudWordEntity getWordEntity() {
            return wordEntity;
        }

        public void setWordEntity(ReadAloudWordEntity wordEntity) {
            this.wordEntity = wordEntity;
        }

        public ReadAloudTextEntity getTextEntity() {
            return textEntity;
        }

        public void setTextEntity(ReadAloudTextEntity textEntity) {
            this.textEntity = textEntity;
        }
    }

    /**
     * One scored character, combining its teaching data (pinyin, struct, radicals, strokes,
     * picture, words) with the result of the attempt (score, useTime, level, userSoundUrl).
     * Numeric values such as strokeNumber, score and useTime are strings and need parsing before
     * numeric use; level alone is an int.
     */
    public class ReadAloudWordEntity implements Serializable {
        /**
         * readWordId (跟读id)
         * wordId (识字id)
         * word (字)
         * wordNo (字号)
         * pinyin (拼音)
         * struct (上下-左右-上中下-左中右-包围-半包围)
         * radicals (偏旁部首)
         * strokeNumber (总笔画)
         * strokeOrder (笔顺)
         * picUrl (图片地址)
         * picType (图片格式)
         * words (组词，多个词后台拼成字符串返回)
         * score (评分)
         * useTime (使用时间秒)
         * level (0,普通 1,良好 2,优秀)
         * levelName (等级描述)
         * userSoundUrl (用户录音地址)
         */
        private String readWordId;
        private String wordId;
        /**
         * Not in the field notes above; it is a third id string held beside wordId and readWordId
         * and set independently of them.
         */
        private String wordUserId;
        private String word;
        private String wordNo;
        private String pinyin;
        private String struct;
        private String radicals;
        /**
         * A count held as text, for example "8"; comparing it needs Integer.parseInt, which throws
         * on null or non-digit text.
         */
        private String strokeNumber;
        private String strokeOrder;
        private String picUrl;
        private String picType;
        private String words;
        /**
         * ReadAloudTextEntity has a field of the same name, so word and passage entries in one
         * result carry the same kind of id.
         */
        private String taskReadId;
        private String score;
        private String useTime;
        /**
         * An int that defaults to 0, the lowest level code, when never set, while the score string
         * beside it stays null.
         */
        private int level;
        private String levelName;
        private String userSoundUrl;
        /**
         * Kept as a string, so sorting entries by it is lexical: "10" sorts before "2" unless the
         * values are parsed first.
         */
        private String no;
        /**
         * Stored apart from userSoundUrl; the two are independent strings, and setting one never
         * changes the other.
         */
        private String soundUrl;

        public String getSoundUrl() {
            return soundUrl;
        }

        public void setSoundUrl(String soundUrl) {
            this.soundUrl = soundUrl;
        }

        public String getReadWordId() {
            return readWordId;
        }

        public void setReadWordId(String readWordId) {
            this.readWordId = readWordId;
        }

        public String getWordUserId() {
            return wordUserId;
        }

        public void setWordUserId(String wordUserId) {
            this.wordUserId = wordUserId;
        }

        public String getWordId() {
            return wordId;
        }

        public void setWordId(String wordId) {
            this.wordId = wordId;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getWordNo() {
            return wordNo;
        }

        public void setWordNo(String wordNo) {
            this.wordNo = wordNo;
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

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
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

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        public String getTaskReadId() {
            return taskReadId;
        }

        public void setTaskReadId(String taskReadId) {
            this.taskReadId = taskReadId;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getUserSoundUrl() {
            return userSoundUrl;
        }

        public void setUserSoundUrl(String userSoundUrl) {
            this.userSoundUrl = userSoundUrl;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }
    }

    /**
     * One scored passage: each of the four sub-scores (phone, integrity, fluency, tone) has a
     * matching grade string, plus a total score, time, level and recording. No code here derives a
     * grade from its score or the total from the sub-scores; each value is set separately, and
     * pairs can disagree.
     */
    public class ReadAloudTextEntity implements Serializable {
        /**
         * taskReadId (任务id)
         * phoneScore (音素)
         * integrityScore (完整)
         * fluencyScore (流利)
         * toneScore (声调)
         * score (课文总分)
         * useTime (使用时间秒)
         * level (0,普通 1,良好 2,优秀)
         * levelName (等级描述)
         * userSoundUrl (用户录音地址)
         * readDetailId (详细id)
         * detailId (课文id)
         * detailUserId (课文详情地址)
         * detailNo (课文详情编号)
         * no 表格编号
         */

        //表格四个项目情况
        private String fluencyGrade;
        /**
         * The four grade fields pair one-to-one with the four score fields below, and no setter
         * updates the partner of the field it sets.
         */
        private String integrityGrade;
        private String phoneGrade;
        private String toneGrade;

        private String colorTab;//颜色表格用
        /**
         * Same field name as on ReadAloudWordEntity, and both entity types arrive in the same
         * result.
         */
        private String taskReadId;
        private String phoneScore;
        private String integrityScore;
        private String fluencyScore;
        private String toneScore;
        private String score;
        private String useTime;
        /**
         * An int, so an unset level reads 0 like the lowest level, whereas the score strings stay
         * null.
         */
        private int level;
        private String levelName;
        private String userSoundUrl;


        /**
         * Three id strings and a number identify the passage entry; detailNo and no are strings,
         * so ordering by them is lexical unless they are parsed.
         */
        private String readDetailId;
        private String detailId;
        private String detailUserId;
        private String detailNo;
        private String no;

        public String getFluencyGrade() {
            return fluencyGrade;
        }

        public void setFluencyGrade(String fluencyGrade) {
            this.fluencyGrade = fluencyGrade;
        }

        public String getIntegrityGrade() {
            return integrityGrade;
        }

        public void setIntegrityGrade(String integrityGrade) {
            this.integrityGrade = integrityGrade;
        }

        public String getPhoneGrade() {
            return phoneGrade;
        }

        public void setPhoneGrade(String phoneGrade) {
            this.phoneGrade = phoneGrade;
        }

        public String getToneGrade() {
            return toneGrade;
        }

        public void setToneGrade(String toneGrade) {
            this.toneGrade = toneGrade;
        }

        public String getColorTab() {
            return colorTab;
        }

        public void setColorTab(String colorTab) {
            this.colorTab = colorTab;
        }

        public String getTaskReadId() {
            return taskReadId;
        }

        public void setTaskReadId(String taskReadId) {
            this.taskReadId = taskReadId;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getUserSoundUrl() {
            return userSoundUrl;
        }

        public void setUserSoundUrl(String userSoundUrl) {
            this.userSoundUrl = userSoundUrl;
        }

        public String getReadDetailId() {
            return readDetailId;
        }

        public void setReadDetailId(String readDetailId) {
            this.readDetailId = readDetailId;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public String getDetailUserId() {
            return detailUserId;
        }

        public void setDetailUserId(String detailUserId) {
            this.detailUserId = detailUserId;
        }

        public String getDetailNo() {
            return detailNo;
        }

        public void setDetailNo(String detailNo) {
            this.detailNo = detailNo;
        }

        public String getFluencyScore() {
            return fluencyScore;
        }

        public void setFluencyScore(String fluencyScore) {
            this.fluencyScore = fluencyScore;
        }

        public String getIntegrityScore() {
            return integrityScore;
        }

        public void setIntegrityScore(String integrityScore) {
            this.integrityScore = integrityScore;
        }

        public String getPhoneScore() {
            return phoneScore;
        }

        public void setPhoneScore(String phoneScore) {
            this.phoneScore = phoneScore;
        }

        public String getToneScore() {
            return toneScore;
        }

        public void setToneScore(String toneScore) {
            this.toneScore = toneScore;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }
    }

    /**
     * Inner class with one text field; a ranking such as "3" must be parsed before it can be
     * compared as a number.
     */
    public class GoodHonorEntity implements Serializable {
        private String ranking;

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }
    }

}
