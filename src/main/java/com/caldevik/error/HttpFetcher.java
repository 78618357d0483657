/*
 * Performs blocking HTTP GET requests against one host and returns the body bytes, carrying
 * cookies from a successful response into later requests. fetch builds the full URL from the
 * static scheme and the stored host and creates a fresh client for each call. It turns failures
 * into short marker byte strings instead of throwing.
 */
package com.caldevik.error;

import android.util.Log;

import java.net.SocketTimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * 用于获取http的回复内容
 */
public class HttpFetcher implements ByteFetcher {
	static HttpFetcher instance;
	public static String scheme = "http://";
	public static String apiPath = "/index.php?r=";
	public static String codeUrl = "http://m.example/apicode.php";

	private CookieStore cookies;
	private String host;

	public HttpFetcher(String host) {
		this.host = host;
	}

	private HttpParams createParams() {
		HttpParams ret = new BasicHttpParams();
		HttpClientParams.setRedirecting(ret, true);
		// Both connecting and waiting for data give up after 15 seconds, which produces the
		// timeout markers below.
		HttpConnectionParams.setConnectionTimeout(ret, 15000);
		HttpConnectionParams.setSoTimeout(ret, 15000);
		HttpClientParams.setCookiePolicy(ret, CookiePolicy.BROWSER_COMPATIBILITY);
		return ret;
	}

	public static HttpFetcher getInstance(String host) {
		// Creates the shared instance lazily; once it exists, later host arguments are not used.
		if(instance == null) {
			instance = new HttpFetcher(host);
		}
		return instance;
	}

	@Override
	public byte[] fetch(String url) {
		byte[] ret = null;
		url = scheme + host + url;
		Log.i("HttpTest", "requestGet url:" + url);
		try {
			HttpParams params = createParams();
            DefaultHttpClient client = new DefaultHttpClient(params);
			if(cookies != null) {
				client.setCookieStore(cookies);
			}
			HttpGet get = new HttpGet(url);
			HttpResponse resp = client.execute(get);
			if(resp.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
	            ret= EntityUtils.toByteArray(resp.getEntity());

	            // Cookies are kept only after a 200 response, so the next fetch reuses this
	            // session.
	            this.cookies = client.getCookieStore();
	        }
	        else{
	            HttpEntity entity=resp.getEntity();
	            Log.d("NetDebug", url+":"+resp.getStatusLine().toString()+EntityUtils.toString(entity));
	            // Any non-200 status yields the bytes of the text "null", not a Java null.
	            ret =("null").getBytes();
	        }
			client.getConnectionManager().shutdown();
		}catch (ConnectTimeoutException e){
			// Timeouts map to distinct markers, so callers can tell a failed connect from a slow
			// response.
			ret = ("Conn_timeOut").getBytes();
		}catch (SocketTimeoutException e){
			ret = ("resp_timeOut").getBytes();
		}catch (Exception e) {
        	url += ":exception";
        	Log.d("NetDebug", url);
            ret = ("null").getBytes();
            e.printStackTrace();
        }
		return ret;
	}
}
