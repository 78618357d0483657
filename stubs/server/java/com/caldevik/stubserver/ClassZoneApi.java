// Part of the stand-in for the app's backend: class zone (班级空间: posts, photos, comments, likes, recommend to school, audit).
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
 * Posts (state "classesSpaces") carry their photos, comments and likes. status: "0" pending audit (shared from a
 * growth-diary note), "1" approved, "3" published (as the app sends a teacher's post); only "1" and "3" are listed,
 * "0" waits in getNoApplyClassesSpaceList.
 * isRecommend (recommendation to the school trends): absent, "0" pending, "1" approved, "2" rejected.
 */
final class ClassZoneApi {
    private final StubServer s;

    ClassZoneApi(StubServer s) {
        this.s = s;
        s.api("getClassesSpaceList", this::listing);
        s.api("getClassesSpaceByClassesSpaceId", this::byId);
        s.api("getNoApplyClassesSpaceList", this::pending);
        s.api("addClassesSpace", this::add);
        s.api("delClassesSpaceByClassesSpaceId", this::delete);
        s.api("setClassesSpaceSupport", this::support);
        s.api("addClassesSpaceDiscuss", this::addDiscuss);
        s.api("delClassesSpaceDiscussByClassesSpaceDiscussId", this::deleteDiscuss);
        s.api("shareToSchoolDynamic", this::shareToSchool);
        s.api("auditedClassesSpace", this::audit);
    }

    static boolean visible(JSONObject post) {
        String st = post.getString("status");
        return "1".equals(st) || "3".equals(st);
    }

    /** A post as the app's ClassesSpace, seen by viewer: counts, isSupprt, author name/logo, commenter names. */
    private JSONObject view(JSONObject post, String viewer) {
        JSONObject v = StubServer.copy(post);
        JSONArray likes = list(post, "classesSpaceSupportList"), comments = list(post, "classesSpaceDiscussList");
        list(v, "classesSpacePhotoList");
        v.put("supportTotal", likes.size());
        v.put("discussTotal", comments.size());
        v.put("isSupprt", StubServer.items(likes).stream().anyMatch(l -> viewer != null && viewer.equals(l.getString("userId"))) ? "1" : "0");
        String author = post.getString("createUserId");
        v.put("logo", s.personImg(author));
        v.put("nickName", s.personName(author));
        v.put("createEmployeeName", s.personName(author));
        JSONObject c = s.classes(post.getString("classesId"));
        if (c != null) v.put("classesName", c.getString("classesName"));
        JSONArray named = new JSONArray();
        for (JSONObject d : StubServer.items(comments)) {
            JSONObject dv = StubServer.copy(d);
            dv.put("discussUserName", s.personName(d.getString("discussUserId")));
            named.add(dv);
        }
        v.put("classesSpaceDiscussList", named);
        return v;
    }

    private JSONObject post(String id) {
        return s.find("classesSpaces", "classesSpaceId", id);
    }

    /** {classesId, userId} + page/rows: the class's visible posts, newest first. */
    private Reply listing(Req r) {
        String classesId = r.s("classesId");
        if (classesId == null) return fail("缺少班级信息");
        List<JSONObject> posts = StubServer.newestFirst(s.where("classesSpaces", p -> classesId.equals(p.getString("classesId")) && visible(p)), "createTime");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : StubServer.page(posts, r)) out.add(view(p, r.s("userId")));
        return ok(out);
    }

    private Reply byId(Req r) {
        JSONObject p = post(r.id("classesSpaceId"));
        return p == null ? fail("该班级空间已被删除") : ok(view(p, r.s("userId")));
    }

    /** {classesId, pageIndex}: pending posts of the class, newest first; pageIndex "1" = the first one only. */
    private Reply pending(Req r) {
        String classesId = r.s("classesId");
        List<JSONObject> posts = StubServer.newestFirst(s.where("classesSpaces", p -> "0".equals(p.getString("status"))
                && (classesId == null || classesId.equals(p.getString("classesId")))), "createTime");
        if ("1".equals(r.s("pageIndex")) && posts.size() > 1) posts = posts.subList(0, 1);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : posts) out.add(view(p, r.s("userId")));
        return ok(out);
    }

    /** ClassesSpace JSON with the app's own ids (post and photos), stored with the status the app sends. */
    private Reply add(Req r) {
        if (r.json == null) return fail("参数错误");
        JSONObject c = s.classes(r.s("classesId"));
        if (c == null) return fail("班级不存在");
        String id = r.s("classesSpaceId") != null ? r.s("classesSpaceId") : s.newId("cs");
        if (post(id) != null) return fail("该班级空间已存在");
        long time = r.json.getLong("createTime") != null ? r.json.getLong("createTime") : StubServer.now();
        JSONObject p = pick(r.json, "classesId", "kindergartenId", "studentNoteId", "content", "editType", "createUserId");
        p.put("classesSpaceId", id);
        if (p.get("kindergartenId") == null) p.put("kindergartenId", c.getString("kindergartenId"));
        p.put("createTime", time);
        p.put("status", r.s("status") != null ? r.s("status") : "3");
        p.put("classesSpacePhotoList", s.photos(r.json.getJSONArray("classesSpacePhotoList"), "classesSpacePhotoId", "classesSpaceId", id, p.getString("createUserId"), time));
        p.put("classesSpaceDiscussList", new JSONArray());
        p.put("classesSpaceSupportList", new JSONArray());
        s.list("classesSpaces").add(p);
        return ok(view(p, p.getString("createUserId")));
    }

    private Reply delete(Req r) {
        return s.remove("classesSpaces", "classesSpaceId", r.id("classesSpaceId")) ? ok("删除成功") : fail("该班级空间已被删除");
    }

    /** {classesSpaceId, userId}: one like per user, a repeated one is refused. */
    private Reply support(Req r) {
        JSONObject p = post(r.s("classesSpaceId"));
        String userId = r.s("userId");
        if (p == null) return fail("该班级空间已被删除");
        if (userId == null) return fail("缺少用户信息");
        JSONArray likes = list(p, "classesSpaceSupportList");
        if (StubServer.items(likes).stream().anyMatch(l -> userId.equals(l.getString("userId")))) return fail("您已经赞过了");
        JSONObject like = new JSONObject(true);
        like.put("classesSpaceSupportId", s.newId("css"));
        like.put("classesSpaceId", p.getString("classesSpaceId"));
        like.put("userId", userId);
        like.put("supportTime", StubServer.now());
        likes.add(like);
        return ok(view(p, userId));
    }

    /** {classesSpaceId, discussUserId, content}. */
    private Reply addDiscuss(Req r) {
        JSONObject p = post(r.s("classesSpaceId"));
        if (p == null) return fail("该班级空间已被删除");
        if (empty(r.s("content"))) return fail("评论内容不能为空");
        JSONObject d = pick(r.json, "content", "discussUserId", "beinUserId");
        if (d.get("discussUserId") == null) d.put("discussUserId", r.s("createUserId") != null ? r.s("createUserId") : r.s("userId"));
        d.put("classesSpaceDiscussId", r.s("classesSpaceDiscussId") != null ? r.s("classesSpaceDiscussId") : s.newId("csd"));
        d.put("classesSpaceId", p.getString("classesSpaceId"));
        d.put("createTime", StubServer.now());
        list(p, "classesSpaceDiscussList").add(d);
        JSONObject v = StubServer.copy(d);
        v.put("discussUserName", s.personName(d.getString("discussUserId")));
        return ok(v);
    }

    private Reply deleteDiscuss(Req r) {
        String id = r.id("classesSpaceDiscussId");
        for (JSONObject p : StubServer.items(s.list("classesSpaces"))) {
            if (id != null && list(p, "classesSpaceDiscussList").removeIf(d -> id.equals(((JSONObject) d).getString("classesSpaceDiscussId")))) return ok("删除成功");
        }
        return fail("该评论已被删除");
    }

    /** Bare classesSpaceId: a pending school dynamic (status "0") made from the post; the post's isRecommend becomes "0". */
    private Reply shareToSchool(Req r) {
        JSONObject p = post(r.id("classesSpaceId"));
        if (p == null) return fail("该班级空间已被删除");
        if ("0".equals(p.getString("isRecommend")) || "1".equals(p.getString("isRecommend"))) return fail("该班级空间已推荐到学校");
        String id = s.newId("sd");
        long time = StubServer.now();
        JSONObject d = pick(p, "kindergartenId", "classesSpaceId", "content", "editType", "createUserId");
        d.put("schoolDynamicId", id);
        d.put("createTime", time);
        d.put("status", "0");
        JSONArray photos = new JSONArray();
        for (JSONObject ph : StubServer.items(list(p, "classesSpacePhotoList"))) {
            JSONObject np = pick(ph, "srcPhoto", "midPhoto", "minPhoto", "type", "createUserId");
            np.put("schoolDynamicPhotoId", s.newId("sdp"));
            np.put("schoolDynamicId", id);
            np.put("createTime", time);
            photos.add(np);
        }
        d.put("schoolDynamicPhotoList", photos);
        d.put("schoolDynamicDiscussList", new JSONArray());
        d.put("schoolDynamicSupportList", new JSONArray());
        s.list("schoolDynamics").add(d);
        p.put("isRecommend", "0");
        return ok(d);
    }

    /** {classesSpaceId, status}: "1" approves a pending post (listed from now on), "2" rejects it (removed); a shared post's source note's isRecommend follows. */
    private Reply audit(Req r) {
        JSONObject p = post(r.s("classesSpaceId"));
        if (p == null) return fail("该班级空间已被删除");
        if (!"0".equals(p.getString("status"))) return fail("该班级空间不是待审核状态");
        String status = r.s("status");
        JSONObject note = s.find("studentNotes", "studentNoteId", p.getString("studentNoteId"));
        if ("1".equals(status)) {
            p.put("status", "1");
            p.put("modifyTime", StubServer.now());
        } else if ("2".equals(status)) {
            s.remove("classesSpaces", "classesSpaceId", p.getString("classesSpaceId"));
        } else {
            return fail("审核状态不正确");
        }
        if (note != null) note.put("isRecommend", status);
        return ok("审核成功");
    }
}
