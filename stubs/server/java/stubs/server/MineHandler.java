// Stand-in replacement for the app's backend: the Me tab part (uploads, certification, password, about, private books,
// subscription campaigns, book vouchers, menu state, points, crowd-sourced book search, paid-question records).
package stubs.server;

import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.State.rec;
import static stubs.server.State.str;

/**
 * Collections: "attachments" (uploaded files, bytes kept as Base64 in "data"), "certificates" (teacher certificate
 * submissions, state "0" under review / "1" passed / "2" rejected), "ugcBooks" and "ugcChapters" (private books),
 * "isbnBooks" (the book catalogue found by ISBN), "schoolActivities" and "activityOrders" (subscription campaigns),
 * "ticketGrants" (vouchers granted to classes), "appVersions", "madeQuestions" (paid questions, state "1" passed),
 * "ugcQuestions" (questions of private-book chapters), "certificateRequests". Maps: "bookTickets" (teacher id ->
 * vouchers left), "ugcShare" (teacher id -> 1 / -1), "integral" and "integralSign" (teacher id -> points / last sign
 * date), "contactWay", "paperCertificate" (deadline, useNum: the uses of a teacher's questions that earn it).
 */
public final class MineHandler implements Routes.Part {

    @Override
    public void register(Routes r) {
        r.api("attachment/add", this::addAttachment);
        r.api("attachment/file", this::attachmentFile);
        r.api("teacherCertificate/add", this::addCertificate);
        r.api("teacherCertificate/auditResult", this::auditResult);
        r.api("teacherCertificate/isTeacherQualified", this::qualified);
        r.api("userinfo/changePassword", this::changePassword);
        r.api("userinfo/setPassword", this::setPassword);
        r.api("app/checkVersion", this::checkVersion);
        r.api("system/hotline", this::hotline);
        r.api("UGCBook/querySelfBooks", this::selfBooks);
        r.api("UGCBook/queryShareBooks", this::shareBooks);
        r.api("UGCBook/queryUserSetting", this::userSetting);
        r.api("UGCBook/setShare", this::setShare);
        r.api("UGCBook/delBook", this::delBook);
        r.api("UGCBook/queryBookByIsbn", this::bookByIsbn);
        r.api("UGCBook/submitBook", this::submitBook);
        r.api("UGCBook/queryBookInfo", this::bookInfo);
        r.api("UGCBook/addBookChapter", this::addChapter);
        r.api("UGCBook/updateBookInfo", this::updateBook);
        r.api("UGCBook/updateBookChapter", this::updateChapter);
        r.api("UGCBook/delBookChapter", this::delChapter);
        r.api("activity/getSchoolActivityList/v2", this::activities);
        r.api("class/listActivityClassInfos", this::activityClasses);
        r.api("t/activity/getStudentsOrderForMobile/v3", q -> orders(q, false));
        r.api("t/activity/getStudentsOrderForMobile", q -> orders(q, true));
        r.api("t/activity/noOrderStudentsDesc", this::noOrderDesc);
        r.api("ticket/teacher/getTicket", this::ticket);
        r.api("ticket/teacher/grantBookTicket", this::grantTicket);
        r.api("ticket/teacher/grantBookTicketRecord", this::ticketRecords);
        r.api("courseware/getMineMenuState", this::menuState);
        r.api("courseware/getMineMenuRedPoint", this::menuRedPoint);
        r.api("integral/entIntegralInfo", this::integral);
        r.api("eduyun/getBaseInfo", this::eduyun);
        r.api("courseware/v2/searchBook", this::searchBook);
        r.api("bookBaseQuestion/getMyQuestionBookList", this::myQuestionBooks);
        r.api("bookBaseCertificate/isShow", this::certificateIsShow);
        r.api("bookBaseCertificate/getElectronicCertificate", this::electronicCertificate);
        r.api("bookBaseCertificate/saveExpressdelivery", this::saveExpress);
        r.api("redenvelope/getRedenvelopeTeacherInfo", this::redenvelopeInfo);
    }

    // ---- uploads: the app posts the raw file (HttpTransfer), its name in the File-Name header

    Object addAttachment(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        if (q.body.length == 0) return Reply.fail("文件为空");
        String name = q.header("File-Name") == null ? "" : q.header("File-Name");
        String id = q.state.newId();
        String url = "https://dev.app.example/attachment/file?id=" + id;
        q.state.insert("attachments", rec("id", id, "userId", str(t.get("id")), "displayName", name, "size", (long) q.body.length,
                "url", url, "data", Base64.getEncoder().encodeToString(q.body), "createdTime", UserHandler.now()));
        String suffix = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        return Reply.ok(rec("id", Long.parseLong(id), "url", url, "displayName", name, "suffix", suffix, "isImage", true,
                "userId", Long.parseLong(str(t.get("id")))));
    }

    Object attachmentFile(Req q) {
        Map<String, Object> a = q.state.find("attachments", "id", q.param("id", "-"));
        if (a == null) return Reply.raw(404, "text/plain", new byte[0]);
        return Reply.raw(200, "image/jpeg", Base64.getDecoder().decode(str(a.get("data"))));
    }

    static String attachmentUrl(Req q, String id) {
        Map<String, Object> a = q.state.find("attachments", "id", id);
        return a == null ? null : str(a.get("url"));
    }

    // ---- certification

    /** attachmentId of the uploaded certificate photo; a certified teacher can't submit again. */
    Object addCertificate(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        if (certState(t) == 1) return Reply.fail("已经认证成功");
        String att = q.param("attachmentId", "");
        if (q.state.find("attachments", "id", att) == null) return Reply.fail("请上传教师资格证照片");
        q.state.insert("certificates", rec("teacherId", str(t.get("id")), "attachmentId", att, "fromType", q.param("fromType", ""),
                "state", "0", "createdTime", UserHandler.now()));
        t.put("certificateState", 0L);
        return Reply.ok();
    }

    /** data.tips: the review state of the teacher's latest submission. */
    Object auditResult(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> c = last(q.state.where("certificates", "teacherId", t.get("id")));
        String tips;
        if (c == null) tips = "您还没有提交教师资格证";
        else if ("1".equals(str(c.get("state")))) tips = "认证已通过";
        else if ("2".equals(str(c.get("state")))) tips = "认证未通过：" + str(c.get("reason"));
        else tips = "您的教师资格证已于" + str(c.get("createdTime")) + "提交，正在审核中，预计1-3个工作日完成";
        return Reply.ok(rec("tips", tips));
    }

    Object qualified(Req q) {
        Map<String, Object> t = q.state.find("teachers", "id", q.param("teacherId", "-"));
        return Reply.ok(rec("teacherId", q.param("teacherId", ""), "qualified", t != null && certState(t) == 1 ? "1" : "0"));
    }

    static int certState(Map<String, Object> t) {
        return t.get("certificateState") instanceof Number ? ((Number) t.get("certificateState")).intValue() : -1;
    }

    // ---- password

    Object changePassword(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String old = q.param("oldPassword", "");
        if (str(t.get("password")).isEmpty() || !old.equals(str(t.get("password")))) return Reply.fail("旧密码错误");
        String pw = q.param("newPassword", "");
        if (pw.length() < 6) return Reply.fail("密码长度不能少于6位");
        t.put("password", pw);
        return Reply.ok();
    }

    /** The SMS code last sent to the teacher's phone and a new password of 6 or more characters. */
    Object setPassword(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String pw = q.param("newPassword", "");
        if (pw.length() < 6) return Reply.fail("密码长度不能少于6位");
        String mobile = str(t.get("mobile"));
        Object code = q.state.map("smsCodes").get(mobile);
        if (code == null || !code.equals(q.param("authCode", ""))) return Reply.fail("验证码错误");
        q.state.map("smsCodes").remove(mobile);
        t.put("password", pw);
        return Reply.ok();
    }

    // ---- about

    /** The newest record of "appVersions" of this app (UserHandler's appType) for the request's deviceType; either left empty on one side fits all. */
    Object checkVersion(Req q) {
        Map<String, Object> best = null;
        for (Map<String, Object> v : q.state.list("appVersions"))
            if (fits(v.get("deviceType"), q.param("deviceType", "")) && fits(v.get("appType"), UserHandler.TEACHER_APP_TYPE)
                    && (best == null || ClassHandler.num(v.get("versionCode")) > ClassHandler.num(best.get("versionCode")))) best = v;
        return best == null ? Reply.fail("暂无版本信息") : Reply.ok(best);
    }

    private static boolean fits(Object have, String want) {
        return str(have).isEmpty() || want.isEmpty() || str(have).equalsIgnoreCase(want);
    }

    Object hotline(Req q) {
        Map<String, Object> c = q.state.map("contactWay");
        return Reply.ok(rec("hotline", str(c.get("hotline")), "weichatCode", str(c.get("customerWX"))));
    }

    // ---- private books

    Object selfBooks(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> own = byIdDesc(q.state.where("ugcBooks", "teacherId", t.get("id")));
        return Reply.ok(page(q, own, own.size()));
    }

    /** Books the other teachers of the school share (their "ugcShare" is 1). */
    Object shareBooks(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> shared = new ArrayList<>();
        for (Map<String, Object> b : q.state.list("ugcBooks")) {
            Map<String, Object> owner = q.state.find("teachers", "id", b.get("teacherId"));
            if (owner != null && owner != t && str(owner.get("schoolId")).equals(str(t.get("schoolId")))
                    && "1".equals(str(q.state.map("ugcShare").get(str(owner.get("id")))))) shared.add(b);
        }
        shared = byIdDesc(shared);
        return Reply.ok(page(q, shared, shared.size()));
    }

    /** startId 0 is the first page, else the books after the one with that id (newest first). */
    private Map<String, Object> page(Req q, List<Map<String, Object>> books, int total) {
        long start = ClassHandler.num(q.param("startId"));
        int size = q.intParam("pageSize", 20);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : books) {
            if (out.size() >= size) break;
            if (start == 0 || ClassHandler.num(b.get("id")) < start) out.add(bookEntity(q, b, false));
        }
        return rec("bookList", out, "isDel", 0, "total", total);
    }

    private static List<Map<String, Object>> byIdDesc(List<Map<String, Object>> l) {
        l.sort(Comparator.comparingLong((Map<String, Object> b) -> ClassHandler.num(b.get("id"))).reversed());
        return l;
    }

    /** PrivateBookEntity; with chapters: totalChapter and noQuestionChapter (the chapters without questions). */
    private Map<String, Object> bookEntity(Req q, Map<String, Object> b, boolean chapters) {
        List<Object> all = new ArrayList<>();
        List<Object> none = new ArrayList<>();
        int questions = 0;
        for (Map<String, Object> c : chapters(q, b.get("id"))) {
            int n = q.state.where("ugcQuestions", "chapterId", c.get("id")).size();
            questions += n;
            Map<String, Object> e = rec("id", ClassHandler.num(c.get("id")), "bookId", ClassHandler.num(b.get("id")), "name", str(c.get("name")), "questionNum", n);
            all.add(e);
            if (n == 0) none.add(e);
        }
        Map<String, Object> e = rec("id", ClassHandler.num(b.get("id")), "name", str(b.get("name")), "author", str(b.get("author")),
                "publishCompany", str(b.get("publishCompany")), "picUrl", str(b.get("picUrl")),
                "teacherName", ClassHandler.name(q, b.get("teacherId")), "questionNum", questions);
        if (chapters) {
            e.put("totalChapter", all);
            e.put("noQuestionChapter", none);
        }
        return e;
    }

    private static List<Map<String, Object>> chapters(Req q, Object bookId) {
        List<Map<String, Object>> l = q.state.where("ugcChapters", "bookId", bookId);
        l.sort(Comparator.comparingLong(c -> ClassHandler.num(c.get("id"))));
        return l;
    }

    private static Map<String, Object> ownBook(Req q, Map<String, Object> t, String id) {
        Map<String, Object> b = q.state.find("ugcBooks", "id", id);
        return b != null && str(b.get("teacherId")).equals(str(t.get("id"))) ? b : null;
    }

    Object userSetting(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        return Reply.ok(rec("isShare", "1".equals(str(q.state.map("ugcShare").get(str(t.get("id"))))) ? 1 : -1));
    }

    Object setShare(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        q.state.map("ugcShare").put(str(t.get("id")), q.intParam("isShare", -1) == 1 ? 1L : -1L);
        return Reply.ok();
    }

    Object delBook(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> b = ownBook(q, t, q.param("bookId", "-"));
        if (b == null) return Reply.fail("书籍不存在");
        q.state.list("ugcBooks").remove(b);
        q.state.list("ugcChapters").removeAll(q.state.where("ugcChapters", "bookId", b.get("id")));
        return Reply.ok();
    }

    Object bookByIsbn(Req q) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : q.state.where("isbnBooks", "isbn", q.param("isbn", "").trim()))
            out.add(rec("id", ClassHandler.num(b.get("id")), "name", str(b.get("name")), "author", str(b.get("author")),
                    "publishCompany", str(b.get("publishCompany")), "picUrl", str(b.get("picUrl"))));
        return Reply.ok(rec("list", out));
    }

    /** bookBaseId: copies a catalogue book (ISBN scan); else uploadId (cover), isbn, name, author, publishCompany. */
    Object submitBook(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> b;
        if (ClassHandler.num(q.param("bookBaseId")) > 0) {
            Map<String, Object> base = q.state.find("isbnBooks", "id", q.param("bookBaseId"));
            if (base == null) return Reply.fail("图书不存在");
            b = rec("name", str(base.get("name")), "author", str(base.get("author")), "publishCompany", str(base.get("publishCompany")),
                    "picUrl", str(base.get("picUrl")), "isbn", str(base.get("isbn")), "bookBaseId", str(base.get("id")));
        } else {
            String name = q.param("name", "").trim();
            if (name.isEmpty()) return Reply.fail("请输入书名");
            String pic = attachmentUrl(q, q.param("uploadId", "-"));
            b = rec("name", name, "author", q.param("author", ""), "publishCompany", q.param("publishCompany", ""),
                    "picUrl", pic == null ? "" : pic, "isbn", q.param("isbn", ""));
        }
        b.put("teacherId", str(t.get("id")));
        b.put("createdTime", UserHandler.now());
        q.state.insert("ugcBooks", b);
        return Reply.ok(rec("id", ClassHandler.num(b.get("id"))));
    }

    Object bookInfo(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> b = ownBook(q, t, q.param("bookId", "-"));
        return b == null ? Reply.fail("书籍不存在") : Reply.ok(bookEntity(q, b, true));
    }

    Object addChapter(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> b = ownBook(q, t, q.param("bookId", "-"));
        if (b == null) return Reply.fail("书籍不存在");
        String name = q.param("name", "").trim();
        if (name.isEmpty()) return Reply.fail("请输入章节名");
        Map<String, Object> c = q.state.insert("ugcChapters", rec("bookId", str(b.get("id")), "name", name));
        return Reply.ok(rec("id", ClassHandler.num(c.get("id")), "bookId", ClassHandler.num(b.get("id")), "name", name, "questionNum", 0));
    }

    /** book: the JSON of PrivateBookEntity.getUploadObjectJson (id, name, author, publishCompany, changedPicId). */
    @SuppressWarnings("unchecked")
    Object updateBook(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Object js = State.toJdk(new JsonParser().parse(q.param("book", "{}")));
        Map<String, Object> in = js instanceof Map ? (Map<String, Object>) js : new LinkedHashMap<String, Object>();
        Map<String, Object> b = ownBook(q, t, str(in.get("id")));
        if (b == null) return Reply.fail("书籍不存在");
        if (str(in.get("name")).trim().isEmpty()) return Reply.fail("请输入书名");
        for (String f : new String[]{"name", "author", "publishCompany"}) b.put(f, str(in.get(f)));
        String pic = attachmentUrl(q, str(in.get("changedPicId")));
        if (pic != null) b.put("picUrl", pic);
        return Reply.ok(bookEntity(q, b, true));
    }

    Object updateChapter(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> c = q.state.find("ugcChapters", "id", q.param("chapterId", "-"));
        if (c == null || ownBook(q, t, str(c.get("bookId"))) == null) return Reply.fail("章节不存在");
        String name = q.param("name", "").trim();
        if (name.isEmpty()) return Reply.fail("请输入章节名");
        c.put("name", name);
        return Reply.ok();
    }

    Object delChapter(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> c = q.state.find("ugcChapters", "id", q.param("chapterId", "-"));
        if (c == null || !str(c.get("bookId")).equals(q.param("bookId", "")) || ownBook(q, t, str(c.get("bookId"))) == null)
            return Reply.fail("章节不存在");
        q.state.list("ugcChapters").remove(c);
        return Reply.ok();
    }

    // ---- subscription campaigns

    Object activities(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : q.state.where("schoolActivities", "schoolId", t.get("schoolId")))
            out.add(rec("id", str(a.get("id")), "name", str(a.get("name")), "state", str(a.get("state")), "startTime", str(a.get("startTime")),
                    "teacherEndTime", str(a.get("teacherEndTime")), "studentEndTime", str(a.get("studentEndTime"))));
        return Reply.ok(out);
    }

    Object activityClasses(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Object> classes = new ArrayList<>();
        for (Map<String, Object> c : ClassHandler.myClasses(q, t)) classes.add(ClassHandler.classEntity(q, c, "0", "", str(c.get("createdTime"))));
        Map<String, Object> a = q.state.find("schoolActivities", "id", q.param("activityId", "-"));
        return Reply.ok(rec("classList", classes, "curSchoolActivity", a == null ? "" : str(a.get("name")),
                "classDesc", "共" + classes.size() + "个班级"));
    }

    /** Orders of the teacher's students (school: of every class of the school); onlyMyPayed "1": those the teacher paid. */
    Object orders(Req q, boolean school) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String grade = q.param("gradeId", "");
        String classNo = q.param("classNo", q.param("classCode", ""));
        boolean mine = "1".equals(q.param("onlyMyPayed"));
        List<Object> match = new ArrayList<>();
        for (Map<String, Object> o : q.state.where("activityOrders", "activityId", q.param("activityId", "-"))) {
            Map<String, Object> s = q.state.find("students", "id", o.get("studentId"));
            Map<String, Object> c = s == null ? null : q.state.find("classes", "id", s.get("classId"));
            if (c == null || !str(c.get("schoolId")).equals(str(t.get("schoolId")))) continue;
            if (!grade.isEmpty() && !grade.equals(str(c.get("gradeId")))) continue;
            if (!classNo.isEmpty() && !classNo.equals(str(c.get("classNo")))) continue;
            if (mine ? !str(o.get("payByTeacherId")).equals(str(t.get("id"))) : !school && !str(c.get("teacherId")).equals(str(t.get("id")))) continue;
            match.add(rec("id", str(o.get("id")), "classCode", str(c.get("classNo")), "gradeId", str(c.get("gradeId")),
                    "payForUserName", str(s.get("name")), "bookName", str(o.get("bookName")), "createdTime", str(o.get("createdTime")),
                    "showMobile", str(o.get("mobile"))));
        }
        int size = q.intParam("pageSize", 10), from = q.intParam("pageIndex", 0) * size;
        return Reply.ok(rec("size", match.size(), "list", match.subList(Math.min(from, match.size()), Math.min(from + size, match.size()))));
    }

    /** How many of the teacher's students have not ordered in the school's running campaign (state "2"). */
    Object noOrderDesc(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> run = null;
        for (Map<String, Object> a : q.state.where("schoolActivities", "schoolId", t.get("schoolId"))) if ("2".equals(str(a.get("state")))) run = a;
        int n = 0;
        for (Map<String, Object> c : ClassHandler.myClasses(q, t))
            for (Map<String, Object> s : q.state.where("students", "classId", c.get("id"))) {
                boolean ordered = false;
                for (Map<String, Object> o : q.state.where("activityOrders", "studentId", s.get("id")))
                    ordered |= run != null && str(o.get("activityId")).equals(str(run.get("id")));
                if (!ordered) n++;
            }
        return Reply.ok(n == 0 ? "" : "您的班级还有" + n + "名学生未征订图书");
    }

    // ---- vouchers

    Object ticket(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        return Reply.ok(rec("ticketNum", String.valueOf(tickets(q, t))));
    }

    private static long tickets(Req q, Map<String, Object> t) {
        return ClassHandler.num(q.state.map("bookTickets").get(str(t.get("id"))));
    }

    /** classId (one of the teacher's), ticketNum: 1 up to the vouchers left; each voucher is valid one year. */
    Object grantTicket(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> c = ClassHandler.myClass(q, t, q.param("classId", "-"));
        if (c == null) return Reply.fail("请选择班级");
        long n = ClassHandler.num(q.param("ticketNum"));
        if (n <= 0) return Reply.fail("请输入发放数量");
        if (n > tickets(q, t)) return Reply.fail("书券数量不足");
        q.state.map("bookTickets").put(str(t.get("id")), tickets(q, t) - n);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        q.state.insert("ticketGrants", rec("teacherId", str(t.get("id")), "classId", str(c.get("id")), "className", str(c.get("name")),
                "ticketNum", n, "ticketStartDate", day.format(new Date()), "ticketEndDate", day.format(end.getTime()), "grantDate", new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date())));
        return Reply.ok();
    }

    /** pageIndex from 0, newest first. */
    Object ticketRecords(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> l = byIdDesc(q.state.where("ticketGrants", "teacherId", t.get("id")));
        int size = q.intParam("pageSize", 10), from = q.intParam("pageIndex", 0) * size;
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : l.subList(Math.min(from, l.size()), Math.min(from + size, l.size())))
            out.add(rec("className", str(g.get("className")), "ticketNum", ClassHandler.num(g.get("ticketNum")), "ticketStartDate",
                    str(g.get("ticketStartDate")), "ticketEndDate", str(g.get("ticketEndDate")), "grantDate", str(g.get("grantDate"))));
        return Reply.ok(out);
    }

    // ---- Me tab menu, red dot, points, eduyun

    /** "1" shown, "0" shown but closed (the reason is toasted), "-1" hidden. Reports need classes. */
    Object menuState(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        boolean classes = !ClassHandler.myClasses(q, t).isEmpty();
        Map<String, Object> s = q.state.find("schools", "id", t.get("schoolId"));
        boolean coop = s != null && "1".equals(str(s.get("isCooperation")));
        String noClass = "您还没有班级，请先创建班级";
        return Reply.ok(rec("bookReadReportState", classes ? "1" : "0", "bookReadReportStatusReason", classes ? "" : noClass,
                "bookReadReportDescription", "全书点评",
                "monthReportState", classes ? "1" : "0", "monthReportStatusReason", classes ? "" : noClass, "monthReportDescription", "月报告",
                "teacherScoreRankState", coop ? "1" : "0", "teacherScoreRankStatusReason", coop ? "" : "仅合作校老师可查看敬业积分榜",
                "teacherScoreRankDescription", "敬业积分",
                "recruitState", str(q.state.map("mineMenu").get("recruitUrl")).isEmpty() ? "-1" : "1",
                "recruitUrl", str(q.state.map("mineMenu").get("recruitUrl")), "recruitReason", "", "recruitDescription", "招聘",
                "questionRewardState", "1", "questionRewardReason", "", "questionRewardDescription", "有偿出题",
                "myWalletState", "1", "myWalletReason", "", "myWalletDescription", "我的钱包",
                "helpAndFeedbackUrl", str(q.state.map("mineMenu").get("helpAndFeedbackUrl")),
                "inviteFriendsState", -1, "inviteFriendsReason", "", "inviteFriendsDescription", ""));
    }

    /** classRedPoint: the pending join requests of the teacher's classes. */
    Object menuRedPoint(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        int n = 0;
        for (Map<String, Object> a : q.state.where("classApplies", "status", "1")) if (ClassHandler.mine(q, t, a.get("classId"))) n++;
        return Reply.ok(rec("classRedPoint", n));
    }

    /** Points are open at cooperation schools; userSignFlag "1" once the teacher has signed in today. */
    Object integral(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> s = q.state.find("schools", "id", t.get("schoolId"));
        String id = str(t.get("id"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return Reply.ok(rec("isOpen", s != null && "1".equals(str(s.get("isCooperation"))) ? "1" : "0",
                "integral", (int) ClassHandler.num(q.state.map("integral").get(id)),
                "userSignFlag", today.equals(str(q.state.map("integralSign").get(id))) ? "1" : "0"));
    }

    /** on "1" and the app id when the teacher's school is joined to eduyun ("eduyunAppId"). */
    Object eduyun(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> s = q.state.find("schools", "id", t.get("schoolId"));
        String app = s == null ? "" : str(s.get("eduyunAppId"));
        return Reply.ok(rec("on", app.isEmpty() ? "0" : "1", "appId", app));
    }

    // ---- crowd-sourced question writing: choose a book

    /** name filters; searchType "2" most teachers, "3" highest reward, "4" questions still wanted, else by id. */
    Object searchBook(Req q) {
        String name = q.param("name", "");
        String type = q.param("searchType", "1");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : q.state.list("books")) {
            if (!name.isEmpty() && !str(b.get("name")).contains(name)) continue;
            int count = q.state.where("questions", "bookId", b.get("id")).size();
            Map<String, Object> g = q.state.find("grades", "id", b.get("gradeId"));
            Map<String, Object> e = rec("id", str(b.get("id")), "name", str(b.get("name")), "author", str(b.get("author")),
                    "picUrl", str(b.get("coverUrl")), "peopleCount", teachersOf(q, b.get("id")), "maxReward", str(b.get("maxReward")).isEmpty() ? "0" : str(b.get("maxReward")),
                    "readedCount", readedCount(q, b.get("id")), "isQuestionEnough", count >= 5 ? "1" : "0", "grades", g == null ? "" : str(g.get("name")), "isReaded", "0");
            if (!"4".equals(type) || "0".equals(e.get("isQuestionEnough"))) out.add(e);
        }
        if ("2".equals(type)) out.sort(Comparator.comparingLong((Map<String, Object> e) -> ClassHandler.num(e.get("peopleCount"))).reversed());
        if ("3".equals(type)) out.sort(Comparator.comparingDouble((Map<String, Object> e) -> Double.parseDouble(str(e.get("maxReward")))).reversed());
        int size = q.intParam("pageSize", 10), from = q.intParam("pageIndex", 0) * size;
        return Reply.ok(new ArrayList<>(out.subList(Math.min(from, out.size()), Math.min(from + size, out.size()))));
    }

    /** The book's one readedCount: its record in the book library (the seed map "arrange"), else its "niceBooks" record (which MainHandler's niceBooks send too), "0" for a book in neither. */
    static String readedCount(Req q, Object bookId) {
        Map<String, Object> b = ArrangeHandler.byField(ArrangeHandler.cfg(q, "library"), "bookId", str(bookId));
        if (b == null) b = q.state.find("niceBooks", "bookId", bookId);
        return b == null ? "0" : str(b.get("readedCount"));
    }

    private static int teachersOf(Req q, Object bookId) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> m : q.state.where("madeQuestions", "bookId", bookId))
            if (!ids.contains(str(m.get("teacherId")))) ids.add(str(m.get("teacherId")));
        return ids.size();
    }

    // ---- paid-question records and the certificate

    /** One row per book the teacher wrote paid questions for: amount earned (passed) and the review counts. */
    Object myQuestionBooks(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, List<Map<String, Object>>> byBook = new LinkedHashMap<>();
        for (Map<String, Object> m : q.state.where("madeQuestions", "teacherId", t.get("id")))
            byBook.computeIfAbsent(str(m.get("bookId")), k -> new ArrayList<>()).add(m);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byBook.entrySet()) {
            Map<String, Object> b = q.state.find("books", "id", e.getKey());
            double amount = 0;
            int pass = 0, fail = 0, wait = 0;
            for (Map<String, Object> m : e.getValue()) {
                String s = str(m.get("state"));
                if ("1".equals(s)) {
                    pass++;
                    amount += Double.parseDouble(str(m.get("amount")).isEmpty() ? "0" : str(m.get("amount")));
                } else if ("2".equals(s)) fail++;
                else wait++;
            }
            out.add(rec("bookId", e.getKey(), "name", b == null ? "" : str(b.get("name")), "picUrl", b == null ? "" : str(b.get("coverUrl")),
                    "amount", String.valueOf(amount), "auditText", "通过" + pass + "题，审核中" + wait + "题" + (fail > 0 ? "，未通过" + fail + "题" : "")));
        }
        int size = q.intParam("pageSize", 10), from = q.intParam("pageIndex", 0) * size;
        return Reply.ok(new ArrayList<>(out.subList(Math.min(from, out.size()), Math.min(from + size, out.size()))));
    }

    private static int passed(Req q, Map<String, Object> t) {
        int n = 0;
        for (Map<String, Object> m : q.state.where("madeQuestions", "teacherId", t.get("id"))) if ("1".equals(str(m.get("state")))) n++;
        return n;
    }

    /** How often the teacher's questions were used: "uses" of the teacher's "questionUses" record. */
    private static long uses(Req q, Object teacherId) {
        Map<String, Object> u = q.state.find("questionUses", "teacherId", teacherId);
        return u == null ? 0 : ClassHandler.num(u.get("uses"));
    }

    /** The paper certificate's conditions, either one enough: 10 passed questions, or the uses of "paperCertificate" useNum. */
    private static boolean earned(Req q, Map<String, Object> t) {
        return passed(q, t) >= 10 || uses(q, t.get("id")) >= ClassHandler.num(q.state.map("paperCertificate").get("useNum"));
    }

    Object certificateIsShow(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> r = q.state.find("certificateRequests", "teacherId", t.get("id"));
        return Reply.ok(rec("isShow", passed(q, t) > 0 ? "1" : "0", "receiveInfo", r == null ? "" : "纸质证书已申请，寄往" + str(r.get("address"))));
    }

    /** receive "1" once the paper certificate is earned, "2" once requested, else "0". userNum: the use condition. */
    Object electronicCertificate(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<String> books = new ArrayList<>();
        for (Map<String, Object> m : q.state.where("madeQuestions", "teacherId", t.get("id"))) if (!books.contains(str(m.get("bookId")))) books.add(str(m.get("bookId")));
        boolean requested = q.state.find("certificateRequests", "teacherId", t.get("id")) != null;
        return Reply.ok(rec("paperCertificateId", "pc" + str(t.get("id")), "receive", requested ? "2" : earned(q, t) ? "1" : "0",
                "teacherName", str(t.get("name")), "bookNum", String.valueOf(books.size()),
                "questionNum", String.valueOf(q.state.where("madeQuestions", "teacherId", t.get("id")).size()),
                "now", new SimpleDateFormat("yyyy.MM.dd").format(new Date()), "deadline", str(q.state.map("paperCertificate").get("deadline")),
                "userNum", ClassHandler.num(q.state.map("paperCertificate").get("useNum")), "passQuestionNum", "10"));
    }

    Object saveExpress(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        if (q.param("address", "").trim().isEmpty() || q.param("name", "").trim().isEmpty() || q.param("mobile", "").trim().isEmpty())
            return Reply.fail("请填写完整的收件信息");
        if (!earned(q, t)) return Reply.fail("未达到领取纸质证书的条件");
        if (q.state.find("certificateRequests", "teacherId", t.get("id")) != null) return Reply.fail("已经申请过了");
        q.state.insert("certificateRequests", rec("teacherId", str(t.get("id")), "address", q.param("address"), "name", q.param("name"),
                "mobile", q.param("mobile"), "paperCertificateId", q.param("paperCertificateId", ""), "createdTime", UserHandler.now()));
        return Reply.ok();
    }

    /** beUserNum: the uses of the teacher's questions; userRanke: 1 + the teachers whose questions were used more. */
    Object redenvelopeInfo(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        int all = q.state.where("madeQuestions", "teacherId", t.get("id")).size();
        long uses = uses(q, t.get("id"));
        int rank = 1;
        for (Map<String, Object> o : q.state.list("teachers")) if (uses(q, o.get("id")) > uses) rank++;
        return Reply.ok(rec("teacherId", str(t.get("id")), "userName", str(t.get("name")), "userPic", str(t.get("avatar")),
                "questionNum", String.valueOf(all), "isHaveQuestion", all > 0 ? "1" : "0", "passQuestion", passed(q, t),
                "beUserNum", String.valueOf(uses), "maxLevelNum", "0", "userRanke", String.valueOf(rank), "currentLevel", "0", "teacherRedenvelopeId", ""));
    }

    private static Map<String, Object> last(List<Map<String, Object>> l) {
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }
}
