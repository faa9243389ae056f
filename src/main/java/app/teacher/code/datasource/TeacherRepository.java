/*
 * Gives the class-management screens one entry point for their server calls. Each public method
 * gets a ClassApi service from ServiceFactory and returns that call's Observable as is, with no
 * threading or side effects added. Every call uses the main service except getThemeReadDetail,
 * which uses the task service. Only a lazily created singleton is kept.
 */
package app.teacher.code.datasource;

import app.teacher.code.base.BaseDataSource;
import app.teacher.code.datasource.api.ClassApi;
import app.teacher.code.datasource.entity.ActivityClassInfosResult;
import app.teacher.code.datasource.entity.ClassApplyListResult;
import app.teacher.code.datasource.entity.ClassListResult;
import app.teacher.code.datasource.entity.ClassStudentListResult;
import app.teacher.code.datasource.entity.ContactWayResult;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.StringInfoResult;
import app.teacher.code.datasource.entity.TeacherAplyResult;
import app.teacher.code.datasource.entity.TeacherApplyListResult;
import app.teacher.code.datasource.entity.ThemeReadDetailResult;
import app.teacher.code.datasource.entity.openThemeResults;

import com.elrira.library.network.ServiceFactory;

import io.reactivex.Observable;

/**
 * 功    能：班级相关服务器请求
 */
public class TeacherRepository extends BaseDataSource {

    /**
     * Volatile, so the unlocked read in getInstance never sees a partly built object.
     */
    private static volatile TeacherRepository instance;

    private TeacherRepository() {
    }

    /**
     * Double-checked locking. The first check avoids the lock once the instance exists; the
     * second, under the class lock, stops two racing threads from each creating one.
     */
    public static TeacherRepository getInstance() {
        if (instance == null) {
            synchronized (TeacherRepository.class) {
                if (instance == null) {
                    instance = new TeacherRepository();
                }
            }
        }
        return instance;
    }

    public Observable<ClassListResult> getClassList() {
        return ServiceFactory.createMainService(ClassApi.class).fetchClassList();
    }

    public Observable<ActivityClassInfosResult> getActivityClassInfos(String activityId) {
        return ServiceFactory.createMainService(ClassApi.class).listActivityClasses(activityId);
    }

    /**
     * Maps to ClassApi.getPendingApplyCount; the count arrives inside a StringInfoResult rather
     * than as a typed number.
     */
    public Observable<StringInfoResult> getStringInfo() {
        return ServiceFactory.createMainService(ClassApi.class).getPendingApplyCount();
    }

    /**
     * The flag is a string forwarded unchanged, so which values are accepted is decided by the
     * server.
     */
    public Observable<ResultUtils> setAllowJoinAll(String isAllowJoin) {
        return ServiceFactory.createMainService(ClassApi.class).setAllowJoinAll(isAllowJoin);
    }

    public Observable<ClassStudentListResult> getClassStudentList(String classId) {
        return ServiceFactory.createMainService(ClassApi.class).listClassStudents(classId);
    }

    /**
     * Class id and student id are forwarded in that order. Both are strings, so swapping them
     * still compiles.
     */
    public Observable<StringInfoResult> quitClass(String classId, String studentId) {
        return ServiceFactory.createMainService(ClassApi.class).quitClass(classId, studentId);
    }

    public Observable<StringInfoResult> unwrapClassInfo(String classId) {
        return ServiceFactory.createMainService(ClassApi.class).unwrapClassInfo(classId);
    }

    /**
     * pageSize comes before pageIndex here, matching listClassApplies. MineRepository's paged
     * calls use index then size, so check the order when copying calls between them.
     */
    public Observable<ClassApplyListResult> getClassApplyList(String pageSize, String pageIndex, String dataType) {
        return ServiceFactory.createMainService(ClassApi.class).listClassApplies(pageSize, pageIndex, dataType);
    }

    /**
     * applyIds is a single string passed on unchanged; no splitting or joining happens here.
     */
    public Observable<ResultUtils> auditClassApplies(String applyIds, String result) {
        return ServiceFactory.createMainService(ClassApi.class).auditClassApplies(applyIds, result);
    }

    /**
     * Calls getClassStudentInfo with the student and class ids.
     */
    public Observable<openThemeResults> getOpenThemeList(String studentId, String classId) {
        // The result is typed openThemeResults even though the API method is getClassStudentInfo;
        // keep both types in step if either changes.
        return ServiceFactory.createMainService(ClassApi.class).getClassStudentInfo(studentId, classId);
    }

    public Observable<TeacherAplyResult> getTeacherApply() {
        return ServiceFactory.createMainService(ClassApi.class).getTeacherApplyCount();
    }

    public Observable<ContactWayResult> getContactWay() {
        return ServiceFactory.createMainService(ClassApi.class).getContactWay();
    }

    public Observable<TeacherApplyListResult> getTeacherApplyList() {
        return ServiceFactory.createMainService(ClassApi.class).listTeacherApplies();
    }

    /**
     * Forwards id and state to ClassApi.auditTeacherApply.
     */
    public Observable<ResultUtils> updateTeacherApply(String id, String state) {
        return ServiceFactory.createMainService(ClassApi.class).auditTeacherApply(id, state);
    }

    /**
     * Calls showClassToolTip with the existClass flag.
     */
    public Observable<StringInfoResult> showClassToolTip(String existClass) {
        return ServiceFactory.createMainService(ClassApi.class).showClassToolTip(existClass);
    }

    public Observable<StringInfoResult> getStringInfoSummary() {
        // Calls ClassApi.closeClassToolTip and returns its StringInfoResult unchanged.
        return ServiceFactory.createMainService(ClassApi.class).closeClassToolTip();
    }

    /**
     * The only call that uses the task service; viewId is forwarded to queryThemeChapter.
     */
    public Observable<ThemeReadDetailResult> getThemeReadDetail(String viewId) {
        return ServiceFactory.createTaskService(ClassApi.class).queryThemeChapter(viewId);
    }
}
