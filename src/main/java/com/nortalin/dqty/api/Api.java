package com.nortalin.dqty.api;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.nortalin.dqty.App;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.req.UploadReq;
import com.nortalin.dqty.api.bean.resp.UploadResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.helper.CommonHeaderHelper;
import com.nortalin.dqty.api.repository.ActAPI;
import com.nortalin.dqty.api.repository.ExpertsAPI;
import com.nortalin.dqty.api.repository.FileUploadAPI;
import com.nortalin.dqty.api.repository.HomePageAPI;
import com.nortalin.dqty.api.repository.MatchAPI;
import com.nortalin.dqty.api.repository.MatchDataAPI;
import com.nortalin.dqty.api.repository.MatchModelAPI;
import com.nortalin.dqty.api.repository.PredictorAPI;
import com.nortalin.dqty.api.repository.SchemeAPI;
import com.nortalin.dqty.api.repository.TopicAPI;
import com.nortalin.dqty.api.repository.UserAPI;
import com.nortalin.dqty.api.repository.UserOrderAPI;
import com.nortalin.dqty.api.repository.WechatAPI;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.manager.UserManage;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * Entry to the backend: one Retrofit client for the app's API and one for WeChat's OAuth API,
 * sharing an OkHttp client. Every BaseReq body is sent with the common header, and a reply whose
 * errCode is set and not "0" reaches the subscriber as a ServerError.
 */
public class Api {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static volatile Api ins;

    private final OkHttpClient client;
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final UploadService uploadService = new UploadService();
    private Retrofit retrofit;
    private Retrofit wechatRetrofit;

    private Api() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        build();
    }

    public static Api ins() {
        if (ins == null) {
            synchronized (Api.class) {
                if (ins == null) {
                    ins = new Api();
                }
            }
        }
        return ins;
    }

    /**
     * A debuggable build lets the login screen switch servers.
     */
    public boolean isDebug() {
        return (App.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Rebuilds the clients after the server choice (TokenCache load-URL type) changed; interfaces
     * fetched later go to the new server.
     */
    public synchronized void updateApi() {
        build();
    }

    private synchronized void build() {
        ApiConverterFactory converterFactory = new ApiConverterFactory(Retrofit2ConverterFactory.create());
        retrofit = new Retrofit.Builder()
                .baseUrl(apiBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(converterFactory)
                .build();
        wechatRetrofit = new Retrofit.Builder()
                .baseUrl(setting("dqty.wechat.base", R.string.wechat_api_base_url))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(converterFactory)
                .build();
        services.clear();
    }

    /**
     * Load-URL types as the login screen's picker names them: 1 dev, 2 test, 3 release,
     * 4 business test; 0 (never chosen) is shown there as test. A release build always uses the
     * release server.
     */
    private String apiBaseUrl() {
        int res = R.string.api_base_url;
        if (isDebug()) {
            switch (TokenCache.getIns().getLoadUrlType()) {
                case 1:
                    res = R.string.api_base_url_dev;
                    break;
                case 3:
                    res = R.string.api_base_url;
                    break;
                case 4:
                    res = R.string.api_base_url_biz_test;
                    break;
                default:
                    res = R.string.api_base_url_test;
                    break;
            }
        }
        return setting("dqty.api.base", res);
    }

    private static String setting(String property, int res) {
        String url = System.getProperty(property);
        if (TextUtils.isEmpty(url)) {
            url = App.getInstance().getString(res);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T service(Retrofit from, Class<T> api) {
        Object service = services.get(api);
        if (service == null) {
            service = from.create(api);
            services.put(api, service);
        }
        return (T) service;
    }

    public ActAPI getActAPI() {
        return service(retrofit, ActAPI.class);
    }

    public ExpertsAPI getExpertsAPI() {
        return service(retrofit, ExpertsAPI.class);
    }

    public HomePageAPI getHomePageAPI() {
        return service(retrofit, HomePageAPI.class);
    }

    public MatchAPI getMatchAPI() {
        return service(retrofit, MatchAPI.class);
    }

    public MatchDataAPI getMatchDataAPI() {
        return service(retrofit, MatchDataAPI.class);
    }

    public MatchModelAPI getMatchModelAPI() {
        return service(retrofit, MatchModelAPI.class);
    }

    public PredictorAPI getPredictorAPI() {
        return service(retrofit, PredictorAPI.class);
    }

    public SchemeAPI getSchemeAPI() {
        return service(retrofit, SchemeAPI.class);
    }

    public TopicAPI getTopicAPI() {
        return service(retrofit, TopicAPI.class);
    }

    public UserAPI getUserAPI() {
        return service(retrofit, UserAPI.class);
    }

    public UserOrderAPI getUserOrderAPI() {
        return service(retrofit, UserOrderAPI.class);
    }

    public WechatAPI getWechatAPI() {
        return service(wechatRetrofit, WechatAPI.class);
    }

    private FileUploadAPI getFileUploadAPI() {
        return service(retrofit, FileUploadAPI.class);
    }

    public UploadService getUploadService() {
        return uploadService;
    }

    /**
     * Uploads a file as multipart through FileUploadAPI: the parts of UploadReq (uploadType,
     * userId), the common header as JSON and the file itself in part "file". The reply arrives
     * on the main thread; its filePath is what later requests refer to.
     */
    public class UploadService {

        public static final String TYPE_VOICE = "voice";
        public static final String TYPE_HEAD_IMG = "headImg";

        public Observable<UploadResp> uploadVoice(String path) {
            return upload(path, TYPE_VOICE, "audio/*");
        }

        public Observable<UploadResp> uploadHeadImg(String path) {
            return upload(path, TYPE_HEAD_IMG, "image/*");
        }

        private Observable<UploadResp> upload(final String path, final String uploadType, final String mediaType) {
            return Observable.defer(new Func0<Observable<UploadResp>>() {
                @Override
                public Observable<UploadResp> call() {
                    UploadReq req = new UploadReq();
                    req.setUploadType(uploadType);
                    req.setUserId(UserManage.getInstance().getUserId2());
                    File file = new File(path);
                    Map<String, RequestBody> parts = new LinkedHashMap<>();
                    parts.put("uploadType", RequestBody.create(TEXT, req.getUploadType()));
                    parts.put("userId", RequestBody.create(TEXT, req.getUserId() == null ? "" : req.getUserId()));
                    parts.put("header", RequestBody.create(JSON, com.alibaba.fastjson.JSON.toJSONString(CommonHeaderHelper.genHeader())));
                    // The part name carries the file name, as a @PartMap key is written into
                    // the part's Content-Disposition as it is.
                    parts.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse(mediaType), file));
                    return getFileUploadAPI().upload(parts);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * fastjson underneath (it reads and writes through the beans' accessors); stamps each BaseReq with a fresh common header before it is written and
     * turns a BaseResp carrying an error code into a ServerError.
     */
    private static class ApiConverterFactory extends Converter.Factory {

        private final Retrofit2ConverterFactory jsonFactory;

        ApiConverterFactory(Retrofit2ConverterFactory jsonFactory) {
            this.jsonFactory = jsonFactory;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            final Converter<ResponseBody, ?> delegate = jsonFactory.responseBodyConverter(type, annotations, retrofit);
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody body) throws IOException {
                    Object value = delegate.convert(body);
                    if (value instanceof BaseResp) {
                        BaseResp resp = (BaseResp) value;
                        String errCode = resp.getErrCode();
                        if (!TextUtils.isEmpty(errCode) && !"0".equals(errCode)) {
                            throw new ServerError(errCode, resp.getErrMsg());
                        }
                    }
                    return value;
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            final Converter<Object, RequestBody> delegate =
                    jsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
            return new Converter<Object, RequestBody>() {
                @Override
                public RequestBody convert(Object value) throws IOException {
                    if (value instanceof BaseReq) {
                        ((BaseReq) value).setHeader(CommonHeaderHelper.genHeader());
                    }
                    return delegate.convert(value);
                }
            };
        }
    }
}
