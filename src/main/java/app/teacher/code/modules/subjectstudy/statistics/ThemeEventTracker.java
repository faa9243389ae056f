/*
 * Static helpers that each send one named analytics event. Each method with arguments copies its
 * String arguments into a new JSONObject, mostly under keys spelled like the parameters, and
 * passes it with a fixed event name to AnalyticsManager.getInstance().track. The last two methods
 * build no object and pass null instead. No state is kept between calls, so the methods can be
 * called in any order. A failing put is caught, and the partly filled object is still tracked.
 */
package app.teacher.code.modules.subjectstudy.statistics;

import com.common.code.utils.analytics.AnalyticsManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeEventTracker {

    /**
     * 在线测试-回评提交反馈
     *
     * @param themeResourceID      主题教学资源ID
     * @param themeResourceGrade   主题教学资源年级
     * @param themeResourceBook    主题教学资源书本
     * @param themeResourceUnit    主题教学资源单元
     * @param themeResourceClass   主题教学资源班级
     * @param themeCourseType      主题教学课程类型（主题教学资源类型
     * @param themeCommentTag      主题教学回评反馈标签
     */
    public static void trackFeedback(String themeResourceID, String themeResourceGrade, String themeResourceBook,
                                     String themeResourceUnit, String themeResourceClass, String themeCourseType, String themeCommentTag) {
        // Keys repeat the parameter names exactly. Every parameter is a String, so two swapped
        // arguments at a call site still compile and send each value under the other's key.
        JSONObject jsonObject = new JSONObject();
        try {
            //themeResourceID
            jsonObject.put("themeResourceID", themeResourceID);
            //themeResourceGrade
            jsonObject.put("themeResourceGrade",themeResourceGrade);
            //themeResourceBook
            jsonObject.put("themeResourceBook", themeResourceBook);
            //themeResourceUnit
            jsonObject.put("themeResourceUnit", themeResourceUnit);
            //themeResourceClass
            jsonObject.put("themeResourceClass", themeResourceClass);
            //themeCourseType
            jsonObject.put("themeCourseType", themeCourseType);
            //themeCommentTag
            jsonObject.put("themeCommentTag", themeCommentTag);
        } catch (JSONException e) {
            // If a put throws, the puts after it are skipped and execution falls through to track
            // below, so the event still goes out holding only the keys added before the failure.
            // The exception is printed, not rethrown, so callers never see it.
            e.printStackTrace();
        }
        // A null argument leaves its key out of the payload, because JSONObject.put with a null
        // value removes the mapping instead of storing JSON null; for example, a null
        // themeResourceGrade yields six keys instead of seven. Empty strings, by contrast, are
        // stored and sent as empty values.
        AnalyticsManager.getInstance().track("FeedBackresults", jsonObject);
    }
    /**
     * 下载主题教学教学资源
     *
     * @param themeDownloadType      下载类型
     * @param themeResourceID      主题教学资源ID
     * @param themeResourceGrade   主题教学资源年级
     * @param themeResourceBook    主题教学资源书本
     * @param themeResourceUnit    主题教学资源单元
     * @param themeResourceClass   主题教学资源班级
     * @param themeCourseType      主题教学课程类型（主题教学资源类型
     */
    public static void trackDownloadThemeResources(String themeDownloadType, String themeResourceID, String themeResourceGrade, String themeResourceBook,
                                     String themeResourceUnit, String themeResourceClass, String themeCourseType) {
        // This uses the same seven-key shape as trackFeedback, except that themeDownloadType
        // replaces themeCommentTag and is the first argument rather than the last. Callers moving
        // from one method to the other must shift every argument by one place.
        JSONObject jsonObject = new JSONObject();
        try {
            //themeDownloadType
            jsonObject.put("themeDownloadType", themeDownloadType);
            //themeResourceID
            jsonObject.put("themeResourceID", themeResourceID);
            //themeResourceGrade
            jsonObject.put("themeResourceGrade",themeResourceGrade);
            //themeResourceBook
            jsonObject.put("themeResourceBook", themeResourceBook);
            //themeResourceUnit
            jsonObject.put("themeResourceUnit", themeResourceUnit);
            //themeResourceClass
            jsonObject.put("themeResourceClass", themeResourceClass);
            //themeCourseType
            jsonObject.put("themeCourseType", themeCourseType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The null and failure behaviour matches trackFeedback: a null argument drops its key, and
        // a failed put still leaves the partial event sent.
        AnalyticsManager.getInstance().track("DownloadThemeResources", jsonObject);
    }
    /**
     * 预览主题教学教学资源   备课单元 班级
     *
     * @param themeResourceID      主题教学资源ID
     * @param themeResourceGrade   主题教学资源年级
     * @param themeResourceBook    主题教学资源书本
     * @param themeResourceUnit    主题教学资源单元
     * @param themeLessonPreparation    主题教学备课
     * @param themeResourceClass   主题教学资源班级
     * @param themeCourseType      主题教学课程类型（主题教学资源类型
     */
    public static void trackPreviewThemeResources(String themeResourceID, String themeResourceGrade, String themeResourceBook,
                                                  String themeResourceUnit, String  themeLessonPreparation, String themeResourceClass, String themeCourseType) {
        // Keys are put with themeLessonPreparation before themeResourceUnit, the reverse of the
        // parameter order. JSON key order carries no meaning, so callers need only follow the
        // signature, where unit is the fourth argument and lesson preparation the fifth.
        JSONObject jsonObject = new JSONObject();
        try {
            //themeResourceID
            jsonObject.put("themeResourceID", themeResourceID);
            //themeResourceGrade
            jsonObject.put("themeResourceGrade",themeResourceGrade);
            //themeResourceBook
            jsonObject.put("themeResourceBook", themeResourceBook);
            //themeLessonPreparation
            jsonObject.put("themeLessonPreparation", themeLessonPreparation);
            //themeResourceUnit
            jsonObject.put("themeResourceUnit", themeResourceUnit);
            //themeResourceClass
            jsonObject.put("themeResourceClass", themeResourceClass);
            //themeCourseType
            jsonObject.put("themeCourseType", themeCourseType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Of the resource events in this class, only PreviewThemeResources carries
        // themeLessonPreparation.
        AnalyticsManager.getInstance().track("PreviewThemeResources", jsonObject);
    }
    /**
     * 筛选精选-布置作业弹窗点击选择精选按钮事件
     *
     * @param themeBookID              精选的书本ID
     * @param themeBookGrade           精选的书本年级
     * @param themeHomeworkEntrance    作业入口
     * @param themeBookSemester        作业册书
     * @param themeBookName            作业册
     */
    public static void trackSelectThemeQuestions(String themeBookID, String themeBookGrade, String themeHomeworkEntrance,
                                                 String themeBookSemester, String themeBookName) {
        // The same five book keys are also sent by trackReleaseAssignments, but there the argument
        // order is ID, entrance, grade, semester, name, while here it is ID, grade, entrance,
        // semester, name. Check which method a call site targets before reordering its arguments.
        JSONObject jsonObject = new JSONObject();
        try {
            //themeBookID
            jsonObject.put("themeBookID", themeBookID);
            //themeBookGrade
            jsonObject.put("themeBookGrade", themeBookGrade);
            //themeHomeworkEntrance
            jsonObject.put("themeHomeworkEntrance", themeHomeworkEntrance);
            //themeBookSemester
            jsonObject.put("themeBookSemester", themeBookSemester);
            //themeBookName
            jsonObject.put("themeBookName", themeBookName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // SelectThemeQuestions goes out with whichever of the five keys survived null removal.
        AnalyticsManager.getInstance().track("SelectThemeQuestions", jsonObject);
    }
    /**
     * 主题教学 各项教学内容点击事件
     *
     * @param themeModuleName              一级模块名称
     * @param themeModuleContentName       二级模块名称名称
     * @param themeModuleContentID         二级模块ID
     */
    public static void trackThemeLearningContentClick(String themeModuleName, String themeModuleContentName,
                                                 String themeModuleContentID) {
        // This sends the ThemeLearningcontentClick event, which
        // trackThemeLearningContentClickWithHomeButton also sends. The two payloads differ only in
        // the third key, themeModuleContentID here.
        JSONObject jsonObject = new JSONObject();
        try {
            //themeModuleName
            jsonObject.put("themeModuleName", themeModuleName);
            //themeModuleContentName
            jsonObject.put("themeModuleContentName", themeModuleContentName);
            //themeModuleContentID
            jsonObject.put("themeModuleContentID", themeModuleContentID);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.getInstance().track("ThemeLearningcontentClick", jsonObject);
    }

  /**
     * 所有主题页面20+主题教学各项内容点击事件
     *
     * @param themeModuleName              一级模块名称
     * @param themeModuleContentName       二级模块名称名称
     * @param millionAnswerHomeButtonName         二级按钮名称
     */
    public static void trackThemeLearningContentClickWithHomeButton(String themeModuleName, String themeModuleContentName,
                                                 String millionAnswerHomeButtonName) {
        // This event has the same name as trackThemeLearningContentClick and is told apart only by
        // millionAnswerHomeButtonName being present. If that argument is null, the key is dropped
        // and the payload holds just the two module keys, the same as the other method called with
        // a null content ID.
        JSONObject jsonObject = new JSONObject();
        try {
            //themeModuleName
            jsonObject.put("themeModuleName", themeModuleName);
            //themeModuleContentName
            jsonObject.put("themeModuleContentName", themeModuleContentName);
            //millionAnswerHomeButtonName
            jsonObject.put("millionAnswerHomeButtonName", millionAnswerHomeButtonName);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event name string matches the one at the end of trackThemeLearningContentClick
        // character for character, so both methods feed a single event.
        AnalyticsManager.getInstance().track("ThemeLearningcontentClick", jsonObject);
    }
    /**
     * 主题页面点击参与直播按钮事件  的上报
     *
     * @param themeLiveClassName           直播课标题
     * @param themeLiveBroadcastNnit       直播课单元
     * @param themeLiveBroadcastGrade      直播课年级
     * @param themeLecturerName            讲解者姓名
     * @param themeCurriculumType          直播课类型（主题教学资源类型）
     * @param themeCourseEntrance          课程入口
     * @param themeCurriculumState         课程状态（未读未读/已读
     *
     */
    public static void trackLiveBroadcast(String themeLiveClassName, String themeLiveBroadcastNnit,
                                          String themeLiveBroadcastGrade, String themeLecturerName, String themeCurriculumType,
                                          String themeCourseEntrance, String themeCurriculumState) {
        // All seven keys equal the parameter names, themeLiveBroadcastNnit included, so the key
        // that is sent changes only when a string literal is edited, not when a parameter is
        // renamed.
        JSONObject jsonObject = new JSONObject();
        try {
            //themeLiveClassName
            jsonObject.put("themeLiveClassName", themeLiveClassName);

            //themeLiveBroadcastNnit
            jsonObject.put("themeLiveBroadcastNnit", themeLiveBroadcastNnit);
            //themeLiveBroadcastGrade
            jsonObject.put("themeLiveBroadcastGrade", themeLiveBroadcastGrade);
            //themeLecturerName
            jsonObject.put("themeLecturerName", themeLecturerName);
            //themeCurriculumType
            jsonObject.put("themeCurriculumType", themeCurriculumType);
            //themeCourseEntrance
            jsonObject.put("themeCourseEntrance", themeCourseEntrance);
            //themeCurriculumState
            jsonObject.put("themeCurriculumState", themeCurriculumState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // themeCurriculumState is passed as a free string, so this method enforces none of the
        // states listed in the comment above; any value, including an empty one, is sent as given.
        AnalyticsManager.getInstance().track("LiveBroadcast", jsonObject);
    }

    /**
     * 预览主题教学视频资源
     *
     * @param themeVideoName                 视频名称
     * @param themeVideoGrade                视频年级
     * @param themeVideoType                 视频类型
     * @param themeVideoLecturer             讲解者
     * @param themeVideoEntrance             视频入口
     */
    public static void trackWatchVideo(String themeVideoName, String themeVideoGrade, String themeVideoType,
                                              String themeVideoLecturer, String themeVideoEntrance) {
        // Unlike the resource events, this one sends no ID key; the payload holds only the five
        // strings passed in, put in parameter order.
        JSONObject jsonObject = new JSONObject();
        try {
            //themeVideoName
            jsonObject.put("themeVideoName", themeVideoName);
            //themeVideoGrade
            jsonObject.put("themeVideoGrade", themeVideoGrade);
            //themeVideoType
            jsonObject.put("themeVideoType", themeVideoType);
            //themeVideoLecturer
            jsonObject.put("themeVideoLecturer", themeVideoLecturer);
            //themeVideoEntrance
            jsonObject.put("themeVideoEntrance", themeVideoEntrance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.getInstance().track("WatchVideo", jsonObject);
    }
    /**
     * 主题教学-直播课-课程详情页分享按钮点击及分享渠道
     *
     * @param themeCurriculumCategory                    课程分类（选课课程”、“选课直播”、“专题课”>“专栏”>“应用课程
     * @param themeSharingMode                           分享方式（用户点击分享按钮后的选择的渠道
     * @param themeCourseName                            课程名称
     * @param themeCourseGrade                           课程年级
     * @param themeCourseLabel                           课程标签
     * @param themeCourseTeacher                         授课老师
     * @param themeCourseEntry                           课程入口
     */
    public static void trackLiveSharing(String themeCurriculumCategory, String themeSharingMode,
                                       String themeCourseName, String themeCourseGrade, String themeCourseLabel,
                                       String themeCourseTeacher, String themeCourseEntry) {
        // Seven course keys are put in parameter order, with the sharing channel as the second
        // argument rather than the last.
        JSONObject jsonObject = new JSONObject();
        try {
            //themeCurriculumCategory
            jsonObject.put("themeCurriculumCategory", themeCurriculumCategory);
            //themeSharingMode
            jsonObject.put("themeSharingMode", themeSharingMode);
            //themeCourseName
            jsonObject.put("themeCourseName", themeCourseName);
            //themeCourseGrade
            jsonObject.put("themeCourseGrade", themeCourseGrade);
            //themeCourseLabel
            jsonObject.put("themeCourseLabel", themeCourseLabel);
            //themeCourseTeacher
            jsonObject.put("themeCourseTeacher", themeCourseTeacher);
            //themeCourseEntry
            jsonObject.put("themeCourseEntry", themeCourseEntry);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // These keys use the themeCourse and themeCurriculum prefixes rather than the themeLive
        // keys of trackLiveBroadcast, and no property name is shared between the two live events;
        // themeCourseEntry here differs from themeCourseEntrance there.
        AnalyticsManager.getInstance().track("LiveSharing", jsonObject);
    }


        /**
     * 主题联想策略事件
     *
     * @param themeResourceID              主题教学同步资源ID
     * @param themeResourceGrade           主题教学同步资源年级
     * @param themeResourceBook            主题教学同步资源书本
     * @param themeResourceUnit            主题教学同步资源单元
     */
    public static void trackIntegrationStrategy(String themeResourceID, String themeResourceGrade,
                                             String themeResourceBook, String themeResourceUnit) {
        // This carries only the first four resource keys used by trackFeedback and
        // trackDownloadThemeResources, with no class, course type or tag.
        JSONObject jsonObject = new JSONObject();
        try {
            //themeResourceID
            jsonObject.put("themeResourceID", themeResourceID);
            //themeResourceGrade
            jsonObject.put("themeResourceGrade",themeResourceGrade);
            //themeResourceBook
            jsonObject.put("themeResourceBook", themeResourceBook);
            //themeResourceUnit
            jsonObject.put("themeResourceUnit", themeResourceUnit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.getInstance().track("IntegrationStrategy", jsonObject);
    }
    /**
     * 主题练习册回评题目详情页
     *
     * @param themeIssueName              题号或题编号
     * @param themeIssueState             题目状态
     */
    public static void trackQuestionDetailsPage(String themeIssueName, String themeIssueState) {
        // The keys are identical to those of trackGiveThumbsUp; only the event name,
        // QuestionDetailsPage versus GivetheThumbsUp, tells the two apart.
        JSONObject jsonObject = new JSONObject();
        try {
            //themeIssueName
            jsonObject.put("themeIssueName", themeIssueName);
            //themeIssueState
            jsonObject.put("themeIssueState",themeIssueState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.getInstance().track("QuestionDetailsPage", jsonObject);
    }
    /**
     * 主题练习册回评题目作答结果查看界面 题目
     *
     * @param themeIssueName              题号或题编号
     */
    public static void trackQuestionAnswering(String themeIssueName) {
        // A single-key payload: just themeIssueName, without the state key that the neighbouring
        // question events carry.
        JSONObject jsonObject = new JSONObject();
        try {
            //themeIssueName
            jsonObject.put("themeIssueName", themeIssueName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.getInstance().track("QuestionAnswering", jsonObject);
    }
    /**
     *  主题练习册回评作答结果查看界面分享按钮点击
     *
     * @param themeIssueName              题号或题编号
     * @param themeIssueState             题目状态
     * @param themeIssueSharingEntrance             题目分享入口
     * @param themeIssueSharingChannels             题目分享渠道
     */
    public static void trackSharingProblems(String themeIssueName, String themeIssueState, String themeIssueSharingEntrance, String themeIssueSharingChannels) {
        // The two question keys are extended with the sharing entrance and the sharing channel, in
        // that argument order.
        JSONObject jsonObject = new JSONObject();
        try {
            //themeIssueName
            jsonObject.put("themeIssueName", themeIssueName);
            //themeIssueState
            jsonObject.put("themeIssueState", themeIssueState);
            //themeIssueSharingEntrance
            jsonObject.put("themeIssueSharingEntrance", themeIssueSharingEntrance);
            //themeIssueSharingChannels
            jsonObject.put("themeIssueSharingChannels", themeIssueSharingChannels);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The first two keys of SharingProblems are the same as those of trackQuestionDetailsPage
        // and trackGiveThumbsUp.
        AnalyticsManager.getInstance().track("SharingProblems", jsonObject);
    }

    /**
     *  作业统计检测题-习题点赞
     *
     * @param themeIssueName              题号或题编号
     * @param themeIssueState             题目状态
     */
    public static void trackGiveThumbsUp(String themeIssueName, String themeIssueState) {
        JSONObject jsonObject = new JSONObject();
        try {
            //themeIssueName
            jsonObject.put("themeIssueName", themeIssueName);
            //themeIssueState
            jsonObject.put("themeIssueState", themeIssueState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.getInstance().track("GivetheThumbsUp", jsonObject);
    }

    /**
     * 主题教学-tab切换
     *
     * @param themeLayerName              层次id
     * @param themeLayerAction           层次action
     */
    public static void trackThemeTabLayer(String themeLayerName, String themeLayerAction) {
        // Both values pass through as given; the layer name and action are not checked against any
        // set of allowed values.
        JSONObject jsonObject = new JSONObject();
        try {
            //themeLayerName
            jsonObject.put("themeLayerName", themeLayerName);
            //themeLayerAction
            jsonObject.put("themeLayerAction", themeLayerAction);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.getInstance().track("ThemeTabLayer", jsonObject);
    }

    /**
     * 主题作业统计部分分享
     *
     * @param themehomeworkName              作业名称
     * @param themerepotSharingChannels              报告分享到渠道
     */
    public static void trackHomeworkReportSharing(String themehomeworkName, String themerepotSharingChannels) {
        // Both keys are sent exactly as spelled in the literals below, themerepotSharingChannels
        // included.
        JSONObject jsonObject = new JSONObject();
        try {
            //themehomeworkName
            jsonObject.put("themehomeworkName", themehomeworkName);
            //themerepotSharingChannels
            jsonObject.put("themerepotSharingChannels", themerepotSharingChannels);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.getInstance().track("SharingthemehomeworkReport", jsonObject);
    }

    /**
     * 主题作业统计部分查看排行
     *
     * @param themehomeworkName              作业名称
     */
    public static void trackHomeworkRankings(String themehomeworkName) {
        // The single-key payload is the same as in trackHomeworkStatistics; the two events differ
        // only in name, CheckthemehomeworkRankings here.
        JSONObject jsonObject = new JSONObject();
        try {
            //themehomeworkName
            jsonObject.put("themehomeworkName", themehomeworkName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.getInstance().track("CheckthemehomeworkRankings", jsonObject);
    }

    /**
     * 主题作业统计部分查看评分统计
     *
     * @param themehomeworkName              作业名称
     */
    public static void trackHomeworkStatistics(String themehomeworkName) {
        // This mirrors trackHomeworkRankings, with the event CheckthemehomeworkStatistics.
        JSONObject jsonObject = new JSONObject();
        try {
            //themehomeworkName
            jsonObject.put("themehomeworkName", themehomeworkName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.getInstance().track("CheckthemehomeworkStatistics", jsonObject);
    }

    /**
     * 主题教学作业二级-查看作业
     *
     * @param themeCheckHomeworkEntrance              作业查看入口
     * @param themehomeworkcheckTime              查看作业时间
     * @param themehomeworkName              作业名称
     */
    public static void trackCheckAssignments(String themeCheckHomeworkEntrance, String themehomeworkcheckTime, String themehomeworkName) {
        // The check time travels as a String, so its format is whatever the caller produced;
        // nothing here parses or normalizes it.
        JSONObject jsonObject = new JSONObject();
        try {
            //themeCheckHomeworkEntrance
            jsonObject.put("themeCheckHomeworkEntrance", themeCheckHomeworkEntrance);
            //themehomeworkcheckTime
            jsonObject.put("themehomeworkcheckTime", themehomeworkcheckTime);
            //themehomeworkName
            jsonObject.put("themehomeworkName", themehomeworkName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // themehomeworkName is the same key used by the rankings, statistics and report-sharing
        // events, so all four carry the homework name under one property.
        AnalyticsManager.getInstance().track("CheckthemeAssignments", jsonObject);
    }

    /**
     * 主题教学作业二级- 布置作业
     *
     * @param themeClassName              班级名称
     * @param themeClassNumber              班级编号
     * @param themehomeworkReleaseTime              作业发布时间
     * @param themehomeworkstartTime              作业开始时间
     * @param themehomeworkendTime              作业结束时间
     * @param themeBookID              精选的书本id
     * @param themeHomeworkEntrance              作业入口
     * @param themeBookGrade              精选的书本年级
     * @param themeBookSemester              精选的书本期望
     * @param themeBookName              精选的书本名称
     */
    public static void trackReleaseAssignments(String themeClassName, String themeClassNumber, String themehomeworkReleaseTime,
                                                 String themehomeworkstartTime, String themehomeworkendTime, String themeBookID,
                                                 String themeHomeworkEntrance, String themeBookGrade, String themeBookSemester,
                                                 String themeBookName) {
        // This builds the largest payload in the class: a fixed flag plus ten String keys. With
        // ten adjacent String parameters, a call that passes book grade and book ID in each
        // other's places sends each value under the other key, and nothing reports an error.
        JSONObject jsonObject = new JSONObject();
        try {
            // $is_first_time is always true; it is a constant here, not derived from any stored
            // state, so every release event carries it.
            jsonObject.put("$is_first_time", true);
            //themeClassName
            jsonObject.put("themeClassName", themeClassName);
            //themeClassNumber
            jsonObject.put("themeClassNumber", themeClassNumber);
            //themehomeworkReleaseTime
            jsonObject.put("themehomeworkReleaseTime", themehomeworkReleaseTime);
            //themehomeworkstartTime
            jsonObject.put("themehomeworkstartTime", themehomeworkstartTime);
            //themehomeworkendTime
            jsonObject.put("themehomeworkendTime", themehomeworkendTime);
            //themeBookID
            jsonObject.put("themeBookID", themeBookID);
            //themeHomeworkEntrance
            jsonObject.put("themeHomeworkEntrance", themeHomeworkEntrance);
            //themeBookGrade
            jsonObject.put("themeBookGrade", themeBookGrade);
            //themeBookSemester
            jsonObject.put("themeBookSemester", themeBookSemester);
            //themeBookName
            jsonObject.put("themeBookName", themeBookName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // ReleasethemeAssignments carries eleven keys when no argument is null.
        AnalyticsManager.getInstance().track("ReleasethemeAssignments", jsonObject);
    }
    /**
     *  分享主题教学教学资源定义下载类型
     *
     * @param themeResourceID              主题教学资源ID
     * @param themeResourceGrade              主题教学资源年级
     * @param themeResourceBook              主题教学资源书本
     * @param themeResourceUnit              主题教学资源单元
     * @param themeResourceClass              主题教学资源班级
     * @param themeResourcesharingmode              分享到渠道
     */
    public static void trackShareThemeResources(String themeResourceID, String themeResourceGrade, String themeResourceBook,
                                                 String themeResourceUnit, String themeResourceClass, String themeResourcesharingmode) {
        // Six keys: the five resource keys of trackFeedback up to themeResourceClass, then the
        // sharing channel in place of course type and comment tag.
        JSONObject jsonObject = new JSONObject();
        try {
            //themeResourceID
            jsonObject.put("themeResourceID", themeResourceID);
            //themeResourceGrade
            jsonObject.put("themeResourceGrade", themeResourceGrade);
            //themeResourceBook
            jsonObject.put("themeResourceBook", themeResourceBook);
            //themeResourceUnit
            jsonObject.put("themeResourceUnit", themeResourceUnit);
            //themeResourceClass
            jsonObject.put("themeResourceClass", themeResourceClass);
            //themeResourcesharingmode
            jsonObject.put("themeResourcesharingmode", themeResourcesharingmode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike trackFeedback and trackDownloadThemeResources, this event sends no course type.
        AnalyticsManager.getInstance().track("ShareThemeResources", jsonObject);
    }

    /**
     *  极光推送消息追踪
     *
     * @param Auroramessagecontent              消息种类
     * @param AuroraNewsOpensFrom              消息接收方式
     */
    public static void trackAuroraNews(String Auroramessagecontent, String AuroraNewsOpensFrom) {
        JSONObject jsonObject = new JSONObject();
        try {
            //Auroramessagecontent
            jsonObject.put("Auroramessagecontent", Auroramessagecontent);
            //AuroraNewsOpensFrom
            jsonObject.put("AuroraNewsOpensFrom", AuroraNewsOpensFrom);
        } catch (Exception e) {
            // This catch takes any Exception, not only JSONException, so even an unexpected
            // runtime failure in a put is printed and the event is still sent with the keys added
            // so far.
            e.printStackTrace();
        }
        AnalyticsManager.getInstance().track("Auroranews", jsonObject);
    }

    /**
     *  点击扫描内容列表
     *
     * @param themeResourceGrade              主题教学资源年级
     * @param themeResourceUnit              主题教学资源单元
     * @param themeResourceClick              主题教学资源点击类型
     * @param themeResourceClass              主题教学资源班级
     */
    public static void trackScanThemeResourcesList(String themeResourceGrade, String themeResourceUnit,
                                                   String themeResourceClick, String themeResourceClass) {
        // Four keys: grade, unit and class match the resource keys used elsewhere, with
        // themeResourceClick added for the click type.
        JSONObject jsonObject = new JSONObject();
        try {
            //themeResourceGrade
            jsonObject.put("themeResourceGrade", themeResourceGrade);
            //themeResourceUnit
            jsonObject.put("themeResourceUnit", themeResourceUnit);
            //themeResourceClick
            jsonObject.put("themeResourceClick", themeResourceClick);
            //themeResourceClass
            jsonObject.put("themeResourceClass", themeResourceClass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The argument order puts unit before click and class last, which differs from the grade,
        // book, unit, class order of the other resource methods.
        AnalyticsManager.getInstance().track("ScanThemeResourcesList", jsonObject);
    }

    /**
     *  主题教学单元扫描资源文章下载
     *
     * @param themeResourceArticleName              文章名称
     */
    public static void trackResourceArticleDownload(String themeResourceArticleName) {
        // Only the article name is sent; no grade or unit travels with this download event.
        JSONObject jsonObject = new JSONObject();
        try {
            //themeResourceArticleName
            jsonObject.put("themeResourceArticleName", themeResourceArticleName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.getInstance().track("ThemeResourceArticleDownload", jsonObject);
    }


    /**
     * 预览扫描资源列表详情
     * @param resourceGrade
     * @param resourceUnit
     * @param resourceType
     * @param resourseDetailClick
     */
    public static void trackPreviewResourceDetail(String resourceGrade, String resourceUnit,
                                                  String resourceType, String resourseDetailClick) {
        // These keys drop the theme prefix used by the other resource events, so this event and
        // trackResourcesList use a separate set of property names.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("resourceGrade", resourceGrade);
            jsonObject.put("resourceUnit", resourceUnit);
            // The resourceType parameter is sent under the key resourseType, spelled as in the
            // literal.
            jsonObject.put("resourseType", resourceType);
            jsonObject.put("resourseDetailClick", resourseDetailClick);
        } catch (Exception e) {

        }
        // Any exception from the puts above is dropped without being printed, and the event is
        // still sent with the keys added before it.
        AnalyticsManager.getInstance().track("PreviewResourcesDetail", jsonObject);
    }

    /**
     * 列表
     * @param resourceGrade
     * @param resourceUnit
     */
    public static void trackResourcesList(String resourceGrade, String resourceUnit, String resourceClick) {
        // Three keys are sent: grade, unit and resourceClick.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("resourceGrade", resourceGrade);
            jsonObject.put("resourceUnit", resourceUnit);
            jsonObject.put("resourceClick", resourceClick);
        } catch (Exception e) {

        }
        // As in trackPreviewResourceDetail, a failing put is ignored silently and the partial
        // object is tracked.
        AnalyticsManager.getInstance().track("ResourcesList", jsonObject);
    }

    /**
     * 同步资源点击购买到底事件上报
     */
    public static void trackSchoolOrderClick() {
        // No properties object is built; null is passed where the other methods pass a JSONObject.
        AnalyticsManager.getInstance().track("school_Order_click", null);
    }
    /**
     * 同步资源购买到底时加载成功事件上报
     */
    public static void trackSchoolOrderLoad() {
        // This has the same form as trackSchoolOrderClick, with the event name school_Order_load.
        AnalyticsManager.getInstance().track("school_Order_load", null);
    }
}
