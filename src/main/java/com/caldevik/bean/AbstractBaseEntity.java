/*
 * Base for entities loaded as JSON: _getContent fetches the bytes for a URL, decodes them as UTF-8
 * and passes the text to the subclass's fromJson.
 */
package com.caldevik.bean;

import android.content.Context;
import android.widget.Toast;

import com.caldevik.error.ByteFetcher;

import java.io.UnsupportedEncodingException;

/**
 * 抽象实体基类
 */
public abstract class AbstractBaseEntity {
	public boolean isNeedCookie = false;
	/**
	 * -99 means no response has been parsed; printError shows the network-failure toast only for
	 * this value and returns true.
	 */
	public int errno = -99;
	public String output;

	public abstract void fromJson(final String json);

	protected void _getContent(final ByteFetcher fetcher, final String url) {
		try {
			byte[] bytes = fetcher.fetch(url);
			String json = new String(bytes, "utf-8");
			this.fromJson(json);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public abstract void getContent(final ByteFetcher fetcher);

	public boolean printError(Context context) {
		boolean hasError = false;
		if (errno == -99) {
			Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
			hasError = true;
		}
		return hasError;
	}

}
