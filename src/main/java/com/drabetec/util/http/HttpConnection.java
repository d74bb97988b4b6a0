/*
 * Sends a form-encoded HTTP POST and returns the response body as a string, carrying one session
 * cookie across requests. Callers call InitHttpUrl first, then optionally setNameValuePairs and
 * setHttpEntity, then PostandResponse. The cookie is static, so every instance shares it. breakOff
 * can abort the current request.
 */
package com.drabetec.util.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

public class HttpConnection {
	/**
	 * Holds only the name=value part of the last Set-Cookie from a 200 response, and is sent as
	 * the Cookie header on later posts.
	 */
	private static String SESSIONID = null;
	// 所有请求参数信息
	private List<NameValuePair> mNameValuePairs = new ArrayList<NameValuePair>();
	// 需要连接的连接信息
	private HttpPost mHttpPost = null;
	HttpClient mHttpClient;

	public HttpConnection(HttpClient httpClient) {
		super();
		this.mHttpClient = httpClient;
	}

	public void setNameValuePairs(List<NameValuePair> nameValuePairs) {
		this.mNameValuePairs = nameValuePairs;
	}

	/**
	 * This must run before setHttpEntity, PostandResponse or breakOff, because they use mHttpPost.
	 */
	public void InitHttpUrl(String requestURL) {
		mHttpPost = new HttpPost(requestURL);
		if (SESSIONID != null) {
			mHttpPost.addHeader("Cookie", SESSIONID);
		}
	}

	/**
	 * Returns false and leaves the post without a body when the pairs are null or empty.
	 */
	public boolean setHttpEntity() {
		if (mNameValuePairs != null && mNameValuePairs.size() > 0) {
			try {
				mHttpPost.setEntity(new UrlEncodedFormEntity(
						mNameValuePairs, "UTF-8"));
				return true;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	public void breakOff() // 终止
	{
		if (mHttpPost != null) {
			try {
				mHttpPost.abort();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public String PostandResponse() {
		String result = "";

		InputStream inputStream = null;

		try {
			// A null client passed to the constructor is replaced lazily by the manager's client.
			if (null == mHttpClient)
				mHttpClient = HttpConnectionManager.getHttpClient();

			HttpResponse httpResponse = mHttpClient.execute(mHttpPost);

			if (httpResponse.getStatusLine().getStatusCode() == 200) {

				// 获取cookie
				Header header[] = httpResponse.getHeaders("set-cookie");
				// Each header overwrites the last, so the final Set-Cookie wins; for example "a=1;
				// Path=/" becomes "a=1".
				for (int i = 0; i < header.length; i++) {
					String value = header[i].getValue();
					// 只保留 name=value 部分，没有属性时取整个值
					int end = value.indexOf(";");
					SESSIONID = end >= 0 ? value.substring(0, end) : value;
				}

				HttpEntity entity = httpResponse.getEntity();

				inputStream = entity.getContent();

				BufferedReader bufferreader = new BufferedReader(
						new InputStreamReader(inputStream));

				String inputLine = "";

				// readLine strips line breaks, so lines are joined with no separator, decoded in
				// the platform default charset.
				while ((inputLine = bufferreader.readLine()) != null) {
					result += inputLine;
				}

			} else {
				// On a non-200 response the content is opened only so that finally closes it, and
				// the result stays "".
				HttpEntity entity = httpResponse.getEntity();
				if (entity != null) {
					inputStream = entity.getContent();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (e instanceof HttpHostConnectException) {

			} else if (e instanceof ConnectTimeoutException) {

			} else if (e instanceof SocketTimeoutException) {

			}
			// Any failure returns null, unlike a non-200 response, which returns an empty string.
			return null;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
}
