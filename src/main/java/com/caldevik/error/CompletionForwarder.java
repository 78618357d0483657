/*
 * Relays the SDK's playback-completion callback to the completion listener currently set on the
 * owning player, and does nothing while none is set.
 */
package com.caldevik.error;

import dorvaza.pem.sdk.PEMSDK;
import dorvaza.pem.sdk.PEMSDK.OnCompletionListener;

class CompletionForwarder implements OnCompletionListener {
	final VideoPlayer player;

	CompletionForwarder(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onCompletion(PEMSDK sdk) {
		if(player.completionListener != null)
			player.completionListener.onCompletion(sdk);
	}
}
