// Stand-in replacement for the app's backend: the arrange-homework part (menu status, theme reading, read-aloud, exercises, publishing, e-mail, book library).
package stubs.server;

import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.State.rec;
import static stubs.server.State.str;

/**
 * Reads the seed map "arrange" (card status, task messages, rewards, theme-reading books/units/
 * chapters/questions, paragraphs and words of the textbook chapters, exercise kinds and knowledge
 * points, home theme reads, the book library with its labels and book-list kinds) beside the
 * shared "books", "questions", "classes", "grades" and "bookLists". A publish stores one record
 * per class and task kind in "tasks" (id, classId, type, name, startTime, endTime, createdTime,
 * teacherId, chapterNames, items); types 16 read aloud, 256 words and text, 8 exercise, 1 theme
 * book, 1024 theme reading. Also stored: "questionErrors", "sentEmails", "noBooks", the map
 * "teacherEmails" and the last textbook per teacher and task type in "arrangeLastBook".
 */
@SuppressWarnings("unchecked")
public final class ArrangeHandler implements Routes.Part {
    /**
     * Pattern for every time this handler stores or answers; publish cuts the first 10 characters
     * as the date, which relies on it starting with yyyy-MM-dd.
     */
    static final String FMT = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void register(Routes r) {
        // Each path is bound on the API host; the two error-report routes differ only in the kind
        // stored with the report, and the two publish routes only in whether a start time is read.
        r.api("task/homework/getStatus", this::status);
        r.api("task/homework/listTaskMessages", this::messages);
        r.api("userinfo/validateSchoolCode", this::validateCode);
        r.api("userinfo/validateSchoolCodeSuccess", this::switchSchool);
        r.api("task/theme/t/listGradeTbooks", this::themeTbooks);
        r.api("task/theme/t/listThemeTbookChapters", this::themeUnits);
        r.api("task/theme/t/listThemeChapters", this::themeChapters);
        r.api("task/themeQuestion/getQuestionByChapterIds", this::themePreview);
        r.api("question/submitError/v2", q -> reportError(q, "theme"));
        shared(r, "exercise/submitError", q -> reportError(q, "exercise"));
        r.api("tbook/getBookList/v2", this::textbooks);
        r.api("tbook/getChapterList", this::textbookChapters);
        r.api("tbook/getReadChapterDetailList", this::paragraphs);
        r.api("task/tbookRead/readDeaconList", this::readParts);
        r.api("task/tbookRead/readWordDetail", this::words);
        r.api("task/tbookRead/readClassTextDetail", this::texts);
        r.api("exercise/getKindList", this::kinds);
        r.api("exercise/getKindInfoList", this::kindInfo);
        r.api("task/exercise/getQuestionList", this::exerciseQuestions);
        r.api("exercise/replaceQuestionList", this::replaceQuestions);
        r.api("taskBase/teacher/getRewardList/v2", this::rewards);
        r.api("taskBase/publishDayTask", q -> publish(q, false));
        r.api("taskBase/publishDayTaskTiming", q -> publish(q, true));
        r.api("user/getEmail", this::email);
        r.api("task/sendEmail", this::sendEmail);
        shared(r, "task/down", this::paper);
        r.api("bookbase/search", this::searchLibrary);
        r.api("bookbaserecommend/recommend", this::labels);
        r.api("bookbaserecommend/recommendbooks", this::labelBooks);
        r.api("noBook/addnobook", this::addNoBook);
        r.api("bookBaseList/teacher/getBookListInfo", this::bookListInfo);
        r.api("bookBaseList/teacher/getBookListKindList", this::bookListBooks);
        r.api("task/theme/guide/queryChapter", this::themeRead);
        r.api("task/theme/getQuestionsForTask", this::themeBookQuestions);
        r.api("task/getDoneChapterIds/v3", this::doneChapters);
        // Also used by other parts' screens: registered here only when nobody has yet.
        shared(r, "task/getAvailableClassForTask", this::availableClasses);
        shared(r, "taskTiming/time", this::taskTime);
        shared(r, "class/getCurClassInfoList", this::classInfos);
        shared(r, "bookmanager/getChapterByBookId/v2", this::bookChapters);
        shared(r, "bookmanager/getCurSchoolYearAllGradeBookList", this::gradeBooks);
    }

    /**
     * Registers only when Routes has no handler for the path on the API host yet, so whichever
     * part registers first keeps it.
     */
    private static void shared(Routes r, String path, Routes.Handler h) {
        if (r.find(Hosts.API, path) == null) r.api(path, h);
    }

    // ---- menu and school code ----

    Object status(Req q) {
        if (q.teacher() == null) return Reply.session();
        // A copy of the seed "status" map, or an empty one when the seed has no map under that
        // key.
        return Reply.ok(new LinkedHashMap<>(cfgMap(q, "status")));
    }

    /** The newest notice, or no data. */
    Object messages(Req q) {
        if (q.teacher() == null) return Reply.session();
        List<Map<String, Object>> l = cfg(q, "messages");
        // An empty list still answers success, only without data.
        if (l.isEmpty()) return Reply.ok();
        // The last seed entry is taken as the newest.
        Map<String, Object> m = l.get(l.size() - 1);
        return Reply.ok(rec("id", str(m.get("id")), "message", str(m.get("message"))));
    }

    /** Own school: 1; another school: 23 with that school; unknown code: refused. */
    Object validateCode(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        // The code is trimmed and upper-cased before lookup, so " ab12 " finds a school whose
        // stored code is "AB12".
        Map<String, Object> s = q.state.find("schools", "schoolCode", q.param("schoolCode", "").trim().toUpperCase());
        if (s == null) return Reply.fail("学校编码错误，请核对后重新输入");
        Map<String, Object> data = rec("schoolId", str(s.get("id")), "schoolName", str(s.get("name")));
        // A code of another school answers 23 and leaves the teacher unchanged; only the
        // own-school case below resets teacherStatus.
        if (!str(s.get("id")).equals(str(t.get("schoolId")))) return Reply.envelope(23, "该编码属于其他学校", data);
        t.put("teacherStatus", "0");
        return Reply.ok(data);
    }

    Object switchSchool(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> s = q.state.find("schools", "id", q.param("schoolId", ""));
        if (s == null) return Reply.fail("学校不存在");
        t.put("schoolId", str(s.get("id")));
        t.put("teacherStatus", "0");
        return Reply.ok(rec("schoolId", str(s.get("id")), "schoolName", str(s.get("name"))));
    }

    // ---- theme reading ----

    /** The teacher's grade (first class) is selected by default. */
    Object themeTbooks(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> classes = ClassHandler.myClasses(q, t);
        // With no classes the grade is "", so no book gets isSelected "1".
        String grade = classes.isEmpty() ? "" : str(classes.get(0).get("gradeId"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : cfg(q, "themeTbooks"))
            out.add(rec("tbookId", str(b.get("tbookId")), "gradeId", str(b.get("gradeId")), "bookName", str(b.get("bookName")),
                    "isSelected", str(b.get("gradeId")).equals(grade) ? "1" : "0"));
        return Reply.ok(rec("themeTbooks", out));
    }

    Object themeUnits(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        // Type 1024 is theme reading, so these are the chapters already published in theme reading
        // tasks.
        Set<String> done = doneChapterIds(q, t, "1024");
        List<Object> units = new ArrayList<>();
        Map<String, Object> books = new LinkedHashMap<>();
        String prev = "";
        for (Map<String, Object> u : cfg(q, "themeUnits")) {
            if (!str(u.get("tbookId")).equals(q.param("themeTbookId", ""))) continue;
            String bookId = str(u.get("themeBookId"));
            // Each theme book is built once and kept in insertion order, so themeBooks lists it
            // once even when several units share it.
            if (!books.containsKey(bookId)) books.put(bookId, themeBook(q, bookId, done));
            units.add(rec("themeBook", books.get(bookId), "themeBookId", bookId, "labelName", str(u.get("labelName")),
                    "id", str(u.get("id")), "name", str(u.get("name")), "seq", str(u.get("seq"))));
            // prev ends as the last unit, in seed order, that has any assigned chapter; "" when
            // none has.
            for (Map<String, Object> c : unitChapters(q, str(u.get("id")))) if (done.contains(str(c.get("id")))) prev = str(u.get("id"));
        }
        return Reply.ok(rec("themeBooks", new ArrayList<>(books.values()), "prevTbookChapterId", prev, "themeTbookChapters", units));
    }

    /** A theme book with how many of its chapters this teacher has assigned. */
    private Map<String, Object> themeBook(Req q, String id, Set<String> done) {
        Map<String, Object> b = byField(cfg(q, "themeBooks"), "themeBookId", id);
        // Counts every chapter of every unit of the book; assigned counts those in done.
        int all = 0, assigned = 0;
        for (Map<String, Object> u : cfg(q, "themeUnits")) {
            if (!str(u.get("themeBookId")).equals(id)) continue;
            for (Map<String, Object> c : unitChapters(q, str(u.get("id")))) {
                all++;
                if (done.contains(str(c.get("id")))) assigned++;
            }
        }
        // E.g. 2 of 8 chapters assigned gives progress 0.25 and "已布置2/8篇"; a book with no chapters
        // gives 0.0 instead of dividing by zero.
        return rec("themeBookId", id, "themeBookName", b == null ? "" : str(b.get("themeBookName")), "picUrl", "",
                "progress", all == 0 ? 0.0 : (double) assigned / all, "progressName", "已布置" + assigned + "/" + all + "篇",
                "title", b == null ? "" : str(b.get("title")));
    }

    Object themeChapters(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        // The unit is looked up by the themeTbookChapterId parameter; an unknown id is refused.
        Map<String, Object> u = byField(cfg(q, "themeUnits"), "id", q.param("themeTbookChapterId", ""));
        if (u == null) return Reply.fail("单元不存在");
        Set<String> done = doneChapterIds(q, t, "1024");
        List<Object> out = new ArrayList<>();
        boolean any = false;
        for (Map<String, Object> c : unitChapters(q, str(u.get("id")))) {
            boolean a = done.contains(str(c.get("id")));
            // The unit counts as assigned as soon as any one of its chapters is.
            any |= a;
            out.add(rec("id", str(c.get("id")), "name", str(c.get("name")), "wordCount", str(c.get("wordCount")), "recommend", str(c.get("recommend")),
                    "assigned", a ? "1" : "0", "questionNewCount", themeQuestions(q, str(c.get("id"))).size(), "checked", false));
        }
        Map<String, Object> b = byField(cfg(q, "themeBooks"), "themeBookId", str(u.get("themeBookId")));
        return Reply.ok(rec("themeBookTitle", b == null ? "" : str(b.get("themeBookName")),
                "themeTbookChapter", rec("name", str(u.get("name")), "recomInfo", str(u.get("recomInfo")), "assigned", any ? "1" : "0"), "themeChapters", out));
    }

    Object themePreview(Req q) {
        if (q.teacher() == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        // Requested ids keep their order; ids that are not theme chapters are skipped.
        for (String id : ids(q.param("chapterIds", ""))) {
            Map<String, Object> c = byField(cfg(q, "themeChapters"), "id", id);
            if (c == null) continue;
            Map<String, Object> u = byField(cfg(q, "themeUnits"), "id", str(c.get("unitId")));
            // With no unit found the book is null and bookId and bookName answer "".
            Map<String, Object> b = u == null ? null : byField(cfg(q, "themeBooks"), "themeBookId", str(u.get("themeBookId")));
            List<Object> qs = new ArrayList<>();
            for (Map<String, Object> x : themeQuestions(q, id))
                qs.add(rec("id", str(x.get("id")), "questionType", str(x.get("questionType")), "content", str(x.get("content")), "answer", str(x.get("answer")),
                        "analysis", str(x.get("analysis")), "knowledgeName", str(x.get("knowledgeName")), "options", options(x.get("options"))));
            out.add(rec("bookId", b == null ? "" : str(b.get("themeBookId")), "bookName", b == null ? "" : str(b.get("themeBookName")), "chapterId", id,
                    "chapterName", str(c.get("name")), "wordCount", str(c.get("wordCount")), "questionCount", qs.size(), "questionList", qs));
        }
        return Reply.ok(rec("list", out));
    }

    /**
     * A linear scan of the seed list on every call; the chapters come back in seed order.
     */
    private List<Map<String, Object>> unitChapters(Req q, String unitId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : cfg(q, "themeChapters")) if (str(c.get("unitId")).equals(unitId)) l.add(c);
        return l;
    }

    private List<Map<String, Object>> themeQuestions(Req q, String chapterId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> x : cfg(q, "themeQuestions")) if (str(x.get("chapterId")).equals(chapterId)) l.add(x);
        return l;
    }

    /** A wrong question is stored for the editors; an unknown question is refused. */
    Object reportError(Req q, String kind) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String id = q.param("questionId", "");
        // The id is accepted when it is a theme question or a shared question, whichever kind the
        // report claims.
        if (byField(cfg(q, "themeQuestions"), "id", id) == null && q.state.find("questions", "id", id) == null) return Reply.fail("题目不存在");
        // An error type is required; the description may be empty.
        if (q.param("errorType", "").isEmpty()) return Reply.fail("请选择错误类型");
        // Stored with the kind given at registration and the current time in FMT form.
        q.state.insert("questionErrors", rec("teacherId", str(t.get("id")), "kind", kind, "questionId", id, "errorType", q.param("errorType"),
                "description", q.param("errorDescription", ""), "createdTime", fmt(new Date())));
        return Reply.ok(rec("url", "", "code", ""));
    }

    // ---- read aloud (textbooks) ----

    /** Textbooks ("books" of kind text) with their grades; lastSelect is the book last opened for this task type. */
    Object textbooks(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Object> list = new ArrayList<>();
        Map<String, Object> grades = new LinkedHashMap<>();
        // Every book of kind text is listed, each grade once; a repeated grade overwrites its
        // entry but keeps its first position.
        for (Map<String, Object> b : q.state.where("books", "kind", "text")) {
            list.add(bookEntity(q, b));
            String g = str(b.get("gradeId"));
            Map<String, Object> gr = q.state.find("grades", "id", g);
            grades.put(g, rec("id", num(g), "name", gr == null ? "" : str(gr.get("name")), "maxChapterCount", 5));
        }
        // Key is teacherId + ":" + taskType, written by textbookChapters whenever a book is
        // opened.
        Object last = q.state.map("arrangeLastBook").get(str(t.get("id")) + ":" + q.param("taskType", ""));
        Map<String, Object> lastBook = last == null ? null : q.state.find("books", "id", last);
        // When the remembered book no longer exists, both lastSelect and selectGrade answer 0.
        return Reply.ok(rec("lastSelect", lastBook == null ? 0 : num(str(last)), "selectGrade", lastBook == null ? 0 : num(str(lastBook.get("gradeId"))),
                "list", list, "gradeList", new ArrayList<>(grades.values())));
    }

    private Map<String, Object> bookEntity(Req q, Map<String, Object> b) {
        Map<String, Object> g = q.state.find("grades", "id", b.get("gradeId"));
        String name = str(b.get("name"));
        // periodName is "下册" when the name contains "下", else "上册"; maxChapter is always 5.
        return rec("id", num(str(b.get("id"))), "name", name, "picUrl", str(b.get("coverUrl")), "gradeId", num(str(b.get("gradeId"))),
                "gradeName", g == null ? "" : str(g.get("name")), "periodName", name.contains("下") ? "下册" : "上册", "maxChapter", 5);
    }

    /** One level-1 entry for the whole book (id bookId*100) and its chapters under it. */
    Object textbookChapters(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> b = q.state.find("books", "id", q.param("tbookId", ""));
        if (b == null) return Reply.fail("教材不存在");
        String type = q.param("taskType", "");
        // Remembered before the chapters are built, so opening a book makes it lastSelect for this
        // task type next time.
        q.state.map("arrangeLastBook").put(str(t.get("id")) + ":" + type, str(b.get("id")));
        // E.g. book id 12 gives the level-1 id 1200, which is the pId of every chapter below.
        long unit = num(str(b.get("id"))) * 100;
        List<Object> list = new ArrayList<>();
        list.add(rec("id", unit, "pId", 0, "name", str(b.get("name")), "level", 1, "readStatus", "1", "exerciseStatus", "1"));
        for (Map<String, Object> c : listOf(b.get("chapters"))) {
            String id = str(c.get("id"));
            list.add(rec("id", num(id), "pId", unit, "name", str(c.get("name")), "level", 2,
                    "readStatus", byField(cfg(q, "paragraphs"), "chapterId", id) != null ? "1" : "0",
                    "exerciseStatus", byField(cfg(q, "knowledge"), "chapterId", id) != null ? "1" : "0"));
        }
        // taskType "exercise" looks at type 8 tasks, any other value at types 16 and 256.
        Set<String> done = doneChapterIds(q, t, "exercise".equals(type) ? "8" : "16", "exercise".equals(type) ? "8" : "256");
        String lastDone = "";
        // lastDone is the last chapter, in book order, found among the assigned ones.
        for (Map<String, Object> c : listOf(b.get("chapters"))) if (done.contains(str(c.get("id")))) lastDone = str(c.get("id"));
        // lastSelectIds holds the assigned chapters of every book, not only this one.
        return Reply.ok(rec("lastSelect", lastDone.isEmpty() ? 0 : num(lastDone), "lastSelectIds", String.join(",", done), "list", list));
    }

    Object paragraphs(Req q) {
        if (q.teacher() == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : chapterRows(q, "paragraphs", q.param("chapterId", "")))
            out.add(rec("id", str(p.get("chapterId")) + str(p.get("no")), "no", num(str(p.get("no"))), "content", str(p.get("content")), "choose", false));
        return Reply.ok(out);
    }

    /** Pinyin, words and text of a chapter, each with its ids and text joined by "、". */
    Object readParts(Req q) {
        if (q.teacher() == null) return Reply.session();
        String id = q.param("chapterId", "");
        Map<String, Object> chapter = chapter(q, id);
        if (chapter == null) return Reply.fail("课文不存在");
        // Unknown chapters are refused; a known chapter with no rows still answers, with the empty
        // parts null.
        List<Map<String, Object>> words = chapterRows(q, "words", id), paras = chapterRows(q, "paragraphs", id);
        List<String> wIds = new ArrayList<>(), ws = new ArrayList<>(), pys = new ArrayList<>(), pIds = new ArrayList<>(), nos = new ArrayList<>();
        for (Map<String, Object> w : words) {
            wIds.add(id + str(w.get("no")));
            ws.add(str(w.get("word")));
            pys.add(str(w.get("pinyin")));
        }
        for (Map<String, Object> p : paras) {
            pIds.add(id + str(p.get("no")));
            nos.add(str(p.get("no")));
        }
        // readPinYin and readWord share the word ids; a part is null when its rows are empty, and
        // totalQuestionNum is its row count.
        return Reply.ok(rec("chapterId", id, "chapterName", str(chapter.get("name")),
                "readPinYin", words.isEmpty() ? null : rec("title", "拼音听读", "ids", String.join("、", wIds), "context", String.join("、", pys), "totalQuestionNum", words.size()),
                "readWord", words.isEmpty() ? null : rec("title", "生词讲解", "ids", String.join("、", wIds), "context", String.join("、", ws), "totalQuestionNum", words.size()),
                "readClassText", paras.isEmpty() ? null : rec("title", "课文跟读", "ids", String.join("、", pIds), "context", String.join("、", nos), "totalQuestionNum", paras.size())));
    }

    Object words(Req q) {
        if (q.teacher() == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> w : chapterRows(q, "words", q.param("chapterId", ""))) {
            // A copy, so removing chapterId and adding the blank URLs leave the seed row intact.
            Map<String, Object> m = new LinkedHashMap<>(w);
            m.remove("chapterId");
            m.put("picUrl", "");
            m.put("soundUrl", "");
            out.add(m);
        }
        return Reply.ok(out);
    }

    Object texts(Req q) {
        if (q.teacher() == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        // Same id scheme as paragraphs, but no is kept as a string here.
        for (Map<String, Object> p : chapterRows(q, "paragraphs", q.param("chapterId", "")))
            out.add(rec("id", str(p.get("chapterId")) + str(p.get("no")), "no", str(p.get("no")), "content", str(p.get("content")), "pinyin", str(p.get("pinyin")), "checked", false));
        return Reply.ok(rec("list", out));
    }

    // ---- exercises ----

    Object kinds(Req q) {
        if (q.teacher() == null) return Reply.session();
        // The chapter's kind ids, each once; the answer follows the order of the seed "kinds"
        // list, not of the knowledge rows.
        Set<String> ids = new LinkedHashSet<>();
        for (Map<String, Object> k : chapterRows(q, "knowledge", q.param("chapterId", ""))) ids.add(str(k.get("kindId")));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> k : cfg(q, "kinds")) if (ids.contains(str(k.get("id")))) out.add(rec("id", str(k.get("id")), "name", str(k.get("name"))));
        return Reply.ok(rec("list", out));
    }

    Object kindInfo(Req q) {
        if (q.teacher() == null) return Reply.session();
        List<Object> item = new ArrayList<>(), knowledge = new ArrayList<>();
        for (Map<String, Object> k : chapterRows(q, "knowledge", q.param("chapterId", ""))) {
            // Rows whose part is "item" go to item; any other part goes to knowledge.
            if (!str(k.get("kindId")).equals(q.param("kindId", ""))) continue;
            ("item".equals(k.get("part")) ? item : knowledge).add(rec("id", str(k.get("id")), "name", str(k.get("name"))));
        }
        return Reply.ok(rec("item", item, "knowledge", knowledge));
    }

    /** The questions of the knowledge points' chapters, less those already chosen. */
    Object exerciseQuestions(Req q) {
        if (q.teacher() == null) return Reply.session();
        // Questions already chosen by the app are left out of the candidates.
        Set<String> chosen = new LinkedHashSet<>(ids(q.param("questionIds", "")));
        List<Object> out = new ArrayList<>();
        for (Object[] kq : candidates(q))
            if (!chosen.contains(str(((Map<String, Object>) kq[1]).get("id")))) out.add(exercise(q, (Map<String, Object>) kq[0], (Map<String, Object>) kq[1]));
        // When every candidate is already chosen, or none exists, the call is refused.
        if (out.isEmpty()) return Reply.fail("暂无可用题目");
        return Reply.ok(rec("replaceCount", 0, "questionList", out));
    }

    /** questionCount questions of the knowledge points, new ones first; replaceCount counts the new ones. */
    Object replaceQuestions(Req q) {
        if (q.teacher() == null) return Reply.session();
        Set<String> old = new LinkedHashSet<>(ids(q.param("questionIds", "")));
        // Without questionCount as many questions come back as were sent.
        int count = q.intParam("questionCount", old.size());
        List<Object> fresh = new ArrayList<>(), kept = new ArrayList<>();
        // E.g. sent 5,6 with candidates 5,6,7,8: fresh is 7,8 and kept 5,6; count 2 answers 7,8
        // with replaceCount 2, count 3 answers 7,8,5.
        for (Object[] kq : candidates(q)) {
            Map<String, Object> x = exercise(q, (Map<String, Object>) kq[0], (Map<String, Object>) kq[1]);
            (old.contains(str(x.get("id"))) ? kept : fresh).add(x);
        }
        List<Object> out = new ArrayList<>();
        for (Object x : fresh) if (out.size() < count) out.add(x);
        int replaced = out.size();
        for (Object x : kept) if (out.size() < count) out.add(x);
        return Reply.ok(rec("replaceCount", replaced, "questionList", out));
    }

    /** {knowledge, question} for the knowledge ids, each question once. */
    private List<Object[]> candidates(Req q) {
        List<Object[]> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        // Unknown knowledge ids are skipped; questions are found by the knowledge point's chapter,
        // not by the point itself.
        for (String kid : ids(q.param("knowledgeIds", ""))) {
            Map<String, Object> k = byField(cfg(q, "knowledge"), "id", kid);
            if (k == null) continue;
            for (Map<String, Object> x : q.state.where("questions", "chapterId", k.get("chapterId")))
                if (seen.add(str(x.get("id")))) out.add(new Object[]{k, x});
        }
        return out;
    }

    /** A seed question as the app's exercise entity: "A. x" options become {op, co}, the answer letter an index. */
    private Map<String, Object> exercise(Req q, Map<String, Object> k, Map<String, Object> x) {
        List<Object> opts = new ArrayList<>();
        List<Object> raw = x.get("options") instanceof List ? (List<Object>) x.get("options") : new ArrayList<>();
        // A leading "X. " is removed, so option "B. cat" becomes {op 1, co "cat"}.
        for (int i = 0; i < raw.size(); i++) opts.add(rec("op", i, "co", str(raw.get(i)).replaceFirst("^[A-Z]\\.\\s*", "")));
        String ans = str(x.get("answer"));
        // A single capital letter becomes its index, "C" giving "2"; anything else, or no options,
        // gives "".
        String answer = ans.matches("[A-Z]") && !opts.isEmpty() ? String.valueOf(ans.charAt(0) - 'A') : "";
        Map<String, Object> kind = byField(cfg(q, "kinds"), "id", str(k.get("kindId")));
        Map<String, Object> c = chapter(q, str(x.get("chapterId")));
        // questionType is always 1 here; kindId is narrowed to int.
        return rec("id", num(str(x.get("id"))), "questionType", 1, "content", str(x.get("content")), "answer", answer, "contactId", "",
                "kindName", kind == null ? "" : str(kind.get("name")), "kindId", (int) num(str(k.get("kindId"))), "knowledgeName", str(k.get("name")),
                "options", opts, "chapterId", num(str(x.get("chapterId"))), "chapterName", c == null ? "" : str(c.get("name")));
    }

    // ---- publishing ----

    Object availableClasses(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> c : ClassHandler.myClasses(q, t)) ids.add(str(c.get("id")));
        // Ids of the teacher's classes as strings.
        return Reply.ok(ids);
    }

    /** Start at once; the end defaults to tomorrow 20:00 and may be at most 4 days on. */
    Object taskTime(Req q) {
        if (q.teacher() == null) return Reply.session();
        Calendar c = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        // End is tomorrow at 20:00 (a month end rolls into the next month).
        c.add(Calendar.DAY_OF_MONTH, 1);
        String end = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " 20:00";
        // Three more days, so endDate is four days after today, the latest end publish accepts.
        c.add(Calendar.DAY_OF_MONTH, 3);
        return Reply.ok(rec("startTime", "立即开始", "endTime", end, "startDate", today, "endDate", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()), "isCurTime", 1));
    }

    Object classInfos(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : ClassHandler.myClasses(q, t))
            out.add(rec("id", str(c.get("id")), "name", str(c.get("name")), "gradeId", str(c.get("gradeId")), "classNo", str(c.get("classNo")),
                    "isAllowJoin", str(c.get("isAllowJoin")), "studentCount", q.state.where("students", "classId", c.get("id")).size()));
        return Reply.ok(out);
    }

    Object rewards(Req q) {
        if (q.teacher() == null) return Reply.session();
        // help1 and help2 are the first two entries of the seed list, "" where missing.
        List<Object> help = cfg(q).get("rewardHelp") instanceof List ? (List<Object>) cfg(q).get("rewardHelp") : new ArrayList<>();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> r : cfg(q, "rewards")) list.add(new LinkedHashMap<>(r));
        return Reply.ok(rec("list", list, "help1", help.isEmpty() ? "" : str(help.get(0)), "help2", help.size() < 2 ? "" : str(help.get(1))));
    }

    /** Stores one task per chosen class and task kind; answers the times, classes and chapters for the success dialog. */
    Object publish(Req q, boolean timing) throws Exception {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        // A blank taskJson or one that is not a JSON object is refused; the parse error of
        // malformed JSON is not caught here and leaves the method as an exception.
        Object parsed = q.param("taskJson", "").trim().isEmpty() ? null : State.toJdk(new JsonParser().parse(q.param("taskJson")));
        if (!(parsed instanceof Map)) return Reply.fail("任务内容不能为空");
        Map<String, Object> task = (Map<String, Object>) parsed;
        // The classIds of the JSON win; otherwise the classId parameter; both are comma-separated.
        List<String> classIds = ids(str(task.get("classIds")).isEmpty() ? q.param("classId", "") : str(task.get("classIds")));
        if (classIds.isEmpty()) return Reply.fail("请选择班级");
        List<String> classNames = new ArrayList<>();
        for (String id : classIds) {
            Map<String, Object> c = ClassHandler.myClass(q, t, id);
            // One class the teacher may not use refuses the whole publish before anything is
            // stored.
            if (c == null) return Reply.fail("不能给该班级布置任务");
            classNames.add(str(c.get("name")));
        }
        Date now = new Date();
        // An immediate task starts now; a timed one reads startTime and must lie in the future.
        Date start = timing ? parse(q.param("startTime", "")) : now;
        Date end = parse(q.param("endTime", ""));
        if (start == null || end == null) return Reply.fail("请选择开始和结束时间");
        if (timing && !start.after(now)) return Reply.fail("开始时间需晚于当前时间");
        if (!end.after(start)) return Reply.fail("结束时间需晚于开始时间");
        // The limit is 345,600,000 ms: a task from day 1 08:00 to day 5 08:00 passes, one second
        // more is refused.
        if (end.getTime() - start.getTime() > 4L * 24 * 3600 * 1000) return Reply.fail("任务时长不能超过4天");
        List<Object[]> kinds = kinds(task);
        if (kinds.isEmpty()) return Reply.fail("任务内容不能为空");
        List<String> chapterNames = new ArrayList<>();
        // Chapter names of all kinds for the answer, collected once, not per class.
        for (Object[] k : kinds) for (Map<String, Object> it : (List<Map<String, Object>>) k[2]) chapterNames.add(str(it.get("chapterName")));
        String first = null;
        // One record per class and kind, e.g. 2 classes and 3 kinds store 6 tasks; each item copy
        // gets a fresh id per class.
        for (String classId : classIds) {
            for (Object[] k : kinds) {
                List<Object> items = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (Map<String, Object> it : (List<Map<String, Object>>) k[2]) {
                    Map<String, Object> copy = new LinkedHashMap<>(it);
                    copy.put("id", q.state.newId());
                    copy.put("type", k[0]);
                    // A words-and-text item carries its chosen words; a theme book item with
                    // hasMind 1 carries the book's mind maps.
                    if ("256".equals(k[0])) copy.put("words", words(q, str(it.get("chapterId")), str(it.get("wordIds"))));
                    if ("1".equals(k[0]) && num(str(it.get("hasMind"))) == 1) copy.put("minds", bookMinds(q, str(it.get("bookId"))));
                    items.add(copy);
                    names.add(str(it.get("chapterName")));
                }
                // Theme kinds are folded into one item holding all chapters.
                if ("1".equals(k[0]) || "1024".equals(k[0])) items = theme(items, (String) k[0]);
                // names has at least one entry, since addKind adds only kinds with chapters;
                // chapterNames starts with the type, e.g. "16,Ch1,Ch2".
                Map<String, Object> rec = q.state.insert("tasks", rec("teacherId", str(t.get("id")), "classId", classId, "type", k[0],
                        "name", k[1] + " " + names.get(0), "startTime", fmt(start), "endTime", fmt(end), "createdTime", fmt(now),
                        "chapterNames", k[0] + "," + String.join(",", names), "items", items, "reward", reward(task), "fromType", q.param("fromType", "")));
                // The first stored task gives the share URL.
                if (first == null) first = str(rec.get("id"));
            }
        }
        return Reply.ok(rec("startTime", fmt(start), "endTime", fmt(end), "startDate", fmt(start).substring(0, 10), "endDate", fmt(end).substring(0, 10),
                "chapterNames", String.join(",", chapterNames), "classNames", String.join("，", classNames), "shareUrl", "/share/task/" + first,
                "taskBaseName", str(kinds.get(0)[1]), "isCurTime", timing ? 0 : 1));
    }

    /** The reward the app sent (rewardId, rewardCount, rewardDesc) as the task report reads it; none without a reward id. */
    private static Map<String, Object> reward(Map<String, Object> task) {
        // No reward id means the task is stored with a null reward.
        if (str(task.get("rewardId")).isEmpty()) return null;
        return rec("rewardId", str(task.get("rewardId")), "rewardName", str(task.get("rewardDesc")), "rewardCount", str(task.get("rewardCount")),
                "isRewarded", "0", "rewardStudentNames", "", "rewardStudentIds", "", "endTime", "");
    }

    /**
     * A theme task's chapters as the one item its report reads: ids joined by ",", word counts summed; a theme book's courseName
     * "part,chapter,chapter" (parts joined by ":") as in the seed, theme reading's the chapters joined by "、" and bookNames their books.
     */
    private static List<Object> theme(List<Object> chapters, String type) {
        // A copy of the first chapter, so its other fields stay and the joined ones below
        // overwrite them.
        Map<String, Object> one = new LinkedHashMap<>((Map<String, Object>) chapters.get(0));
        Map<String, String> parts = new LinkedHashMap<>();
        List<String> ids = new ArrayList<>(), questions = new ArrayList<>(), names = new ArrayList<>();
        Set<String> books = new LinkedHashSet<>();
        long words = 0;
        for (Object o : chapters) {
            Map<String, Object> c = (Map<String, Object>) o;
            String p = str(c.get("pName"));
            // getOrDefault gives the part name the first time, so chapters ch1, ch2 of A and ch3
            // of B build "A,ch1,ch2" and "B,ch3", later joined as "A,ch1,ch2:B,ch3".
            parts.put(p, parts.getOrDefault(p, p) + "," + str(c.get("chapterName")));
            ids.add(str(c.get("chapterId")));
            questions.add(str(c.get("questionIds")));
            names.add(str(c.get("chapterName")));
            books.add(str(c.get("bookName")));
            // Counts that are not numbers add 0.
            words += num(str(c.get("worldCount")));
            // When several chapters carry minds, the last one wins.
            if (c.get("minds") != null) one.put("minds", c.get("minds"));
        }
        one.putAll(rec("courseName", "1".equals(type) ? String.join(":", parts.values()) : String.join("、", names), "chapterId", String.join(",", ids),
                "questionIds", String.join(",", questions), "worldCount", String.valueOf(words)));
        if ("1024".equals(type)) one.put("bookNames", new ArrayList<>(books));
        // A single-element list of fixed size.
        return Arrays.asList((Object) one);
    }

    /** The chapter's words of the chosen ids (chapter id + word no) with what the word report shows of each. */
    private List<Object> words(Req q, String chapterId, String wordIds) {
        List<Object> out = new ArrayList<>();
        List<String> chosen = ids(wordIds);
        for (Map<String, Object> w : chapterRows(q, "words", chapterId)) {
            // Chosen ids use the chapter id + word no scheme, so a word outside wordIds is
            // skipped.
            if (!chosen.contains(chapterId + str(w.get("no")))) continue;
            Map<String, Object> m = new LinkedHashMap<>(w);
            m.remove("chapterId");
            m.put("id", chapterId + str(w.get("no")));
            m.put("no", str(w.get("no")));
            m.put("picUrl", "");
            out.add(m);
        }
        return out;
    }

    /** The mind maps of a reading book, as the theme report lists them. */
    private List<Object> bookMinds(Req q, String bookId) {
        List<Object> out = new ArrayList<>();
        Map<String, Object> b = q.state.find("books", "id", bookId);
        // An unknown book gives an empty list.
        if (b != null) for (Map<String, Object> m : listOf(b.get("minds"))) out.add(rec("id", str(m.get("id")), "name", str(m.get("name"))));
        return out;
    }

    /** {type, name, items} per task kind in the task JSON (items: chapterId, chapterName and the kind's own fields). */
    private List<Object[]> kinds(Map<String, Object> task) {
        List<Object[]> out = new ArrayList<>();
        // Five kinds in fixed order; each keeps only its listed chapter fields, and the first one
        // found also names the task in the answer.
        addKind(out, task.get("readObj"), "16", "朗读课文", "detailNos", "readTimes");
        addKind(out, task.get("readObj3"), "256", "朗读课文", "wordIds", "detailIds", "detailNos");
        addKind(out, task.get("exerciseObj"), "8", "同步练习", "questionCount", "questions");
        addKind(out, task.get("taskObj"), "1", "语文主题学习", "questionIds", "hasMind", "pName");
        addKind(out, task.get("taskObj2"), "1024", "语文主题学习", "questionIds", "bookName", "wordCount");
        return out;
    }

    private void addKind(List<Object[]> out, Object part, String type, String name, String... keep) {
        // A missing kind, or one that is not an object, adds nothing.
        if (!(part instanceof Map)) return;
        Map<String, Object> p = (Map<String, Object>) part;
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> c : listOf(p.get("chapters"))) {
            Map<String, Object> it = rec("chapterId", str(c.get("id")), "chapterName", str(c.get("name")), "courseName", str(c.get("name")),
                    "bookId", str(c.get("bookId") != null ? c.get("bookId") : p.get("bookId") != null ? p.get("bookId") : p.get("tbookId")));
            if (p.get("bookName") != null) it.put("bookName", str(p.get("bookName")));
            for (String k : keep) if (c.get(k) != null) it.put(k, c.get(k));
            // Theme kinds carry the word count under worldCount, which theme() sums.
            if ("1".equals(type) || "1024".equals(type)) it.put("worldCount", str(c.get("wordCount")));
            items.add(it);
        }
        // A kind with no chapters is left out, so publish refuses a task with none at all.
        if (!items.isEmpty()) out.add(new Object[]{type, name, items});
    }

    // ---- e-mail ----

    Object email(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        // The address last saved by sendEmail for this teacher.
        return Reply.ok(rec("email", str(q.state.map("teacherEmails").get(str(t.get("id"))))));
    }

    /** Sends the paper (type, value = ids) to the address, which is remembered for next time. */
    Object sendEmail(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String email = q.param("email", "").trim();
        if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) return Reply.fail("请输入正确的邮箱地址");
        if (q.param("value", "").isEmpty()) return Reply.fail("没有可发送的内容");
        // Remembered only once both checks pass.
        q.state.map("teacherEmails").put(str(t.get("id")), email);
        q.state.insert("sentEmails", rec("teacherId", str(t.get("id")), "type", q.param("type", ""), "value", q.param("value"), "email", email, "createdTime", fmt(new Date())));
        return Reply.ok();
    }

    /**
     * The homework paper as a PDF (multipart form: type C with chapter ids, or T with a task id).
     * Headers X-result-code 1 and X-Content-FileName (URL-encoded), or X-result-code -1 and X-result-msg.
     */
    Object paper(Req q) throws Exception {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        // Read from the multipart body, with query parameters as fallback.
        String type = formPart(q, "type"), value = formPart(q, "value");
        List<String> chapterIds = new ArrayList<>();
        String title = "";
        if ("T".equals(type)) {
            Map<String, Object> task = q.state.find("tasks", "id", value);
            // A task of another teacher, or an unknown one, gives no chapters and so the error
            // reply below.
            if (task != null && str(task.get("teacherId")).equals(str(t.get("id")))) {
                title = str(task.get("name"));
                for (Map<String, Object> it : listOf(task.get("items"))) chapterIds.addAll(ids(str(it.get("chapterId"))));
            }
        } else if ("C".equals(type)) chapterIds = ids(value);
        StringBuilder text = new StringBuilder();
        int count = 0;
        for (String id : chapterIds) {
            Map<String, Object> c = chapter(q, id);
            // Chapters not in any book are looked up among theme chapters.
            if (c == null) c = byField(cfg(q, "themeChapters"), "id", id);
            if (c == null) continue;
            // Without a task title the first found chapter names the paper, e.g. "Ch" with 3 ids
            // gives "Ch等3篇".
            if (title.isEmpty()) title = str(c.get("name")) + (chapterIds.size() > 1 ? "等" + chapterIds.size() + "篇" : "");
            // A new list, so adding theme questions leaves the result of where untouched.
            List<Map<String, Object>> qs = new ArrayList<>(q.state.where("questions", "chapterId", id));
            qs.addAll(themeQuestions(q, id));
            text.append("Chapter ").append(id).append(": ").append(qs.size()).append(" questions\n");
            count += qs.size();
        }
        // No questions still answer HTTP 200, with an empty body, result code -1 and the
        // URL-encoded message.
        if (count == 0) return Reply.raw(200, "application/pdf", new byte[0]).header("X-result-code", "-1")
                .header("X-result-msg", java.net.URLEncoder.encode("没有可打印的题目", "utf-8"));
        // ISO-8859-1 gives one byte per char, so the xref offsets, counted in chars, are byte
        // offsets.
        return Reply.raw(200, "application/pdf", pdf(text.toString()).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1))
                .header("X-result-code", "1").header("X-Content-FileName", java.net.URLEncoder.encode(title + ".pdf", "utf-8"));
    }

    /** A one-page PDF showing the lines. */
    private static String pdf(String lines) {
        // Helvetica 12 pt from (50, 780) with 14 pt leading; each ' operator moves to the next
        // line before showing it.
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 50 780 Td 14 TL");
        // Parentheses and backslashes are dropped so no line can end or escape the PDF string
        // literal.
        for (String l : lines.split("\n")) content.append(" (").append(l.replaceAll("[()\\\\]", "")).append(") '");
        content.append(" ET");
        // Objects are numbered 1 to 5 in array order; references such as "2 0 R" and "5 0 R" rely
        // on that order.
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            // The byte position where each object starts, needed by the cross-reference table.
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = out.length();
        // Entry 0 is the free head, so the table has objs.length + 1 entries.
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        // Each entry is exactly 20 bytes: a 10-digit offset, generation 00000, "n", a space and
        // the newline.
        for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
        return out.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n").toString();
    }

    /** A field of a multipart/form-data body (HttpTransfer posts its forms so). */
    private static String formPart(Req q, String name) {
        String body = new String(q.body, java.nio.charset.StandardCharsets.UTF_8);
        int i = body.indexOf("name=\"" + name + "\"");
        if (i < 0) return q.param(name, "");
        // The value runs from the blank line after the part's headers to the next boundary;
        // without a blank line indexOf gives -1 and start 3, so "" is returned.
        int start = body.indexOf("\r\n\r\n", i) + 4, end = body.indexOf("\r\n--", start);
        return start < 4 || end < 0 ? "" : body.substring(start, end).trim();
    }

    // ---- book library ----

    Object searchLibrary(Req q) {
        if (q.teacher() == null) return Reply.session();
        // Every filter is optional; name matches a substring of the book name or of the author.
        String name = q.param("name", ""), grade = q.param("grade", ""), cat = q.param("category", ""), act = q.param("bookActivityContent", "");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> b : cfg(q, "library")) {
            if (!name.isEmpty() && !str(b.get("bookName")).contains(name) && !str(b.get("author")).contains(name)) continue;
            if (!grade.isEmpty() && !str(b.get("grade")).equals(grade)) continue;
            if (!cat.isEmpty() && !str(b.get("category")).equals(cat)) continue;
            if (!act.isEmpty() && !str(b.get("activity")).equals(act)) continue;
            l.add(b);
        }
        return Reply.ok(page(q, l));
    }

    Object labels(Req q) {
        if (q.teacher() == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : cfg(q, "labels")) out.add(rec("id", str(l.get("id")), "name", str(l.get("name"))));
        return Reply.ok(out);
    }

    Object labelBooks(Req q) {
        if (q.teacher() == null) return Reply.session();
        List<Map<String, Object>> l = new ArrayList<>();
        // Books whose labels list contains the requested id.
        for (Map<String, Object> b : cfg(q, "library")) if (b.get("labels") instanceof List && ((List<Object>) b.get("labels")).contains(q.param("id", ""))) l.add(b);
        return Reply.ok(page(q, l));
    }

    /** TotalBookEntity fields of one page (pageIndex from 0). */
    private List<Object> page(Req q, List<Map<String, Object>> l) {
        // pageIndex 2 with pageSize 10 gives entries 20 to 29; a page past the end is empty.
        int size = q.intParam("pageSize", 10), from = q.intParam("pageIndex", 0) * size;
        List<Object> out = new ArrayList<>();
        for (int i = from; i < Math.min(l.size(), from + size); i++) {
            // A copy with id taken from bookId and labels removed.
            Map<String, Object> b = new LinkedHashMap<>(l.get(i));
            b.put("id", b.get("bookId"));
            b.put("picUrl", "");
            b.remove("labels");
            out.add(b);
        }
        return out;
    }

    Object addNoBook(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        // Only the book name is required; it is stored trimmed.
        if (q.param("bookName", "").trim().isEmpty()) return Reply.fail("请输入书名");
        q.state.insert("noBooks", rec("teacherId", str(t.get("id")), "bookName", q.param("bookName").trim(), "author", q.param("author", ""),
                "press", q.param("press", ""), "source", q.param("source", ""), "createdTime", fmt(new Date())));
        return Reply.ok();
    }

    Object bookListInfo(Req q) {
        if (q.teacher() == null) return Reply.session();
        Map<String, Object> bl = q.state.find("bookLists", "id", q.param("bookListId", ""));
        if (bl == null) return Reply.fail("书单不存在");
        List<Object> kinds = new ArrayList<>();
        int books = 0;
        for (Map<String, Object> k : cfg(q, "bookListKinds"))
            if (str(k.get("listId")).equals(str(bl.get("id")))) {
                // Only the first kind of the list gets choose true.
                kinds.add(rec("id", str(k.get("id")), "name", str(k.get("name")), "choose", kinds.isEmpty()));
                // A book in two kinds counts twice in the summary.
                books += ((List<Object>) k.get("books")).size();
            }
        return Reply.ok(rec("name", str(bl.get("name")), "picUrl", "", "summary", "共" + books + "本书", "kindList", kinds));
    }

    Object bookListBooks(Req q) {
        if (q.teacher() == null) return Reply.session();
        Map<String, Object> k = byField(cfg(q, "bookListKinds"), "id", q.param("kindId", ""));
        if (k == null) return Reply.fail("分类不存在");
        List<Object> ids = (List<Object>) k.get("books");
        int size = q.intParam("pageSize", 10), from = q.intParam("pageIndex", 0) * size;
        List<Object> out = new ArrayList<>();
        // The page is taken over the kind's book ids; ids not in the library are dropped, so a
        // page may hold fewer than pageSize.
        for (int i = from; i < Math.min(ids.size(), from + size); i++) {
            Map<String, Object> b = byField(cfg(q, "library"), "bookId", str(ids.get(i)));
            // itemId joins kind id and book id, e.g. "k1-b7".
            if (b != null) out.add(rec("itemId", str(k.get("id")) + "-" + str(b.get("bookId")), "bookId", str(b.get("bookId")), "bookName", str(b.get("bookName")),
                    "bookPic", "", "author", str(b.get("author")), "gradeName", str(b.get("gradeNames")), "readCount", str(b.get("readedCount")),
                    "shortSummary", str(b.get("shortSummary")), "awards", "", "recommends", ""));
        }
        return Reply.ok(rec("bookList", out));
    }

    // ---- home theme reading and theme books ----

    Object themeRead(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> r = byField(cfg(q, "themeReads"), "id", q.param("viewId", ""));
        if (r == null) return Reply.fail("主题不存在");
        Map<String, Object> b = q.state.find("books", "id", r.get("bookId"));
        if (b == null) return Reply.fail("图书不存在");
        Map<String, Object> book = bookEntity(q, b);
        // The seed theme read sets maxChapter instead of bookEntity's 5.
        book.put("maxChapter", num(str(r.get("maxChapter"))));
        // Chapters whose ids are in the recommend list are flagged "推荐".
        List<Object> rec = r.get("recommend") instanceof List ? (List<Object>) r.get("recommend") : new ArrayList<>();
        List<Object> chapters = new ArrayList<>();
        for (Map<String, Object> c : listOf(b.get("chapters")))
            chapters.add(rec("chapterId", num(str(c.get("id"))), "bookId", num(str(b.get("id"))), "name", str(c.get("name")), "pid", unit(b), "pname", str(b.get("name")), "level", 2,
                    "wordNum", num(str(c.get("wordCount"))), "questionNum", q.state.where("questions", "chapterId", c.get("id")).size(), "hasMind", hasMind(b) ? 1 : 0,
                    "flag", rec.contains(str(c.get("id"))) ? "推荐" : ""));
        return Reply.ok(rec("title", str(r.get("title")), "desc", str(r.get("desc")), "bookReading", book, "bookChapters", chapters));
    }

    /** Questions of the chapters as QuestionsEntity (option1..4 without their letters, rightAnswer a letter). */
    Object themeBookQuestions(Req q) {
        if (q.teacher() == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        for (String id : ids(q.param("chapterIds", "")))
            for (Map<String, Object> x : q.state.where("questions", "chapterId", id)) {
                // rightAnswer keeps the seed letter, unlike exercise(), which turns it into an
                // index.
                Map<String, Object> m = rec("id", num(str(x.get("id"))), "chapterId", num(id), "content", str(x.get("content")), "rightAnswer", str(x.get("answer")));
                List<Object> opts = x.get("options") instanceof List ? (List<Object>) x.get("options") : new ArrayList<>();
                // At most four options, as option1 to option4, with their letter prefix removed.
                for (int i = 0; i < opts.size() && i < 4; i++) m.put("option" + (i + 1), str(opts.get(i)).replaceFirst("^[A-Z]\\.\\s*", ""));
                out.add(m);
            }
        return Reply.ok(out);
    }

    /** The names of the book's chapters this teacher has assigned (the chooser marks chapters by name). */
    Object doneChapters(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        // Scans all of the teacher's tasks of any type; item chapter ids may be comma-joined, as
        // theme items are.
        for (Map<String, Object> task : q.state.where("tasks", "teacherId", t.get("id")))
            for (Map<String, Object> it : listOf(task.get("items")))
                if (str(it.get("bookId")).equals(q.param("bookId", "")))
                    for (String id : ids(str(it.get("chapterId")))) {
                        Map<String, Object> c = chapter(q, id);
                        // Names are returned once each; ids not found in any book are skipped.
                        if (c != null && !out.contains(str(c.get("name")))) out.add(str(c.get("name")));
                    }
        return Reply.ok(out);
    }

    /** A book's chapters under one level-1 entry (id bookId*100). */
    Object bookChapters(Req q) {
        if (q.teacher() == null) return Reply.session();
        Map<String, Object> b = q.state.find("books", "id", q.param("bookId", ""));
        if (b == null) return Reply.fail("图书不存在");
        long unit = unit(b);
        List<Object> list = new ArrayList<>();
        list.add(rec("id", unit, "name", str(b.get("name")), "parentId", 0, "level", 1));
        for (Map<String, Object> c : listOf(b.get("chapters")))
            list.add(rec("id", num(str(c.get("id"))), "name", str(c.get("name")), "parentId", unit, "parentName", str(b.get("name")), "level", 2,
                    "wordCount", num(str(c.get("wordCount"))), "hasMind", hasMind(b)));
        return Reply.ok(rec("defaultChapterPId", unit, "list", list));
    }

    /** The book's level-1 entry, its chapters' parent: id bookId*100. */
    private static long unit(Map<String, Object> b) {
        // E.g. book id "7" gives 700; a non-numeric id gives 0.
        return num(str(b.get("id"))) * 100;
    }

    /** A book's chapters have mind maps when the book has any. */
    private static boolean hasMind(Map<String, Object> b) {
        return !listOf(b.get("minds")).isEmpty();
    }

    /** Reading books ("books" of kind read) by grade; the teacher's grade is the default. */
    Object gradeBooks(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Object> books = new ArrayList<>(), grades = new ArrayList<>();
        Set<String> gs = new LinkedHashSet<>();
        for (Map<String, Object> b : q.state.where("books", "kind", "read")) {
            books.add(bookEntity(q, b));
            gs.add(str(b.get("gradeId")));
        }
        for (String g : gs) {
            Map<String, Object> gr = q.state.find("grades", "id", g);
            grades.add(rec("id", num(g), "name", gr == null ? "" : str(gr.get("name")), "maxChapterCount", 5));
        }
        List<Map<String, Object>> classes = ClassHandler.myClasses(q, t);
        // The first class's grade when it has reading books, else the first grade among them, else
        // "0".
        String grade = !classes.isEmpty() && gs.contains(str(classes.get(0).get("gradeId"))) ? str(classes.get(0).get("gradeId")) : gs.isEmpty() ? "0" : gs.iterator().next();
        long defBook = 0;
        // The first book of that grade, 0 when there is none.
        for (Object b : books) if (defBook == 0 && str(((Map<String, Object>) b).get("gradeId")).equals(grade)) defBook = num(str(((Map<String, Object>) b).get("id")));
        return Reply.ok(rec("defaultGradeId", num(grade), "defaultBookId", defBook, "bookList", books, "gradeList", grades));
    }

    // ---- helpers ----

    /** Chapter ids of this teacher's stored tasks of the given types. */
    private Set<String> doneChapterIds(Req q, Map<String, Object> t, String... types) {
        Set<String> out = new LinkedHashSet<>();
        List<String> ts = Arrays.asList(types);
        for (Map<String, Object> task : q.state.where("tasks", "teacherId", t.get("id")))
            if (ts.contains(str(task.get("type")))) for (Map<String, Object> it : listOf(task.get("items"))) out.addAll(ids(str(it.get("chapterId"))));
        return out;
    }

    private Map<String, Object> chapter(Req q, String id) {
        // Searches every book of any kind; the first chapter with the id wins.
        for (Map<String, Object> b : q.state.list("books"))
            for (Map<String, Object> c : listOf(b.get("chapters"))) if (str(c.get("id")).equals(id)) return c;
        return null;
    }

    private List<Map<String, Object>> chapterRows(Req q, String coll, String chapterId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : cfg(q, coll)) if (str(r.get("chapterId")).equals(chapterId)) l.add(r);
        return l;
    }

    private static List<Object> options(Object o) {
        List<Object> out = new ArrayList<>();
        // Option texts are kept whole, letter prefix included, unlike exercise().
        if (o instanceof List) for (int i = 0; i < ((List<Object>) o).size(); i++) out.add(rec("op", i, "co", str(((List<Object>) o).get(i))));
        return out;
    }

    private static Map<String, Object> cfg(Req q) {
        // The seed map every cfg lookup reads.
        return q.state.map("arrange");
    }

    static List<Map<String, Object>> cfg(Req q, String name) {
        return listOf(cfg(q).get(name));
    }

    private static Map<String, Object> cfgMap(Req q, String name) {
        Object m = cfg(q).get(name);
        // A key that is missing or not a map gives an empty map.
        return m instanceof Map ? (Map<String, Object>) m : new LinkedHashMap<String, Object>();
    }

    private static List<Map<String, Object>> listOf(Object o) {
        List<Map<String, Object>> l = new ArrayList<>();
        // A value that is not a list gives an empty list; elements that are not maps are skipped.
        if (o instanceof List) for (Object x : (List<Object>) o) if (x instanceof Map) l.add((Map<String, Object>) x);
        return l;
    }

    static Map<String, Object> byField(List<Map<String, Object>> l, String field, String value) {
        // Compares the field's string form; the first match wins.
        for (Map<String, Object> m : l) if (str(m.get(field)).equals(value)) return m;
        return null;
    }

    private static List<String> ids(String s) {
        List<String> l = new ArrayList<>();
        // Trims and drops empty pieces, so " 1, ,2" gives ["1", "2"].
        for (String x : s.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    private static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            // Text that is not a whole number gives 0.
            return 0;
        }
    }

    static String fmt(Date d) {
        // A new formatter per call, since SimpleDateFormat instances are not safe to share across
        // threads.
        return new SimpleDateFormat(FMT).format(d);
    }

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm", else null. */
    static Date parse(String s) {
        // Tries the seconds pattern first; a value with only minutes fails it and is read by the
        // second.
        for (String f : new String[]{FMT, "yyyy-MM-dd HH:mm"}) {
            try {
                SimpleDateFormat p = new SimpleDateFormat(f);
                // Strict parsing rejects values such as month 13 instead of rolling them over.
                p.setLenient(false);
                return p.parse(s.trim());
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }
}
