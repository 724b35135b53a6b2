/*
 * Wraps HomeService calls for the home screen, recommended teachers, course and teacher listings,
 * search keywords and teacher detail pages. Each method packs its arguments into a JSON body
 * through ReqBodyWrapper, or sends no body, then calls the service and applies
 * NetScheduler.compose(). Paged listings send the page number as a string with a fixed limit of
 * "10", so callers ask for page 1, 2 and so on, ten items per page. The service proxy is created
 * once from ApiFactory and shared by every method.
 */
package com.garlaren.teacherlive.http.engine;

import com.garlaren.teacherlive.bean.CourseInfoBean;
import com.garlaren.teacherlive.bean.HomeDataBean;
import com.garlaren.teacherlive.bean.HomeSubjectNoteBean;
import com.garlaren.teacherlive.bean.ScoreBean;
import com.garlaren.teacherlive.bean.SearchKeyBean;
import com.garlaren.teacherlive.bean.SubjectDetailBean;
import com.garlaren.teacherlive.bean.TeacherBasicDataBean;
import com.garlaren.teacherlive.bean.TeacherDetailBean;
import com.garlaren.teacherlive.bean.TeacherDetailCourseBean;
import com.garlaren.teacherlive.bean.TeacherInfoBean;
import com.garlaren.teacherlive.http.ApiFactory;
import com.garlaren.teacherlive.http.HttpResult;
import com.garlaren.teacherlive.http.NetScheduler;
import com.garlaren.teacherlive.http.PostParam;
import com.garlaren.teacherlive.http.ReqBodyWrapper;
import com.garlaren.teacherlive.http.service.HomeService;

import io.reactivex.Observable;

import java.util.List;

public class HomeEngine {
    private static HomeService service = ApiFactory.getApiService(HomeService.class);

    public static Observable<HttpResult<HomeDataBean>> getHomeInfo(String locationCity) {
        // The city name goes out under location_city.
        return service.getHomeData(ReqBodyWrapper.getReqBody(new PostParam("location_city", locationCity))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<List<TeacherInfoBean>>> getRecommendTeacher(int page) {
        // page + "" turns the int into text, so page 3 goes out as the JSON string "3", not as a
        // number.
        return service.getRecommendTeacher(ReqBodyWrapper.getReqBody(new PostParam("page", page + ""), new PostParam("limit", "10"))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<List<CourseInfoBean>>> courseList(int page, String catId, String keyword) {
        // catId and keyword may be null, since PostParam rejects only an empty key. These null
        // values pass through TeacherUtils.removeNullValue before serialization.
        return service.courseList(ReqBodyWrapper.getReqBody(new PostParam("page", page + ""), new PostParam("limit", "10"), new PostParam("cat_id", catId), new PostParam("keyword", keyword))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<SearchKeyBean>> getKeywords() {
        // There are no arguments, so no request body is built.
        return service.getKeywords().compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<Object>> clearKlog() {
        // The result type is Object, so no typed data comes back, only the HttpResult code and
        // message.
        return service.clearKlog().compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<SubjectDetailBean>> courseGetInfo(String courseId) {
        // The course id goes out under c_id, the same key that courseGetNodes uses.
        return service.courseGetInfo(ReqBodyWrapper.getReqBody(new PostParam("c_id", courseId))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<List<HomeSubjectNoteBean>>> courseGetNodes(String courseId) {
        return service.courseGetNodes(ReqBodyWrapper.getReqBody(new PostParam("c_id", courseId))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<List<TeacherInfoBean>>> courseTeachList(int page, String catId, String sex, String labelId, String city) {
        // The six fields are page, limit, cat_id, sex, label_id and city. Any filter value may be
        // null, as in courseList.
        return service.courseTeachList(ReqBodyWrapper.getReqBody(new PostParam("page", page + ""), new PostParam("limit", "10"), new PostParam("cat_id", catId), new PostParam("sex", sex), new PostParam("label_id", labelId), new PostParam("city", city))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<TeacherBasicDataBean>> getBasicData() {
        return service.getBasicData().compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<TeacherDetailBean>> getTeachInfo(String teachId) {
        // The teacher id goes out under teach_id, the key that the score-list and course-list
        // calls below also use.
        return service.getTeachInfo(ReqBodyWrapper.getReqBody(new PostParam("teach_id", teachId))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<List<ScoreBean>>> getTeachScoreList(int page, String teachId) {
        // Scores are paged like the other listings: page as text, limit "10", and the teacher
        // under teach_id.
        return service.getTeachScoreList(ReqBodyWrapper.getReqBody(new PostParam("page", page + ""), new PostParam("limit", "10"), new PostParam("teach_id", teachId))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<List<TeacherDetailCourseBean>>> getTeachCourseList(int page, String teachId) {
        // This is the same body as getTeachScoreList, sent to a different service method.
        return service.getTeachCourseList(ReqBodyWrapper.getReqBody(new PostParam("page", page + ""), new PostParam("limit", "10"), new PostParam("teach_id", teachId))).compose(NetScheduler.compose());
    }
}
