// Stand-in replacement for the app's backend: theme study, theme lesson prep (co-schools), online live/recorded courses and booking.
package stubs.server;

import static stubs.server.State.rec;
import static stubs.server.State.str;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collections: "courses" (live when isZb "1", otherwise recorded; courseGrade / courseUnit filter
 * them), "predates" (teacherId, courseId: a booked live course), "themeUnits" (co-school theme
 * units: grade, schoolPeriod, baseUnitId = the theme-study unit, isRelease "1" published, courseId = its strategy video),
 * "themeClasses" (lessons of a theme unit; bagIds, classBagIds: their bags and theme bags in "lessonBags"), "themeMenus" (buttons of the theme-study page) and the
 * map "themeGrades" (teacherId -> the grade and period chosen in lesson prep).
 */
public final class SubjectHandler implements Routes.Part {
    static final long UPPER = 1289882956081153L, LOWER = 1289882956081154L;
    static final String API = "https://dev.app.example";

    @Override
    public void register(Routes r) {
        r.api("index/mainPage", this::mainPage);
        r.api("course/getZBCourseList", q -> courseList(q, true));
        r.api("course/getLBCourseList", q -> courseList(q, false));
        r.api("predate/doPredate", this::predate);
        r.api("course/accessCourse", this::access);
        r.api("share/get", this::share);
        r.api("cbook/courseware/getGradeAndPeriodList", this::gradeAndPeriod);
        r.api("cbook/courseware/getUnitList", this::unitList);
        r.api("v2/cbook/courseware/getClassList", this::classList);
        r.api("cbook/courseware/addUnitIntegrationRead", this::integrationRead);
        r.api("cbook/courseware/getUnitIntegration", this::integrationPdf);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean ended(Map<String, Object> c) {
        return str(c.get("endTime")).compareTo(now()) <= 0;
    }

    /** A course as LivingInfoEntity, with this teacher's booking and the booking count. */
    static Map<String, Object> course(Req q, Map<String, Object> c, String teacherId) {
        Map<String, Object> out = new LinkedHashMap<>(c);
        int n = 0, mine = 0;
        for (Map<String, Object> p : q.state.where("predates", "courseId", str(c.get("id")))) {
            n++;
            if (teacherId.equals(str(p.get("teacherId")))) mine = 1;
        }
        out.put("predateNum", n);
        out.put("isPredate", mine);
        return out;
    }

    Object courseList(Req q, boolean live) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String grade = q.param("courseGrade", ""), unit = q.param("courserUnit", ""), type = q.param("courseType", "");
        boolean isEnd = "true".equals(q.param("isEnd", "false"));
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> c : q.state.list("courses")) {
            if (live != "1".equals(str(c.get("isZb")))) continue;
            if (live && isEnd != ended(c)) continue;
            if (!grade.isEmpty() && !grade.equals(str(c.get("courseGrade")))) continue;
            if (!unit.isEmpty() && !unit.equals(str(c.get("courseUnit")))) continue;
            if (!type.isEmpty() && !type.equals(str(c.get("courseType")))) continue;
            all.add(course(q, c, str(t.get("id"))));
        }
        int page = q.intParam("page", 0), size = Math.max(1, q.intParam("size", 10));
        int from = Math.min(all.size(), page * size);
        return Reply.ok(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Books (isCancel false) or cancels (true) a live course that has not started. */
    Object predate(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String courseId = q.param("courseId", "");
        Map<String, Object> c = q.state.find("courses", "id", courseId);
        if (c == null || !"1".equals(str(c.get("isZb")))) return Reply.fail("课程不存在");
        if (str(c.get("startTime")).compareTo(now()) <= 0) return Reply.fail("课程已开始");
        String teacherId = str(t.get("id"));
        Map<String, Object> mine = null;
        for (Map<String, Object> p : q.state.where("predates", "courseId", courseId)) {
            if (teacherId.equals(str(p.get("teacherId")))) mine = p;
        }
        if ("true".equals(q.param("isCancel", "false"))) {
            if (mine != null) q.state.list("predates").remove(mine);
            return Reply.envelope(Reply.SUCCESS, "已取消预约", null);
        }
        if (mine == null) q.state.insert("predates", rec("teacherId", teacherId, "courseId", courseId, "createdTime", now()));
        return Reply.envelope(Reply.SUCCESS, "预约成功", null);
    }

    /** The room of a course: its details and an access token for this teacher and mode. */
    Object access(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> c = q.state.find("courses", "id", q.param("courseId", ""));
        if (c == null) return Reply.fail("课程不存在");
        boolean live = "true".equals(q.param("isZb", "false"));
        if (live && !"1".equals(str(c.get("isZb")))) return Reply.fail("该课程不是直播课");
        Map<String, Object> out = course(q, c, str(t.get("id")));
        out.put("accessToken", "ht-" + (live ? "live" : "pb") + "-" + str(c.get("id")) + "-" + str(t.get("id")));
        return Reply.ok(out);
    }

    Object share(Req q) {
        if (q.teacher() == null) return Reply.session();
        Map<String, Object> c = q.state.find("courses", "id", q.param("courseId", ""));
        if (c == null) return Reply.fail("课程不存在");
        return Reply.ok(rec("url", "http://wxt.yw.main.example/share/course?courseId=" + str(c.get("id")), "title", c.get("courseName"),
                "content", str(c.get("masterName")) + " " + str(c.get("courseGradeName")), "picUrl", str(c.get("showCover"))));
    }

    /** A unit with its integration PDF link and its strategy video (courseId). */
    static Map<String, Object> unit(Req q, Map<String, Object> u) {
        Map<String, Object> out = new LinkedHashMap<>(u);
        out.put("unitIntegrationDownUrl", API + "/cbook/courseware/getUnitIntegration?unitId=" + str(u.get("id")));
        Map<String, Object> c = q.state.find("courses", "id", u.get("courseId"));
        if (c != null) out.put("course", course(q, c, str(q.teacher().get("id"))));
        return out;
    }

    /** A unit's lessons, each with its bags ("bagIds") and its theme bags ("classBagIds") from "lessonBags". */
    static List<Object> classes(Req q, Object unitId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : q.state.where("themeClasses", "unitId", unitId)) {
            Map<String, Object> l = new LinkedHashMap<>(c);
            List<Object> bags = new ArrayList<>(), themeBags = new ArrayList<>();
            for (Object id : c.get("bagIds") == null ? new ArrayList<>() : (List<?>) c.get("bagIds")) {
                Map<String, Object> b = q.state.find("lessonBags", "id", id);
                if (b != null) bags.add(LessonHandler.row(q, b));
            }
            for (Object id : c.get("classBagIds") == null ? new ArrayList<>() : (List<?>) c.get("classBagIds")) {
                Map<String, Object> b = q.state.find("lessonBags", "id", id);
                if (b != null) themeBags.add(rec("id", ClassHandler.num(b.get("id")), "classId", ClassHandler.num(c.get("id")),
                        "classTypeName", c.get("classTypeName"), "targetName", b.get("tagName"), "tbookName", c.get("tbookName"), "cbookName", c.get("cbookName"),
                        "downloadCount", String.valueOf(LessonHandler.downloads(q, b)), "evaluationStart", LessonHandler.stars(q, b)));
            }
            l.put("bagList", bags);
            l.put("classBagList", themeBags);
            out.add(l);
        }
        return out;
    }

    /** The theme-study page of a unit (baseUnitId): its lessons, the next live course, recorded courses and the buttons. */
    Object mainPage(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String teacherId = str(t.get("id"));
        List<Object> resources = new ArrayList<>();
        String base = q.param("baseUnitId", "");
        for (Map<String, Object> u : q.state.where("themeUnits", "baseUnitId", base)) resources.addAll(classes(q, u.get("id")));
        Map<String, Object> top = null;
        List<Object> recorded = new ArrayList<>();
        for (Map<String, Object> c : q.state.list("courses")) {
            if ("1".equals(str(c.get("isZb")))) {
                if (!ended(c) && (top == null || str(c.get("startTime")).compareTo(str(top.get("startTime"))) < 0)) top = course(q, c, teacherId);
            } else if ("1".equals(str(c.get("isRecommend")))) {
                recorded.add(course(q, c, teacherId));
            }
        }
        return Reply.ok(rec("bannerList", new ArrayList<>(), "topCourse", top, "course", recorded, "resourceList", resources,
                "menuList", q.state.list("themeMenus"), "awardQuiz", QuizHandler.themeAward(q), "millionAnswer", QuizHandler.themeRound(q), "hasUnfinishedCourse", top == null ? "0" : "1", "oldCBookURL", "http://wxt.yw.main.example/share/cbook"));
    }

    /** Grades 1-6 in the teacher's term (the app gives every grade the default period); isShow 1 until the teacher has chosen a grade. */
    Object gradeAndPeriod(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Object chosen = q.state.map("themeGrades").get(str(t.get("id")));
        Map<?, ?> c = chosen instanceof Map ? (Map<?, ?>) chosen : null;
        long period = c == null ? UPPER : ClassHandler.num(c.get("periodId"));
        List<Object> grades = new ArrayList<>();
        for (Map<String, Object> g : q.state.list("grades")) {
            grades.add(rec("id", ClassHandler.num(g.get("id")), "name", g.get("name"), "ext", period == LOWER ? "下册" : "上册", "periodId", period));
        }
        return Reply.ok(rec("isShow", c == null ? 1 : 0, "defaultGradeId", c == null ? 3 : ClassHandler.num(c.get("grade")),
                "defaultPeriodId", period, "gradeList", grades,
                "periodList", new ArrayList<>()));
    }

    /** The theme units of a grade and term; asking for them also records the teacher's choice. */
    Object unitList(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String grade = q.param("grade", ""), period = q.param("periodId", "");
        q.state.map("themeGrades").put(str(t.get("id")), rec("grade", grade, "periodId", period));
        List<Object> units = new ArrayList<>();
        for (Map<String, Object> u : q.state.where("themeUnits", "grade", grade)) {
            if (period.equals(str(u.get("schoolPeriod")))) units.add(unit(q, u));
        }
        return Reply.ok(rec("info", units.isEmpty() ? "该年级暂无主题单元" : "", "unitList", units));
    }

    /** A published unit's lessons, its integration strategy and its strategy video. */
    Object classList(Req q) {
        if (q.teacher() == null) return Reply.session();
        Map<String, Object> u = q.state.find("themeUnits", "id", q.param("unitId", ""));
        if (u == null) return Reply.fail("单元不存在");
        List<Object> titles = new ArrayList<>();
        List<Object> list = classes(q, u.get("id"));
        for (Object o : list) titles.add(rec("name", ((Map<?, ?>) o).get("classTitle"), "checked", false));
        Map<String, Object> c = q.state.find("courses", "id", u.get("courseId")), unit = unit(q, u);
        Map<String, Object> integration = rec("integrationName", str(u.get("unitIntegrationTitle")).isEmpty() ? "" : "[课时策略]" + u.get("unitName"),
                "integrationName2", u.get("unitTheme"), "title", u.get("unitIntegrationTitle"), "integrationUrl", u.get("unitIntegrationUrl"),
                "integrationDownUrl", unit.get("unitIntegrationDownUrl"), "integrationReadCount", ClassHandler.num(u.get("readUserCount")),
                "integrationTagName", "整合", "movieTagName", "视频", "movieTitle", c == null ? "" : c.get("courseName"),
                "course", unit.get("course"));
        return Reply.ok(rec("classTitleList", titles, "integration", integration, "themeList", list));
    }

    /** Opening a unit's integration strategy counts one read. */
    Object integrationRead(Req q) {
        if (q.teacher() == null) return Reply.session();
        Map<String, Object> u = q.state.find("themeUnits", "id", q.param("unitId", ""));
        if (u == null) return Reply.fail("单元不存在");
        u.put("readUserCount", ClassHandler.num(u.get("readUserCount")) + 1);
        return Reply.ok();
    }

    /** The integration strategy of a unit as a PDF. */
    Object integrationPdf(Req q) {
        Map<String, Object> u = q.state.find("themeUnits", "id", q.param("unitId", ""));
        if (u == null) return Reply.raw(404, "text/plain", "no such unit".getBytes(StandardCharsets.UTF_8));
        return Reply.raw(200, "application/pdf", LessonHandler.pdf(str(u.get("unitIntegrationTitle")), 2));
    }
}
