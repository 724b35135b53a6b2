/*
 * Wraps CommonService calls for shared lookup data (child areas, teacher labels, schools, sorted
 * areas, course categories) and for a single-image upload. Each method builds its request body or
 * multipart part, calls the service proxy from ApiFactory and applies NetScheduler.compose() to
 * the returned Observable. The HttpResult values it emits fit a NetResponseObserver, which reads
 * the code to decide between success and failure.
 */
package com.garlaren.teacherlive.http.engine;

import com.garlaren.teacherlive.bean.CitySortBean;
import com.garlaren.teacherlive.bean.CourseCatBean;
import com.garlaren.teacherlive.bean.ProvinceBean;
import com.garlaren.teacherlive.bean.SchoolBean;
import com.garlaren.teacherlive.bean.TeacherLabelBean;
import com.garlaren.teacherlive.bean.UploadImgBean;
import com.garlaren.teacherlive.http.ApiFactory;
import com.garlaren.teacherlive.http.HttpResult;
import com.garlaren.teacherlive.http.NetScheduler;
import com.garlaren.teacherlive.http.PostParam;
import com.garlaren.teacherlive.http.ReqBodyWrapper;
import com.garlaren.teacherlive.http.service.CommonService;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommonEngine {
    /**
     * Created once, when the class is first loaded, and shared by every static method here.
     */
    private static CommonService service = ApiFactory.getApiService(CommonService.class);

    public static Observable<HttpResult<List<ProvinceBean>>> getChildrenArea(String parentId) {
        // parentId goes out under parent_id. A null parentId is still accepted, because PostParam
        // checks only the key.
        return service.getChildrenArea(ReqBodyWrapper.getReqBody(new PostParam("parent_id", parentId))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<List<TeacherLabelBean>>> teachLabel() {
        return service.teachLabel().compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<List<SchoolBean>>> school() {
        return service.school().compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<CitySortBean>> sortArea() {
        return service.sortArea().compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<List<CourseCatBean>>> courseCat() {
        return service.courseCat().compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<UploadImgBean>> uploadFile(File file) {
        // The part's content type is the multipart form type, not an image type taken from the
        // file.
        RequestBody requestBody = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);
        // The part uses the form field "image", whereas ReqBodyWrapper.uploadImgBodyParts names
        // its parts "file".
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        return service.uploadFile(part).compose(NetScheduler.compose());
    }
}
