/*
 * GET of any caller-supplied URL, returning the raw response body.
 */
package com.nortalin.dqty.api.repository;

import rx.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DownloadAPI {

    @GET
    Observable<ResponseBody> downloadUrl(@Url String url);

}
