/*
 * Mutable holder for one activity's details: a book, many counts, price texts, flags for available
 * extras, URLs and a start and end time. Every field is private and has a plain getter and setter
 * with no checks, so each value is stored exactly as given. Every field is a primitive, a Long or
 * a String, and all of these serialize, so the whole object can pass through Java serialization.
 */
package app.teacher.code.modules.data.entity;

import java.io.Serializable;

/**
 * 活动详情Entity
 */
public class ActivityDetailEntity implements Serializable{

    /**
     * activityId is a boxed Long, unlike the int counts. It reads null until set, and unboxing a
     * null into a long throws NullPointerException.
     */
    private Long activityId;
    private String author;
    /**
     * bookAvagScore is a float that defaults to 0.0f, so an unset score looks the same as a real
     * score of zero.
     */
    private float bookAvagScore;
    /**
     * Like every int count in this class, soundCount starts at 0 when never set, and nothing keeps
     * it non-negative.
     */
    private int soundCount;
    /**
     * bookId is boxed like activityId, so callers must expect null before unboxing it.
     */
    private Long bookId;
    private String bookName;
    private int commentCount;
    private int conchNum;
    private int conchNumOfEbook;
    private String coverUrl;
    private int ebookChapterCount;
    /**
     * Prices are held as Strings. The text is kept as given, and any arithmetic needs the caller
     * to parse it first. A parse of non-numeric text fails at that point, not in this class.
     */
    private String ebookPrice;
    /**
     * startTime and endTime are plain Strings. This class never parses them and never checks that
     * the start comes before the end.
     */
    private String endTime;
    private int guideCount;
    /**
     * The has* flags default to false and are set apart from the matching counts. For example,
     * hasEbook can be true while ebookChapterCount is 0, because nothing here ties them together.
     */
    private boolean hasEbook;
    private boolean hasGuide;
    private boolean hasMind;
    private boolean hasSound;
    /**
     * URL fields such as jdUrl, coverUrl and picUrl are stored with no format check and are null
     * until set.
     */
    private String jdUrl;
    private int mindCount;
    private String picUrl;
    private int praiseCount;
    private String price;
    /**
     * The accessors keep this field's spelling exactly, so callers must use getQuesitonCount and
     * setQuesitonCount.
     */
    private int quesitonCount;
    private int roundCount;
    private int scoreCount;
    private String startTime;
    private String summary;
    private String title;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public float getBookAvagScore() {
        return bookAvagScore;
    }

    public void setBookAvagScore(float bookAvagScore) {
        this.bookAvagScore = bookAvagScore;
    }

    public int getSoundCount() {
        return soundCount;
    }

    public void setSoundCount(int soundCount) {
        this.soundCount = soundCount;
    }

    public Long getBookId() {
        return bookId;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getConchNum() {
        return conchNum;
    }

    public void setConchNum(int conchNum) {
        this.conchNum = conchNum;
    }

    public int getConchNumOfEbook() {
        return conchNumOfEbook;
    }

    public void setConchNumOfEbook(int conchNumOfEbook) {
        this.conchNumOfEbook = conchNumOfEbook;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getEbookChapterCount() {
        return ebookChapterCount;
    }

    public void setEbookChapterCount(int ebookChapterCount) {
        this.ebookChapterCount = ebookChapterCount;
    }

    public String getEbookPrice() {
        return ebookPrice;
    }

    public void setEbookPrice(String ebookPrice) {
        this.ebookPrice = ebookPrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getGuideCount() {
        return guideCount;
    }

    public void setGuideCount(int guideCount) {
        this.guideCount = guideCount;
    }

    /**
     * Boolean getters put the is prefix before the field name, which gives isHasEbook rather than
     * hasEbook().
     */
    public boolean isHasEbook() {
        return hasEbook;
    }

    public void setHasEbook(boolean hasEbook) {
        this.hasEbook = hasEbook;
    }

    public boolean isHasGuide() {
        return hasGuide;
    }

    public void setHasGuide(boolean hasGuide) {
        this.hasGuide = hasGuide;
    }

    public boolean isHasMind() {
        return hasMind;
    }

    public void setHasMind(boolean hasMind) {
        this.hasMind = hasMind;
    }

    public boolean isHasSound() {
        return hasSound;
    }

    public void setHasSound(boolean hasSound) {
        this.hasSound = hasSound;
    }

    public String getJdUrl() {
        return jdUrl;
    }

    public void setJdUrl(String jdUrl) {
        this.jdUrl = jdUrl;
    }

    public int getMindCount() {
        return mindCount;
    }

    public void setMindCount(int mindCount) {
        this.mindCount = mindCount;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getQuesitonCount() {
        return quesitonCount;
    }

    public void setQuesitonCount(int quesitonCount) {
        this.quesitonCount = quesitonCount;
    }

    public int getRoundCount() {
        return roundCount;
    }

    public void setRoundCount(int roundCount) {
        this.roundCount = roundCount;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
