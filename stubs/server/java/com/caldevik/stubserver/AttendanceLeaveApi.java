// Part of the stand-in for the app's backend: attendance, leave requests, weekly recipes, pupils of a class.
package com.caldevik.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.caldevik.stubserver.StubServer.Reply;
import static com.caldevik.stubserver.StubServer.Req;
import static com.caldevik.stubserver.StubServer.fail;
import static com.caldevik.stubserver.StubServer.ok;
import static com.caldevik.stubserver.StubServer.pick;

final class AttendanceLeaveApi {
    private static final Map<String, String> ATTEN_TYPES = Map.of("1", "入园", "2", "离园");
    private final StubServer s;

    AttendanceLeaveApi(StubServer s) {
        this.s = s;
        s.api("getAttendanceListByStudentId", this::attendanceOfStudent);
        s.api("countAttendanceForSchoolManager", this::countAttendance);
        s.api("countLeaveForSchoolManager", this::countLeave);
        s.api("getStudentListByClassesId", this::studentsOfClass);
        s.api("addLeave", this::addLeave);
        s.api("getLeaveList", this::leaves);
        s.api("examineLeave", this::examineLeave);
        s.api("getWeekRecipesList", this::recipes);
    }

    /** Attendance records of a pupil, newest first, with the pupil's name and head image. */
    private Reply attendanceOfStudent(Req r) {
        JSONObject st = s.student(r.id("studentId"));
        if (st == null) return fail("学生不存在");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : StubServer.newestFirst(s.where("attendances", "studentId", st.getString("studentId")), "attendanceTime")) {
            JSONObject v = StubServer.copy(a);
            v.put("studentName", st.getString("studentName"));
            v.put("headImgPath", st.getString("headImgPath"));
            v.put("attenTypeName", ATTEN_TYPES.getOrDefault(a.getString("attenType"), "考勤"));
            out.add(v);
        }
        return ok(out);
    }

    /** Classes of a kindergarten with count (pupils) and attenCount (pupils with at least one attendance record). */
    private Reply countAttendance(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : s.where("classes", "kindergartenId", r.id("kindergartenId"))) {
            List<JSONObject> pupils = s.where("students", "classesId", c.getString("classesId"));
            JSONObject v = StubServer.classesView(c);
            v.put("count", pupils.size());
            v.put("attenCount", pupils.stream().filter(p -> !s.where("attendances", "studentId", p.getString("studentId")).isEmpty()).count());
            out.add(v);
        }
        return ok(out);
    }

    /** Classes of a kindergarten with count (pupils) and leaveCount (leave requests of the class). */
    private Reply countLeave(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : s.where("classes", "kindergartenId", r.id("kindergartenId"))) {
            JSONObject v = StubServer.classesView(c);
            v.put("count", s.where("students", "classesId", c.getString("classesId")).size());
            v.put("leaveCount", s.where("leaves", "classesId", c.getString("classesId")).size());
            out.add(v);
        }
        return ok(out);
    }

    private Reply studentsOfClass(Req r) {
        String classesId = r.id("classesId");
        if (s.classes(classesId) == null) return fail("班级不存在");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject st : s.where("students", "classesId", classesId)) out.add(s.studentView(st));
        return ok(out);
    }

    /** Leave JSON {studentId, leaveStartTime, leaveEndTime, content, ...}; stored pending (leaveType "0"). */
    private Reply addLeave(Req r) {
        if (r.json == null) return fail("参数错误");
        JSONObject st = s.student(r.s("studentId"));
        if (st == null) return fail("学生不存在");
        Long start = r.json.getLong("leaveStartTime"), end = r.json.getLong("leaveEndTime");
        if (start == null || end == null) return fail("请选择请假时间");
        if (end < start) return fail("结束时间不能早于开始时间");
        JSONObject l = pick(r.json, "leaveId", "kindergartenId", "classesId", "studentId", "termId", "content", "createUserId");
        if (l.get("leaveId") == null) l.put("leaveId", s.newId("lv"));
        else if (s.find("leaves", "leaveId", l.getString("leaveId")) != null) return fail("请假记录已存在");
        if (l.get("kindergartenId") == null) l.put("kindergartenId", st.getString("kindergartenId"));
        if (l.get("classesId") == null) l.put("classesId", st.getString("classesId"));
        if (l.get("termId") == null) l.put("termId", st.getString("termId"));
        l.put("leaveStartTime", start);
        l.put("leaveEndTime", end);
        l.put("leaveType", "0");
        l.put("createTime", StubServer.now());
        s.list("leaves").add(l);
        return ok(l);
    }

    /** Leave requests of a class (bare classesId), newest first, with pupil name and head image. */
    private Reply leaves(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : StubServer.newestFirst(s.where("leaves", "classesId", r.id("classesId")), "createTime")) {
            JSONObject v = StubServer.copy(l);
            JSONObject st = s.student(l.getString("studentId"));
            if (st != null) {
                v.put("studentName", st.getString("studentName"));
                v.put("headImgPath", st.getString("headImgPath"));
            }
            out.add(v);
        }
        return ok(StubServer.page(out, r));
    }

    /** {leaveId, teacherId, leaveType "1"}. */
    private Reply examineLeave(Req r) {
        JSONObject l = s.find("leaves", "leaveId", r.s("leaveId"));
        if (l == null) return fail("请假记录不存在");
        l.put("leaveType", r.s("leaveType") == null ? "1" : r.s("leaveType"));
        if (r.s("teacherId") != null) l.put("teacherId", r.s("teacherId"));
        l.put("examineTime", StubServer.now());
        return ok(l);
    }

    /** One WeekRecipes per weekday ("1".."7", 7 = Sunday) holding that day's meals in weekRecipesList. */
    private Reply recipes(Req r) {
        String kindergartenId = r.id("kindergartenId");
        Map<String, JSONObject> days = new LinkedHashMap<>();
        List<JSONObject> meals = s.where("weekRecipes", "kindergartenId", kindergartenId);
        meals.sort((a, b) -> (a.getString("week") + a.getString("dayTime")).compareTo(b.getString("week") + b.getString("dayTime")));
        for (JSONObject m : meals) {
            JSONObject day = days.computeIfAbsent(m.getString("week"), w -> {
                JSONObject d = new JSONObject(true);
                d.put("weekRecipesId", kindergartenId + "-week" + w);
                d.put("kindergartenId", kindergartenId);
                d.put("week", w);
                d.put("weekRecipesList", new JSONArray());
                return d;
            });
            day.getJSONArray("weekRecipesList").add(StubServer.copy(m));
        }
        return ok(new ArrayList<>(days.values()));
    }
}
