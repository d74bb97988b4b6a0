// Stand-in for xUtils 2's RequestParams: headers, query and form-body parameters of an OkHttp 3 request.
package com.lidroid.xutils.http;

import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class RequestParams {
    private final Headers.Builder headers = new Headers.Builder();
    private final List<String> query = new ArrayList<>();
    private final FormBody.Builder body = new FormBody.Builder();

    public void addHeader(String name, String value) {
        headers.add(name, value == null ? "" : value);
    }

    public void addQueryStringParameter(String name, String value) {
        query.add(name);
        query.add(value);
    }

    public void addBodyParameter(String name, String value) {
        body.add(name, value == null ? "" : value);
    }

    /** The request for {@code url}: query parameters appended, and for POST the form body. */
    public Request toRequest(HttpRequest.HttpMethod method, String url) {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (int i = 0; i < query.size(); i += 2) {
            u.addQueryParameter(query.get(i), query.get(i + 1));
        }
        return new Request.Builder().url(u.build()).headers(headers.build())
                .method(method.name(), method == HttpRequest.HttpMethod.POST ? body.build() : null).build();
    }
}
