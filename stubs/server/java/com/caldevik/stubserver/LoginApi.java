// Part of the stand-in for the app's backend: accounts (terminalLogin, updatePwd).
package com.caldevik.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static com.caldevik.stubserver.StubServer.Reply;
import static com.caldevik.stubserver.StubServer.Req;
import static com.caldevik.stubserver.StubServer.fail;
import static com.caldevik.stubserver.StubServer.ok;
import static com.caldevik.stubserver.StubServer.pick;

/** Login checks account, password hash (MD5 hex as the app sends it) and role: "3" parent, "2" teacher, "4" principal. */
final class LoginApi {
    private final StubServer s;

    LoginApi(StubServer s) {
        this.s = s;
        s.api("terminalLogin", this::login);
        s.api("updatePwd", this::updatePwd);
    }

    private Reply login(Req r) {
        String userName = r.s("userName"), password = r.s("password"), userType = r.s("userType");
        if (userName == null || password == null) return fail("请输入用户名和密码");
        JSONObject u = s.find("users", "userName", userName);
        if (u == null || !password.equalsIgnoreCase(u.getString("password"))) return fail("用户名或密码错误");
        if (userType != null && !userType.equals(u.getString("userType"))) return fail("用户类型不正确");
        if ("0".equals(u.getString("userStatus"))) return fail("账号已停用");
        u.put("lastLoginTime", StubServer.now());
        if (r.s("userEquipmentId") != null) u.put("userEquipmentId", r.s("userEquipmentId"));
        return ok(userView(u));
    }

    /** The User bean the app stores: account, person, pupils/classes/schools, home grid limits and ads. */
    private JSONObject userView(JSONObject u) {
        JSONObject v = pick(u, "userId", "userName", "password", "userType", "orgId", "userStatus", "lastLoginTime");
        String type = u.getString("userType");
        String kindergartenId = null;
        if ("3".equals(type)) {
            JSONObject g = s.find("guardians", "guardianId", u.getString("guardianId"));
            v.put("guardian", pick(g, "guardianId", "userId", "guardianName", "headImg", "mobile", "userName", "sex", "orgId"));
            JSONArray students = new JSONArray();
            for (JSONObject link : s.where("studentGuardians", "guardianId", g.getString("guardianId"))) {
                JSONObject st = s.student(link.getString("studentId"));
                if (st == null) continue;
                JSONObject sv = s.studentView(st);
                sv.put("connectType", link.getString("connectType"));
                sv.put("connectTypeName", s.relationName(link.getString("connectType")));
                sv.put("guardianType", link.getString("guardianType"));
                students.add(sv);
                kindergartenId = st.getString("kindergartenId");
            }
            v.put("studentList", students);
        } else {
            JSONObject e = s.find("employees", "employeeId", u.getString("employeeId"));
            v.put("employee", pick(e, "employeeId", "userId", "employeeName", "headImg", "mobile", "sex", "duty", "kindergartenId", "orgId"));
            kindergartenId = e.getString("kindergartenId");
            if ("2".equals(type)) {
                JSONArray classes = new JSONArray();
                for (JSONObject link : s.where("employeeClasses", "employeeId", e.getString("employeeId"))) {
                    JSONObject c = s.classes(link.getString("classesId"));
                    if (c != null) classes.add(StubServer.classesView(c));
                }
                v.put("classesList", classes);
            } else {
                JSONArray schools = new JSONArray();
                for (JSONObject link : s.where("employeeKindergartens", "employeeId", e.getString("employeeId"))) {
                    JSONObject k = s.find("kindergartens", "kindergartenId", link.getString("kindergartenId"));
                    if (k == null) continue;
                    JSONObject kv = StubServer.copy(k);
                    JSONArray classes = new JSONArray();
                    for (JSONObject c : s.where("classes", "kindergartenId", k.getString("kindergartenId"))) classes.add(StubServer.classesView(c));
                    kv.put("classesList", classes);
                    schools.add(kv);
                }
                v.put("kindergartenList", schools);
            }
        }
        JSONArray limits = new JSONArray();
        for (JSONObject l : StubServer.items(s.list("limits"))) {
            if (l.getString("userTypes").contains(type)) limits.add(pick(l, "limitId", "name"));
        }
        v.put("limitList", limits);
        JSONArray ads = new JSONArray();
        for (JSONObject a : StubServer.items(s.list("advertisements"))) {
            String k = a.getString("kindergartenId");
            if (k == null || k.equals(kindergartenId)) ads.add(pick(a, "advertismentId", "type", "url", "mainImgPath", "title", "content"));
        }
        v.put("advertisementList", ads);
        return v;
    }

    private Reply updatePwd(Req r) {
        JSONObject u = s.user(r.s("userId"));
        if (u == null) return fail("用户不存在");
        String oldPassword = r.s("oldPassword"), newPassword = r.s("newPassword");
        if (oldPassword == null || !oldPassword.equalsIgnoreCase(u.getString("password"))) return fail("原密码错误");
        if (newPassword == null) return fail("新密码不能为空");
        u.put("password", newPassword);
        u.put("modifyTime", StubServer.now());
        return ok("密码修改成功");
    }
}
