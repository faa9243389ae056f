// Stand-in replacement for the app's backend: books (details, audiobook, guides, mind maps, e-book), reading plans, whole-book, holiday and final-review tasks.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.State.rec;
import static stubs.server.State.str;

/**
 * Books are "books" (kind "text" = textbook, "read" = reading book with guides, minds, teaching
 * designs, free sound/e-book chapter counts); chapters and "questions" come from the seed. One
 * sound and one e-book chapter are made per chapter; sounds beyond "freeSounds" are paid, and a
 * teacher has bought a book only when "soundOrders" holds {teacherId, bookId} (the seed has none).
 * The plan list's banner page is the seed map "readPlanList" bannerUrl.
 * Stored by this part: "readPlans", "subscriptions", "soundProgress", "guideProgress",
 * "ebookProgress", and published tasks in "tasks" (type 32 whole book, 64 final review, 128 holiday).
 */
@SuppressWarnings("unchecked")
public final class BookHandler implements Routes.Part {
    static final String FMT = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void register(Routes r) {
        r.api("book/teaching/getAppTeachingDesignList", this::bookDetail);
        r.api("bookBase/ifReadPlan", this::ifReadPlan);
        r.api("plan/read/subscribe/getStatus", this::subscribeStatus);
        r.api("plan/read/subscribe/createBook", this::subscribe);
        r.api("plan/read/teacher/getAvailableClassForPlan", this::planClasses);
        r.api("plan/read/teacher/preCreateReadPlan", this::preCreatePlan);
        r.api("plan/read/teacher/createReadPlan", this::createPlan);
        r.api("plan/read/teacher/getPlanList", this::planList);
        r.api("plan/read/teacher/delete", this::deletePlan);
        r.api("plan/read/teacher/getPlanInfo", this::planInfo);
        r.api("plan/read/student/getRankList", this::planRank);
        r.api("bookbase/getStudentGameRank", this::gameRank);
        r.api("bookSound/teacher/getSoundListByBookId", this::sounds);
        r.api("bookSound/teacher/getBookSoundWithOrderState", this::soundUrl);
        r.api("bookSound/teacher/soundFile", this::soundFile);
        r.api("bookSound/getProgress", q -> progress(q, "soundProgress"));
        r.api("bookSound/setProgress", q -> setProgress(q, "soundProgress", q.param("soundId", "")));
        r.api("bookGuide/getListForApp", this::guides);
        r.api("bookGuide/getProgress", q -> progress(q, "guideProgress"));
        r.api("bookGuide/setProgress", q -> setProgress(q, "guideProgress", q.param("guideId", "")));
        r.api("bookGuide/playGuide", this::playGuide);
        r.api("bookGuide/guideFile", this::soundFile);
        r.api("bookMind/teacher/getListByBookId", this::minds);
        r.api("ebook/teacher/getChapters", this::ebookChapters);
        r.api("ebook/getProgress", this::ebookProgress);
        r.api("ebook/recordProgress/v2", this::recordEbookProgress);
        r.api("ebook/teacher/getUrl", this::ebookUrl);
        r.api("ebook/teacher/file", this::ebookFile);
        r.api("taskBookBase/getChapterWithTeacherQuestionCount", this::bookChapters);
        r.api("task/bookBase/getChapterQuestion", this::chapterQuestions);
        r.api("taskBookBase/getTime", this::bookTaskTime);
        r.api("taskBookBase/getAvailableClassIds", this::availableClassIds);
        r.api("taskBookBase/publish", this::publishBookTask);
        r.api("task/ugcBookTask/teacher/publish", q -> publishBookTask(q, "ugcBooks"));
        r.api("task/winterTask/getBookList", this::textbooks);
        r.api("task/winterTask/getBookListForReadPlan", this::readBooksForGrade);
        r.api("task/winterTask/getTaskList", this::winterDays);
        r.api("task/winterTask/getTaskInfo", this::winterDay);
        r.api("task/winterTask/getAvailableClass", this::winterClasses);
        r.api("task/winterTask/getTime", this::winterTime);
        r.api("task/winterTask/publish", this::publishWinter);
        r.api("task/termReview/getBookList", this::textbooks);
        r.api("task/termReview/getArrange", this::reviewDays);
        r.api("task/termReview/getQuestionList", this::reviewQuestions);
        r.api("task/termReview/getAvailableClass", this::reviewClasses);
        r.api("task/termReview/getTime", this::reviewTime);
        r.api("task/termReview/publish", this::publishReview);
        // shared with the class and arrange parts; served here only while no other part serves them
        if (r.find(Hosts.API, "class/getCurClassInfoList") == null) r.api("class/getCurClassInfoList", this::curClasses);
        if (r.find(Hosts.API, "task/getAvailableClassForTask") == null) r.api("task/getAvailableClassForTask", this::availableClassIds);
        if (r.find(Hosts.API, "exercise/submitError") == null) r.api("exercise/submitError", this::questionError);
    }

    /** A question error report, stored in "questionErrors". */
    Object questionError(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        if (q.param("questionId", "").isEmpty() || q.param("errorType", "").isEmpty()) return Reply.fail("请选择错误类型");
        q.state.insert("questionErrors", rec("teacherId", str(t.get("id")), "questionId", q.param("questionId"), "contactQuestionId", q.param("contactQuestionId", ""),
                "errorType", q.param("errorType"), "errorDescription", q.param("errorDescription", ""), "createdTime", fmt(new Date())));
        return Reply.ok();
    }

    /** The teacher's classes by grade and number, with their student counts. */
    Object curClasses(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> cs = new ArrayList<>(classes(q, t));
        cs.sort((a, b) -> num(a.get("gradeId")) != num(b.get("gradeId")) ? Long.compare(num(a.get("gradeId")), num(b.get("gradeId")))
                : Long.compare(num(a.get("classNo")), num(b.get("classNo"))));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : cs)
            out.add(rec("id", str(c.get("id")), "name", str(c.get("name")), "classNo", str(c.get("classNo")), "gradeId", str(c.get("gradeId")),
                    "isAllowJoin", str(c.get("isAllowJoin")), "studentCount", q.state.where("students", "classId", c.get("id")).size()));
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- book details

    Object bookDetail(Req q) {
        if (q.teacher() == null) return Reply.session();
        Map<String, Object> b = book(q, q.param("bookId"));
        if (b == null) return Reply.fail("图书不存在");
        List<Map<String, Object>> ch = chapters(b);
        Map<String, Object> info = rec("bookId", num(b.get("id")), "bookName", str(b.get("name")), "author", str(b.get("author")),
                "picUrl", str(b.get("picUrl")), "summary", str(b.get("summary")), "shortSummary", str(b.get("shortSummary")),
                "wordCount", num(b.get("wordCount")), "chapterCount", ch.size(), "gradeNames", str(b.get("gradeNames")),
                "categoryNames", str(b.get("categoryNames")), "startTime", str(b.get("startTime")), "scoreCount", num(b.get("scoreCount")),
                "bookAvagScore", b.get("bookAvagScore") == null ? 0 : b.get("bookAvagScore"),
                "hasEbook", isRead(b), "ebookChapterCount", isRead(b) ? ch.size() : 0,
                "hasSound", isRead(b), "soundCount", isRead(b) ? ch.size() : 0,
                "hasGuide", !list(b, "guides").isEmpty(), "guideCount", list(b, "guides").size(),
                "hasMind", !list(b, "minds").isEmpty(), "mindCount", list(b, "minds").size(), "roundCount", 0, "recommendName", "");
        int questions = 0;
        for (Map<String, Object> c : ch) questions += questions(q, c.get("id")).size();
        // The designs of the book-list item the book was opened from (itemId); when it has none, those naming no item.
        List<Map<String, Object>> designs = new ArrayList<>();
        for (Map<String, Object> d : list(b, "teaching")) if (str(d.get("itemId")).equals(q.param("itemId", "-"))) designs.add(d);
        if (designs.isEmpty()) for (Map<String, Object> d : list(b, "teaching")) if (str(d.get("itemId")).isEmpty()) designs.add(d);
        return Reply.ok(rec("bookinfo", info, "recommends", str(b.get("recommends")), "teachingList", designs,
                "hasQuestion", questions > 0 ? 1 : 0));
    }

    // ---------------------------------------------------------------- reading plans

    /** A reading book can get a plan; days = two per chapter, at least 7. */
    Object ifReadPlan(Req q) {
        Map<String, Object> b = book(q, q.param("bookId"));
        if (b == null) return Reply.fail("图书不存在");
        return Reply.ok(rec("ifReadPlan", isRead(b) ? 1 : 0, "days", isRead(b) ? suggestDays(b) : 0));
    }

    Object subscribeStatus(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        return Reply.ok(rec("status", subscription(q, t, q.param("bookId")) != null ? 1 : 0));
    }

    Object subscribe(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        if (book(q, q.param("bookId")) == null) return Reply.fail("图书不存在");
        if (subscription(q, t, q.param("bookId")) == null)
            q.state.insert("subscriptions", rec("teacherId", str(t.get("id")), "bookId", q.param("bookId"), "createdTime", fmt(new Date())));
        return Reply.ok(new LinkedHashMap<String, Object>());
    }

    /** ingBook: classes with an unfinished plan of this book; count5: classes with 5 unfinished plans. */
    Object planClasses(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<String> ing = new ArrayList<>(), count5 = new ArrayList<>();
        for (Map<String, Object> c : classes(q, t)) {
            int n = 0;
            for (Map<String, Object> p : q.state.where("readPlans", "classId", c.get("id"))) {
                if ("3".equals(planStatus(p))) continue;
                n++;
                if (str(p.get("bookId")).equals(q.param("bookId", ""))) ing.add(str(c.get("id")));
            }
            if (n >= 5) count5.add(str(c.get("id")));
        }
        return Reply.ok(rec("ingBook", ing, "count5", count5));
    }

    Object preCreatePlan(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> b = book(q, q.param("bookId"));
        if (b == null || !isRead(b)) return Reply.fail("该书暂不支持阅读计划");
        if (ownClasses(q, t, q.param("classId", "")) == null) return Reply.fail("请选择班级");
        int days = suggestDays(b);
        return Reply.ok(rec("startDate", day(addDays(new Date(), 1)), "planDuration", days, "minDuration", chapters(b).size(),
                "maxDuration", 60, "suggestion", "建议每天阅读" + Math.max(1, num(b.get("wordCount")) / days) + "字，" + days + "天读完全书"));
    }

    /** classId: comma-separated own classes; one plan per class, checked like the app's class dialog. */
    Object createPlan(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> b = book(q, q.param("bookId"));
        if (b == null || !isRead(b)) return Reply.fail("该书暂不支持阅读计划");
        List<Map<String, Object>> cs = ownClasses(q, t, q.param("classId", ""));
        if (cs == null) return Reply.fail("请选择班级");
        int dur = q.intParam("planDuration", 0);
        if (dur < chapters(b).size() || dur > 60) return Reply.fail("阅读天数需在" + chapters(b).size() + "到60天之间");
        Date start = parseDay(q.param("startDate", ""));
        if (start == null) return Reply.fail("请选择开始时间");
        for (Map<String, Object> c : cs) {
            for (Map<String, Object> p : q.state.where("readPlans", "classId", c.get("id")))
                if (!"3".equals(planStatus(p)) && str(p.get("bookId")).equals(str(b.get("id"))))
                    return Reply.fail(str(c.get("name")) + " 已布置此书的阅读计划");
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : cs) {
            Map<String, Object> p = q.state.insert("readPlans", rec("teacherId", str(t.get("id")), "classId", str(c.get("id")), "bookId", str(b.get("id")),
                    "startTime", day(start) + " 09:00:00", "planDuration", dur, "createdTime", fmt(new Date())));
            out.add(rec("bookId", num(b.get("id")), "bookName", str(b.get("name")), "bookAuthor", str(b.get("author")), "bookPicUrl", str(b.get("picUrl")),
                    "bookWordCountStr", (num(b.get("wordCount")) + 999) / 1000 + "千字", "chapterCount", chapters(b).size(),
                    "checkPotCount", chapters(b).size(), "planDuration", dur, "startTime", str(p.get("startTime"))));
        }
        return Reply.ok(rec("list", out, "shareUrl", "http://wxteacher.yw.main.example/nwebapp/readPlan/" + str(b.get("id"))));
    }

    Object planList(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> all = new ArrayList<>(q.state.where("readPlans", "teacherId", t.get("id")));
        all.sort((a, b) -> str(b.get("createdTime")).compareTo(str(a.get("createdTime"))));
        int page = Math.max(1, q.intParam("pageNum", 1)), size = Math.max(1, q.intParam("pageSize", 10));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(planEntity(q, all.get(i)));
        return Reply.ok(rec("bannerUrl", str(q.state.map("readPlanList").get("bannerUrl")), "list", out));
    }

    Object deletePlan(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> p = q.state.find("readPlans", "id", q.param("id", ""));
        if (p == null || !str(p.get("teacherId")).equals(str(t.get("id")))) return Reply.fail("阅读计划不存在");
        q.state.list("readPlans").remove(p);
        return Reply.ok();
    }

    Object planInfo(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> p = q.state.find("readPlans", "id", q.param("planId", ""));
        if (p == null) return Reply.fail("阅读计划不存在");
        Map<String, Object> e = planEntity(q, p);
        e.put("classId", str(p.get("classId")));
        e.put("bookId", str(p.get("bookId")));
        e.put("bookAuthor", str(book(q, p.get("bookId")).get("author")));
        return Reply.ok(rec("readPlan", e));
    }

    /**
     * The class's students with the chapters they have checked in; state 2 (完成) all chapters read,
     * 1 (未完成) up to the chapter due, 0 (落后) behind it.
     */
    Object planRank(Req q) {
        if (q.teacher() == null) return Reply.session();
        Map<String, Object> p = q.state.find("readPlans", "id", q.param("planId", ""));
        int all = p == null ? 0 : chapters(book(q, p.get("bookId"))).size(), due = p == null ? 1 : dueChapter(q, p);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : q.state.where("students", "classId", q.param("classId", ""))) {
            int no = readTo(q, q.param("planId", ""), s.get("id"));
            out.add(rec("studentName", str(s.get("name")), "chapterNo", no, "gold", String.valueOf(no * 10),
                    "state", all > 0 && no >= all ? 2 : no >= due ? 1 : 0));
        }
        out.sort((a, b) -> Long.compare(num(((Map<String, Object>) b).get("chapterNo")), num(((Map<String, Object>) a).get("chapterNo"))));
        return Reply.ok(rec("list", out));
    }

    /**
     * Students with the book's levels they have passed ("gameResults": bookId, studentId, doneCount) and
     * the book's mind maps they have done ("mindResults": mindId, studentId), most levels first.
     */
    Object gameRank(Req q) {
        if (q.teacher() == null) return Reply.session();
        List<String> minds = new ArrayList<>();
        for (Map<String, Object> m : list(book(q, q.param("bookId")), "minds")) minds.add(str(m.get("id")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : q.state.where("students", "classId", q.param("classId", ""))) {
            long done = 0;
            for (Map<String, Object> g : q.state.where("gameResults", "studentId", s.get("id")))
                if (str(g.get("bookId")).equals(q.param("bookId", ""))) done += num(g.get("doneCount"));
            List<String> mindsDone = new ArrayList<>();
            for (Map<String, Object> m : q.state.where("mindResults", "studentId", s.get("id")))
                if (minds.contains(str(m.get("mindId"))) && !mindsDone.contains(str(m.get("mindId")))) mindsDone.add(str(m.get("mindId")));
            out.add(rec("username", str(s.get("name")), "doneCount", done, "mindDoneCount", String.valueOf(mindsDone.size())));
        }
        out.sort((a, b) -> num(a.get("doneCount")) != num(b.get("doneCount")) ? Long.compare(num(b.get("doneCount")), num(a.get("doneCount")))
                : Long.compare(num(b.get("mindDoneCount")), num(a.get("mindDoneCount"))));
        return Reply.ok(rec("list", out));
    }

    private Map<String, Object> planEntity(Req q, Map<String, Object> p) {
        Map<String, Object> b = book(q, p.get("bookId"));
        Map<String, Object> c = q.state.find("classes", "id", p.get("classId"));
        List<Map<String, Object>> ch = chapters(b);
        Date start = parse(str(p.get("startTime")));
        long dur = num(p.get("planDuration"));
        Date end = addDays(start, (int) dur);
        String status = planStatus(p);
        int idx = curIndex(p, ch.size());
        long per = Math.max(1, dur / Math.max(1, ch.size()));
        Date check = addDays(start, (int) Math.min(dur, per * (idx + 1)));
        long left = start.getTime() - System.currentTimeMillis();
        List<Map<String, Object>> ss = q.state.where("students", "classId", p.get("classId"));
        int students = ss.size(), finished = 0, due = dueChapter(q, p);
        for (Map<String, Object> s : ss) if (due > 0 && readTo(q, p.get("id"), s.get("id")) >= due) finished++;
        return rec("id", str(p.get("id")), "className", c == null ? "" : str(c.get("name")), "bookName", str(b.get("name")),
                "bookPicUrl", str(b.get("picUrl")), "status", status, "startTime", str(p.get("startTime")), "endTime", fmt(end),
                "checkTime", fmt(check), "curChapterName", ch.isEmpty() ? "" : str(ch.get(Math.max(0, idx)).get("name")),
                "daysRemaining", String.valueOf(Math.max(0, (end.getTime() - System.currentTimeMillis()) / 86400000L)),
                "planDuration", String.valueOf(dur), "studentCount", String.valueOf(students), "finishedStudentCount", String.valueOf(finished),
                "futurePlanDaysCountDown", left > 0 ? String.valueOf(left / 86400000L) : "0",
                "futurePlanHoursCountDown", left > 0 ? String.valueOf(left % 86400000L / 3600000L) : "0");
    }

    /** The index of the chapter due by now: days gone over the duration, spread over the chapters. */
    private static int curIndex(Map<String, Object> p, int chapters) {
        long dur = num(p.get("planDuration"));
        long elapsed = Math.max(0, (System.currentTimeMillis() - parse(str(p.get("startTime"))).getTime()) / 86400000L);
        return (int) Math.min(chapters - 1, dur == 0 ? 0 : elapsed * chapters / dur);
    }

    /** The chapter number the students should have read by now: 0 before the start, all of them once ended. */
    private static int dueChapter(Req q, Map<String, Object> p) {
        return "2".equals(planStatus(p)) ? 0 : curIndex(p, chapters(book(q, p.get("bookId"))).size()) + 1;
    }

    /** The last chapter a student has checked in to in a plan ("readChecks": planId, studentId, chapterNo). */
    private static int readTo(Req q, Object planId, Object studentId) {
        int no = 0;
        for (Map<String, Object> c : q.state.where("readChecks", "studentId", studentId))
            if (str(c.get("planId")).equals(str(planId))) no = Math.max(no, (int) num(c.get("chapterNo")));
        return no;
    }

    /** "2" not started, "1" going on, "3" finished. */
    private static String planStatus(Map<String, Object> p) {
        Date start = parse(str(p.get("startTime")));
        Date end = addDays(start, (int) num(p.get("planDuration")));
        long now = System.currentTimeMillis();
        return now < start.getTime() ? "2" : now < end.getTime() ? "1" : "3";
    }

    private static int suggestDays(Map<String, Object> b) {
        return Math.max(7, chapters(b).size() * 2);
    }

    private Map<String, Object> subscription(Req q, Map<String, Object> t, String bookId) {
        for (Map<String, Object> s : q.state.where("subscriptions", "teacherId", t.get("id")))
            if (str(s.get("bookId")).equals(bookId)) return s;
        return null;
    }

    // ---------------------------------------------------------------- audiobook, guides, minds

    /** One sound per chapter; the first freeSounds are free, all are when the teacher has bought the book. */
    Object sounds(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> b = book(q, q.param("bookId"));
        if (b == null) return Reply.fail("图书不存在");
        List<Object> out = new ArrayList<>();
        if (isRead(b)) {
            int no = 0;
            for (Map<String, Object> c : chapters(b)) {
                no++;
                out.add(rec("id", str(c.get("id")), "bookId", str(b.get("id")), "no", no, "name", str(c.get("name")),
                        "url", "", "shareUrl", "http://wxt.yw.main.example/share/sound?bookId=" + str(b.get("id")),
                        "sounder", "朗读者 " + str(b.get("author")), "free", no <= num(b.get("freeSounds"))));
            }
        }
        return Reply.ok(rec("list", out, "hasBuy", bought(q, t, b) ? 1 : 0));
    }

    /**
     * orderState "2" with the file url for a free or bought sound, else "1" (unpaid) with the message and
     * the file's full url, which the app hands its player as is and soundFile refuses.
     */
    Object soundUrl(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> b = book(q, q.param("bookId"));
        if (b == null) return Reply.fail("图书不存在");
        int no = 0;
        for (Map<String, Object> c : chapters(b)) {
            no++;
            if (!str(c.get("id")).equals(q.param("soundId", ""))) continue;
            String url = "bookSound/teacher/soundFile?soundId=" + str(c.get("id"));
            if (playable(q, t, b, no)) return Reply.ok(rec("orderState", "2", "url", url, "msg", ""));
            return Reply.ok(rec("orderState", "1", "url", "https://dev.app.example/" + url, "msg", "学生端可以收听后续章节"));
        }
        return Reply.fail("音频不存在");
    }

    /**
     * A WAV tone made for the sound or guide id, 15 s: the player starts once 200 KB have arrived. A sound
     * goes only to a session that may play it (the player sends the cookie), else HTTP 403.
     */
    Object soundFile(Req q) {
        String id = q.param("soundId", q.param("id", "0"));
        if (q.path.startsWith("bookSound/")) {
            boolean may = false;
            for (Map<String, Object> b : q.state.list("books")) {
                int no = 0;
                for (Map<String, Object> c : chapters(b)) {
                    no++;
                    if (str(c.get("id")).equals(id)) may = isRead(b) && playable(q, q.teacher(), b, no);
                }
            }
            if (!may) return Reply.raw(403, "text/plain; charset=utf-8", new byte[0]);
        }
        return Reply.raw(200, "audio/wav", wav(15, 440 + (int) (num(id) % 200)));
    }

    Object progress(Req q, String coll) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> p = record(q, coll, t, q.param("bookId", ""));
        return Reply.ok(p == null ? "0" : str(p.get("itemId")));
    }

    Object setProgress(Req q, String coll, String itemId) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        if (itemId.isEmpty()) return Reply.fail("参数错误");
        Map<String, Object> p = record(q, coll, t, q.param("bookId", ""));
        if (p == null) p = q.state.insert(coll, rec("teacherId", str(t.get("id")), "bookId", q.param("bookId", ""), "seconds", 0L));
        p.put("itemId", itemId);
        p.put("seconds", num(p.get("seconds")) + q.intParam("time", 0));
        return Reply.ok("");
    }

    Object guides(Req q) {
        if (q.teacher() == null) return Reply.session();
        Map<String, Object> b = book(q, q.param("bookId"));
        if (b == null) return Reply.fail("图书不存在");
        List<Object> out = new ArrayList<>();
        int no = 0;
        for (Map<String, Object> g : list(b, "guides"))
            out.add(rec("id", num(g.get("id")), "bookId", num(b.get("id")), "no", String.valueOf(++no), "name", str(g.get("name")),
                    "author", str(g.get("author")), "url", ""));
        return Reply.ok(out);
    }

    Object playGuide(Req q) {
        if (q.teacher() == null) return Reply.session();
        for (Map<String, Object> b : q.state.list("books"))
            for (Map<String, Object> g : list(b, "guides"))
                if (str(g.get("id")).equals(q.param("id", ""))) return Reply.ok("bookGuide/guideFile?id=" + str(g.get("id")));
        return Reply.fail("导读不存在");
    }

    /** donePeopleCount: students of the teacher's classes who have done the map ("mindResults": mindId, studentId). */
    Object minds(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> b = book(q, q.param("bookId"));
        if (b == null) return Reply.fail("图书不存在");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : list(b, "minds"))
            out.add(rec("id", str(m.get("id")), "name", str(m.get("name")), "donePeopleCount", String.valueOf(q.state.where("mindResults", "mindId", m.get("id")).size())));
        return Reply.ok(rec("list", out));
    }

    // ---------------------------------------------------------------- e-book

    Object ebookChapters(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> b = book(q, q.param("bookId"));
        if (b == null || !isRead(b)) return Reply.fail("该书暂无电子书");
        List<Object> out = new ArrayList<>();
        int no = 0;
        for (Map<String, Object> c : chapters(b)) {
            no++;
            out.add(rec("id", num(c.get("id")), "bookId", str(b.get("id")), "no", no, "name", str(c.get("name")), "level", 1,
                    "wordCount", (long) str(c.get("text")).length(), "free", no <= num(b.get("freeEbookChapters"))));
        }
        return Reply.ok(rec("hasBuy", bought(q, t, b) ? "1" : "0", "list", out));
    }

    Object ebookProgress(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> p = record(q, "ebookProgress", t, q.param("bookId", ""));
        return Reply.ok(rec("progress", p == null ? 0.0 : Double.parseDouble(str(p.get("progress")).isEmpty() ? "0" : str(p.get("progress")))));
    }

    Object recordEbookProgress(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String progress = q.param("progress", "0");
        try {
            Double.parseDouble(progress);
        } catch (NumberFormatException e) {
            return Reply.fail("参数错误");
        }
        Map<String, Object> p = record(q, "ebookProgress", t, q.param("bookId", ""));
        if (p == null) p = q.state.insert("ebookProgress", rec("teacherId", str(t.get("id")), "bookId", q.param("bookId", "")));
        p.put("progress", progress);
        p.put("chapterId", q.param("chapterId", ""));
        p.put("duration", q.param("duration", ""));
        return Reply.ok("");
    }

    /**
     * A file url issued to this teacher under a fresh key ("ebookKeys": key -> {bookId, whole}), as the
     * reader fetches it without a cookie: the whole book when isFree is "0" and the teacher has bought
     * it, else only the free chapters.
     */
    Object ebookUrl(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> b = book(q, q.param("bookId"));
        if (b == null) return Reply.fail("该书暂无电子书");
        boolean whole = "0".equals(q.param("isFree", "1")) && bought(q, t, b);
        String key = java.util.UUID.randomUUID().toString().replace("-", "");
        q.state.map("ebookKeys").put(key, rec("bookId", str(b.get("id")), "whole", whole));
        return Reply.ok("https://dev.app.example/ebook/teacher/file?bookId=" + str(b.get("id")) + "&key=" + key);
    }

    /** The book of an issued key as plain text, one "第n章" block per chapter; honours a Range header. */
    Object ebookFile(Req q) {
        Map<String, Object> k = (Map<String, Object>) q.state.map("ebookKeys").get(q.param("key", ""));
        Map<String, Object> b = k == null ? null : book(q, k.get("bookId"));
        if (b == null) return Reply.raw(403, "text/plain", new byte[0]);
        StringBuilder sb = new StringBuilder(str(b.get("name"))).append('\n');
        int no = 0;
        for (Map<String, Object> c : chapters(b)) {
            no++;
            if (!Boolean.TRUE.equals(k.get("whole")) && no > num(b.get("freeEbookChapters"))) break;
            sb.append("\n").append(str(c.get("name"))).append("\n").append(str(c.get("text"))).append('\n');
        }
        byte[] all = sb.toString().getBytes(StandardCharsets.UTF_8);
        String range = q.header("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] se = range.substring(6).split("-");
            int s = Integer.parseInt(se[0].trim());
            int e = se.length > 1 && !se[1].trim().isEmpty() ? Math.min(all.length - 1, Integer.parseInt(se[1].trim())) : all.length - 1;
            return Reply.raw(206, "text/plain; charset=utf-8", Arrays.copyOfRange(all, Math.min(s, all.length), e + 1));
        }
        return Reply.raw(200, "text/plain; charset=utf-8", all);
    }

    // ---------------------------------------------------------------- whole-book tasks

    /** Chapters with their question count and ids; isUsed 1 when a whole-book task of the teacher used it. */
    Object bookChapters(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> b = book(q, q.param("bookId"));
        if (b == null) return Reply.fail("图书不存在");
        List<Object> out = new ArrayList<>();
        int no = 0;
        for (Map<String, Object> c : chapters(b)) {
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> x : questions(q, c.get("id"))) ids.add(str(x.get("id")));
            out.add(rec("id", str(c.get("id")), "name", str(c.get("name")), "no", ++no, "questionCount", ids.size(),
                    "questionIds", String.join(",", ids), "isUsed", usedChapter(q, t, str(c.get("id"))) ? 1 : 0));
        }
        return Reply.ok(rec("bookName", str(b.get("name")), "author", str(b.get("author")), "picUrl", str(b.get("picUrl")),
                "wordCount", str(b.get("wordCount")), "list", out));
    }

    Object chapterQuestions(Req q) {
        if (q.teacher() == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : questions(q, q.param("chapterId", ""))) {
            List<Object> o = x.get("options") instanceof List ? (List<Object>) x.get("options") : new ArrayList<>();
            Map<String, Object> e = rec("id", num(x.get("id")), "chapterId", num(x.get("chapterId")), "content", str(x.get("content")), "rightAnswer", str(x.get("answer")));
            for (int i = 0; i < 4; i++) e.put("option" + (i + 1), i < o.size() ? str(o.get(i)) : "");
            out.add(e);
        }
        return Reply.ok(rec("list", out));
    }

    /** Three days plus one per selected chapter, at 20:00; at most 30 days. */
    Object bookTaskTime(Req q) {
        if (q.teacher() == null) return Reply.session();
        int n = Math.max(1, q.param("chapterIds", "").split(",").length);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd 20:00");
        return Reply.ok(rec("defaultEndTime", f.format(addDays(new Date(), 3 + n)), "maxEndTime", fmt(addDays(new Date(), 30))));
    }

    Object availableClassIds(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> c : classes(q, t)) ids.add(str(c.get("id")));
        return Reply.ok(ids);
    }

    /** taskJson: {classIds, bookBaseObj {bookId, bookName, chapters [{id, name, questionIds}]}}; one task per class. */
    Object publishBookTask(Req q) {
        return publishBookTask(q, "books");
    }

    /** As above, the book from "books" or, for a private book (task/ugcBookTask/teacher/publish), from MineHandler's "ugcBooks". */
    Object publishBookTask(Req q, String books) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Object js;
        try {
            js = State.toJdk(new com.google.gson.JsonParser().parse(q.param("taskJson", "")));
        } catch (RuntimeException e) {
            return Reply.fail("参数错误");
        }
        if (!(js instanceof Map)) return Reply.fail("参数错误");
        Map<String, Object> task = (Map<String, Object>) js;
        List<Map<String, Object>> cs = ownClasses(q, t, str(task.get("classIds")));
        if (cs == null) return Reply.fail("请选择班级");
        Map<String, Object> obj = task.get("bookBaseObj") instanceof Map ? (Map<String, Object>) task.get("bookBaseObj") : null;
        Map<String, Object> b = obj == null || obj.get("bookId") == null ? null : q.state.find(books, "id", obj.get("bookId"));
        List<Object> chs = obj == null || !(obj.get("chapters") instanceof List) ? new ArrayList<>() : (List<Object>) obj.get("chapters");
        if (b == null || chs.isEmpty()) return Reply.fail("请选择章节");
        Date end = parse(q.param("endTime", ""));
        if (end.getTime() <= System.currentTimeMillis()) return Reply.fail("结束时间不能早于当前时间");
        List<String> names = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        int count = 0;
        for (Object o : chs) {
            Map<String, Object> c = (Map<String, Object>) o;
            names.add(str(c.get("name")));
            counts.add(questionCount(q, books, c));
            count += counts.get(counts.size() - 1);
        }
        String start = fmt(new Date());
        for (Map<String, Object> c : cs) {
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < chs.size(); i++) {
                Map<String, Object> ch = (Map<String, Object>) chs.get(i);
                items.add(rec("id", q.state.newId(), "type", "32", "chapterId", str(ch.get("id")), "chapterName", str(ch.get("name")),
                        "bookName", str(b.get("name")), "questionIds", str(ch.get("questionIds")), "questionCount", String.valueOf(counts.get(i))));
            }
            q.state.insert("tasks", rec("teacherId", str(t.get("id")), "classId", str(c.get("id")), "type", "32", "name", "整本书阅读 " + str(b.get("name")),
                    "startTime", start, "endTime", fmt(end), "createdTime", start, "bookId", str(b.get("id")), "author", str(b.get("author")),
                    "wordCount", str(b.get("wordCount")), "fromType", q.param("fromType", ""), "chapterNames", "32," + names.size() + "," + count + "," + str(b.get("name")) + "," + names.get(0), "items", items));
        }
        return Reply.ok(rec("bookName", str(b.get("name")), "author", str(b.get("author")), "summary", str(b.get("summary")),
                "classNames", classNames(cs), "chapterNames", String.join(",", names), "startTime", start, "endTime", fmt(end),
                "questionCount", String.valueOf(count), "shareUrl", "http://wxteacher.yw.main.example/nwebapp/task/share?bookId=" + str(b.get("id"))));
    }

    /** The chapter's chosen questions; a private book's chapter, sent without ids, has all its questions in "ugcQuestions". */
    private int questionCount(Req q, String books, Map<String, Object> ch) {
        if (!str(ch.get("questionIds")).isEmpty()) return str(ch.get("questionIds")).split(",").length;
        return "ugcBooks".equals(books) ? q.state.where("ugcQuestions", "chapterId", ch.get("id")).size() : 0;
    }

    private boolean usedChapter(Req q, Map<String, Object> t, String chapterId) {
        for (Map<String, Object> task : q.state.where("tasks", "teacherId", t.get("id"))) {
            if (!"32".equals(str(task.get("type"))) || !(task.get("items") instanceof List)) continue;
            for (Object it : (List<Object>) task.get("items"))
                if (it instanceof Map && chapterId.equals(str(((Map<String, Object>) it).get("chapterId")))) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- holiday and final-review tasks

    /** Textbooks; selectGradeId is the grade of the teacher's first class. */
    Object textbooks(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : q.state.list("books")) if ("text".equals(str(b.get("kind")))) out.add(bookEntity(b));
        List<Map<String, Object>> cs = classes(q, t);
        return Reply.ok(rec("list", out, "selectGradeId", cs.isEmpty() ? "" : str(cs.get(0).get("gradeId"))));
    }

    /** Reading books whose readGrades holds the grade. */
    Object readBooksForGrade(Req q) {
        if (q.teacher() == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : q.state.list("books"))
            if (isRead(b) && Arrays.asList(str(b.get("readGrades")).split(",")).contains(q.param("gradeId", ""))) out.add(bookEntity(b));
        return Reply.ok(rec("list", out));
    }

    /** One holiday practice per chapter of the textbook of the teacher's first class. */
    Object winterDays(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> cs = classes(q, t);
        Map<String, Object> b = textbook(q, cs.isEmpty() ? "" : str(cs.get(0).get("gradeId")));
        List<Object> out = new ArrayList<>();
        for (int i = 1; b != null && i <= chapters(b).size(); i++) out.add(rec("no", i));
        return Reply.ok(rec("list", out));
    }

    Object winterDay(Req q) {
        if (q.teacher() == null) return Reply.session();
        Map<String, Object> b = textbook(q, q.param("gradeId", ""));
        int no = q.intParam("taskNo", 0);
        if (b == null || no < 1 || no > chapters(b).size()) return Reply.fail("暂无该份练习");
        Map<String, Object> c = chapters(b).get(no - 1);
        List<Object> read = new ArrayList<>();
        for (Map<String, Object> p : paragraphs(q, c))
            read.add(rec("id", num(str(c.get("id")) + str(p.get("no"))), "no", num(p.get("no")), "content", str(p.get("content")), "questionType", 0));
        return Reply.ok(rec("questionList", exercises(q, c), "detailList", read));
    }

    /** winterTaskClassIds: classes that already have a holiday task; ingBook/count5 as for reading plans. */
    Object winterClasses(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> plans = (Map<String, Object>) planClasses(q);
        Map<String, Object> d = (Map<String, Object>) plans.get("data");
        d.put("winterTaskClassIds", classesWithTask(q, t, "128", false));
        return plans;
    }

    Object winterTime(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> dc = (Map<String, Object>) ((Map<String, Object>) winterDays(q)).get("data");
        int days = ((List<Object>) dc.get("list")).size();
        Date start = at8(addDays(new Date(), 1));
        return Reply.ok(rec("startTime", fmt(start), "maxStartTime", fmt(addDays(start, 30)), "dayCount", days,
                "tip", "假期任务每天8:00开放一份练习，共" + days + "天"));
    }

    Object publishWinter(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> cs = ownClasses(q, t, q.param("classIds", ""));
        if (cs == null) return Reply.fail("请选择班级");
        Map<String, Object> b = textbook(q, q.param("gradeId", ""));
        if (b == null) return Reply.fail("假期任务暂时只支持1-6年级上册");
        List<String> done = classesWithTask(q, t, "128", false);
        for (Map<String, Object> c : cs) if (done.contains(str(c.get("id")))) return Reply.fail("该班级已布置过，请勿重复布置");
        Map<String, Object> read = book(q, q.param("bookId"));
        return publishDays(q, t, cs, b, "128", "假期任务", read == null ? "" : str(read.get("id")));
    }

    /** One review day per chapter of the textbook; knowledgeIds = the chapter id. */
    Object reviewDays(Req q) {
        if (q.teacher() == null) return Reply.session();
        Map<String, Object> b = book(q, q.param("bookId"));
        if (b == null) return Reply.fail("图书不存在");
        List<Object> out = new ArrayList<>();
        int day = 0;
        for (Map<String, Object> c : chapters(b))
            out.add(rec("day", ++day, "knowledgeNames", str(c.get("name")), "knowledgeIds", str(c.get("id")), "questionCount", exercises(q, c).size()));
        return Reply.ok(rec("list", out));
    }

    Object reviewQuestions(Req q) {
        if (q.teacher() == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        for (String id : q.param("knowledgeIds", "").split(",")) {
            for (Map<String, Object> b : q.state.list("books"))
                for (Map<String, Object> c : chapters(b)) if (str(c.get("id")).equals(id.trim())) out.addAll(exercises(q, c));
        }
        return Reply.ok(rec("questionList", out, "replaceCount", 0));
    }

    /** done: classes with a review task this term; ing: with one not yet ended. */
    Object reviewClasses(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        return Reply.ok(rec("done", classesWithTask(q, t, "64", false), "ing", classesWithTask(q, t, "64", true)));
    }

    Object reviewTime(Req q) {
        if (q.teacher() == null) return Reply.session();
        int days = Math.max(1, q.intParam("dayCount", 1));
        Date start = at8(addDays(new Date(), 1));
        return Reply.ok(rec("startTime", fmt(start), "endTime", fmt(addDays(start, days))));
    }

    Object publishReview(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> cs = ownClasses(q, t, q.param("classIds", ""));
        if (cs == null) return Reply.fail("请选择班级");
        Map<String, Object> b = book(q, q.param("bookId"));
        if (b == null) return Reply.fail("请选择复习教材");
        List<String> ing = classesWithTask(q, t, "64", true);
        for (Map<String, Object> c : cs) if (ing.contains(str(c.get("id")))) return Reply.fail("有正在进行中的期末专项复习,请勿重复布置");
        return publishDays(q, t, cs, b, "64", "期末专项复习", str(b.get("id")));
    }

    /** One task per class, one day (part) per chapter of the textbook b, from startTime or 8:00 tomorrow. */
    private Object publishDays(Req q, Map<String, Object> t, List<Map<String, Object>> cs, Map<String, Object> b,
                               String type, String title, String bookId) {
        Date start = parse(q.param("startTime", ""));
        if (start.getTime() == 0) start = at8(addDays(new Date(), 1));
        List<Map<String, Object>> ch = chapters(b);
        List<String> names = new ArrayList<>();
        for (Map<String, Object> c : ch) names.add(str(c.get("name")));
        // as the publish screens show it: the start day's 08:00 plus one day per part
        Date end = addDays(at8(start), ch.size());
        for (Map<String, Object> c : cs) {
            List<Object> parts = new ArrayList<>();
            java.util.Set<String> kinds = new java.util.LinkedHashSet<>();
            int no = 0;
            for (Map<String, Object> x : ch) {
                // a day: the chapter's exercises and, on a holiday, reading its text aloud
                List<Object> items = new ArrayList<>();
                String name = "128".equals(type) ? title + " 第" + (no + 1) + "份" : str(x.get("name"));
                items.add(rec("id", q.state.newId(), "type", "8", "chapterName", name, "questionCount", String.valueOf(exercises(q, x).size())));
                kinds.add("同步练习");
                List<Map<String, Object>> read = paragraphs(q, x);
                if ("128".equals(type) && !read.isEmpty()) {
                    items.add(rec("id", q.state.newId(), "type", "16", "chapterName", "朗读《" + str(x.get("name")) + "》",
                            "detailCount", String.valueOf(read.size())));
                    kinds.add("朗读课文");
                }
                parts.add(rec("no", ++no, "items", items));
            }
            // the list's forms: "64,days,day,names" (the day is counted when listed), "128,count,kind,kind"
            String chapterNames = "64".equals(type) ? type + "," + ch.size() + ",1," + String.join(",", names) : type + "," + ch.size() + "," + String.join(",", kinds);
            q.state.insert("tasks", rec("teacherId", str(t.get("id")), "classId", str(c.get("id")), "type", type, "name", title + " " + str(b.get("name")),
                    "startTime", fmt(start), "endTime", fmt(end), "createdTime", fmt(new Date()), "parts", parts,
                    "bookId", bookId, "chapterNames", chapterNames));
        }
        return Reply.ok(arrangeTime(start, end, names, cs, title));
    }

    private Map<String, Object> arrangeTime(Date start, Date end, List<String> names, List<Map<String, Object>> cs, String title) {
        return rec("startTime", fmt(start), "endTime", fmt(end), "startDate", day(start), "endDate", day(end), "chapterNames", String.join(",", names),
                "classNames", classNames(cs), "shareUrl", "http://wxteacher.yw.main.example/nwebapp/task/share", "taskBaseName", title,
                "isCurTime", start.getTime() <= System.currentTimeMillis() ? 1 : 0);
    }

    /** The teacher's classes with a task of this type (only unfinished ones when ongoing). */
    private List<String> classesWithTask(Req q, Map<String, Object> t, String type, boolean ongoing) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> task : q.state.where("tasks", "teacherId", t.get("id"))) {
            if (!type.equals(str(task.get("type")))) continue;
            if (ongoing && !str(task.get("endTime")).isEmpty() && parse(str(task.get("endTime"))).getTime() < System.currentTimeMillis()) continue;
            if (!ids.contains(str(task.get("classId")))) ids.add(str(task.get("classId")));
        }
        return ids;
    }

    /** Choice questions of a chapter as exercise entities (option: JSON of {op, co}; answer: 0-based index). */
    private List<Object> exercises(Req q, Map<String, Object> chapter) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : questions(q, chapter.get("id"))) {
            if (!"1".equals(str(x.get("type")))) continue;
            List<Object> o = x.get("options") instanceof List ? (List<Object>) x.get("options") : new ArrayList<>();
            List<Object> ops = new ArrayList<>();
            int answer = 0;
            for (int i = 0; i < o.size(); i++) {
                String s = str(o.get(i));
                if (s.startsWith(str(x.get("answer")) + ".")) answer = i;
                ops.add(rec("op", i, "co", s.replaceFirst("^[A-D]\\.\\s*", "")));
            }
            out.add(rec("id", num(x.get("id")), "questionType", 1, "content", str(x.get("content")),
                    "option", new com.google.gson.Gson().toJson(ops), "answer", String.valueOf(answer), "kindName", "巩固习题",
                    "knowledgeName", str(chapter.get("name")), "kindId", num(chapter.get("id")), "chapterId", num(chapter.get("id")),
                    "chapterName", str(chapter.get("name")), "contactId", str(x.get("id")), "contactQuestionId", str(x.get("id"))));
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> bookEntity(Map<String, Object> b) {
        return rec("id", num(b.get("id")), "name", str(b.get("name")), "picUrl", str(b.get("picUrl")), "gradeId", num(b.get("gradeId")),
                "gradeName", str(b.get("gradeId")) + "年级", "maxChapter", chapters(b).size());
    }

    private Map<String, Object> textbook(Req q, String gradeId) {
        for (Map<String, Object> b : q.state.list("books"))
            if ("text".equals(str(b.get("kind"))) && str(b.get("gradeId")).equals(gradeId)) return b;
        return null;
    }

    private static Map<String, Object> book(Req q, Object id) {
        return id == null ? null : q.state.find("books", "id", id);
    }

    private static boolean isRead(Map<String, Object> b) {
        return "read".equals(str(b.get("kind")));
    }

    private static List<Map<String, Object>> chapters(Map<String, Object> b) {
        return list(b, "chapters");
    }

    private static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        List<Map<String, Object>> l = new ArrayList<>();
        if (m != null && m.get(key) instanceof List) for (Object x : (List<Object>) m.get(key)) if (x instanceof Map) l.add((Map<String, Object>) x);
        return l;
    }

    /** The chapter's paragraphs (the arrange part's "paragraphs" of the seed map "arrange"). */
    private static List<Map<String, Object>> paragraphs(Req q, Map<String, Object> chapter) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> p : list(q.state.map("arrange"), "paragraphs")) if (str(p.get("chapterId")).equals(str(chapter.get("id")))) l.add(p);
        return l;
    }

    private static List<Map<String, Object>> questions(Req q, Object chapterId) {
        return q.state.where("questions", "chapterId", chapterId);
    }

    private static List<Map<String, Object>> classes(Req q, Map<String, Object> t) {
        return q.state.where("classes", "teacherId", t.get("id"));
    }

    /** The teacher's classes named by a comma-separated id list, or null when empty or one is not the teacher's. */
    private static List<Map<String, Object>> ownClasses(Req q, Map<String, Object> t, String ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            Map<String, Object> c = q.state.find("classes", "id", id.trim());
            if (c == null || !str(c.get("teacherId")).equals(str(t.get("id")))) return null;
            out.add(c);
        }
        return out.isEmpty() ? null : out;
    }

    private static String classNames(List<Map<String, Object>> cs) {
        List<String> n = new ArrayList<>();
        for (Map<String, Object> c : cs) n.add(str(c.get("name")));
        return String.join(",", n);
    }

    private static boolean bought(Req q, Map<String, Object> t, Map<String, Object> b) {
        for (Map<String, Object> o : q.state.where("soundOrders", "teacherId", t.get("id")))
            if (str(o.get("bookId")).equals(str(b.get("id")))) return true;
        return false;
    }

    /** The teacher may play the book's sound no: one of its freeSounds, or the book bought. */
    private static boolean playable(Req q, Map<String, Object> t, Map<String, Object> b, int no) {
        return t != null && (no <= num(b.get("freeSounds")) || bought(q, t, b));
    }

    private static Map<String, Object> record(Req q, String coll, Map<String, Object> t, String bookId) {
        for (Map<String, Object> p : q.state.where(coll, "teacherId", t.get("id"))) if (str(p.get("bookId")).equals(bookId)) return p;
        return null;
    }

    private static long num(Object o) {
        try {
            return (long) Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String fmt(Date d) {
        return new SimpleDateFormat(FMT).format(d);
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    private static Date parse(String s) {
        for (String f : new String[]{FMT, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(s);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return new Date(0);
    }

    private static Date parseDay(String s) {
        Date d = parse(s);
        return d.getTime() == 0 ? null : d;
    }

    private static Date addDays(Date d, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    private static Date at8(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 8);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** A mono 8 kHz 16-bit WAV holding a sine tone. */
    static byte[] wav(int seconds, int hz) {
        int rate = 8000, n = rate * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] header = {0x46464952, 36 + n * 2, 0x45564157, 0x20746d66, 16, 0x00010001, rate, rate * 2, 0x00100002, 0x61746164, n * 2};
        for (int h : header) le(out, h, 4);
        for (int i = 0; i < n; i++) le(out, (int) (Math.sin(2 * Math.PI * hz * i / rate) * 8000), 2);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((v >> (8 * i)) & 0xff);
    }
}
