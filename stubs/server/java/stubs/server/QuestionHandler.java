// Stand-in replacement for the app's backend: the question-writing part (paid questions for a book's chapters,
// review of my and others' questions, similar questions, questions of private books, feedback).
package stubs.server;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubs.server.State.rec;
import static stubs.server.State.str;

/**
 * "madeQuestions": paid questions (teacherId, bookId, chapterId, no, questionType, content, option1..4, parse,
 * rightAnswer, difficultyId, abilityId, state "0" draft / "3" under review / "1" passed / "2" failed, reason, amount).
 * A chapter takes 5 questions per teacher and is full at 10 submitted; a question pays the book's questionPrice
 * (default 2 yuan for reading books, 0 for textbooks). "ugcQuestions": questions of private-book chapters (MineHandler's
 * "ugcBooks"/"ugcChapters"). "feedbacks": feedback sent. Maps: "questionModify" (teacher:chapter -> batch edits),
 * "sharePops" (teacher:book -> the share prompt was shown).
 */
public final class QuestionHandler implements Routes.Part {
    static final int PER_TEACHER = 5;
    static final int CHAPTER_FULL = 10;
    static final String[] DIFFICULTY = {"", "简单", "中等", "难"};
    static final String[] ABILITY = {"", "获取信息", "整体感知", "形成解释", "作出评价", "创意运用"};

    @Override
    public void register(Routes r) {
        r.api("bookBaseChapter/searchChapterListApp", this::chapterList);
        r.api("bookBaseTeacher/getQuestionProcess", this::process);
        r.api("bookBaseQuestion/getStorageQuestionApp", this::drafts);
        r.api("courseware/v2/saveQuestionApp", this::save);
        r.api("courseware/v2/editQuestionApp", this::edit);
        r.api("courseware/v2/editQuestionBatchApp", this::editBatch);
        r.api("bookBaseQuestion/commitApp", this::commit);
        r.api("courseware/v2/getMyQuestionApp", this::myQuestions);
        r.api("bookBaseQuestion/getOtherQuestionApp", this::otherQuestions);
        r.api("bookBaseQuestion/getChapterState", this::chapterState);
        r.api("bookbaseUGC/shareQuestionPop", this::sharePop);
        r.api("bookbaseUGC/querySimQuestion", this::similar);
        r.api("UGCBook/queryChapterQuestion", this::ugcQuestions);
        r.api("UGCBook/saveQuestion", this::ugcSave);
        r.api("teacherFeedback/saveFeedback", this::feedback);
    }

    // ---- paid questions

    /** MakeBookEntityResults.Stub: the book and its chapters as this teacher sees them (partChapter: open to write). */
    Object chapterList(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> b = q.state.find("books", "id", q.param("bookId", "-"));
        if (b == null) return Reply.fail("书籍不存在");
        List<Object> all = new ArrayList<>(), part = new ArrayList<>();
        List<Map<String, Object>> chapters = chapters(b);
        double price = price(b);
        for (int i = 0; i < chapters.size(); i++) {
            Map<String, Object> c = chapters.get(i);
            String cid = str(c.get("id"));
            List<Map<String, Object>> mine = mine(q, t, cid);
            boolean failed = has(mine, "2"), committed = failed || has(mine, "3") || has(mine, "1");
            int passed = count(mine, "1");
            boolean full = submitted(q, cid) >= CHAPTER_FULL;
            String canUp = failed ? "3" : committed ? "4" : mine.isEmpty() ? "1" : "2";
            Map<String, Object> e = rec("id", cid, "chapterId", cid, "name", str(c.get("name")), "no", String.valueOf(i + 1),
                    "qCount", String.valueOf(submitted(q, cid)), "questionCount", mine.size(), "canUp", canUp,
                    "auditState", failed ? "2" : committed && passed == mine.size() ? "1" : "0", "isQuestionEnough", full ? 1 : 0,
                    "moneyState", committed && passed == mine.size() ? "2" : "1", "amount", String.format("%.2f", passed * price),
                    "expCreateTime", "2".equals(canUp) ? "24小时内可继续编辑" : "");
            all.add(e);
            if (("1".equals(canUp) || "2".equals(canUp)) && !full) part.add(e);
        }
        String time = str(b.get("startTime")).isEmpty() ? "2019-09-01 00:00:00" : str(b.get("startTime"));
        return Reply.ok(rec("bookName", str(b.get("name")), "author", str(b.get("author")),
                "picUrl", str(b.get("picUrl")).isEmpty() ? str(b.get("coverUrl")) : str(b.get("picUrl")), "press", str(b.get("press")),
                "publishTime", time, "wordCount", str(b.get("wordCount")), "gradeNames", str(b.get("gradeNames")),
                "maxReward", String.format("%.0f", price * PER_TEACHER * chapters.size()), "allChapter", all, "partChapter", part));
    }

    /** isReward: some book pays for questions; isCertificate: the teacher is certified; isTestQuestion: none written yet. */
    Object process(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        boolean reward = false;
        for (Map<String, Object> b : q.state.list("books")) reward |= price(b) > 0;
        return Reply.ok(rec("isTestQuestion", q.state.where("madeQuestions", "teacherId", t.get("id")).isEmpty(),
                "isReward", reward, "isCertificate", certified(t)));
    }

    /** The teacher's drafts of the chapter, by number. */
    Object drafts(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : mine(q, t, q.param("chapterId", "-"))) if ("0".equals(str(m.get("state")))) out.add(question(m));
        return Reply.ok(out);
    }

    /** no, optionA..D, rightAnswer, content, parse, bookId, difficulty, chapterId, ability, questionType: a new draft. */
    Object save(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        if (!certified(t)) return Reply.fail("请先完成教师认证");
        Map<String, Object> b = q.state.find("books", "id", q.param("bookId", "-"));
        String cid = q.param("chapterId", "");
        if (b == null || chapter(b, cid) == null) return Reply.fail("章节不存在");
        List<Map<String, Object>> mine = mine(q, t, cid);
        if (has(mine, "1") || has(mine, "2") || has(mine, "3")) return Reply.fail("本章题目已提交审核");
        String bad = check(q.param("content", ""), q.param("optionA", ""), q.param("optionB", ""), q.param("optionC", ""),
                q.param("optionD", ""), q.param("rightAnswer", ""), q.param("difficulty", ""), q.param("ability", ""));
        if (bad != null) return Reply.fail(bad);
        int no = q.intParam("no", mine.size() + 1);
        Map<String, Object> m = null;
        for (Map<String, Object> x : mine) if (ClassHandler.num(x.get("no")) == no) m = x;
        if (m == null) {
            if (mine.size() >= PER_TEACHER) return Reply.fail("本章最多出" + PER_TEACHER + "题");
            m = q.state.insert("madeQuestions", rec("teacherId", str(t.get("id")), "bookId", str(b.get("id")), "chapterId", cid,
                    "no", (long) no, "state", "0", "createdTime", UserHandler.now()));
        }
        fill(m, q.param("content"), q.param("optionA"), q.param("optionB"), q.param("optionC"), q.param("optionD"),
                q.param("parse"), q.param("rightAnswer"), q.param("difficulty"), q.param("ability"));
        m.put("questionType", q.param("questionType", "1"));
        return Reply.ok(question(m));
    }

    /** questionId plus the fields of save; a failed question goes back to review. */
    Object edit(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> m = own(q, t, q.param("questionId", "-"));
        if (m == null) return Reply.fail("题目不存在");
        String bad = check(q.param("content", ""), q.param("optionA", ""), q.param("optionB", ""), q.param("optionC", ""),
                q.param("optionD", ""), q.param("rightAnswer", ""), q.param("difficulty", ""), q.param("ability", ""));
        if (bad != null) return Reply.fail(bad);
        if ("1".equals(str(m.get("state"))) || "3".equals(str(m.get("state")))) return Reply.fail("题目审核中，不能修改");
        fill(m, q.param("content"), q.param("optionA"), q.param("optionB"), q.param("optionC"), q.param("optionD"),
                q.param("parse"), q.param("rightAnswer"), q.param("difficulty"), q.param("ability"));
        if ("2".equals(str(m.get("state")))) {
            m.put("state", "3");
            m.put("reason", "");
        }
        return Reply.ok();
    }

    /** updateQuestionList: JSON list of the edited questions; counts as one of the 3 edits a chapter allows. */
    @SuppressWarnings("unchecked")
    Object editBatch(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Object js = State.toJdk(new JsonParser().parse(q.param("updateQuestionList", "[]")));
        if (!(js instanceof List) || ((List<?>) js).isEmpty()) return Reply.fail("没有要修改的题目");
        List<Map<String, Object>> edits = new ArrayList<>();
        for (Object o : (List<Object>) js) {
            Map<String, Object> e = (Map<String, Object>) o;
            Map<String, Object> m = own(q, t, str(e.get("questionId")).isEmpty() ? str(e.get("id")) : str(e.get("questionId")));
            if (m == null) return Reply.fail("题目不存在");
            String bad = check(str(e.get("content")), pick(e, "optionA", "option1"), pick(e, "optionB", "option2"),
                    pick(e, "optionC", "option3"), pick(e, "optionD", "option4"), pick(e, "rightAnswer", "rightAnswer"),
                    pick(e, "difficulty", "difficultyId"), pick(e, "ability", "abilityId"));
            if (bad != null) return Reply.fail(bad);
            if ("1".equals(str(m.get("state"))) || "3".equals(str(m.get("state")))) return Reply.fail("题目审核中，不能修改");
            edits.add(m);
            edits.add(e);
        }
        String key = str(t.get("id")) + ":" + str(edits.get(0).get("chapterId"));
        long n = ClassHandler.num(q.state.map("questionModify").get(key));
        if (n >= 3) return Reply.fail("此章您已修改过三次，不能继续修改了");
        for (int i = 0; i < edits.size(); i += 2) {
            Map<String, Object> m = edits.get(i), e = edits.get(i + 1);
            fill(m, str(e.get("content")), pick(e, "optionA", "option1"), pick(e, "optionB", "option2"), pick(e, "optionC", "option3"),
                    pick(e, "optionD", "option4"), str(e.get("parse")), pick(e, "rightAnswer", "rightAnswer"),
                    pick(e, "difficulty", "difficultyId"), pick(e, "ability", "abilityId"));
            if ("2".equals(str(m.get("state")))) {
                m.put("state", "3");
                m.put("reason", "");
            }
        }
        q.state.map("questionModify").put(key, n + 1);
        return Reply.ok();
    }

    /** bookId, chapterId: the teacher's drafts of the chapter go to review. */
    Object commit(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        int n = 0;
        for (Map<String, Object> m : mine(q, t, q.param("chapterId", "-"))) {
            if ("0".equals(str(m.get("state"))) && str(m.get("bookId")).equals(q.param("bookId", str(m.get("bookId"))))) {
                m.put("state", "3");
                m.put("commitTime", UserHandler.now());
                n++;
            }
        }
        return n == 0 ? Reply.fail("没有可提交的题目") : Reply.ok();
    }

    /** MyQuestionData: money earned in the chapter, modifyNum, questionMoney (the reward text), questionList. */
    Object myQuestions(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String cid = q.param("chapterId", "-");
        List<Map<String, Object>> mine = mine(q, t, cid);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : mine) list.add(entity(m, true));
        Map<String, Object> b = mine.isEmpty() ? bookOf(q, cid) : q.state.find("books", "id", mine.get(0).get("bookId"));
        double price = b == null ? 0 : price(b);
        return Reply.ok(rec("money", String.format("%.2f", count(mine, "1") * price),
                "modifyNum", (int) ClassHandler.num(q.state.map("questionModify").get(str(t.get("id")) + ":" + cid)),
                "questionMoney", String.format("每道题审核通过可得%.0f元，本章已出%d题", price, mine.size()), "questionList", list));
    }

    /** Other teachers' passed questions of the chapter. */
    Object otherQuestions(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : sorted(q.state.where("madeQuestions", "chapterId", q.param("chapterId", "-"))))
            if (!str(m.get("teacherId")).equals(str(t.get("id"))) && "1".equals(str(m.get("state")))) out.add(entity(m, false));
        return Reply.ok(out);
    }

    /** state: "2" when a question of the teacher in the chapter failed review, "1" once submitted, else "0". */
    Object chapterState(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> mine = mine(q, t, q.param("chapterId", "-"));
        return Reply.ok(rec("state", has(mine, "2") ? "2" : has(mine, "3") || has(mine, "1") ? "1" : "0"));
    }

    /** isPop "1" once, after the teacher first submitted questions for the book. */
    Object sharePop(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> b = q.state.find("books", "id", q.param("bookId", "-"));
        if (b == null) return Reply.fail("书籍不存在");
        int n = 0;
        for (Map<String, Object> m : q.state.where("madeQuestions", "teacherId", t.get("id")))
            if (str(m.get("bookId")).equals(str(b.get("id"))) && !"0".equals(str(m.get("state")))) n++;
        String key = str(t.get("id")) + ":" + str(b.get("id"));
        boolean pop = n > 0 && !q.state.map("sharePops").containsKey(key);
        if (pop) q.state.map("sharePops").put(key, UserHandler.now());
        return Reply.ok(rec("isPop", pop ? "1" : "0", "msg1", "你已为《" + str(b.get("name")) + "》出了" + n + "道题",
                "msg2", "邀请好友一起出题，共享教育基金", "bookName", str(b.get("name")),
                "picUrl", str(b.get("picUrl")).isEmpty() ? str(b.get("coverUrl")) : str(b.get("picUrl")), "summary", str(b.get("shortSummary"))));
    }

    /** stem, bookId: the book's questions (seed questions and submitted paid ones) sharing most of the stem's characters. */
    Object similar(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String stem = norm(q.param("stem", ""));
        List<Object> out = new ArrayList<>();
        if (stem.isEmpty()) return Reply.ok(out);
        for (Map<String, Object> s : q.state.where("questions", "bookId", q.param("bookId", "-"))) {
            if (!similar(stem, norm(str(s.get("content"))))) continue;
            List<?> opts = s.get("options") instanceof List ? (List<?>) s.get("options") : new ArrayList<>();
            String[] o = new String[4];
            for (int i = 0; i < 4; i++) o[i] = i < opts.size() ? str(opts.get(i)).replaceFirst("^[A-D][.．、]\\s*", "") : "";
            out.add(rec("id", ClassHandler.num(s.get("id")), "chapterId", ClassHandler.num(s.get("chapterId")), "content", str(s.get("content")),
                    "option1", o[0], "option2", o[1], "option3", o[2], "option4", o[3], "rightAnswer", str(s.get("answer"))));
        }
        for (Map<String, Object> m : q.state.where("madeQuestions", "bookId", q.param("bookId", "-"))) {
            if ("0".equals(str(m.get("state"))) || "2".equals(str(m.get("state"))) || !similar(stem, norm(str(m.get("content"))))) continue;
            out.add(rec("id", ClassHandler.num(m.get("id")), "chapterId", ClassHandler.num(m.get("chapterId")), "content", str(m.get("content")),
                    "option1", str(m.get("option1")), "option2", str(m.get("option2")), "option3", str(m.get("option3")),
                    "option4", str(m.get("option4")), "rightAnswer", str(m.get("rightAnswer"))));
        }
        return Reply.ok(out);
    }

    // ---- private-book questions

    /** data.questions: the questions of one of the teacher's private-book chapters, by seq. */
    Object ugcQuestions(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> c = ownChapter(q, t, q.param("chapterId", "-"));
        if (c == null) return Reply.fail("章节不存在");
        List<Map<String, Object>> l = q.state.where("ugcQuestions", "chapterId", c.get("id"));
        l.sort(Comparator.comparingLong(x -> ClassHandler.num(x.get("seq"))));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : l)
            out.add(rec("id", str(x.get("id")), "bookId", str(x.get("bookId")), "chapterId", str(x.get("chapterId")), "content", str(x.get("content")),
                    "option1", str(x.get("option1")), "option2", str(x.get("option2")), "option3", str(x.get("option3")), "option4", str(x.get("option4")),
                    "parse", str(x.get("parse")), "rightAnswer", str(x.get("rightAnswer")), "difficultyId", str(x.get("difficultyId")),
                    "abilityId", str(x.get("abilityId")), "seq", (int) ClassHandler.num(x.get("seq"))));
        return Reply.ok(rec("questions", out));
    }

    /** question: a PriviteQuestionEntity as JSON; an empty id adds it, a known id updates it. data.questionId. */
    @SuppressWarnings("unchecked")
    Object ugcSave(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Object js = State.toJdk(new JsonParser().parse(q.param("question", "{}")));
        if (!(js instanceof Map)) return Reply.fail("参数错误");
        Map<String, Object> e = (Map<String, Object>) js;
        Map<String, Object> c = ownChapter(q, t, str(e.get("chapterId")));
        if (c == null) return Reply.fail("章节不存在");
        String bad = check(str(e.get("content")), str(e.get("option1")), str(e.get("option2")), str(e.get("option3")), str(e.get("option4")),
                str(e.get("rightAnswer")), str(e.get("difficultyId")), str(e.get("abilityId")));
        if (bad != null) return Reply.fail(bad);
        Map<String, Object> x = str(e.get("id")).isEmpty() ? null : q.state.find("ugcQuestions", "id", str(e.get("id")));
        if (x != null && !str(x.get("chapterId")).equals(str(c.get("id")))) return Reply.fail("题目不存在");
        if (x == null) x = q.state.insert("ugcQuestions", rec("teacherId", str(t.get("id")), "bookId", str(c.get("bookId")),
                "chapterId", str(c.get("id")), "createdTime", UserHandler.now()));
        fill(x, str(e.get("content")), str(e.get("option1")), str(e.get("option2")), str(e.get("option3")), str(e.get("option4")),
                str(e.get("parse")), str(e.get("rightAnswer")), str(e.get("difficultyId")), str(e.get("abilityId")));
        x.put("seq", ClassHandler.num(e.get("seq")));
        return Reply.ok(rec("questionId", str(x.get("id"))));
    }

    /** content, contactWay. */
    Object feedback(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String content = q.param("content", "").trim(), contact = q.param("contactWay", "").trim();
        if (content.isEmpty()) return Reply.fail("请填写反馈内容");
        if (contact.isEmpty()) return Reply.fail("请填写联系方式");
        q.state.insert("feedbacks", rec("teacherId", str(t.get("id")), "content", content, "contactWay", contact, "createdTime", UserHandler.now()));
        return Reply.ok();
    }

    // ---- helpers

    private static boolean certified(Map<String, Object> t) {
        return t.get("certificateState") instanceof Number && ((Number) t.get("certificateState")).intValue() == 1;
    }

    /** Yuan paid per passed question of the book. */
    static double price(Map<String, Object> b) {
        if (b.get("questionPrice") != null) return WalletHandler.money(str(b.get("questionPrice")));
        return "read".equals(str(b.get("kind"))) ? 2 : 0;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> chapters(Map<String, Object> b) {
        return b.get("chapters") instanceof List ? (List<Map<String, Object>>) b.get("chapters") : new ArrayList<Map<String, Object>>();
    }

    private static Map<String, Object> chapter(Map<String, Object> b, String id) {
        for (Map<String, Object> c : chapters(b)) if (str(c.get("id")).equals(id)) return c;
        return null;
    }

    private static Map<String, Object> bookOf(Req q, String chapterId) {
        for (Map<String, Object> b : q.state.list("books")) if (chapter(b, chapterId) != null) return b;
        return null;
    }

    private static List<Map<String, Object>> sorted(List<Map<String, Object>> l) {
        l.sort(Comparator.comparingLong((Map<String, Object> m) -> ClassHandler.num(m.get("no"))).thenComparingLong(m -> ClassHandler.num(m.get("id"))));
        return l;
    }

    private static List<Map<String, Object>> mine(Req q, Map<String, Object> t, String chapterId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : q.state.where("madeQuestions", "chapterId", chapterId))
            if (str(m.get("teacherId")).equals(str(t.get("id")))) out.add(m);
        return sorted(out);
    }

    private static Map<String, Object> own(Req q, Map<String, Object> t, String id) {
        Map<String, Object> m = q.state.find("madeQuestions", "id", id);
        return m != null && str(m.get("teacherId")).equals(str(t.get("id"))) ? m : null;
    }

    private static Map<String, Object> ownChapter(Req q, Map<String, Object> t, String chapterId) {
        Map<String, Object> c = q.state.find("ugcChapters", "id", chapterId);
        Map<String, Object> b = c == null ? null : q.state.find("ugcBooks", "id", c.get("bookId"));
        return b != null && str(b.get("teacherId")).equals(str(t.get("id"))) ? c : null;
    }

    private static int submitted(Req q, String chapterId) {
        int n = 0;
        for (Map<String, Object> m : q.state.where("madeQuestions", "chapterId", chapterId)) if (!"0".equals(str(m.get("state")))) n++;
        return n;
    }

    private static boolean has(List<Map<String, Object>> l, String state) {
        return count(l, state) > 0;
    }

    private static int count(List<Map<String, Object>> l, String state) {
        int n = 0;
        for (Map<String, Object> m : l) if (state.equals(str(m.get("state")))) n++;
        return n;
    }

    /** The first missing or wrong field, as the app words it, or null. */
    private static String check(String content, String a, String b, String c, String d, String answer, String difficulty, String ability) {
        if (content.trim().isEmpty()) return "题干未填写";
        if (a.trim().isEmpty() || b.trim().isEmpty() || c.trim().isEmpty() || d.trim().isEmpty()) return "选项未填写完整";
        if (!answer.matches("[ABCD]")) return "未设置正确答案";
        if (!difficulty.matches("[1-3]")) return "难度未填写";
        if (!ability.matches("[1-5]")) return "能力维度未填写";
        return null;
    }

    private static String pick(Map<String, Object> e, String name, String alt) {
        return str(e.get(name)).isEmpty() ? str(e.get(alt)) : str(e.get(name));
    }

    private static void fill(Map<String, Object> m, String content, String a, String b, String c, String d, String parse,
                             String answer, String difficulty, String ability) {
        m.put("content", content);
        m.put("option1", a);
        m.put("option2", b);
        m.put("option3", c);
        m.put("option4", d);
        m.put("parse", parse == null ? "" : parse);
        m.put("rightAnswer", answer);
        m.put("difficultyId", difficulty);
        m.put("abilityId", ability);
        m.put("updatedTime", UserHandler.now());
    }

    /** MakeQuestionListResults.Question. */
    private static Map<String, Object> question(Map<String, Object> m) {
        return rec("id", str(m.get("id")), "no", (int) ClassHandler.num(m.get("no")), "chapterId", str(m.get("chapterId")),
                "questionType", str(m.get("questionType")), "content", str(m.get("content")), "option1", str(m.get("option1")),
                "option2", str(m.get("option2")), "option3", str(m.get("option3")), "option4", str(m.get("option4")),
                "parse", str(m.get("parse")), "rightAnswer", str(m.get("rightAnswer")), "difficultyId", str(m.get("difficultyId")),
                "abilityId", str(m.get("abilityId")));
    }

    /** MyQuestionListEntity; isEdit 1 for the teacher's drafts and failed questions. */
    private static Map<String, Object> entity(Map<String, Object> m, boolean own) {
        Map<String, Object> e = question(m);
        String state = str(m.get("state"));
        int d = (int) ClassHandler.num(m.get("difficultyId")), a = (int) ClassHandler.num(m.get("abilityId"));
        e.put("difficultyName", d > 0 && d < DIFFICULTY.length ? DIFFICULTY[d] : "");
        e.put("abilityName", a > 0 && a < ABILITY.length ? ABILITY[a] : "");
        e.put("auditState", state);
        e.put("reason", str(m.get("reason")));
        e.put("isEdit", own && ("0".equals(state) || "2".equals(state)) ? 1 : 0);
        return e;
    }

    private static String norm(String s) {
        return s.replaceAll("[\\s\\p{Punct}，。？！、：；“”‘’《》（）]", "");
    }

    /** One contains the other, or 60% of the shorter one's characters occur in the longer one. */
    private static boolean similar(String a, String b) {
        if (a.isEmpty() || b.isEmpty()) return false;
        if (a.contains(b) || b.contains(a)) return true;
        String s = a.length() <= b.length() ? a : b, l = s == a ? b : a;
        int n = 0;
        for (char ch : s.toCharArray()) if (l.indexOf(ch) >= 0) n++;
        return n * 10 >= s.length() * 6;
    }
}
