/*
 * Turns teacher-app actions into named analytics events. Each static method packs its arguments
 * into a JSONObject under fixed property keys, then hands the event name and that object to the
 * AnalyticsManager singleton. Most use a plain track call; some instead use trackTimerEnd to close
 * a timed event whose start goes through trackTimerStart or trackPage. trackUserInfo instead reads
 * the logged-in user from App and writes profile properties, and showWebView calls the Sensors
 * Data SDK directly. The class keeps no state of its own; the only call order it implies is a
 * timer start before the timer end that uses the same event name.
 */
package app.teacher.code.analytics;

import android.webkit.WebView;

import app.teacher.code.App;
import app.teacher.code.datasource.entity.UserInfo;

import com.common.code.utils.DateUtils;
import com.common.code.utils.analytics.AnalyticsManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so nothing is shared between calls except the
 * AnalyticsManager and App singletons reached on each call. Values taken from parameters are
 * Strings and are recorded as text. A null argument leaves its key out of the object, because
 * JSONObject.put with a null value removes the mapping. How widely exceptions are caught differs
 * per method: some catch Exception, some only JSONException, and some have no try at all.
 */
public class AnalyticsTracker {

    /**
     * 记录事件开始
     */
    public static void trackTimerStart(String eventId) {
        // Starts a timer under eventId. The trackTimerEnd calls below pass literal names such as
        // "TabClick", "Resource" and "resourceDetail", so a start meant to pair with one of them
        // must use the identical string, case included. There is no try here, so an exception from
        // the manager reaches the caller.
        AnalyticsManager.getInstance().trackTimerStart(eventId);
    }

    /**
     * Passes the WebView and both flags straight to the Sensors Data SDK in the same order,
     * bypassing AnalyticsManager; neither flag is read or changed here.
     */
    public static void showWebView(WebView webview, boolean ishow,
                                   boolean is_debug_mode) {
        // The catch is for Exception, so any failure inside the SDK call is printed and the caller
        // carries on as if the call had succeeded.
        try {
            SensorsDataAPI.sharedInstance().showUpWebView(webview, ishow, is_debug_mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the channel string to AnalyticsManager.trackInstall untouched; no JSON is built, so
     * the only failures possible come from the manager itself.
     */
    public static void trackInstall(String channel) {
        try {
            // Any exception is printed and dropped.
            AnalyticsManager.getInstance().trackInstall(channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes user profile properties rather than an event: every value comes from the current App
     * user or is fixed, and the whole object goes to profileSet in one call.
     */
    public static void trackUserInfo() {
        try {
            // If getUserInfo returns null, the first getter below throws NullPointerException. The
            // broad catch prints it and profileSet is never reached.
            UserInfo user = App.getInstance().getUserInfo();
            JSONObject properties = new JSONObject();
            properties.put("userName", user.getName());
            properties.put("userId", user.getId());
            properties.put("schoolName", user.getSchoolName());
            // AppRole here and APPResource below are constants, not read from the user, so every
            // profile this method writes carries the same role label and the resource code "0".
            properties.put("AppRole", "老师");
            // Only an isCoSchool value equal to "1" selects the first label; "0", null or any
            // other text selects the second. Calling equals on the literal keeps a null value from
            // throwing.
            properties.put("accountType", "1".equals(user.getIsCoSchool()) ? "主题用户" : "非主题用户");
            properties.put("phone", user.getMobile());
            properties.put("APPResource", "0");
            properties.put("registerTime", user.getCreatedTime());
            // latestLoginTime is the device clock at the moment this method runs, formatted by
            // DateUtils, not a time stored on the user, so it reflects when trackUserInfo was last
            // called.
            properties.put("latestLoginTime", DateUtils.formatDateTime(new Date()));
            // Only a certificate state of exactly 1 maps to the certified label; 0, 2 or any other
            // value maps to the uncertified one.
            properties.put("certifiedTeacher", 1 == user.getCertificateState() ? "认证" : "未认证");
            // profileSet runs only after every put has succeeded, so an exception partway through
            // sends nothing from this call rather than a partial profile.
            AnalyticsManager.getInstance().profileSet(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends SignUp with null properties and no try, so an exception from track propagates to
     * whoever called this.
     */
    public static void trackSignUp() {
        AnalyticsManager.getInstance().track("SignUp", null);
    }

    /**
     * Only JSONException is caught here; a runtime exception thrown by track itself would reach
     * the caller. A null loginChannel sends Login without that key.
     */
    public static void trackLogin(String loginChannel) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("loginChannel", loginChannel);
            AnalyticsManager.getInstance().track("Login", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends TabClick as an instant event. trackTabClickDirect sends the same event name and the
     * same tabName key through trackTimerEnd instead, so both paths land under one event name.
     */
    public static void trackTabClick(String tabName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("tabName", tabName);
            AnalyticsManager.getInstance().track("TabClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackBookFilter(String forwardPath, String filterContent) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forwardPath", forwardPath);
            // filterTypes is a fixed semicolon-separated list of three filter dimensions, sent
            // unchanged whatever filterContent holds; the values a user actually chose travel only
            // in filterContent.
            properties.put("filterTypes", "年级;图书类型;资源");
            properties.put("filterContent", filterContent);
            AnalyticsManager.getInstance().track("BookFilter", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the timed TabClick event instead of sending a fresh one; trackPageEnd forwards here.
     * The start is expected under the same "TabClick" name, through trackTimerStart or trackPage.
     */
    public static void trackTabClickDirect(String tabName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("tabName", tabName);
            AnalyticsManager.getInstance().trackTimerEnd("TabClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * clickNumber is a String, so a numeric position must be converted by the caller; passing
     * String.valueOf(3) records "3" under clickNumber.
     */
    public static void trackBookFilterClick(String clickNumber, String courseID, String courseTitle) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("clickNumber", clickNumber);
            properties.put("courseID", courseID);
            properties.put("courseTitle", courseTitle);
            AnalyticsManager.getInstance().track("BookFilterClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds two string keys and sends one ModelContentClick event; trackModuleClick near the end
     * of the class passes its arguments straight through to here.
     */
    public static void trackModelContentClick(String modelName, String modelContentName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("modelName", modelName);
            properties.put("modelContentName", modelContentName);
            AnalyticsManager.getInstance().track("ModelContentClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * All ten values are positional Strings, so swapping two adjacent arguments still compiles and
     * silently records each under the other's key.
     */
    public static void trackCourseDetailCreateSuccess(String bookID, String bookTypes, String bookName, String bookForwardPath,
                                                      String selectClassNumberCount, String chapterNumber, String checkpointNumber,
                                                      String recommendedDays, String actualDays, String isEqual) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("bookID", bookID);
            properties.put("bookTypes", bookTypes);
            properties.put("bookName", bookName);
            properties.put("bookForwardPath", bookForwardPath);
            properties.put("selectClassNumberCount", selectClassNumberCount);
            properties.put("chapterNumber", chapterNumber);
            properties.put("checkpointNumber", checkpointNumber);
            // The last three keys use snake_case while their parameters use camelCase; only the
            // key literals are sent, so the parameters can be renamed freely but these strings
            // cannot without changing the recorded property.
            properties.put("recommended_days", recommendedDays);
            properties.put("actual_days", actualDays);
            properties.put("is_equal", isEqual);

            // The event name is a literal and is sent exactly as written here, including its
            // spelling.
            AnalyticsManager.getInstance().track("CourseDetail_CreatSuccess", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the event with null properties and no try, so an exception from track propagates to
     * the caller.
     */
    public static void trackCourseDetailCreatePlanClick() {
        AnalyticsManager.getInstance().track("CourseDetail_CreatPlan_click", null);
    }

    /**
     * The object is created before the try, and only the put is guarded.
     */
    public static void trackCreateSuccessShare(String shareCategory) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("shareCategory", shareCategory);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call sits outside the try. If the put had thrown, the trace is printed and the
        // event is still sent, without shareCategory. An exception from track itself is not
        // caught.
        AnalyticsManager.getInstance().track("CreatSuccess_share", properties);
    }

    /**
     * Eleven positional String parameters map one to one onto keys with the same names, so each
     * argument's position decides which property it fills.
     */
    public static void trackViewCourseDetail(String courseID, String courseFirstCate, String courseTitle, String courseLabel,
                                             String forwardPath, String reporter, String recommendGrade, String reviewNumber,
                                             String score, String studentEndorsementResources, String teacherEndorsementResources) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("courseID", courseID);
            properties.put("courseFirstCate", courseFirstCate);
            properties.put("courseTitle", courseTitle);
            properties.put("courseLabel", courseLabel);
            properties.put("forwardPath", forwardPath);
            properties.put("reporter", reporter);
            properties.put("recommendGrade", recommendGrade);
            properties.put("reviewNumber", reviewNumber);
            properties.put("score", score);
            properties.put("studentEndorsementResources", studentEndorsementResources);
            properties.put("teacherEndorsementResources", teacherEndorsementResources);

            AnalyticsManager.getInstance().track("ViewCourseDetail", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * hasResult and isRecommendWordUsed are Strings, not booleans, so whatever text the caller
     * passes is recorded as is; callers must agree on the same spelling for the values to group
     * together.
     */
    public static void trackSearch(String keyword, String hasResult, String isRecommendWordUsed,
                                   String forwardPath, String searchMethod) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("keyword", keyword);
            properties.put("hasResult", hasResult);
            properties.put("isRecommendWordUsed", isRecommendWordUsed);
            properties.put("forwardPath", forwardPath);
            properties.put("searchMethod", searchMethod);
            AnalyticsManager.getInstance().track("Search", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares keyword, courseID, courseTitle and forwardPath with the search events above, adding
     * clickNumber as caller-formatted text.
     */
    public static void trackSearchResult(String keyword, String clickNumber, String courseID,
                                         String courseTitle, String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("keyword", keyword);
            properties.put("clickNumber", clickNumber);
            properties.put("courseID", courseID);
            properties.put("courseTitle", courseTitle);
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().track("SearchResult", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Seven positional Strings go into one CheckJob event; arrangeStartTime and arrangeEndTime are
     * recorded in whatever format the caller supplies.
     */
    public static void trackCheckJob(String subJobType, String subJobName, String parentJobName, String className,
                                     String classID, String arrangeStartTime, String arrangeEndTime) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("subJobType", subJobType);
            properties.put("subJobName", subJobName);
            properties.put("parentJobName", parentJobName);
            properties.put("className", className);
            // The parameter is classID but the key written is classId; the key literal alone
            // decides the recorded property name.
            properties.put("classId", classID);
            properties.put("arrangeStartTime", arrangeStartTime);
            properties.put("arrangeEndTime", arrangeEndTime);
            AnalyticsManager.getInstance().track("CheckJob", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ten positional Strings; bookRating and reviewNumber are text here, so a rating such as 4.5
     * must already be converted before the call.
     */
    public static void trackReadingProgress(String bookID, String bookTypes, String bookName,
                                            String reporter, String recommendGrade, String reviewNumber, String bookRating,
                                            String contentTypes, String chapterNumber, String completeReading) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("bookID", bookID);
            properties.put("bookTypes", bookTypes);
            properties.put("bookName", bookName);
            properties.put("reporter", reporter);
            properties.put("recommendGrade", recommendGrade);
            properties.put("reviewNumber", reviewNumber);
            properties.put("bookRating", bookRating);
            properties.put("contentTypes", contentTypes);
            properties.put("chapterNumber", chapterNumber);
            properties.put("completeReading", completeReading);
            AnalyticsManager.getInstance().track("ReadingProgress", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * PlayClick and Play share the playTypes and playContent keys, so events from the two methods
     * can be matched on those values.
     */
    public static void trackPlayClick(String playTypes, String playPosition, String playContent) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("playTypes", playTypes);
            properties.put("playPosition", playPosition);
            properties.put("playContent", playContent);
            AnalyticsManager.getInstance().track("PlayClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * contentDuration and playLength arrive as caller-formatted text; this method does not convert
     * them, so both must be in the same unit for comparisons to make sense.
     */
    public static void trackPlay(String playTypes, String playContent, String contentDuration, String playLength) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("playTypes", playTypes);
            properties.put("playContent", playContent);
            properties.put("contentDuration", contentDuration);
            properties.put("playLength", playLength);
            AnalyticsManager.getInstance().track("Play", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the shared resource key set plus counts and content types; trackDetailExit forwards
     * its eleven arguments here in the same order.
     */
    public static void trackResourceUpdate(String resourceID, String resourceGrade, String resourceUnit,
                                           String resourceText, String resourceName, String forwardPath,
                                           String collectionNumber, String downloadNumber, String resourceContentTypes,
                                           String reporter, String source) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("resourceID", resourceID);
            properties.put("resourceGrade", resourceGrade);
            properties.put("resourceUnit", resourceUnit);
            properties.put("resourceText", resourceText);
            properties.put("resourceName", resourceName);
            properties.put("forwardPath", forwardPath);
            properties.put("collectionNumber", collectionNumber);
            properties.put("downloadNumber", downloadNumber);
            properties.put("resourceContentTypes", resourceContentTypes);
            properties.put("reporter", reporter);
            properties.put("source", source);
            // $is_first_time is the boolean true, not a string, and is set on every call; nothing
            // here looks at earlier events.
            properties.put("$is_first_time", true);
            // Closes the timed event named "Resource" rather than sending a plain event, so it
            // expects a start under that exact name.
            AnalyticsManager.getInstance().trackTimerEnd("Resource", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * jobType, teachingBook and jobText are the same three keys trackExerciseContent sends,
     * letting the two events be joined on them.
     */
    public static void trackSelectJobContent(String jobType, String teachingBook, String jobText) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("jobType", jobType);
            properties.put("teachingBook", teachingBook);
            properties.put("jobText", jobText);
            AnalyticsManager.getInstance().track("SelectJobContent", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * resourceID through forwardPath, reporter and source are the key set shared with the
     * collection and download events; only shareType is specific to sharing.
     */
    public static void trackResourceShare(String resourceID, String resourceGrade, String resourceUnit,
                                          String resourceText, String resourceName,
                                          String forwardPath, String shareType, String reporter, String source) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("resourceID", resourceID);
            properties.put("resourceGrade", resourceGrade);
            properties.put("resourceUnit", resourceUnit);
            properties.put("resourceText", resourceText);
            properties.put("resourceName", resourceName);
            properties.put("forwardPath", forwardPath);
            properties.put("shareType", shareType);
            properties.put("reporter", reporter);
            properties.put("source", source);

            // This event name starts in lowercase, unlike most in this class; the literal is sent
            // as written.
            AnalyticsManager.getInstance().track("resourceShare", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds jobContentTypes and jobContentResult to the three job keys used by
     * trackSelectJobContent.
     */
    public static void trackExerciseContent(String jobType, String teachingBook, String jobText,
                                            String jobContentTypes, String jobContentResult) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("jobType", jobType);
            properties.put("teachingBook", teachingBook);
            properties.put("jobText", jobText);
            properties.put("jobContentTypes", jobContentTypes);
            properties.put("jobContentResult", jobContentResult);
            AnalyticsManager.getInstance().track("ExerciseContent", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same resource keys as trackResourceShare, with collection in place of shareType;
     * trackCollect forwards here with identical argument order.
     */
    public static void trackResourceCollection(String resourceID, String resourceGrade, String resourceUnit,
                                               String resourceText, String resourceName, String forwardPath,
                                               String collection, String reporter, String source) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("resourceID", resourceID);
            properties.put("resourceGrade", resourceGrade);
            properties.put("resourceUnit", resourceUnit);
            properties.put("resourceText", resourceText);
            properties.put("resourceName", resourceName);
            properties.put("forwardPath", forwardPath);
            properties.put("collection", collection);
            properties.put("reporter", reporter);
            properties.put("source", source);

            AnalyticsManager.getInstance().track("resourceCollection", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same resource keys again, plus download and downloadMethod; trackDownload forwards here with
     * identical argument order.
     */
    public static void trackResourceDownload(String resourceID, String resourceGrade, String resourceUnit,
                                             String resourceText, String resourceName, String forwardPath,
                                             String download, String downloadMethod, String reporter, String source) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("resourceID", resourceID);
            properties.put("resourceGrade", resourceGrade);
            properties.put("resourceUnit", resourceUnit);
            properties.put("resourceText", resourceText);
            properties.put("resourceName", resourceName);
            properties.put("forwardPath", forwardPath);
            properties.put("download", download);
            properties.put("downloadMethod", downloadMethod);
            properties.put("reporter", reporter);
            properties.put("source", source);

            AnalyticsManager.getInstance().track("resourceDownload", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * questionNumber, increaseTypes and increaseNumbers are all text, so counts arrive already
     * formatted by the caller.
     */
    public static void trackPreviewJobs(String jobType, String questionNumber, String moreJobs,
                                        String increaseTypes, String increaseNumbers) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("jobType", jobType);
            properties.put("questionNumber", questionNumber);
            properties.put("moreJobs", moreJobs);
            properties.put("increaseTypes", increaseTypes);
            properties.put("increaseNumbers", increaseNumbers);

            AnalyticsManager.getInstance().track("PreviewJobs", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sixteen positional Strings. bookForwardPath and forwardPath are separate keys, so a caller
     * must fill each one on its own.
     */
    public static void trackWholeBookJob(String bookID, String bookTypes, String bookName, String reporter,
                                         String recommendGrade, String reviewNumber, String bookRating,
                                         String bookForwardPath, String studentEndorsementResources,
                                         String teacherEndorsementResources, String selectClassName,
                                         String selectClassNumberCount, String arrangeStartTime, String arrangeEndTime,
                                         String questionNumber, String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("bookID", bookID);
            properties.put("bookTypes", bookTypes);
            properties.put("bookName", bookName);
            properties.put("reporter", reporter);
            properties.put("recommendGrade", recommendGrade);
            properties.put("reviewNumber", reviewNumber);
            properties.put("bookRating", bookRating);
            properties.put("bookForwardPath", bookForwardPath);
            properties.put("studentEndorsementResources", studentEndorsementResources);
            properties.put("teacherEndorsementResources", teacherEndorsementResources);
            properties.put("selectClassName", selectClassName);
            properties.put("selectClassNumberCount", selectClassNumberCount);
            properties.put("arrangeStartTime", arrangeStartTime);
            properties.put("arrangeEndTime", arrangeEndTime);
            properties.put("questionNumber", questionNumber);
            properties.put("forwardPath", forwardPath);

            AnalyticsManager.getInstance().track("WholeBookJob", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * ArrangeJob is also sent by trackFinalReviewJob and trackWinterVacationJob with only
     * subJobType set. ArrangeJob events therefore carry either these eleven keys or that single
     * key. trackTaskPublished forwards here.
     */
    public static void trackArrangeJob(String subJobType, String subJobName, String parentJobName,
                                       String selectClassName, String selectClassNumberCount,
                                       String arrangeStartTime, String arrangeEndTime,
                                       String rewardContent, String questionNumber, String studentNumber,
                                       String subJobNumber) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("subJobType", subJobType);
            properties.put("subJobName", subJobName);
            properties.put("parentJobName", parentJobName);
            properties.put("selectClassName", selectClassName);
            properties.put("selectClassNumberCount", selectClassNumberCount);
            properties.put("arrangeStartTime", arrangeStartTime);
            properties.put("arrangeEndTime", arrangeEndTime);
            properties.put("rewardContent", rewardContent);
            properties.put("questionNumber", questionNumber);
            properties.put("studentNumber", studentNumber);
            properties.put("subJobNumber", subJobNumber);

            AnalyticsManager.getInstance().track("ArrangeJob", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends ArrangeJob with one fixed subJobType label and none of the other ArrangeJob keys.
     */
    public static void trackFinalReviewJob() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("subJobType", "期末专项复习");
            AnalyticsManager.getInstance().track("ArrangeJob", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records only where the search was opened from, under forwardPath.
     */
    public static void trackSearchClick(String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().track("SearchClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * All four inputs are passed through verbatim; inputContent is recorded as given, with no
     * trimming or length limit here.
     */
    public static void trackInput(String inputType, String inputModel, String inputBoxName, String inputContent) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("inputType", inputType);
            properties.put("inputModel", inputModel);
            properties.put("inputBoxName", inputBoxName);
            properties.put("inputContent", inputContent);
            AnalyticsManager.getInstance().track("Input", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The event name is "myPurse" in lowercase; only forwardPath is attached.
     */
    public static void trackMyPurse(String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().track("myPurse", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null properties and no try, like the other one-line events.
     */
    public static void trackCertificateUpload() {
        AnalyticsManager.getInstance().track("certificateUpload", null);
    }

    /**
     * The event name sent is "certificateClickNew", which differs from the method name; the
     * literal is what appears in the data.
     */
    public static void trackCertificateClick(String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().track("certificateClickNew", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parameter order here puts reporter second, while trackResourceShare and its siblings put it
     * near the end; trackTabStay forwards in this same order.
     */
    public static void trackResourceDetail(String resourceID, String reporter, String resourceGrade, String resourceUnit,
                                           String resourceText, String resourceName, String forwardPath,
                                           String resourceContentTypes, String source) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("resourceID", resourceID);
            properties.put("reporter", reporter);
            properties.put("resourceGrade", resourceGrade);
            properties.put("resourceUnit", resourceUnit);
            properties.put("resourceText", resourceText);
            properties.put("resourceName", resourceName);
            properties.put("forwardPath", forwardPath);
            properties.put("resourceContentTypes", resourceContentTypes);
            properties.put("source", source);
            // Sent through trackTimerEnd, not track. See trackTimerStart for the ids that such
            // calls use.
            AnalyticsManager.getInstance().trackTimerEnd("resourceDetail", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * class_state is snake_case next to a camelCase forwardPath key; both literals are sent as
     * written.
     */
    public static void trackManagementClass(String forwardPath, String classState) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forwardPath", forwardPath);
            properties.put("class_state", classState);
            AnalyticsManager.getInstance().track("management_class", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records only forwardPath for the class-choice event.
     */
    public static void trackChoiceTeacherClass(String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().track("choice_teacher_class", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Three Strings identify the course and chapter; nothing else is attached.
     */
    public static void trackCheckQuestion(String courseID, String courseTitle, String questionChapter) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("courseID", courseID);
            properties.put("courseTitle", courseTitle);
            properties.put("questionChapter", questionChapter);
            AnalyticsManager.getInstance().track("checkQuestion", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records only forwardPath; trackShareResult and trackSharePlatform cover the share steps that
     * follow.
     */
    public static void trackCreateClassSuccess(String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().track("create_class_success", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * trackShareResult forwards here with its two arguments in the same order.
     */
    public static void trackCreateClassSuccessShare(String shareResult, String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("share_result", shareResult);
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().track("create_class_success_share", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * trackSharePlatform forwards here with its two arguments in the same order.
     */
    public static void trackCreateClassShareType(String shareType, String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("share_type", shareType);
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().track("create_class_success_share_type", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike trackSignUp, this null-property event sits in a try catching Exception, so a failure
     * in track is printed and dropped.
     */
    public static void trackLoginAndRegister() {
        try {
            AnalyticsManager.getInstance().track("login_and_register", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Login_failure_reason starts with a capital L while login_result does not; the keys are sent
     * exactly as written. Catching Exception also covers failures from track.
     */
    public static void trackLoginButtons(String loginResult, String loginFailureReason) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("login_result", loginResult);
            properties.put("Login_failure_reason", loginFailureReason);
            AnalyticsManager.getInstance().track("login_and_registration_buttons_v2", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * provincial_school and forwardPath are sent as two separate keys; any failure, not only JSON
     * errors, is printed and dropped.
     */
    public static void trackChoiceTeacherSchool(String provincialSchool, String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("provincial_school", provincialSchool);
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().track("choice_teacher_school", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null-property event wrapped in a broad catch.
     */
    public static void trackClassUpgrade() {
        try {
            AnalyticsManager.getInstance().track("class_upgrade", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One snake_case key with the caller's result text.
     */
    public static void trackClassUpgradeDetermine(String registrationResults) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("registration_results", registrationResults);
            AnalyticsManager.getInstance().track("class_upgrade_determine", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only JSONException is caught here, so an exception from track would reach the caller.
     */
    public static void trackRealInformation(String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().track("real_information", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends confirm_name_school_v2 with the save result, forwardPath and a build_school key
     * derived from isBuild.
     */
    public static void trackConfirmSchoolName(String preservationResults, String forwardPath,
                                              boolean isBuild) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("preservation_results", preservationResults);
            properties.put("forwardPath", forwardPath);
            // When isBuild is false the key is still written, holding an empty string, rather than
            // being left out as a null value would be.
            properties.put("build_school", isBuild ? "创建新学校" : "");
            AnalyticsManager.getInstance().track("confirm_name_school_v2", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The only property is $is_first_time set to the boolean true; trackReadTaskPublished forwards
     * here.
     */
    public static void trackToDoReading() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$is_first_time", true);
            AnalyticsManager.getInstance().track("toDoReading", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackToDoExercise() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$is_first_time", true);
            AnalyticsManager.getInstance().track("toDoExercise", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape again, with an all-lowercase event name; trackThemeTaskPublished forwards here.
     */
    public static void trackToDoThemeHomework() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$is_first_time", true);
            AnalyticsManager.getInstance().track("todothemehomework", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Five Strings describing the course, entry path, reporter and chapter go into one
     * makeQuestion event.
     */
    public static void trackMakeQuestion(String courseID, String courseTitle, String forwardPath, String reporter, String questionChapter) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("courseID", courseID);
            properties.put("courseTitle", courseTitle);
            properties.put("forwardPath", forwardPath);
            properties.put("reporter", reporter);
            properties.put("questionChapter", questionChapter);
            AnalyticsManager.getInstance().track("makeQuestion", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The event name literal is "modifedQuestion", and the two batch methods below use the same
     * prefix, so the three group under that spelling.
     */
    public static void trackModifiedQuestion(String courseID, String clickType, String questionChapter) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("courseID", courseID);
            properties.put("clickType", clickType);
            properties.put("questionChapter", questionChapter);
            AnalyticsManager.getInstance().track("modifedQuestion", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Three identifying Strings for a batch load; paired in the data with
     * trackModifiedQuestionBatchFinish through courseID and questionChapter.
     */
    public static void trackModifiedQuestionBatchLoad(String courseID, String courseTitle, String questionChapter) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("courseID", courseID);
            properties.put("courseTitle", courseTitle);
            properties.put("questionChapter", questionChapter);
            AnalyticsManager.getInstance().track("modifedQuestionBatchLoad", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * errorQuestionCount is text, so a count of 5 must be passed as "5".
     */
    public static void trackModifiedQuestionBatchFinish(String courseID, String errorQuestionCount, String courseTitle, String questionChapter) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("courseID", courseID);
            properties.put("errorQuestionCount", errorQuestionCount);
            properties.put("courseTitle", courseTitle);
            properties.put("questionChapter", questionChapter);
            AnalyticsManager.getInstance().track("modifedQuestionBatchFinish", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * class_state and forwardPath, same keys as trackManagementClass but under a different event
     * name.
     */
    public static void trackReadEvaluation(String classState, String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("class_state", classState);
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().track("read_evaluation", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Broad catch, so failures in track are printed and dropped.
     */
    public static void trackEvaluationAddClass(String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().track("evaluation_add_class", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records forwardPath for the notification step.
     */
    public static void trackEvaluationNotification(String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().track("evaluation_notification_student", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records only the share result; trackEvaluationNotificationShareMode adds forwardPath for the
     * mode step.
     */
    public static void trackEvaluationNotificationShare(String shareResult) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("share_result", shareResult);
            AnalyticsManager.getInstance().track("evaluation_notification_student_share", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackEvaluationNotificationShareMode(String shareResult, String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("share_result", shareResult);
            // Remaps one forwardPath value before sending. Passing "测评班级创建成功" records "添加班级"; any
            // other value, including null, passes through unchanged. Calling equals on the literal
            // keeps a null forwardPath from throwing.
            if ("测评班级创建成功".equals(forwardPath)) {
                forwardPath = "添加班级";
            }
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().track("evaluation_notification_student_share_mode", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One report_state key with the caller's text.
     */
    public static void trackEvaluationPresentation(String reportState) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("report_state", reportState);
            AnalyticsManager.getInstance().track("evaluation_class_presentation", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an empty JSONObject rather than null, unlike the no-property events elsewhere; since
     * nothing is put, the try only guards the track call.
     */
    public static void trackWelcomeNewTeacher() {
        try {
            JSONObject properties = new JSONObject();
            AnalyticsManager.getInstance().track("welcome_new_teacher", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object, broad catch, same shape as trackWelcomeNewTeacher.
     */
    public static void trackWelcomeCreateSuccess() {
        try {
            JSONObject properties = new JSONObject();
            AnalyticsManager.getInstance().track("welcome_new_teacher_create_success", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object, broad catch.
     */
    public static void trackWelcomeLoad() {
        try {
            JSONObject properties = new JSONObject();
            AnalyticsManager.getInstance().track("welcome_new_teacher_load", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object, broad catch.
     */
    public static void trackWelcomeNotificationContent() {
        try {
            JSONObject properties = new JSONObject();
            AnalyticsManager.getInstance().track("welcome_notification_content", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object, broad catch; the event name mixes cases and is sent as written.
     */
    public static void trackWelcomeNotificationJumpOut() {
        try {
            JSONObject properties = new JSONObject();
            AnalyticsManager.getInstance().track("welcome_notification_content_Jump_out", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object, broad catch.
     */
    public static void trackWelcomeClassSuccessLoad() {
        try {
            JSONObject properties = new JSONObject();
            AnalyticsManager.getInstance().track("welcome_new_teacher_class_success_load", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records only forwardPath; broad catch.
     */
    public static void trackReviewAndRemind(String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().track("review_and_remind", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null properties and no try, so an exception propagates.
     */
    public static void trackDownloadMethodPcCopyClick() {
        AnalyticsManager.getInstance().track("DownloadMethod_PC_Copy_Click", null);
    }

    /**
     * Both keys begin with a capital P and are sent exactly as written.
     */
    public static void trackResourcePictureSave(String picturesaveResult, String picturesaveType) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("Picturesave_result", picturesaveResult);
            properties.put("Picturesave_type", picturesaveType);
            AnalyticsManager.getInstance().track("Resource_Picturesave_Pressed", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only JSONException is caught; forwardPath is the single key.
     */
    public static void trackPlanDetailLoad(String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().track("PlanDetail_load", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null properties and no try.
     */
    public static void trackPlanListLoad() {
        AnalyticsManager.getInstance().track("PlanList_load", null);
    }

    /**
     * Null properties and no try.
     */
    public static void trackPlanListChooseClick() {
        AnalyticsManager.getInstance().track("PlanList_Choose_click", null);
    }

    /**
     * Null properties and no try.
     */
    public static void trackPlanDetailProcessRankLoad() {
        AnalyticsManager.getInstance().track("PlanDetail_ProcessRank_load", null);
    }

    /**
     * Null properties and no try.
     */
    public static void trackPlanDetailBreakRankLoad() {
        AnalyticsManager.getInstance().track("PlanDetail_BreakRank_load", null);
    }

    /**
     * Sets $is_first_time to the boolean true on every call alongside two caller Strings.
     */
    public static void trackBookTeachingResource(String resourceBook, String resourceType) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$is_first_time", true);
            properties.put("resourceBook", resourceBook);
            properties.put("resourceType", resourceType);
            AnalyticsManager.getInstance().track("BookTeachingResource", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * resourceBook and resourceType match the keys of trackBookTeachingResource, so the download
     * event can be joined to it.
     */
    public static void trackBookTeachingResourceDownload(String resourceBook, String resourceType, String downloadMethod) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("resourceBook", resourceBook);
            properties.put("resourceType", resourceType);
            properties.put("downloadMethod", downloadMethod);
            AnalyticsManager.getInstance().track("BookTeachingResource_Download_click", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same two keys plus shareType.
     */
    public static void trackBookTeachingResourceShare(String resourceBook, String resourceType, String shareType) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("resourceBook", resourceBook);
            properties.put("resourceType", resourceType);
            properties.put("shareType", shareType);
            AnalyticsManager.getInstance().track("BookTeachingResource_Share", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the timed event "BookTeachingContent_LessonPlan", so its start must use that exact
     * name.
     */
    public static void trackBookTeachingLessonPlan(String resourceType, String resourceContentTypes) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("resourceType", resourceType);
            properties.put("resourceContentTypes", resourceContentTypes);
            AnalyticsManager.getInstance().trackTimerEnd("BookTeachingContent_LessonPlan", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the timed event "SearchPage_Load"; forwardPath is attached to the end call.
     */
    public static void trackSearchPageLoad(String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().trackTimerEnd("SearchPage_Load", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the timed event "bookChapterPage", lowercase b, with forwardPath attached.
     */
    public static void trackBookChapterPage(String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().trackTimerEnd("bookChapterPage", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the timed "SearchHistory_Click" event. The key is KeywordName with a capital K,
     * unlike keyword in the search events.
     */
    public static void trackSearchHistoryClick(String keywordName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("KeywordName", keywordName);
            AnalyticsManager.getInstance().trackTimerEnd("SearchHistory_Click", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the timed "FuzzySearch_Click" event with three identifying Strings.
     */
    public static void trackFuzzySearchClick(String orderID, String courseID, String courseTitle) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("orderID", orderID);
            properties.put("courseID", courseID);
            properties.put("courseTitle", courseTitle);
            AnalyticsManager.getInstance().trackTimerEnd("FuzzySearch_Click", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two keys, forwardPath and useShareType; only JSONException is caught.
     */
    public static void trackUseAwardInviteFriends(String forwardPath, String useShareType) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forwardPath", forwardPath);
            properties.put("useShareType", useShareType);
            AnalyticsManager.getInstance().track("useAward_InviteFriends", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null properties and no try.
     */
    public static void trackCertificatingMakeQuestion() {
        AnalyticsManager.getInstance().track("certificating_MakeQuestion", null);
    }

    /**
     * Null properties and no try.
     */
    public static void trackPlanDetailNoticeClick() {
        AnalyticsManager.getInstance().track("PlanDetail_Notice_click", null);
    }

    /**
     * Null properties and no try.
     */
    public static void trackPlanDetailBookcoverClick() {
        AnalyticsManager.getInstance().track("PlanDetail_Bookcover_click", null);
    }

    /**
     * Records only useShareType; shares that key with trackUseAwardInviteFriends.
     */
    public static void trackInviteFriendDetailPage(String useShareType) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("useShareType", useShareType);
            AnalyticsManager.getInstance().track("inviteFriend_DetailPage", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null-property event wrapped in a broad catch.
     */
    public static void trackFinalExamPageLoaded() {
        try {
            AnalyticsManager.getInstance().track("FinalExamPage_Loaded", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null-property event wrapped in a broad catch.
     */
    public static void trackFinalExamArrangePageLoaded() {
        try {
            AnalyticsManager.getInstance().track("FinalExam_ArrangeHomeworkPage_Loaded", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records only forwardPath.
     */
    public static void trackSelectBookNew(String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().track("selectBookNew", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records only forwardPath.
     */
    public static void trackMakeQuestionPage(String forwardPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forwardPath", forwardPath);
            AnalyticsManager.getInstance().track("makeQuestionPage", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackFinalExamArrangeSuccess(boolean isLook) {
        try {
            JSONObject properties = new JSONObject();
            // true records the fixed label "是", false records "否"; callers pass the boolean, not
            // text.
            properties.put("is_LookQuestions", isLook ? "是" : "否");
            AnalyticsManager.getInstance().track("FinalExam_ArrangeHomework_Success", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackWinterVacationHomeworkPageLoaded(int type) {
        try {
            JSONObject properties = new JSONObject();
            // Only type 1 selects the first label; every other int, such as 0, 2 or -1, selects
            // the second. trackFromPage forwards here with type unchanged.
            properties.put("forwardPath", type == 1 ? "作业类型页" : "banar落地页");
            AnalyticsManager.getInstance().track("WinterVacationHomeworkPage_Loaded", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null-property event wrapped in a broad catch.
     */
    public static void trackWinterVacationArrangePageLoaded() {
        try {
            AnalyticsManager.getInstance().track("WinterVacationHomework_ArrangeHomeworkPage_Loaded", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends ArrangeJob with one fixed subJobType label and no other keys, like
     * trackFinalReviewJob.
     */
    public static void trackWinterVacationJob() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("subJobType", "假期练习");
            AnalyticsManager.getInstance().track("ArrangeJob", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackWinterVacationHomeworkSuccess(boolean isHasReading) {
        try {
            JSONObject properties = new JSONObject();
            // true records a two-item label joined by a full-width semicolon; false records only
            // the second item, "假期练习", on its own.
            properties.put("ContentType", isHasReading ? "假期阅读；假期练习" : "假期练习");
            AnalyticsManager.getInstance().track("WinterVacationHomework_Success", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records only share_type; broad catch.
     */
    public static void trackWinterVacationProgressShare(String shareType) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("share_type", shareType);
            AnalyticsManager.getInstance().track("WinterVacationHomeworkProgress_share", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Four resource Strings under keys that differ from the shared resource set above;
     * trackExcellentFeedback forwards here.
     */
    public static void trackFeedbackResultResource(String resourceLabel, String resourceGrade, String resourceUnitClass, String resourceReporter) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("resourceLabel", resourceLabel);
            properties.put("resourceGrade", resourceGrade);
            properties.put("resourceUnitClass", resourceUnitClass);
            properties.put("resourceReporter", resourceReporter);
            AnalyticsManager.getInstance().track("FeedbackResult_feizhutiRresource", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null properties and no try.
     */
    public static void trackCertificateView() {
        AnalyticsManager.getInstance().track("certificate_view", null);
    }

    /**
     * Null properties and no try.
     */
    public static void trackCertificateDownload() {
        AnalyticsManager.getInstance().track("certificate_download", null);
    }

    /**
     * Null properties and no try.
     */
    public static void trackCertificateShare() {
        AnalyticsManager.getInstance().track("certificate_share", null);
    }

    /**
     * Null properties and no try.
     */
    public static void trackCertificateReceive() {
        AnalyticsManager.getInstance().track("certificate_receive", null);
    }

    /**
     * Null properties and no try.
     */
    public static void trackFeedbackResource() {
        AnalyticsManager.getInstance().track("Feedback_feizhutiRresource", null);
    }

    /**
     * Null properties and no try.
     */
    public static void trackSelectThemeSectionsLoaded() {
        AnalyticsManager.getInstance().track("SelectThemeSectionsPage_Loaded", null);
    }

    /**
     * The key is snake_case "forward_path", not forwardPath as in most events here.
     */
    public static void trackPreviewThemeAssignments(String forward_path) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forward_path", forward_path);
            AnalyticsManager.getInstance().track("PreviewThemeAssignments", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key is "modle" exactly as written, and the event name is "homeItem2_click"; trackClick
     * forwards here.
     */
    public static void trackHomeItemClick(String modle, String title) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("modle", modle);
            properties.put("title", title);
            AnalyticsManager.getInstance().track("homeItem2_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the snake_case forward_path key, like trackPreviewThemeAssignments.
     */
    public static void trackSelectThemeQuestions(String forward_path) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forward_path", forward_path);
            AnalyticsManager.getInstance().track("SelectThemeQuestions", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null-property event wrapped in a broad catch.
     */
    public static void trackMessageListLoading() {
        try {
            AnalyticsManager.getInstance().track("messageList_Loading", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two caller Strings under click_-prefixed keys.
     */
    public static void trackMessageListClick(String click_messageType, String click_everyMessage) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("click_messageType", click_messageType);
            properties.put("click_everyMessage", click_everyMessage);
            AnalyticsManager.getInstance().track("messageList_Click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null-property event wrapped in a broad catch.
     */
    public static void trackNewTeacherInfo() {
        try {
            AnalyticsManager.getInstance().track("newTeacherInfo", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a single click key.
     */
    public static void trackNewTeacherCreateClass(String click) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("click", click);
            AnalyticsManager.getInstance().track("newTeacherCreateClass", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same single click key as trackNewTeacherCreateClass, under a separate event name.
     */
    public static void trackNewTeacherCreateClassSuccess(String click) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("click", click);
            AnalyticsManager.getInstance().track("newTeacherCreateClassSuccess", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The names below are the ones the screens call; each records the event of the method it calls.

    public static void trackEvent(String eventName) {
        // Sends any caller-chosen event name with null properties and no try, so there is no fixed
        // name or key set.
        AnalyticsManager.getInstance().track(eventName, null);
    }

    public static void trackClick(String modle, String title) {
        // Records homeItem2_click with modle and title in the same order.
        trackHomeItemClick(modle, title);
    }

    public static void trackModuleClick(String modelName, String modelContentName) {
        // Records ModelContentClick.
        trackModelContentClick(modelName, modelContentName);
    }

    public static void trackPage(String eventId) {
        // Starts a timer rather than sending a page event. The eventId must equal the name later
        // given to a trackTimerEnd call, for example "TabClick" to pair with trackPageEnd.
        trackTimerStart(eventId);
    }

    public static void trackPageEnd(String tabName) {
        // Ends the "TabClick" timer with tabName attached.
        trackTabClickDirect(tabName);
    }

    public static void trackFromPage(int type) {
        // Passes the int through, so the same rule applies: only 1 selects the first forwardPath
        // label.
        trackWinterVacationHomeworkPageLoaded(type);
    }

    public static void trackShareResult(String shareResult, String forwardPath) {
        // Records create_class_success_share.
        trackCreateClassSuccessShare(shareResult, forwardPath);
    }

    public static void trackSharePlatform(String shareType, String forwardPath) {
        // Records create_class_success_share_type.
        trackCreateClassShareType(shareType, forwardPath);
    }

    public static void trackReadTaskPublished() {
        trackToDoReading();
    }

    public static void trackExerciseTaskPublished() {
        trackToDoExercise();
    }

    public static void trackThemeTaskPublished() {
        trackToDoThemeHomework();
    }

    public static void trackTaskPublished(String subJobType, String subJobName, String parentJobName,
                                          String selectClassName, String selectClassNumberCount,
                                          String arrangeStartTime, String arrangeEndTime,
                                          String rewardContent, String questionNumber, String studentNumber,
                                          String subJobNumber) {
        // Forwards all eleven Strings positionally, so the argument order must match
        // trackArrangeJob exactly.
        trackArrangeJob(subJobType, subJobName, parentJobName, selectClassName, selectClassNumberCount,
                arrangeStartTime, arrangeEndTime, rewardContent, questionNumber, studentNumber, subJobNumber);
    }

    public static void trackShare(String resourceID, String resourceGrade, String resourceUnit, String resourceText,
                                  String resourceName, String forwardPath, String shareType, String reporter, String source) {
        // Records resourceShare; the argument order is the same as trackResourceShare's.
        trackResourceShare(resourceID, resourceGrade, resourceUnit, resourceText, resourceName, forwardPath, shareType, reporter, source);
    }

    public static void trackCollect(String resourceID, String resourceGrade, String resourceUnit, String resourceText,
                                    String resourceName, String forwardPath, String collection, String reporter, String source) {
        // Records resourceCollection with the same argument order.
        trackResourceCollection(resourceID, resourceGrade, resourceUnit, resourceText, resourceName, forwardPath, collection, reporter, source);
    }

    public static void trackDownload(String resourceID, String resourceGrade, String resourceUnit, String resourceText,
                                     String resourceName, String forwardPath, String download, String downloadMethod,
                                     String reporter, String source) {
        // Records resourceDownload with the same argument order.
        trackResourceDownload(resourceID, resourceGrade, resourceUnit, resourceText, resourceName, forwardPath, download, downloadMethod, reporter, source);
    }

    public static void trackTabStay(String resourceID, String reporter, String resourceGrade, String resourceUnit,
                                    String resourceText, String resourceName, String forwardPath,
                                    String resourceContentTypes, String source) {
        // Ends the "resourceDetail" timer; reporter is the second argument here, as in
        // trackResourceDetail.
        trackResourceDetail(resourceID, reporter, resourceGrade, resourceUnit, resourceText, resourceName, forwardPath, resourceContentTypes, source);
    }

    public static void trackDetailExit(String resourceID, String resourceGrade, String resourceUnit, String resourceText,
                                       String resourceName, String forwardPath, String collectionNumber,
                                       String downloadNumber, String resourceContentTypes, String reporter, String source) {
        // Ends the "Resource" timer, with $is_first_time added by trackResourceUpdate.
        trackResourceUpdate(resourceID, resourceGrade, resourceUnit, resourceText, resourceName, forwardPath,
                collectionNumber, downloadNumber, resourceContentTypes, reporter, source);
    }

    public static void trackExcellentFeedback(String resourceLabel, String resourceGrade, String resourceUnitClass, String resourceReporter) {
        // Records FeedbackResult_feizhutiRresource with the four resource Strings in the same
        // order.
        trackFeedbackResultResource(resourceLabel, resourceGrade, resourceUnitClass, resourceReporter);
    }
}
