// Stand-in replacement for the app's backend: the start, the main screen and home (launch checks, home dashboard, messages, red envelopes, PC login, 发现 articles).
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubs.server.State.rec;
import static stubs.server.State.str;

/**
 * Collections: "homeIcons" (shortcut icons: code, show, isNew, coSchool "1" = co-school teachers only),
 * "niceBooks" (recommended books), "bookLists" (book lists), "courses" (recorded courses),
 * "messages" (system messages per userId, updatedTime decides what a sync returns), "redEnvelopes"
 * (status 0 unopened, 1 received), "questionUses" (one per teacher: the first-use notice, shown once,
 * and "uses", how often the teacher's questions were used),
 * "classYears" (classId -> school year the class was last upgraded in; the map "homeSettings" holds
 * the current schoolYear), "qrLogins" (PC login codes: new, scanned, bound), "tweets" (发现 articles
 * and videos with play counts), "appVersions" (the newest one's APK is served). Popups: 1 the
 * teacher's latest certificate was approved ("certificates" state "1"; shown once), 3 classes of a
 * past school year, 4 a current reading evaluation for the teacher's grades (shown once).
 */
public final class MainHandler implements Routes.Part {
    private static final String TEACHER_HOST = "http://wxteacher.yw.main.example";

    @Override
    public void register(Routes r) {
        r.api("index/getSmallIcon", this::smallIcons);
        r.api("task/theme/t/getPrevAssignedThemeBook", this::themeBook);
        r.api("newcomer/entry", this::newcomer);
        r.api("index/getModels", this::models);
        r.api("index/getCourseList", this::courses);
        r.api("bookBaseList/teacher/getBooktList", this::bookLists);
        r.api("index/getBookBaseNiceList", this::niceBooks);
        r.api("notification-center/pull/msg/getMessage/v4", this::messages);
        r.api("redenvelope/popRedenvelope", this::popRedEnvelope);
        r.api("redenvelope/receiveRedenvelope", this::receiveRedEnvelope);
        r.api("redenvelope/getRedenvelope", this::redEnvelope);
        r.api("redenvelope/getShow", this::questionUse);
        r.api("user-center/user/base/getJpushTagByUserId", this::jpushTags);
        r.api("index/getPopups/v2", this::popups);
        r.api("courseware/getPageState", this::pageState);
        r.api("userinfo/initUserInfoToSC", this::initToSc);
        r.api("tweet/getRedDot", this::tweetRedDot);
        r.api("cbook/courseware/getRedDotInfo", this::redDotInfo);
        r.api("index/firstPageForOB", this::firstPage);
        r.api("index/getBaseDicInfo", this::baseDic);
        r.api("class/upGradeClass", this::upgradeClasses);
        r.api("userinfoQRCode/checkQRCode", this::checkQrCode);
        r.api("userinfoQRCode/bindUserQRCode", this::bindQrCode);
        r.api("tweet/getTweetPageList", this::tweets);
        r.api("tweet/getTweet", this::tweet);
        r.api("tweet/countData", this::countTweet);
        r.api("files/yuwen_teacher.apk", this::apk);
    }

    static String id(Map<String, Object> t) {
        return str(t.get("id"));
    }

    static boolean coSchool(Req q, Map<String, Object> t) {
        Map<String, Object> s = q.state.find("schools", "id", t.get("schoolId"));
        return s != null && "1".equals(str(s.get("isCooperation")));
    }

    static List<Map<String, Object>> myClasses(Req q, Map<String, Object> t) {
        return q.state.where("classes", "teacherId", id(t));
    }

    static String date(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    /** "yyyy-MM-dd HH:mm:ss" or milliseconds -> milliseconds (0 when empty or unreadable). */
    static long millis(String v) {
        if (v == null || v.isEmpty()) return 0;
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(v).getTime();
            } catch (Exception e2) {
                return 0;
            }
        }
    }

    Object smallIcons(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        boolean co = coSchool(q, t);
        Map<String, Object> d = rec();
        for (Map<String, Object> i : q.state.list("homeIcons")) {
            String code = str(i.get("code"));
            boolean show = "1".equals(str(i.get("show"))) && (!"1".equals(str(i.get("coSchool"))) || co);
            d.put("isShow" + code, !show ? "0" : "CM".equals(code) && !myClasses(q, t).isEmpty() ? "2" : "1");
            d.put("isNew" + code, str(i.get("isNew")));
        }
        return Reply.ok(d);
    }

    /** The last theme-reading task the teacher assigned; progress = share of those tasks already ended. */
    Object themeBook(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> themes = new ArrayList<>();
        for (Map<String, Object> task : q.state.where("tasks", "teacherId", id(t))) if ("1".equals(str(task.get("type")))) themes.add(task);
        if (themes.isEmpty()) return Reply.ok(rec());
        Map<String, Object> last = themes.get(themes.size() - 1);
        int ended = 0;
        for (Map<String, Object> task : themes) if (ClassHandler.num(task.get("endDays")) < 0) ended++;
        Map<String, Object> item = last.get("items") instanceof List && !((List<?>) last.get("items")).isEmpty()
                ? (Map<String, Object>) ((List<?>) last.get("items")).get(0) : rec();
        return Reply.ok(rec("themeBook", rec("themeBookId", str(last.get("id")), "themeBookName", str(item.get("bookName")),
                "picUrl", "", "progress", (float) ended / themes.size(), "progressName", str(item.get("chapterName")), "title", "上次布置的主题阅读")));
    }

    /** The novice task shows until the teacher has a class. */
    Object newcomer(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        boolean show = myClasses(q, t).isEmpty();
        return Reply.ok(rec("show", show ? "1" : "0", "title1", "新手任务：", "title2", "创建班级领奖励", "url", TEACHER_HOST + "/nwebapp/noviceTask"));
    }

    /** Newest resource of the grade (renewNum = how many), tasks waiting to be checked and the newest task id. */
    Object models(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String grade = q.param("gradeId", "");
        if (grade.isEmpty() && !myClasses(q, t).isEmpty()) grade = str(myClasses(q, t).get(0).get("gradeId"));
        List<Map<String, Object>> res = q.state.where("resources", "gradeId", grade);
        Map<String, Object> last = res.isEmpty() ? rec() : res.get(res.size() - 1);
        int toCheck = 0;
        long maxTask = 0;
        for (Map<String, Object> task : q.state.where("tasks", "teacherId", id(t))) {
            if (ClassHandler.num(task.get("endDays")) < 0 && !Boolean.TRUE.equals(task.get("checked"))) toCheck++;
            maxTask = Math.max(maxTask, ClassHandler.num(task.get("id")));
        }
        Map<String, Object> g = q.state.find("grades", "id", grade);
        return Reply.ok(rec("id", str(last.get("id")), "name", g == null ? "" : str(g.get("name")), "renewNum", String.valueOf(res.size()),
                "chapterName", str(last.get("name")), "isThemeCourseWare", coSchool(q, t) ? "1" : "0",
                "redFirstId", str(last.get("bookId")), "redSecondId", str(last.get("chapterId")), "redFirstName", str(last.get("name")),
                "unitID", str(last.get("chapterId")), "tip", toCheck > 0 ? toCheck + "个任务待检查" : "", "taskMaxId", maxTask == 0 ? "" : String.valueOf(maxTask)));
    }

    Object courses(Req q) {
        if (q.teacher() == null) return Reply.session();
        return Reply.ok(q.state.where("courses", "isRecommend", "1"));
    }

    Object bookLists(Req q) {
        if (q.teacher() == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : q.state.list("bookLists")) out.add(rec("id", str(l.get("id")), "name", l.get("name")));
        return Reply.ok(out);
    }

    /** Recommended books; readedCount is the book's one count (MineHandler.readedCount); publishTime is when this teacher last assigned the book. */
    Object niceBooks(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : q.state.list("niceBooks")) {
            Map<String, Object> book = rec();
            book.putAll(b);
            book.put("readedCount", MineHandler.readedCount(q, b.get("bookId")));
            book.put("publishTime", "");
            for (Map<String, Object> task : q.state.where("tasks", "teacherId", id(t))) {
                if (str(task.get("bookId")).equals(str(b.get("bookId")))) book.put("publishTime", date((int) ClassHandler.num(task.get("startDays"))));
            }
            out.add(book);
        }
        return Reply.ok(rec("list", out));
    }

    /** The user's messages changed after lastUpdatedTime (all of them on the first sync). */
    Object messages(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        long since = millis(q.param("lastUpdatedTime", ""));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : q.state.where("messages", "userId", id(t))) {
            if (millis(str(m.get("updatedTime"))) > since) out.add(m);
        }
        return Reply.ok(out);
    }

    Map<String, Object> openEnvelope(Req q, Map<String, Object> t) {
        for (Map<String, Object> e : q.state.where("redEnvelopes", "teacherId", id(t))) if ("0".equals(str(e.get("status")))) return e;
        return null;
    }

    Object popRedEnvelope(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> e = openEnvelope(q, t);
        return e == null ? Reply.ok() : Reply.ok(rec("id", str(e.get("id")), "msg", e.get("msg")));
    }

    /** Opens the envelope: its amount goes to the teacher's wallet as income. */
    Object receiveRedEnvelope(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> e = q.state.find("redEnvelopes", "id", q.param("id", ""));
        if (e == null || !id(t).equals(str(e.get("teacherId")))) return Reply.fail("红包不存在");
        if (!"0".equals(str(e.get("status")))) return Reply.fail("红包已领取");
        e.put("status", "1");
        WalletHandler.envelopeIncome(q.state, id(t), WalletHandler.money(str(e.get("amount"))));
        int left = 0, received = 0;
        for (Map<String, Object> x : q.state.where("redEnvelopes", "teacherId", id(t))) {
            if ("0".equals(str(x.get("status")))) left++; else received++;
        }
        return Reply.ok(rec("msg", e.get("msg"), "amount", str(e.get("amount")), "redNoCount", left, "reachNum", received));
    }

    Object redEnvelope(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> e = q.state.find("redEnvelopes", "id", q.param("redenvelopeId", ""));
        if (e == null || !id(t).equals(str(e.get("teacherId")))) return Reply.fail("红包不存在");
        return Reply.ok(rec("id", str(e.get("id")), "msg", e.get("msg")));
    }

    /** The first-use notice of the teacher's questions, once. */
    Object questionUse(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        for (Map<String, Object> u : q.state.where("questionUses", "teacherId", id(t))) {
            if (!Boolean.TRUE.equals(u.get("shown"))) {
                u.put("shown", true);
                return Reply.ok(rec("msg1", u.get("msg1"), "msg2", u.get("msg2"), "questionCount", str(u.get("questionCount"))));
            }
        }
        return Reply.ok();
    }

    Object jpushTags(Req q) {
        Map<String, Object> t = q.state.find("teachers", "id", q.param("userId", ""));
        if (t == null) return Reply.fail("用户不存在");
        List<Object> tags = new ArrayList<>();
        tags.add("online_1");
        tags.add("online_schoolid_" + str(t.get("schoolId")));
        tags.add("online_versionname_" + q.param("deviceType", "android") + "_" + q.param("appVersion", ""));
        for (Map<String, Object> c : myClasses(q, t)) if (!tags.contains("grade_" + str(c.get("gradeId")))) tags.add("grade_" + str(c.get("gradeId")));
        return Reply.ok(tags);
    }

    static String schoolYear(Req q) {
        return str(q.state.map("homeSettings").get("schoolYear"));
    }

    /** The teacher's classes last upgraded in an earlier school year. */
    static List<Map<String, Object>> pastYearClasses(Req q, Map<String, Object> t) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : myClasses(q, t)) {
            Map<String, Object> y = q.state.find("classYears", "classId", c.get("id"));
            if (y != null && str(y.get("schoolYear")).compareTo(schoolYear(q)) < 0) out.add(c);
        }
        return out;
    }

    static String className(Object gradeId, Object classNo) {
        String[] n = {"", "一", "二", "三", "四", "五", "六", "七"};
        int g = (int) ClassHandler.num(gradeId);
        return (g > 0 && g < n.length ? n[g] : String.valueOf(g)) + "年级" + str(classNo) + "班";
    }

    Object popups(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> certs = q.state.where("certificates", "teacherId", id(t));
        Map<String, Object> cert = certs.isEmpty() ? null : certs.get(certs.size() - 1);
        if (cert != null && "1".equals(str(cert.get("state"))) && !Boolean.TRUE.equals(cert.get("announced"))) {
            cert.put("announced", true);
            return Reply.ok(rec("type", 1, "popMsg", ""));
        }
        List<Map<String, Object>> past = pastYearClasses(q, t);
        if (!past.isEmpty()) {
            List<Object> info = new ArrayList<>();
            for (Map<String, Object> c : past) {
                info.add(rec("oldClassId", str(c.get("id")), "oldClassName", c.get("name"), "oldGradeId", str(c.get("gradeId")),
                        "oldClassNo", str(c.get("classNo")), "newClassName", className(ClassHandler.num(c.get("gradeId")) + 1, c.get("classNo"))));
            }
            return Reply.ok(rec("type", 3, "info", info));
        }
        Map<String, Object> eval = q.state.find("evaluations", "current", true);
        Map<String, Object> shown = q.state.map("evalPopsShown");
        if (eval != null && !shown.containsKey(id(t) + "_" + str(eval.get("id")))) {
            for (Map<String, Object> c : myClasses(q, t)) {
                if (eval.get("grades") instanceof List && ((List<?>) eval.get("grades")).contains(str(c.get("gradeId")))) {
                    shown.put(id(t) + "_" + str(eval.get("id")), true);
                    return Reply.ok(rec("type", 4));
                }
            }
        }
        return Reply.ok(rec("type", 0));
    }

    /** Classes the teacher keeps teaching move up one grade; the other past-year classes are left without teacher. */
    Object upgradeClasses(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<String> keep = new ArrayList<>();
        for (String s : q.param("classIds", "").split(",")) if (!s.trim().isEmpty()) keep.add(s.trim());
        for (Map<String, Object> c : pastYearClasses(q, t)) {
            if (keep.contains(str(c.get("id")))) {
                long grade = ClassHandler.num(c.get("gradeId")) + 1;
                c.put("gradeId", String.valueOf(grade));
                c.put("name", className(grade, c.get("classNo")));
            } else {
                c.put("teacherId", "");
            }
            q.state.find("classYears", "classId", c.get("id")).put("schoolYear", schoolYear(q));
        }
        return Reply.ok();
    }

    /** The newest resource of the grade and how many there are. */
    Object pageState(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> res = q.state.where("resources", "gradeId", q.param("gradeId", ""));
        Map<String, Object> last = res.isEmpty() ? rec() : res.get(res.size() - 1);
        return Reply.ok(rec("id", str(last.get("id")), "name", str(last.get("name")), "isThemeCourseWare", coSchool(q, t) ? 1 : 0,
                "renewNum", String.valueOf(res.size())));
    }

    Object initToSc(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        t.put("scInit", true);
        return Reply.ok();
    }

    /** New when there is an article newer than the last list page the teacher loaded. */
    Object tweetRedDot(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        long seen = ClassHandler.num(q.state.map("tweetsSeen").get(id(t)));
        long newest = 0;
        for (Map<String, Object> w : q.state.list("tweets")) newest = Math.max(newest, ClassHandler.num(w.get("id")));
        return Reply.ok(rec("newFlag", newest > seen ? "1" : "0"));
    }

    Object redDotInfo(Req q) {
        if (q.teacher() == null) return Reply.session();
        List<Map<String, Object>> res = q.state.where("resources", "gradeId", q.param("gradeId", ""));
        Map<String, Object> last = res.isEmpty() ? rec() : res.get(res.size() - 1);
        return Reply.ok(rec("redFirstId", str(last.get("bookId")), "redSecondId", str(last.get("chapterId"))));
    }

    /** Current term (1 autumn, 2 spring) and whether papers may be printed (certified teachers). */
    Object firstPage(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        return Reply.ok(rec("currPeriodId", month >= 8 || month < 2 ? 1 : 2, "pdfState", ClassHandler.num(t.get("certificateState")) == 1 ? "1" : "0"));
    }

    /** The grades of the current term that have units (the chapters of the grade's books); nothing new when the version matches. */
    Object baseDic(Req q) {
        if (q.teacher() == null) return Reply.session();
        String version = "g" + q.state.list("grades").size() + "b" + q.state.list("books").size();
        if (version.equals(q.param("version", ""))) return Reply.ok(rec("version", version));
        List<Object> grades = new ArrayList<>();
        for (Map<String, Object> g : q.state.list("grades")) {
            List<Object> units = new ArrayList<>();
            for (Map<String, Object> b : q.state.where("books", "gradeId", g.get("id"))) {
                if (b.get("chapters") instanceof List) for (Object ch : (List<?>) b.get("chapters")) {
                    Map<?, ?> c = (Map<?, ?>) ch;
                    units.add(rec("id", ClassHandler.num(c.get("id")), "name", c.get("name")));
                }
            }
            int month = Calendar.getInstance().get(Calendar.MONTH) + 1; // the current term, as firstPage tells it
            if (!units.isEmpty()) grades.add(rec("id", ClassHandler.num(g.get("id")), "periodId", month >= 8 || month < 2 ? 1 : 2, "gradeId", ClassHandler.num(g.get("id")), "name", g.get("name"), "unitList", units));
        }
        return Reply.ok(rec("version", version, "gradeInfo", grades, "starInfo", new ArrayList<>()));
    }

    /** A PC page's login code: scanning marks it scanned. */
    Object checkQrCode(Req q) {
        if (q.teacher() == null) return Reply.session();
        Map<String, Object> c = q.state.find("qrLogins", "code", q.param("code", ""));
        if (c == null || "bound".equals(str(c.get("status")))) return Reply.fail("二维码已失效，请刷新电脑端页面");
        c.put("status", "scanned");
        return Reply.ok(str(c.get("code")));
    }

    /** Confirming logs the PC page in as the teacher. */
    Object bindQrCode(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> c = q.state.find("qrLogins", "code", q.param("code", ""));
        if (c == null || !"scanned".equals(str(c.get("status")))) return Reply.fail("二维码已失效，请刷新电脑端页面");
        c.put("status", "bound");
        c.put("teacherId", id(t));
        return Reply.ok(str(c.get("code")));
    }

    /** Newest first, size per page, pageIndex from 0. */
    Object tweets(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> all = new ArrayList<>(q.state.list("tweets"));
        all.sort((a, b) -> Long.compare(ClassHandler.num(b.get("id")), ClassHandler.num(a.get("id"))));
        if (!all.isEmpty()) q.state.map("tweetsSeen").put(id(t), str(all.get(0).get("id")));
        int size = Math.max(1, q.intParam("size", 20)), from = Math.max(0, q.intParam("pageIndex", 0)) * size;
        List<Object> out = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            Map<String, Object> w = all.get(i);
            out.add(rec("id", ClassHandler.num(w.get("id")), "type", ClassHandler.num(w.get("type")), "title", w.get("title"), "imgUrl", str(w.get("imgUrl")),
                    "showTime", str(w.get("showTime")), "videoDuration", str(w.get("videoDuration"))));
        }
        return Reply.ok(out);
    }

    Object tweet(Req q) {
        if (q.teacher() == null) return Reply.session();
        Map<String, Object> w = q.state.find("tweets", "id", q.param("tweetId", ""));
        if (w == null) return Reply.ok(rec("state", "0"));
        return Reply.ok(rec("state", str(w.get("state")), "sourceType", str(w.get("sourceType")), "imgUrl", str(w.get("imgUrl")),
                "videoUrl", str(w.get("videoUrl")), "videoSize", str(w.get("videoSize")), "videoDuration", ClassHandler.num(w.get("videoDuration"))));
    }

    /** The newest version's package: a small file named after it. */
    Object apk(Req q) {
        Map<String, Object> best = null;
        for (Map<String, Object> v : q.state.list("appVersions"))
            if (best == null || ClassHandler.num(v.get("versionCode")) > ClassHandler.num(best.get("versionCode"))) best = v;
        // The body is always 4096 bytes: the UTF-8 text naming the newest versionName, then zero
        // bytes. A real Android package is a ZIP archive that a device can install, and this body
        // is not one, though it is sent with the package content type.
        byte[] body = new byte[4096];
        byte[] name = ("yuwen_teacher " + str(best == null ? "" : best.get("versionName"))).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        System.arraycopy(name, 0, body, 0, name.length);
        return Reply.raw(200, "application/vnd.android.package-archive", body);
    }

    /** signType 1 counts a play. */
    Object countTweet(Req q) {
        if (q.teacher() == null) return Reply.session();
        Map<String, Object> w = q.state.find("tweets", "id", q.param("tweetId", ""));
        if (w == null) return Reply.fail("内容不存在");
        String key = "1".equals(q.param("signType", "")) ? "playCount" : "count" + q.param("signType", "");
        w.put(key, ClassHandler.num(w.get(key)) + 1);
        return Reply.ok();
    }
}
