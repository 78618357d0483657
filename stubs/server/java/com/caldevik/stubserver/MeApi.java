// Part of the stand-in for the app's backend: the "me" area (guardians, public codes, system messages, profile updates).
package com.caldevik.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.caldevik.stubserver.StubServer.Reply;
import static com.caldevik.stubserver.StubServer.Req;
import static com.caldevik.stubserver.StubServer.empty;
import static com.caldevik.stubserver.StubServer.fail;
import static com.caldevik.stubserver.StubServer.merge;
import static com.caldevik.stubserver.StubServer.ok;
import static com.caldevik.stubserver.StubServer.pick;

/**
 * Guardians are linked to pupils by studentGuardians records {studentGuardianId, studentId, guardianId,
 * guardianType ("1" main / "2"), connectType (relationship publicCode of kind "2")}.
 */
final class MeApi {
    private final StubServer s;

    MeApi(StubServer s) {
        this.s = s;
        s.api("getGuardianListByStudentId", this::guardiansOfStudent);
        s.api("getGuardianByUserName", this::guardianByUserName);
        s.api("addGuardian", this::addGuardian);
        s.api("setPKGuardian", this::setMainGuardian);
        s.api("removeBindingStudentGuardian", this::unbind);
        s.api("updateGuardian", this::updateGuardian);
        s.api("updateEmployee", this::updateEmployee);
        s.api("updateStudent", this::updateStudent);
        s.api("updateClasses", this::updateClasses);
        s.api("updateKindergarten", this::updateKindergarten);
        s.api("getPublicCodeListByKindId", this::publicCodes);
        s.api("getSystemMsgList", this::systemMsgs);
        s.api("getSystemMsg", this::systemMsg);
    }

    private JSONObject guardianView(JSONObject g) {
        return pick(g, "guardianId", "userId", "guardianName", "mobile", "sex", "headImg", "userName", "orgId", "address", "createTime");
    }

    private Reply guardiansOfStudent(Req r) {
        String studentId = r.id("studentId");
        if (s.student(studentId) == null) return fail("学生不存在");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject link : s.where("studentGuardians", "studentId", studentId)) {
            JSONObject g = s.find("guardians", "guardianId", link.getString("guardianId"));
            if (g == null) continue;
            JSONObject v = guardianView(g);
            v.put("studentId", studentId);
            v.put("studentGuardianId", link.getString("studentGuardianId"));
            v.put("guardianType", link.getString("guardianType"));
            v.put("guardianTypeName", "1".equals(link.getString("guardianType")) ? "主监护人" : "监护人");
            v.put("connectType", link.getString("connectType"));
            v.put("connectTypeName", s.relationName(link.getString("connectType")));
            out.add(v);
        }
        out.sort((a, b) -> a.getString("guardianType").compareTo(b.getString("guardianType")));
        return ok(out);
    }

    private Reply guardianByUserName(Req r) {
        String name = r.id("userName");
        if (empty(name)) return fail("请输入账号");
        for (JSONObject g : StubServer.items(s.list("guardians"))) {
            if (name.equals(g.getString("userName")) || name.equals(g.getString("mobile"))) return ok(guardianView(g));
        }
        return fail("该账号不存在");
    }

    /** Binds an existing guardian (guardianId) or creates a parent account {userName, password hash} and binds it to the pupil. */
    private Reply addGuardian(Req r) {
        JSONObject j = r.json;
        if (j == null) return fail("参数错误");
        String studentId = r.s("studentId");
        JSONObject student = s.student(studentId);
        if (student == null) return fail("学生不存在");
        JSONObject g;
        if (r.s("guardianId") != null) {
            g = s.find("guardians", "guardianId", r.s("guardianId"));
            if (g == null) return fail("监护人不存在");
        } else {
            String userName = r.s("userName") != null ? r.s("userName") : r.s("mobile");
            if (empty(userName) || empty(r.s("password"))) return fail("请输入账号和密码");
            if (empty(r.s("guardianName"))) return fail("请输入监护人姓名");
            if (s.find("users", "userName", userName) != null) return fail("该账号已存在");
            g = pick(j, "guardianName", "mobile", "sex", "orgId", "createUserId");
            g.put("guardianId", s.newId("g"));
            g.put("userId", s.newId("u"));
            g.put("userName", userName);
            if (g.get("orgId") == null) g.put("orgId", student.getString("orgId"));
            g.put("createTime", StubServer.now());
            s.list("guardians").add(g);
            JSONObject u = new JSONObject(true);
            u.put("userId", g.getString("userId"));
            u.put("userName", userName);
            u.put("password", r.s("password"));
            u.put("userType", "3");
            u.put("guardianId", g.getString("guardianId"));
            u.put("orgId", g.getString("orgId"));
            u.put("userStatus", "1");
            u.put("createTime", StubServer.now());
            s.list("users").add(u);
        }
        String guardianId = g.getString("guardianId");
        List<JSONObject> links = s.where("studentGuardians", "studentId", studentId);
        for (JSONObject l : links) if (guardianId.equals(l.getString("guardianId"))) return fail("该监护人已绑定该学生");
        JSONObject link = new JSONObject(true);
        link.put("studentGuardianId", s.newId("sg"));
        link.put("studentId", studentId);
        link.put("guardianId", guardianId);
        link.put("guardianType", links.stream().anyMatch(l -> "1".equals(l.getString("guardianType"))) ? "2" : "1");
        link.put("connectType", s.relationCode(r.s("connectType")));
        s.list("studentGuardians").add(link);
        return ok(guardianView(g));
    }

    /** {guardianId, secondGuardianId}: secondGuardianId becomes main guardian ("1") of the pupils both share, the others "2". */
    private Reply setMainGuardian(Req r) {
        String first = r.s("guardianId"), second = r.s("secondGuardianId");
        if (second == null) return fail("请选择主监护人");
        int changed = 0;
        for (JSONObject link : s.where("studentGuardians", "guardianId", second)) {
            String studentId = link.getString("studentId");
            List<JSONObject> links = s.where("studentGuardians", "studentId", studentId);
            if (first != null && links.stream().noneMatch(l -> first.equals(l.getString("guardianId")))) continue;
            for (JSONObject l : links) l.put("guardianType", second.equals(l.getString("guardianId")) ? "1" : "2");
            changed++;
        }
        return changed == 0 ? fail("监护人与学生没有绑定关系") : ok("设置成功");
    }

    private Reply unbind(Req r) {
        JSONObject link = s.find("studentGuardians", "studentGuardianId", r.id("studentGuardianId"));
        if (link == null) return fail("绑定关系不存在");
        if ("1".equals(link.getString("guardianType"))) return fail("不能解除主监护人的绑定");
        s.remove("studentGuardians", "studentGuardianId", link.getString("studentGuardianId"));
        return ok("解除绑定成功");
    }

    /** {guardianId, guardianName?, headImg?, studentGuardian{studentId, guardianId, connectType}?}. */
    private Reply updateGuardian(Req r) {
        JSONObject g = s.find("guardians", "guardianId", r.s("guardianId"));
        if (g == null) return fail("监护人不存在");
        merge(g, r.json, "guardianName", "headImg", "mobile", "sex", "address", "modifyUserId");
        g.put("modifyTime", StubServer.now());
        JSONObject sg = r.json.getJSONObject("studentGuardian");
        if (sg != null && sg.getString("studentId") != null && sg.getString("connectType") != null) {
            for (JSONObject l : s.where("studentGuardians", "studentId", sg.getString("studentId"))) {
                if (g.getString("guardianId").equals(l.getString("guardianId"))) l.put("connectType", s.relationCode(sg.getString("connectType")));
            }
        }
        return ok(guardianView(g));
    }

    private Reply updateEmployee(Req r) {
        return update(r, "employees", "employeeId", "教职工不存在", "employeeName", "headImg", "mobile", "sex", "email", "modifyUserId");
    }

    private Reply updateStudent(Req r) {
        return update(r, "students", "studentId", "学生不存在", "studentName", "nickName", "headImgPath", "sex", "birth", "modifyEmployeeId");
    }

    private Reply updateClasses(Req r) {
        return update(r, "classes", "classesId", "班级不存在", "classesName", "logo", "modifyUserId");
    }

    private Reply updateKindergarten(Req r) {
        return update(r, "kindergartens", "kindergartenId", "幼儿园不存在", "kindergartenName", "logo", "mobile", "address", "modifyUserId");
    }

    private Reply update(Req r, String list, String idKey, String missing, String... fields) {
        JSONObject o = s.find(list, idKey, r.s(idKey));
        if (o == null) return fail(missing);
        merge(o, r.json, fields);
        o.put("modifyTime", StubServer.now());
        return ok(o);
    }

    /** Kind "2" relationships, "105" company name, "106" service phone (in publicCode). */
    private Reply publicCodes(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : s.where("publicCodes", "kindId", r.id("kindId"))) out.add(pick(p, "publicId", "publicCode", "publicName", "kindId"));
        return ok(out);
    }

    private Reply systemMsgs(Req r) {
        List<JSONObject> all = StubServer.newestFirst(StubServer.items(s.list("systemMsgs")), "publicTime");
        return ok(StubServer.page(all, r));
    }

    private Reply systemMsg(Req r) {
        JSONObject m = s.find("systemMsgs", "systemMsgId", r.id("systemMsgId"));
        return m == null ? fail("消息不存在") : ok(m);
    }
}
