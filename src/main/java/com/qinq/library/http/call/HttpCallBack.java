/*
 * Receives the outcome of an HttpCall on the main thread; id is always 0, and on failure the bean
 * or the exception may be null.
 */
package com.qinq.library.http.call;

/**
 * 请求回调：成功时在主线程回调 successfull，失败时回调 defeated
 */
public abstract class HttpCallBack<T> {

    public abstract void successfull(String response, int id, T bean);

    public abstract void defeated(T bean, Exception exception, int id);
}
