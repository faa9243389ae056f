// Stand-in replacement for the app's backend: the register part (regions, school search, teacher-added schools, "school not found" reports).
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.State.rec;
import static stubs.server.State.str;

/**
 * Regions live in "regions" (id, pid "0" at the top, name, level "1"/"2"/"3", pinyin), schools in
 * "schools" (id, name, provinceId, cityId, districtId, isCooperation, schoolCode, pinyinName).
 * A school a teacher adds is stored there too; a "school not found" report goes to "noSearchSchool".
 */
public final class RegisterHandler implements Routes.Part {

    @Override
    public void register(Routes r) {
        r.api("user-center/user/sch/getProvinceList", this::getProvinceList);
        r.api("school-center/school/search/getYuwenSchoolFromSolr", this::searchSchools);
        r.api("school/v2/noSearchSchool", this::noSearchSchool);
        r.api("school/v2/addByTeacher", this::addByTeacher);
    }

    /** pid ("" or "0" for the provinces) -> the regions under it. */
    Object getProvinceList(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : q.state.where("regions", "pid", q.param("pid", "0"))) {
            out.add(rec("id", str(g.get("id")), "pid", str(g.get("pid")), "name", str(g.get("name")),
                    "level", str(g.get("level")), "pinyin", str(g.get("pinyin"))));
        }
        return Reply.ok(out);
    }

    /**
     * districtId (a district, city or province id), schoolName (part of the name), cooperationOnline
     * ("1": cooperation schools only; "0"/"2"/absent: all), pageIndex from 1 and pageSize (absent: all).
     */
    Object searchSchools(Req q) {
        String area = q.param("districtId", "");
        String name = q.param("schoolName", "");
        boolean coOnly = "1".equals(q.param("cooperationOnline"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : q.state.list("schools")) {
            boolean inArea = area.isEmpty() || area.equals(str(s.get("districtId"))) || area.equals(str(s.get("cityId"))) || area.equals(str(s.get("provinceId")));
            if (!inArea || !str(s.get("name")).contains(name) || coOnly && !"1".equals(str(s.get("isCooperation")))) continue;
            out.add(rec("id", str(s.get("id")), "name", str(s.get("name")), "isCooperation", "1".equals(str(s.get("isCooperation"))) ? 1 : 0,
                    "pinyinName", str(s.get("pinyinName"))));
        }
        int size = q.intParam("pageSize", 0), page = Math.max(1, q.intParam("pageIndex", 1));
        if (size > 0) out = out.subList(Math.min(out.size(), (page - 1) * size), Math.min(out.size(), page * size));
        return Reply.ok(out);
    }

    /** userId: the teacher reports that the school is not in the list; the report is stored. */
    Object noSearchSchool(Req q) {
        Map<String, Object> t = q.state.find("teachers", "id", q.param("userId", "-"));
        if (t == null) return Reply.fail("用户不存在");
        q.state.insert("noSearchSchool", rec("userId", str(t.get("id")), "mobile", str(t.get("mobile")), "createdTime", UserHandler.now()));
        return Reply.ok();
    }

    /** name, provinceId, cityId, districtId, mobile: adds the school (not a cooperation school) -> data {schoolId, createClass, state}. */
    Object addByTeacher(Req q) {
        Map<String, Object> t = q.teacher();
        if (t == null) return Reply.session();
        String name = q.param("name", "").trim();
        String district = q.param("districtId", "");
        if (name.isEmpty()) return Reply.fail("请输入学校名称");
        if (q.state.find("regions", "id", district) == null) return Reply.fail("请选择学校所在地区");
        for (Map<String, Object> s : q.state.where("schools", "districtId", district)) {
            if (name.equals(str(s.get("name")))) return Reply.fail("该学校已存在，请直接选择");
        }
        Map<String, Object> s = q.state.insert("schools", rec("name", name, "provinceId", q.param("provinceId", ""),
                "cityId", q.param("cityId", ""), "districtId", district, "isCooperation", 0L, "schoolCode", "",
                "pinyinName", "", "addedBy", str(t.get("id")), "mobile", q.param("mobile", ""), "createdTime", UserHandler.now()));
        return Reply.ok(rec("schoolId", str(s.get("id")), "createClass", "1", "state", "0"));
    }
}
