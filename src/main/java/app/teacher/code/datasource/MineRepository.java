/*
 * Gives the personal-center screens one entry point for their server calls. Each public method
 * gets a MineApi service from ServiceFactory and returns that call's Observable unchanged, with no
 * scheduler, caching or side effect added. Callers therefore choose threads and handle results
 * themselves. Most calls use the main service; getHotline uses the secondary service and
 * deleteAccount uses the gray service. The class keeps no state beyond its lazily created
 * singleton.
 */
package app.teacher.code.datasource;

import app.teacher.code.base.BaseDataSource;
import app.teacher.code.datasource.api.MineApi;
import app.teacher.code.datasource.entity.AccountEntityResults;
import app.teacher.code.datasource.entity.AmountResults;
import app.teacher.code.datasource.entity.HotlineResult;
import app.teacher.code.datasource.entity.MineCongshuDetilResult;
import app.teacher.code.datasource.entity.MineCongshuListResult;
import app.teacher.code.datasource.entity.MineMenuStateEntityResults;
import app.teacher.code.datasource.entity.MineTeacherScoreDataResult;
import app.teacher.code.datasource.entity.MineTeacherScoreDetielResult;
import app.teacher.code.datasource.entity.PayIncomeDetailResults;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.StringInfoResult;
import app.teacher.code.datasource.entity.TeacherAuditResult;
import app.teacher.code.datasource.entity.TicketInfoResult;
import app.teacher.code.datasource.entity.TicketRecordResult;
import app.teacher.code.datasource.entity.VersionInfoResult;

import com.elrira.library.network.ServiceFactory;

import io.reactivex.Observable;

/**
 * 功    能：个人中心相关服务器请求
 */
public class MineRepository extends BaseDataSource {

    /**
     * Volatile, so a thread that reads it outside the lock in getInstance sees a fully constructed
     * object rather than a half-published reference.
     */
    private static volatile MineRepository instance;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private MineRepository() {
    }

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists. The inner
     * check, made under the class lock, stops two threads that both saw null from each creating an
     * instance.
     */
    public static MineRepository getInstance() {
        if (instance == null) {
            synchronized (MineRepository.class) {
                if (instance == null) {
                    instance = new MineRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Paging values are passed to the API as strings with no parsing or range check, so an empty
     * or non-numeric value reaches the server as is.
     */
    public Observable<MineTeacherScoreDetielResult> getTeacherScoreDetail(String pageIndex, String pageSize) {
        return ServiceFactory.createMainService(MineApi.class).getTeacherScoreDetail(pageIndex, pageSize);
    }

    public Observable<MineTeacherScoreDataResult> getTeacherScoreRank(String type, String pageIndex, String pageSize) {
        return ServiceFactory.createMainService(MineApi.class).getTeacherScoreRank(type, pageIndex, pageSize);
    }

    /**
     * Maps to MineApi.listSchoolActivities; the repository method and the API method have
     * different names, so trace requests by the API name.
     */
    public Observable<MineCongshuListResult> getCongshuList() {
        return ServiceFactory.createMainService(MineApi.class).listSchoolActivities();
    }

    /**
     * Six string filters are forwarded in the same order to getActivityStudentOrders. Because all
     * of them are strings, a swapped argument still compiles, so keep the order matched to the API
     * signature.
     */
    public Observable<MineCongshuDetilResult> getCongshuDetail(String activityId, String pageIndex, String pageSize, String gradeId, String classCode, String onlyMyPayed) {
        return ServiceFactory.createMainService(MineApi.class).getActivityStudentOrders(activityId, pageIndex, pageSize, gradeId, classCode, onlyMyPayed);
    }

    public Observable<ResultUtils> changePassword(String oldPassword, String newPassword) {
        return ServiceFactory.createMainService(MineApi.class).changePassword(oldPassword, newPassword);
    }

    /**
     * Calls setPassword with the auth code first, then the new password. Swapping them still
     * compiles.
     */
    public Observable<ResultUtils> setPassword(String authCode, String newPassword) {
        return ServiceFactory.createMainService(MineApi.class).setPassword(authCode, newPassword);
    }

    public Observable<VersionInfoResult> getVersionInfo(String osType, String channelId, String osVersion, String env,
                                               String model, String versionCode, String miniVersionCode,
                                               String packageName) {
        return ServiceFactory.createMainService(MineApi.class).checkAppVersion(
                osType, channelId, osVersion, env, model, versionCode, miniVersionCode, packageName);
    }

    /**
     * Unlike the other paged calls, this one takes its page values as ints.
     */
    public Observable<TicketRecordResult> getTicketRecords(int pageIndex, int pageSize) {
        return ServiceFactory.createMainService(MineApi.class).listTicketRecords(pageIndex, pageSize);
    }

    /**
     * The only call in this class that goes through the secondary service.
     */
    public Observable<HotlineResult> getHotline() {
        return ServiceFactory.createSecondaryService(MineApi.class).getHotline();
    }

    /**
     * Sends MineApi.logout through the gray service; nothing stored locally, such as saved tokens,
     * is cleared here.
     */
    public Observable<ResultUtils> deleteAccount() {
        return ServiceFactory.createGrayService(MineApi.class).logout();
    }

    public Observable<TicketInfoResult> getTicketInfo() {
        return ServiceFactory.createMainService(MineApi.class).getTicket();
    }

    /**
     * Forwards schoolId and teacherId, in that order, to MineApi.grantBookTicket.
     */
    public Observable<ResultUtils> bindAccount(String schoolId, String teacherId) {
        return ServiceFactory.createMainService(MineApi.class).grantBookTicket(schoolId, teacherId);
    }

    public Observable<MineMenuStateEntityResults> getMenuState() {
        return ServiceFactory.createMainService(MineApi.class).getMineMenuState();
    }

    public Observable<ResultUtils> addTeacherCertificate(String name, String schoolId) {
        return ServiceFactory.createMainService(MineApi.class).addTeacherCertificate(name, schoolId);
    }

    public Observable<TeacherAuditResult> getTeacherAudit() {
        return ServiceFactory.createMainService(MineApi.class).getCertificateAuditResult();
    }

    public Observable<PayIncomeDetailResults> getIncomeDetail(String pageIndex, String pageSize) {
        return ServiceFactory.createMainService(MineApi.class).getPayIncomeDetails(pageIndex, pageSize);
    }

    public Observable<AmountResults> getAmount() {
        return ServiceFactory.createMainService(MineApi.class).getPayAmount();
    }

    public Observable<AccountEntityResults> getAccountInfo() {
        return ServiceFactory.createMainService(MineApi.class).getPayAccounts();
    }

    /**
     * Six strings are forwarded by position to MineApi.bindPayAccount, so their order must match
     * that signature.
     */
    public Observable<ResultUtils> submitMineProfile(String mobile, String accountNumber, String smsCode,
                                            String realName, String txk, String verifycode) {
        return ServiceFactory.createMainService(MineApi.class).bindPayAccount(
                mobile, accountNumber, smsCode, realName, txk, verifycode);
    }

    /**
     * Calls MineApi.getPayKey; the value comes back wrapped in a StringInfoResult.
     */
    public Observable<StringInfoResult> getMineStringInfo() {
        return ServiceFactory.createMainService(MineApi.class).getPayKey();
    }

    /**
     * Forwards amount, account number and txk to MineApi.requestPayout, all as unchecked strings.
     */
    public Observable<ResultUtils> submitMineExtra(String payMoney, String accountNumber, String txk) {
        return ServiceFactory.createMainService(MineApi.class).requestPayout(payMoney, accountNumber, txk);
    }

    /**
     * Forwards the account number to MineApi.unbindPayAccount.
     */
    public Observable<ResultUtils> submitMineSingle(String accountNumber) {
        return ServiceFactory.createMainService(MineApi.class).unbindPayAccount(accountNumber);
    }
}
