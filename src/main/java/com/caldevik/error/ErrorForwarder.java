/*
 * Relays SDK error callbacks, with their code and exception, to the error listener currently set
 * on the owning player, or drops them when none is set.
 */
package com.caldevik.error;

import dorvaza.pem.sdk.PEMSDK;
import dorvaza.pem.sdk.PEMSDK.OnErrorListener;

class ErrorForwarder implements OnErrorListener {
	final VideoPlayer player;

	ErrorForwarder(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onError(PEMSDK sdk, int errorCode, Exception ex) {
		if(player.errorListener != null)
			player.errorListener.onError(sdk, errorCode, ex);
	}
}
