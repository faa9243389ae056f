// Stand-in replacement for the app's backend: classes, students, join and takeover requests, class reading evaluations.
package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubs.server.State.rec;
import static stubs.server.State.str;

/**
 * Collections: "classes" (teacherId "" = no teacher; isAllowJoin "1" = students join without review), "students" (classId "" = in no class),
 * "classApplies" (student join requests: status 1 pending, 2 approved, 3 refused), "teacherApplies"
 * (takeover requests: status 0 pending, 1 agreed, 2 refused), "evaluations" (reading evaluation
 * activities, one "current"), "evalResults" (one per student and activity, with a score).
 * A school's "createClass" ("1" unless set) gates creating grades and classes.
 */
public final class ClassHandler implements Routes.Part {

    @Override
    public void register(Routes r) {
        r.api("class/getClassInfoList", this::classList);
        r.api("class/isAllowJoinAll", this::allowJoinAll);
        r.api("class/teacher/addClass/v2", this::addClass);
        r.api("class/getChooseGradeClerk", this::chooseGradeClerk);
        r.api("class/getStudentByClassId", this::students);
        r.api("class/quit", this::quit);
        r.api("class/unwrapClassInfo", this::unwrap);
        r.api("class/showClassToolTip", this::showToolTip);
        r.api("class/closeClassToolTip", this::closeToolTip);
        r.api("school/teacher/getSchoolState", this::schoolState);
        r.api("school/student/getClassStudentInfo", this::studentInfo);
        r.api("classApply/getPendingCount", this::pendingCount);
        r.api("classApply/getListForTeacher", this::applyList);
        r.api("classApply/auditBatch", this::auditBatch);
        r.api("classTeacherApply/apply", this::teacherApply);
        r.api("classTeacherApply/applycount", this::teacherApplyCount);
        r.api("classTeacherApply/applylist", this::teacherApplyList);
        r.api("classTeacherApply/applyaudit", this::teacherApplyAudit);
        r.api("classTeacherApply/applyInfo", this::teacherApplyInfo);
        r.api("common/getContactWay", this::contactWay);
        r.api("common/getDicsForMobile", this::dictionaries);
        r.api("evaluationTeacher/getCurrentEval", this::currentEval);
        r.api("evaluationTeacher/getAllHistoryEvalClass", this::evalClasses);
        r.api("evaluationTeacher/getClassAllHistoryEvalReport", this::evalReport);
        r.api("evaluation/queryEvaluationToast", this::evalToast);
    }

    static List<Map<String, Object>> myClasses(Req q, Map<String, Object> t) {
        List<Map<String, Object>> l = q.state.where("classes", "teacherId", t.get("id"));
        l.sort(Comparator.comparingLong((Map<String, Object> c) -> num(c.get("gradeId"))).thenComparingLong(c -> num(c.get("classNo"))));
        return l;
    }

    static long num(Object v) {
        try {
            return Long.parseLong(str(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The teacher's own class with this id, or null. */
    static Map<String, Object> myClass(Req q, Map<String, Object> t, String id) {
        Map<String, Object> c = q.state.find("classes", "id", id);
        return c != null && str(c.get("teacherId")).equals(str(t.get("id"))) ? c : null;
    }

    static String name(Req q, Object teacherId) {
        Map<String, Object> t = q.state.find("teachers", "id", teacherId);
        return t == null ? "" : str(t.get("name"));
    }

    /** Own classes, then classes the teacher has asked to take over (applyState "1"). */
    Object classList(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : myClasses(q, t)) out.add(classEntity(q, c, "0", "", str(c.get("createdTime"))));
        for (Map<String, Object> a : q.state.where("teacherApplies", "applyUserId", t.get("id"))) {
            Map<String, Object> c = q.state.find("classes", "id", a.get("classId"));
            if (c != null && "0".equals(str(a.get("status"))))
                out.add(classEntity(q, c, "1", name(q, a.get("beApplyUserId")), str(a.get("createdTime"))));
        }
        return Reply.ok(out);
    }

    static Map<String, Object> classEntity(Req q, Map<String, Object> c, String applyState, String beApplyName, String time) {
        return rec("id", str(c.get("id")), "name", str(c.get("name")), "classNo", str(c.get("classNo")), "gradeId", str(c.get("gradeId")),
                "type", "1", "studentCount", q.state.where("students", "classId", c.get("id")).size(), "applyState", applyState,
                "beApplyName", beApplyName, "createdTime", time, "isAllowJoin", "1".equals(str(c.get("isAllowJoin"))));
    }

    Object allowJoinAll(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String v = "1".equals(q.param("isAllowJoin")) ? "1" : "0";
        for (Map<String, Object> c : myClasses(q, t)) c.put("isAllowJoin", v);
        return Reply.ok();
    }

    /** createClass "0" while the school is under review; the app then blocks creating classes. */
    Object schoolState(Req q) {
        Map<String, Object> s = q.state.find("schools", "id", q.param("schoolId", "-"));
        if (s == null) return Reply.fail("学校不存在");
        String create = str(s.get("createClass")).isEmpty() ? "1" : str(s.get("createClass"));
        return Reply.ok(rec("createClass", create, "state", str(s.get("state")).isEmpty() ? "1" : str(s.get("state")),
                "createClassFailReason", "1".equals(create) ? "" : "学校审核中，暂不能创建班级"));
    }

    Object chooseGradeClerk(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> s = q.state.find("schools", "id", t.get("schoolId"));
        return Reply.ok(rec("title", s == null ? "" : "请选择您在" + str(s.get("name")) + "任教的年级和班级"));
    }

    /**
     * classNo (1-60) and gradeId: creates the class in the teacher's school; a class of another
     * teacher answers state "1" with that teacher's name, and a class without a teacher is taken.
     */
    Object addClass(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String school = str(t.get("schoolId"));
        if (school.isEmpty()) return Reply.fail("请先完善学校信息");
        Map<String, Object> grade = q.state.find("grades", "id", q.param("gradeId", "-"));
        long no = num(q.param("classNo"));
        if (grade == null) return Reply.fail("请选择年级");
        if (no < 1 || no > 60) return Reply.fail("请选择班级");
        Map<String, Object> c = findClass(q, school, str(grade.get("id")), String.valueOf(no));
        String state = "0";
        if (c == null) {
            c = q.state.insert("classes", rec("name", str(grade.get("name")) + no + "班", "gradeId", str(grade.get("id")), "classNo", String.valueOf(no),
                    "schoolId", school, "teacherId", str(t.get("id")), "isAllowJoin", "1", "createdTime", UserHandler.now()));
        } else if (str(c.get("teacherId")).equals(str(t.get("id")))) {
            return Reply.fail("您已创建过" + str(c.get("name")));
        } else if (str(c.get("teacherId")).isEmpty()) {
            c.put("teacherId", str(t.get("id")));
        } else {
            state = "1";
        }
        return Reply.ok(rec("classId", str(c.get("id")), "className", str(c.get("name")), "state", state,
                "teacherName", "1".equals(state) ? name(q, c.get("teacherId")) : str(t.get("name"))));
    }

    static Map<String, Object> findClass(Req q, String school, String grade, String no) {
        for (Map<String, Object> c : q.state.where("classes", "schoolId", school))
            if (grade.equals(str(c.get("gradeId"))) && no.equals(str(c.get("classNo")))) return c;
        return null;
    }

    Object students(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> c = myClass(q, t, q.param("classId", "-"));
        if (c == null) return Reply.fail("班级不存在");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : q.state.where("students", "classId", c.get("id")))
            out.add(rec("userId", str(s.get("id")), "ymlId", str(s.get("ymlId")).isEmpty() ? "yml" + str(s.get("id")) : str(s.get("ymlId")),
                    "name", str(s.get("name")), "avatar", str(s.get("avatar")), "sourceType", str(s.get("sourceType")).isEmpty() ? "0" : str(s.get("sourceType"))));
        return Reply.ok(out);
    }

    /** Removes the student from the teacher's class. */
    Object quit(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> c = myClass(q, t, q.param("classId", "-"));
        Map<String, Object> s = q.state.find("students", "id", q.param("studentId", "-"));
        if (c == null || s == null || !str(s.get("classId")).equals(str(c.get("id")))) return Reply.fail("该学生不在班级中");
        s.put("classId", "");
        return Reply.ok("");
    }

    /** The teacher lets go of the class; its students stay in it. */
    Object unwrap(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> c = myClass(q, t, q.param("classId", "-"));
        if (c == null) return Reply.fail("班级不存在");
        c.put("teacherId", "");
        return Reply.ok("");
    }

    Object showToolTip(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        if (q.state.map("classToolTipClosed").containsKey(str(t.get("id")))) return Reply.ok("");
        return Reply.ok("1".equals(q.param("existClass")) ? "新学年班级已升级，如年级有误请重新创建班级" : "");
    }

    Object closeToolTip(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        q.state.map("classToolTipClosed").put(str(t.get("id")), UserHandler.now());
        return Reply.ok("");
    }

    /** studentId, classId: the student's account details shown before removing. */
    Object studentInfo(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> s = q.state.find("students", "id", q.param("studentId", "-"));
        if (s == null || myClass(q, t, q.param("classId", "-")) == null) return Reply.fail("该学生不在班级中");
        Map<String, Object> school = q.state.find("schools", "id", t.get("schoolId"));
        return Reply.ok(rec("flag", str(s.get("openTheme")).isEmpty() ? "0" : str(s.get("openTheme")), "updatedTime", str(s.get("lastLogin")),
                "sourceType", str(s.get("sourceType")).isEmpty() ? "0" : str(s.get("sourceType")),
                "signSchool", school != null && "1".equals(str(school.get("isCooperation"))) ? "1" : "0",
                "taskNum", String.valueOf(num(s.get("taskNum")))));
    }

    static boolean mine(Req q, Map<String, Object> t, Object classId) {
        return myClass(q, t, str(classId)) != null;
    }

    Object pendingCount(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        int n = 0;
        for (Map<String, Object> a : q.state.where("classApplies", "status", "1")) if (mine(q, t, a.get("classId"))) n++;
        return Reply.ok(String.valueOf(n));
    }

    /** dataType "1": pending requests; otherwise the handled ones; pageIndex from 0. */
    Object applyList(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        boolean pending = "1".equals(q.param("dataType"));
        int size = Math.max(1, q.intParam("pageSize", 10)), page = Math.max(0, q.intParam("pageIndex", 0));
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> a : q.state.list("classApplies")) {
            if (!mine(q, t, a.get("classId")) || pending != "1".equals(str(a.get("status")))) continue;
            Map<String, Object> c = q.state.find("classes", "id", a.get("classId"));
            Map<String, Object> s = q.state.find("students", "id", a.get("studentId"));
            all.add(rec("id", str(a.get("id")), "className", str(c.get("name")), "studentName", s == null ? "" : str(s.get("name")),
                    "status", str(a.get("status")), "updatedTime", str(a.get("updatedTime"))));
        }
        return Reply.ok(all.subList(Math.min(all.size(), page * size), Math.min(all.size(), (page + 1) * size)));
    }

    /** applyIds "1,2", result "1" approves (the student joins the class) or "0" refuses. */
    Object auditBatch(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        boolean agree = "1".equals(q.param("result"));
        int n = 0;
        for (String id : q.param("applyIds", "").split(",")) {
            Map<String, Object> a = q.state.find("classApplies", "id", id.trim());
            if (a == null || !"1".equals(str(a.get("status"))) || !mine(q, t, a.get("classId"))) continue;
            a.put("status", agree ? "2" : "3");
            a.put("updatedTime", UserHandler.now());
            Map<String, Object> s = q.state.find("students", "id", a.get("studentId"));
            if (agree && s != null) s.put("classId", str(a.get("classId")));
            n++;
        }
        return n == 0 ? Reply.fail("请选择待处理的申请") : Reply.ok();
    }

    /** classNo, gradeId: asks the class's teacher to hand the class over. */
    Object teacherApply(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> c = findClass(q, str(t.get("schoolId")), q.param("gradeId", "-"), String.valueOf(num(q.param("classNo"))));
        if (c == null || str(c.get("teacherId")).isEmpty()) return Reply.fail("该班级不存在");
        if (str(c.get("teacherId")).equals(str(t.get("id")))) return Reply.fail("您已是该班级的老师");
        for (Map<String, Object> a : q.state.where("teacherApplies", "classId", c.get("id")))
            if (str(a.get("applyUserId")).equals(str(t.get("id"))) && "0".equals(str(a.get("status")))) return Reply.fail("您已申请过该班级，请等待审核");
        q.state.insert("teacherApplies", rec("classId", str(c.get("id")), "applyUserId", str(t.get("id")), "beApplyUserId", str(c.get("teacherId")),
                "status", "0", "createdTime", UserHandler.now()));
        return Reply.ok();
    }

    List<Map<String, Object>> appliesToMe(Req q, Map<String, Object> t, boolean pendingOnly) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : q.state.where("teacherApplies", "beApplyUserId", t.get("id")))
            if (!pendingOnly || "0".equals(str(a.get("status")))) l.add(0, a);
        return l;
    }

    Object teacherApplyCount(Req q) {
        Map<String, Object> t = q.teacher();
        return t == null ? Reply.session() : Reply.ok(rec("count", String.valueOf(appliesToMe(q, t, true).size())));
    }

    Object teacherApplyList(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : appliesToMe(q, t, false)) {
            Map<String, Object> c = q.state.find("classes", "id", a.get("classId"));
            out.add(rec("id", str(a.get("id")), "applyUserName", name(q, a.get("applyUserId")), "className", c == null ? "" : str(c.get("name")),
                    "createdTime", str(a.get("createdTime")), "status", str(a.get("status"))));
        }
        return Reply.ok(out);
    }

    /** id, state "1" hands the class to the applicant, "2" refuses. */
    Object teacherApplyAudit(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> a = q.state.find("teacherApplies", "id", q.param("id", "-"));
        String st = q.param("state", "");
        if (a == null || !str(a.get("beApplyUserId")).equals(str(t.get("id"))) || !"0".equals(str(a.get("status")))) return Reply.fail("该申请已处理");
        if (!"1".equals(st) && !"2".equals(st)) return Reply.fail("参数错误");
        a.put("status", st);
        Map<String, Object> c = q.state.find("classes", "id", a.get("classId"));
        if ("1".equals(st) && c != null) c.put("teacherId", str(a.get("applyUserId")));
        return Reply.ok();
    }

    /** The newest pending takeover request to this teacher, or no data. */
    Object teacherApplyInfo(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> l = appliesToMe(q, t, true);
        return Reply.ok(l.isEmpty() ? null : rec("applyUserName", name(q, l.get(0).get("applyUserId"))));
    }

    Object contactWay(Req q) {
        return Reply.ok(q.state.map("contactWay"));
    }

    /** Dictionaries: the grades (type "grade", code = id) and any other "enums" records. */
    Object dictionaries(Req q) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : q.state.list("grades"))
            out.add(rec("id", str(g.get("id")), "name", str(g.get("name")), "code", str(g.get("id")), "type", "grade"));
        out.addAll(q.state.list("enums"));
        return Reply.ok(out);
    }

    static Map<String, Object> currentActivity(Req q) {
        for (Map<String, Object> e : q.state.list("evaluations")) if (Boolean.TRUE.equals(e.get("current"))) return e;
        return null;
    }

    static List<Map<String, Object>> results(Req q, Object activityId, Object classId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : q.state.where("evalResults", "activityId", activityId)) if (str(r.get("classId")).equals(str(classId))) l.add(r);
        return l;
    }

    static String levelInfo(List<Map<String, Object>> rs) {
        if (rs.isEmpty()) return "";
        long sum = 0;
        for (Map<String, Object> r : rs) sum += num(r.get("score"));
        long avg = sum / rs.size();
        return "平均阅读水平：" + (avg >= 90 ? "优秀" : avg >= 75 ? "良好" : avg >= 60 ? "合格" : "待提高");
    }

    /** The current activity with one row per class of the teacher; no data when none is running. */
    Object currentEval(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> e = currentActivity(q);
        if (e == null) return Reply.ok();
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> c : myClasses(q, t)) {
            List<Map<String, Object>> rs = results(q, e.get("id"), c.get("id"));
            rows.add(rec("activityId", num(e.get("id")), "classId", num(c.get("id")), "className", str(c.get("name")), "gradeId", num(c.get("gradeId")),
                    "doneNum", rs.size(), "studentCount", q.state.where("students", "classId", c.get("id")).size(), "levelInfo", levelInfo(rs),
                    "openEval", ((List<?>) e.get("grades")).contains(str(c.get("gradeId")))));
        }
        return Reply.ok(rec("dateInfo", str(e.get("dateInfo")), "classVoList", rows));
    }

    /** The teacher's classes with results in any activity. */
    Object evalClasses(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : myClasses(q, t)) {
            if (q.state.where("evalResults", "classId", c.get("id")).isEmpty()) continue;
            out.add(rec("id", str(c.get("id")), "name", str(c.get("name")), "classNo", str(c.get("classNo")), "gradeId", str(c.get("gradeId")),
                    "isAllowJoin", str(c.get("isAllowJoin")), "studentCount", q.state.where("students", "classId", c.get("id")).size()));
        }
        return Reply.ok(out);
    }

    /** classId: the class's records in the current school year and in earlier ones. */
    Object evalReport(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> c = myClass(q, t, q.param("classId", "-"));
        if (c == null) return Reply.fail("班级不存在");
        Map<String, Object> cur = currentActivity(q);
        String year = cur == null ? "" : str(cur.get("schoolYear"));
        List<Object> current = new ArrayList<>(), history = new ArrayList<>();
        for (Map<String, Object> e : q.state.list("evaluations")) {
            List<Map<String, Object>> rs = results(q, e.get("id"), c.get("id"));
            if (rs.isEmpty()) continue;
            Map<String, Object> row = rec("activityId", num(e.get("id")), "activityTitle", str(e.get("title")), "activityTitle2", str(e.get("title2")),
                    "classId", num(c.get("id")), "doneNum", rs.size(), "levelInfo", levelInfo(rs),
                    "studentCount", q.state.where("students", "classId", c.get("id")).size());
            (year.equals(str(e.get("schoolYear"))) ? current : history).add(row);
        }
        return Reply.ok(rec("currentYear", current, "history", history));
    }

    Object evalToast(Req q) {
        if (q.teacher() == null) return Reply.session();
        Map<String, Object> e = currentActivity(q);
        return Reply.ok(e == null ? null : rec("activityId", str(e.get("id")), "url", str(e.get("url")), "toast", str(e.get("toast"))));
    }
}
