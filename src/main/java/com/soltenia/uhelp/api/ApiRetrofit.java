/*
 * Builds the Retrofit ApiServer used by presenters and unwraps the server's response envelope
 * before any caller sees it. Every server shares one OkHttpClient and one Gson. getApiServer
 * builds a new Retrofit on each call and reads the base URL at that moment, so setting the
 * property later affects only servers built afterwards. Request bodies are written by plain Gson,
 * while every response passes through ResponseConverterFactory. That converter turns a failing
 * code into a BaseException, which reaches RxJava subscribers through onError.
 */
package com.soltenia.uhelp.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soltenia.uhelp.base.BaseException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ApiServer 的创建。接口地址是设置项 uhelp.api.url(系统属性)，默认为线上地址。
 * 返回体 {"code","msg","data"}：code 为 101 时把 data 转成接口声明的类型，否则抛出 BaseException
 */
public class ApiRetrofit {

    public static final String DEFAULT_URL = "https://uhelp.example/index.php/";

    /**
     * The only code treated as success; any other value, 200 included, becomes a BaseException.
     */
    public static final int SUCCESS = 101;

    private static final Gson gson = new Gson();

    /**
     * Shared by every ApiServer so connections and threads are reused. Timeouts are 15 s to
     * connect and 30 s per read or write.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public static String getBaseUrl() {
        // Retrofit rejects a base URL that does not end in '/', so an override without the slash
        // makes getApiServer throw.
        return System.getProperty("uhelp.api.url", DEFAULT_URL);
    }

    public static ApiServer getApiServer() {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(new ResponseConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiServer.class);
    }

    static class ResponseConverterFactory extends Converter.Factory {
        private final GsonConverterFactory gsonFactory = GsonConverterFactory.create(gson);

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    try {
                        // Reads the whole body as a string. A body that is not a JSON object
                        // throws from the parser or from getAsJsonObject rather than as a
                        // BaseException.
                        JsonObject body = JsonParser.parseString(value.string()).getAsJsonObject();
                        int code = body.get("code").getAsInt();
                        // msg falls back to "" when it is missing or JSON null, so the
                        // BaseException message is never null.
                        String msg = body.has("msg") && !body.get("msg").isJsonNull() ? body.get("msg").getAsString() : "";
                        if (code != SUCCESS) {
                            throw new BaseException(msg, null, code);
                        }
                        JsonElement data = body.get("data");
                        // A missing or null data gives null. For example,
                        // {"code":101,"msg":"ok","data":{"img_url":"a.png"}} read as
                        // BackIdCardData gives an object whose getImg_url() is "a.png".
                        return gson.fromJson(data, type);
                    } finally {
                        // Done in finally so that a thrown BaseException or parse error still
                        // releases the response.
                        value.close();
                    }
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Request bodies are serialized by the shared Gson as they are, with no envelope
            // added.
            return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }
}
