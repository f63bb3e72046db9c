/*
 * Multipart upload in which each map entry becomes one part named by its key. The leading slash
 * resolves the path against the base URL's host root.
 */
package com.nortalin.dqty.api.repository;

import com.nortalin.dqty.api.bean.resp.UploadResp;

import rx.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface FileUploadAPI {

    @POST("/sports_web_mobile_transfer/fileUpload/upload")
    @Multipart
    Observable<UploadResp> upload(@PartMap Map<String, RequestBody> bodyPartMap);

}
