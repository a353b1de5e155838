/*
 * Sends HTTP requests through one shared OkHttp client and delivers the results to a BaseCallback
 * on the main thread. Each public method builds a request: a GET, a form POST, multipart parts, a
 * query string, or JSON inside a form field. It puts the caller's context and optional
 * text-replacement map in fields, and request() takes them out right away. request() enqueues the
 * call. The response is read either as raw bytes or as text, which may get replacements and is
 * then parsed with Gson into callback.mType. callbackSuccess then checks the parsed BaseBean
 * result code, and on failure shows a toast, sends the user to login, or logs them out.
 */
package com.dorrivik.shenshupaiming.http;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.dorrivik.shenshupaiming.activity.LoginActivity;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.manager.MyActivityManager;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.SPUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * OkHttp封装工具类
 */
public class OkHttpHelper {
    public static final String TAG = "OkHttpHelper";

    /**
     * Created eagerly when the class loads, so every caller shares one client, one handler and one
     * set of handoff fields.
     */
    private static OkHttpHelper mInstance = new OkHttpHelper();
    private Gson mGson;
    /**
     * Used only by post_json. With complex map key serialization, a map whose keys are not strings
     * is written as an array of key/value pairs instead of using each key's toString().
     */
    private Gson gson2 = new GsonBuilder().enableComplexMapKeySerialization().create();
    private OkHttpClient mHttpClient;
    private Handler mHandler;
    /**
     * Handoff slot for the current call's replacements. It is valid only between a public method
     * setting it and request() reading and nulling it.
     */
    private Map<String, String> replaces;
    private Map<String, Map<String, String>> mMap = new HashMap<>();
    /**
     * Handoff slot for the current call's context, used later for toasts and activity starts. Like
     * replaces, it is emptied in request().
     */
    private Context context;

    private OkHttpHelper() {
        // Connect and read each time out after 60 seconds. With retries off, a failed connection
        // goes straight to onFailure instead of being tried again on another route.
        mHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS) //设置链接超时时间
                .readTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
        mGson = new Gson();
        // Bound to the main looper, so every callback, Toast and startActivity below runs on the
        // UI thread even though OkHttp calls back on its own threads.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static OkHttpHelper getInstance() {
        return mInstance;
    }

    /**
     * 通过get方式获取数据
     *
     * @param url      网络地址
     * @param callback 回调接口
     */
    public void get(@NotNull Context context, @NotNull String url, @NotNull BaseCallback callback) {
        // The context and replaces fields only hand this call's values on to request(), which
        // keeps them for this call's callbacks and clears the fields.
        this.context = context;
        this.replaces = null;
        Request request = buildGetRequest(url);
        request(request, callback);
    }

    /**
     * Same as the plain get, but the response text gets replacements before it is delivered or
     * parsed.
     */
    public void get(@NotNull Context context, @NotNull String url, @NotNull Map<String, String> replaces, @NotNull BaseCallback callback) {
        this.context = context;
        this.replaces = replaces;
        Request request = buildGetRequest(url);
        request(request, callback);
    }

    /**
     * Sends params as an application/x-www-form-urlencoded body, built by builderFormData.
     */
    public void post(@NotNull Context context, @NotNull String url, @NotNull Map<String, String> params, @NotNull BaseCallback callback) {
        this.context = context;
        this.replaces = null;
        //构建由map中内容转化过来的formdata对象
        Request request = buildPostRequest(url, params);
        request(request, callback);
    }

    public void post(@NotNull Context context, @NotNull String url, @NotNull Map<String, String> params, @NotNull Map<String, String> replaces, @NotNull BaseCallback callback) {
        this.context = context;
        this.replaces = replaces;
        //构建由map中内容转化过来的formdata对象
        Request request = buildPostRequest(url, params);
        request(request, callback);
    }

    /**
     * Builds a multipart form. A String value becomes one part. A list whose first element is a
     * String becomes one part per element, all under the same key. Null values, empty lists and
     * any other types are skipped. For example, {"ids": ["a","b"], "n": "1"} gives parts ids=a,
     * ids=b and n=1.
     */
    public void post_array(@NotNull Context context, @NotNull String url, @NotNull Map<String, Object> params, @NotNull BaseCallback callback) {
        this.context = context;
        this.replaces = null;
        Request.Builder builder = new Request.Builder()
                .url(url);

        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            //判断值是否是空的
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            if (value instanceof String) {
                mbody.addFormDataPart(entry.getKey(), (String) value);
            } else if (value instanceof ArrayList) {
                ArrayList<Object> arrayList = (ArrayList<Object>) value;
                // Only the first element is type-checked; every element is then cast to String as
                // it is added.
                if (!arrayList.isEmpty() && arrayList.get(0) instanceof String) {
                    for (Object item : arrayList) {
                        mbody.addFormDataPart(entry.getKey(), (String) item);
                    }
                }
            } else if (value instanceof List) {
                List<Object> arrayList = (List<Object>) value;
                if (!arrayList.isEmpty() && arrayList.get(0) instanceof String) {
                    for (Object item : arrayList) {
                        mbody.addFormDataPart(entry.getKey(), (String) item);
                    }
                }
            }
        }
        RequestBody requestBody = mbody.build();
        builder.post(requestBody);
        Request request = builder.build();
        request(request, callback);
    }

    /**
     * Same multipart building as the overload above, plus a replacement map for the response text.
     */
    public void post_array(@NotNull Context context, @NotNull String url, @NotNull Map<String, Object> params, @NotNull Map<String, String> replaces, @NotNull BaseCallback callback) {
        this.context = context;
        this.replaces = replaces;
        Request.Builder builder = new Request.Builder()
                .url(url);

        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            //判断值是否是空的
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            if (value instanceof String) {
                mbody.addFormDataPart(entry.getKey(), (String) value);
            } else if (value instanceof ArrayList) {
                ArrayList<Object> arrayList = (ArrayList<Object>) value;
                if (!arrayList.isEmpty() && arrayList.get(0) instanceof String) {
                    for (Object item : arrayList) {
                        mbody.addFormDataPart(entry.getKey(), (String) item);
                    }
                }
            } else if (value instanceof List) {
                List<Object> arrayList = (List<Object>) value;
                if (!arrayList.isEmpty() && arrayList.get(0) instanceof String) {
                    for (Object item : arrayList) {
                        mbody.addFormDataPart(entry.getKey(), (String) item);
                    }
                }
            }
        }
        RequestBody requestBody = mbody.build();
        builder.post(requestBody);
        Request request = builder.build();
        request(request, callback);
    }

    /**
     * Moves all params into the URL. A non-empty "cmd" becomes a path segment and each other entry
     * becomes a query pair, in the map's iteration order. For example, base U with {cmd: "login",
     * a: "1", b: "2"} gives U/login?a=1&b=2. Keys and values are concatenated exactly as they are
     * stored.
     */
    public void post_url(@NotNull Context context, @NotNull String url, @NotNull Map<String, String> params, @NotNull BaseCallback callback) {
        this.context = context;
        this.replaces = null;
        int position = 0;
        String cmd = params.get("cmd");
        if (!TextUtils.isEmpty(cmd)) {
            url = url + "/" + cmd;
            // Removing cmd first keeps it out of the query string built below.
            params.remove("cmd");
        }
        for (Iterator<Map.Entry<String, String>> it = params.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            position++;
            // The first pair starts the query with "?" and later pairs use "&".
            if (position == 1) {
                url = url + "?" + entry.getKey() + "=" + entry.getValue();
            } else {
                url = url + "&" + entry.getKey() + "=" + entry.getValue();
            }
            // Each entry is removed after it is appended, so the caller's map ends up empty and
            // buildPostRequest sends an empty form body.
            it.remove();
        }
        //构建由map中内容转化过来的formdata对象
        Request request = buildPostRequest(url, params);
        request(request, callback);
    }

    /**
     * Same URL building as the overload above, with replacements applied to the response text.
     */
    public void post_url(@NotNull Context context, @NotNull String url, @NotNull Map<String, String> params, @NotNull Map<String, String> replaces, @NotNull BaseCallback callback) {
        this.context = context;
        this.replaces = replaces;
        int position = 0;
        String cmd = params.get("cmd");
        if (!TextUtils.isEmpty(cmd)) {
            url = url + "/" + cmd;
            params.remove("cmd");
        }
        for (Iterator<Map.Entry<String, String>> it = params.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            position++;
            if (position == 1) {
                url = url + "?" + entry.getKey() + "=" + entry.getValue();
            } else {
                url = url + "&" + entry.getKey() + "=" + entry.getValue();
            }
            it.remove();
        }
        //构建由map中内容转化过来的formdata对象
        Request request = buildPostRequest(url, params);
        request(request, callback);
    }


    /**
     * Serializes the whole params map to one JSON string and sends it as the single form field
     * "json".
     */
    public void post_json(@NotNull Context context, @NotNull String url, @NotNull Map<String, Object> params, @NotNull BaseCallback callback) {
        this.context = context;
        this.replaces = null;
        Map<String, String> tMap = new HashMap<>();
        // For example, {"a": 1} is sent as form field json with the text {"a":1}.
        tMap.put("json", gson2.toJson(params));
        Request request = buildPostRequest(url, tMap);
        request(request, callback);
    }

    public void post_json(@NotNull Context context, @NotNull String url, @NotNull Map<String, Object> params, @NotNull Map<String, String> replaces, @NotNull BaseCallback callback) {
        this.context = context;
        this.replaces = replaces;
        Map<String, String> tMap = new HashMap<>();
        tMap.put("json", gson2.toJson(params));
        Request request = buildPostRequest(url, tMap);
        request(request, callback);
    }

    //传文件
    public void post_file(@NotNull Context context, @NotNull String url, @NotNull Map<String, List<File>> params, @NotNull BaseCallback callback) {
        // Every file in every list becomes its own multipart part under the map key. The media
        // type comes from the file's suffix, and builderFiles generates the sent file name.
        this.context = context;
        this.replaces = null;
        Request request = buildFiles(url, params);
        request(request, callback);
    }

    //传文件
    public void post_file(@NotNull Context context, @NotNull String url, @NotNull Map<String, List<File>> params, @NotNull Map<String, String> replaces, @NotNull BaseCallback callback) {
        this.context = context;
        this.replaces = replaces;
        Request request = buildFiles(url, params);
        request(request, callback);
    }

    /**
     * Files are sent as parts typed image/png, and params are sent as one JSON part named "json".
     * See builderFormDataFiles.
     */
    public void post_json_file(@NotNull Context context, @NotNull String url, @NotNull Map<String, Object> params, @NotNull Map<String, List<File>> files, @NotNull BaseCallback callback) {
        this.context = context;
        this.replaces = null;
        Request request = buildRequestFiles(url, params, files);
        request(request, callback);
    }

    public void post_json_file(@NotNull Context context, @NotNull String url, @NotNull Map<String, Object> params, @NotNull Map<String, List<File>> files, @NotNull Map<String, String> replaces, @NotNull BaseCallback callback) {
        this.context = context;
        this.replaces = replaces;
        Request request = buildRequestFiles(url, params, files);
        request(request, callback);
    }

    /**
     * Files are sent as parts, and each param becomes its own text part. Every param value must be
     * a String.
     */
    public void post_map_file(@NotNull Context context, @NotNull String url, @NotNull Map<String, Object> params, @NotNull Map<String, List<File>> files, @NotNull BaseCallback callback) {
        this.context = context;
        this.replaces = null;
        Request request = buildRequestMapFiles(url, params, files);
        request(request, callback);
    }

    public void post_map_file(@NotNull Context context, @NotNull String url, @NotNull Map<String, Object> params, @NotNull Map<String, List<File>> files, @NotNull Map<String, String> replaces, @NotNull BaseCallback callback) {
        this.context = context;
        this.replaces = replaces;
        Request request = buildRequestMapFiles(url, params, files);
        request(request, callback);
    }

    /**
     * Copies the handoff fields into locals before enqueueing, because the callbacks run later on
     * another thread. Nulling the fields leaves them empty for the next public call.
     */
    private void request(final Request request, final BaseCallback callback) {
        final Context context = this.context;
        final Map<String, String> replaces = this.replaces;
        this.context = null;
        this.replaces = null;
        mHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                callbackFailure(context, callback, request, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Posted before any success or error work. Because the handler runs posts in
                // order, onResponse always reaches the callback first, for successful and failed
                // responses alike.
                callbackResponse(callback, response);
                // A successful status with a null body produces no callback after onResponse.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String strRestult = null;
                        // The byte branch is chosen when the callback's type prints as "byte[]".
                        // The bytes are then handed over without Gson parsing or the result-code
                        // check.
                        if ("byte[]".equals(callback.mType.toString())) {
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            int len;
                            // Copies the body stream in 1024-byte chunks until read returns -1, so
                            // the whole body is in memory before delivery.
                            while ((len = response.body().byteStream().read(buffer)) != -1) {
                                bos.write(buffer, 0, len);
                            }
                            bos.close();
                            response.body().byteStream().close();
                            byte[] datas = bos.toByteArray();
                            callbackSuccess(context, callback, response, datas);
                        } else {
                            // string() reads the entire body as text and closes it.
                            strRestult = response.body().string();
                            // Replacements are skipped for an empty body.
                            if (!TextUtils.isEmpty(strRestult)) {
                                // Each key is replaced by its value in the response text, in the
                                // map's iteration order, so a later pair also sees text produced
                                // by an earlier one. After one use the map is cleared, which
                                // empties the map the caller passed in.
                                if (replaces != null && !replaces.isEmpty()) {
                                    for (Map.Entry<String, String> entry : replaces.entrySet()) {
                                        strRestult = strRestult.replace(entry.getKey(), entry.getValue());
                                    }
                                    replaces.clear();
                                }
                            }
                            // A String type receives the text directly, posted through the
                            // main-thread handler.
                            if (callback.mType == String.class) {
                                // A String type skips callbackSuccess, so no BaseBean check runs
                                // and any result code reaches onSuccess unchanged.
                                final String result = strRestult;
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess(response, result);
                                    }
                                });
                            } else {
                                try {
                                    // Parses the text after replacements. A JsonParseException,
                                    // including malformed JSON, becomes an onError call carrying
                                    // the exception, plus the generic failure toast.
                                    Object obj = mGson.fromJson(strRestult, callback.mType);
                                    callbackSuccess(context, callback, response, obj);
                                } catch (JsonParseException e) {
                                    e.printStackTrace();
                                    callbackError(context, callback, response, e);
                                }
                            }
                        }
                    }
                } else {
                    // A non-2xx status goes to onError with the HTTP code and a null exception,
                    // and the response is closed here.
                    callbackError(context, callback, response, null);
                    response.close();
                }
            }
        });
    }

    /**
     * Only POST uses params, as a form body. GET ignores them, so any GET parameters must already
     * be in the URL.
     */
    private Request buildRequest(String url, HttpMethodType methodType, Map<String, String> params) {
        Request.Builder builder = new Request.Builder().url(url);
        if (methodType == HttpMethodType.POST) {
            builder.post(builderFormData(params));
        } else if (methodType == HttpMethodType.GET) {
            builder.get();
        }
        return builder.build();
    }

    private Request buildFiles(String url, Map<String, List<File>> params) {
        Request.Builder builder = new Request.Builder().url(url);
        builder.post(builderFiles(params));
        return builder.build();
    }

    private Request buildRequestFiles(String url, Map<String, Object> params, Map<String, List<File>> files) {
        Request.Builder builder = new Request.Builder().url(url);
        builder.post(builderFormDataFiles(params, files));
        return builder.build();
    }

    private Request buildRequestMapFiles(String url, Map<String, Object> params, Map<String, List<File>> files) {
        Request.Builder builder = new Request.Builder().url(url);
        builder.post(builderFormDataMapFiles(params, files));
        return builder.build();
    }

    /**
     * A null params map gives an empty form body rather than an error.
     */
    private RequestBody builderFormData(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    /**
     * Builds a multipart body with at most one file, typed application/octet-stream, under the
     * part name imgStr. The file's own name is sent, and each string param follows as a text part.
     */
    private MultipartBody builderFormData_file(Map<String, String> params, File file, String imgStr) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            String fileName = file.getName();
            builder.addFormDataPart(imgStr, fileName, fileBody);
        }
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        return builder.build();
    }

    /**
     * Adds each file as image/png under imgStr + "[]", followed by the text params. For example,
     * imgStr "pic" and two files give two parts both named pic[].
     */
    private MultipartBody builderFormData_files(Map<String, String> params, List<File> file, String imgStr) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            for (int i = 0; i < file.size(); i++) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file.get(i));
                String fileName = file.get(i).getName();
                builder.addFormDataPart(imgStr + "[]", fileName, fileBody);
            }
        }
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        return builder.build();
    }

    /**
     * The media type and extension come from the end of the path, and the first matching branch
     * wins. The suffix is matched without the dot, so any path ending in "png" counts as PNG.
     */
    private MultipartBody builderFiles(Map<String, List<File>> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = null;
        String extension = "";
        if (files != null) {
            for (Map.Entry<String, List<File>> entry : files.entrySet()) {
                List<File> value = entry.getValue();
                for (File item : value) {
                    String path = item.getPath();
                    if (path.endsWith("json")) {
                        fileBody = RequestBody.create(MediaType.parse("application/json"), item);
                        extension = ".json";
                    } else if (path.endsWith("xml")) {
                        fileBody = RequestBody.create(MediaType.parse("application/xml"), item);
                        extension = ".xml";
                    } else if (path.endsWith("png")) {
                        fileBody = RequestBody.create(MediaType.parse("image/png"), item);
                        extension = ".png";
                    } else if (path.endsWith("jpg")) {
                        fileBody = RequestBody.create(MediaType.parse("image/jpeg"), item);
                        extension = ".jpg";
                    } else if (path.endsWith("jpeg")) {
                        fileBody = RequestBody.create(MediaType.parse("image/jpeg"), item);
                        extension = ".jpeg";
                    } else if (path.endsWith("gif")) {
                        fileBody = RequestBody.create(MediaType.parse("image/gif"), item);
                        extension = ".gif";
                    } else if (path.endsWith("mp3")) {
                        fileBody = RequestBody.create(MediaType.parse("audio/mp3"), item);
                        extension = ".mp3";
                    } else if (path.endsWith("mp4")) {
                        fileBody = RequestBody.create(MediaType.parse("video/mpeg4"), item);
                        extension = ".mp4";
                    } else if (path.endsWith("avi")) {
                        fileBody = RequestBody.create(MediaType.parse("video/avi"), item);
                        extension = ".avi";
                    } else if (path.endsWith("html")) {
                        fileBody = RequestBody.create(MediaType.parse("text/html"), item);
                        extension = ".html";
                    } else {
                        fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), item);
                        // Unknown suffixes use octet-stream and keep everything from the last dot
                        // in the path onward as the extension. A path with no dot gets no
                        // extension.
                        int dot = path.lastIndexOf(".");
                        extension = dot >= 0 ? path.substring(dot) : "";
                    }
                    // The sent file name is random. Math.random()*9+1 lies in [1,10), so times
                    // 1000 it lies in [1000,10000). For example, 0.5 gives 5500.0, and a PNG would
                    // be named 5500.0.png.
                    builder.addFormDataPart(entry.getKey(), String.valueOf((Math.random() * 9 + 1) * 1000) + extension, fileBody);
                }
            }
        }
        return builder.build();
    }

    /**
     * 构建具有首个json数据(param)和数据集合(files)的请求
     */
    private MultipartBody builderFormDataFiles(Map<String, Object> params, Map<String, List<File>> files) {
        // Adds every file under its map key with its own file name, typed image/png whatever its
        // content. A final "json" part then holds the serialized params.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = null;
        if (files != null) {
            for (Map.Entry<String, List<File>> entry : files.entrySet()) {
                List<File> value = entry.getValue();
                for (int i = 0; i < value.size(); i++) {
                    fileBody = RequestBody.create(MediaType.parse("image/png"), value.get(i));
                    String fileName = value.get(i).getName();
                    builder.addFormDataPart(entry.getKey(), fileName, fileBody);
                }
            }
        }
        if (params != null) {
            // A fresh default Gson is used here, not gson2, so complex map keys are not enabled
            // for this JSON.
            builder.addFormDataPart("json", new Gson().toJson(params));
        }
        return builder.build();
    }

    /**
     * 构建包含数据集合(files)和普通字段(params)的请求
     */
    private MultipartBody builderFormDataMapFiles(Map<String, Object> params, Map<String, List<File>> files) {
        // Adds file parts the same way as builderFormDataFiles, then adds each param as its own
        // text part instead of one JSON blob.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = null;
        if (files != null) {
            for (Map.Entry<String, List<File>> entry : files.entrySet()) {
                List<File> value = entry.getValue();
                for (int i = 0; i < value.size(); i++) {
                    fileBody = RequestBody.create(MediaType.parse("image/png"), value.get(i));
                    String fileName = value.get(i).getName();
                    builder.addFormDataPart(entry.getKey(), fileName, fileBody);
                }
            }
        }
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Each value is cast to String, so a value of any other type throws before the
                // request is built.
                builder.addFormDataPart(entry.getKey(), (String) entry.getValue());
            }
        }
        return builder.build();
    }

    /**
     * Runs on the main thread and decides, from the parsed bean, whether the caller gets onSuccess
     * or onError.
     */
    private void callbackSuccess(final Context context, final BaseCallback callback, final Response response, final Object obj) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean delivered = false;
                try {
                    if ("byte[]".equals(callback.mType.toString())) {
                        LogUtils.e("[OkHttpHelper]", "[callbackSuccess][callback.mType.getTypeName()]" + callback.mType.toString());
                        delivered = true;
                        callback.onSuccess(response, obj);
                    } else {
                        // Every non-byte[] type must extend BaseBean. Otherwise the cast throws
                        // and the catch below passes the exception to onError. A result of "0"
                        // means success.
                        if (((BaseBean) obj).getResult().equals("0")) {
                            LogUtils.e("[OkHttpHelper]", "[callbackSuccess][callback.mType][BaseBean.class][成功]");
                            delivered = true;
                            callback.onSuccess(response, obj);
                        } else {
                            LogUtils.e("[OkHttpHelper]", "[callbackSuccess][callback.mType][BaseBean.class][失败]");

                            // When the note matches this exact text, only LoginActivity is
                            // started. No stored login data is cleared in this branch.
                            if (((BaseBean) obj).getResultNote().equals("uid不能为空")) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            } else if (((BaseBean) obj).getResultNote().contains("手机登录")) {
                                Toast.makeText(context, "下线提醒：您的账号在别处登录，如不是本人操作请注意账号安全。", Toast.LENGTH_SHORT).show();
                                SPUtils.put(context, "uid", "");
                                BaseApplication.getInstance().setUserID(null);
                                SPUtils.put(context, "userPhone", "");
                                BaseApplication.getInstance().setUserPhone(null);
                                SPUtils.put(context, "loginTimestamp", -1l);
                                MyActivityManager.getInstance().finishAllActivity();
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                                ((BaseActivity) context).finish();
                            } else {
                                Toast.makeText(context, ((BaseBean) obj).getResultNote(), Toast.LENGTH_SHORT).show();
                            }
                            // Every result other than "0" ends here, after its UI action, with
                            // onError code 1 and an empty Exception.
                            delivered = true;
                            callback.onError(response, 1, new Exception());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // not again when the exception came from the caller's own onSuccess/onError
                    if (!delivered) {
                        callback.onError(response, response.code(), e);
                    }
                }
            }
        });
    }

    /**
     * Handles HTTP error statuses and parse failures. The exception is null for a bad status.
     * onError runs before the generic failure toast.
     */
    private void callbackError(final Context context, final BaseCallback callback, final Response response, final Exception e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(response, response.code(), e);
                Toast.makeText(context, "网络请求失败...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handles transport failures where no response exists, such as a timeout or no connection. The
     * callback gets the original request and the IOException.
     */
    private void callbackFailure(final Context context, final BaseCallback callback, final Request request, final IOException e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(request, e);
                Toast.makeText(context, "网络请求失败...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only forwards the raw response. It is posted before any result callback, so onResponse is
     * always the first notification for a response.
     */
    private void callbackResponse(final BaseCallback callback, final Response response) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(response);
            }
        });
    }

    private Request buildGetRequest(String url) {
        return buildRequest(url, HttpMethodType.GET, null);
    }

    /**
     * A null params map gives an empty form body; see builderFormData.
     */
    private Request buildPostRequest(String url, Map<String, String> params) {
        return buildRequest(url, HttpMethodType.POST, params);
    }

    /**
     * Used only by buildRequest to choose between a form POST and a plain GET.
     */
    enum HttpMethodType {
        GET,
        POST
    }

    /**
     * 获取包信息
     *
     * @param context 上下文对象
     * @return 包信息类, 其中有内部版本号、外部版本名称等; 获取失败时返回null
     */
    public PackageInfo getPackageInfo(Context context) {
        // Looks up this app's own package with the GET_CONFIGURATIONS flag. Any exception, such as
        // a null context or an unknown package, is logged and null is returned.
        PackageInfo packageInfo = null;
        try {
            PackageManager manager = context.getPackageManager();
            // 根据包名来获取包信息
            packageInfo = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return packageInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
