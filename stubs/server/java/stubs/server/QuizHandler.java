// Stand-in replacement for the app's backend: the quiz part (million-answer rounds, daily reward questions,
// theme question drawing) and the teachers' professional points (rules, details, school ranking).
package stubs.server;

import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.State.rec;
import static stubs.server.State.str;

/**
 * Seed times are offsets from the server's start ("startMin"/"endMin" minutes, "startHours"/"awardHours" hours,
 * "daysAgo"/"hoursAgo"); a request turns those a record carries into dates.
 * "scoreRules" {day [type, title, score, integrWay], week {title, score, needCount}}; "scoreRecords" (teacherId, type, title,
 * point, date): a day rule pays once a day; LessonHandler's "teacherScores" (resource points) count too.
 * "quizRounds" (id, title, totalPrice, startTime, endTime, passBook, questions [questionId, title, options [option,
 * content, isCorrect]]); "quizResults" (answerId, teacherId, status 1 passed / 3 failed, failIds); maps "quizCards"
 * (teacher:round -> revival card spent), "quizOrders" (teacher:round -> booked), "quizSplash" (teacher:round -> the
 * win was shown). Winners share the round's totalPrice.
 * "awardQuestions" (id, title, question, totalPrice, awardNumber, startTime, awardTime), "awardAnswers" (id,
 * questionId, teacherId, answer, createdTime), "awardPraises" (answerId, teacherId), "awardProposals": the answers
 * with most praise (first answered first) share the prize once awardTime has passed.
 * "zbChapters" (id, grade, title, theme, content, examples), map "zbTeacher" (teacher -> grade, chapterId, changes,
 * changeDay), "zbSubmissions" (id, teacherId, chapterId, title, status "0" review / "1" passed / "2" failed, award,
 * questions [titleNo, title, status, award, opinion, options]).
 */
public final class QuizHandler implements Routes.Part {
    static final int ANSWER_START = 3, QUESTION_SECONDS = 10, DRAW_MINUTES = 10, CHANGES_A_DAY = 3, QUESTION_PRICE = 5;
    static final String WEB = "http://wxt.yw.main.example";
    static final String[] GRADES = {"学前班", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级"};

    @Override
    public void register(Routes r) {
        r.api("school/teacherScore/getRule", this::rules);
        r.api("school/teacherScore/getTeacherScoreDetail", this::scoreDetail);
        r.api("school/teacherScore/getTeacherScoreRank", this::scoreRank);
        r.api("integral/integr", this::integr);
        r.api("millionAnswer/getIndex/v2", this::millionIndex);
        r.api("millionAnswer/orderActivity", this::order);
        r.api("millionAnswer/operationCard", this::card);
        r.api("millionAnswer/putResult", this::putResult);
        r.api("millionAnswer/getAwardList", this::awardList);
        r.api("millionAnswer/getRank", this::millionRank);
        r.api("awardQuiz/getQuestionList", this::questionList);
        r.api("awardQuiz/getQuestion", this::question);
        r.api("awardQuiz/getAnswerList", this::answerList);
        r.api("awardQuiz/getMyAnswerList", this::myAnswers);
        r.api("awardQuiz/praise", this::praise);
        r.api("awardQuiz/addAnswer", this::addAnswer);
        r.api("awardQuiz/addUserQuestion", this::addProposal);
        r.api("zbQuestion/getSelectedGrade", this::grades);
        r.api("zbQuestion/saveGrade", this::saveGrade);
        r.api("zbQuestion/randomChapter", this::randomChapter);
        r.api("zbQuestion/putQuestions", this::putQuestions);
        r.api("zbQuestion/getMyQuestions", this::myQuestions);
        r.api("zbQuestion/getQuestionDetail", this::questionDetail);
        r.api("zbQuestion/questionStatistic", this::statistic);
    }

    // ---- time

    static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    static long time(Object s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(s)).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    /** Seed offsets become dates: a record that carries an offset gets its date, counted from now, and loses the offset. */
    static Map<String, Object> teacher(Req q) {
        State s = q.state;
        long now = System.currentTimeMillis(), min = 60000L, hour = 60 * min;
        for (Map<String, Object> r : s.list("quizRounds")) {
            date(r, "startMin", "startTime", now, min);
            date(r, "endMin", "endTime", now, min);
        }
        for (Map<String, Object> a : s.list("awardQuestions")) {
            date(a, "startHours", "startTime", now, hour);
            date(a, "awardHours", "awardTime", now, hour);
        }
        for (Map<String, Object> a : s.list("awardAnswers")) date(a, "hoursAgo", "createdTime", now, -hour);
        for (Map<String, Object> c : s.list("scoreRecords")) date(c, "daysAgo", "date", now, -24 * hour);
        return q.teacher();
    }

    private static void date(Map<String, Object> r, String offset, String field, long now, long unit) {
        if (r.containsKey(offset)) r.put(field, fmt(new Date(now + ClassHandler.num(r.remove(offset)) * unit)));
    }

    static String tid(Map<String, Object> t) {
        return str(t.get("id"));
    }

    static String name(State s, Object teacherId) {
        Map<String, Object> t = s.find("teachers", "id", teacherId);
        return t == null ? "" : str(t.get("name")).isEmpty() ? str(t.get("mobile")) : str(t.get("name"));
    }

    static String avatar(State s, Object teacherId) {
        Map<String, Object> t = s.find("teachers", "id", teacherId);
        return t == null ? "" : str(t.get("avatar"));
    }

    static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.max(0, page) * Math.max(1, size);
        return new ArrayList<>(l.subList(Math.min(from, l.size()), Math.min(from + Math.max(1, size), l.size())));
    }

    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    // ---- professional points

    static List<Map<String, Object>> dayRules(State s) {
        Object d = s.map("scoreRules").get("day");
        List<Map<String, Object>> out = new ArrayList<>();
        if (d instanceof List) for (Object o : (List<?>) d) if (o instanceof Map) out.add(cast(o));
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    /** Pays the day rule of this type once a day: {isShow, showMsg}. */
    static Map<String, Object> award(State s, Map<String, Object> t, String type) {
        for (Map<String, Object> rule : dayRules(s)) {
            if (!str(rule.get("type")).equals(type)) continue;
            String today = day(System.currentTimeMillis());
            for (Map<String, Object> c : s.where("scoreRecords", "teacherId", tid(t)))
                if (str(c.get("type")).equals(type) && str(c.get("date")).startsWith(today)) return rec("isShow", "0", "showMsg", "");
            s.insert("scoreRecords", rec("teacherId", tid(t), "type", type, "title", str(rule.get("title")),
                    "point", ClassHandler.num(rule.get("score")), "date", fmt(new Date())));
            return rec("isShow", "1", "showMsg", str(rule.get("title")) + "，敬业积分+" + str(rule.get("score")));
        }
        return rec("isShow", "0", "showMsg", "");
    }

    /** integral/integr (co-school points): the day rule of the integrWay pays once a day; integral is what it paid, else empty. */
    Object integr(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        String way = q.param("integrWay", "");
        for (Map<String, Object> rule : dayRules(q.state)) {
            if (!way.isEmpty() && way.equals(str(rule.get("integrWay"))) && "1".equals(award(q.state, t, str(rule.get("type"))).get("isShow")))
                return Reply.ok(rec("integral", str(rule.get("score"))));
        }
        return Reply.ok(rec("integral", ""));
    }

    /** The point records: "scoreRecords" and the points LessonHandler gives for resources (map "teacherScores", 1 each). */
    static List<Map<String, Object>> records(State s) {
        List<Map<String, Object>> l = new ArrayList<>(s.list("scoreRecords"));
        for (Map.Entry<String, Object> e : s.map("teacherScores").entrySet()) {
            String[] k = e.getKey().split(":", -1);
            String title = "使用教学资源";
            for (Map<String, Object> r : dayRules(s)) if (k.length > 2 && str(r.get("type")).equals(k[2])) title = str(r.get("title"));
            l.add(rec("teacherId", k[0], "type", k.length > 2 ? k[2] : "", "title", title, "point", 1L, "date", str(e.getValue())));
        }
        return l;
    }

    /** Monday 00:00 of this week. */
    static long weekStart() {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() > System.currentTimeMillis() ? c.getTimeInMillis() - 7 * 86400000L : c.getTimeInMillis();
    }

    Object rules(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        List<Object> day = new ArrayList<>();
        for (Map<String, Object> r : dayRules(q.state)) day.add(rec("title", str(r.get("title")), "score", str(r.get("score"))));
        Map<String, Object> w = cast(q.state.map("scoreRules").get("week") instanceof Map ? q.state.map("scoreRules").get("week") : rec());
        Set<String> days = new LinkedHashSet<>();
        long from = weekStart();
        for (Map<String, Object> c : records(q.state))
            if (str(c.get("teacherId")).equals(tid(t)) && time(c.get("date")) >= from && !"week".equals(str(c.get("type")))) days.add(str(c.get("date")).substring(0, 10));
        return Reply.ok(rec("dayRule", day, "weekRule", rec("title", str(w.get("title")), "score", str(w.get("score")),
                "finishCount", String.valueOf(days.size()), "needCout", str(w.get("needCount")))));
    }

    /** The teacher's point records, newest first; year and month narrow them to one month. */
    Object scoreDetail(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        String year = q.param("year", ""), month = q.param("month", "");
        String prefix = year.isEmpty() || month.isEmpty() ? "" : year + "-" + (month.length() == 1 ? "0" + month : month);
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : records(q.state)) if (str(c.get("teacherId")).equals(tid(t)) && str(c.get("date")).startsWith(prefix)) l.add(c);
        l.sort(Comparator.comparing((Map<String, Object> c) -> str(c.get("date"))).reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : page(l, q.intParam("pageIndex", 0), q.intParam("pageSize", 10)))
            out.add(rec("title", str(c.get("title")), "date", str(c.get("date")), "point", str(c.get("point"))));
        return Reply.ok(out);
    }

    /** Points of the school's teachers per period key ("yyyy-MM" or "yyyy-Www"), over the records kept. */
    static Map<String, Map<String, Long>> totals(State s, String school, boolean week) {
        Map<String, Map<String, Long>> m = new LinkedHashMap<>();
        for (Map<String, Object> c : records(s)) {
            Map<String, Object> t = s.find("teachers", "id", c.get("teacherId"));
            if (t == null || !str(t.get("schoolId")).equals(school)) continue;
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(time(c.get("date")));
            String key = week ? cal.getWeekYear() + "-W" + cal.get(Calendar.WEEK_OF_YEAR) : str(c.get("date")).substring(0, 7);
            m.computeIfAbsent(key, k -> new LinkedHashMap<>()).merge(str(c.get("teacherId")), ClassHandler.num(c.get("point")), Long::sum);
        }
        return m;
    }

    /** Past periods the teacher topped. */
    static int medals(Map<String, Map<String, Long>> totals, String current, String teacherId) {
        int n = 0;
        for (Map.Entry<String, Map<String, Long>> e : totals.entrySet()) {
            if (e.getKey().equals(current)) continue;
            long best = 0;
            String top = "";
            for (Map.Entry<String, Long> p : e.getValue().entrySet()) if (p.getValue() > best) {
                best = p.getValue();
                top = p.getKey();
            }
            if (top.equals(teacherId)) n++;
        }
        return n;
    }

    /** type "month": this month; "schoolYear": since 1 September. Teachers of the same school, most points first. */
    Object scoreRank(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        String school = str(t.get("schoolId"));
        Calendar c = Calendar.getInstance();
        String from = "schoolYear".equals(q.param("type"))
                ? (c.get(Calendar.MONTH) >= Calendar.SEPTEMBER ? c.get(Calendar.YEAR) : c.get(Calendar.YEAR) - 1) + "-09-01"
                : day(c.getTimeInMillis()).substring(0, 7) + "-01";
        Map<String, Long> pts = new LinkedHashMap<>();
        for (Map<String, Object> x : q.state.where("teachers", "schoolId", school)) pts.put(str(x.get("id")), 0L);
        for (Map<String, Object> s : records(q.state))
            if (pts.containsKey(str(s.get("teacherId"))) && str(s.get("date")).compareTo(from) >= 0) pts.merge(str(s.get("teacherId")), ClassHandler.num(s.get("point")), Long::sum);
        List<String> ids = new ArrayList<>(pts.keySet());
        ids.sort(Comparator.comparing((String id) -> -pts.get(id)).thenComparing(id -> id));
        Map<String, Map<String, Long>> weeks = totals(q.state, school, true), months = totals(q.state, school, false);
        Calendar now = Calendar.getInstance();
        String thisWeek = now.getWeekYear() + "-W" + now.get(Calendar.WEEK_OF_YEAR), thisMonth = day(now.getTimeInMillis()).substring(0, 7);
        Map<String, Object> s = q.state.find("schools", "id", school);
        List<Object> rank = new ArrayList<>();
        Map<String, Object> mine = null;
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);
            Map<String, Object> e = rec("name", name(q.state, id), "avatar", avatar(q.state, id), "schoolName", s == null ? "" : str(s.get("name")),
                    "rank", i + 1, "score", String.valueOf(pts.get(id)), "weekMedal", String.valueOf(medals(weeks, thisWeek, id)),
                    "monthMedal", String.valueOf(medals(months, thisMonth, id)));
            rank.add(e);
            if (id.equals(tid(t))) mine = e;
        }
        return Reply.ok(rec("teacher", mine, "scoreRank", page(rank, q.intParam("pageIndex", 0), q.intParam("pageSize", 10))));
    }

    // ---- million answer

    static List<Map<String, Object>> rounds(State s) {
        List<Map<String, Object>> l = new ArrayList<>(s.list("quizRounds"));
        l.sort(Comparator.comparingLong(r -> time(r.get("startTime"))));
        return l;
    }

    /** "4" not started, "3" running, "2" drawing (just ended), "1" ended. */
    static String flag(Map<String, Object> r) {
        long now = System.currentTimeMillis();
        if (now < time(r.get("startTime"))) return "4";
        if (now < time(r.get("endTime"))) return "3";
        return now < time(r.get("endTime")) + DRAW_MINUTES * 60000L ? "2" : "1";
    }

    static Map<String, Object> result(State s, Object round, Map<String, Object> t) {
        for (Map<String, Object> x : s.where("quizResults", "answerId", round)) if (str(x.get("teacherId")).equals(tid(t))) return x;
        return null;
    }

    static List<Map<String, Object>> winners(State s, Object round) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> x : s.where("quizResults", "answerId", round)) if (ClassHandler.num(x.get("status")) == 1) l.add(x);
        return l;
    }

    static String key(Map<String, Object> t, Object round) {
        return tid(t) + ":" + str(round);
    }

    /** A round as NowAnswerBean; the running one carries its questions. */
    static Map<String, Object> bean(State s, Map<String, Object> r, Map<String, Object> t) {
        String id = str(r.get("id")), f = flag(r);
        Map<String, Object> res = result(s, id, t);
        int wins = winners(s, id).size();
        Map<String, Object> b = rec("id", id, "title", str(r.get("title")), "totalPrice", str(r.get("totalPrice")),
                "startTime", str(r.get("startTime")), "endTime", str(r.get("endTime")),
                "status", "4".equals(f) ? 0 : "3".equals(f) ? 1 : 2, "awardCount", String.valueOf(wins), "answerFlag", f,
                "userAnswerStatus", res == null ? 0 : (int) ClassHandler.num(res.get("status")),
                "userCardFlag", s.map("quizCards").containsKey(key(t, id)) ? 0 : 1, "userInviteCode", "YQ" + tid(t),
                "succRushCount", String.valueOf(wins), "userPredatedFlag", s.map("quizOrders").containsKey(key(t, id)) ? 1 : 0,
                "passBook", str(r.get("passBook")), "sharePic", "", "shareTitle", str(r.get("title")) + "抢头筹",
                "shareTitle2", "瓜分" + str(r.get("totalPrice")) + "元", "bakWords", "2".equals(f) ? "正在开奖，请稍候" : "");
        if ("3".equals(f)) {
            Object qs = r.get("questions");
            b.put("questionList", qs instanceof List ? qs : new ArrayList<>());
            b.put("questionCount", String.valueOf(qs instanceof List ? ((List<?>) qs).size() : 0));
        }
        return b;
    }

    Object millionIndex(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        State s = q.state;
        Map<String, Object> last = null, now = null, next = null;
        for (Map<String, Object> r : rounds(s)) {
            String f = flag(r);
            if ("4".equals(f)) {
                if (next == null) next = r;
            } else if ("3".equals(f)) now = r;
            else last = r;
        }
        List<Object> list = new ArrayList<>();
        int showPage = 0;
        for (Map<String, Object> r : new Map[]{last, now, next}) {
            if (r == null) continue;
            list.add(bean(s, r, t));
            if (showPage == 0 && r != last) showPage = list.size();
        }
        Map<String, Object> secret = next != null ? next : now != null ? now : last;
        Map<String, Object> idx = rec("showPage", showPage == 0 ? 1 : showPage, "answerStartTime", ANSWER_START, "questionEndTime", QUESTION_SECONDS,
                "answerList", list, "userSplashFlag", 0, "rushSecret", secret == null ? rec("id", "") : rec("id", str(secret.get("id")),
                        "passBook", str(secret.get("passBook")), "shareTitle", str(secret.get("title")) + "通关秘籍", "shareTitle2", "", "sharePic", ""));
        if (last != null && "1".equals(flag(last))) {
            Map<String, Object> res = result(s, last.get("id"), t);
            List<Map<String, Object>> w = winners(s, last.get("id"));
            if (res != null && ClassHandler.num(res.get("status")) == 1 && s.map("quizSplash").put(key(t, last.get("id")), "1") == null) {
                idx.put("userSplashFlag", 1);
                idx.put("splashAnswerCount", String.valueOf(w.size()));
                idx.put("splashAnswerMoney", str(last.get("totalPrice")));
                idx.put("splashUserMoney", money(ClassHandler.num(last.get("totalPrice")) / (double) w.size()) + "元");
            }
        }
        return Reply.ok(idx);
    }

    Object order(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        Map<String, Object> r = q.state.find("quizRounds", "id", q.param("answerId", "-"));
        if (r == null || !"4".equals(flag(r))) return Reply.fail("该期答题不可预约");
        if (q.state.map("quizOrders").put(key(t, r.get("id")), "1") != null) return Reply.fail("已预约");
        return Reply.ok();
    }

    /** cardFlag "4": spend this round's revival card (once); "1": an invitation is recorded. */
    Object card(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        State s = q.state;
        if ("1".equals(q.param("cardFlag"))) {
            s.insert("quizInvites", rec("teacherId", tid(t), "phone", q.param("InviterCard", ""), "time", fmt(new Date())));
            return Reply.ok(rec("userCardFlag", 0, "returnMsg", "邀请成功，已邀请" + s.where("quizInvites", "teacherId", tid(t)).size() + "位好友"));
        }
        if (!"4".equals(q.param("cardFlag"))) return Reply.fail("不支持的操作");
        Map<String, Object> r = s.find("quizRounds", "id", q.param("answerId", "-"));
        if (r == null || !"3".equals(flag(r))) return Reply.fail("本期答题已结束");
        if (result(s, r.get("id"), t) != null) return Reply.fail("你已参加过本期答题");
        if (s.map("quizCards").put(key(t, r.get("id")), "1") != null) return Reply.fail("本期复活卡已使用");
        return Reply.ok(rec("userCardFlag", 0, "returnMsg", "复活成功"));
    }

    /** Passed: resultFlag "1" with no missed question, or one missed question covered by the revival card. */
    Object putResult(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        State s = q.state;
        Map<String, Object> r = s.find("quizRounds", "id", q.param("answerId", "-"));
        if (r == null || !"3".equals(flag(r))) return Reply.fail("本期答题已结束");
        if (result(s, r.get("id"), t) != null) return Reply.fail("你已参加过本期答题");
        Set<String> ids = new LinkedHashSet<>();
        if (r.get("questions") instanceof List) for (Object o : (List<?>) r.get("questions")) ids.add(str(cast(o).get("questionId")));
        List<String> failed = new ArrayList<>();
        for (String id : q.param("failQuestionIds", "").split(",")) if (!id.trim().isEmpty()) {
            if (!ids.contains(id.trim())) return Reply.fail("题目不存在");
            failed.add(id.trim());
        }
        boolean card = s.map("quizCards").containsKey(key(t, r.get("id")));
        boolean passed = "1".equals(q.param("resultFlag")) && failed.size() <= (card ? 1 : 0);
        s.insert("quizResults", rec("answerId", str(r.get("id")), "teacherId", tid(t), "status", passed ? 1 : 3, "failIds", String.join(",", failed)));
        Map<String, Object> next = null;
        for (Map<String, Object> x : rounds(s)) if (next == null && "4".equals(flag(x))) next = x;
        return Reply.ok(rec("currentAnswer", bean(s, r, t), "afterAnswer", next == null ? null : bean(s, next, t),
                "succRushCount", String.valueOf(winners(s, r.get("id")).size()), "userInviteCode", "YQ" + tid(t)));
    }

    Object awardList(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        Map<String, Object> r = q.state.find("quizRounds", "id", q.param("answerId", "-"));
        if (r == null) return Reply.fail("答题不存在");
        List<Map<String, Object>> w = winners(q.state, r.get("id"));
        List<Object> out = new ArrayList<>();
        if ("1".equals(flag(r))) for (Map<String, Object> x : page(w, q.intParam("pageIndex", 0), q.intParam("pageSize", 10)))
            out.add(rec("userName", name(q.state, x.get("teacherId")), "awardAmount", ClassHandler.num(r.get("totalPrice")) / (double) w.size()));
        return Reply.ok(out);
    }

    /** Prize money won over all ended rounds, most first. */
    Object millionRank(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        Map<String, Double> won = new LinkedHashMap<>();
        for (Map<String, Object> r : rounds(q.state)) {
            if (!"1".equals(flag(r))) continue;
            List<Map<String, Object>> w = winners(q.state, r.get("id"));
            for (Map<String, Object> x : w) won.merge(str(x.get("teacherId")), ClassHandler.num(r.get("totalPrice")) / (double) w.size(), Double::sum);
        }
        List<String> ids = new ArrayList<>(won.keySet());
        ids.sort(Comparator.comparing((String id) -> -won.get(id)).thenComparing(id -> id));
        List<Object> rank = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++)
            rank.add(rec("rank", String.valueOf(i + 1), "userName", name(q.state, ids.get(i)), "userPortrait", avatar(q.state, ids.get(i)), "awardAmount", won.get(ids.get(i))));
        int me = ids.indexOf(tid(t));
        return Reply.ok(rec("myRank", rec("rank", me < 0 ? "" : String.valueOf(me + 1), "userName", name(q.state, tid(t)), "userPortrait", avatar(q.state, tid(t)),
                "awardAmount", me < 0 ? 0 : won.get(tid(t))), "rank", page(rank, q.intParam("pageIndex", 0), q.intParam("pageSize", 10))));
    }

    // ---- daily reward questions

    static boolean ended(Map<String, Object> a) {
        return System.currentTimeMillis() >= time(a.get("awardTime"));
    }

    static int praises(State s, Object answerId) {
        return s.where("awardPraises", "answerId", answerId).size();
    }

    /** Most praise first, then the earlier answer. */
    static List<Map<String, Object>> answers(State s, Object questionId) {
        List<Map<String, Object>> l = s.where("awardAnswers", "questionId", questionId);
        l.sort(Comparator.comparing((Map<String, Object> a) -> -praises(s, a.get("id"))).thenComparing(a -> str(a.get("createdTime"))));
        return l;
    }

    static List<Map<String, Object>> awarded(State s, Map<String, Object> a) {
        List<Map<String, Object>> l = answers(s, a.get("id"));
        return ended(a) ? l.subList(0, Math.min(l.size(), (int) ClassHandler.num(a.get("awardNumber")))) : new ArrayList<>();
    }

    static Map<String, Object> answer(State s, Map<String, Object> a, Map<String, Object> t) {
        boolean mine = false;
        for (Map<String, Object> p : s.where("awardPraises", "answerId", a.get("id"))) mine |= str(p.get("teacherId")).equals(tid(t));
        return rec("id", str(a.get("id")), "answer", str(a.get("answer")), "isPraise", mine ? 1 : 0, "praiseCount", praises(s, a.get("id")),
                "createdTime", str(a.get("createdTime")), "userId", str(a.get("teacherId")), "userName", name(s, a.get("teacherId")),
                "userAvatar", avatar(s, a.get("teacherId")));
    }

    /** Started questions, newest first. */
    static List<Map<String, Object>> started(State s) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : s.list("awardQuestions")) if (time(a.get("startTime")) <= System.currentTimeMillis()) l.add(a);
        l.sort(Comparator.comparing((Map<String, Object> a) -> str(a.get("startTime"))).reversed());
        return l;
    }

    Object questionList(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : page(started(q.state), q.intParam("pageIndex", 0), q.intParam("pageSize", 10))) {
            Set<String> who = new LinkedHashSet<>();
            boolean answered = false, won = false;
            for (Map<String, Object> x : q.state.where("awardAnswers", "questionId", a.get("id"))) {
                who.add(str(x.get("teacherId")));
                answered |= str(x.get("teacherId")).equals(tid(t));
            }
            for (Map<String, Object> x : awarded(q.state, a)) won |= str(x.get("teacherId")).equals(tid(t));
            out.add(rec("id", str(a.get("id")), "title", str(a.get("title")), "startTime", str(a.get("startTime")), "isAnswered", answered ? 1 : 0,
                    "isAward", won ? 1 : 0, "isEnd", ended(a) ? 1 : 0, "answerCount", String.valueOf(q.state.where("awardAnswers", "questionId", a.get("id")).size()),
                    "questionParticipants", String.valueOf(who.size())));
        }
        return Reply.ok(rec("dataList", out));
    }

    /** The theme-study page's entries: the newest started reward question, and the running (else the next) round. */
    static Map<String, Object> themeAward(Req q) {
        Map<String, Object> t = teacher(q), a = t == null ? null : awardQuestion(q);
        if (a == null) return null;
        Set<String> who = new LinkedHashSet<>();
        for (Map<String, Object> x : q.state.where("awardAnswers", "questionId", a.get("id"))) who.add(str(x.get("teacherId")));
        return rec("id", str(a.get("id")), "title", str(a.get("title")), "question", str(a.get("question")), "totalPrice", ClassHandler.num(a.get("totalPrice")),
                "awardNumber", str(a.get("awardNumber")), "startTime", str(a.get("startTime")), "awardTime", str(a.get("awardTime")),
                "answerCount", String.valueOf(q.state.where("awardAnswers", "questionId", a.get("id")).size()), "questionParticipants", String.valueOf(who.size()));
    }

    static Map<String, Object> themeRound(Req q) {
        Map<String, Object> t = teacher(q), next = null;
        if (t == null) return null;
        for (Map<String, Object> r : rounds(q.state)) {
            if ("3".equals(flag(r))) return bean(q.state, r, t);
            if (next == null && "4".equals(flag(r))) next = r;
        }
        return next == null ? null : bean(q.state, next, t);
    }

    /** A question by id, or the newest started one when no id is given. */
    static Map<String, Object> awardQuestion(Req q) {
        String id = q.param("questionId", "");
        if (!id.isEmpty() && !"null".equals(id)) return q.state.find("awardQuestions", "id", id);
        List<Map<String, Object>> l = started(q.state);
        return l.isEmpty() ? null : l.get(0);
    }

    Object question(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        State s = q.state;
        Map<String, Object> a = awardQuestion(q);
        if (a == null) return Reply.fail("问题不存在");
        List<Map<String, Object>> win = awarded(s, a);
        double each = win.isEmpty() ? 0 : ClassHandler.num(a.get("totalPrice")) / (double) win.size();
        List<Object> awardList = new ArrayList<>(), status = new ArrayList<>();
        for (int i = 0; i < win.size(); i++) {
            Map<String, Object> x = win.get(i);
            awardList.add(rec("userName", name(s, x.get("teacherId")), "userAvatar", avatar(s, x.get("teacherId")), "praiseCount", String.valueOf(praises(s, x.get("id")))));
            if (status.isEmpty() && str(x.get("teacherId")).equals(tid(t))) {
                status.add("第" + (i + 1) + "名");
                status.add(money(each) + "元");
            }
        }
        String next = "";
        for (Map<String, Object> x : s.list("awardQuestions"))
            if (str(x.get("startTime")).compareTo(str(a.get("startTime"))) > 0 && (next.isEmpty() || str(x.get("startTime")).compareTo(next) < 0)) next = str(x.get("startTime"));
        return Reply.ok(rec("question", rec("id", str(a.get("id")), "title", str(a.get("title")), "question", str(a.get("question")),
                        "totalPrice", ClassHandler.num(a.get("totalPrice")), "awardNumber", str(a.get("awardNumber")), "awardTime", str(a.get("awardTime"))),
                "answerCount", s.where("awardAnswers", "questionId", a.get("id")).size(), "awardStatus", status, "awardList", awardList,
                "awardText", ended(a) ? win.size() + "人瓜分" + str(a.get("totalPrice")) + "元" : "获赞前" + str(a.get("awardNumber")) + "名平分" + str(a.get("totalPrice")) + "元",
                "nextStartTime", next, "ruleUrl", WEB + "/share/awardQuiz/rules",
                "shareConfig", rec("shareUrl", WEB + "/share/awardQuiz?id=" + str(a.get("id")), "shareTitle", str(a.get("title")), "sharePic", "",
                        "shareTitle2", "我在每日悬赏中获得了奖金")));
    }

    Object answerList(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        Map<String, Object> a = awardQuestion(q);
        if (a == null) return Reply.fail("问题不存在");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : page(answers(q.state, a.get("id")), q.intParam("pageIndex", 0), q.intParam("pageSize", 10))) out.add(answer(q.state, x, t));
        return Reply.ok(out);
    }

    Object myAnswers(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        Map<String, Object> a = awardQuestion(q);
        if (a == null) return Reply.fail("问题不存在");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : answers(q.state, a.get("id"))) if (str(x.get("teacherId")).equals(tid(t))) out.add(answer(q.state, x, t));
        return Reply.ok(out);
    }

    /** type "1" praises, "0" takes the praise back; only while the question is open, never one's own answer. */
    Object praise(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        State s = q.state;
        Map<String, Object> x = s.find("awardAnswers", "id", q.param("answerId", "-"));
        if (x == null) return Reply.fail("回答不存在");
        Map<String, Object> a = s.find("awardQuestions", "id", x.get("questionId"));
        if (a == null || ended(a)) return Reply.fail("已开奖，不能再点赞");
        if (str(x.get("teacherId")).equals(tid(t))) return Reply.fail("不能给自己的回答点赞同");
        Map<String, Object> mine = null;
        for (Map<String, Object> p : s.where("awardPraises", "answerId", x.get("id"))) if (str(p.get("teacherId")).equals(tid(t))) mine = p;
        if ("1".equals(q.param("type"))) {
            if (mine != null) return Reply.fail("已经赞同过了");
            s.insert("awardPraises", rec("answerId", str(x.get("id")), "teacherId", tid(t)));
        } else {
            if (mine == null) return Reply.fail("还没有赞同");
            s.list("awardPraises").remove(mine);
        }
        return Reply.ok();
    }

    /** An answer earns the day's points for answering (day rule type "4"). */
    Object addAnswer(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        Map<String, Object> a = q.state.find("awardQuestions", "id", q.param("questionId", "-"));
        if (a == null) return Reply.fail("问题不存在");
        if (ended(a)) return Reply.fail("本题已截止回答");
        String text = q.param("answer", "").trim();
        if (text.isEmpty()) return Reply.fail("回答内容不能为空");
        q.state.insert("awardAnswers", rec("questionId", str(a.get("id")), "teacherId", tid(t), "answer", text, "createdTime", fmt(new Date())));
        return Reply.ok(award(q.state, t, "4"));
    }

    Object addProposal(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        String text = q.param("question", "").trim();
        if (text.isEmpty()) return Reply.fail("问题内容不能为空");
        q.state.insert("awardProposals", rec("teacherId", tid(t), "question", text, "createdTime", fmt(new Date())));
        return Reply.ok();
    }

    // ---- theme question drawing

    static Map<String, Object> zb(State s, Map<String, Object> t) {
        Object m = s.map("zbTeacher").get(tid(t));
        if (!(m instanceof Map)) s.map("zbTeacher").put(tid(t), m = rec("grade", "", "chapterId", "", "changes", 0L, "changeDay", ""));
        return cast(m);
    }

    /** Chapters of a grade the teacher has not yet written questions for. */
    static List<Map<String, Object>> open(State s, Map<String, Object> t, String grade) {
        Set<String> done = new LinkedHashSet<>();
        for (Map<String, Object> x : s.where("zbSubmissions", "teacherId", tid(t))) done.add(str(x.get("chapterId")));
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : s.where("zbChapters", "grade", grade)) if (!done.contains(str(c.get("id")))) l.add(c);
        return l;
    }

    static String gradeName(Object g) {
        int i = (int) ClassHandler.num(g);
        return i >= 0 && i < GRADES.length ? GRADES[i] : "";
    }

    Object grades(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        Set<Long> gs = new java.util.TreeSet<>();
        for (Map<String, Object> c : q.state.list("zbChapters")) gs.add(ClassHandler.num(c.get("grade")));
        List<Object> out = new ArrayList<>();
        for (Long g : gs) out.add(rec("grade", g, "isFinish", open(q.state, t, String.valueOf(g)).isEmpty() ? 1 : 0, "checked", false));
        return Reply.ok(rec("mess", "请选择你要出题的年级", "grades", out));
    }

    Object saveGrade(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        String g = q.param("grade", "");
        if (q.state.find("zbChapters", "grade", g) == null) return Reply.fail("该年级暂无文章");
        Map<String, Object> z = zb(q.state, t);
        if (!g.equals(str(z.get("grade")))) z.put("chapterId", "");
        z.put("grade", g);
        return Reply.ok(rec("grade", g, "hasMoreChapter", open(q.state, t, g).isEmpty() ? "0" : "1"));
    }

    /** isPositive "0": the chapter in hand (or the first open one); "1": the next open one, a few times a day. */
    Object randomChapter(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        Map<String, Object> z = zb(q.state, t);
        if (str(z.get("grade")).isEmpty()) return Reply.fail("请先选择年级");
        List<Map<String, Object>> l = open(q.state, t, str(z.get("grade")));
        if (l.isEmpty()) return Reply.ok(rec("hasMoreChapter", "0", "chapterCanChange", "1", "chapterChangeMsg", ""));
        int at = -1;
        for (int i = 0; i < l.size(); i++) if (str(l.get(i).get("id")).equals(str(z.get("chapterId")))) at = i;
        if ("1".equals(q.param("isPositive"))) {
            String today = day(System.currentTimeMillis());
            if (!today.equals(str(z.get("changeDay")))) {
                z.put("changeDay", today);
                z.put("changes", 0L);
            }
            if (ClassHandler.num(z.get("changes")) >= CHANGES_A_DAY)
                return Reply.ok(rec("hasMoreChapter", "1", "chapterCanChange", "0", "chapterChangeMsg", "今天换文章的次数已用完"));
            z.put("changes", ClassHandler.num(z.get("changes")) + 1);
            at = (at + 1) % l.size();
        } else if (at < 0) at = 0;
        Map<String, Object> c = l.get(at);
        z.put("chapterId", str(c.get("id")));
        return Reply.ok(rec("chapterId", str(c.get("id")), "title", str(c.get("title")), "grade", gradeName(c.get("grade")), "theme", str(c.get("theme")),
                "content", str(c.get("content")), "hasMoreChapter", "1", "chapterCanChange", "1", "chapterChangeMsg", "", "examples", c.get("examples")));
    }

    /** One question per example of the chapter; each pays QUESTION_PRICE once it passes review. */
    Object putQuestions(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        State s = q.state;
        Map<String, Object> c = s.find("zbChapters", "id", q.param("chapterId", "-"));
        if (c == null) return Reply.fail("文章不存在");
        if (!open(s, t, str(c.get("grade"))).contains(c)) return Reply.fail("这篇文章你已出过题");
        Object parsed;
        try {
            parsed = State.toJdk(new JsonParser().parse(q.param("questions", "")));
        } catch (RuntimeException e) {
            return Reply.fail("题目格式不正确");
        }
        int want = c.get("examples") instanceof List ? ((List<?>) c.get("examples")).size() : 0;
        if (!(parsed instanceof List) || ((List<?>) parsed).size() != want) return Reply.fail("请完成全部题目");
        List<Object> qs = new ArrayList<>();
        for (Object o : (List<?>) parsed) {
            Map<String, Object> p = cast(o);
            int n = (int) ClassHandler.num(p.get("optionNum"));
            String right = str(p.get("correctOption"));
            if (str(p.get("title")).trim().isEmpty()) return Reply.fail("请填写题目");
            List<Object> opts = new ArrayList<>();
            for (int i = 0; i < n && i < 4; i++) {
                String letter = String.valueOf((char) ('A' + i)), text = str(p.get("option" + letter));
                if (text.trim().isEmpty()) return Reply.fail("请填写题目选项");
                opts.add(rec("option", letter, "content", text, "isCorrect", letter.equals(right) ? 1 : 0));
            }
            if (right.isEmpty() || right.charAt(0) - 'A' >= Math.min(n, 4)) return Reply.fail("请选择正确选项");
            qs.add(rec("titleNo", "第" + (qs.size() + 1) + "题", "title", str(p.get("title")), "status", 0, "award", String.valueOf(QUESTION_PRICE),
                    "opinion", "", "options", opts, "dimension", str(p.get("dimension"))));
        }
        s.insert("zbSubmissions", rec("teacherId", tid(t), "chapterId", str(c.get("id")), "title", str(c.get("title")), "status", "0",
                "award", String.valueOf(QUESTION_PRICE * qs.size()), "questions", qs, "createdTime", fmt(new Date())));
        zb(s, t).put("chapterId", "");
        return Reply.ok(rec("preAward", String.valueOf(QUESTION_PRICE * qs.size())));
    }

    /** status "0": under review; "1": reviewed (passed or failed). */
    Object myQuestions(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        boolean reviewed = "1".equals(q.param("status"));
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> x : q.state.where("zbSubmissions", "teacherId", tid(t))) if ("0".equals(str(x.get("status"))) != reviewed) l.add(x);
        l.sort(Comparator.comparing((Map<String, Object> x) -> str(x.get("createdTime"))).reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : page(l, q.intParam("pageIndex", 0), q.intParam("pageSize", 10)))
            out.add(rec("questionId", str(x.get("id")), "title", str(x.get("title")), "award", str(x.get("award")), "status", str(x.get("status"))));
        return Reply.ok(rec("myQuestions", out));
    }

    Object questionDetail(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        Map<String, Object> x = q.state.find("zbSubmissions", "id", q.param("questionId", "-"));
        if (x == null || !str(x.get("teacherId")).equals(tid(t))) return Reply.fail("题目不存在");
        return Reply.ok(rec("questions", x.get("questions")));
    }

    Object statistic(Req q) {
        Map<String, Object> t = teacher(q);
        if (t == null) return Reply.session();
        long all = 0, mine = 0;
        Set<String> who = new LinkedHashSet<>();
        for (Map<String, Object> x : q.state.list("zbSubmissions")) {
            who.add(str(x.get("teacherId")));
            if (!"1".equals(str(x.get("status")))) continue;
            all += ClassHandler.num(x.get("award"));
            if (str(x.get("teacherId")).equals(tid(t))) mine += ClassHandler.num(x.get("award"));
        }
        return Reply.ok(rec("totalAward", String.valueOf(all), "totalTeacher", String.valueOf(who.size()), "myAward", String.valueOf(mine)));
    }
}
