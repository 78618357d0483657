// Part of the stand-in for the app's backend: growth diary (成长日记: StudentNote, photos, comments, likes, recommend to class zone).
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
 * Notes (state "studentNotes") carry photos, comments and likes. isRecommend (recommendation to the class zone):
 * absent, "0" pending, "1" approved, "2" rejected; the audit itself happens on the class-zone post.
 */
final class GrowthDiaryApi {
    private final StubServer s;

    GrowthDiaryApi(StubServer s) {
        this.s = s;
        s.api("getStudentNoteList", this::listing);
        s.api("getStudentNoteByStudentNoteId", this::byId);
        s.api("addStudentNote", this::add);
        s.api("delStudentNoteByStudentNoteId", this::delete);
        s.api("setStudentNoteSupport", this::support);
        s.api("addStudentNoteDiscuss", this::addDiscuss);
        s.api("delStudentNoteDiscussByStudentNoteDiscussId", this::deleteDiscuss);
        s.api("shareToClassesSpace", this::shareToClass);
        s.api("auditedStudentNote", this::audit);
    }

    /** A note as the app's StudentNote, seen by viewer. */
    private JSONObject view(JSONObject note, String viewer) {
        JSONObject v = StubServer.copy(note);
        JSONArray likes = list(note, "studentNoteSupportList"), comments = list(note, "studentNoteDiscussList");
        list(v, "studentNotePhotoList");
        String liked = StubServer.items(likes).stream().anyMatch(l -> viewer != null && viewer.equals(l.getString("userId"))) ? "1" : "0";
        v.put("supportTotal", likes.size());
        v.put("discussTotal", comments.size());
        v.put("isSupprt", liked);
        v.put("isSupport", liked);
        String author = note.getString("createUserId");
        v.put("guardianLogo", s.personImg(author));
        v.put("createEmployeeName", s.personName(author));
        JSONObject st = s.student(note.getString("studentId"));
        if (st != null) v.put("studentName", st.getString("studentName"));
        v.put("studentNoteDiscussList", named(comments, "createUserId"));
        v.put("studentNoteSupportList", named(likes, "userId"));
        return v;
    }

    private JSONArray named(JSONArray in, String userKey) {
        JSONArray out = new JSONArray();
        for (JSONObject o : StubServer.items(in)) {
            JSONObject v = StubServer.copy(o);
            v.put("nickName", s.personName(o.getString(userKey)));
            v.put("headImg", s.personImg(o.getString(userKey)));
            out.add(v);
        }
        return out;
    }

    private JSONObject note(String id) {
        return s.find("studentNotes", "studentNoteId", id);
    }

    /** {studentId, userId} (or {classesId}) + page/rows: notes newest first. */
    private Reply listing(Req r) {
        String studentId = r.s("studentId"), classesId = r.s("classesId");
        if (studentId == null && classesId == null) return fail("缺少学生信息");
        List<JSONObject> notes = StubServer.newestFirst(studentId != null ? s.where("studentNotes", "studentId", studentId)
                : s.where("studentNotes", "classesId", classesId), "createTime");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : StubServer.page(notes, r)) out.add(view(n, r.s("userId")));
        return ok(out);
    }

    private Reply byId(Req r) {
        JSONObject n = note(r.id("studentNoteId"));
        return n == null ? fail("该日记已被删除") : ok(view(n, r.s("userId")));
    }

    /** StudentNote JSON with the app's own ids (note and photos). */
    private Reply add(Req r) {
        if (r.json == null) return fail("参数错误");
        JSONObject st = s.student(r.s("studentId"));
        if (st == null) return fail("学生不存在");
        String id = r.s("studentNoteId") != null ? r.s("studentNoteId") : s.newId("sn");
        if (note(id) != null) return fail("该日记已存在");
        long time = r.json.getLong("createTime") != null ? r.json.getLong("createTime") : StubServer.now();
        JSONObject n = pick(r.json, "kindergartenId", "classesId", "studentId", "content", "createUserId");
        n.put("studentNoteId", id);
        if (n.get("kindergartenId") == null) n.put("kindergartenId", st.getString("kindergartenId"));
        if (n.get("classesId") == null) n.put("classesId", st.getString("classesId"));
        n.put("status", r.s("status") != null ? r.s("status") : "1");
        n.put("createTime", time);
        n.put("studentNotePhotoList", s.photos(r.json.getJSONArray("studentNotePhotoList"), "studentNotePhotoId", "studentNoteId", id, n.getString("createUserId"), time));
        n.put("studentNoteDiscussList", new JSONArray());
        n.put("studentNoteSupportList", new JSONArray());
        s.list("studentNotes").add(n);
        return ok(view(n, n.getString("createUserId")));
    }

    private Reply delete(Req r) {
        return s.remove("studentNotes", "studentNoteId", r.id("studentNoteId")) ? ok("删除成功") : fail("该日记已被删除");
    }

    /** {studentNoteId, userId}: one like per user, a repeated one is refused. */
    private Reply support(Req r) {
        JSONObject n = note(r.s("studentNoteId"));
        String userId = r.s("userId");
        if (n == null) return fail("该日记已被删除");
        if (userId == null) return fail("缺少用户信息");
        JSONArray likes = list(n, "studentNoteSupportList");
        if (StubServer.items(likes).stream().anyMatch(l -> userId.equals(l.getString("userId")))) return fail("您已经赞过了");
        JSONObject like = new JSONObject(true);
        like.put("studentNoteSupportId", s.newId("sns"));
        like.put("studentNoteId", n.getString("studentNoteId"));
        like.put("userId", userId);
        like.put("supportTime", StubServer.now());
        likes.add(like);
        return ok(view(n, userId));
    }

    /** {studentNoteId, content, kindergartenId, createUserId}. */
    private Reply addDiscuss(Req r) {
        JSONObject n = note(r.s("studentNoteId"));
        if (n == null) return fail("该日记已被删除");
        if (empty(r.s("content"))) return fail("评论内容不能为空");
        JSONObject d = pick(r.json, "content", "createUserId", "kindergartenId");
        d.put("studentNoteDiscussId", r.s("studentNoteDiscussId") != null ? r.s("studentNoteDiscussId") : s.newId("snd"));
        d.put("studentNoteId", n.getString("studentNoteId"));
        if (d.get("kindergartenId") == null) d.put("kindergartenId", n.getString("kindergartenId"));
        d.put("createTime", StubServer.now());
        list(n, "studentNoteDiscussList").add(d);
        JSONArray one = new JSONArray();
        one.add(d);
        return ok(named(one, "createUserId").get(0));
    }

    private Reply deleteDiscuss(Req r) {
        String id = r.id("studentNoteDiscussId");
        for (JSONObject n : StubServer.items(s.list("studentNotes"))) {
            if (id != null && list(n, "studentNoteDiscussList").removeIf(d -> id.equals(((JSONObject) d).getString("studentNoteDiscussId")))) return ok("删除成功");
        }
        return fail("该评论已被删除");
    }

    /** Bare studentNoteId: a pending class-zone post (status "0") made from the note; the note's isRecommend becomes "0". */
    private Reply shareToClass(Req r) {
        JSONObject n = note(r.id("studentNoteId"));
        if (n == null) return fail("该日记已被删除");
        if ("0".equals(n.getString("isRecommend")) || "1".equals(n.getString("isRecommend"))) return fail("该日记已推荐到班级");
        JSONObject st = s.student(n.getString("studentId"));
        String id = s.newId("cs");
        long time = StubServer.now();
        JSONObject p = pick(n, "kindergartenId", "classesId", "studentNoteId", "content", "createUserId");
        if (p.get("classesId") == null && st != null) p.put("classesId", st.getString("classesId"));
        p.put("classesSpaceId", id);
        p.put("editType", "1");
        p.put("createTime", time);
        p.put("status", "0");
        JSONArray photos = new JSONArray();
        for (JSONObject ph : StubServer.items(list(n, "studentNotePhotoList"))) {
            JSONObject np = pick(ph, "srcPhoto", "midPhoto", "minPhoto", "createUserId");
            np.put("classesSpacePhotoId", s.newId("csp"));
            np.put("classesSpaceId", id);
            np.put("createTime", time);
            photos.add(np);
        }
        p.put("classesSpacePhotoList", photos);
        p.put("classesSpaceDiscussList", new JSONArray());
        p.put("classesSpaceSupportList", new JSONArray());
        s.list("classesSpaces").add(p);
        n.put("isRecommend", "0");
        return ok(p);
    }

    /** {studentNoteId, status "1"/"2"}: audits the pending class-zone post shared from the note. */
    private Reply audit(Req r) throws Exception {
        String id = r.s("studentNoteId");
        for (JSONObject p : s.where("classesSpaces", "studentNoteId", id)) {
            if ("0".equals(p.getString("status"))) {
                JSONObject msg = new JSONObject(true);
                msg.put("classesSpaceId", p.getString("classesSpaceId"));
                msg.put("status", r.s("status"));
                return s.call("auditedClassesSpace", msg.toJSONString());
            }
        }
        return fail("该日记没有待审核的推荐");
    }
}
