// Part of the stand-in for the app's backend: school trends (学校动态: SchoolDynamic, photos, comments, likes, audit).
package com.caldevik.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.caldevik.stubserver.StubServer.Reply;
import static com.caldevik.stubserver.StubServer.Req;
import static com.caldevik.stubserver.StubServer.empty;
import static com.caldevik.stubserver.StubServer.fail;
import static com.caldevik.stubserver.StubServer.list;
import static com.caldevik.stubserver.StubServer.ok;
import static com.caldevik.stubserver.StubServer.pick;

/**
 * Dynamics (state "schoolDynamics"): status "0" pending audit (recommended from a class-zone post), "1" approved,
 * "3" published (as the app sends a principal's trend); "1"/"3" are listed, "0" waits in getNoApplySchoolDynamicList.
 */
final class SchoolTrendsApi {
    private final StubServer s;

    SchoolTrendsApi(StubServer s) {
        this.s = s;
        s.api("getSchoolDynamicList", this::listing);
        s.api("getSchoolDynamicBySchoolDynamicId", this::byId);
        s.api("getNoApplySchoolDynamicList", this::pending);
        s.api("addSchoolDynamic", this::add);
        s.api("delSchoolDynamicBySchoolDynamicId", this::delete);
        s.api("setSchoolDynamicSupport", this::support);
        s.api("addSchoolDynamicDiscuss", this::addDiscuss);
        s.api("delSchoolDynamicDiscussBySchoolDynamicDiscussId", this::deleteDiscuss);
        s.api("auditedSchoolDynamic", this::audit);
    }

    private static boolean visible(JSONObject d) {
        return "1".equals(d.getString("status")) || "3".equals(d.getString("status"));
    }

    /** A dynamic as the app's SchoolDynamic, seen by viewer. */
    private JSONObject view(JSONObject d, String viewer) {
        JSONObject v = StubServer.copy(d);
        JSONArray likes = list(d, "schoolDynamicSupportList"), comments = list(d, "schoolDynamicDiscussList");
        list(v, "schoolDynamicPhotoList");
        v.put("supportTotal", likes.size());
        v.put("discussTotal", comments.size());
        v.put("isSupprt", StubServer.items(likes).stream().anyMatch(l -> viewer != null && viewer.equals(l.getString("createUserId"))) ? "1" : "0");
        String author = d.getString("createUserId");
        v.put("logo", s.personImg(author));
        v.put("nickName", s.personName(author));
        v.put("createEmployeeName", s.personName(author));
        JSONArray named = new JSONArray();
        for (JSONObject c : StubServer.items(comments)) {
            JSONObject cv = StubServer.copy(c);
            cv.put("discussUserName", s.personName(c.getString("createUserId")));
            named.add(cv);
        }
        v.put("schoolDynamicDiscussList", named);
        return v;
    }

    private JSONObject dynamic(String id) {
        return s.find("schoolDynamics", "schoolDynamicId", id);
    }

    /** {kindergartenId, userId} + page/rows: visible dynamics newest first. */
    private Reply listing(Req r) {
        String kindergartenId = r.s("kindergartenId");
        if (kindergartenId == null) return fail("缺少幼儿园信息");
        List<JSONObject> all = StubServer.newestFirst(s.where("schoolDynamics", d -> kindergartenId.equals(d.getString("kindergartenId")) && visible(d)), "createTime");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : StubServer.page(all, r)) out.add(view(d, r.s("userId")));
        return ok(out);
    }

    private Reply byId(Req r) {
        JSONObject d = dynamic(r.id("schoolDynamicId"));
        return d == null ? fail("该动态已被删除") : ok(view(d, r.s("userId")));
    }

    /** {kindergartenId, pageIndex}: pending dynamics newest first; pageIndex "1" = the first one only. */
    private Reply pending(Req r) {
        String kindergartenId = r.s("kindergartenId");
        List<JSONObject> all = StubServer.newestFirst(s.where("schoolDynamics", d -> "0".equals(d.getString("status"))
                && (kindergartenId == null || kindergartenId.equals(d.getString("kindergartenId")))), "createTime");
        if ("1".equals(r.s("pageIndex")) && all.size() > 1) all = all.subList(0, 1);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : all) out.add(view(d, r.s("userId")));
        return ok(out);
    }

    /** SchoolDynamic JSON with the app's own ids (dynamic and photos), stored with the status the app sends. */
    private Reply add(Req r) {
        if (r.json == null) return fail("参数错误");
        if (r.s("kindergartenId") == null) return fail("缺少幼儿园信息");
        String id = r.s("schoolDynamicId") != null ? r.s("schoolDynamicId") : s.newId("sd");
        if (dynamic(id) != null) return fail("该动态已存在");
        long time = r.json.getLong("createTime") != null ? r.json.getLong("createTime") : StubServer.now();
        JSONObject d = pick(r.json, "kindergartenId", "classesSpaceId", "content", "editType", "createUserId");
        d.put("schoolDynamicId", id);
        d.put("createTime", time);
        d.put("status", r.s("status") != null ? r.s("status") : "3");
        d.put("schoolDynamicPhotoList", s.photos(r.json.getJSONArray("schoolDynamicPhotoList"), "schoolDynamicPhotoId", "schoolDynamicId", id, d.getString("createUserId"), time));
        d.put("schoolDynamicDiscussList", new JSONArray());
        d.put("schoolDynamicSupportList", new JSONArray());
        s.list("schoolDynamics").add(d);
        return ok(view(d, d.getString("createUserId")));
    }

    private Reply delete(Req r) {
        return s.remove("schoolDynamics", "schoolDynamicId", r.id("schoolDynamicId")) ? ok("删除成功") : fail("该动态已被删除");
    }

    /** {schoolDynamicId, createUserId}: one like per user, a repeated one is refused. */
    private Reply support(Req r) {
        JSONObject d = dynamic(r.s("schoolDynamicId"));
        String userId = r.s("createUserId") != null ? r.s("createUserId") : r.s("userId");
        if (d == null) return fail("该动态已被删除");
        if (userId == null) return fail("缺少用户信息");
        JSONArray likes = list(d, "schoolDynamicSupportList");
        if (StubServer.items(likes).stream().anyMatch(l -> userId.equals(l.getString("createUserId")))) return fail("您已经赞过了");
        JSONObject like = new JSONObject(true);
        like.put("schoolDynamicSupportId", s.newId("sds"));
        like.put("schoolDynamicId", d.getString("schoolDynamicId"));
        like.put("createUserId", userId);
        like.put("supportTime", StubServer.now());
        likes.add(like);
        return ok(view(d, userId));
    }

    /** {schoolDynamicId, content, createUserId}. */
    private Reply addDiscuss(Req r) {
        JSONObject d = dynamic(r.s("schoolDynamicId"));
        if (d == null) return fail("该动态已被删除");
        if (empty(r.s("content"))) return fail("评论内容不能为空");
        JSONObject c = pick(r.json, "content", "createUserId", "beinUserId");
        c.put("schoolDynamicDiscussId", r.s("schoolDynamicDiscussId") != null ? r.s("schoolDynamicDiscussId") : s.newId("sdd"));
        c.put("schoolDynamicId", d.getString("schoolDynamicId"));
        c.put("createTime", StubServer.now());
        list(d, "schoolDynamicDiscussList").add(c);
        JSONObject v = StubServer.copy(c);
        v.put("discussUserName", s.personName(c.getString("createUserId")));
        return ok(v);
    }

    private Reply deleteDiscuss(Req r) {
        String id = r.id("schoolDynamicDiscussId");
        for (JSONObject d : StubServer.items(s.list("schoolDynamics"))) {
            if (id != null && list(d, "schoolDynamicDiscussList").removeIf(c -> id.equals(((JSONObject) c).getString("schoolDynamicDiscussId")))) return ok("删除成功");
        }
        return fail("该评论已被删除");
    }

    /** {schoolDynamicId, status}: "1" approves a pending dynamic, "2" rejects it (removed); a recommended one's source post's isRecommend follows. */
    private Reply audit(Req r) {
        JSONObject d = dynamic(r.s("schoolDynamicId"));
        if (d == null) return fail("该动态已被删除");
        if (!"0".equals(d.getString("status"))) return fail("该动态不是待审核状态");
        String status = r.s("status");
        if ("1".equals(status)) {
            d.put("status", "1");
            d.put("modifyTime", StubServer.now());
        } else if ("2".equals(status)) {
            s.remove("schoolDynamics", "schoolDynamicId", d.getString("schoolDynamicId"));
        } else {
            return fail("审核状态不正确");
        }
        JSONObject post = s.find("classesSpaces", "classesSpaceId", d.getString("classesSpaceId"));
        if (post != null) post.put("isRecommend", status);
        return ok("审核成功");
    }
}
