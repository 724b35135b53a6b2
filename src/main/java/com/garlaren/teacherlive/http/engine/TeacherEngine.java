/*
 * Wraps the teacher-side endpoints of TeacherService as static calls, each returning an RxJava
 * Observable. A method turns its arguments into named PostParam pairs, or passes a caller's Map,
 * through ReqBodyWrapper.getReqBody. It hands that body to the matching service method and applies
 * the transformer from NetScheduler.compose() before returning. The only shared state is the
 * static service proxy taken from ApiFactory when the class is initialized, and no method needs
 * another to have been called first. Every method that takes a page also sends a fixed limit of
 * "10", so callers move through results by raising page.
 */
package com.garlaren.teacherlive.http.engine;

import com.garlaren.teacherlive.bean.BalanceBean;
import com.garlaren.teacherlive.bean.CatBean;
import com.garlaren.teacherlive.bean.LiveAudienceBean;
import com.garlaren.teacherlive.bean.teacher.TeacherFeatureBean;
import com.garlaren.teacherlive.bean.teacher.TeacherFormBean;
import com.garlaren.teacherlive.bean.teacher.TeacherLessonNoteBean;
import com.garlaren.teacherlive.bean.teacher.TeacherLessonOrderBean;
import com.garlaren.teacherlive.bean.teacher.TeacherListBean;
import com.garlaren.teacherlive.bean.teacher.TeacherListResult;
import com.garlaren.teacherlive.bean.teacher.TeacherSelectLessonBean;
import com.garlaren.teacherlive.bean.teacher.TeacherStudentBean;
import com.garlaren.teacherlive.bean.teacher.TeacherStudentScoreBean;
import com.garlaren.teacherlive.bean.teacher.TeacherStudentWorkBean;
import com.garlaren.teacherlive.bean.teacher.TeacherUserCourseBean;
import com.garlaren.teacherlive.bean.teacher.TeacherUserCourseDetailBean;
import com.garlaren.teacherlive.bean.teacher.TeacherUserInfoBean;
import com.garlaren.teacherlive.http.ApiFactory;
import com.garlaren.teacherlive.http.HttpResult;
import com.garlaren.teacherlive.http.NetScheduler;
import com.garlaren.teacherlive.http.PostParam;
import com.garlaren.teacherlive.http.ReqBodyWrapper;
import com.garlaren.teacherlive.http.TeacherListDataResult;
import com.garlaren.teacherlive.http.service.TeacherService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * All members are static and nothing here subscribes; the caller subscribes to each returned
 * Observable and handles its result or error.
 */
public class TeacherEngine {

    /**
     * Created once when the class is initialized and shared by every method, so all teacher
     * requests go through this one proxy.
     */
    private static TeacherService service = ApiFactory.getApiService(TeacherService.class);

    /**
     * 我的学生列表
     *
     * @param page 页码（*）
     * @param name 名字（不用传）
     */
    public static Observable<HttpResult<TeacherListDataResult<TeacherStudentBean>>> getMyStudent(int page, String name) {
        // The int page becomes text by string concatenation, so page 3 is sent as "3". name is
        // forwarded unchanged next to it, and the limit is always "10".
        return service.getMyStudent(ReqBodyWrapper.getReqBody(new PostParam("page", "" + page),
                new PostParam("name", name), new PostParam("limit", "10")))
                .compose(NetScheduler.compose());
    }

    /**
     * 老师详情
     */
    public static Observable<HttpResult<TeacherUserInfoBean>> getTeacherDetails() {
        // Takes no parameters, so no request body is built; only the shared NetScheduler
        // transformer is applied to the service call.
        return service.getTeacherDetails()
                .compose(NetScheduler.compose());
    }

    /**
     * 老师特色
     */
    public static Observable<HttpResult<List<TeacherFeatureBean>>> getFeatures() {
        // Like getTeacherDetails, this calls the service with no body and only adds the scheduling
        // transformer.
        return service.getFeatures()
                .compose(NetScheduler.compose());
    }

    /**
     * 老师编辑
     */
    public static Observable<HttpResult<Object>> EditTeacher(Map<String, Object> map) {
        // The caller's map becomes the body as is, so its keys are the field names sent. This
        // method adds no fields of its own and checks none of the values.
        return service.EditTeacher(ReqBodyWrapper.getReqBody(map))
                .compose(NetScheduler.compose());
    }

    /**
     * 上课或添加未上课或已完成课程的列表
     *
     * @param page (*)
     * @param type 类型（*）,1:添加课程，2:上课（不填默认加载所有）
     */
    public static Observable<HttpResult<TeacherListBean<TeacherUserCourseBean>>> getTodayHistory(int page, String type) {
        // type is a String passed through untouched, so any code the caller supplies is sent. page
        // and the fixed limit "10" follow the same paging pattern as the other lists.
        return service.getTodayHistory(ReqBodyWrapper.getReqBody(new PostParam("page", "" + page),
                new PostParam("type", type), new PostParam("limit", "10")))
                .compose(NetScheduler.compose());
    }

    /**
     * 获取课程表列表
     */
    public static Observable<HttpResult<TeacherFormBean>> ClassSchedule(String day) {
        // day is forwarded as plain text with no parsing or validation, so its format is entirely
        // up to the caller.
        return service.ClassSchedule(ReqBodyWrapper.getReqBody(new PostParam("day", day)))
                .compose(NetScheduler.compose());
    }

    /**
     * 默认课程列表
     *
     * @param page 页码（*）
     */
    public static Observable<HttpResult<TeacherListBean<TeacherUserCourseBean>>> TeacherCourseList(int page) {
        // Paged like the other lists but with no filter field: only page and limit "10" are sent.
        return service.TeacherCourseList(ReqBodyWrapper.getReqBody(new PostParam("page", "" + page),
                new PostParam("limit", "10")))
                .compose(NetScheduler.compose());
    }

    /**
     * 删除课程
     *
     * @param id 课程编号（*）
     */
    public static Observable<HttpResult<Object>> TeacherCourseDel(String id) {
        // The single id field is the whole body; deleting is just this request, and no local state
        // is touched.
        return service.TeacherCourseDel(ReqBodyWrapper.getReqBody(new PostParam("id", id)))
                .compose(NetScheduler.compose());
    }

    /**
     * 课程详情
     *
     * @param course 课程id（*）
     */
    public static Observable<HttpResult<TeacherUserCourseDetailBean>> CourseDetails(String course) {
        // Sends the course id under the field name "course"; CourseDirectory and getScoreTeacher
        // use the same key for the same kind of id.
        return service.CourseDetails(ReqBodyWrapper.getReqBody(new PostParam("course", course)))
                .compose(NetScheduler.compose());
    }

    /**
     * 课程目录
     *
     * @param course 课程id（*）
     */
    public static Observable<HttpResult<List<TeacherLessonNoteBean>>> CourseDirectory(String course) {
        // Returns a plain List rather than a paged wrapper, so no page or limit is sent.
        return service.CourseDirectory(ReqBodyWrapper.getReqBody(new PostParam("course", course)))
                .compose(NetScheduler.compose());
    }

    /**
     * 收益明细
     * <p>
     * 分页
     * <p>
     * * page （*）页码
     */
    public static Observable<HttpResult<BalanceBean>> incomeList(int page) {
        // Written as page + "" and 10 + "" instead of "" + page and "10", but it yields the same
        // strings: page 1 gives "1" and the limit is "10".
        return service.incomeList(ReqBodyWrapper.getReqBody(new PostParam("page", page + ""),
                new PostParam("limit", 10 + "")))
                .compose(NetScheduler.compose());
    }

    /**
     * 获取课程分类
     */
    public static Observable<HttpResult<TeacherListResult<CatBean>>> getCourseCat() {
        // No parameters are sent; the categories it returns supply the cat value that
        // getElectiveList expects.
        return service.getCourseCat()
                .compose(NetScheduler.compose());
    }

    /**
     * 开课时间列表
     * <p>
     * 参数
     * <p>
     * * page（*）页码
     * <p>
     * * cat（*）分类ID
     *
     * @param page 页码
     * @param cat  分类id
     */
    public static Observable<HttpResult<TeacherListBean<TeacherSelectLessonBean>>> getElectiveList(int page, String cat) {
        // cat is forwarded as a String exactly as given, and page and limit "10" are sent
        // alongside it.
        return service.getElectiveList(ReqBodyWrapper.getReqBody(new PostParam("page", "" + page),
                new PostParam("cat", cat),
                new PostParam("limit", "10")))
                .compose(NetScheduler.compose());
    }

    /**
     * 课程表
     * <p>
     * 参数
     * <p>
     * * course (*) 集合
     *
     * @param course 集合
     */
    public static Observable<HttpResult<Object>> courseSchedule(String course) {
        // course is one String, so a collection of courses must already be encoded into that
        // string by the caller.
        return service.courseSchedule(ReqBodyWrapper.getReqBody(new PostParam("course", course)))
                .compose(NetScheduler.compose());
    }

    /**
     * 节点布置作业
     * <p>
     * *node节点id
     * <p>
     * 节点id 可查看目录
     * <p>
     * *task_text 文字任务要求
     * <p>
     * * task_img 图片任务要求
     * <p>
     **/
    public static Observable<HttpResult<Object>> setWork(String node, String taskText, String taskImg) {

        // All three fields go in one body. taskImg is a single String, so any number of images
        // must already be combined into it by the caller.
        return service.setWork(ReqBodyWrapper.getReqBody(new PostParam("node", node),
                new PostParam("task_text", taskText),
                new PostParam("task_img", taskImg)))
                .compose(NetScheduler.compose());
    }

    /**
     * 课程详情获取老师评分
     * *course（*）课程id
     */
    public static Observable<HttpResult<TeacherStudentScoreBean>> getScoreTeacher(String course) {
        // Only the course id is sent; the score data comes back in TeacherStudentScoreBean.
        return service.getScoreTeacher(ReqBodyWrapper.getReqBody(new PostParam("course", course)))
                .compose(NetScheduler.compose());
    }

    /**
     * 获取老师的作业列表
     * <p>
     * *node节点id
     * <p>
     * 节点id 可查看目录
     */
    public static Observable<HttpResult<TeacherListResult<TeacherStudentWorkBean>>> getLookTask(String node) {
        // node is the same node id that setWork takes, so homework set on a node is read back
        // through that id.
        return service.getLookTask(ReqBodyWrapper.getReqBody(new PostParam("node", node)))
                .compose(NetScheduler.compose());
    }

    /**
     * 全部课程列表
     * <p>
     * *page 页码 （*）
     * ＊type   2:未开课，3:已完成 （*）
     */
    public static Observable<HttpResult<TeacherListDataResult<TeacherLessonOrderBean>>> getOrderList(int page, String type) {
        // type goes through as a String, so the codes described above are not checked here.
        return service.getOrderList(ReqBodyWrapper.getReqBody(new PostParam("page", "" + page),
                new PostParam("type", type), new PostParam("limit", "10")))
                .compose(NetScheduler.compose());
    }

    /**
     * 全部课程详情
     * <p>
     * * course_order 课程id（*）
     */
    public static Observable<HttpResult<TeacherLessonOrderBean>> getOrderDetails(String courseOrder) {
        // The Java parameter courseOrder is sent under the field name "course_order".
        return service.getOrderDetails(ReqBodyWrapper.getReqBody(new PostParam("course_order", courseOrder)))
                .compose(NetScheduler.compose());
    }

    /**
     * 给学生评分
     * <p>
     * *data 评分数据（*）
     */
    public static Observable<HttpResult<Object>> addStudentScore(String data) {
        // data is sent as one preformatted String; this method does not build or check the score
        // structure.
        return service.addStudentScore(ReqBodyWrapper.getReqBody(new PostParam("data", data)))
                .compose(NetScheduler.compose());
    }

    /**
     * 进入或离开直播
     * <p>
     * ＊course 集合（*）
     * type   1 ，离开2
     */
    public static Observable<HttpResult<Object>> joinLeaveLive(String course, String type) {
        // Joining and leaving share this one endpoint, and only the type value tells them apart.
        return service.joinLeaveLive(ReqBodyWrapper.getReqBody(new PostParam("course", course), new PostParam("type", type)))
                .compose(NetScheduler.compose());
    }

    /**
     * 获取正在观看人数接口
     */
    public static Observable<HttpResult<LiveAudienceBean>> getAudienceNum(String course) {
        // Each call fetches one snapshot of the count; any repeated polling is left to the caller.
        return service.getAudienceNum(ReqBodyWrapper.getReqBody(new PostParam("course", course)))
                .compose(NetScheduler.compose());
    }


}
