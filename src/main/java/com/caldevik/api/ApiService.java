/*
 * Declares the Retrofit endpoints of the backend; Retrofit builds an implementation whose calls
 * send an HTTP request and convert the reply to MobileMsg, or to Weather for the single GET.
 * Nearly all endpoints are form-encoded POSTs carrying one mobileMsg field. Paged list endpoints
 * also send page and rows fields, and uploadImages sends multipart parts instead. Callers get one
 * Call per request and run it with execute or enqueue.
 */
package com.caldevik.api;

import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.Weather;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

/**
 * Each returned Call runs once: a second execute or enqueue throws IllegalStateException, so a
 * retry needs call.clone(). execute blocks and must stay off the Android main thread, while
 * enqueue callbacks arrive on the main thread by default. An HTTP error status still reaches
 * onResponse, with isSuccessful false and body() null; only transport or conversion failures go to
 * onFailure.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("wosbb/api/getWeekRecipesList.do")
    Call<MobileMsg> getWeekRecipesList(@Field("mobileMsg") String mobileMsg);

    /**
     * Paths have no leading slash, so they resolve under the base URL's path: with a base ending
     * in /app/, this request goes to /app/wosbb/api/getAttendanceListByStudentId.do. A leading
     * slash would instead resolve from the host root.
     */
    @FormUrlEncoded
    @POST("wosbb/api/getAttendanceListByStudentId.do")
    Call<MobileMsg> getAttendanceListByStudentId(@Field("mobileMsg") String mobileMsg);

    @FormUrlEncoded
    @POST("wosbb/api/countAttendanceForSchoolManager.do")
    Call<MobileMsg> countAttendanceForSchoolManager(@Field("mobileMsg") String mobileMsg);

    /**
     * Field values are percent-encoded because encoded = true is not set, so characters such as +,
     * / and = in the string reach the server escaped; passing an already encoded string would
     * escape it twice.
     */
    @FormUrlEncoded
    @POST("wosbb/api/addLeave.do")
    Call<MobileMsg> addLeave(@Field("mobileMsg") String mobileMsg);

    /**
     * The response body becomes MobileMsg through the converter factory registered on the Retrofit
     * instance; if the body cannot be converted, the call reports a failure instead of returning
     * an object.
     */
    @FormUrlEncoded
    @POST("wosbb/api/examineLeave.do")
    Call<MobileMsg> examineLeave(@Field("mobileMsg") String mobileMsg);

    /**
     * Calling cancel() on the Call stops an in-flight request; an enqueued call then reports to
     * onFailure with an IOException.
     */
    @FormUrlEncoded
    @POST("wosbb/api/countLeaveForSchoolManager.do")
    Call<MobileMsg> countLeaveForSchoolManager(@Field("mobileMsg") String mobileMsg);

    /**
     * Retrofit creates a new Call on every invocation, so calling this twice sends two independent
     * requests even with the same argument.
     */
    @FormUrlEncoded
    @POST("wosbb/api/getPhonesList.do")
    Call<MobileMsg> getPhonesList(@Field("mobileMsg") String mobileMsg);

    @FormUrlEncoded
    @POST("wosbb/api/updatePwd.do")
    Call<MobileMsg> updatePwd(@Field("mobileMsg") String mobileMsg);

    @GET("{path}.html")
    Call<Weather> getWeather(@Path("path") String path);

    /**
     * 通过学生ID获取关联人列表
     */
    @FormUrlEncoded
    @POST("wosbb/api/getGuardianListByStudentId.do")
    Call<MobileMsg> getGuardianListByStudentId(@Field("mobileMsg") String mobileMsg);

    /**
     * 得到项目关联的各种基础信息
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/getPublicCodeListByKindId.do")
    Call<MobileMsg> getPublicCodeListByKindId(@Field("mobileMsg") String mobileMsg);

    /**
     * 修改关联人信息
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/updateGuardian.do")
    Call<MobileMsg> updateGuardian(@Field("mobileMsg") String mobileMsg);

    /**
     * 修改老师信息的基本信息,头像信息
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/updateEmployee.do")
    Call<MobileMsg> updateEmployee(@Field("mobileMsg") String mobileMsg);

    /**
     * 添加自己的关联人
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/addGuardian.do")
    Call<MobileMsg> addGuardian(@Field("mobileMsg") String mobileMsg);

    /**
     * 设置主关联人
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/setPKGuardian.do")
    Call<MobileMsg> setPKGuardian(@Field("mobileMsg") String mobileMsg);

    /**
     * 解除学生和关联人之间绑定的关系
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/removeBindingStudentGuardian.do")
    Call<MobileMsg> removeBindingStudentGuardian(@Field("mobileMsg") String mobileMsg);

    /**
     * 更新学生的基本信息,头像
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/updateStudent.do")
    Call<MobileMsg> updateStudent(@Field("mobileMsg") String mobileMsg);

    /**
     * 修改班级信息
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/updateClasses.do")
    Call<MobileMsg> updateClasses(@Field("mobileMsg") String mobileMsg);

    /**
     * 修改幼儿园信息
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/updateKindergarten.do")
    Call<MobileMsg> updateKindergarten(@Field("mobileMsg") String mobileMsg);

    /**
     * 获取园所消息
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/getKindergartenMsg.do")
    Call<MobileMsg> getKindergartenMsg(@Field("mobileMsg") String mobileMsg);

    /**
     * 通过广告ID获取广告对象内容
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/getAdvertisementById.do")
    Call<MobileMsg> getAdvertisementById(@Field("mobileMsg") String mobileMsg);

    /**
     * 查看系统消息详细信息
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/getSystemMsg.do")
    Call<MobileMsg> getSystemMsg(@Field("mobileMsg") String mobileMsg);

    /**
     * 通过用户名查询关联人
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/getGuardianByUserName.do")
    Call<MobileMsg> getGuardianByUserName(@Field("mobileMsg") String mobileMsg);

    /**
     * 查看系统消息分页列表
     *
     * @param page
     * @param rows
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/getSystemMsgList.do")
    Call<MobileMsg> getSystemMsgList(@Field("page") int page, @Field("rows") int rows);

    /**
     * 上传图片
     *
     * @param parts
     * @return
     */
    @Multipart
    @POST("wosbb/api/uploadImg.do")
    Call<MobileMsg> uploadImages(@PartMap Map<String, RequestBody> parts);

    /**
     * 终端登录接口
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/terminalLogin.do")
    Call<MobileMsg> terminalLogin(@Field("mobileMsg") String mobileMsg);


    /**
     * 查询通知公告列表
     * 参数mobileMsg --> 加密字符串;
     * page --> 当前页;
     * rows--> 当页数据;
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/getStudentNoteList.do")
    Call<MobileMsg> getStudentNoteList(@Field("mobileMsg") String mobileMsg, @Field("page") int page, @Field("rows") int rows);

    /**
     * 查询班级空间列表
     * 参数mobileMsg --> 加密字符串;
     * page --> 当前页;
     * rows--> 当页数据;
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/getClassesSpaceList.do")
    Call<MobileMsg> getClassesSpaceList(@Field("mobileMsg") String mobileMsg, @Field("page") int page, @Field("rows") int rows);

    /**
     * Unlike the paged list calls that follow, this request sends only mobileMsg, with no page or
     * rows fields.
     */
    @FormUrlEncoded
    @POST("wosbb/api/getMobilePageImg.do")
    Call<MobileMsg> getMobilePageImg(@Field("mobileMsg") String mobileMsg);
    /**
     * 查询 园所、校务
     * 参数mobileMsg --> 加密字符串;
     * page --> 当前页;
     * rows--> 当页数据;
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/getSchoolDynamicList.do")
    Call<MobileMsg> getSchoolDynamicList(@Field("mobileMsg") String mobileMsg, @Field("page") int page, @Field("rows") int rows);

    /**
     * 直播模块;
     */
    @FormUrlEncoded
    @POST("wosbb/api/getCameraList.do")
    Call<MobileMsg> getCameraList(@Field("mobileMsg") String mobileMsg);

    /**
     * 查询请假记录;
     * 参数mobileMsg --> 加密字符串;
     * page --> 当前页;
     * rows--> 当页数据;
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/getLeaveList.do")
    Call<MobileMsg> getLeaveList(@Field("mobileMsg") String mobileMsg, @Field("page") int page, @Field("rows") int rows);

    /**
     * 查看班级空间
     * 参数mobileMsg --> 加密字符串;
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/getClassesSpaceByClassesSpaceId.do")
    Call<MobileMsg> getClassesSpaceById(@Field("mobileMsg") String mobileMsg);

    /**
     * 查询园所消息列表
     * 参数mobileMsg --> 加密字符串;
     * page --> 当前页;
     * rows--> 当页数据;
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/getKindergartenMsgList.do")
    Call<MobileMsg> getKindergartenMsgList(@Field("mobileMsg") String mobileMsg, @Field("page") int page, @Field("rows") int rows);

    /**
     * 分享到校务
     * 参数mobileMsg --> 加密字符串;
     */
    @FormUrlEncoded
    @POST("wosbb/api/shareToSchoolDynamic.do")
    Call<MobileMsg> shareToSchoolDynamic(@Field("mobileMsg") String mobileMsg);

    /**
     * 设置班级空间点赞
     * 参数mobileMsg --> 加密字符串;
     */
    @FormUrlEncoded
    @POST("wosbb/api/setClassesSpaceSupport.do")
    Call<MobileMsg> setClassesSpaceSupport(@Field("mobileMsg") String mobileMsg);

    /**
     * 添加班级空间 讨论
     * 参数mobileMsg --> 加密字符串;
     */
    @FormUrlEncoded
    @POST("wosbb/api/addClassesSpaceDiscuss.do")
    Call<MobileMsg> addClassesSpaceDiscuss(@Field("mobileMsg") String mobileMsg);

    /**
     * 删除班级空间
     * 参数mobileMsg --> 加密字符串;
     */
    @FormUrlEncoded
    @POST("wosbb/api/delClassesSpaceByClassesSpaceId.do")
    Call<MobileMsg> deleteClassesSpaceById(@Field("mobileMsg") String mobileMsg);

    /**
     * 删除班级空间讨论
     * 参数mobileMsg --> 加密字符串;
     */
    @FormUrlEncoded
    @POST("wosbb/api/delClassesSpaceDiscussByClassesSpaceDiscussId.do")
    Call<MobileMsg> deleteClassesSpaceDiscuss(@Field("mobileMsg") String mobileMsg);

    /**
     * 发布班级空间信息
     * 参数mobileMsg --> 加密字符串;
     */
    @FormUrlEncoded
    @POST("wosbb/api/addClassesSpace.do")
    Call<MobileMsg> addClassesSpace(@Field("mobileMsg") String mobileMsg);

    /**
     * 参数mobileMsg --> 加密字符串;
     */
    @FormUrlEncoded
    @POST("wosbb/api/getNoApplyClassesSpaceList.do")
    Call<MobileMsg> getNoApplyClassesSpaceList(@Field("mobileMsg") String mobileMsg);

    /**
     * 审核通知公告
     * 参数mobileMsg --> 加密字符串
     */
    @FormUrlEncoded
    @POST("wosbb/api/auditedStudentNote.do")
    Call<MobileMsg> auditStudentNote(@Field("mobileMsg") String mobileMsg);

    /**
     * 审核班级空间
     * 参数mobileMsg --> 加密字符串
     */
    @FormUrlEncoded
    @POST("wosbb/api/auditedClassesSpace.do")
    Call<MobileMsg> auditClassesSpace(@Field("mobileMsg") String mobileMsg);

    /**
     * 添加通知公告
     * 参数mobileMsg --> 加密字符串
     */
    @FormUrlEncoded
    @POST("wosbb/api/addStudentNote.do")
    Call<MobileMsg> addStudentNote(@Field("mobileMsg") String mobileMsg);

    /**
     * 查看通知公告 详细信息
     * 参数mobileMsg --> 加密字符串
     */
    @FormUrlEncoded
    @POST("wosbb/api/getStudentNoteByStudentNoteId.do")
    Call<MobileMsg> getStudentNoteById(@Field("mobileMsg") String mobileMsg);

    /**
     * 设置通知公告支持点赞
     * 参数mobileMsg --> 加密字符串
     */
    @FormUrlEncoded
    @POST("wosbb/api/setStudentNoteSupport.do")
    Call<MobileMsg> setStudentNoteSupport(@Field("mobileMsg") String mobileMsg);

    /**
     * 添加通知公告 讨论
     * 参数mobileMsg --> 加密字符串
     */
    @FormUrlEncoded
    @POST("wosbb/api/addStudentNoteDiscuss.do")
    Call<MobileMsg> addStudentNoteDiscuss(@Field("mobileMsg") String mobileMsg);

    /**
     * 删除通知公告
     * 参数mobileMsg --> 加密字符串
     */
    @FormUrlEncoded
    @POST("wosbb/api/delStudentNoteByStudentNoteId.do")
    Call<MobileMsg> deleteStudentNoteById(@Field("mobileMsg") String mobileMsg);


    /**
     * 删除通知公告 讨论
     * 参数mobileMsg --> 加密字符串
     */
    @FormUrlEncoded
    @POST("wosbb/api/delStudentNoteDiscussByStudentNoteDiscussId.do")
    Call<MobileMsg> deleteStudentNoteDiscuss(@Field("mobileMsg") String mobileMsg);

    /**
     * 分享到班级空间
     * 参数mobileMsg --> 加密字符串
     */
    @FormUrlEncoded
    @POST("wosbb/api/shareToClassesSpace.do")
    Call<MobileMsg> shareToClassesSpace(@Field("mobileMsg") String mobileMsg);

    /**
     * 审核园所校务
     * 参数mobileMsg --> 加密字符串
     */
    @FormUrlEncoded
    @POST("wosbb/api/auditedSchoolDynamic.do")
    Call<MobileMsg> auditSchoolDynamic(@Field("mobileMsg") String mobileMsg);

    /**
     * 添加园所校务
     * 参数mobileMsg --> 加密字符串
     */
    @FormUrlEncoded
    @POST("wosbb/api/addSchoolDynamic.do")
    Call<MobileMsg> addSchoolDynamic(@Field("mobileMsg") String mobileMsg);

    /**
     * 查看园所校务详细信息
     * 参数mobileMsg --> 加密字符串
     */
    @FormUrlEncoded
    @POST("wosbb/api/getSchoolDynamicBySchoolDynamicId.do")
    Call<MobileMsg> getSchoolDynamicById(@Field("mobileMsg") String mobileMsg);

    /**
     * 园所校务设置点赞
     * 参数mobileMsg --> 加密字符串
     */
    @FormUrlEncoded
    @POST("wosbb/api/setSchoolDynamicSupport.do")
    Call<MobileMsg> setSchoolDynamicSupport(@Field("mobileMsg") String mobileMsg);

    /**
     * 园所校务进行评论
     * 参数mobileMsg --> 加密字符串
     */
    @FormUrlEncoded
    @POST("wosbb/api/addSchoolDynamicDiscuss.do")
    Call<MobileMsg> addSchoolDynamicDiscuss(@Field("mobileMsg") String mobileMsg);

    /**
     * 删除园所校务
     * 参数mobileMsg --> 加密字符串
     */
    @FormUrlEncoded
    @POST("wosbb/api/delSchoolDynamicBySchoolDynamicId.do")
    Call<MobileMsg> deleteSchoolDynamicById(@Field("mobileMsg") String mobileMsg);

    /**
     * 删除园所校务评论
     * 参数mobileMsg --> 加密字符串
     */
    @FormUrlEncoded
    @POST("wosbb/api/delSchoolDynamicDiscussBySchoolDynamicDiscussId.do")
    Call<MobileMsg> deleteSchoolDynamicDiscuss(@Field("mobileMsg") String mobileMsg);

    /**
     * 参数mobileMsg --> 加密字符串;
     *
     * @param mobileMsg
     * @return
     */
    @FormUrlEncoded
    @POST("wosbb/api/getNoApplySchoolDynamicList.do")
    Call<MobileMsg> getNoApplySchoolDynamicList(@Field("mobileMsg") String mobileMsg);
    /**
     * 通过班级ID获取班级下绑定的学生列表
     * 参数mobileMsg --> 加密字符串;
     */
    @FormUrlEncoded
    @POST("wosbb/api/getStudentListByClassesId.do")
    Call<MobileMsg> getStudentListByClassesId(@Field("mobileMsg") String mobileMsg);
}
