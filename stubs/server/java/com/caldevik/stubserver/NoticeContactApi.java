// Part of the stand-in for the app's backend: school/class notices (KindergartenMsg) and the class contact list (getPhonesList).
package com.caldevik.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.caldevik.stubserver.StubServer.Reply;
import static com.caldevik.stubserver.StubServer.Req;
import static com.caldevik.stubserver.StubServer.fail;
import static com.caldevik.stubserver.StubServer.ok;

final class NoticeContactApi {
    private final StubServer s;

    NoticeContactApi(StubServer s) {
        this.s = s;
        s.api("getKindergartenMsgList", this::notices);
        s.api("getKindergartenMsg", this::notice);
        s.api("getPhonesList", this::phones);
    }

    /** PhonesParm {kindergartenId, classesId?, userType} + page/rows: school notices, plus that class's notices when classesId is given. */
    private Reply notices(Req r) {
        String classesId = r.s("classesId"), kindergartenId = r.s("kindergartenId");
        if (kindergartenId == null && classesId != null && s.classes(classesId) != null) kindergartenId = s.classes(classesId).getString("kindergartenId");
        if (kindergartenId == null) return fail("缺少幼儿园信息");
        String kid = kindergartenId;
        List<JSONObject> all = StubServer.newestFirst(s.where("kindergartenMsgs", m -> kid.equals(m.getString("kindergartenId"))
                && (m.getString("classesId") == null || m.getString("classesId").equals(classesId))), "publicTime");
        return ok(StubServer.page(all, r));
    }

    private Reply notice(Req r) {
        JSONObject m = s.find("kindergartenMsgs", "kindergartenMsgId", r.id("kindergartenMsgId"));
        return m == null ? fail("通知不存在") : ok(m);
    }

    /**
     * PhonesParm {classesId, kindergartenId, userType}: the class's teachers (type "2") and the guardians of its pupils
     * (type "3", with studentName); without classesId, every class of the kindergarten.
     */
    private Reply phones(Req r) {
        String classesId = r.s("classesId"), kindergartenId = r.s("kindergartenId");
        List<JSONObject> classes = new ArrayList<>();
        if (classesId != null) {
            if (s.classes(classesId) == null) return fail("班级不存在");
            classes.add(s.classes(classesId));
        } else if (kindergartenId != null) {
            classes.addAll(s.where("classes", "kindergartenId", kindergartenId));
        } else {
            return fail("缺少班级信息");
        }
        List<JSONObject> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JSONObject c : classes) {
            String cid = c.getString("classesId");
            for (JSONObject link : s.where("employeeClasses", "classesId", cid)) {
                JSONObject e = s.find("employees", "employeeId", link.getString("employeeId"));
                if (e == null || seen.contains(e.getString("userId"))) continue;
                seen.add(e.getString("userId"));
                out.add(contact(e.getString("employeeName"), e.getString("mobile"), "2", e.getString("headImg"), e.getString("userId"), cid, null));
            }
            for (JSONObject st : s.where("students", "classesId", cid)) {
                for (JSONObject link : s.where("studentGuardians", "studentId", st.getString("studentId"))) {
                    JSONObject g = s.find("guardians", "guardianId", link.getString("guardianId"));
                    if (g == null) continue;
                    JSONObject v = contact(g.getString("guardianName"), g.getString("mobile"), "3", g.getString("headImg"), g.getString("userId"), cid, st.getString("studentName"));
                    v.put("connectTypeName", s.relationName(link.getString("connectType")));
                    out.add(v);
                }
            }
        }
        return ok(out);
    }

    private static JSONObject contact(String name, String mobile, String type, String headImg, String userId, String classesId, String studentName) {
        JSONObject v = new JSONObject(true);
        v.put("name", name);
        v.put("mobile", mobile);
        v.put("type", type);
        v.put("headImg", headImg);
        v.put("userId", userId);
        v.put("classesId", classesId);
        v.put("studentName", studentName);
        return v;
    }
}
