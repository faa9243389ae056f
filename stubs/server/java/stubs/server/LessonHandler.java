// Stand-in replacement for the app's backend: lesson resources and lesson preparation (grades, units, bags, files, comments, downloads).
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.State.rec;
import static stubs.server.State.str;

/**
 * Collections: "lessonUnits" (unitId, gradeId, publishFlag "1" = not yet published, booking only),
 * "lessonBags" (excellent bags of a unit, theme classes and book teaching designs, one id space:
 * kinds of resource ids), "lessonFiles" (resources: type pdf | audio | video), "lessonEvaluateTags"
 * (the five rating levels with their tags), "lessonComments" (comments, likes = teacher ids),
 * "lessonFeedbacks", "lessonDownloads" (a teacher's PC download list), the map "lessonCodes"
 * (extraction code -> what it downloads) and "teacherScores" (points already given).
 * A teacher's "internalStaff" "1" sees unpublished units. A bag with a courseId holds that course's resources.
 */
public final class LessonHandler implements Routes.Part {
    /** The domain a PC opens to enter an extraction code; the app links http://HOST/courseware/bkdatapackage?code=. */
    static final String HOST = "dev.app.example";

    @Override
    public void register(Routes r) {
        r.api("courseware/showGradeSelector", this::gradeSelector);
        r.api("courseware/getGradeList", this::grades);
        r.api("courseware/getChapterList", this::units);
        r.api("courseware/getBagList", this::bags);
        r.api("courseware/getDownloadCount", this::downloadCount);
        r.api("courseware/getBagDetail", this::bagDetail);
        r.api("v2/cbook/courseware/getKindList", this::bagDetail);
        r.api("cbook/courseware/getClassDetail", this::bagDetail);
        r.api("book/teaching/getAppTeachingResourceList", q -> detail(q, q.param("designId", "")));
        r.api("courseware/loadResourceForApp", this::file);
        r.api("cbook/courseware/loadResourceForApp", this::file);
        r.api("book/teaching/loadResourceForApp", this::file);
        r.api("courseware/getCode", q -> code(q, "bagId"));
        r.api("book/teaching/getCode", q -> code(q, "designId"));
        r.api("cbook/courseware/getCode", q -> code(q, "classId"));
        r.api("courseware/bkdatapackage", this::pkg);
        r.api("courseware/addDownload", this::addDownload);
        r.api("courseware/getDownloadList", this::downloadList);
        r.api("courseware/delDownload", this::delDownload);
        r.api("cbook/courseware/getClassEvaluateTag", q -> q.teacher() == null ? Reply.session() : Reply.ok(q.state.list("lessonEvaluateTags")));
        r.api("cbook/courseware/addClassEvaluate", this::feedback);
        r.api("v2/cbook/courseware/getClassEvaluateList", this::comments);
        r.api("v2/cbook/courseware/addClassEvaluate", this::addComment);
        r.api("v2/cbook/courseware/toLike", this::like);
        r.api("v2/cbook/courseware/getEvaluateCount", this::commentCount);
        r.api("school/teacherScore/addTeacherScore", this::teacherScore);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Grade picker shown only to a teacher without classes; else the grade of the first class. */
    Object gradeSelector(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> cls = q.state.where("classes", "teacherId", t.get("id"));
        List<Map<String, Object>> gs = new ArrayList<>();
        for (Map<String, Object> g : q.state.list("grades")) gs.add(rec("id", str(g.get("id")), "name", str(g.get("name"))));
        return Reply.ok(rec("isShow", cls.isEmpty() ? "1" : "0", "defaultGradeId", cls.isEmpty() ? "" : str(cls.get(0).get("gradeId")), "gradeList", gs));
    }

    /** All grades; the period is the current term's volume. */
    Object grades(Req q) {
        if (q.teacher() == null) return Reply.session();
        int m = Calendar.getInstance().get(Calendar.MONTH) + 1;
        List<Map<String, Object>> gs = new ArrayList<>();
        for (Map<String, Object> g : q.state.list("grades")) gs.add(rec("id", str(g.get("id")), "name", str(g.get("name"))));
        return Reply.ok(rec("periodName", m >= 8 || m < 2 ? "上册" : "下册", "gradeList", gs));
    }

    Object units(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> us = new ArrayList<>();
        for (Map<String, Object> u : q.state.where("lessonUnits", "gradeId", q.param("gradeId", ""))) us.add(new LinkedHashMap<>(u));
        return Reply.ok(rec("internalStaff", "1".equals(str(t.get("internalStaff"))) ? "1" : "0", "unitList", us));
    }

    /** The unit's bags grouped by lesson (chapterName), with the lesson strip in the same order. */
    Object bags(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, List<Object>> byChapter = new LinkedHashMap<>();
        for (Map<String, Object> b : q.state.where("lessonBags", "unitId", q.param("unitId", ""))) {
            String ch = str(b.get("chapterName"));
            if (!byChapter.containsKey(ch)) byChapter.put(ch, new ArrayList<>());
            byChapter.get(ch).add(row(q, b));
        }
        List<Object> bagList = new ArrayList<>(), chapters = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byChapter.entrySet()) {
            bagList.add(rec("chapterName", e.getKey(), "bagItem", e.getValue()));
            chapters.add(rec("name", e.getKey()));
        }
        return Reply.ok(rec("bagList", bagList, "chapterList", chapters));
    }

    /** A bag as a row of a bag list (ClassListV2Entity.BagListEntity). */
    static Map<String, Object> row(Req q, Map<String, Object> b) {
        return rec("id", str(b.get("id")), "name", str(b.get("name")), "author", str(b.get("author")),
                "tagName", str(b.get("tagName")), "bagflag", str(b.get("bagflag")), "picUrl", str(b.get("picUrl")), "chapterName", str(b.get("chapterName")),
                "coursewareChapterId", str(b.get("coursewareChapterId")), "downloadCount", downloads(q, b),
                "collectCount", str(b.get("collectCount")), "evaluationStart", stars(q, b));
    }

    /** Seed count plus the teachers who put the bag on their download list. */
    static long downloads(Req q, Map<String, Object> b) {
        return ClassHandler.num(b.get("downloadCount")) + q.state.where("lessonDownloads", "bagId", b.get("id")).size();
    }

    /** Mean of the rated comments, else the seed value. */
    static double stars(Req q, Map<String, Object> b) {
        double sum = 0;
        int n = 0;
        for (Map<String, Object> c : q.state.where("lessonComments", "bagId", b.get("id"))) {
            if (!str(c.get("score")).isEmpty()) {
                sum += Double.parseDouble(str(c.get("score")));
                n++;
            }
        }
        return n > 0 ? Math.round(sum / n * 10) / 10.0 : b.get("evaluationStart") == null ? 0 : ((Number) b.get("evaluationStart")).doubleValue();
    }

    Object downloadCount(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        return Reply.ok(String.valueOf(q.state.where("lessonDownloads", "teacherId", t.get("id")).size()));
    }

    Object bagDetail(Req q) {
        return detail(q, q.param("bagId", ""));
    }

    /** A bag by its id, else the bag of the course of that id (a course player's 配套资源 sends the course's id). */
    static Map<String, Object> bag(Req q, String id) {
        Map<String, Object> b = q.state.find("lessonBags", "id", id);
        return b != null || id.isEmpty() ? b : q.state.find("lessonBags", "courseId", id);
    }

    /** A bag's tabs (kinds) with their resources; a kind "6" carries its recorded course. */
    Object detail(Req q, String id) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> b = bag(q, id);
        if (b == null) return Reply.fail("资源不存在");
        Map<String, Object> u = q.state.find("lessonUnits", "unitId", b.get("unitId"));
        Map<String, Object> g = u == null ? null : q.state.find("grades", "id", u.get("gradeId"));
        List<Object> kinds = new ArrayList<>();
        for (Object o : (List<?>) b.get("kinds")) {
            Map<?, ?> k = (Map<?, ?>) o;
            List<Object> res = new ArrayList<>();
            for (Object rid : (List<?>) k.get("resources")) {
                Map<String, Object> f = q.state.find("lessonFiles", "id", rid);
                if (f != null) res.add(rec("id", str(f.get("id")), "name", str(f.get("name")), "picUrl", str(f.get("picUrl")),
                        "resourceType", str(f.get("resourceType")), "duration", ClassHandler.num(f.get("duration")), "fileSize", bytes(f).length));
            }
            Map<String, Object> kind = rec("name", str(k.get("name")), "kindType2", str(k.get("kindType2")), "resources", res);
            if (k.get("courseId") != null) kind.put("course", q.state.find("courses", "id", k.get("courseId")));
            kinds.add(kind);
        }
        boolean listed = false;
        for (Map<String, Object> d : q.state.where("lessonDownloads", "teacherId", t.get("id"))) listed |= str(d.get("bagId")).equals(str(b.get("id")));
        return Reply.ok(rec("list", kinds, "gradeName", g == null ? "" : str(g.get("name")), "chapterName", str(b.get("chapterName")),
                "unitName", u == null ? "" : str(u.get("unitName")), "name", str(b.get("name")), "title", str(b.get("title")),
                "author", str(b.get("author")), "picUrl", str(b.get("picUrl")), "downloadCount", String.valueOf(downloads(q, b)),
                "isCollection", listed ? "1" : "0"));
    }

    /** The resource's file: a PDF made with its page count, a WAV tone, or the video bytes. */
    Object file(Req q) {
        if (q.teacher() == null) return Reply.raw(401, "text/plain", "no token".getBytes(StandardCharsets.UTF_8));
        Map<String, Object> f = q.state.find("lessonFiles", "id", q.param("resourceId", ""));
        if (f == null) return Reply.raw(404, "text/plain", "no such resource".getBytes(StandardCharsets.UTF_8));
        String type = str(f.get("type"));
        return Reply.raw(200, "pdf".equals(type) ? "application/pdf" : "audio".equals(type) ? "audio/wav" : "video/mp4", bytes(f));
    }

    static byte[] bytes(Map<String, Object> f) {
        String type = str(f.get("type"));
        if ("pdf".equals(type)) return pdf(str(f.get("name")), (int) Math.max(1, ClassHandler.num(f.get("pages"))));
        if ("audio".equals(type)) return wav((int) Math.max(1, ClassHandler.num(f.get("duration"))));
        return mp4();
    }

    /** A plain PDF with one text line per page. */
    static byte[] pdf(String title, int pages) {
        StringBuilder kids = new StringBuilder();
        List<String> objs = new ArrayList<>();
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add(null);
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages; i++) {
            int page = objs.size() + 1;
            kids.append(page).append(" 0 R ");
            String text = "BT /F1 18 Tf 72 720 Td (Page " + (i + 1) + " of " + title.replaceAll("[^ -~]", "?").replaceAll("[()\\\\]", "") + ") Tj ET";
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (page + 1) + " 0 R >>");
            objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        objs.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** 8 kHz 8-bit mono PCM: a 440 Hz tone of the given seconds. */
    static byte[] wav(int seconds) {
        int n = 8000 * seconds;
        byte[] b = new byte[44 + n];
        String head = "RIFF....WAVEfmt ";
        for (int i = 0; i < 16; i++) b[i] = (byte) head.charAt(i);
        le(b, 4, 36 + n);
        le(b, 16, 16);
        b[20] = 1;
        b[22] = 1;
        le(b, 24, 8000);
        le(b, 28, 8000);
        b[32] = 1;
        b[34] = 8;
        String data = "data";
        for (int i = 0; i < 4; i++) b[36 + i] = (byte) data.charAt(i);
        le(b, 40, n);
        for (int i = 0; i < n; i++) b[44 + i] = (byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000.0));
        return b;
    }

    static void le(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >> (8 * i));
    }

    /** An MP4 header (ftyp) with an empty media box: the stand-in has no encoder for real frames. */
    static byte[] mp4() {
        // The result is 32 bytes: a 24-byte ftyp box (brand isom, minor version 0x200, compatible
        // isom and mp41), then an 8-byte mdat box with no payload. It has no moov box, so an MP4
        // player finds no tracks and cannot decode any video from this file.
        byte[] b = "....ftypisom....isommp41....mdat".getBytes(StandardCharsets.ISO_8859_1);
        be(b, 0, 24);
        be(b, 12, 0x200);
        be(b, 24, 8);
        return b;
    }

    static void be(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >> (8 * (3 - i)));
    }

    /** The extraction code of what is downloaded (a bag, design or class), one per teacher. */
    Object code(Req q, String key) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> b = bag(q, q.param(key, ""));
        if (b == null) return Reply.fail("资源不存在");
        String code = codeFor(q, str(t.get("id")), str(b.get("id")));
        return Reply.ok(rec("url", HOST, "code", code));
    }

    static String codeFor(Req q, String teacherId, String what) {
        Map<String, Object> codes = q.state.map("lessonCodes");
        for (Map.Entry<String, Object> e : codes.entrySet()) {
            Map<?, ?> v = (Map<?, ?>) e.getValue();
            if (teacherId.equals(v.get("teacherId")) && what.equals(v.get("what"))) return e.getKey();
        }
        String code;
        do {
            code = Long.toString((long) (Math.random() * 1679616), 36);
        } while (codes.containsKey(code) || code.length() < 4);
        codes.put(code, rec("teacherId", teacherId, "what", what));
        return code;
    }

    /** The PC page of a code: the files it downloads. */
    Object pkg(Req q) {
        Map<?, ?> c = (Map<?, ?>) q.state.map("lessonCodes").get(q.param("code", ""));
        if (c == null) return Reply.raw(404, "text/html;charset=UTF-8", "<p>提取码无效</p>".getBytes(StandardCharsets.UTF_8));
        List<String> bagIds = new ArrayList<>();
        if ("list".equals(c.get("what"))) {
            for (Map<String, Object> d : q.state.where("lessonDownloads", "teacherId", c.get("teacherId"))) bagIds.add(str(d.get("bagId")));
        } else {
            bagIds.add(str(c.get("what")));
        }
        StringBuilder html = new StringBuilder("<ul>");
        for (String id : bagIds) {
            Map<String, Object> b = q.state.find("lessonBags", "id", id);
            if (b == null) continue;
            for (Object o : (List<?>) b.get("kinds")) {
                for (Object rid : (List<?>) ((Map<?, ?>) o).get("resources")) {
                    Map<String, Object> f = q.state.find("lessonFiles", "id", rid);
                    if (f != null) html.append("<li>").append(str(b.get("name"))).append(" / ").append(str(f.get("name"))).append("</li>");
                }
            }
        }
        return Reply.raw(200, "text/html;charset=UTF-8", html.append("</ul>").toString().getBytes(StandardCharsets.UTF_8));
    }

    Object addDownload(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String bagId = q.param("bagId", "");
        if (q.state.find("lessonBags", "id", bagId) == null) return Reply.fail("资源不存在");
        for (Map<String, Object> d : q.state.where("lessonDownloads", "teacherId", t.get("id"))) {
            if (str(d.get("bagId")).equals(bagId)) return Reply.fail("已在下载列表中");
        }
        q.state.insert("lessonDownloads", rec("teacherId", str(t.get("id")), "bagId", bagId, "bagType", q.param("bagType", "2"), "createTime", now()));
        return Reply.ok();
    }

    /** Newest first; the code downloads the whole list on a PC. */
    Object downloadList(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> d : q.state.where("lessonDownloads", "teacherId", t.get("id"))) {
            Map<String, Object> b = q.state.find("lessonBags", "id", d.get("bagId"));
            Map<String, Object> u = b == null ? null : q.state.find("lessonUnits", "unitId", b.get("unitId"));
            list.add(0, rec("id", str(d.get("id")), "title", b == null ? "" : str(b.get("name")),
                    "subTitle", (u == null ? "" : str(u.get("unitName")) + " ") + (b == null ? "" : str(b.get("chapterName"))),
                    "tage", b == null ? "" : str(b.get("tagName")), "type", str(d.get("bagType")),
                    "targerName", b == null ? "" : str(b.get("tagName")), "createTime", str(d.get("createTime"))));
        }
        return Reply.ok(rec("bkDomain", HOST, "code", list.isEmpty() ? "" : codeFor(q, str(t.get("id")), "list"), "list", list));
    }

    /** ids: "[1,2]" or "1,2". */
    Object delDownload(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<String> ids = new ArrayList<>();
        for (String s : q.param("ids", "").replaceAll("[\\[\\]\\s\"]", "").split(",")) if (!s.isEmpty()) ids.add(s);
        if (ids.isEmpty()) return Reply.fail("请选择要删除的资源");
        int before = q.state.list("lessonDownloads").size();
        q.state.list("lessonDownloads").removeIf(d -> str(d.get("teacherId")).equals(str(t.get("id"))) && ids.contains(str(d.get("id"))));
        return before == q.state.list("lessonDownloads").size() ? Reply.fail("资源不在下载列表中") : Reply.ok();
    }

    /** FeedBackActivity: a rating is required; points are given once per teacher and class. */
    Object feedback(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        if (q.param("score", "").isEmpty()) return Reply.fail("请选择评价");
        if (q.param("tag", "").isEmpty() && q.param("content", "").isEmpty()) return Reply.fail("请选择标签或填写评价内容");
        boolean first = true;
        for (Map<String, Object> f : q.state.where("lessonFeedbacks", "teacherId", t.get("id"))) first &= !str(f.get("classId")).equals(q.param("classId", ""));
        q.state.insert("lessonFeedbacks", rec("teacherId", str(t.get("id")), "classId", q.param("classId", ""), "score", q.param("score"),
                "tag", q.param("tag", ""), "teacherType", q.param("teacherType", ""), "content", q.param("content", ""), "createTime", now()));
        return Reply.ok(rec("isShow", first ? "1" : "0", "showMsg", first ? "感谢您的反馈，+1敬业积分" : ""));
    }

    List<Map<String, Object>> commentsOf(Req q, String bagId) {
        List<Map<String, Object>> out = q.state.where("lessonComments", "bagId", bagId);
        java.util.Collections.reverse(out);
        return out;
    }

    Map<String, Object> view(Map<String, Object> c, Map<String, Object> t) {
        List<?> likes = (List<?>) c.get("likes");
        return rec("id", str(c.get("id")), "userName", str(c.get("userName")), "avatarUrl", str(c.get("avatarUrl")),
                "content", str(c.get("content")), "commentTime", str(c.get("commentTime")),
                "isLike", likes.contains(str(t.get("id"))) ? "1" : "0", "likeNum", likes.size());
    }

    /** Page pageNum (from 0) of the newest comments; on page 0 the three most liked as hot comments. */
    Object comments(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        List<Map<String, Object>> all = commentsOf(q, q.param("bagId", ""));
        int size = Math.max(1, q.intParam("pageSize", 20)), page = Math.max(0, q.intParam("pageNum", 0));
        List<Object> newList = new ArrayList<>(), hot = new ArrayList<>();
        for (int i = page * size; i < all.size() && i < (page + 1) * size; i++) newList.add(view(all.get(i), t));
        if (page == 0) {
            List<Map<String, Object>> liked = new ArrayList<>();
            for (Map<String, Object> c : all) if (!((List<?>) c.get("likes")).isEmpty()) liked.add(c);
            liked.sort((a, b) -> ((List<?>) b.get("likes")).size() - ((List<?>) a.get("likes")).size());
            for (int i = 0; i < liked.size() && i < 3; i++) hot.add(view(liked.get(i), t));
        }
        int mine = 0;
        for (Map<String, Object> c : all) if (str(c.get("teacherId")).equals(str(t.get("id")))) mine++;
        return Reply.ok(rec("commentNum", mine, "commentTotal", all.size(), "hotList", hot, "newList", newList));
    }

    /** A teacher's first comment on a bag must carry a star rating; text is always required. */
    Object addComment(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String bagId = q.param("bagId", "");
        if (q.state.find("lessonBags", "id", bagId) == null) return Reply.fail("资源不存在");
        if (q.param("content", "").trim().isEmpty()) return Reply.fail("请对资源进行评价");
        boolean first = true;
        for (Map<String, Object> c : q.state.where("lessonComments", "bagId", bagId)) first &= !str(c.get("teacherId")).equals(str(t.get("id")));
        if (first && q.param("score", "").isEmpty()) return Reply.fail("请您进行评星");
        String tag = q.param("tag", "");
        q.state.insert("lessonComments", rec("bagId", bagId, "teacherId", str(t.get("id")), "userName", str(t.get("name")),
                "avatarUrl", str(t.get("avatar")), "score", q.param("score", ""), "classId", q.param("classId", ""),
                "tag", "null".equals(tag) ? "" : tag, "content", q.param("content"), "commentTime", now(), "likes", new ArrayList<>()));
        return Reply.ok(String.valueOf(q.state.where("lessonComments", "bagId", bagId).size()));
    }

    /** One like per teacher; the answer is the comment's like count. */
    @SuppressWarnings("unchecked")
    Object like(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        Map<String, Object> c = q.state.find("lessonComments", "id", q.param("id", ""));
        if (c == null) return Reply.fail("评论不存在");
        List<Object> likes = (List<Object>) c.get("likes");
        if (likes.contains(str(t.get("id")))) return Reply.fail("已经点过赞了");
        likes.add(str(t.get("id")));
        return Reply.ok(String.valueOf(likes.size()));
    }

    Object commentCount(Req q) {
        if (q.teacher() == null) return Reply.session();
        return Reply.ok(String.valueOf(q.state.where("lessonComments", "bagId", q.param("bagId", "")).size()));
    }

    /** Points for using a resource (taskId, type), given once each. */
    Object teacherScore(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String key = str(t.get("id")) + ":" + q.param("taskId", "") + ":" + q.param("type", "");
        boolean first = !q.state.map("teacherScores").containsKey(key);
        if (first) q.state.map("teacherScores").put(key, now());
        return Reply.ok(rec("isShow", first ? "1" : "0", "showMsg", first ? "+1敬业积分" : ""));
    }
}
