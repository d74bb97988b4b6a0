/*
 * Holds one shared xUtils HttpUtils instance, created when the class loads and given 350000 ms for
 * cache expiry, connect timeout and socket timeout. Static helpers send GET and POST requests that
 * report through string callbacks, and start file downloads that return the HttpHandler. All of
 * them go through that single instance, so the configuration applies to every request.
 */
package com.fentetec.hbpay.utils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

/**
 * 网络通讯
 */

//继承公共HttpUtils
public class XutilsHttp extends HttpUtils {

    //定义私有静态 XutilsHttp实例对象  并初始化：
    private static XutilsHttp instance = new XutilsHttp();
    //静态代码块，整个类加载进内存时实现
    static {
        // 350000 ms is 350 seconds; the same value is used for all three settings.
        instance.configCurrentHttpCacheExpiry(350000);//配置当前 Http 请求缓存的时间
        instance.configTimeout(350000);//设置连接超时时间，单位毫秒
        instance.configSoTimeout(350000);//设置数据读取/接收超时时间（Socket timeout）
    }
    // 公共xutils 单利模式
    public static XutilsHttp getInstance() {
        //如果instance不存在就实例化一次
        if (instance == null) {
            instance = new XutilsHttp();
        }
        return instance;
    }
    //公共 Http--Get请求
    public static void get(RequestParams params, String url,
                           RequestCallBack<String> requestCallBack) {
        // send is asynchronous; the result or failure arrives through requestCallBack.
        instance.send(HttpRequest.HttpMethod.GET, url, params, requestCallBack);
    }
    //公共 Http--Get请求 不带参数
    public static void getWithoutParams(RequestParams params, String url,
                                        RequestCallBack<String> requestCallBack) {
        // Uses the send overload without RequestParams, so the params argument is not passed on.
        instance.send(HttpRequest.HttpMethod.GET, url, requestCallBack);
    }
    //公共 Http--Post请求

    public static void post(RequestParams params, String url,
                            RequestCallBack<String> requestCallBack) {
        instance.send(HttpRequest.HttpMethod.POST, url, params, requestCallBack);
    }
    //公共 Http--UrloadFlie上传文件

    public static void uploadFile(RequestParams params, String url,
                                  RequestCallBack<String> requestCallBack) {
        // Identical to post; the file to upload has to be placed in params by the caller.
        instance.send(HttpRequest.HttpMethod.POST, url, params, requestCallBack);
    }
    //公共 Http--download下载文件
    public static HttpHandler downloadFile(String url, String targetPath, boolean resume,
                                           boolean autoName, RequestCallBack<File> requestCallBack) {
        // resume continues a partial file at targetPath, and autoName takes the file name from the
        // response. The returned handler lets the caller cancel the transfer.
        return instance.download(url, targetPath, resume, autoName,
                requestCallBack);
    }
}
