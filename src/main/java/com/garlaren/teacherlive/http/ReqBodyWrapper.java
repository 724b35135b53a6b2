/*
 * Builds OkHttp request bodies, either JSON built from PostParam pairs or a map, or multipart
 * parts for uploading files. The JSON path passes the map through TeacherUtils.removeNullValue and
 * serializes it with GsonUtils under a UTF-8 JSON media type.
 */
package com.garlaren.teacherlive.http;

import com.garlaren.teacherlive.utils.GsonUtils;
import com.garlaren.teacherlive.utils.TeacherUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReqBodyWrapper {
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static RequestBody getReqBody(PostParam... param) {
        Map<String, Object> map = null;
        if (param != null && param.length > 0) {
            // A TreeMap sorts the keys alphabetically, and a repeated key keeps its last value, so
            // page=1 followed by page=2 sends page 2.
            map = new TreeMap<>();
            for (PostParam postParam : param) {
                map.put(postParam.key, postParam.value);
            }
        }
        // With no PostParam arguments the map stays null, so null is what GsonUtils serializes.
        if (map != null) {
            TeacherUtils.removeNullValue(map);
        }
        String json = GsonUtils.toJson(map);
        return RequestBody.create(MEDIA_TYPE, json);
    }

    public static RequestBody getReqBody(Map<String, Object> map) {
        if (map != null) {
            TeacherUtils.removeNullValue(map);
        }
        String json = GsonUtils.toJson(map);
        return RequestBody.create(MEDIA_TYPE, json);
    }

    public static List<MultipartBody.Part> uploadImgBodyParts(List<File> iconList) {
        List<MultipartBody.Part> list = new ArrayList<>(iconList.size());
        for (File file : iconList) {
            RequestBody requestBody = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);
            // Each file becomes one part under form field "file", carrying its own file name, in
            // list order.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            list.add(part);
        }
        return list;
    }
}
