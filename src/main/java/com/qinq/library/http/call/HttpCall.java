/*
 * Sends one POST request off the main thread and delivers the parsed result back on the main
 * thread. call() shows the loading dialog if it applies, then starts a worker thread that runs
 * request(). request() picks formBody() or multipartBody() depending on whether files were set.
 * The worker parses the reply with Gson and posts one Runnable to the main looper. That Runnable
 * hides the dialog, ends the pull-to-refresh, and then calls exactly one of the two callback
 * methods.
 */
package com.qinq.library.http.call;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * POST 请求：HttpCall.post().setContext(..).setParams(..).setUrl(..).build().call(callBack, Bean.class)
 * 参数按表单提交，有文件时按 multipart/form-data 提交；在后台线程请求，回复用 Gson 解析成 Bean，
 * 在主线程回调：成功（code 为 0）调 successfull，否则提示 msg（或错误）并调 defeated；
 * 两种情况都结束下拉刷新控件的刷新。请求期间在页面上显示加载框（setUnShowDialog 不显示）
 */
public class HttpCall {

    /**
     * Separates multipart parts and marks the end of the body; the same constant goes into the
     * Content-Type header and into every part delimiter.
     */
    private static final String BOUNDARY = "----HttpCallBoundary7MA4YWxk";

    private Context context;
    /**
     * Starts as an empty map so a request with no params still builds a valid empty body; a value
     * passed to setParams must be non-null.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Null means a URL-encoded form body; any non-null map, even an empty one, switches the
     * request to multipart.
     */
    private Map<String, File[]> files;
    private PtrFrameLayout ptrFrame;
    private String url;
    private boolean showDialog = true;
    private boolean showToast = true;

    private HttpCall() {
    }

    public static HttpCall post() {
        return new HttpCall();
    }

    public HttpCall setContext(Context context) {
        this.context = context;
        return this;
    }

    public HttpCall setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    /**
     * 每个名字一个文件
     */
    public HttpCall setFile(Map<String, File> fileParams) {
        // Replaces any files given earlier instead of merging with them.
        files = new HashMap<>();
        for (Map.Entry<String, File> entry : fileParams.entrySet()) {
            files.put(entry.getKey(), new File[]{entry.getValue()});
        }
        return this;
    }

    /**
     * 每个名字可有多个文件，按同名的多个部分提交
     */
    public HttpCall setFiles(Map<String, File[]> fileParams) {
        files = fileParams;
        return this;
    }

    public HttpCall setPtrFrame(PtrFrameLayout ptrFrame) {
        this.ptrFrame = ptrFrame;
        return this;
    }

    /**
     * 请求时不显示加载框
     */
    public HttpCall setUnShowDialog() {
        showDialog = false;
        return this;
    }

    /**
     * 失败时不提示
     */
    public HttpCall setUnShowToast() {
        showToast = false;
        return this;
    }

    public HttpCall setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpCall build() {
        return this;
    }

    /**
     * The id argument is always 0 in both callbacks. The bean is null when the request or the
     * parse failed.
     */
    public <T> void call(final HttpCallBack<T> callBack, final Class<T> cls) {
        final Handler main = new Handler(Looper.getMainLooper());
        // The dialog is shown only when it is enabled and the context is a BaseActivity; any other
        // Context skips the dialog but still gets a toast.
        final BaseActivity activity = showDialog && context instanceof BaseActivity ? (BaseActivity) context : null;
        if (activity != null) {
            activity.showLoadingDialog();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String response = null;
                T bean = null;
                Exception error = null;
                // Network errors, non-200 status and JSON errors all land in error; bean stays
                // null unless the parse succeeded.
                try {
                    response = request();
                    bean = new Gson().fromJson(response, cls);
                } catch (Exception e) {
                    error = e;
                }
                final String r = response;
                final T b = bean;
                final Exception e = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog and refresh state are cleared before either callback runs, so
                        // a callback that starts a new request or refresh is not undone here.
                        if (activity != null) {
                            activity.hideLoadingDialog();
                        }
                        if (ptrFrame != null) {
                            ptrFrame.refreshComplete();
                        }
                        if (b instanceof BaseBean && ((BaseBean) b).isSuccess()) {
                            callBack.successfull(r, 0, b);
                            return;
                        }
                        // A failed request or a bean that is not a BaseBean uses the fixed
                        // fallback text. A BaseBean uses the server's msg, and an empty msg shows
                        // no toast.
                        String msg = b instanceof BaseBean ? ((BaseBean) b).getMsg() : "网络请求失败";
                        if (showToast && !TextUtils.isEmpty(msg)) {
                            ToastUtils.show(context, msg);
                        }
                        // e is null when the reply parsed but was not a success, so callers must
                        // check both bean and exception.
                        callBack.defeated(b, e, 0);
                    }
                });
            }
        }).start();
    }

    private String request() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // 15 s to connect and 30 s to read; a timeout throws and ends in defeated.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        // The whole body is built in memory first, because fixed-length streaming needs the exact
        // byte count before anything is written.
        byte[] body = files == null ? formBody() : multipartBody();
        conn.setRequestProperty("Content-Type", files == null
                ? "application/x-www-form-urlencoded; charset=UTF-8"
                : "multipart/form-data; boundary=" + BOUNDARY);
        conn.setFixedLengthStreamingMode(body.length);
        try {
            conn.getOutputStream().write(body);
            // Any status other than 200 becomes an IOException such as "HTTP 500", so the body of
            // an error reply is never read.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(conn.getInputStream(), out);
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Iteration order follows the HashMap, so the order of fields is not fixed. Example: {a="x y",
     * b=null} gives "a=x+y&b=", because URLEncoder turns a space into '+' and a null value becomes
     * empty.
     */
    private byte[] formBody() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return sb.toString().getBytes("UTF-8");
    }

    private byte[] multipartBody() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Each text field becomes its own part, with a CRLF after the value and before the
            // next delimiter.
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n"
                    + (entry.getValue() == null ? "" : entry.getValue()) + "\r\n").getBytes("UTF-8"));
        }
        for (Map.Entry<String, File[]> entry : files.entrySet()) {
            // A name that maps to several files produces several parts with the same name, one per
            // file.
            for (File file : entry.getValue()) {
                out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                // The file bytes are read fully into memory; copy closes the FileInputStream.
                copy(new FileInputStream(file), out);
                out.write("\r\n".getBytes("UTF-8"));
            }
        }
        // The closing delimiter adds a trailing "--" after the boundary to end the multipart body.
        out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }

    /**
     * Closes only the input stream; the caller owns the output.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
    }
}
