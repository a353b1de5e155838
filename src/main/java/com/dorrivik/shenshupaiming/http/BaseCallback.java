package com.dorrivik.shenshupaiming.http;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttpHelper 的回调。T 是返回要解析成的类型，由匿名子类的泛型参数给出，例如
 * new BaseCallback<HomeBean>() {...}。
 * OkHttpHelper 调用的顺序：onResponse，然后
 * onSuccess（result 为 "0"）或 onError（其他 result、非 2xx、JSON 解析失败），
 * 连接失败时只调用 onFailure。这些回调都在主线程调用。
 */
public abstract class BaseCallback<T> {

    /**
     * T 的类型，经 Gson 规范化：byte[] 的 toString() 是 "byte[]"，String 就是 String.class，
     * OkHttpHelper 按这两个值选择读取方式，其他类型交给 Gson 解析。
     */
    public Type mType;

    public BaseCallback() {
        mType = getSuperclassTypeParameter(getClass());
    }

    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    /**
     * 请求没有发出去或没有收到应答（超时、连接被拒等）。
     */
    public abstract void onFailure(Request request, Exception e);

    /**
     * 收到应答，在 onSuccess/onError 之前。
     */
    public abstract void onResponse(Response response);

    /**
     * 应答解析成功且 result 为 "0"。
     */
    public abstract void onSuccess(Response response, T t);

    /**
     * result 不为 "0" 时 code 为 1；非 2xx 或解析失败时 code 为 HTTP 状态码。
     */
    public abstract void onError(Response response, int code, Exception e);
}
