// Stand-in replacement for the app's backend: the check-homework part (task lists, deletion, per-type reports, comments, red envelope).
package stubs.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.State.rec;
import static stubs.server.State.str;

/**
 * Tasks live in "tasks" (id, classId, type, name, startTime, endTime, createdTime, teacherId; the
 * arrange part stores them). A seed task may give startDays/endDays (days from now) instead of
 * times, its work as "items" (or "parts", each {no, items}, for holiday and final-review tasks),
 * "chapterNames", "reward", and a book ("bookId", "author", "wordCount"). A task without items has
 * one item made from itself. "checkResults" holds one record per item and student (id, itemId,
 * studentId, score, useTime, submitTime, level, voiceUrl, paragraphs (of a word/text item: each with its detailId), words, minds); a task is
 * marked checked when its report is opened after its end. Comments go to "checkComments";
 * "checkActivities" holds the red envelope activities and their grabs.
 */
@SuppressWarnings("unchecked")
public final class CheckHandler implements Routes.Part {
    static final String FMT = "yyyy-MM-dd HH:mm:ss";
    static final String UPYUN = "http://v0.api.upyun.com/stubs";

    @Override
    public void register(Routes r) {
        r.api("task/teacher/taskBase/getTheHistory", this::history);
        r.api("task/teacher/taskBase/getTheHistoryToCheck", this::historyToCheck);
        r.api("task/teacher/taskBase/getTheHistoryForChecked", this::historyChecked);
        r.api("task/teacher/taskBase/getTaskType", this::taskTypes);
        r.api("task/deleteClassTaskForTeacher", this::deleteTask);
        r.api("taskTiming/deleteBatch", this::deleteTiming);
        r.api("wechatGuideFrame/check", q -> guide(q, false));
        r.api("wechatGuideFrame/clicked", q -> guide(q, true));
        r.api("activity/isShow", this::redShow);
        r.api("activity/getMoney", this::redMoney);
        r.api("taskBase/getTaskBaseDetail", this::taskDetail);
        r.api("task/getStudentTaskListByTaskBaseIdwithNotDone/v2", this::themeReport);
        r.api("mind/getTaskMindListForTeacherMobile", this::mindList);
        r.api("mind/getStudentMindList", this::mindStudents);
        r.api("taskBase/getScoreListByTaskTBookReadId/v3", this::readScores);
        r.api("taskBase/getStudentSoundUrlList", this::readSounds);
        r.api("task/read/getStudentReadDetail", this::readDetail);
        r.api("taskBase/getSoundUrl", this::soundUrl);
        r.api("taskBase/getCommentUrl", this::commentUrl);
        r.api("attachment/getParams", this::uploadParams);
        r.api("taskBase/commentSound", this::commentSound);
        r.add(Hosts.UPLOAD, "stubs", this::upyun);
        r.add(Hosts.WEB, "read", this::recording);
        r.api("task/tbookRead/teacher/teacherReadReport", this::wordReport);
        r.api("task/tbookRead/student/getScoreList", this::wordStudent);
        r.api("exercise/getScoreListForTeacher/v3", q -> exercise(q, q.param("exerciseId", "")));
        r.api("task/termReview/getScoreList", this::termReview);
        r.api("bookTask/getInfoByTaskBaseId", this::bookInfo);
        r.api("task/ugcBookTask/teacher/getTaskList", this::bookChapters);
        r.api("taskBookBase/teacher/getScoreList/v2", this::bookChapterScores);
        r.api("task/ugcBookTask/teacher/getClassChapter", this::bookClassChapters);
        r.api("taskBookBase/teacher/getClassUser", this::bookClassUsers);
        r.api("task/winterTask/getProgress", this::winterProgress);
        r.api("task/winterTask/getStudentTaskList", this::winterStudent);
        r.api("task/winterTask/getStudentTaskDetail", this::winterStudentDetail);
    }

    // ---- task lists ----

    Object history(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Object> ing = new ArrayList<>(), toBegin = new ArrayList<>(), toCheck = new ArrayList<>();
        for (Map<String, Object> task : tasksOf(q, t)) {
            String s = state(task);
            (s.equals("toBegin") ? toBegin : s.equals("ing") ? ing : s.equals("toCheck") ? toCheck : new ArrayList<>()).add(entity(q, task));
        }
        return Reply.ok(rec("ingList", ing, "toBeginList", toBegin, "toCheckList", toCheck));
    }

    Object historyToCheck(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> task : tasksOf(q, t)) if (state(task).equals("toCheck")) l.add(task);
        return Reply.ok(rec("list", page(q, l, q.intParam("pageIndex", 0))));
    }

    Object historyChecked(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String classId = q.param("classId", ""), type = q.param("taskType", "");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> task : tasksOf(q, t)) {
            if (!state(task).equals("checked")) continue;
            if (!classId.isEmpty() && !classId.equals(str(task.get("classId")))) continue;
            if (!type.isEmpty() && !type.equals(str(task.get("type")))) continue;
            l.add(task);
        }
        return Reply.ok(rec("list", page(q, l, q.intParam("pageIndex", 0))));
    }

    /** The types of the teacher's tasks, each once, as {type, name}. */
    Object taskTypes(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> seen = new LinkedHashMap<>();
        for (Map<String, Object> task : tasksOf(q, t)) {
            String type = str(task.get("type"));
            if (!seen.containsKey(type)) seen.put(type, rec("type", type, "name", typeName(type)));
        }
        return Reply.ok(rec("list", new ArrayList<>(seen.values())));
    }

    Object deleteTask(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> task = own(q, t, q.param("taskBaseId", ""));
        if (task == null) return Reply.fail("任务不存在");
        if (now().after(parse(str(task.get("endTime"))))) return Reply.fail("任务已截止，不能删除");
        remove(q, task);
        return Reply.ok("删除成功");
    }

    /** ids: one or more task ids joined by commas; only tasks not yet started go. */
    Object deleteTiming(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        int n = 0;
        for (String id : q.param("ids", "").split(",")) {
            Map<String, Object> task = own(q, t, id.trim());
            if (task != null && state(task).equals("toBegin")) {
                remove(q, task);
                n++;
            }
        }
        return n == 0 ? Reply.fail("任务不存在") : Reply.ok();
    }

    /** needShowFrame "1" until the teacher has tapped the guide once. */
    Object guide(Req q, boolean click) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> m = q.state.map("wechatGuideClicked");
        if (click) m.put(str(t.get("id")), true);
        return Reply.ok(rec("needShowFrame", m.containsKey(str(t.get("id"))) ? "0" : "1"));
    }

    /** isShow "1" while an activity of the type is open and this user has grabbed nothing from it. */
    Object redShow(Req q) {
        Map<String, Object> a = q.state.find("checkActivities", "type", q.param("type", ""));
        String user = q.param("userId", "");
        boolean show = a != null && "1".equals(str(a.get("open"))) && !grabs(a).containsKey(user);
        return Reply.ok(rec("isShow", show ? "1" : "0", "money", 0));
    }

    /** One grab per user: the next share while any is left, else 0; a share goes to the user's wallet as income. */
    Object redMoney(Req q) {
        Map<String, Object> a = q.state.find("checkActivities", "type", q.param("type", ""));
        String user = q.param("userId", "");
        if (a == null || user.isEmpty()) return Reply.fail("活动不存在");
        Map<String, Object> g = grabs(a);
        if (!g.containsKey(user)) {
            List<Object> shares = (List<Object>) a.get("shares");
            double money = shares == null || shares.isEmpty() ? 0 : ((Number) shares.remove(0)).doubleValue();
            g.put(user, rec("money", money, "classId", q.param("classId", ""), "time", fmt(now())));
            WalletHandler.envelopeIncome(q.state, user, money);
        }
        return Reply.ok(rec("isShow", "0", "money", ((Map<String, Object>) g.get(user)).get("money")));
    }

    // ---- task detail and theme study ----

    Object taskDetail(Req q) {
        Map<String, Object> task = task(q, q.param("taskBaseId", ""));
        if (task == null) return Reply.fail("任务不存在");
        opened(task);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> it : items(task)) {
            List<Map<String, Object>> rs = results(q, it);
            Map<String, Object> e = rec("id", str(it.get("id")), "type", str(it.get("type")), "chapterName", str(it.get("chapterName")),
                    "bookName", str(it.get("bookName")), "courseName", str(it.get("courseName")), "detailNos", str(it.get("detailNos")),
                    "questionCount", str(it.get("questionCount")), "readTimes", (int) num(it.get("readTimes")), "worldCount", (int) num(it.get("worldCount")),
                    "bookNames", it.get("bookNames") == null ? new ArrayList<>() : it.get("bookNames"),
                    "avgScore", rs.isEmpty() ? "" : String.valueOf(Math.round(avg(rs, "score"))), "scoreMsg", str(it.get("scoreMsg")));
            if ("256".equals(str(it.get("type")))) e.put("scoreRate", rs.isEmpty() ? "" : rate(rs) + "%");
            list.add(e);
        }
        Map<String, Object> reward = task.get("reward") == null ? null : new LinkedHashMap<>((Map<String, Object>) task.get("reward"));
        if (reward != null && str(reward.get("endTime")).isEmpty()) reward.put("endTime", str(task.get("endTime")));
        if (reward != null && now().after(parse(str(task.get("endTime"))))) winners(q, task, reward);
        return Reply.ok(rec("list", list, "reward", reward));
    }

    /** After the end: the rewardCount students who did every item, best total score first (none when nobody finished). */
    private void winners(Req q, Map<String, Object> task, Map<String, Object> reward) {
        List<Object[]> done = new ArrayList<>();
        for (Map<String, Object> s : students(q, task)) {
            double total = 0;
            boolean all = true;
            for (Map<String, Object> it : items(task)) {
                Map<String, Object> r = result(q, it, s);
                if (r == null) all = false;
                else total += num(r.get("score"));
            }
            if (all) done.add(new Object[]{s, total});
        }
        done.sort((a, b) -> Double.compare((double) b[1], (double) a[1]));
        List<String> names = new ArrayList<>(), ids = new ArrayList<>();
        for (Object[] d : done.subList(0, Math.min(done.size(), (int) num(reward.get("rewardCount"))))) {
            names.add(str(((Map<String, Object>) d[0]).get("name")));
            ids.add(str(((Map<String, Object>) d[0]).get("id")));
        }
        reward.putAll(rec("isRewarded", "1", "rewardStudentNames", String.join("、", names), "rewardStudentIds", String.join(",", ids)));
    }

    /** taskBaseId: the task; its theme item (type 1 or 1024) is reported with every student of the class. */
    Object themeReport(Req q) {
        Map<String, Object> task = task(q, q.param("taskBaseId", ""));
        if (task == null) return Reply.fail("任务不存在");
        Map<String, Object> it = null;
        for (Map<String, Object> x : items(task)) if (it == null && ("1".equals(str(x.get("type"))) || "1024".equals(str(x.get("type"))))) it = x;
        if (it == null) return Reply.ok();
        List<Object> list = new ArrayList<>();
        List<Map<String, Object>> done = results(q, it);
        for (Map<String, Object> s : ranked(q, it, students(q, task))) {
            Map<String, Object> r = result(q, it, s);
            list.add(rec("studentId", str(s.get("id")), "studentName", str(s.get("name")), "studentAvatar", str(s.get("avatar")),
                    "submitted", r == null ? "0" : "1", "submitTime", r == null ? "" : str(r.get("submitTime")),
                    "score", r == null ? "" : str(r.get("score")), "useTime", r == null ? "" : str(r.get("useTime"))));
        }
        List<Object> minds = (List<Object>) it.get("minds");
        return Reply.ok(rec("taskId", str(it.get("id")), "peopleCount", done.size(), "mindCount", minds == null ? 0 : minds.size(),
                "averageScore", done.isEmpty() ? "0" : String.valueOf(avg(done, "score")), "hasHonor", done.isEmpty() ? 0 : 1, "list", list));
    }

    /** taskId: the theme item; its mind maps with how many students drew each. */
    Object mindList(Req q) {
        Object[] ti = item(q, q.param("taskId", ""));
        if (ti == null) return Reply.fail("任务不存在");
        Map<String, Object> it = (Map<String, Object>) ti[1];
        List<Object> out = new ArrayList<>();
        List<Object> minds = (List<Object>) it.get("minds");
        if (minds != null) for (Object o : minds) {
            Map<String, Object> m = (Map<String, Object>) o;
            out.add(rec("id", str(m.get("id")), "name", str(m.get("name")), "mindFinishCount", String.valueOf(drew(q, it, str(m.get("id"))).size())));
        }
        return Reply.ok(out);
    }

    Object mindStudents(Req q) {
        Object[] ti = item(q, q.param("taskId", ""));
        if (ti == null) return Reply.fail("任务不存在");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : drew(q, (Map<String, Object>) ti[1], q.param("chapterId", ""))) {
            Map<String, Object> s = q.state.find("students", "id", r.get("studentId"));
            out.add(rec("studentId", str(r.get("studentId")), "studentName", s == null ? "" : str(s.get("name")),
                    "studentAvatar", s == null ? "" : str(s.get("avatar")), "createdTime", str(r.get("submitTime"))));
        }
        return Reply.ok(out);
    }

    // ---- read aloud ----

    /** taskTBookReadId: a read-aloud item; every student of the class, best paragraph score as maxScore. */
    Object readScores(Req q) {
        Object[] ti = item(q, q.param("taskTBookReadId", ""));
        if (ti == null) return Reply.fail("任务不存在");
        Map<String, Object> it = (Map<String, Object>) ti[1];
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> s : ranked(q, it, students(q, (Map<String, Object>) ti[0]))) {
            Map<String, Object> r = result(q, it, s);
            List<Map<String, Object>> ps = r == null ? new ArrayList<>() : paragraphs(r);
            list.add(rec("userId", str(s.get("id")), "studentName", str(s.get("name")), "studentAvatar", str(s.get("avatar")),
                    "submitted", r == null ? "0" : "1", "maxScore", r == null ? "" : str(r.get("score")),
                    "totalScore", r == null ? 0 : Math.round(num(r.get("score"))), "finishTimes", ps.size(),
                    "voiceUrl", r == null ? "" : str(r.get("voiceUrl"))));
        }
        return Reply.ok(rec("hasHonor", results(q, it).isEmpty() ? 0 : 1, "list", list));
    }

    Object readSounds(Req q) {
        Map<String, Object> r = resultOf(q, q.param("taskTBookReadId", ""), q.param("studentId", ""));
        List<Object> list = new ArrayList<>();
        if (r != null) for (Map<String, Object> p : paragraphs(r)) list.add(rec("url", str(p.get("studentUrl"))));
        return Reply.ok(rec("list", list));
    }

    /** The student's paragraphs; id is the read record that comments are kept under. */
    Object readDetail(Req q) {
        Map<String, Object> r = resultOf(q, q.param("taskReadId", ""), q.param("studentId", ""));
        if (r == null) return Reply.ok();
        List<Object> list = new ArrayList<>();
        list.addAll(paragraphs(r));
        return Reply.ok(rec("id", str(r.get("id")), "isRemark", remark(q, r), "list", list));
    }

    /** userDetailId: a paragraph id. */
    Object soundUrl(Req q) {
        String id = q.param("userDetailId", "");
        for (Map<String, Object> r : q.state.list("checkResults"))
            for (Map<String, Object> p : paragraphs(r)) if (id.equals(str(p.get("id")))) return Reply.ok(rec("url", str(p.get("studentUrl"))));
        return Reply.fail("录音不存在");
    }

    Object commentUrl(Req q) {
        Map<String, Object> c = q.state.find("checkComments", "readUserId", q.param("readUserId", ""));
        return c == null ? Reply.fail("还没有点评") : Reply.ok(rec("url", str(c.get("url"))));
    }

    /** An upload slot: the file name the uploaded file is kept under, and the upload form's policy. */
    Object uploadParams(Req q) {
        if (q.teacher() == null) return Reply.session();
        String md5 = q.param("contentMd5", "");
        if (md5.isEmpty()) return Reply.fail("文件校验失败");
        String name = "/comment/" + q.state.newId() + "_" + md5 + "." + q.param("suffix", "mp3");
        String policy = Base64.getEncoder().encodeToString(("{\"bucket\":\"stubs\",\"save-key\":\"" + name + "\",\"content-md5\":\"" + md5 + "\"}").getBytes());
        return Reply.ok(rec("filename", name, "operatorname", "stubs", "policy", policy, "signature", Integer.toHexString(policy.hashCode())));
    }

    /** readUserId: a read record; a new comment replaces the teacher's last one. */
    Object commentSound(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String id = q.param("readUserId", ""), file = q.param("filename", "");
        if (q.state.find("checkResults", "id", id) == null) return Reply.fail("朗读记录不存在");
        if (q.state.find("uploads", "key", file) == null) return Reply.fail("请先录音");
        q.state.list("checkComments").remove(q.state.find("checkComments", "readUserId", id));
        q.state.insert("checkComments", rec("readUserId", id, "teacherId", str(t.get("id")), "duration", q.param("duration", "0"),
                "filename", file, "url", UPYUN + "?key=" + file, "createdTime", fmt(now())));
        return Reply.ok();
    }

    /**
     * The upload host of bucket "stubs": a POST keeps the file (body) under the policy's save-key when the signature is the one
     * getParams gave and the file has the policy's MD5; a GET with key answers the kept file.
     */
    Object upyun(Req q) throws Exception {
        if ("GET".equals(q.method)) {
            Map<String, Object> u = q.state.find("uploads", "key", q.param("key", ""));
            return u == null ? Reply.raw(404, "text/plain", new byte[0]) : Reply.raw(200, "audio/mpeg", Base64.getDecoder().decode(str(u.get("data"))));
        }
        String policy = q.param("policy", "");
        // Any key accepted here is the lowercase hex of the policy string's Java hashCode, as
        // getParams computes it, with no secret involved. UpYun instead expects a signature it
        // computes with HMAC-SHA1 over the request fields, keyed by the operator's password hash.
        if (!("UPYUN stubs:" + Integer.toHexString(policy.hashCode())).equals(q.header("Authorization")))
            return Reply.raw(401, "application/json", "{\"code\":401,\"message\":\"signature error\"}".getBytes());
        Map<String, Object> p = (Map<String, Object>) State.toJdk(new com.google.gson.JsonParser().parse(new String(Base64.getDecoder().decode(policy), "UTF-8")));
        StringBuilder md5 = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(q.body)) md5.append(String.format("%02x", b & 0xff));
        if (!md5.toString().equals(str(p.get("content-md5"))))
            return Reply.raw(400, "application/json", "{\"code\":400,\"message\":\"content-md5 mismatch\"}".getBytes());
        q.state.list("uploads").remove(q.state.find("uploads", "key", p.get("save-key")));
        q.state.insert("uploads", rec("key", str(p.get("save-key")), "size", q.body.length, "data", Base64.getEncoder().encodeToString(q.body)));
        return rec("code", 200, "message", "ok", "url", str(p.get("save-key")));
    }

    /** A student's recording (http://media.example/read?f=...) named in "checkResults", as a WAV tone like the book sounds; else 404. */
    Object recording(Req q) {
        String url = "http://media.example/read?f=" + q.param("f", "");
        for (Map<String, Object> r : q.state.list("checkResults")) {
            List<Map<String, Object>> recs = new ArrayList<>(paragraphs(r));
            recs.addAll(listOf(r.get("words")));
            recs.add(r);
            for (Map<String, Object> x : recs)
                if (url.equals(str(x.get("voiceUrl"))) || url.equals(str(x.get("studentUrl"))) || url.equals(str(x.get("userSoundUrl"))))
                    return Reply.raw(200, "audio/wav", BookHandler.wav(15, 440 + Math.abs(url.hashCode()) % 200));
        }
        return Reply.raw(404, "text/plain", new byte[0]);
    }

    /** taskTBookReadId: a word/text read item (type 256); level 1 and above meets the standard, below 0 is unread. */
    Object wordReport(Req q) {
        Object[] ti = item(q, q.param("taskTBookReadId", ""));
        if (ti == null) return Reply.fail("任务不存在");
        Map<String, Object> task = (Map<String, Object>) ti[0], it = (Map<String, Object>) ti[1];
        opened(task);
        List<Map<String, Object>> done = results(q, it);
        List<Object> studs = new ArrayList<>();
        for (Map<String, Object> s : ranked(q, it, students(q, task))) {
            Map<String, Object> r = result(q, it, s);
            studs.add(rec("studentId", str(s.get("id")), "studentName", str(s.get("name")), "pic", str(s.get("avatar")),
                    "state", r == null ? "0" : "1", "taskLevel", r == null ? "" : str(r.get("level")),
                    "userTime", r == null ? "" : str(r.get("useTime")), "taskLevelMsg", r == null ? "未完成" : levelName(num(r.get("level")))));
        }
        List<Object> promote = new ArrayList<>();
        List<Object> words = (List<Object>) it.get("words");
        if (words != null) for (Object o : words) {
            Map<String, Object> w = (Map<String, Object>) o;
            int fin = 0, ok = 0;
            for (Map<String, Object> r : done) {
                Map<String, Object> uw = word(r, str(w.get("id")));
                if (uw == null || num(uw.get("level")) < 0) continue;
                fin++;
                if (num(uw.get("level")) >= 1) ok++;
            }
            if (fin > 0 && ok < fin) promote.add(rec("rate", String.valueOf(ok * 100 / fin), "standardNum", String.valueOf(ok),
                    "finishNum", String.valueOf(fin), "wordVo", w));
        }
        int total = students(q, task).size();
        return Reply.ok(rec("taskTBookReadId", str(it.get("id")), "chapterName", str(it.get("chapterName")),
                "isShowBePromoted", done.isEmpty() ? "2" : promote.isEmpty() ? "3" : "1",
                "feUrl", "http://wxteacher.yw.main.example/nwebapp/task/readWordReport?taskTBookReadId=" + str(it.get("id")),
                "complianceRate", rate(done), "growthRate", str(it.get("growthRate")), "finishCount", String.valueOf(done.size()),
                "totalCount", String.valueOf(total), "toBePromotedCount", String.valueOf(promote.size()),
                "taskStudentList", studs, "toBePromotedList", promote));
    }

    /** readId + studentId: the student's words with their scores. */
    Object wordStudent(Req q) {
        Object[] ti = item(q, q.param("readId", ""));
        Map<String, Object> r = resultOf(q, q.param("readId", ""), q.param("studentId", ""));
        if (ti == null || r == null) return Reply.ok();
        Map<String, Object> it = (Map<String, Object>) ti[1];
        List<Object> list = new ArrayList<>();
        List<Object> words = (List<Object>) it.get("words");
        if (words != null) for (Object o : words) {
            Map<String, Object> w = new LinkedHashMap<>((Map<String, Object>) o);
            Map<String, Object> uw = word(r, str(w.get("id")));
            w.put("wordId", w.remove("id"));
            w.put("wordNo", str(w.get("no")));
            w.put("readWordId", str(it.get("id")));
            w.put("taskReadId", str(r.get("id")));
            w.put("level", uw == null ? -1 : (int) num(uw.get("level")));
            w.put("levelName", uw == null ? "未完成" : levelName(num(uw.get("level"))));
            w.put("score", uw == null ? "" : str(uw.get("score")));
            w.put("userSoundUrl", uw == null ? "" : str(uw.get("userSoundUrl")));
            list.add(w);
        }
        return Reply.ok(rec("id", str(r.get("id")), "state", "1", "scoreRate", str(r.get("score")), "level", (int) num(r.get("level")),
                "levelName", levelName(num(r.get("level"))), "useTime", str(r.get("useTime")), "chapterName", str(it.get("chapterName")),
                "isRemark", remark(q, r), "wordList", list, "detailList", texts(q, it, r), "soundUrlList", new ArrayList<>()));
    }

    /**
     * The item's chosen paragraphs (detailIds, detailNos) with the student's reading of each (a result paragraph of that detailId);
     * colorTab is the reading's marked text, else the paragraph's own ("arrange" paragraphs, id chapterId + no).
     */
    private static List<Object> texts(Req q, Map<String, Object> it, Map<String, Object> r) {
        List<Object> out = new ArrayList<>();
        String[] ids = str(it.get("detailIds")).split(","), nos = str(it.get("detailNos")).split(",");
        for (int i = 0; i < ids.length; i++) {
            if (ids[i].trim().isEmpty()) continue;
            Map<String, Object> p = null;
            for (Map<String, Object> x : paragraphs(r)) if (str(x.get("detailId")).equals(ids[i].trim())) p = x;
            String text = "";
            for (Map<String, Object> x : listOf(q.state.map("arrange").get("paragraphs"))) if ((str(x.get("chapterId")) + str(x.get("no"))).equals(ids[i].trim())) text = str(x.get("content"));
            Map<String, Object> e = rec("taskReadId", str(r.get("id")), "detailId", ids[i].trim(), "detailNo", i < nos.length ? nos[i].trim() : "",
                    "no", String.valueOf(out.size() + 1), "level", p == null ? -1 : (int) num(p.get("level")),
                    "levelName", p == null ? "未完成" : levelName(num(p.get("level"))), "userSoundUrl", p == null ? "" : str(p.get("studentUrl")));
            if (p != null) for (String k : new String[]{"id", "score", "useTime", "integrityGrade", "fluencyGrade", "phoneGrade", "toneGrade",
                    "integrityScore", "fluencyScore", "phoneScore", "toneScore"}) e.put(k.equals("id") ? "readDetailId" : k, str(p.get(k)));
            else for (String k : new String[]{"integrityGrade", "fluencyGrade", "phoneGrade", "toneGrade"}) e.put(k, "");
            e.put("colorTab", p == null || str(p.get("colorTab")).isEmpty() ? text : str(p.get("colorTab")));
            out.add(e);
        }
        return out;
    }

    // ---- exercises ----

    /** exerciseId: an exercise item; every student with score and time. */
    Object exercise(Req q, String itemId) {
        Object[] ti = item(q, itemId);
        if (ti == null) return Reply.fail("练习不存在");
        Map<String, Object> it = (Map<String, Object>) ti[1];
        opened((Map<String, Object>) ti[0]);
        List<Map<String, Object>> done = results(q, it);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> s : ranked(q, it, students(q, (Map<String, Object>) ti[0]))) {
            Map<String, Object> r = result(q, it, s);
            list.add(rec("studentId", str(s.get("id")), "studentName", str(s.get("name")), "studentAvatar", str(s.get("avatar")),
                    "submitted", r == null ? "0" : "1", "score", r == null ? "" : str(r.get("score")), "useTime", r == null ? "" : str(r.get("useTime"))));
        }
        return Reply.ok(rec("exerciseId", str(it.get("id")), "avgScore", Math.round(avg(done, "score")), "finishCount", done.size(),
                "hasHonor", done.isEmpty() ? 0 : 1, "list", list));
    }

    /** The final-review task's exercise of the current day. */
    Object termReview(Req q) {
        Map<String, Object> task = task(q, q.param("taskBaseId", ""));
        if (task == null) return Reply.fail("任务不存在");
        List<Map<String, Object>> parts = parts(task);
        int day = Math.max(1, progress(task, parts.size()));
        List<Map<String, Object>> its = parts.isEmpty() ? items(task) : listOf(parts.get(day - 1).get("items"));
        return exercise(q, its.isEmpty() ? "" : str(its.get(0).get("id")));
    }

    // ---- whole book ----

    Object bookInfo(Req q) {
        Map<String, Object> task = task(q, q.param("taskBaseId", ""));
        if (task == null) return Reply.fail("任务不存在");
        opened(task);
        Map<String, Object> book = q.state.find("books", "id", task.get("bookId"));
        List<Map<String, Object>> its = items(task);
        List<Map<String, Object>> games = new ArrayList<>();
        int minds = 0;
        for (Map<String, Object> s : students(q, task)) {
            int doneCount = 0, mindDone = 0, gold = 0;
            for (Map<String, Object> it : its) {
                Map<String, Object> r = result(q, it, s);
                if (r == null) continue;
                doneCount++;
                gold += Math.round(num(r.get("score")) / 10);
                if (r.get("minds") instanceof List && !((List<Object>) r.get("minds")).isEmpty()) mindDone++;
            }
            minds += mindDone;
            games.add(rec("username", str(s.get("name")), "avatar", str(s.get("avatar")), "doneCount", doneCount, "mindDoneCount", mindDone, "totalGold", gold));
        }
        // The app numbers the rows as ranks: most gold first, then most rounds, those who did none last in class order.
        games.sort(Comparator.comparingDouble((Map<String, Object> g) -> num(g.get("totalGold"))).thenComparingDouble(g -> num(g.get("doneCount"))).reversed());
        return Reply.ok(rec("bookName", book == null ? str(task.get("name")) : str(book.get("name")), "author", str(task.get("author")),
                "wordCount", (int) num(task.get("wordCount")), "mindCount", String.valueOf(minds), "roundCount", String.valueOf(its.size()), "bookGames", games));
    }

    /** The whole-book task's chapters, each an item with its questions. */
    Object bookChapters(Req q) {
        Map<String, Object> task = task(q, q.param("taskBaseId", ""));
        if (task == null) return Reply.fail("任务不存在");
        opened(task);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> it : items(task))
            list.add(rec("id", str(it.get("id")), "chapterName", str(it.get("chapterName")), "questionCount", str(it.get("questionCount"))));
        return Reply.ok(rec("bookId", str(task.get("bookId")), "list", list));
    }

    /** taskId: a chapter item. */
    Object bookChapterScores(Req q) {
        Object[] ti = item(q, q.param("taskId", ""));
        if (ti == null) return Reply.fail("章节不存在");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> s : ranked(q, (Map<String, Object>) ti[1], students(q, (Map<String, Object>) ti[0]))) {
            Map<String, Object> r = result(q, (Map<String, Object>) ti[1], s);
            list.add(rec("studentId", str(s.get("id")), "studentName", str(s.get("name")), "studentAvatar", str(s.get("avatar")),
                    "submitted", r == null ? "0" : "1", "score", r == null ? 0 : num(r.get("score")), "useTime", r == null ? "" : str(r.get("useTime"))));
        }
        return Reply.ok(rec("list", list));
    }

    Object bookClassChapters(Req q) {
        Map<String, Object> task = task(q, q.param("taskBaseId", ""));
        if (task == null) return Reply.fail("任务不存在");
        List<Object> list = new ArrayList<>();
        int no = 0;
        for (Map<String, Object> it : items(task)) {
            List<Map<String, Object>> rs = results(q, it);
            list.add(rec("no", String.valueOf(++no), "chapterName", str(it.get("chapterName")), "taskId", str(it.get("id")),
                    "peopleCount", rs.size(), "totalScore", sum(rs, "score")));
        }
        return Reply.ok(rec("list", list));
    }

    /** Every student with the chapters done and their total, those who did any first, best average (the score the app shows) first, the rest in class order. */
    Object bookClassUsers(Req q) {
        Map<String, Object> task = task(q, q.param("taskBaseId", ""));
        if (task == null) return Reply.fail("任务不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> s : students(q, task)) {
            int times = 0;
            double total = 0;
            for (Map<String, Object> it : items(task)) {
                Map<String, Object> r = result(q, it, s);
                if (r != null) {
                    times++;
                    total += num(r.get("score"));
                }
            }
            list.add(rec("studentName", str(s.get("name")), "studentAvatar", str(s.get("avatar")), "submitTimes", times, "totalScore", total));
        }
        list.sort(Comparator.comparingDouble((Map<String, Object> u) -> num(u.get("submitTimes")) == 0 ? -1 : num(u.get("totalScore")) / num(u.get("submitTimes"))).reversed());
        return Reply.ok(rec("list", list));
    }

    // ---- holiday ----

    /** taskProgress: the parts opened so far (one a day from the start); a student finishes a part by doing all its items. */
    Object winterProgress(Req q) {
        Map<String, Object> task = task(q, q.param("taskBaseId", ""));
        if (task == null) return Reply.fail("任务不存在");
        opened(task);
        List<Map<String, Object>> parts = parts(task);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> s : students(q, task)) {
            int fin = 0;
            double total = 0;
            String last = "";
            for (Map<String, Object> p : parts) {
                boolean all = true;
                for (Map<String, Object> it : listOf(p.get("items"))) {
                    Map<String, Object> r = result(q, it, s);
                    if (r == null) {
                        all = false;
                        continue;
                    }
                    total += num(r.get("score"));
                    if (str(r.get("submitTime")).compareTo(last) > 0) last = str(r.get("submitTime"));
                }
                if (all) fin++;
            }
            list.add(rec("studentId", str(s.get("id")), "studentName", str(s.get("name")), "studentAvatar", str(s.get("avatar")),
                    "finishCount", fin, "lastSubmitTime", last, "totalScore", String.valueOf(Math.round(total))));
        }
        return Reply.ok(rec("taskProgress", progress(task, parts.size()), "taskCount", parts.size(), "endTime", str(task.get("endTime")), "list", list));
    }

    /** state per part: "1" done, "0" open and not done, "2" not done after the task's end. */
    Object winterStudent(Req q) {
        Map<String, Object> task = task(q, q.param("taskBaseId", ""));
        Map<String, Object> s = q.state.find("students", "id", q.param("studentId", ""));
        if (task == null || s == null) return Reply.fail("任务不存在");
        List<Object> list = new ArrayList<>();
        List<Map<String, Object>> parts = parts(task), done = new ArrayList<>();
        int open = progress(task, parts.size());
        for (Map<String, Object> p : parts) {
            boolean all = true;
            for (Map<String, Object> it : listOf(p.get("items"))) {
                Map<String, Object> r = result(q, it, s);
                if (r == null) all = false;
                else done.add(r);
            }
            int no = (int) num(p.get("no"));
            if (no > open) continue;
            list.add(rec("no", String.valueOf(no), "state", all ? "1" : now().after(parse(str(task.get("endTime")))) ? "2" : "0"));
        }
        return Reply.ok(rec("avgScore", String.valueOf(Math.round(avg(done, "score"))), "list", list));
    }

    Object winterStudentDetail(Req q) {
        Map<String, Object> task = task(q, q.param("taskBaseId", ""));
        Map<String, Object> s = q.state.find("students", "id", q.param("studentId", ""));
        if (task == null || s == null) return Reply.fail("任务不存在");
        boolean ended = now().after(parse(str(task.get("endTime"))));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : parts(task)) {
            if (!str(p.get("no")).equals(q.param("taskNo", ""))) continue;
            for (Map<String, Object> it : listOf(p.get("items"))) {
                Map<String, Object> r = result(q, it, s);
                list.add(rec("taskId", str(it.get("id")), "type", str(it.get("type")), "chapterName", str(it.get("chapterName")),
                        "state", r != null ? "1" : ended ? "2" : "0", "detailCount", str(it.get("detailCount")),
                        "questionCount", str(it.get("questionCount")), "score", r == null ? "" : str(r.get("score"))));
            }
        }
        return Reply.ok(rec("studentName", str(s.get("name")), "studentAvatar", str(s.get("avatar")), "list", list));
    }

    // ---- helpers ----

    /** The teacher's tasks, newest start first, with seed offsets turned into times. */
    private List<Map<String, Object>> tasksOf(Req q, Map<String, Object> t) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> task : q.state.where("tasks", "teacherId", t.get("id"))) l.add(norm(task));
        Collections.sort(l, (a, b) -> str(b.get("startTime")).compareTo(str(a.get("startTime"))));
        return l;
    }

    private Map<String, Object> task(Req q, String id) {
        Map<String, Object> t = q.state.find("tasks", "id", id);
        return t == null ? null : norm(t);
    }

    private Map<String, Object> own(Req q, Map<String, Object> teacher, String id) {
        Map<String, Object> t = task(q, id);
        return t != null && str(t.get("teacherId")).equals(str(teacher.get("id"))) ? t : null;
    }

    private void remove(Req q, Map<String, Object> task) {
        q.state.list("tasks").remove(task);
        for (Map<String, Object> it : items(task)) q.state.list("checkResults").removeAll(q.state.where("checkResults", "itemId", it.get("id")));
    }

    private static Map<String, Object> norm(Map<String, Object> t) {
        long day = 24L * 3600 * 1000;
        if (str(t.get("startTime")).isEmpty() && t.get("startDays") != null) t.put("startTime", fmt(new Date(now().getTime() + (long) (num(t.get("startDays")) * day))));
        if (str(t.get("endTime")).isEmpty() && t.get("endDays") != null) t.put("endTime", fmt(new Date(now().getTime() + (long) (num(t.get("endDays")) * day))));
        if (str(t.get("createdTime")).isEmpty()) t.put("createdTime", str(t.get("startTime")));
        return t;
    }

    /** toBegin, ing, toCheck (ended, report not opened) or checked. */
    private static String state(Map<String, Object> t) {
        Date n = now();
        if (n.before(parse(str(t.get("startTime"))))) return "toBegin";
        if (!n.after(parse(str(t.get("endTime"))))) return "ing";
        return Boolean.TRUE.equals(t.get("checked")) ? "checked" : "toCheck";
    }

    /** Opening a report of an ended task checks it. */
    private static void opened(Map<String, Object> t) {
        if (state(t).equals("toCheck")) t.put("checked", true);
    }

    private Map<String, Object> entity(Req q, Map<String, Object> task) {
        Map<String, Object> c = q.state.find("classes", "id", task.get("classId"));
        List<Map<String, Object>> studs = students(q, task);
        int done = 0;
        for (Map<String, Object> s : studs) {
            boolean all = true;
            for (Map<String, Object> it : items(task)) if (result(q, it, s) == null) all = false;
            if (all && !items(task).isEmpty()) done++;
        }
        String chapterNames = str(task.get("chapterNames"));
        if (chapterNames.isEmpty()) chapterNames = str(task.get("type")) + "," + str(task.get("name"));
        String[] f = chapterNames.split(",", 4);
        if ("64".equals(f[0]) && f.length == 4) chapterNames = f[0] + "," + f[1] + "," + Math.max(1, progress(task, parts(task).size())) + "," + f[3];
        return rec("id", str(task.get("id")), "name", str(task.get("name")), "type", str(task.get("type")), "classId", str(task.get("classId")),
                "className", c == null ? "" : str(c.get("name")), "chapterNames", chapterNames, "startTime", str(task.get("startTime")),
                "endTime", str(task.get("endTime")), "doneNum", String.valueOf(done), "sendNum", studs.size());
    }

    private List<Object> page(Req q, List<Map<String, Object>> l, int page) {
        List<Object> out = new ArrayList<>();
        for (int i = page * 10; i < Math.min(l.size(), page * 10 + 10); i++) out.add(entity(q, l.get(i)));
        return out;
    }

    private static List<Map<String, Object>> parts(Map<String, Object> t) {
        return listOf(t.get("parts"));
    }

    /** All the task's items (over its parts too); a task without any is its own single item. */
    private static List<Map<String, Object>> items(Map<String, Object> t) {
        List<Map<String, Object>> l = new ArrayList<>(listOf(t.get("items")));
        for (Map<String, Object> p : parts(t)) l.addAll(listOf(p.get("items")));
        if (l.isEmpty()) l.add(rec("id", str(t.get("id")), "type", str(t.get("type")), "chapterName", str(t.get("name")), "bookName", str(t.get("name"))));
        return l;
    }

    /** {task, item} for an item id. */
    private Object[] item(Req q, String id) {
        for (Map<String, Object> t : q.state.list("tasks"))
            for (Map<String, Object> it : items(t)) if (str(it.get("id")).equals(id)) return new Object[]{norm(t), it};
        return null;
    }

    /** Parts opened so far: the first on the start day, one more each day. */
    private static int progress(Map<String, Object> t, int count) {
        long days = (now().getTime() - parse(str(t.get("startTime"))).getTime()) / (24L * 3600 * 1000);
        return (int) Math.max(0, Math.min(count, days + 1));
    }

    private List<Map<String, Object>> students(Req q, Map<String, Object> task) {
        return q.state.where("students", "classId", task.get("classId"));
    }

    private List<Map<String, Object>> results(Req q, Map<String, Object> it) {
        return q.state.where("checkResults", "itemId", it.get("id"));
    }

    /** The students, those with a result of the item first, best first (level where results have one, then score), the rest in class order: the app numbers the rows as ranks. */
    private List<Map<String, Object>> ranked(Req q, Map<String, Object> it, List<Map<String, Object>> studs) {
        Map<Map<String, Object>, double[]> key = new IdentityHashMap<>();
        for (Map<String, Object> s : studs) {
            Map<String, Object> r = result(q, it, s);
            key.put(s, r == null ? new double[]{-1, -1} : new double[]{num(r.get("level")), num(r.get("score"))});
        }
        studs.sort((a, b) -> key.get(b)[0] != key.get(a)[0] ? Double.compare(key.get(b)[0], key.get(a)[0]) : Double.compare(key.get(b)[1], key.get(a)[1]));
        return studs;
    }

    private Map<String, Object> result(Req q, Map<String, Object> it, Map<String, Object> s) {
        return resultOf(q, str(it.get("id")), str(s.get("id")));
    }

    private Map<String, Object> resultOf(Req q, String itemId, String studentId) {
        for (Map<String, Object> r : q.state.where("checkResults", "itemId", itemId)) if (str(r.get("studentId")).equals(studentId)) return r;
        return null;
    }

    private List<Map<String, Object>> drew(Req q, Map<String, Object> it, String mindId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : results(q, it)) if (r.get("minds") instanceof List && ((List<Object>) r.get("minds")).contains(mindId)) l.add(r);
        return l;
    }

    private static List<Map<String, Object>> paragraphs(Map<String, Object> r) {
        return listOf(r.get("paragraphs"));
    }

    private static Map<String, Object> word(Map<String, Object> r, String wordId) {
        for (Map<String, Object> w : listOf(r.get("words"))) if (str(w.get("wordId")).equals(wordId)) return w;
        return null;
    }

    private String remark(Req q, Map<String, Object> r) {
        return q.state.find("checkComments", "readUserId", r.get("id")) == null ? "0" : "1";
    }

    private static Map<String, Object> grabs(Map<String, Object> a) {
        if (!(a.get("grabs") instanceof Map)) a.put("grabs", new LinkedHashMap<String, Object>());
        return (Map<String, Object>) a.get("grabs");
    }

    /** Percent of results at level 1 or above. */
    private static int rate(List<Map<String, Object>> rs) {
        if (rs.isEmpty()) return 0;
        int ok = 0;
        for (Map<String, Object> r : rs) if (num(r.get("level")) >= 1) ok++;
        return ok * 100 / rs.size();
    }

    private static String levelName(double level) {
        return level < 0 ? "未完成" : level >= 3 ? "优秀" : level >= 2 ? "全对" : level >= 1 ? "合格" : "待提升";
    }

    private static String typeName(String type) {
        switch (type) {
            case "1": case "1024": return "语文主题学习";
            case "2": case "16": return "朗读课文";
            case "4": return "阅读经典名著";
            case "8": return "同步练习";
            case "32": return "整本书阅读";
            case "64": return "期末专项复习";
            case "128": case "512": return "假期练习";
            case "256": return "认读生字";
            default: return "其他";
        }
    }

    private static double sum(List<Map<String, Object>> rs, String f) {
        double s = 0;
        for (Map<String, Object> r : rs) s += num(r.get(f));
        return s;
    }

    private static double avg(List<Map<String, Object>> rs, String f) {
        if (rs.isEmpty()) return 0;
        double s = 0;
        for (Map<String, Object> r : rs) s += num(r.get(f));
        return Math.round(s * 10 / rs.size()) / 10.0;
    }

    private static double num(Object o) {
        try {
            return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<Map<String, Object>> listOf(Object o) {
        List<Map<String, Object>> l = new ArrayList<>();
        if (o instanceof List) for (Object x : (List<Object>) o) if (x instanceof Map) l.add((Map<String, Object>) x);
        return l;
    }

    private static Date now() {
        return new Date();
    }

    static String fmt(Date d) {
        return new SimpleDateFormat(FMT).format(d);
    }

    private static Date parse(String s) {
        try {
            return new SimpleDateFormat(FMT).parse(s);
        } catch (ParseException e) {
            return new Date(0);
        }
    }
}
