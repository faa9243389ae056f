/*
 * A mutable holder that groups lists and single items into one object: banner lists, a top course,
 * course and resource lists, a quiz, two splash entries, menu entries, two string values and a
 * NowAnswerBean. Every method only reads or writes one field, so there is no call order to keep
 * and no logic to run. Fields that were never set stay null, and numeric fields in the nested
 * classes stay 0. The three static nested classes give the shapes for the quiz and for two course
 * records. They are independent of the outer instance.
 */
package app.teacher.code.datasource.entity;

import app.teacher.code.modules.subjectstudy.datasource.entity.NowAnswerBean;

import java.util.List;

public class MainPageEntity {
    /**
     * The setter stores the list reference it is given, and the getter returns that same
     * reference. A caller that edits the returned list therefore edits this object's list. The
     * field is null until setBannerList is called.
     */
    private List<BannerListBean> bannerList;
    private TopCourseBean topCourse;
    /**
     * The course list holds LivingInfoEntity elements, not the CourseBean type declared further
     * down in this class.
     */
    private List<LivingInfoEntity> course;
    private List<ThemeClassListEntity> resourceList;
    private AwardQuizBean awardQuiz;
    /**
     * tabSplash uses the nested TabSplashBean type of TabSplashHome. It is independent of
     * tabSplashV2 below, and either one can be null while the other is set.
     */
    private TabSplashHome.TabSplashBean tabSplash;
    /**
     * tabSplashV2 reuses BannerListBean, the same element type as bannerList, but it holds a
     * single item rather than a list.
     */
    private BannerListBean tabSplashV2;
    private List<MenuListEntity> menuList;
    /**
     * Kept as a String rather than a boolean, so callers must test it by string comparison. A null
     * value means it was never set.
     */
    private String hasUnfinishedCourse;
    /**
     * Stored exactly as passed in. The setter neither checks nor normalises the URL text.
     */
    private String oldCBookURL;
    /**
     * The only field whose type comes from the subjectstudy module package. It is held by
     * reference like the other fields.
     */
    private NowAnswerBean millionAnswer;//百万答题

    public String getOldCBookURL() {
        return oldCBookURL;
    }

    public void setOldCBookURL(String oldCBookURL) {
        this.oldCBookURL = oldCBookURL;
    }

    public String getHasUnfinishedCourse() {
        return hasUnfinishedCourse;
    }

    public void setHasUnfinishedCourse(String hasUnfinishedCourse) {
        this.hasUnfinishedCourse = hasUnfinishedCourse;
    }

    public NowAnswerBean getMillionAnswer() {
        return millionAnswer;
    }

    public void setMillionAnswer(NowAnswerBean millionAnswer) {
        this.millionAnswer = millionAnswer;
    }

    public List<MenuListEntity> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<MenuListEntity> menuList) {
        this.menuList = menuList;
    }

    public BannerListBean getTabSplashV2() {
        return tabSplashV2;
    }

    public void setTabSplashV2(BannerListBean tabSplashV2) {
        this.tabSplashV2 = tabSplashV2;
    }

    public TabSplashHome.TabSplashBean getTabSplash() {
        return tabSplash;
    }

    public void setTabSplash(TabSplashHome.TabSplashBean tabSplash) {
        this.tabSplash = tabSplash;
    }

    public AwardQuizBean getAwardQuiz() {
        return awardQuiz;
    }

    public void setAwardQuiz(AwardQuizBean awardQuiz) {
        this.awardQuiz = awardQuiz;
    }

    public TopCourseBean getTopCourse() {
        return topCourse;
    }

    public void setTopCourse(TopCourseBean topCourse) {
        this.topCourse = topCourse;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<LivingInfoEntity> getCourse() {
        return course;
    }

    public void setCourse(List<LivingInfoEntity> course) {
        this.course = course;
    }

    public List<ThemeClassListEntity> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<ThemeClassListEntity> resourceList) {
        this.resourceList = resourceList;
    }

    //答题 bean
    public static class AwardQuizBean {
        private String id;
        private String title;
        private String question;
        /**
         * totalPrice is the only numeric field in this quiz record. Counts such as awardNumber and
         * answerCount, and all of the time fields, are Strings, so any arithmetic or date
         * comparison needs the caller to parse them first.
         */
        private int totalPrice;
        private String awardNumber;
        /**
         * startTime, awardTime and endTime are plain Strings. Nothing here enforces a format or
         * checks that start comes before award or end.
         */
        private String startTime;
        private String awardTime;
        private String endTime;
        private String status;
        private String answerCount;
        private String createdTime;
        private String updatedTime;
        /**
         * A String like the other counters, so it is null rather than 0 when never set.
         */
        private String questionParticipants;

        public String getQuestionParticipants() {
            return questionParticipants;
        }

        public void setQuestionParticipants(String questionParticipants) {
            this.questionParticipants = questionParticipants;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        /**
         * Returns 0 when setTotalPrice was never called. Because of that default, a price of zero
         * cannot be told apart from an unset one.
         */
        public int getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getAwardNumber() {
            return awardNumber;
        }

        public void setAwardNumber(String awardNumber) {
            this.awardNumber = awardNumber;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getAwardTime() {
            return awardTime;
        }

        public void setAwardTime(String awardTime) {
            this.awardTime = awardTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(String answerCount) {
            this.answerCount = answerCount;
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

    /**
     * A course record with numeric ids, int flags and String times. It shares field names with
     * CourseBean below, but several declared types differ between the two classes, so values
     * cannot always be copied across without conversion.
     */
    public static class TopCourseBean {

        /**
         * id is a long, so values above 2147483647 fit here.
         */
        private long id;
        private String courseName;
        private int courseType;
        private String courseGrade;
        private String courseUnit;
        private String courseClass;
        /**
         * The is-prefixed fields (isMatchResource, isDisabled, isUpload, isSurvey, isPredate) are
         * ints rather than booleans. They default to 0, and no setter limits them to 0 or 1.
         */
        private int isMatchResource;
        private int isDisabled;
        /**
         * These three are stored as Strings, but their getters are declared to return Object.
         */
        private String disabledUserId;
        private String disabledContent;
        private String disabledTime;
        private String showCover;
        private int isUpload;
        private String startTime;
        private String endTime;
        private int isSurvey;
        private String surveyUrl;
        /**
         * zbId is a long here but an int in CourseBean. Copying it across needs a narrowing cast
         * that drops the high bits. For example, 3000000000L cast to int becomes -1294967296.
         */
        private long zbId;
        private String masterAlias;
        private String masterName;
        private String htCourseId;
        private int htLiveuv;
        private int htPbuv;
        private String createdTime;
        private String updatedTime;
        private int predateNum;
        private int isPredate;


        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getCourseGrade() {
            return courseGrade;
        }

        public void setCourseGrade(String courseGrade) {
            this.courseGrade = courseGrade;
        }

        public String getCourseUnit() {
            return courseUnit;
        }

        public void setCourseUnit(String courseUnit) {
            this.courseUnit = courseUnit;
        }

        public String getCourseClass() {
            return courseClass;
        }

        public void setCourseClass(String courseClass) {
            this.courseClass = courseClass;
        }

        public int getIsMatchResource() {
            return isMatchResource;
        }

        public void setIsMatchResource(int isMatchResource) {
            this.isMatchResource = isMatchResource;
        }

        public int getIsDisabled() {
            return isDisabled;
        }

        public void setIsDisabled(int isDisabled) {
            this.isDisabled = isDisabled;
        }

        /**
         * Declared to return Object although only a String or null can be stored, since the setter
         * takes a String. Callers must cast the result to call String methods on it.
         */
        public Object getDisabledUserId() {
            return disabledUserId;
        }

        public void setDisabledUserId(String disabledUserId) {
            this.disabledUserId = disabledUserId;
        }

        public Object getDisabledContent() {
            return disabledContent;
        }

        public void setDisabledContent(String disabledContent) {
            this.disabledContent = disabledContent;
        }

        public Object getDisabledTime() {
            return disabledTime;
        }

        public void setDisabledTime(String disabledTime) {
            this.disabledTime = disabledTime;
        }

        public String getShowCover() {
            return showCover;
        }

        public void setShowCover(String showCover) {
            this.showCover = showCover;
        }

        public int getIsUpload() {
            return isUpload;
        }

        public void setIsUpload(int isUpload) {
            this.isUpload = isUpload;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getIsSurvey() {
            return isSurvey;
        }

        public void setIsSurvey(int isSurvey) {
            this.isSurvey = isSurvey;
        }

        public String getSurveyUrl() {
            return surveyUrl;
        }

        public void setSurveyUrl(String surveyUrl) {
            this.surveyUrl = surveyUrl;
        }

        public long getZbId() {
            return zbId;
        }

        public void setZbId(long zbId) {
            this.zbId = zbId;
        }

        public String getMasterAlias() {
            return masterAlias;
        }

        public void setMasterAlias(String masterAlias) {
            this.masterAlias = masterAlias;
        }

        public String getMasterName() {
            return masterName;
        }

        public void setMasterName(String masterName) {
            this.masterName = masterName;
        }

        public String getHtCourseId() {
            return htCourseId;
        }

        public void setHtCourseId(String htCourseId) {
            this.htCourseId = htCourseId;
        }

        public int getHtLiveuv() {
            return htLiveuv;
        }

        public void setHtLiveuv(int htLiveuv) {
            this.htLiveuv = htLiveuv;
        }

        public int getHtPbuv() {
            return htPbuv;
        }

        public void setHtPbuv(int htPbuv) {
            this.htPbuv = htPbuv;
        }

        /**
         * createdTime and updatedTime follow the same pattern: a String is stored and an Object is
         * returned, so a cast is needed to use the value as text.
         */
        public Object getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public Object getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public int getPredateNum() {
            return predateNum;
        }

        public void setPredateNum(int predateNum) {
            this.predateNum = predateNum;
        }

        public int getIsPredate() {
            return isPredate;
        }

        public void setIsPredate(int isPredate) {
            this.isPredate = isPredate;
        }
    }

    /**
     * Same field names as TopCourseBean with looser types. Six fields are Object, so their setters
     * accept any value. zbId is an int rather than a long.
     */
    public static class CourseBean {

        private long id;
        private String courseName;
        private int courseType;
        private String courseGrade;
        private String courseUnit;
        private String courseClass;
        private int isMatchResource;
        private int isDisabled;
        /**
         * disabledUserId, disabledContent and disabledTime are Object here. Whatever was set comes
         * back unchanged, with no conversion to String.
         */
        private Object disabledUserId;
        private Object disabledContent;
        private Object disabledTime;
        private String showCover;
        private int isUpload;
        private String startTime;
        private String endTime;
        private int isSurvey;
        private String surveyUrl;
        /**
         * An int, so it only holds values from -2147483648 to 2147483647, unlike the long zbId in
         * TopCourseBean.
         */
        private int zbId;
        private String masterAlias;
        private String masterName;
        private String htCourseId;
        private int htLiveuv;
        private int htPbuv;
        /**
         * createdTime and updatedTime are Object here, whereas they are Strings in TopCourseBean.
         */
        private Object createdTime;
        private Object updatedTime;
        private int predateNum;
        /**
         * isPredate is Object here, so it defaults to null. The int field of the same name in
         * TopCourseBean defaults to 0.
         */
        private Object isPredate;


        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getCourseGrade() {
            return courseGrade;
        }

        public void setCourseGrade(String courseGrade) {
            this.courseGrade = courseGrade;
        }

        public String getCourseUnit() {
            return courseUnit;
        }

        public void setCourseUnit(String courseUnit) {
            this.courseUnit = courseUnit;
        }

        public String getCourseClass() {
            return courseClass;
        }

        public void setCourseClass(String courseClass) {
            this.courseClass = courseClass;
        }

        public int getIsMatchResource() {
            return isMatchResource;
        }

        public void setIsMatchResource(int isMatchResource) {
            this.isMatchResource = isMatchResource;
        }

        /**
         * The int field is autoboxed to an Integer each time this is called. Comparing two results
         * with == compares references, which only gives equality reliably for values from -128 to
         * 127. Use equals, or cast and unbox the result.
         */
        public Object getIsDisabled() {
            return isDisabled;
        }

        public void setIsDisabled(int isDisabled) {
            this.isDisabled = isDisabled;
        }

        public Object getDisabledUserId() {
            return disabledUserId;
        }

        public void setDisabledUserId(Object disabledUserId) {
            this.disabledUserId = disabledUserId;
        }

        public Object getDisabledContent() {
            return disabledContent;
        }

        public void setDisabledContent(Object disabledContent) {
            this.disabledContent = disabledContent;
        }

        public Object getDisabledTime() {
            return disabledTime;
        }

        public void setDisabledTime(Object disabledTime) {
            this.disabledTime = disabledTime;
        }

        public String getShowCover() {
            return showCover;
        }

        public void setShowCover(String showCover) {
            this.showCover = showCover;
        }

        public int getIsUpload() {
            return isUpload;
        }

        public void setIsUpload(int isUpload) {
            this.isUpload = isUpload;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getIsSurvey() {
            return isSurvey;
        }

        public void setIsSurvey(int isSurvey) {
            this.isSurvey = isSurvey;
        }

        public String getSurveyUrl() {
            return surveyUrl;
        }

        public void setSurveyUrl(String surveyUrl) {
            this.surveyUrl = surveyUrl;
        }

        public int getZbId() {
            return zbId;
        }

        /**
         * The setter takes an int, so a long id from TopCourseBean must be cast before it is
         * passed, with the truncation shown above.
         */
        public void setZbId(int zbId) {
            this.zbId = zbId;
        }

        public String getMasterAlias() {
            return masterAlias;
        }

        public void setMasterAlias(String masterAlias) {
            this.masterAlias = masterAlias;
        }

        public String getMasterName() {
            return masterName;
        }

        public void setMasterName(String masterName) {
            this.masterName = masterName;
        }

        public String getHtCourseId() {
            return htCourseId;
        }

        public void setHtCourseId(String htCourseId) {
            this.htCourseId = htCourseId;
        }

        public int getHtLiveuv() {
            return htLiveuv;
        }

        public void setHtLiveuv(int htLiveuv) {
            this.htLiveuv = htLiveuv;
        }

        public int getHtPbuv() {
            return htPbuv;
        }

        public void setHtPbuv(int htPbuv) {
            this.htPbuv = htPbuv;
        }

        public Object getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(Object createdTime) {
            this.createdTime = createdTime;
        }

        public Object getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(Object updatedTime) {
            this.updatedTime = updatedTime;
        }

        public int getPredateNum() {
            return predateNum;
        }

        public void setPredateNum(int predateNum) {
            this.predateNum = predateNum;
        }

        /**
         * Returns whatever object was last set, or null if setIsPredate was never called. Callers
         * cannot assume it is a number.
         */
        public Object getIsPredate() {
            return isPredate;
        }

        public void setIsPredate(Object isPredate) {
            this.isPredate = isPredate;
        }
    }


}
