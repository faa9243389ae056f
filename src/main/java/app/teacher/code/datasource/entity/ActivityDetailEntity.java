/*
 * Holds one book-activity record as a flat Serializable bean: text for names, links, prices and
 * times, int counts, boolean feature flags and two boxed Long ids. Each field has a plain getter
 * and setter that store or return the value with no checks. BooksDetaisEntity embeds an instance
 * as its bookinfo field. Every field is a String, a primitive or a Long, all of which serialize.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class ActivityDetailEntity implements Serializable {

    /**
     * Kept as a String, not a boolean, so any value is stored verbatim and nothing here decides
     * what it means.
     */
    private String forbidSetQuestions;

    private String shortSummary;
    /**
     * The int counts in this class default to 0 when never set, so a zero cannot be told apart
     * from a missing value.
     */
    private int chapterCount;
    private int wordCount;
    /**
     * Boxed Long, unlike the int counts, so it stays null until set; unboxing a null result of
     * getActivityId into a long throws NullPointerException.
     */
    private Long activityId;
    private String author;
    /**
     * A float average that reads 0.0 when unset; the setter enforces no range.
     */
    private float bookAvagScore;
    private int soundCount;
    /**
     * Boxed like activityId, so null means no book id was set.
     */
    private Long bookId;
    private String bookName;
    private int commentCount;
    private int conchNum;
    private int conchNumOfEbook;
    private String coverUrl;
    private int ebookChapterCount;
    /**
     * Prices are kept as text and nothing here parses or formats them, so any arithmetic needs a
     * conversion by the caller; the same holds for price.
     */
    private String ebookPrice;
    /**
     * Times are Strings with no parsing, so nothing here checks that endTime comes after startTime
     * or that either is a valid date.
     */
    private String endTime;
    private int guideCount;
    /**
     * The has* flags default to false and are not tied to the matching counts, so hasGuide can be
     * true while guideCount is 0.
     */
    private boolean hasEbook;
    private boolean hasGuide;
    private boolean hasMind;
    private boolean hasSound;
    private String jdUrl;
    private int mindCount;
    private String picUrl;
    private int praiseCount;
    private String price;
    /**
     * Field and accessors keep the spelling quesitonCount, so callers must use getQuesitonCount
     * and setQuesitonCount.
     */
    private int quesitonCount;
    private int roundCount;
    private int scoreCount;
    private String startTime;
    private String summary;
    private String title;
    //年级
    private String gradeNames;
    //图书主题
    private String categoryNames;
    
    //所有id
    private String categoryIds;
    //推荐的精选
    private String recommendName;    
    

    public String getForbidSetQuestions() {
		return forbidSetQuestions;
	}

	public void setForbidSetQuestions(String forbidSetQuestions) {
		this.forbidSetQuestions = forbidSetQuestions;
	}

	/**
	 * Stored apart from summary; setting one never changes the other.
	 */
	public String getShortSummary() {
        return shortSummary;
    }

    public void setShortSummary(String shortSummary) {
        this.shortSummary = shortSummary;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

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
     * Boolean getters put the is prefix before the full field name, giving isHasEbook rather than
     * hasEbook.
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

	/**
	 * Returned exactly as stored; no splitting or trimming is done here.
	 */
	public String getGradeNames() {
		return gradeNames;
	}

	public void setGradeNames(String gradeNames) {
		this.gradeNames = gradeNames;
	}

	public String getCategoryNames() {
		return categoryNames;
	}

	public void setCategoryNames(String categoryNames) {
		this.categoryNames = categoryNames;
	}

	/**
	 * Held as one String rather than a list, so the getter hands back the raw text as it was set.
	 */
	public String getCategoryIds() {
		return categoryIds;
	}

	public void setCategoryIds(String categoryIds) {
		this.categoryIds = categoryIds;
	}

	/**
	 * Null unless set; nothing here fills in a default.
	 */
	public String getRecommendName() {
		return recommendName;
	}

	public void setRecommendName(String recommendName) {
		this.recommendName = recommendName;
	}
    
}
