/*
 * Retrofit POST with no body to an absolute URL that overrides the base URL.
 */
package com.nortalin.dqty.api.repository;

import com.nortalin.dqty.api.bean.BaseResp;

import rx.Observable;

import retrofit2.http.POST;

public interface FileAPI {

    @POST("http://test.upload.example/sports_web_mobile_transfer/fileUpload/upload")
    Observable<BaseResp> uploadImage();

}
