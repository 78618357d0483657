/*
 * Abstracts fetching the raw bytes of a response for a given URL.
 */
package com.caldevik.error;

public interface ByteFetcher {
	public byte[] fetch(String url);
}
