/*
 * Background loop that keeps posting a single form parameter to the configured server address plus
 * /input until IsExit reports true. It waits 1000 ms after a pass that counts as success and 500
 * ms after an empty reply. It reads the address from SharedPrefCfgInstance, so that singleton must
 * exist before the thread runs.
 */
package com.drabetec.instance;

import com.drabetec.util.BaseThread;
import com.drabetec.util.Check;
import com.drabetec.util.http.HttpConnection;
import com.drabetec.util.http.HttpConnectionHelpManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UploadHelperThread extends BaseThread {
	private HttpConnection mHttpUpConnection = null;

	@Override
	public void run() {
		// The connection is created once, when run starts, and reused on every pass.
		if (mHttpUpConnection == null) {
			mHttpUpConnection = new HttpConnection(
					HttpConnectionHelpManager.getHttpClient());
		}
		
		while (!IsExit()) {
			if (getResult()) {
				try {
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				try {
					sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * Returns false only when the request body was built and Check.IsStringNULL reports the reply
	 * as empty. A failed setHttpEntity counts as true, so the loop then takes the longer wait.
	 */
	private boolean getResult() {
		mHttpUpConnection.InitHttpUrl(SharedPrefCfgInstance.getInstance()
				.getServHttpProjectUrl() + "/input");

		if (request()) {
			String result = mHttpUpConnection.PostandResponse();
			if (Check.IsStringNULL(result)) {
				return false;
			}

		}
		return true;
	}

	private boolean request() {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("a", URLEncoder.encode("a")));

		mHttpUpConnection.setNameValuePairs(nameValuePairs);
		return mHttpUpConnection.setHttpEntity();
	}
}
